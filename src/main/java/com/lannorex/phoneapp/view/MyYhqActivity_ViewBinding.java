/*
 * Connects MyYhqActivity's annotated fields and its back-row click to real views. The constructor
 * looks up each id under the source view, casts the view, stores it in the activity and attaches a
 * click listener that calls onViewClicked. unbind undoes all of this, and it may run only once.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class MyYhqActivity_ViewBinding implements Unbinder {
  private MyYhqActivity target;

  /**
   * Keeps the back row so that unbind can remove its listener after the activity's field has been
   * nulled.
   */
  private View viewLinBack;

  public MyYhqActivity_ViewBinding(MyYhqActivity target) {
    // With no source given, lookups search the activity window's decor view, so setContentView
    // must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public MyYhqActivity_ViewBinding(final MyYhqActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the layout has no
    // such id.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    viewLinBack = view;
    // The debouncing listener drops a rapid repeat click, so finish is not called twice in quick
    // succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.yhqList = Utils.findRequiredViewAsType(source, R.id.yhq_list, "field 'yhqList'", RecyclerView.class);
    target.linWushuju = Utils.findRequiredViewAsType(source, R.id.lin_wushuju, "field 'linWushuju'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    MyYhqActivity target = this.target;
    // A second unbind call throws, because target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.titleName = null;
    target.yhqList = null;
    target.linWushuju = null;

    // Removing the listener stops the view from calling back into an activity whose bindings are
    // gone.
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
  }
}
