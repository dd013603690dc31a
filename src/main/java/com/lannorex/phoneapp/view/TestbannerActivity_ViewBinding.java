/*
 * Butter Knife binding for TestbannerActivity. It fills the activity's recyclerview field from
 * R.id.recyclerview under the decor view or a given root, and unbind nulls that field and the
 * stored target.
 */
package com.lannorex.phoneapp.view;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class TestbannerActivity_ViewBinding implements Unbinder {
  private TestbannerActivity target;

  @UiThread
  public TestbannerActivity_ViewBinding(TestbannerActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestbannerActivity_ViewBinding(TestbannerActivity target, View source) {
    this.target = target;

    target.recyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'recyclerview'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestbannerActivity target = this.target;
    // Calling unbind a second time throws IllegalStateException.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerview = null;
  }
}
