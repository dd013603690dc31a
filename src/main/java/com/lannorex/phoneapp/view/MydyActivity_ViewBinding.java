/*
 * Looks up the activity's views by id, assigns them to its fields, and sends taps on reback to
 * onViewClicked through a debouncing listener. unbind reverses this by clearing the fields and the
 * listener.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class MydyActivity_ViewBinding implements Unbinder {
  private MydyActivity target;

  private View viewReback;

  public MydyActivity_ViewBinding(MydyActivity target) {
    // Uses the window's decor view as the root, so the layout must already be set; otherwise the
    // required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public MydyActivity_ViewBinding(final MydyActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.reback, "field 'reback' and method 'onViewClicked'");
    target.reback = Utils.castView(view, R.id.reback, "field 'reback'", RelativeLayout.class);
    // The clicked view is kept so that unbind can detach its listener.
    viewReback = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.qbdylistview = Utils.findRequiredViewAsType(source, R.id.qbdylistview, "field 'qbdylistview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MydyActivity target = this.target;
    // Calling unbind a second time throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.reback = null;
    target.qbdylistview = null;

    viewReback.setOnClickListener(null);
    viewReback = null;
  }
}
