/*
 * Generated view binding for LastxqActivity: it finds the detail screen's views in a root view,
 * assigns them to the activity's fields, and sends clicks on eight of them to one method,
 * onViewClicked(View). The remaining views are assigned without listeners. unbind undoes all of it
 * and may be called only once.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.util.StickHeadScrollView;

public class LastxqActivity_ViewBinding implements Unbinder {
  private LastxqActivity target;

  /**
   * The eight view fields hold the clickable views, so unbind can detach their listeners after the
   * activity's fields are cleared.
   */
  private View viewLinBack;

  private View viewTitleName;

  private View viewButPay;

  private View viewImgPl;

  private View viewLinDy;

  private View viewLinYidy;

  private View viewBtnGolive;

  private View viewLinone;

  /**
   * Searches the window's decor view, which holds the views only after the activity has set its
   * content view.
   */
  public LastxqActivity_ViewBinding(LastxqActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredView call throws with the given description if the id is missing, so the
   * layout must contain every id listed here.
   */
  public LastxqActivity_ViewBinding(final LastxqActivity target, View source) {
    this.target = target;

    View view;
    // The clicked view p0 is forwarded, so the activity's single onViewClicked must tell the eight
    // sources apart, for example by their ids.
    view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
    target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
    viewLinBack = view;
    // DebouncingOnClickListener drops a click that comes too soon after another, so a quick double
    // tap triggers the handler only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.title_name, "field 'titleName' and method 'onViewClicked'");
    target.titleName = Utils.castView(view, R.id.title_name, "field 'titleName'", TextView.class);
    viewTitleName = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These ten views are only assigned to fields; none of them gets a click handler here.
    target.tvDy = Utils.findRequiredViewAsType(source, R.id.tv_dy, "field 'tvDy'", TextView.class);
    target.imgTop = Utils.findRequiredViewAsType(source, R.id.img_top, "field 'imgTop'", ImageView.class);
    target.textName = Utils.findRequiredViewAsType(source, R.id.text_name, "field 'textName'", TextView.class);
    target.textContent = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'textContent'", TextView.class);
    target.kentwo = Utils.findRequiredViewAsType(source, R.id.kentwo, "field 'kentwo'", TextView.class);
    target.datetwo = Utils.findRequiredViewAsType(source, R.id.datetwo, "field 'datetwo'", TextView.class);
    target.keTabLayout = Utils.findRequiredViewAsType(source, R.id.ke_tab_layout, "field 'keTabLayout'", TabLayout.class);
    target.keViewPager = Utils.findRequiredViewAsType(source, R.id.ke_view_pager, "field 'keViewPager'", ViewPager2.class);
    target.sl = Utils.findRequiredViewAsType(source, R.id.sl, "field 'sl'", SwipeRefreshLayout.class);
    target.sv = Utils.findRequiredViewAsType(source, R.id.sv, "field 'sv'", StickHeadScrollView.class);
    view = Utils.findRequiredView(source, R.id.but_pay, "field 'butPay' and method 'onViewClicked'");
    target.butPay = Utils.castView(view, R.id.but_pay, "field 'butPay'", Button.class);
    viewButPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_pl, "field 'imgPl' and method 'onViewClicked'");
    target.imgPl = Utils.castView(view, R.id.img_pl, "field 'imgPl'", ImageView.class);
    viewImgPl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_dy, "field 'linDy' and method 'onViewClicked'");
    target.linDy = Utils.castView(view, R.id.lin_dy, "field 'linDy'", LinearLayout.class);
    viewLinDy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.lin_yidy, "field 'linYidy' and method 'onViewClicked'");
    target.linYidy = Utils.castView(view, R.id.lin_yidy, "field 'linYidy'", LinearLayout.class);
    viewLinYidy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_golive, "field 'btnGolive' and method 'onViewClicked'");
    target.btnGolive = Utils.castView(view, R.id.btn_golive, "field 'btnGolive'", Button.class);
    viewBtnGolive = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linone, "field 'linone' and method 'onViewClicked'");
    target.linone = Utils.castView(view, R.id.linone, "field 'linone'", LinearLayout.class);
    viewLinone = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // linOther is assigned like the plain views above and has no listener.
    target.linOther = Utils.findRequiredViewAsType(source, R.id.lin_other, "field 'linOther'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LastxqActivity target = this.target;
    // target is set to null before anything else, so a second call throws instead of clearing
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields stops the activity from holding on to its views after unbinding.
    target.linBack = null;
    target.titleName = null;
    target.tvDy = null;
    target.imgTop = null;
    target.textName = null;
    target.textContent = null;
    target.kentwo = null;
    target.datetwo = null;
    target.keTabLayout = null;
    target.keViewPager = null;
    target.sl = null;
    target.sv = null;
    target.butPay = null;
    target.imgPl = null;
    target.linDy = null;
    target.linYidy = null;
    target.btnGolive = null;
    target.linone = null;
    target.linOther = null;

    // Each listener captures target, so removing it stops the views from keeping the activity
    // reachable through that listener.
    viewLinBack.setOnClickListener(null);
    viewLinBack = null;
    viewTitleName.setOnClickListener(null);
    viewTitleName = null;
    viewButPay.setOnClickListener(null);
    viewButPay = null;
    viewImgPl.setOnClickListener(null);
    viewImgPl = null;
    viewLinDy.setOnClickListener(null);
    viewLinDy = null;
    viewLinYidy.setOnClickListener(null);
    viewLinYidy = null;
    viewBtnGolive.setOnClickListener(null);
    viewBtnGolive = null;
    viewLinone.setOnClickListener(null);
    viewLinone = null;
  }
}
