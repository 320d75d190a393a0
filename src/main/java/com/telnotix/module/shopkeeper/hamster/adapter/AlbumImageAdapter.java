/*
 * Binds a list of album entries to cells, showing each entry's image either from a bitmap held on
 * the item or by loading its thumbnail address through the image helper. getView reuses recycled
 * cells through a ViewHolder stored in the view tag, so the image view is looked up only when a
 * cell is first inflated. The backing list is public and is read directly on each call, so changes
 * to it appear once the host notifies the adapter.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.telnotix.module.shopkeeper.hamster.model.AlbumItem;
import com.telnotix.module.shopkeeper.util.AppLogger;
import com.telnotix.module.shopkeeper.util.ImageHelper;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class AlbumImageAdapter extends BaseAdapter {
    private Context context;
    public ArrayList<AlbumItem> items;
    private AlbumItemListener itemClickListener = null;

    /**
     * The helper instance is fetched once when the adapter is created and reused for every cell.
     */
    private ImageHelper imageLoader = ImageHelper.getInstance();

    public AlbumImageAdapter(Context context, ArrayList<AlbumItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;
        // A null convertView means no recycled cell is available, so a new one is inflated and its
        // holder is attached as the tag; otherwise the holder comes back from the tag.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(context).inflate(
                    R.layout.sk_album_item_xiangqing_quiet, null);
            holder.albumImage = (ImageView) convertView
                    .findViewById(R.id.albumImg);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        AppLogger.info("position=2=" + position + "="
                + items.get(position).getId());

        // 无网络地址时显示本地位图
        if (items.get(position).getThumb().equals("") || items.get(position).getThumb().equals("1")) {
            // Reached when the thumb is empty or exactly "1". The check above calls equals on
            // getThumb(), so a null thumb throws a NullPointerException before this point.
            holder.albumImage.setImageBitmap(items.get(position).getBitmap());
        } else {

            // Any other thumb value is handed to the helper as an address to load into the
            // recycled image view.
            imageLoader.displayImage2(holder.albumImage,
                    items.get(position).getThumb());
        }

        return convertView;
    }

    class ViewHolder {
        private ImageView albumImage;
    }

    public interface AlbumItemListener {
    }
}
