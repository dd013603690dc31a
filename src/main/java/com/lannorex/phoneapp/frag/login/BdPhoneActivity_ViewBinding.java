/*
 * Connects BdPhoneActivity's annotated fields to the views of its layout and routes clicks on the
 * code link and the bind button to onViewClicked. The constructor fills the fields and keeps the
 * two clickable views, so that unbind can detach their listeners and null every field. A binder
 * can be unbound only once.
 */
package com.lannorex.phoneapp.frag.login;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.lannorex.phoneapp.R;

public class BdPhoneActivity_ViewBinding implements Unbinder {
  private BdPhoneActivity target;

  private View viewFindcode;

  private View viewGetqr;

  public BdPhoneActivity_ViewBinding(BdPhoneActivity target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  public BdPhoneActivity_ViewBinding(final BdPhoneActivity target, View source) {
    this.target = target;

    View view;
    // The description text goes into the exception thrown when a required view is missing or has
    // the wrong type.
    target.loginEtPhone = Utils.findRequiredViewAsType(source, R.id.login_et_phone, "field 'loginEtPhone'", MaterialEditText.class);
    target.loginEtYzm = Utils.findRequiredViewAsType(source, R.id.login_et_yzm, "field 'loginEtYzm'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_findcode, "field 'tvFindcode' and method 'onViewClicked'");
    target.tvFindcode = Utils.castView(view, R.id.tv_findcode, "field 'tvFindcode'", TextView.class);
    viewFindcode = view;
    // The debouncing listener ignores a second click that arrives before the first has been
    // handled, so one tap does not send two requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.login_btn_getqr, "field 'loginBtnGetqr' and method 'onViewClicked'");
    target.loginBtnGetqr = Utils.castView(view, R.id.login_btn_getqr, "field 'loginBtnGetqr'", Button.class);
    viewGetqr = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
  }

  @Override
  public void unbind() {
    BdPhoneActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.loginEtPhone = null;
    target.loginEtYzm = null;
    target.tvFindcode = null;
    target.loginBtnGetqr = null;
    target.tvTime = null;

    // Detaching the listeners drops their references back to the activity.
    viewFindcode.setOnClickListener(null);
    viewFindcode = null;
    viewGetqr.setOnClickListener(null);
    viewGetqr = null;
  }
}
