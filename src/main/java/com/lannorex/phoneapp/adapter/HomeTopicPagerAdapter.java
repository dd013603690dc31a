/*
 * Shows a fixed list of pre-built RecyclerViews as ViewPager pages. instantiateItem adds the view
 * at that position to the container and returns the view itself as the page key. isViewFromObject
 * then matches pages by identity, and destroyItem removes the view again.
 */
package com.lannorex.phoneapp.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import java.util.ArrayList;

/**
 * One page per ready-made RecyclerView.
 */
public class HomeTopicPagerAdapter extends PagerAdapter {
    /**
     * Each view is reused as is, so it must have no parent when it is paged in, or addView rejects
     * it.
     */
    private ArrayList<RecyclerView> views;

    public HomeTopicPagerAdapter(ArrayList<RecyclerView> views) {
        this.views = views;
    }

    @Override
    public int getCount() {
        return views.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        RecyclerView recyclerView = views.get(position);
        container.addView(recyclerView);
        return recyclerView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        container.removeView((View) object);
    }
}
