/*
 * Connects MydingdanActivity's annotated fields and click handlers to real views. The constructor
 * finds each view by id under the source view, casts it where a type is required, and gives the
 * back row and the four tab rows listeners that pass the clicked view to onViewClicked(View). The
 * source view itself gets a listener for the no-argument onViewClicked(). unbind nulls every
 * field, removes all six listeners and may run only once.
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

public class MydingdanActivity_ViewBinding implements Unbinder {
  private MydingdanActivity target;

  private View sourceClickView;

  /**
   * Each clickable view is kept apart from the activity's field, so its listener can still be
   * removed after the field is nulled.
   */
  private View linBackClickView;

  private View linOneClickView;

  private View linTwoClickView;

  private View linThreeClickView;

  private View linFourClickView;

  public MydingdanActivity_ViewBinding(MydingdanActivity target) {
    // The default source is the window's decor view, so the layout must be set before this
    // constructor runs.
    this(target, target.getWindow().getDecorView());
  }

  public MydingdanActivity_ViewBinding(final MydingdanActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException with this description when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    // castView checks that the view is a LinearLayout and throws IllegalStateException when it is
    // not.
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    linBackClickView = view;
    // The debouncing listener drops a quick repeat click, so a double tap does not run the handler
    // twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed on so that the activity's switch can tell the five rows apart
        // by id.
        target.onViewClicked(p0);
      }
    });
    target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
    target.recyorderlist = Utils.findRequiredViewAsType(source, R.id.recyorderlist, "field 'recyorderlist'", RecyclerView.class);
    target.tvOne = Utils.findRequiredViewAsType(source, R.id.tv_one, "field 'tvOne'", TextView.class);
    // The underline views are bound as plain View, so no cast is needed.
    target.viewOne = Utils.findRequiredView(source, R.id.view_one, "field 'viewOne'");
    view = Utils.findRequiredView(source, R.id.lin_one, "field 'linOne' and method 'onViewClicked'");
    target.linOne = Utils.castView(view, R.id.lin_one, "field 'linOne'", LinearLayout.class);
    linOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTwo = Utils.findRequiredViewAsType(source, R.id.tv_two, "field 'tvTwo'", TextView.class);
    target.viewTwo = Utils.findRequiredView(source, R.id.view_two, "field 'viewTwo'");
    view = Utils.findRequiredView(source, R.id.lin_two, "field 'linTwo' and method 'onViewClicked'");
    target.linTwo = Utils.castView(view, R.id.lin_two, "field 'linTwo'", LinearLayout.class);
    linTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvThree = Utils.findRequiredViewAsType(source, R.id.tv_three, "field 'tvThree'", TextView.class);
    target.viewThree = Utils.findRequiredView(source, R.id.view_three, "field 'viewThree'");
    view = Utils.findRequiredView(source, R.id.lin_three, "field 'linThree' and method 'onViewClicked'");
    target.linThree = Utils.castView(view, R.id.lin_three, "field 'linThree'", LinearLayout.class);
    linThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvFour = Utils.findRequiredViewAsType(source, R.id.tv_four, "field 'tvFour'", TextView.class);
    target.viewFour = Utils.findRequiredView(source, R.id.view_four, "field 'viewFour'");
    view = Utils.findRequiredView(source, R.id.lin_four, "field 'linFour' and method 'onViewClicked'");
    target.linFour = Utils.castView(view, R.id.lin_four, "field 'linFour'", LinearLayout.class);
    linFourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyorderlisttwo = Utils.findRequiredViewAsType(source, R.id.recyorderlisttwo, "field 'recyorderlisttwo'", RecyclerView.class);
    target.recyorderlistthree = Utils.findRequiredViewAsType(source, R.id.recyorderlistthree, "field 'recyorderlistthree'", RecyclerView.class);
    target.recyorderlistfour = Utils.findRequiredViewAsType(source, R.id.recyorderlistfour, "field 'recyorderlistfour'", RecyclerView.class);
    // The root view gets its own click listener. setOnClickListener replaces any listener already
    // set on it.
    view = source;
    sourceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MydingdanActivity target = this.target;
    // target is nulled first, so a second call throws instead of nulling the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point any access to these fields from the activity gets null.
    target.linBack = null;
    target.titleName = null;
    target.recyorderlist = null;
    target.tvOne = null;
    target.viewOne = null;
    target.linOne = null;
    target.tvTwo = null;
    target.viewTwo = null;
    target.linTwo = null;
    target.tvThree = null;
    target.viewThree = null;
    target.linThree = null;
    target.tvFour = null;
    target.viewFour = null;
    target.linFour = null;
    target.recyorderlisttwo = null;
    target.recyorderlistthree = null;
    target.recyorderlistfour = null;

    // Detaching every listener stops late clicks from calling into the unbound activity.
    linBackClickView.setOnClickListener(null);
    linBackClickView = null;
    linOneClickView.setOnClickListener(null);
    linOneClickView = null;
    linTwoClickView.setOnClickListener(null);
    linTwoClickView = null;
    linThreeClickView.setOnClickListener(null);
    linThreeClickView = null;
    linFourClickView.setOnClickListener(null);
    linFourClickView = null;
    // The root view's listener is removed last, along with its stored reference.
    sourceClickView.setOnClickListener(null);
    sourceClickView = null;
  }
}
