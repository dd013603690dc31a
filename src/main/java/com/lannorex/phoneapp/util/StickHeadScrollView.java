package com.lannorex.phoneapp.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;

import androidx.annotation.NonNull;
import androidx.core.widget.NestedScrollView;

/**
 * Scroll view with a sticky head: the content under the head is made as tall as this view minus
 * the head, so once the view is scrolled to its end the head sits at the top and the content fills
 * the rest. Upward drags from nested lists scroll this view first, then the list.
 */
public class StickHeadScrollView extends NestedScrollView {

    public StickHeadScrollView(Context context) {
        super(context);
    }

    public StickHeadScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Once this view has a height, sets the content's height to this view's height minus the head's.
     */
    public void resetHeight(final View headView, final View contentView) {
        getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                if (getHeight() == 0) {
                    return;
                }
                getViewTreeObserver().removeOnGlobalLayoutListener(this);
                ViewGroup.LayoutParams layoutParams = contentView.getLayoutParams();
                layoutParams.height = getHeight() - headView.getHeight();
                contentView.setLayoutParams(layoutParams);
            }
        });
    }

    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        // While the head can still scroll away, an upward drag moves this view instead of the list.
        if (dy > 0 && canScrollVertically(1)) {
            int oldScrollY = getScrollY();
            scrollBy(0, dy);
            consumed[1] = getScrollY() - oldScrollY;
            return;
        }
        super.onNestedPreScroll(target, dx, dy, consumed, type);
    }
}
