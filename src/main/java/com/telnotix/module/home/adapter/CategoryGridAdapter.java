/*
 * Fills a grid with square cells, one per category, each showing a name and a remote image and
 * opening the shop list for that category when tapped. Cell image size is computed on every bind
 * from the shorter screen side and a fixed spacing dimension. As a result, cells scale with the
 * device and stay the same size in either orientation.
 */
package com.telnotix.module.home.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.telnotix.base.model.CATEGORY;
import com.telnotix.utils.ImageLoader2;
import com.meltarix.android.fydj.R;

import java.util.ArrayList;

public class CategoryGridAdapter extends BaseAdapter {

    Context context;
    public ArrayList<CATEGORY> categories;
    /**
     * Pixel value of the seven_dp dimension, read once in the constructor and subtracted from each
     * side of the cell image.
     */
    private int spacing;    //间隔

    public CategoryGridAdapter(Context context, ArrayList<CATEGORY> categories) {
        this.context = context;
        this.categories = categories;
        spacing = (int) context.getResources().getDimension(R.dimen.seven_dp);
    }

    @Override
    public int getCount() {
        return categories.size();
    }

    @Override
    public Object getItem(int position) {
        return categories.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        CategoryGridViewHolder holder = null;

        CATEGORY pt = categories.get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.search_gridview_item, null);
            holder = new CategoryGridViewHolder();

            // 绑定ViewHolder对象的属性
            holder.nameText = (TextView) convertView.findViewById(R.id.tv_text);
            holder.image = (ImageView) convertView.findViewById(R.id.iv_img);
            holder.layout = (LinearLayout) convertView.findViewById(R.id.ll_item);
            convertView.setTag(holder);
        } else {
            holder = (CategoryGridViewHolder) convertView.getTag();
        }
        // 给holder对象的属性赋值
        holder.nameText.setText(pt.getName());

        // Side = min(screenWidth, screenHeight) * 5 / 14 - spacing, with the multiply done first
        // to keep integer precision. For a 1080 by 1920 screen and a spacing of 21 px, 1080 * 5 =
        // 5400 and 5400 / 14 = 385, so the image is 364 px square.
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(getScreenMinSize() * 5 / 14 - spacing, getScreenMinSize() * 5 / 14 - spacing);
        holder.image.setLayoutParams(lp);

        ImageLoader2.getInstance().displayImage(holder.image, pt.getImage(), 9001);
        // Rebound on each call so a recycled cell opens the category it now shows.
        holder.layout.setOnClickListener(new CategoryGridClickListener(this, pt));

        return convertView;
    }

    // 获取屏幕的最小边长
    public int getScreenMinSize() {

        // Casts the context to Activity, so this adapter needs an Activity context; width and
        // height are the default display size in pixels.
        int width = ((Activity) context).getWindowManager().getDefaultDisplay().getWidth();
        int height = ((Activity) context).getWindowManager().getDefaultDisplay().getHeight();
        int minSize = Math.min(width, height);
        return minSize;
    }

    // ViewHolder类
    private class CategoryGridViewHolder {
        private TextView nameText;
        private ImageView image;
        private LinearLayout layout;
    }

}
