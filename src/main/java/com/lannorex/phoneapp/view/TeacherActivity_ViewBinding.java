/*
 * Binds TeacherActivity's fields to its layout's views and wires three of them to onViewClicked.
 * The constructor resolves each id in the source view and fails on any missing one. viewOne and
 * viewTwo are stored as plain Views, with no cast. unbind may run once: it clears the fields,
 * detaches the three listeners and drops the stored views.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.easefun.polyvsdk.video.PolyvVideoView;
import com.lannorex.phoneapp.R;

public class TeacherActivity_ViewBinding implements Unbinder {
  private TeacherActivity target;

  /**
   * Stored only so unbind can detach their listeners.
   */
  private View linBackView;
  private View tvOneView;
  private View tvTwoView;

  public TeacherActivity_ViewBinding(TeacherActivity target) {
    // Uses the window's decor view as the search root, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  public TeacherActivity_ViewBinding(final TeacherActivity target, View source) {
    this.target = target;

    View view;
    // Throws if lin_back is missing, and the description names the field and handler in that
    // message.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackView = view;
    // Debouncing lets one click through until its posted reset runs, so a rapid second tap is
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.videoTeach = Utils.findRequiredViewAsType(source, R.id.videoTeach, "field 'videoTeach'", PolyvVideoView.class);
    view = Utils.findRequiredView(source, R.id.tv_one, "field 'tvOne' and method 'onViewClicked'");
    target.tvOne = Utils.castView(view, R.id.tv_one, "field 'tvOne'", TextView.class);
    tvOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // No type cast is needed here because the field is declared as View.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    view = Utils.findRequiredView(source, R.id.tv_two, "field 'tvTwo' and method 'onViewClicked'");
    target.tvTwo = Utils.castView(view, R.id.tv_two, "field 'tvTwo'", TextView.class);
    tvTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    target.recycleOne = Utils.findRequiredViewAsType(source, R.id.recycle_one, "field 'recycleOne'", RecyclerView.class);
    target.recycleTwo = Utils.findRequiredViewAsType(source, R.id.recycle_two, "field 'recycleTwo'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TeacherActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.linBack = null;
    target.titleName = null;
    target.videoTeach = null;
    target.tvOne = null;
    target.viewOne = null;
    target.tvTwo = null;
    target.viewTwo = null;
    target.recycleOne = null;
    target.recycleTwo = null;

    // Detaching the listeners drops their references to the activity.
    linBackView.setOnClickListener(null);
    linBackView = null;
    tvOneView.setOnClickListener(null);
    tvOneView = null;
    tvTwoView.setOnClickListener(null);
    tvTwoView = null;
  }
}
