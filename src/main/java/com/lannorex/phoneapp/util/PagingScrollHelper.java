package com.lannorex.phoneapp.util;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Makes a RecyclerView scroll one page at a time and reports the page it settles on.
 */
public class PagingScrollHelper {

    private OnPageChangeListener mOnPageChangeListener;

    public interface OnPageChangeListener {
        void onPageChange(int index);
    }

    public void setOnPageChangeListener(OnPageChangeListener listener) {
        mOnPageChangeListener = listener;
    }

    public void setUpRecycleView(RecyclerView recyclerView) {
        final PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(recyclerView);
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                if (newState != RecyclerView.SCROLL_STATE_IDLE || mOnPageChangeListener == null) {
                    return;
                }
                View snapView = snapHelper.findSnapView(recyclerView.getLayoutManager());
                if (snapView != null) {
                    mOnPageChangeListener.onPageChange(recyclerView.getChildAdapterPosition(snapView));
                }
            }
        });
    }
}
