/*
 * Binds KeFragment's two RecyclerViews and its SmartRefreshLayout by id straight into its fields,
 * which therefore must stay non-private and in this package. unbind nulls them, and a second call
 * throws.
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

public class KeFragment_ViewBinding implements Unbinder {
  private KeFragment target;

  @UiThread
  public KeFragment_ViewBinding(KeFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source or the view is not of the given class.
    target.leftrecycle = Utils.findRequiredViewAsType(source, R.id.leftrecycle, "field 'leftrecycle'", RecyclerView.class);
    target.rightrecycle = Utils.findRequiredViewAsType(source, R.id.rightrecycle, "field 'rightrecycle'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    KeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.leftrecycle = null;
    target.rightrecycle = null;
    target.refreshLayout = null;
  }
}
