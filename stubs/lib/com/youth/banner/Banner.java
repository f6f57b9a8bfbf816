// Stand-in for the Banner carousel (1.4 API; no registry serves it): a ViewPager with dots.
package com.youth.banner;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner extends FrameLayout {
    private static final int[] POSITIONS = {Gravity.LEFT, Gravity.CENTER_HORIZONTAL, Gravity.RIGHT};
    private final ViewPager pager;
    private final TextView dots;
    private ImageLoader loader;
    private OnBannerListener listener;
    private List<?> images = new ArrayList<>();
    /**
     * Off until isAutoPlay(true), whereas the library's Banner plays automatically by default.
     */
    private boolean autoPlay;
    private int delay = 2000;
    private final Runnable turn = new Runnable() {
        @Override
        public void run() {
            // Steps forward and jumps from the last page back to the first with setCurrentItem.
            // The library instead loops forward without end, using extra pages around the real
            // ones.
            pager.setCurrentItem((pager.getCurrentItem() + 1) % images.size());
            postDelayed(this, delay);
        }
    };

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        pager = new ViewPager(context);
        dots = new TextView(context);
        dots.setTextColor(Color.WHITE);
        addView(pager);
        addView(dots, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showDots(position);
            }
        });
    }

    private void showDots(int position) {
        String text = "";
        for (int i = 0; i < images.size(); i++) {
            // The indicator here is text dots in one TextView, not the library's indicator image
            // views.
            text += i == position ? " ● " : " ○ ";
        }
        dots.setText(text);
    }

    public Banner setImageLoader(ImageLoader loader) {
        this.loader = loader;
        return this;
    }

    public Banner setBannerStyle(int style) {
        dots.setVisibility(style == 1 ? VISIBLE : GONE);
        return this;
    }

    public Banner isAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
        return this;
    }

    public Banner setDelayTime(int delay) {
        this.delay = delay;
        return this;
    }

    public Banner setIndicatorGravity(int position) {
        ((LayoutParams) dots.getLayoutParams()).gravity = Gravity.BOTTOM | POSITIONS[position - 5];
        return this;
    }

    public Banner setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
        return this;
    }

    public Banner setImages(List<?> images) {
        this.images = images;
        return this;
    }

    public Banner start() {
        showDots(0);
        pager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return images.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                ImageView imageView = new ImageView(getContext());
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                imageView.setOnClickListener(v -> listener.OnBannerClick(position));
                loader.displayImage(getContext(), images.get(position), imageView);
                container.addView(imageView);
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
        removeCallbacks(turn);
        if (autoPlay) {
            postDelayed(turn, delay);
        }
        return this;
    }
}
