/*
 * Binds the retry button, the finish button and the status text of TiaoActivity by id. Both
 * buttons send clicks to the single onViewClicked(View), passing the clicked view, and that method
 * tells them apart by id. unbind nulls the fields and detaches both listeners, and a second call
 * throws.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class TiaoActivity_ViewBinding implements Unbinder {
  private TiaoActivity target;

  /**
   * Both click views are held here so that unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View viewBtnChongshi;

  private View viewBtnFinsh;

  @UiThread
  public TiaoActivity_ViewBinding(TiaoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TiaoActivity_ViewBinding(final TiaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_chongshi, "field 'btnChongshi' and method 'onViewClicked'");
    target.btnChongshi = Utils.castView(view, R.id.btn_chongshi, "field 'btnChongshi'", Button.class);
    viewBtnChongshi = view;
    // Passing p0 on lets the target's switch on view.getId() choose retry or finish.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_finsh, "field 'btnFinsh' and method 'onViewClicked'");
    target.btnFinsh = Utils.castView(view, R.id.btn_finsh, "field 'btnFinsh'", Button.class);
    viewBtnFinsh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TiaoActivity target = this.target;
    // target is set to null right after this check, so only the first unbind gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnChongshi = null;
    target.btnFinsh = null;
    target.tvText = null;

    viewBtnChongshi.setOnClickListener(null);
    viewBtnChongshi = null;
    viewBtnFinsh.setOnClickListener(null);
    viewBtnFinsh = null;
  }
}
