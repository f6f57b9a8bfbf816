/*
 * Pages a list of picture URLs through a ViewPager. Each page is a new center-cropped ImageView
 * that Glide fills. It is added to the container when created and removed when destroyed, and the
 * view itself serves as the page's key.
 */
package com.lanvovo.apps.Adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;

import com.bumptech.glide.Glide;

import java.util.ArrayList;

/** The goods detail's picture pager: one image a picture URL. */
public class ImageScrollAdapter extends PagerAdapter {
    private final Context context;
    private final ArrayList<String> pics;

    public ImageScrollAdapter(Context context, ArrayList<String> pics) {
        this.context = context;
        this.pics = pics;
    }

    @Override
    public int getCount() {
        return pics.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // This holds because instantiateItem hands back the ImageView itself as the key object.
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        Glide.with(context).load(pics.get(position)).into(imageView);
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The cast is sound since the key passed back is the ImageView that instantiateItem added
        // to the container.
        container.removeView((View) object);
    }
}
