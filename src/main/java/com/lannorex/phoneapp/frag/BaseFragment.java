/*
 * Fragment base that keeps a ToActivityListener given through its setter, and itself implements
 * that interface with an empty onTypeClick that subclasses can override.
 */
package com.lannorex.phoneapp.frag;

import androidx.fragment.app.Fragment;

import com.example.frame.interfaces.ToActivityListener;

public class BaseFragment extends Fragment implements ToActivityListener {
    //作为fragment与Avtivity直接的桥梁
    protected ToActivityListener toActivityListener;

    //提供给Activity的响应方法
    public void setToActivityListener(ToActivityListener toActivityListener) {
        this.toActivityListener = toActivityListener;
    }

    @Override
    public void onTypeClick(String msg) {

    }
}
