/*
 * Binds a LeftFragment's recyListlive field to the view with id recy_listlive in a given view
 * tree, and clears that field on unbind.
 */
package com.lannorex.phoneapp.frag.teachxqfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class LeftFragment_ViewBinding implements Unbinder {
  private LeftFragment target;

  @UiThread
  public LeftFragment_ViewBinding(LeftFragment target, View source) {
    this.target = target;

    // Throws if no view has that id or if the view found is not a RecyclerView.
    target.recyListlive = Utils.findRequiredViewAsType(source, R.id.recy_listlive, "field 'recyListlive'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LeftFragment target = this.target;
    // A second call to unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyListlive = null;
  }
}
