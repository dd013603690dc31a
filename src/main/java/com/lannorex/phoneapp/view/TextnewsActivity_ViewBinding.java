/*
 * Binds the views of TextnewsActivity by resource id. The constructor looks up each required view
 * in source, which defaults to the window's decor view. It casts each view and stores it in the
 * activity's field, then sends clicks on the back layout to onViewClicked through a debouncing
 * listener. unbind reverses every step. It may run only once per binding.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class TextnewsActivity_ViewBinding implements Unbinder {
  private TextnewsActivity target;

  /**
   * Kept apart from target.linBack so that unbind can still detach the click listener after the
   * activity's fields are nulled.
   */
  private View viewLinBack;

  @UiThread
  public TextnewsActivity_ViewBinding(TextnewsActivity target) {
    // Because the decor view is the search root, every bound id must exist somewhere in the
    // activity's inflated window.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TextnewsActivity_ViewBinding(final TextnewsActivity target, View source) {
    this.target = target;

    View view;
    target.webText = Utils.findRequiredViewAsType(source, R.id.web_text, "field 'webText'", WebView.class);
    target.imgHead = Utils.findRequiredViewAsType(source, R.id.img_head, "field 'imgHead'", ImageView.class);
    target.tvTittle = Utils.findRequiredViewAsType(source, R.id.tv_tittle, "field 'tvTittle'", TextView.class);
    target.textTittle = Utils.findRequiredViewAsType(source, R.id.text_tittle, "field 'textTittle'", TextView.class);
    target.textTime = Utils.findRequiredViewAsType(source, R.id.text_time, "field 'textTime'", TextView.class);
    // findRequiredView throws when the id is missing, and the description string names both the
    // field and the click method in that error.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    viewLinBack = view;
    // The debouncing listener drops a second click that arrives straight after the first, so
    // onViewClicked is not run twice for one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TextnewsActivity target = this.target;
    // target is cleared on the next line, so a second unbind call finds null here and throws
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webText = null;
    target.imgHead = null;
    target.tvTittle = null;
    target.textTittle = null;
    target.textTime = null;
    target.linBack = null;
    target.titleName = null;

    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
  }
}
