/*
 * Binds a list of AlbumItem entries to album rows, one row per item in list order. Each row shows
 * either a remote thumbnail, loaded through the ImageHelper singleton, or the item's in-memory
 * bitmap, plus a checkbox-style icon drawn from the item's selected flag. The list is held by
 * reference and is public, so callers change it in place and then refresh the adapter.
 */
package com.telnotix.module.shopkeeper.hamster.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.telnotix.module.shopkeeper.hamster.model.AlbumItem;
import com.telnotix.module.shopkeeper.util.AppLogger;
import com.telnotix.module.shopkeeper.util.ImageHelper;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class AlbumAdapter extends BaseAdapter {
    private Context context;
    /**
     * Held by reference, not copied; getCount and getView read it live, so edits show only after
     * notifyDataSetChanged.
     */
    public ArrayList<AlbumItem> albumList;
    private ImageHelper imageLoader;
    private AlbumAdapter.AlbumListener albumListener = null;

    public interface AlbumListener {

    }

    /**
     * albumList must be non-null, since its size is read here for the log line.
     */
    public AlbumAdapter(Context context, ArrayList<AlbumItem> albumList) {
        this.context = context;
        this.albumList = albumList;
        imageLoader = ImageHelper.getInstance();
        AppLogger.info("position=00=" + albumList.size());

    }

    @Override
    public int getCount() {
        return albumList.size();
    }

    @Override
    public Object getItem(int position) {
        return albumList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        AlbumAdapter.AlbumViewHolder holder;
        // A row is inflated only when there is no recycled view to reuse; otherwise the holder
        // kept in the view's tag saves repeated findViewById calls.
        if (convertView == null) {
            holder = new AlbumAdapter.AlbumViewHolder();
            convertView = LayoutInflater.from(context).inflate(R.layout.sk_album_item_xiangqing, null);
            holder.albumImage = (ImageView) convertView.findViewById(R.id.albumImg);
            holder.deleteIcon = (ImageView) convertView.findViewById(R.id.sanchu);
            holder.imagesLayout = (LinearLayout) convertView.findViewById(R.id.sk_album_imgs);
            convertView.setTag(holder);
        } else {
            holder = (AlbumAdapter.AlbumViewHolder) convertView.getTag();
        }
        AppLogger.info("position=2=" + position+"="+albumList.get(position).getThumb());

        // With a null thumb neither branch runs, so the image view keeps whatever a recycled row
        // last showed.
        if (albumList.get(position).getThumb() !=null) {
            // 地址为空或为"1"时显示本地图片
            if (!albumList.get(position).getThumb().equals("") && !albumList.get(position).getThumb().equals("1")) {
                imageLoader.displayImage2(holder.albumImage, albumList.get(position).getThumb());
            }else {
                holder.albumImage.setImageBitmap(albumList.get(position).getBitmap());
            }
        }
        
        // Both states are set explicitly because a recycled row may still carry another item's
        // icon.
        if (albumList.get(position).isSelected()) {
            holder.deleteIcon.setBackgroundResource(R.drawable.sk_goods_cb_checked);
        }else{
            holder.deleteIcon.setBackgroundResource(R.drawable.sk_goods_cb_unchecked);
        }
        return convertView;
    }

    class AlbumViewHolder {
        private ImageView deleteIcon;
        private ImageView albumImage;
        private LinearLayout imagesLayout;
    }
}
