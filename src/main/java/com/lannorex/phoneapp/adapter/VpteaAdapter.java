/*
 * Supplies a single page holding a CenterFragment, with one fixed tab title.
 */
package com.lannorex.phoneapp.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.lannorex.phoneapp.frag.teachxqfragment.CenterFragment;

public class VpteaAdapter extends FragmentPagerAdapter {

    public VpteaAdapter(@NonNull FragmentManager fm  ) {
        super(fm);
    }


    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The position is ignored; with a count of 1, only position 0 is requested.
        return CenterFragment.newInstance();

    }

    @Override
    public int getCount() {
        return 1;
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return "全部课程";
    }
}
