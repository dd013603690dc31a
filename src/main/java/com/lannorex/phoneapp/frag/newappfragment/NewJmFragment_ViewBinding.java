/*
 * Binds NewJmFragment.recyJm to the recy_jm view of the inflated layout and clears that field
 * again on unbind.
 */
package com.lannorex.phoneapp.frag.newappfragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class NewJmFragment_ViewBinding implements Unbinder {
  private NewJmFragment target;

  public NewJmFragment_ViewBinding(NewJmFragment target, View source) {
    this.target = target;

    // Throws if the layout has no recy_jm view or that view is not a RecyclerView.
    target.recyJm = Utils.findRequiredViewAsType(source, R.id.recy_jm, "field 'recyJm'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewJmFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyJm = null;
  }
}
