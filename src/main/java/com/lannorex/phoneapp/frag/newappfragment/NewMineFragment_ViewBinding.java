/*
 * Connects NewMineFragment to its inflated layout. The constructor looks up each required view by
 * id and stores it in the fragment's fields. It also wires thirteen clickable views to the
 * fragment's single onViewClicked handler through debouncing listeners. Thirteen private View
 * fields keep a second reference to each clickable view, so unbind can detach the listeners after
 * the fragment's own fields have been cleared. The constructor must run on the UI thread once the
 * layout exists, and unbind may be called only once; a second call throws.
 */
package com.lannorex.phoneapp.frag.newappfragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

/**
 * Holds the fragment only between construction and unbind. Every listener passes the clicked view
 * itself, so the one handler can tell which of the thirteen views fired.
 */
public class NewMineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null and uses that null to detect a repeated unbind.
   */
  private NewMineFragment target;

  /**
   * A second reference to the re_update view, separate from target.reUpdate, so its listener can
   * still be removed after the fragment field is nulled.
   */
  private View reUpdateView;

  private View reredView;

  private View reMydingdanView;

  private View reMykeView;

  private View reMydyView;

  private View reKefuView;

  private View reWentiView;

  private View reQingchuView;

  private View btnTuichuView;

  private View btnXhView;

  private View reMyyhqView;

  /**
   * reFuwuxyView and reYsxyView have no matching fragment field, so these references are the only
   * handle kept on those two views.
   */
  private View reFuwuxyView;

  private View reYsxyView;

  @UiThread
  public NewMineFragment_ViewBinding(final NewMineFragment target, View source) {
    this.target = target;

    // Reused for each clickable view, so the same object can be cast into the fragment field,
    // saved in the binding's own field and given a listener.
    View view;
    // Display-only fields are fetched and cast in one step; the quoted text only appears in the
    // exception thrown when the view is missing or of another type.
    target.imgHeaduser = Utils.findRequiredViewAsType(source, R.id.img_headuser, "field 'imgHeaduser'", ImageView.class);
    target.tvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUsername'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    target.btnXg = Utils.findRequiredViewAsType(source, R.id.btn_xg, "field 'btnXg'", TextView.class);
    // Clickable views are looked up first as a plain View and then cast, because the uncast
    // reference is the one stored for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.re_update, "field 'reUpdate' and method 'onViewClicked'");
    target.reUpdate = Utils.castView(view, R.id.re_update, "field 'reUpdate'", RelativeLayout.class);
    reUpdateView = view;
    // The anonymous listener captures the fragment; DebouncingOnClickListener filters rapid repeat
    // clicks before calling doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.rered, "field 'rered' and method 'onViewClicked'");
    target.rered = Utils.castView(view, R.id.rered, "field 'rered'", LinearLayout.class);
    reredView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_mydingdan, "field 'reMydingdan' and method 'onViewClicked'");
    target.reMydingdan = Utils.castView(view, R.id.re_mydingdan, "field 'reMydingdan'", RelativeLayout.class);
    reMydingdanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_myke, "field 'reMyke' and method 'onViewClicked'");
    target.reMyke = Utils.castView(view, R.id.re_myke, "field 'reMyke'", RelativeLayout.class);
    reMykeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_mydy, "field 'reMydy' and method 'onViewClicked'");
    target.reMydy = Utils.castView(view, R.id.re_mydy, "field 'reMydy'", RelativeLayout.class);
    reMydyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_kefu, "field 'reKefu' and method 'onViewClicked'");
    target.reKefu = Utils.castView(view, R.id.re_kefu, "field 'reKefu'", RelativeLayout.class);
    reKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_wenti, "field 'reWenti' and method 'onViewClicked'");
    target.reWenti = Utils.castView(view, R.id.re_wenti, "field 'reWenti'", RelativeLayout.class);
    reWentiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_qingchu, "field 'reQingchu' and method 'onViewClicked'");
    target.reQingchu = Utils.castView(view, R.id.re_qingchu, "field 'reQingchu'", RelativeLayout.class);
    reQingchuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // tvVersion gets no listener, so the binding keeps no copy of it.
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_tuichu, "field 'btnTuichu' and method 'onViewClicked'");
    target.btnTuichu = Utils.castView(view, R.id.btn_tuichu, "field 'btnTuichu'", Button.class);
    btnTuichuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_xh, "field 'btnXh' and method 'onViewClicked'");
    target.btnXh = Utils.castView(view, R.id.btn_xh, "field 'btnXh'", Button.class);
    btnXhView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_myyhq, "field 'reMyyhq' and method 'onViewClicked'");
    target.reMyyhq = Utils.castView(view, R.id.re_myyhq, "field 'reMyyhq'", RelativeLayout.class);
    reMyyhqView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // re_fuwuxy is looked up only for its click: no fragment field receives it, so the description
    // names only the method.
    view = Utils.findRequiredView(source, R.id.re_fuwuxy, "method 'onViewClicked'");
    reFuwuxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.re_ysxy, "method 'onViewClicked'");
    reYsxyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  /**
   * Releases what the constructor set in two passes: first the fragment's view fields, then each
   * stored clickable view's listener.
   */
  @Override
  @CallSuper
  public void unbind() {
    NewMineFragment target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field resets, so the guard above trips on any later call.
    this.target = null;

    target.imgHeaduser = null;
    target.tvUsername = null;
    target.tvPhone = null;
    target.btnXg = null;
    target.reUpdate = null;
    target.rered = null;
    target.reMydingdan = null;
    target.reMyke = null;
    target.reMydy = null;
    target.reKefu = null;
    target.reWenti = null;
    target.reQingchu = null;
    target.tvVersion = null;
    target.btnTuichu = null;
    target.btnXh = null;
    target.reMyyhq = null;

    // Each installed listener holds the fragment, so a listener left on its view would keep the
    // fragment reachable for as long as the view lives. Removing the listener and dropping the
    // stored reference breaks both links.
    reUpdateView.setOnClickListener(null);
    reUpdateView = null;
    reredView.setOnClickListener(null);
    reredView = null;
    reMydingdanView.setOnClickListener(null);
    reMydingdanView = null;
    reMykeView.setOnClickListener(null);
    reMykeView = null;
    reMydyView.setOnClickListener(null);
    reMydyView = null;
    reKefuView.setOnClickListener(null);
    reKefuView = null;
    reWentiView.setOnClickListener(null);
    reWentiView = null;
    reQingchuView.setOnClickListener(null);
    reQingchuView = null;
    btnTuichuView.setOnClickListener(null);
    btnTuichuView = null;
    btnXhView.setOnClickListener(null);
    btnXhView = null;
    reMyyhqView.setOnClickListener(null);
    reMyyhqView = null;
    // These two views were never stored in the fragment, so this is the only cleanup they get.
    reFuwuxyView.setOnClickListener(null);
    reFuwuxyView = null;
    reYsxyView.setOnClickListener(null);
    reYsxyView = null;
  }
}
