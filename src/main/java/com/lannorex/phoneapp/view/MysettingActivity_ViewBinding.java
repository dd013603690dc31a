/*
 * Binds eight views of the settings screen to the activity's fields. Taps on four rows (lin_back,
 * re_headimg, re_phone and re_name) all go to one onViewClicked(View) method, which chooses its
 * action by view id. Each tap passes through a debouncing listener. unbind clears the fields,
 * detaches the four listeners, and refuses to run a second time.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class MysettingActivity_ViewBinding implements Unbinder {
  private MysettingActivity target;

  /**
   * These four fields keep the clickable views so that unbind can remove their listeners.
   */
  private View viewLinBack;

  private View viewReHeadimg;

  private View viewRePhone;

  private View viewReName;

  public MysettingActivity_ViewBinding(MysettingActivity target) {
    // The decor view is the lookup root, so the content view must already be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public MysettingActivity_ViewBinding(final MysettingActivity target, View source) {
    this.target = target;

    View view;
    // The description string only goes into the exception message when the id is missing from the
    // layout.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    viewLinBack = view;
    // The debouncing listener ignores further taps until a re-enable posted to the main thread
    // runs, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passing the tapped view p0 lets the activity's switch on getId choose between going back
        // and opening the rename dialog.
        target.onViewClicked(p0);
      }
    });
    // Views without a click handler use findRequiredViewAsType, which finds the view and casts it
    // in one call.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.imgUserhead = Utils.findRequiredViewAsType(source, R.id.img_userhead, "field 'imgUserhead'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.re_headimg, "field 'reHeadimg' and method 'onViewClicked'");
    target.reHeadimg = Utils.castView(view, R.id.re_headimg, "field 'reHeadimg'", RelativeLayout.class);
    viewReHeadimg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_phone, "field 'rePhone' and method 'onViewClicked'");
    target.rePhone = Utils.castView(view, R.id.re_phone, "field 'rePhone'", RelativeLayout.class);
    viewRePhone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    view = Utils.findRequiredView(source, R.id.re_name, "field 'reName' and method 'onViewClicked'");
    target.reName = Utils.castView(view, R.id.re_name, "field 'reName'", RelativeLayout.class);
    viewReName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MysettingActivity target = this.target;
    // A second unbind throws because target was set to null the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.titleName = null;
    target.imgUserhead = null;
    target.reHeadimg = null;
    target.tvPhone = null;
    target.rePhone = null;
    target.tvName = null;
    target.reName = null;

    // Clearing the listeners means these views no longer hold the anonymous listeners, which keep
    // a reference to the activity.
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewReHeadimg.setOnClickListener(null);
    viewReHeadimg = null;
    viewRePhone.setOnClickListener(null);
    viewRePhone = null;
    viewReName.setOnClickListener(null);
    viewReName = null;
  }
}
