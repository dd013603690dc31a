/*
 * Connects PingCeActivity's eight view fields to views found under a root view. Clicks on the back
 * container, the confirm button and the header row all go to the single onViewClicked method,
 * which tells them apart by view id. The three clickable views are kept in fields so unbind can
 * detach their listeners after it has cleared the activity's fields.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;
import com.lannorex.phoneapp.util.ScrollBottomScrollView;

public class PingCeActivity_ViewBinding implements Unbinder {
    private PingCeActivity target;

    private View viewLinBack;
    private View viewBtnYuedu;
    private View viewRetclayout;

    /**
     * Uses the activity window's decor view as the root for all id lookups.
     */
    public PingCeActivity_ViewBinding(PingCeActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public PingCeActivity_ViewBinding(final PingCeActivity target, View source) {
        this.target = target;

        View view;
        // Each clickable view is found first without a type check, so the same reference can be
        // both cast into the field and given a listener.
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
        target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
        viewLinBack = view;
        // The debouncing listener ignores a click that comes right after another, so the
        // read-status request is not sent twice by a double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
        view = Utils.findRequiredView(source, R.id.btn_yuedu, "field 'btnYuedu' and method 'onViewClicked'");
        target.btnYuedu = Utils.castView(view, R.id.btn_yuedu, "field 'btnYuedu'", Button.class);
        viewBtnYuedu = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
        // Looked up as ScrollBottomScrollView, so the layout must use that class for this id or
        // binding throws.
        target.scrollxy = Utils.findRequiredViewAsType(source, R.id.scrollxy, "field 'scrollxy'", ScrollBottomScrollView.class);
        target.imgXq = Utils.findRequiredViewAsType(source, R.id.img_xq, "field 'imgXq'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.retclayout, "field 'retclayout' and method 'onViewClicked'");
        target.retclayout = Utils.castView(view, R.id.retclayout, "field 'retclayout'", RelativeLayout.class);
        viewRetclayout = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // The list is bound last; onViewClicked relies on it being set before any header click can
        // arrive.
        target.listviewtc = Utils.findRequiredViewAsType(source, R.id.listviewtc, "field 'listviewtc'", RecyclerView.class);
    }

    @Override
    public void unbind() {
        PingCeActivity target = this.target;
        // Unbinding twice throws, because target is set to null the first time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.linBack = null;
        target.tvName = null;
        target.btnYuedu = null;
        target.tvPrice = null;
        target.scrollxy = null;
        target.imgXq = null;
        target.retclayout = null;
        target.listviewtc = null;

        // Listeners are removed so the views no longer hold the anonymous listeners, which capture
        // the activity.
        viewLinBack.setOnClickListener(null);
        viewLinBack = null;
        viewBtnYuedu.setOnClickListener(null);
        viewBtnYuedu = null;
        viewRetclayout.setOnClickListener(null);
        viewRetclayout = null;
    }
}
