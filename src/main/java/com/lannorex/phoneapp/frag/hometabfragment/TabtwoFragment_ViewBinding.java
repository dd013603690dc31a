/*
 * Connects TabtwoFragment's list field to the view with id zixun_recyclerview inside the inflated
 * layout, and clears it again on unbind.
 */
package com.lannorex.phoneapp.frag.hometabfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class TabtwoFragment_ViewBinding implements Unbinder {
  private TabtwoFragment target;

  public TabtwoFragment_ViewBinding(TabtwoFragment target, View source) {
    this.target = target;

    target.levelRevyclerview = Utils.findRequiredViewAsType(source, R.id.zixun_recyclerview, "field 'levelRevyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TabtwoFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.levelRevyclerview = null;
  }
}
