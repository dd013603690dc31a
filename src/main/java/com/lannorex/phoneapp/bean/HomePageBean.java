package com.lannorex.phoneapp.bean;

import androidx.fragment.app.Fragment;

/**
 * One page of a tabbed pager: the fragment shown and the title of its tab.
 */
public class HomePageBean {

    private Fragment fragment;
    private String title;

    public HomePageBean(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public Fragment getFragment() {
        return fragment;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
