/*
 * ViewPager adapter that shows one ImageView per drawable resource id, fitted inside the page.
 * setData copies the given ids into its own list and notifies. Because getItemPosition always
 * returns POSITION_NONE, every existing page is destroyed and rebuilt on each notify, so no old
 * image stays on screen.
 */
package com.bravora.modulemain.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片浏览：每页一张图片资源
 */
public class HeadPagerAdapter extends PagerAdapter {

    private final Context mContext;
    private final List<Integer> mData = new ArrayList<>();

    public HeadPagerAdapter(Context context) {
        mContext = context;
    }

    public void setData(List<Integer> data) {
        mData.clear();
        // A null list empties the pager.
        if (data != null) {
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return mData.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        return POSITION_NONE;
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        // instantiateItem returns the ImageView itself as the page object, so an identity check is
        // enough.
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        ImageView imageView = new ImageView(mContext);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        imageView.setImageResource(mData.get(position));
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
