/*
 * Connects MoreWebviewActivity's bound fields to views found in a source view, by default the
 * window's decor view, and wires lin_back to onViewClicked. Each lookup fails at once if the id is
 * missing or of the wrong type, naming the field in the message. unbind works only once: it clears
 * target first so a second call throws, then nulls the fields and drops the click listener so the
 * view no longer holds the activity.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class MoreWebviewActivity_ViewBinding implements Unbinder {
  private MoreWebviewActivity target;

  private View viewLinBack;

  @UiThread
  public MoreWebviewActivity_ViewBinding(MoreWebviewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MoreWebviewActivity_ViewBinding(final MoreWebviewActivity target, View source) {
    this.target = target;

    View view;
    target.webMore = Utils.findRequiredViewAsType(source, R.id.web_more, "field 'webMore'", WebView.class);
    target.btnOn = Utils.findRequiredViewAsType(source, R.id.btn_on, "field 'btnOn'", Button.class);
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    viewLinBack = view;
    // The debouncing listener drops a repeat click that arrives before the previous one has been
    // handled, so a double tap finishes the activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MoreWebviewActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webMore = null;
    target.btnOn = null;
    target.linBack = null;

    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
  }
}
