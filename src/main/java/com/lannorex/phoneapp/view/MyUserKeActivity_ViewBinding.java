/*
 * Wires MyUserKeActivity's fields to views in a source view, by default the window's decor view:
 * lin_back first, with a debounced click that calls onViewClicked, then the RecyclerView and the
 * title. A missing or wrongly typed id fails right away with the field named. unbind may run only
 * once; it clears target before anything else so a second call throws, then nulls the fields and
 * removes the click listener so the view stops holding the activity.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class MyUserKeActivity_ViewBinding implements Unbinder {
  private MyUserKeActivity target;

  private View viewLinBack;

  @UiThread
  public MyUserKeActivity_ViewBinding(MyUserKeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyUserKeActivity_ViewBinding(final MyUserKeActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    viewLinBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.recyclerMyke = Utils.findRequiredViewAsType(source, R.id.recycler_myke, "field 'recyclerMyke'", RecyclerView.class);
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyUserKeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.recyclerMyke = null;
    target.titleName = null;

    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
  }
}
