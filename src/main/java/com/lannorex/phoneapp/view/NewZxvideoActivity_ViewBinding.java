/*
 * Connects NewZxvideoActivity's three view fields to views found under a root view, and sends
 * clicks on the back container to onViewClicked; unbind clears all of it again.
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

public class NewZxvideoActivity_ViewBinding implements Unbinder {
    private NewZxvideoActivity target;

    private View viewLinBack;

    /**
     * Uses the activity window's decor view as the root to search for the ids.
     */
    public NewZxvideoActivity_ViewBinding(NewZxvideoActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public NewZxvideoActivity_ViewBinding(final NewZxvideoActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws when the id is missing or the view has the wrong type, so a
        // layout change fails at bind time instead of producing a null field.
        target.titleName = Utils.findRequiredViewAsType(source, R.id.title_name, "field 'titleName'", TextView.class);
        target.zuixinRecyclerview = Utils.findRequiredViewAsType(source, R.id.zuixin_recyclerview, "field 'zuixinRecyclerview'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.lin_back, "field 'linBack' and method 'onViewClicked'");
        target.linBack = Utils.castView(view, R.id.lin_back, "field 'linBack'", LinearLayout.class);
        // The clickable view is kept so unbind can remove its listener.
        viewLinBack = view;
        // DebouncingOnClickListener drops a click that arrives right after another, so a double
        // tap finishes the activity only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        NewZxvideoActivity target = this.target;
        // A second unbind throws because target was set to null by the first one.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleName = null;
        target.zuixinRecyclerview = null;
        target.linBack = null;

        viewLinBack.setOnClickListener(null);
        viewLinBack = null;
    }
}
