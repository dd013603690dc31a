/*
 * Finds the back row, title bar and history RecyclerView in ChatTimeActivity's layout and stores
 * them in its fields. unbind nulls them again. No click handler is attached here, and a second
 * unbind throws because the first one clears the target.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class ChatTimeActivity_ViewBinding implements Unbinder {
  private ChatTimeActivity target;

  /**
   * Looks views up under the window's decor view, so the content view must already be set.
   */
  public ChatTimeActivity_ViewBinding(ChatTimeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChatTimeActivity_ViewBinding(ChatTimeActivity target, View source) {
    this.target = target;

    target.linBack = Utils.findRequiredViewAsType(source, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    target.reTitle = Utils.findRequiredViewAsType(source, R.id.re_title, "field 'reTitle'", RelativeLayout.class);
    target.histortimeRecycle = Utils.findRequiredViewAsType(source, R.id.histortime_recycle, "field 'histortimeRecycle'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChatTimeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.reTitle = null;
    target.histortimeRecycle = null;
  }
}
