/*
 * Wires PingCetwoActivity's views for ButterKnife. The constructor looks up each view by id under
 * the given root and stores it in the activity's field. For the clickable views it also keeps a
 * private reference and attaches a debouncing listener that forwards to onViewClicked. unbind runs
 * once: afterwards the activity's fields and the kept click views are all null and the listeners
 * are removed, and a second call throws.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

/**
 * Binds PingCetwoActivity's nine views. Back, the agreement image img_xy from the @OnClick list,
 * sign, answer and re-sign route their clicks to onViewClicked.
 */
public class PingCetwoActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses the null check to detect a repeated
   * call.
   */
  private PingCetwoActivity target;

  /**
   * These references are kept only so unbind can detach the listeners. img_xy has its own entry
   * because its click binding is made apart from its field binding.
   */
  private View viewLinBack;
  private View viewImgXy;
  private View viewBtnQianm;
  private View viewBtnDati;
  private View viewBtnChongqian;

  @UiThread
  public PingCetwoActivity_ViewBinding(PingCetwoActivity target) {
    // Uses the window's decor view as the root, so every id must be somewhere in the activity's
    // content. findRequiredView throws when an id is missing, and the message names the field.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PingCetwoActivity_ViewBinding(final PingCetwoActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    viewLinBack = view;
    // ButterKnife's debouncing listener drops clicks that follow too closely on an earlier one, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editSfnumber = Utils.findRequiredViewAsType(source, R.id.edit_sfnumber, "field 'editSfnumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.btn_dati, "field 'btnDati' and method 'onViewClicked'");
    target.btnDati = Utils.castView(view, R.id.btn_dati, "field 'btnDati'", Button.class);
    viewBtnDati = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_qianm, "field 'btnQianm' and method 'onViewClicked'");
    target.btnQianm = Utils.castView(view, R.id.btn_qianm, "field 'btnQianm'", Button.class);
    viewBtnQianm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // img_xy is looked up twice: here for the field, and further down for the click. Both lookups
    // resolve to the same view.
    target.imgXy = Utils.findRequiredViewAsType(source, R.id.img_xy, "field 'imgXy'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_chongqian, "field 'btnChongqian' and method 'onViewClicked'");
    target.btnChongqian = Utils.castView(view, R.id.btn_chongqian, "field 'btnChongqian'", Button.class);
    viewBtnChongqian = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linNextjin = Utils.findRequiredViewAsType(source, R.id.lin_nextjin, "field 'linNextjin'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.img_xy, "method 'onViewClicked'");
    viewImgXy = view;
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
    PingCetwoActivity target = this.target;
    // A second unbind throws rather than silently doing the work again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.titleName = null;
    target.editName = null;
    target.editSfnumber = null;
    target.btnDati = null;
    target.btnQianm = null;
    target.imgXy = null;
    target.btnChongqian = null;
    target.linNextjin = null;

    // Clearing the listeners drops the anonymous classes' hold on target, so the views no longer
    // reach the finished activity.
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewBtnDati.setOnClickListener(null);
    viewBtnDati = null;
    viewBtnQianm.setOnClickListener(null);
    viewBtnQianm = null;
    viewBtnChongqian.setOnClickListener(null);
    viewBtnChongqian = null;
    viewImgXy.setOnClickListener(null);
    viewImgXy = null;
  }
}
