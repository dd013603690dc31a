/*
 * Connects NewMainActivity's annotated fields to views in its layout and forwards clicks on the
 * four radio buttons to onViewClicked. The constructor looks up each view and fails if it is
 * absent or of the wrong type. It keeps each clicked view so unbind can detach its listener.
 * unbind nulls every field and throws on a second call.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.util.CustomViewPager;

public class NewMainActivity_ViewBinding implements Unbinder {
  private NewMainActivity target;

  /**
   * Kept only so unbind can remove the listener set on it in the constructor.
   */
  private View rohomeClickView;

  private View rojiemuClickView;

  private View roliveClickView;

  private View roMyClickView;

  public NewMainActivity_ViewBinding(NewMainActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public NewMainActivity_ViewBinding(final NewMainActivity target, View source) {
    this.target = target;

    View view;
    target.vp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'vp'", CustomViewPager.class);
    view = Utils.findRequiredView(source, R.id.rohome, "field 'rohome' and method 'onViewClicked'");
    target.rohome = Utils.castView(view, R.id.rohome, "field 'rohome'", RadioButton.class);
    rohomeClickView = view;
    // DebouncingOnClickListener ignores further clicks until its re-enable, posted to the main
    // thread, has run, so rapid taps call onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rojiemu, "field 'rojiemu' and method 'onViewClicked'");
    target.rojiemu = Utils.castView(view, R.id.rojiemu, "field 'rojiemu'", RadioButton.class);
    rojiemuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.rolive, "field 'rolive' and method 'onViewClicked'");
    target.rolive = Utils.castView(view, R.id.rolive, "field 'rolive'", RadioButton.class);
    roliveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.roMy, "field 'roMy' and method 'onViewClicked'");
    target.roMy = Utils.castView(view, R.id.roMy, "field 'roMy'", RadioButton.class);
    roMyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rg = Utils.findRequiredViewAsType(source, R.id.rg, "field 'rg'", RadioGroup.class);
  }

  @Override
  public void unbind() {
    NewMainActivity target = this.target;
    // target also serves as the bound flag: it becomes null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vp = null;
    target.rohome = null;
    target.rojiemu = null;
    target.rolive = null;
    target.roMy = null;
    target.rg = null;

    rohomeClickView.setOnClickListener(null);
    rohomeClickView = null;
    rojiemuClickView.setOnClickListener(null);
    rojiemuClickView = null;
    roliveClickView.setOnClickListener(null);
    roliveClickView = null;
    roMyClickView.setOnClickListener(null);
    roMyClickView = null;
  }
}
