/*
 * Looks up the fragment's views in the inflated layout, stores them in the fragment's fields, and
 * sends clicks on five of them to the fragment's one onViewClicked method through debouncing
 * listeners. The constructor does all the binding at once. unbind undoes it once: it nulls the
 * fragment's fields and removes the listeners through the five views saved for that purpose. A
 * second unbind throws, because the target reference is cleared first.
 */
package com.lannorex.phoneapp.frag.newappfragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.util.StickHeadScrollView;

public class NewLiveFragment_ViewBinding implements Unbinder {
  /**
   * Kept so unbind can reach the fragment; it becomes null after unbind, which marks this binding
   * as spent.
   */
  private NewLiveFragment target;

  /**
   * One saved reference per clickable view, because unbind nulls the fragment's own fields before
   * it removes the listeners and could not reach these views through them.
   */
  private View view10c0;

  private View view10c1;

  private View view10c2;

  private View view102b;

  private View view16fc;

  public NewLiveFragment_ViewBinding(final NewLiveFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another type throws at bind time with a message naming the field,
    // so a layout change shows up when the fragment is created and not at first use.
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.kenone = Utils.findRequiredViewAsType(source, R.id.kenone, "field 'kenone'", TextView.class);
    target.kentwo = Utils.findRequiredViewAsType(source, R.id.kentwo, "field 'kentwo'", TextView.class);
    target.dateone = Utils.findRequiredViewAsType(source, R.id.dateone, "field 'dateone'", TextView.class);
    target.datetwo = Utils.findRequiredViewAsType(source, R.id.datetwo, "field 'datetwo'", TextView.class);
    // The description names both the field and the click method, so an error for a missing view
    // reports both uses.
    view = Utils.findRequiredView(source, R.id.btn_golive, "field 'btnGolive' and method 'onViewClicked'");
    target.btnGolive = Utils.castView(view, R.id.btn_golive, "field 'btnGolive'", Button.class);
    view10c0 = view;
    // The debouncing listener ignores further clicks that come in while one is still being
    // handled, so a quick double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Each of the five listeners calls the same method, and the fragment tells them apart by
        // the view's id.
        target.onViewClicked(p0);
      }
    });
    target.keTabLayout = Utils.findRequiredViewAsType(source, R.id.ke_tab_layout, "field 'keTabLayout'", TabLayout.class);
    target.keViewPager = Utils.findRequiredViewAsType(source, R.id.ke_view_pager, "field 'keViewPager'", ViewPager2.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", StickHeadScrollView.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", SwipeRefreshLayout.class);
    target.imgPl = Utils.findRequiredViewAsType(source, R.id.img_pl, "field 'imgPl'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.tv_zexun, "field 'tvZexun' and method 'onViewClicked'");
    target.tvZexun = Utils.castView(view, R.id.tv_zexun, "field 'tvZexun'", TextView.class);
    view10c1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.linone = Utils.findRequiredViewAsType(source, R.id.linone, "field 'linone'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.lin_dy, "field 'linDy' and method 'onViewClicked'");
    target.linDy = Utils.castView(view, R.id.lin_dy, "field 'linDy'", LinearLayout.class);
    view10c2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yidy, "field 'linYidy' and method 'onViewClicked'");
    target.linYidy = Utils.castView(view, R.id.lin_yidy, "field 'linYidy'", LinearLayout.class);
    view102b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.but_pay, "field 'butPay' and method 'onViewClicked'");
    target.butPay = Utils.castView(view, R.id.but_pay, "field 'butPay'", Button.class);
    view16fc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rebotton = Utils.findRequiredViewAsType(source, R.id.rebotton, "field 'rebotton'", RelativeLayout.class);
    target.linOther = Utils.findRequiredViewAsType(source, R.id.lin_other, "field 'linOther'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewLiveFragment target = this.target;
    // Guards against a second unbind; without it the calls below would hit the views nulled by the
    // first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are, so any later call fails at the check above.
    this.target = null;

    target.imgTop = null;
    target.textName = null;
    target.textContent = null;
    target.kenone = null;
    target.kentwo = null;
    target.dateone = null;
    target.datetwo = null;
    target.btnGolive = null;
    target.keTabLayout = null;
    target.keViewPager = null;
    target.sv = null;
    target.sl = null;
    target.imgPl = null;
    target.tvZexun = null;
    target.linone = null;
    target.linDy = null;
    target.linYidy = null;
    target.butPay = null;
    target.rebotton = null;
    target.linOther = null;

    // The listeners are anonymous classes that hold the fragment, so removing them stops views
    // that outlive the binding from keeping the fragment reachable.
    view10c0.setOnClickListener(null);
    view10c0 = null;
    view10c1.setOnClickListener(null);
    view10c1 = null;
    view10c2.setOnClickListener(null);
    view10c2 = null;
    view102b.setOnClickListener(null);
    view102b = null;
    view16fc.setOnClickListener(null);
    view16fc = null;
  }
}
