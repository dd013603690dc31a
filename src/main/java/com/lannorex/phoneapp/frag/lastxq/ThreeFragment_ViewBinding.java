/*
 * Connects ThreeFragment's list field to the view with id recycle_pl inside the inflated layout,
 * and clears it again on unbind.
 */
package com.lannorex.phoneapp.frag.lastxq;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class ThreeFragment_ViewBinding implements Unbinder {
  private ThreeFragment target;

  public ThreeFragment_ViewBinding(ThreeFragment target, View source) {
    this.target = target;

    target.recyclePl = Utils.findRequiredViewAsType(source, R.id.recycle_pl, "field 'recyclePl'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ThreeFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclePl = null;
  }
}
