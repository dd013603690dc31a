/*
 * Finds the views in AllTeacherActivity's layout, stores them in the activity's fields, and sends
 * clicks on the back row to onViewClicked. unbind undoes both steps. The constructor looks views
 * up under the source view, which by default is the decor view, so the layout must already be set.
 * Each lookup throws if its id is missing. unbind clears the target first, so a second call
 * throws.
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

public class AllTeacherActivity_ViewBinding implements Unbinder {
  private AllTeacherActivity target;

  /**
   * Kept only so unbind can still remove the click listener after the activity's linBack field has
   * been nulled.
   */
  private View linBackView;

  public AllTeacherActivity_ViewBinding(AllTeacherActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AllTeacherActivity_ViewBinding(final AllTeacherActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another one, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.recyTea = Utils.findRequiredViewAsType(source, R.id.recy_tea, "field 'recyTea'", RecyclerView.class);
    target.tvHua = Utils.findRequiredViewAsType(source, R.id.tv_hua, "field 'tvHua'", TextView.class);
  }

  @Override
  public void unbind() {
    AllTeacherActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.titleName = null;
    target.recyTea = null;
    target.tvHua = null;

    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
