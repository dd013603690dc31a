/*
 * Binds the activity's layout views by id into its fields and gives five of them debounced click
 * listeners, all of which forward to onViewClicked. The one-argument constructor searches the
 * window's decor view. unbind reverses both steps and may run only once.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.lannorex.phoneapp.R;

public class JpjiemuActivity_ViewBinding implements Unbinder {
  /**
   * Holds the activity until unbind, where null marks the bindings as cleared.
   */
  private JpjiemuActivity target;

  /**
   * The clickable views are kept here so that unbind can detach their listeners after the activity
   * fields are nulled.
   */
  private View linBackView;

  private View linKeoneView;

  private View linKetwoView;

  private View linKethreeView;

  private View imgTuikeoneView;

  public JpjiemuActivity_ViewBinding(JpjiemuActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JpjiemuActivity_ViewBinding(final JpjiemuActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from source, using the description to name
    // the field and method. castView then checks that the view really is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // The debouncing listener drops a click that follows another one right away, so a fast double
    // tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two views have no click handling, so only the typed lookup is needed and no reference
    // is kept.
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.keBanner = Utils.findRequiredViewAsType(source, R.id.ke_banner, "field 'keBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.lin_keone, "field 'linKeone' and method 'onViewClicked'");
    target.linKeone = Utils.castView(view, R.id.lin_keone, "field 'linKeone'", LinearLayout.class);
    linKeoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_ketwo, "field 'linKetwo' and method 'onViewClicked'");
    target.linKetwo = Utils.castView(view, R.id.lin_ketwo, "field 'linKetwo'", LinearLayout.class);
    linKetwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_kethree, "field 'linKethree' and method 'onViewClicked'");
    target.linKethree = Utils.castView(view, R.id.lin_kethree, "field 'linKethree'", LinearLayout.class);
    linKethreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerTuike = Utils.findRequiredViewAsType(source, R.id.recycler_tuike, "field 'recyclerTuike'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_tuikeone, "field 'imgTuikeone' and method 'onViewClicked'");
    target.imgTuikeone = Utils.castView(view, R.id.img_tuikeone, "field 'imgTuikeone'", ImageView.class);
    imgTuikeoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    JpjiemuActivity target = this.target;
    // A second unbind call finds target already null and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.titleName = null;
    target.keBanner = null;
    target.linKeone = null;
    target.linKetwo = null;
    target.linKethree = null;
    target.recyclerTuike = null;
    target.imgTuikeone = null;

    // Detaching each listener keeps the views from calling back into the released activity.
    linBackView.setOnClickListener(null);
    linBackView = null;
    linKeoneView.setOnClickListener(null);
    linKeoneView = null;
    linKetwoView.setOnClickListener(null);
    linKetwoView = null;
    linKethreeView.setOnClickListener(null);
    linKethreeView = null;
    imgTuikeoneView.setOnClickListener(null);
    imgTuikeoneView = null;
  }
}
