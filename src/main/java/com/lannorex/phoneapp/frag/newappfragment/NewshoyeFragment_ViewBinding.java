/*
 * Assigns twelve views from the inflated layout to NewshoyeFragment's fields and clears them again
 * on unbind. No click listeners are attached, so the binding keeps no view references of its own.
 * The constructor runs on the UI thread and must come before any use of those fields; unbind may
 * run at most once.
 */
package com.lannorex.phoneapp.frag.newappfragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.lannorex.phoneapp.R;

public class NewshoyeFragment_ViewBinding implements Unbinder {
  private NewshoyeFragment target;

  /**
   * Each lookup is required. A missing id, or a view whose class differs from the requested type
   * such as Banner or ViewPager2, throws, and the fields set before it stay assigned.
   */
  @UiThread
  public NewshoyeFragment_ViewBinding(NewshoyeFragment target, View source) {
    this.target = target;

    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.gugRecyclerview = Utils.findRequiredViewAsType(source, R.id.gug_recyclerview, "field 'gugRecyclerview'", RecyclerView.class);
    target.teaRecyclerview = Utils.findRequiredViewAsType(source, R.id.tea_recyclerview, "field 'teaRecyclerview'", RecyclerView.class);
    target.keTabLayout = Utils.findRequiredViewAsType(source, R.id.ke_tab_layout, "field 'keTabLayout'", TabLayout.class);
    target.keViewPager = Utils.findRequiredViewAsType(source, R.id.ke_view_pager, "field 'keViewPager'", ViewPager2.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyTop = Utils.findRequiredViewAsType(source, R.id.recy_top, "field 'recyTop'", RecyclerView.class);
    target.recyHomeicon = Utils.findRequiredViewAsType(source, R.id.recy_homeicon, "field 'recyHomeicon'", RecyclerView.class);
    target.imgAlltea = Utils.findRequiredViewAsType(source, R.id.img_alltea, "field 'imgAlltea'", ImageView.class);
    target.btnZd = Utils.findRequiredViewAsType(source, R.id.btn_zd, "field 'btnZd'", Button.class);
    target.coordinator = Utils.findRequiredViewAsType(source, R.id.coordinator, "field 'coordinator'", CoordinatorLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
  }

  /**
   * Nulls the same twelve fields the constructor set, so afterwards the fragment holds no
   * reference to the old view tree, and any code reading these fields sees null.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewshoyeFragment target = this.target;
    // The target field doubles as the bound flag: null means unbind already ran, and a repeat call
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerHome = null;
    target.gugRecyclerview = null;
    target.teaRecyclerview = null;
    target.keTabLayout = null;
    target.keViewPager = null;
    target.refreshLayout = null;
    target.recyTop = null;
    target.recyHomeicon = null;
    target.imgAlltea = null;
    target.btnZd = null;
    target.coordinator = null;
    target.appbar = null;
  }
}
