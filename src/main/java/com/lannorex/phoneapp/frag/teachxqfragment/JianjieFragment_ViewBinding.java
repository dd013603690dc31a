/*
 * Binds JianjieFragment's imgView from img_view and nulls it on unbind. The lookup throws if the
 * view is absent or is not an ImageView, and a second unbind throws because target is already
 * null.
 */
package com.lannorex.phoneapp.frag.teachxqfragment;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class JianjieFragment_ViewBinding implements Unbinder {
  private JianjieFragment target;

  @UiThread
  public JianjieFragment_ViewBinding(JianjieFragment target, View source) {
    this.target = target;

    target.imgView = Utils.findRequiredViewAsType(source, R.id.img_view, "field 'imgView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JianjieFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgView = null;
  }
}
