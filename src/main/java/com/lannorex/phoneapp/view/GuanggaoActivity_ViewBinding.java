/*
 * Binds GuanggaoActivity's skip button and image view by id, and forwards clicks on both to the
 * activity's onViewClicked through a debounced listener. unbind nulls the activity's fields and
 * detaches both listeners, and it throws if called twice.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class GuanggaoActivity_ViewBinding implements Unbinder {
  private GuanggaoActivity target;

  private View viewBtnTiao;

  private View viewImgGuanggao;

  @UiThread
  public GuanggaoActivity_ViewBinding(GuanggaoActivity target) {
    // The decor view root means the lookups only succeed after the activity has set its content
    // view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public GuanggaoActivity_ViewBinding(final GuanggaoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_tiao, "field 'btnTiao' and method 'onViewClicked'");
    target.btnTiao = Utils.castView(view, R.id.btn_tiao, "field 'btnTiao'", Button.class);
    viewBtnTiao = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_guanggao, "field 'imgGuanggao' and method 'onViewClicked'");
    target.imgGuanggao = Utils.castView(view, R.id.img_guanggao, "field 'imgGuanggao'", ImageView.class);
    viewImgGuanggao = view;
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
    GuanggaoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnTiao = null;
    target.imgGuanggao = null;

    // Removing the listeners drops their captured reference to the activity.
    viewBtnTiao.setOnClickListener(null);
    viewBtnTiao = null;
    viewImgGuanggao.setOnClickListener(null);
    viewImgGuanggao = null;
  }
}
