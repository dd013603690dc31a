/*
 * Assigns WeiHuActivity's imgWeihu field from the img_weihu view and clears it in unbind. When no
 * source view is given it searches the window's decor view, and a missing or mistyped view throws
 * during binding.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class WeiHuActivity_ViewBinding implements Unbinder {
  private WeiHuActivity target;

  @UiThread
  public WeiHuActivity_ViewBinding(WeiHuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeiHuActivity_ViewBinding(WeiHuActivity target, View source) {
    this.target = target;

    target.imgWeihu = Utils.findRequiredViewAsType(source, R.id.img_weihu, "field 'imgWeihu'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeiHuActivity target = this.target;
    // Calling unbind twice throws, since target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgWeihu = null;
  }
}
