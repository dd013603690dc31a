/*
 * Connects ChathistorActivity's back row, title and message list to its fields and sends back-row
 * clicks to onViewClicked, which closes the activity. Views are looked up under the given source,
 * which is the decor view by default, so the layout must already be set. unbind clears the fields
 * and the click listener, and it throws if called twice.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class ChathistorActivity_ViewBinding implements Unbinder {
  private ChathistorActivity target;

  /**
   * Held so unbind can remove the listener after the activity's linBack field has been nulled.
   */
  private View linBackView;

  public ChathistorActivity_ViewBinding(ChathistorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChathistorActivity_ViewBinding(final ChathistorActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // The debouncing listener lets only the first click through, so a fast double tap does not
    // call finish twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.recyclerHistor = Utils.findRequiredViewAsType(source, R.id.recycler_histor, "field 'recyclerHistor'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ChathistorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so a repeated unbind is caught by the check above.
    this.target = null;

    target.linBack = null;
    target.titleName = null;
    target.recyclerHistor = null;

    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
