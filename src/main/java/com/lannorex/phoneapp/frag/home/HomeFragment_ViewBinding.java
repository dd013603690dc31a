/*
 * Connects a HomeFragment to the views of its layout, ButterKnife style. The constructor looks up
 * each required view by id, casts it to the field's type and assigns it straight into the
 * fragment's fields. Four of the views also get a debounced click listener that forwards to
 * target.onViewClicked. unbind reverses this by nulling the fragment's fields and removing those
 * listeners, and it may run only once per binding.
 */
package com.lannorex.phoneapp.frag.home;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.lannorex.phoneapp.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * The four clickable views are kept here only so that unbind can detach their listeners after
   * the fragment's own fields are cleared.
   */
  private View nowLinviewView;

  private View btnMoreView;

  private View imgTofulView;

  private View imgIndexadView;

  /**
   * Must run on the main thread. Any id missing from source, or a view of the wrong class, makes
   * Utils throw, with the quoted description in the message.
   */
  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.frag_home_banner, "field 'banner'", Banner.class);
    target.endrecyclerview = Utils.findRequiredViewAsType(source, R.id.endrecyclerview, "field 'endrecyclerview'", RecyclerView.class);
    View view;
    // Lookup and cast are split for clickable views so the same View can then take the listener;
    // the description names both the field and the method for error messages.
    view = Utils.findRequiredView(source, R.id.nowLinview, "field 'nowLinview' and method 'onViewClicked'");
    target.nowLinview = Utils.castView(view, R.id.nowLinview, "field 'nowLinview'", LinearLayout.class);
    nowLinviewView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive before it re-enables itself, then
    // calls doClick. All four clickable views share onViewClicked, so that method receives the
    // clicked view to tell them apart.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.jmrecyclerview = Utils.findRequiredViewAsType(source, R.id.jmrecyclerview, "field 'jmrecyclerview'", RecyclerView.class);
    target.relaoutJm = Utils.findRequiredViewAsType(source, R.id.relaout_jm, "field 'relaoutJm'", RelativeLayout.class);
    target.liveheadimg = Utils.findRequiredViewAsType(source, R.id.liveheadimg, "field 'liveheadimg'", ImageView.class);
    target.teachviewthree = Utils.findRequiredViewAsType(source, R.id.teachviewthree, "field 'teachviewthree'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_more, "field 'btnMore' and method 'onViewClicked'");
    target.btnMore = Utils.castView(view, R.id.btn_more, "field 'btnMore'", Button.class);
    btnMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_toful, "field 'imgToful' and method 'onViewClicked'");
    target.imgToful = Utils.castView(view, R.id.img_toful, "field 'imgToful'", ImageView.class);
    imgTofulView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.tvAdtittle = Utils.findRequiredViewAsType(source, R.id.tv_adtittle, "field 'tvAdtittle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_indexad, "field 'imgIndexad' and method 'onViewClicked'");
    target.imgIndexad = Utils.castView(view, R.id.img_indexad, "field 'imgIndexad'", ImageView.class);
    imgIndexadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.linIndexad = Utils.findRequiredViewAsType(source, R.id.lin_indexad, "field 'linIndexad'", LinearLayout.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // target is nulled before the fields are cleared, so a second unbind fails here with
    // IllegalStateException instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.endrecyclerview = null;
    target.nowLinview = null;
    target.jmrecyclerview = null;
    target.relaoutJm = null;
    target.liveheadimg = null;
    target.teachviewthree = null;
    target.btnMore = null;
    target.refreshLayout = null;
    target.imgToful = null;
    target.tvAdtittle = null;
    target.imgIndexad = null;
    target.linIndexad = null;

    // Removing the listeners drops the views' reference back to the fragment through the anonymous
    // listener classes.
    nowLinviewView.setOnClickListener(null);
    nowLinviewView = null;
    btnMoreView.setOnClickListener(null);
    btnMoreView = null;
    imgTofulView.setOnClickListener(null);
    imgTofulView = null;
    imgIndexadView.setOnClickListener(null);
    imgIndexadView = null;
  }
}
