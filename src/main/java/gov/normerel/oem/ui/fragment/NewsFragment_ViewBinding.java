/*
 * Looks up the root layout, tab strip and pager by id into NewsFragment's fields. Each lookup
 * throws if the id is missing or the view has another type. unbind clears the fields and refuses a
 * second call.
 */
package gov.normerel.oem.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import gov.normerel.oem.R;

public class NewsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind and used to detect a repeated unbind.
   */
  private NewsFragment target;

  @UiThread
  public NewsFragment_ViewBinding(NewsFragment target, View source) {
    this.target = target;

    target.newsLinearLayoutCompat = Utils.findRequiredViewAsType(source, R.id.news_LinearLayoutCompat, "field 'newsLinearLayoutCompat'", LinearLayout.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.SlidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'viewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    NewsFragment target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // None of these views has a listener, so clearing the fields is all unbind does.
    target.newsLinearLayoutCompat = null;
    target.slidingTabLayout = null;
    target.viewPager = null;
  }
}
