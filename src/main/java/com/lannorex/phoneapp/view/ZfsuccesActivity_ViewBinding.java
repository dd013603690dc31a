/*
 * Wires ZfsuccesActivity's five view fields and routes clicks on lin_back and btn_gogk to the one
 * onViewClicked(View) method, which switches on the clicked view's id. Both clickable views are
 * stored so unbind can remove their listeners after clearing the fields. The one-argument
 * constructor searches the activity window's decor view.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class ZfsuccesActivity_ViewBinding implements Unbinder {
  private ZfsuccesActivity target;

  /**
   * Held only so unbind can detach its listener.
   */
  private View viewLinBack;

  private View viewBtnGogk;

  @UiThread
  public ZfsuccesActivity_ViewBinding(ZfsuccesActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZfsuccesActivity_ViewBinding(final ZfsuccesActivity target, View source) {
    this.target = target;

    View view;
    // Lookups throw if a view id is missing or has the wrong type, and the message names the field
    // and method.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    viewLinBack = view;
    // The clicked view is passed on so onViewClicked can tell lin_back from btn_gogk by id.
    // Debouncing drops a click that arrives before the previous one is handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTcxx = Utils.findRequiredViewAsType(source, R.id.tv_tcxx, "field 'tvTcxx'", TextView.class);
    target.recycleXq = Utils.findRequiredViewAsType(source, R.id.recycle_xq, "field 'recycleXq'", RecyclerView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_gogk, "field 'btnGogk' and method 'onViewClicked'");
    target.btnGogk = Utils.castView(view, R.id.btn_gogk, "field 'btnGogk'", Button.class);
    viewBtnGogk = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ZfsuccesActivity target = this.target;
    // Unbinding twice throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvTcxx = null;
    target.recycleXq = null;
    target.tvMoney = null;
    target.btnGogk = null;

    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewBtnGogk.setOnClickListener(null);
    viewBtnGogk = null;
  }
}
