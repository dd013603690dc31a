/*
 * Binds a DingdPayActivity's widgets by resource id for ButterKnife: the constructor looks up each
 * required view under a root view, casts it and stores it in the activity's field. For eight of
 * those views it also keeps its own reference and attaches a click listener that forwards to the
 * activity's single onViewClicked. unbind reverses both steps and may be called once per binding;
 * a second call throws.
 */
package com.lannorex.phoneapp.view;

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

import com.lannorex.phoneapp.R;

public class DingdPayActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind treats null as the sign that bindings were
   * already cleared.
   */
  private DingdPayActivity target;

  /**
   * Clickable views are kept here as well as in the activity, so unbind can still detach their
   * listeners after it has nulled the activity's fields.
   */
  private View viewLinBack;

  private View viewBtnPay;

  private View viewRePji;

  private View viewBtnKefu;

  private View viewBtnTousu;

  private View viewLinXieyi;

  private View viewRelaTc;

  private View viewReYhq;

  @UiThread
  public DingdPayActivity_ViewBinding(DingdPayActivity target) {
    // Uses the window's decor view as the root, so lookups search the whole window; call it only
    // after the content view is set, or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DingdPayActivity_ViewBinding(final DingdPayActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent under source; the description string is used
    // only in that error message.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    // castView throws if the found view is not a LinearLayout, so a layout change of widget type
    // fails here at bind time.
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    viewLinBack = view;
    // ButterKnife's debouncer ignores a click that arrives before the main thread has re-enabled
    // it after the previous one, across all such listeners, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All eight listeners call the same method, so the activity must tell them apart by the
        // clicked view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    viewBtnPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds and casts in one call
    // with the same failure rules.
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.tvTcname = Utils.findRequiredViewAsType(source, R.id.tv_tcname, "field 'tvTcname'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvZt = Utils.findRequiredViewAsType(source, R.id.tv_zt, "field 'tvZt'", TextView.class);
    target.recyclerTcxq = Utils.findRequiredViewAsType(source, R.id.recycler_tcxq, "field 'recyclerTcxq'", RecyclerView.class);
    target.tvPhonename = Utils.findRequiredViewAsType(source, R.id.tv_phonename, "field 'tvPhonename'", TextView.class);
    target.linAddress = Utils.findRequiredViewAsType(source, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvAddressxq = Utils.findRequiredViewAsType(source, R.id.tv_addressxq, "field 'tvAddressxq'", TextView.class);
    target.linAddresstwo = Utils.findRequiredViewAsType(source, R.id.lin_addresstwo, "field 'linAddresstwo'", LinearLayout.class);
    target.recyclerPaytype = Utils.findRequiredViewAsType(source, R.id.recycler_paytype, "field 'recyclerPaytype'", RecyclerView.class);
    target.tvPji = Utils.findRequiredViewAsType(source, R.id.tv_pji, "field 'tvPji'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_pji, "field 'rePji' and method 'onViewClicked'");
    target.rePji = Utils.castView(view, R.id.re_pji, "field 'rePji'", RelativeLayout.class);
    viewRePji = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_kefu, "field 'btnKefu' and method 'onViewClicked'");
    target.btnKefu = Utils.castView(view, R.id.btn_kefu, "field 'btnKefu'", Button.class);
    viewBtnKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tousu, "field 'btnTousu' and method 'onViewClicked'");
    target.btnTousu = Utils.castView(view, R.id.btn_tousu, "field 'btnTousu'", Button.class);
    viewBtnTousu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvXieyi = Utils.findRequiredViewAsType(source, R.id.tv_xieyi, "field 'tvXieyi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.lin_xieyi, "field 'linXieyi' and method 'onViewClicked'");
    target.linXieyi = Utils.castView(view, R.id.lin_xieyi, "field 'linXieyi'", LinearLayout.class);
    viewLinXieyi = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rela_tc, "field 'relaTc' and method 'onViewClicked'");
    target.relaTc = Utils.castView(view, R.id.rela_tc, "field 'relaTc'", RelativeLayout.class);
    viewRelaTc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgJt = Utils.findRequiredViewAsType(source, R.id.img_jt, "field 'imgJt'", ImageView.class);
    target.imgTongyi = Utils.findRequiredViewAsType(source, R.id.img_tongyi, "field 'imgTongyi'", ImageView.class);
    target.tvShqaddress = Utils.findRequiredViewAsType(source, R.id.tv_shqaddress, "field 'tvShqaddress'", TextView.class);
    target.tvInfoaddress = Utils.findRequiredViewAsType(source, R.id.tv_infoaddress, "field 'tvInfoaddress'", TextView.class);
    target.tvYhq = Utils.findRequiredViewAsType(source, R.id.tv_yhq, "field 'tvYhq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_yhq, "field 'reYhq' and method 'onViewClicked'");
    target.reYhq = Utils.castView(view, R.id.re_yhq, "field 'reYhq'", RelativeLayout.class);
    viewReYhq = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.quanJiantou = Utils.findRequiredViewAsType(source, R.id.quan_jiantou, "field 'quanJiantou'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DingdPayActivity target = this.target;
    // A binding can be cleared only once; a repeated unbind throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the field first makes any later unbind hit the check above.
    this.target = null;

    // Nulling the activity's fields drops its references to the view tree so the views are not
    // kept alive through the activity.
    target.linBack = null;
    target.btnPay = null;
    target.tvNumber = null;
    target.tvTcname = null;
    target.tvPrice = null;
    target.tvZt = null;
    target.recyclerTcxq = null;
    target.tvPhonename = null;
    target.linAddress = null;
    target.tvAddress = null;
    target.tvAddressxq = null;
    target.linAddresstwo = null;
    target.recyclerPaytype = null;
    target.tvPji = null;
    target.rePji = null;
    target.btnKefu = null;
    target.btnTousu = null;
    target.tvXieyi = null;
    target.linXieyi = null;
    target.relaTc = null;
    target.imgJt = null;
    target.imgTongyi = null;
    target.tvShqaddress = null;
    target.tvInfoaddress = null;
    target.tvYhq = null;
    target.reYhq = null;
    target.quanJiantou = null;

    // Each anonymous listener captured the activity, so removing it breaks the view-to-activity
    // reference before the stored view is dropped.
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewBtnPay.setOnClickListener(null);
    viewBtnPay = null;
    viewRePji.setOnClickListener(null);
    viewRePji = null;
    viewBtnKefu.setOnClickListener(null);
    viewBtnKefu = null;
    viewBtnTousu.setOnClickListener(null);
    viewBtnTousu = null;
    viewLinXieyi.setOnClickListener(null);
    viewLinXieyi = null;
    viewRelaTc.setOnClickListener(null);
    viewRelaTc = null;
    viewReYhq.setOnClickListener(null);
    viewReYhq = null;
  }
}
