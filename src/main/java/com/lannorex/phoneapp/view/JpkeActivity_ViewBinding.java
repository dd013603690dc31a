/*
 * Generated view binding for JpkeActivity: it looks up the back bar, title and course list in the
 * window's view tree, stores them in the activity's fields, and routes back-bar clicks to
 * onViewClicked. unbind clears those fields and the listener and can run once only.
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

public class JpkeActivity_ViewBinding implements Unbinder {
  private JpkeActivity target;

  private View viewLinBack;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must be set
   * before this runs.
   */
  public JpkeActivity_ViewBinding(JpkeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JpkeActivity_ViewBinding(final JpkeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    // Kept so unbind can remove the listener from the same view.
    viewLinBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.recyclerJpk = Utils.findRequiredViewAsType(source, R.id.recycler_jpk, "field 'recyclerJpk'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JpkeActivity target = this.target;
    // A second unbind throws because target was already set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.titleName = null;
    target.recyclerJpk = null;

    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
  }
}
