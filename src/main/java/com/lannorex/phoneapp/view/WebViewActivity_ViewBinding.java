/*
 * Connects WebViewActivity's @BindView fields and its lin_back click handler to views in a layout,
 * and disconnects them in unbind. The one-argument constructor searches the activity window's
 * decor view. The two-argument constructor looks up each id, casts the view and assigns the field.
 * It keeps the clickable view so unbind can remove its listener.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class WebViewActivity_ViewBinding implements Unbinder {
  private WebViewActivity target;

  /**
   * Kept only so unbind can detach the click listener from lin_back.
   */
  private View viewLinBack;

  @UiThread
  public WebViewActivity_ViewBinding(WebViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WebViewActivity_ViewBinding(final WebViewActivity target, View source) {
    this.target = target;

    View view;
    target.webview = Utils.findRequiredViewAsType(source, R.id.webview, "field 'webview'", WebView.class);
    // Each lookup throws if the id is missing or the view has the wrong type, and the quoted text
    // names the field in the message.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    viewLinBack = view;
    // DebouncingOnClickListener drops a click that arrives before the previous one is handled, so
    // a double tap on back calls finish once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.tvDy = Utils.findRequiredViewAsType(source, R.id.tv_dy, "field 'tvDy'", TextView.class);
    target.linvew = Utils.findRequiredViewAsType(source, R.id.linvew, "field 'linvew'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewActivity target = this.target;
    // A second unbind throws, because target is nulled on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webview = null;
    target.linBack = null;
    target.titleName = null;
    target.tvDy = null;
    target.linvew = null;

    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
  }
}
