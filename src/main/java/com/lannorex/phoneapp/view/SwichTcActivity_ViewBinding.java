/*
 * Connects SwichTcActivity's annotated fields and click handler to the views of its layout, and
 * later releases them. The constructor looks up each id in the source view, casts it to the
 * field's type and stores it on the activity. The four clickable views also get a listener that
 * forwards to onViewClicked, and they are kept here so unbind can remove those listeners. unbind
 * clears the fields and listeners once; a second call throws.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class SwichTcActivity_ViewBinding implements Unbinder {
  private SwichTcActivity target;

  /**
   * Kept only so unbind can detach their click listeners.
   */
  private View linBackView;
  private View btnPayView;
  private View reShqView;
  private View relaTcxqView;

  public SwichTcActivity_ViewBinding(SwichTcActivity target) {
    // Without an explicit source, the window's decor view is searched, so the layout must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  public SwichTcActivity_ViewBinding(final SwichTcActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and the description names the field and method
    // in that error.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // DebouncingOnClickListener drops a click that arrives before the previous click's posted
    // reset runs, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Non-clickable views are found and cast in one step, with no listener attached.
    target.tvTcxx = Utils.findRequiredViewAsType(source, R.id.tv_tcxx, "field 'tvTcxx'", TextView.class);
    target.tcRecycle = Utils.findRequiredViewAsType(source, R.id.tc_recycle, "field 'tcRecycle'", RecyclerView.class);
    target.recycleTcxq = Utils.findRequiredViewAsType(source, R.id.recycle_tcxq, "field 'recycleTcxq'", RecyclerView.class);
    target.tvTcmoney = Utils.findRequiredViewAsType(source, R.id.tv_tcmoney, "field 'tvTcmoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editName = Utils.findRequiredViewAsType(source, R.id.edit_name, "field 'editName'", EditText.class);
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", EditText.class);
    target.tvShq = Utils.findRequiredViewAsType(source, R.id.tv_shq, "field 'tvShq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_shq, "field 'reShq' and method 'onViewClicked'");
    target.reShq = Utils.castView(view, R.id.re_shq, "field 'reShq'", RelativeLayout.class);
    reShqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.editXqaddress = Utils.findRequiredViewAsType(source, R.id.edit_xqaddress, "field 'editXqaddress'", EditText.class);
    target.linAddress = Utils.findRequiredViewAsType(source, R.id.lin_address, "field 'linAddress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rela_tcxq, "field 'relaTcxq' and method 'onViewClicked'");
    target.relaTcxq = Utils.castView(view, R.id.rela_tcxq, "field 'relaTcxq'", RelativeLayout.class);
    relaTcxqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.imgJt = Utils.findRequiredViewAsType(source, R.id.img_jt, "field 'imgJt'", ImageView.class);
  }

  @Override
  public void unbind() {
    SwichTcActivity target = this.target;
    // Guards against a second unbind, when target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.tvTcxx = null;
    target.tcRecycle = null;
    target.recycleTcxq = null;
    target.tvTcmoney = null;
    target.btnPay = null;
    target.editName = null;
    target.editPhone = null;
    target.tvShq = null;
    target.reShq = null;
    target.editXqaddress = null;
    target.linAddress = null;
    target.relaTcxq = null;
    target.imgJt = null;

    // Removing the listeners drops their references to the activity.
    linBackView.setOnClickListener(null);
    linBackView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    reShqView.setOnClickListener(null);
    reShqView = null;
    relaTcxqView.setOnClickListener(null);
    relaTcxqView = null;
  }
}
