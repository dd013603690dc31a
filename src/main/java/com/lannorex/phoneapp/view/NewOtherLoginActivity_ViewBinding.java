/*
 * Finds each view of NewOtherLoginActivity in a given root, stores it in the activity's fields,
 * and routes clicks from the six clickable views to onViewClicked with the clicked view, which
 * that method then tells apart by id. unbind reverses this by clearing the fields and removing the
 * listeners, and it may run only once.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.rengwuxian.materialedittext.MaterialEditText;
import com.lannorex.phoneapp.R;

public class NewOtherLoginActivity_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can clear it; it is null after unbind, which is how a second call is detected.
   */
  private NewOtherLoginActivity target;

  /**
   * Clickable views are also held here because unbind needs them to remove their listeners after
   * the target's fields are cleared.
   */
  private View btnGetyzmView;

  private View fragLoginBtnAgreeView;

  private View fragLoginLlAgreeView;

  private View btnLoginView;

  private View linWxloginView;

  private View imgBackView;

  public NewOtherLoginActivity_ViewBinding(NewOtherLoginActivity target) {
    // Uses the window's decor view as the root, so every id must be somewhere in the activity's
    // content.
    this(target, target.getWindow().getDecorView());
  }

  public NewOtherLoginActivity_ViewBinding(final NewOtherLoginActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing, and castView throws if the view is not the
    // stated class; the quoted text names the field in that error.
    target.editPhone = Utils.findRequiredViewAsType(source, R.id.edit_phone, "field 'editPhone'", MaterialEditText.class);
    target.editYzm = Utils.findRequiredViewAsType(source, R.id.edit_yzm, "field 'editYzm'", MaterialEditText.class);
    view = Utils.findRequiredView(source, R.id.btn_getyzm, "field 'btnGetyzm' and method 'onViewClicked'");
    target.btnGetyzm = Utils.castView(view, R.id.btn_getyzm, "field 'btnGetyzm'", TextView.class);
    btnGetyzmView = view;
    // The debouncing listener drops a click that comes in while an earlier one is still being
    // handled, then passes the view on so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.frag_login_btn_agree, "field 'fragLoginBtnAgree' and method 'onViewClicked'");
    target.fragLoginBtnAgree = Utils.castView(view, R.id.frag_login_btn_agree, "field 'fragLoginBtnAgree'", Button.class);
    fragLoginBtnAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The agreement text and the countdown label are bound without listeners; taps on the text
    // reach its spans through the movement method set in the activity.
    target.fragLoginTvAgree = Utils.findRequiredViewAsType(source, R.id.frag_login_tv_agree, "field 'fragLoginTvAgree'", TextView.class);
    view = Utils.findRequiredView(source, R.id.frag_login_ll_agree, "field 'fragLoginLlAgree' and method 'onViewClicked'");
    target.fragLoginLlAgree = Utils.castView(view, R.id.frag_login_ll_agree, "field 'fragLoginLlAgree'", LinearLayout.class);
    fragLoginLlAgreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_login, "field 'btnLogin' and method 'onViewClicked'");
    target.btnLogin = Utils.castView(view, R.id.btn_login, "field 'btnLogin'", Button.class);
    btnLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_wxlogin, "field 'linWxlogin' and method 'onViewClicked'");
    target.linWxlogin = Utils.castView(view, R.id.lin_wxlogin, "field 'linWxlogin'", LinearLayout.class);
    linWxloginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_back, "field 'imgBack' and method 'onViewClicked'");
    target.imgBack = Utils.castView(view, R.id.img_back, "field 'imgBack'", TextView.class);
    imgBackView = view;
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
    NewOtherLoginActivity target = this.target;
    // Clearing target first makes any second call fail here instead of reaching fields that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.editPhone = null;
    target.editYzm = null;
    target.btnGetyzm = null;
    target.fragLoginBtnAgree = null;
    target.fragLoginTvAgree = null;
    target.fragLoginLlAgree = null;
    target.btnLogin = null;
    target.linWxlogin = null;
    target.imgBack = null;
    target.tvTime = null;

    // Listeners are removed through the stored views rather than the target's fields, which are
    // already null at this point.
    btnGetyzmView.setOnClickListener(null);
    btnGetyzmView = null;
    fragLoginBtnAgreeView.setOnClickListener(null);
    fragLoginBtnAgreeView = null;
    fragLoginLlAgreeView.setOnClickListener(null);
    fragLoginLlAgreeView = null;
    btnLoginView.setOnClickListener(null);
    btnLoginView = null;
    linWxloginView.setOnClickListener(null);
    linWxloginView = null;
    imgBackView.setOnClickListener(null);
    imgBackView = null;
  }
}
