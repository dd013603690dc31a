/*
 * Ties QuestionActivity's back row, question list and submit button to its fields by id under the
 * given root. Back and submit get debouncing listeners that forward to onViewClicked. unbind
 * reverses this once and throws if called again.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

/**
 * Binds QuestionActivity's three views. Back and submit route their clicks to onViewClicked.
 */
public class QuestionActivity_ViewBinding implements Unbinder {
  private QuestionActivity target;

  private View viewLinBack;
  /**
   * Held only so unbind can remove the click listener. The RecyclerView needs no such reference
   * because no click is bound to it here.
   */
  private View viewBtnTijiao;

  @UiThread
  public QuestionActivity_ViewBinding(QuestionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public QuestionActivity_ViewBinding(final QuestionActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    viewLinBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Throws with the field name if recyclerti is missing from the layout, so a renamed id fails
    // at bind time rather than later.
    target.recyclerti = Utils.findRequiredViewAsType(source, R.id.recyclerti, "field 'recyclerti'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.btn_tijiao, "field 'btnTijiao' and method 'onViewClicked'");
    target.btnTijiao = Utils.castView(view, R.id.btn_tijiao, "field 'btnTijiao'", Button.class);
    viewBtnTijiao = view;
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
    QuestionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.recyclerti = null;
    target.btnTijiao = null;

    // Removing the listeners before nulling the references stops the views from keeping the
    // activity alive after it is destroyed.
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewBtnTijiao.setOnClickListener(null);
    viewBtnTijiao = null;
  }
}
