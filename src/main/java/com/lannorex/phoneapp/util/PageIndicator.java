/*
 * Builds round page dots in a given LinearLayout and recolours them as pages are selected; the
 * highlight follows the pager only after this object is added to it as a page-change listener.
 */
package com.lannorex.phoneapp.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.viewpager.widget.ViewPager;

/**
 * Fills a LinearLayout with one dot per page and highlights the dot of the selected page.
 */
public class PageIndicator implements ViewPager.OnPageChangeListener {

    private ImageView[] dotViews;

    public PageIndicator(Context context, LinearLayout dotLayout, int count) {
        // Dots are 6dp across, and margins of half that on each side put 6dp between neighbours.
        int size = (int) (6 * context.getResources().getDisplayMetrics().density);
        dotViews = new ImageView[count];
        dotLayout.removeAllViews();
        for (int i = 0; i < count; i++) {
            ImageView dot = new ImageView(context);
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            dot.setLayoutParams(params);
            dotViews[i] = dot;
            dotLayout.addView(dot);
        }
        // Marks the first dot at once; with count 0 the loop in onPageSelected does nothing.
        onPageSelected(0);
    }

    private GradientDrawable dot(int color) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(color);
        return drawable;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        for (int i = 0; i < dotViews.length; i++) {
            // A fresh drawable is made for each dot on every selection, and a position outside
            // 0..count-1 leaves all dots unhighlighted.
            dotViews[i].setImageDrawable(dot(i == position ? Color.parseColor("#FF5A5F") : Color.parseColor("#CCCCCC")));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
