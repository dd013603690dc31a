/*
 * Butter Knife binding for TestCeshiActivity. The constructor finds the pager and the dot strip
 * under the decor view, or under a given root, and stores them in the activity's fields; it throws
 * if either id is missing or has the wrong type. unbind clears those fields.
 */
package com.lannorex.phoneapp.view;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.lannorex.phoneapp.R;

public class TestCeshiActivity_ViewBinding implements Unbinder {
  private TestCeshiActivity target;

  @UiThread
  public TestCeshiActivity_ViewBinding(TestCeshiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public TestCeshiActivity_ViewBinding(TestCeshiActivity target, View source) {
    this.target = target;

    target.topicViewPager = Utils.findRequiredViewAsType(source, R.id.topicViewPager, "field 'topicViewPager'", ViewPager.class);
    target.topicIndicator = Utils.findRequiredViewAsType(source, R.id.dot_horizontal, "field 'topicIndicator'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TestCeshiActivity target = this.target;
    // target is nulled on the first unbind, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topicViewPager = null;
    target.topicIndicator = null;
  }
}
