/*
 * Supplies three fixed pages to a pager. Positions 0 and 1 map to FirstFragment and
 * SecendFragment, and any other position maps to ThreeFragment. Titles follow the same index
 * order.
 */
package com.lannorex.phoneapp.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lannorex.phoneapp.frag.lastxq.FirstFragment;
import com.lannorex.phoneapp.frag.lastxq.SecendFragment;
import com.lannorex.phoneapp.frag.lastxq.ThreeFragment;

public class VpAdapter extends FragmentPagerAdapter {

    public VpAdapter(@NonNull FragmentManager fm ) {
        super(fm);

    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        // FragmentPagerAdapter calls getItem only when it must create the fragment for a position.
        // With a count of 3, the default branch is reached only at position 2.
        switch (position){
            case 0:
                return FirstFragment.newInstance();
            case 1:
                return SecendFragment.newInstance();
            default:
                return ThreeFragment.newInstance();
        }

    }

    @Override
    public int getCount() {
        return 3;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Must stay aligned with getItem, so that each tab title names the page at the same
        // position.
        switch (position){
            case 0:
              return "简介";
            case 1:
                return "目录";
            default:
                return "评论";
        }
    }
}
