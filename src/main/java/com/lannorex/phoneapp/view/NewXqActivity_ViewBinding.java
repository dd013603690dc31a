/*
 * Finds the views NewXqActivity uses in a given root and stores them in its fields. Only lin_back
 * gets a click listener, and it calls the no-argument onViewClicked. unbind clears the fields and
 * that listener, and it throws if called a second time.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.lannorex.phoneapp.R;

public class NewXqActivity_ViewBinding implements Unbinder {
  private NewXqActivity target;

  private View linBackView;

  public NewXqActivity_ViewBinding(NewXqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public NewXqActivity_ViewBinding(final NewXqActivity target, View source) {
    this.target = target;

    View view;
    // Also kept in linBackView so unbind can still reach the view to remove its listener after the
    // field is cleared.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The click is forwarded without the view, since this is the only clickable view bound
        // here.
        target.onViewClicked();
      }
    });
    target.teacherBanner = Utils.findRequiredViewAsType(source, R.id.teacher_banner, "field 'teacherBanner'", Banner.class);
    target.tvTeaname = Utils.findRequiredViewAsType(source, R.id.tv_teaname, "field 'tvTeaname'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number, "field 'tvNumber'", TextView.class);
    target.ltsRecyclerview = Utils.findRequiredViewAsType(source, R.id.lts_recyclerview, "field 'ltsRecyclerview'", RecyclerView.class);
    target.recyXqlist = Utils.findRequiredViewAsType(source, R.id.recy_xqlist, "field 'recyXqlist'", RecyclerView.class);
    target.linLts = Utils.findRequiredViewAsType(source, R.id.lin_lts, "field 'linLts'", LinearLayout.class);
    // viewlt is bound as a plain View with no cast, so a view of any class with that id is
    // accepted.
    target.viewlt = Utils.findRequiredView(source, R.id.viewlt, "field 'viewlt'");
  }

  @Override
  public void unbind() {
    NewXqActivity target = this.target;
    // A second unbind throws here, because target is already null after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.teacherBanner = null;
    target.tvTeaname = null;
    target.tvNumber = null;
    target.ltsRecyclerview = null;
    target.recyXqlist = null;
    target.linLts = null;
    target.viewlt = null;

    linBackView.setOnClickListener(null);
    linBackView = null;
  }
}
