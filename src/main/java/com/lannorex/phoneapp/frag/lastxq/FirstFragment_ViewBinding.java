/*
 * Connects FirstFragment's image field to the view with id img_jianjie inside the inflated layout,
 * and clears it again on unbind.
 */
package com.lannorex.phoneapp.frag.lastxq;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class FirstFragment_ViewBinding implements Unbinder {
  private FirstFragment target;

  public FirstFragment_ViewBinding(FirstFragment target, View source) {
    this.target = target;

    target.imgJianjie = Utils.findRequiredViewAsType(source, R.id.img_jianjie, "field 'imgJianjie'", AppCompatImageView.class);
  }

  @Override
  public void unbind() {
    FirstFragment target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgJianjie = null;
  }
}
