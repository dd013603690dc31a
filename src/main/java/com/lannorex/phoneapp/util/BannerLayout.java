package com.lannorex.phoneapp.util;

/**
 * Holds the banner item-click callback that screens implement.
 */
public class BannerLayout {

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
