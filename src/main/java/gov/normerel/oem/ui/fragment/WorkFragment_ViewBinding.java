/*
 * Finds WorkFragment's container, tab strip and pager in its root view and hooks the search view
 * to onSearchClicked. unbind sets those fields to null and removes the listener, so the fragment
 * keeps no views after its own are gone.
 */
package gov.normerel.oem.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.flyco.tablayout.SlidingTabLayout;

import gov.normerel.oem.R;

public class WorkFragment_ViewBinding implements Unbinder {
  private WorkFragment target;

  private View searchView;

  @UiThread
  public WorkFragment_ViewBinding(final WorkFragment target, View source) {
    this.target = target;

    View view;
    // The ids differ from the field names in case and form (SlidingTabLayout, ViewPager,
    // work_LinearLayoutCompat), so layout changes must keep these exact ids; a missing one throws
    // here.
    target.workLinearLayoutCompat = Utils.findRequiredViewAsType(source, R.id.work_LinearLayoutCompat, "field 'workLinearLayoutCompat'", LinearLayoutCompat.class);
    target.slidingTabLayout = Utils.findRequiredViewAsType(source, R.id.SlidingTabLayout, "field 'slidingTabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.ViewPager, "field 'viewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.search, "method 'onSearchClicked'");
    searchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkFragment target = this.target;
    // Throws on a second unbind, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.workLinearLayoutCompat = null;
    target.slidingTabLayout = null;
    target.viewPager = null;

    // searchView is kept only so this listener can be removed.
    searchView.setOnClickListener(null);
    searchView = null;
  }
}
