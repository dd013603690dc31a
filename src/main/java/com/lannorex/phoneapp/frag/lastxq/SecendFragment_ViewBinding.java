/*
 * Connects SecendFragment's list and refresh-layout fields to the views with ids mululistview and
 * refreshLayout inside the inflated layout. On unbind it clears both fields.
 */
package com.lannorex.phoneapp.frag.lastxq;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.lannorex.phoneapp.R;

public class SecendFragment_ViewBinding implements Unbinder {
  private SecendFragment target;

  public SecendFragment_ViewBinding(SecendFragment target, View source) {
    this.target = target;

    target.mululistview = Utils.findRequiredViewAsType(source, R.id.mululistview, "field 'mululistview'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    SecendFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mululistview = null;
    // Both fields are cleared, so the fragment holds no views once unbound.
    target.refreshLayout = null;
  }
}
