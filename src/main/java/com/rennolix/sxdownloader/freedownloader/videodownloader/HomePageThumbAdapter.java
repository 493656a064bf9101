/*
 * Feeds the thumbnail ids from AppConstants to a list or grid view, one image per entry, with the
 * count taken from the array length.
 */
package com.rennolix.sxdownloader.freedownloader.videodownloader;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;

public class HomePageThumbAdapter extends BaseAdapter implements AppConstants {

    private Context context;

    public HomePageThumbAdapter(Context context) {
        this.context = context;
    }

    public int getCount() {
        return CONSTANT_HomePageThumbs.length;
    }

    public Object getItem(int position) {
        return CONSTANT_HomePageThumbs[position];
    }

    public long getItemId(int position) {
        // Every position reports id 0.
        return 0;
    }

    public View getView(int position, View convertView, ViewGroup parent) {
        // A fresh ImageView is made on each call; convertView is not reused.
        ImageView imageView = new ImageView(context);

        imageView.setImageResource(CONSTANT_HomePageThumbs[position]);
        imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        // Fixed size of 340 by 400 pixels, whatever the size of the parent.
        imageView.setLayoutParams(new AbsListView.LayoutParams(340, 400));
        imageView.setPadding(2, 10, 2, 10);
        return imageView;
    }
}
