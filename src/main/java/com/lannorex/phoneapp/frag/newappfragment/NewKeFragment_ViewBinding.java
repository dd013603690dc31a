/*
 * Connects NewKeFragment's annotated fields and its click handler to views found under a given
 * root view, and later undoes the connection. The constructor looks up each id, casts the view
 * into the matching field, and on the four clickable views installs a listener that forwards to
 * onViewClicked. It keeps those four views so that unbind can remove their listeners. unbind
 * clears the fields and the listeners, and a second call throws.
 */
package com.lannorex.phoneapp.frag.newappfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.youth.banner.Banner;
import com.lannorex.phoneapp.R;

public class NewKeFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a later unbind finds null and throws.
   */
  private NewKeFragment target;

  private View linKeoneView;
  private View linKetwoView;
  private View linKethreeView;
  private View imgTuikeoneView;

  /**
   * findRequiredView throws IllegalStateException naming the field when an id is missing from
   * source, so the layout must hold all six ids.
   */
  public NewKeFragment_ViewBinding(final NewKeFragment target, View source) {
    this.target = target;

    View view;
    target.keBanner = Utils.findRequiredViewAsType(source, R.id.ke_banner, "field 'keBanner'", Banner.class);
    view = Utils.findRequiredView(source, R.id.lin_keone, "field 'linKeone' and method 'onViewClicked'");
    target.linKeone = Utils.castView(view, R.id.lin_keone, "field 'linKeone'", LinearLayout.class);
    linKeoneView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks before they reach onViewClicked;
    // p0 is the clicked view, which the handler switches on by id.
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
    view = Utils.findRequiredView(source, R.id.img_tuikeone, "field 'imgTuikeone' and method 'onViewClicked'");
    target.imgTuikeone = Utils.castView(view, R.id.img_tuikeone, "field 'imgTuikeone'", ImageView.class);
    imgTuikeoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.recyclerTuike = Utils.findRequiredViewAsType(source, R.id.recycler_tuike, "field 'recyclerTuike'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    NewKeFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The fields are cleared and the listeners removed, so neither the fragment nor the views keep
    // references to each other through this binding.
    target.keBanner = null;
    target.linKeone = null;
    target.linKetwo = null;
    target.linKethree = null;
    target.imgTuikeone = null;
    target.recyclerTuike = null;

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
