/*
 * Binds CenterFragment's single RecyclerView field from recy_xqlist and nulls it on unbind. A
 * missing view throws during construction, and a second unbind throws because the first call
 * cleared target.
 */
package com.lannorex.phoneapp.frag.teachxqfragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class CenterFragment_ViewBinding implements Unbinder {
  private CenterFragment target;

  @UiThread
  public CenterFragment_ViewBinding(CenterFragment target, View source) {
    this.target = target;

    target.recyXqlist = Utils.findRequiredViewAsType(source, R.id.recy_xqlist, "field 'recyXqlist'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CenterFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyXqlist = null;
  }
}
