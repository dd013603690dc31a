/*
 * Binds TeacherFragment's list and refresh layout by id directly into its fields, so those fields
 * must stay non-private and in this package. unbind clears them once, and a second call throws.
 */
package com.lannorex.phoneapp.frag.home;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannorex.phoneapp.R;

public class TeacherFragment_ViewBinding implements Unbinder {
  private TeacherFragment target;

  @UiThread
  public TeacherFragment_ViewBinding(TeacherFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from source or the view has another class.
    target.teachrecycle = Utils.findRequiredViewAsType(source, R.id.teachrecycle, "field 'teachrecycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TeacherFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.teachrecycle = null;
    target.refreshLayout = null;
  }
}
