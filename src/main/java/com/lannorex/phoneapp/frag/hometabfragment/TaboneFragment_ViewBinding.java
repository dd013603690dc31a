/*
 * Connects TaboneFragment to its layout: the constructor looks up zuixin_recyclerview in the
 * source view and stores it in the fragment's field, and unbind clears that field.
 */
package com.lannorex.phoneapp.frag.hometabfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class TaboneFragment_ViewBinding implements Unbinder {
  private TaboneFragment target;

  public TaboneFragment_ViewBinding(TaboneFragment target, View source) {
    this.target = target;

    target.zuixinRecyclerview = Utils.findRequiredViewAsType(source, R.id.zuixin_recyclerview, "field 'zuixinRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TaboneFragment target = this.target;
    // A second unbind call throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.zuixinRecyclerview = null;
  }
}
