/*
 * Grid adapter that shows ImageLink entries as cells, each with an image and a caption, and opens
 * the entry's URL when a cell is tapped. The constructor reads the screen width once and builds
 * one shared layout-params object whose height is a third of that width, so every cell has the
 * same height. getView inflates a fresh cell for each position and fills it from the items list.
 * It then attaches a FoundItemClickListener, which reads the URL from the same list at click time.
 */
package com.telnotix.module.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.telnotix.base.model.ImageLink;
import com.telnotix.utils.ImageLoader2;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class FoundGridAdapter extends BaseAdapter{
    Context context;
    /**
     * 屏幕宽度
     */
    private int width;
    /**
     * gridview item布局参数
     */
    private AbsListView.LayoutParams itemParams;

    public ArrayList<ImageLink> items;

    public FoundGridAdapter(Context context, ArrayList<ImageLink> items) {
        super();
        this.context = context;
        // The context must be an Activity for this cast. The width is read only here, so a display
        // change after construction does not resize cells.
        width = ((Activity) this.context).getWindowManager().getDefaultDisplay()
                .getWidth();
        itemParams = new AbsListView.LayoutParams(AbsListView.LayoutParams.FILL_PARENT,
                AbsListView.LayoutParams.FILL_PARENT);
        // Example: a 1080-pixel-wide screen gives each cell a height of 1080 / 3 = 360 pixels.
        itemParams.height = width / 3;
        this.items = items;
    }

    @Override
    public int getCount() {
        // items must not be null, because size() is called on it directly.
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The item id is the position itself.
        return position;
    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        FoundItemHolder holder = null;
        // a new item view is inflated for every position
        if(true){
            holder = new FoundItemHolder();

            convertView = LayoutInflater.from(context).inflate(R.layout.layout_foundadapter_item, null);
            holder.itemView = convertView.findViewById(R.id.found_item);
            holder.image = (ImageView) convertView.findViewById(R.id.found_item_image);
            holder.name = (TextView) convertView.findViewById(R.id.found_item_name);
            holder.addIcon = (ImageView) convertView.findViewById(R.id.found_item_add);
            holder.rightLine = convertView.findViewById(R.id.found_item_rightline);

            // Every cell shares the single itemParams instance built in the constructor.
            convertView.setLayoutParams(itemParams);
            convertView.setTag(holder);
        } else {
            holder = (FoundItemHolder) convertView.getTag();
        }
        if(position != items.size()){//非最后一个
            holder.addIcon.setVisibility(View.GONE);
            holder.name.setVisibility(View.VISIBLE);
            holder.image.setVisibility(View.VISIBLE);
            ImageLoader2.getInstance(context).displayImage(holder.image, items.get(position).getImage());
            holder.name.setText(items.get(position).getText());
            holder.itemView.setOnClickListener(new FoundItemClickListener(this,position));
            // The right divider is hidden where position % 3 == 2, for example at positions 2, 5
            // and 8. Because each cell is freshly inflated, every other position keeps the
            // visibility the layout declares.
            if(position%3 == 2)
                holder.rightLine.setVisibility(View.GONE);
        }else{                    //最后一个
            holder.addIcon.setVisibility(View.VISIBLE);
            holder.name.setVisibility(View.GONE);
            holder.image.setVisibility(View.GONE);
        }
        return convertView;
    }

    /**
     * Caches the looked-up child views of one cell; it is stored as that cell's view tag.
     */
    class FoundItemHolder{
        public View itemView;
        public ImageView image;
        public TextView name;
        public ImageView addIcon;
        public View rightLine;
    }

}
