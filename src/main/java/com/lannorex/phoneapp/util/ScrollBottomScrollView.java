/*
 * Adds edge detection to ScrollView: checkEdges runs after every scroll change and every layout,
 * updates the top and bottom flags from the scroll offset, and calls the listener for each edge
 * reached.
 */
package com.lannorex.phoneapp.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ScrollView;

/**
 * ScrollView that tells its listener when it reaches the top or the bottom. Content that fits
 * without scrolling counts as at the bottom once laid out.
 */
public class ScrollBottomScrollView extends ScrollView {

    private ISmartScrollChangedListener mSmartScrollChangedListener;
    private boolean isScrolledToTop = true;
    private boolean isScrolledToBottom = false;

    public ScrollBottomScrollView(Context context) {
        super(context);
    }

    public ScrollBottomScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public interface ISmartScrollChangedListener {
        void onScrolledToTop();

        void onScrolledToBottom();
    }

    public void setScanScrollChangedListener(ISmartScrollChangedListener smartScrollChangedListener) {
        mSmartScrollChangedListener = smartScrollChangedListener;
    }

    public boolean isScrolledToBottom() {
        return isScrolledToBottom;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        checkEdges();
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        checkEdges();
    }

    /**
     * Callbacks repeat on each scroll event or layout pass while an edge holds, and content
     * shorter than the view fires top and bottom together.
     */
    private void checkEdges() {
        // With no child, the flags keep their previous values.
        if (getChildCount() == 0) {
            return;
        }
        View child = getChildAt(0);
        int scrollY = getScrollY();
        isScrolledToTop = scrollY == 0;
        // Compares the visible bottom with the child's height: a 900 px view with no padding over
        // a 2000 px child counts as at the bottom once scrollY reaches 1100.
        isScrolledToBottom = scrollY + getHeight() - getPaddingTop() - getPaddingBottom() >= child.getHeight();
        if (mSmartScrollChangedListener != null) {
            if (isScrolledToTop) {
                mSmartScrollChangedListener.onScrolledToTop();
            }
            if (isScrolledToBottom) {
                mSmartScrollChangedListener.onScrolledToBottom();
            }
        }
    }
}
