/*
 * Connects MyviewActivity's fields to the views of its layout and forwards clicks to its
 * onViewClicked method. The constructor looks up each id in the source view, casts it to the
 * field's type and assigns it to the target. For the ten clickable ids, it also keeps the view and
 * sets a debouncing click listener. unbind reverses this by nulling the target's fields, clearing
 * each stored listener and dropping the references, and it may run only once.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class MyviewActivity_ViewBinding implements Unbinder {
  /**
   * Activity that receives the bindings. It becomes null after unbind, which is how a second
   * unbind is caught.
   */
  private MyviewActivity target;

  /**
   * Clickable views are held here apart from the target's fields, so unbind can still remove their
   * listeners after those fields are nulled.
   */
  private View viewReBack;

  private View viewReKefu;

  private View viewReWenti;

  private View viewReQingchu;

  private View viewBtnTuichu;

  private View viewReMydy;

  private View viewReMydingdan;

  private View viewReMyke;

  private View viewBtnXg;

  private View viewBtnXh;

  public MyviewActivity_ViewBinding(MyviewActivity target) {
    // Binds against the window's decor view, so the lookups cover the whole content the activity
    // has set. The layout must already be set, or the ids are not found.
    this(target, target.getWindow().getDecorView());
  }

  public MyviewActivity_ViewBinding(final MyviewActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the layout. castView throws likewise when the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.re_back, "field 'reBack' and method 'onViewClicked'");
    target.reBack = Utils.castView(view, R.id.re_back, "field 'reBack'", LinearLayout.class);
    viewReBack = view;
    // DebouncingOnClickListener ignores rapid repeat clicks until the main thread runs again, so a
    // double tap does not start the same screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Views with no click handler are found and cast in one step. No listener or extra reference
    // is kept for them.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_kefu, "field 'reKefu' and method 'onViewClicked'");
    target.reKefu = Utils.castView(view, R.id.re_kefu, "field 'reKefu'", RelativeLayout.class);
    viewReKefu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_wenti, "field 'reWenti' and method 'onViewClicked'");
    target.reWenti = Utils.castView(view, R.id.re_wenti, "field 'reWenti'", RelativeLayout.class);
    viewReWenti = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_qingchu, "field 'reQingchu' and method 'onViewClicked'");
    target.reQingchu = Utils.castView(view, R.id.re_qingchu, "field 'reQingchu'", RelativeLayout.class);
    viewReQingchu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_tuichu, "field 'btnTuichu' and method 'onViewClicked'");
    target.btnTuichu = Utils.castView(view, R.id.btn_tuichu, "field 'btnTuichu'", Button.class);
    viewBtnTuichu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_mydy, "field 'reMydy' and method 'onViewClicked'");
    target.reMydy = Utils.castView(view, R.id.re_mydy, "field 'reMydy'", RelativeLayout.class);
    viewReMydy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_mydingdan, "field 'reMydingdan' and method 'onViewClicked'");
    target.reMydingdan = Utils.castView(view, R.id.re_mydingdan, "field 'reMydingdan'", RelativeLayout.class);
    viewReMydingdan = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_myke, "field 'reMyke' and method 'onViewClicked'");
    target.reMyke = Utils.castView(view, R.id.re_myke, "field 'reMyke'", RelativeLayout.class);
    viewReMyke = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.imgHeaduser = Utils.findRequiredViewAsType(source, R.id.img_headuser, "field 'imgHeaduser'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    // reUsersetting and reUpdate are bound but get no listener, so taps on them never reach
    // onViewClicked.
    target.reUsersetting = Utils.findRequiredViewAsType(source, R.id.re_usersetting, "field 'reUsersetting'", RelativeLayout.class);
    target.reUpdate = Utils.findRequiredViewAsType(source, R.id.re_update, "field 'reUpdate'", RelativeLayout.class);
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_xg, "field 'btnXg' and method 'onViewClicked'");
    // btn_xg is cast to TextView to match the field's type, so the layout may use any TextView
    // subclass for it.
    target.btnXg = Utils.castView(view, R.id.btn_xg, "field 'btnXg'", TextView.class);
    viewBtnXg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xh, "field 'btnXh' and method 'onViewClicked'");
    target.btnXh = Utils.castView(view, R.id.btn_xh, "field 'btnXh'", Button.class);
    viewBtnXh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MyviewActivity target = this.target;
    // A second call finds target already null and throws here instead of touching the cleared
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every bound field so the activity no longer holds its views after unbinding.
    target.reBack = null;
    target.tvPhone = null;
    target.reKefu = null;
    target.reWenti = null;
    target.reQingchu = null;
    target.btnTuichu = null;
    target.reMydy = null;
    target.reMydingdan = null;
    target.reMyke = null;
    target.imgHeaduser = null;
    target.tvUsername = null;
    target.reUsersetting = null;
    target.reUpdate = null;
    target.tvVersion = null;
    target.btnXg = null;
    target.btnXh = null;

    // Listeners are removed through the stored views, not through the target fields, since those
    // were nulled above.
    viewReBack.setOnClickListener(null);
    viewReBack = null;
    viewReKefu.setOnClickListener(null);
    viewReKefu = null;
    viewReWenti.setOnClickListener(null);
    viewReWenti = null;
    viewReQingchu.setOnClickListener(null);
    viewReQingchu = null;
    viewBtnTuichu.setOnClickListener(null);
    viewBtnTuichu = null;
    viewReMydy.setOnClickListener(null);
    viewReMydy = null;
    viewReMydingdan.setOnClickListener(null);
    viewReMydingdan = null;
    viewReMyke.setOnClickListener(null);
    viewReMyke = null;
    viewBtnXg.setOnClickListener(null);
    viewBtnXg = null;
    viewBtnXh.setOnClickListener(null);
    viewBtnXh = null;
  }
}
