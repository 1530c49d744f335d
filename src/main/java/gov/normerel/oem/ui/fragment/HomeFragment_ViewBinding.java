/*
 * Connects HomeFragment's annotated fields and click methods to views under the given root. The
 * constructor looks up each required id, casts it, assigns it to the fragment and installs click
 * listeners, and unbind reverses all of this. The clickable views are also kept in their own
 * fields, so unbind can still detach their listeners after the fragment's fields have been
 * cleared. unbind may run only once.
 */
package gov.normerel.oem.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gov.normerel.oem.R;

public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  private View tvLocationView;

  private View ivScanView;

  private View etSearchView;

  @UiThread
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    target.homeLinearLayoutCompat = Utils.findRequiredViewAsType(source, R.id.home_LinearLayoutCompat, "field 'homeLinearLayoutCompat'", LinearLayoutCompat.class);
    // Both onLocationClicked and onTvLocationClicked are bound to tv_location, so one listener
    // calls them in that order.
    view = Utils.findRequiredView(source, R.id.tv_location, "field 'tvLocation', method 'onLocationClicked', and method 'onTvLocationClicked'");
    target.tvLocation = Utils.castView(view, R.id.tv_location, "field 'tvLocation'", TextView.class);
    tvLocationView = view;
    // DebouncingOnClickListener ignores rapid repeat taps, so a double tap on a view that opens a
    // screen triggers doClick only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onLocationClicked();
        target.onTvLocationClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan, "field 'ivScan' and method 'onIvScanClicked'");
    target.ivScan = Utils.castView(view, R.id.iv_scan, "field 'ivScan'", ImageView.class);
    ivScanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvScanClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onSearchClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", TextView.class);
    etSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onSearchClicked();
      }
    });
    // tvWeather is bound without a listener; HomeFragment only writes weather text into it.
    target.tvWeather = Utils.findRequiredViewAsType(source, R.id.tv_weather, "field 'tvWeather'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeFragment target = this.target;
    // target doubles as the bound flag: null means unbind already ran. It is cleared before
    // anything else, so a second call always throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fragment's fields releases its references to the views once the binding ends.
    target.homeLinearLayoutCompat = null;
    target.tvLocation = null;
    target.ivScan = null;
    target.etSearch = null;
    target.tvWeather = null;

    // Removing the listeners drops the anonymous classes that hold the fragment, so the views no
    // longer keep it reachable.
    tvLocationView.setOnClickListener(null);
    tvLocationView = null;
    ivScanView.setOnClickListener(null);
    ivScanView = null;
    etSearchView.setOnClickListener(null);
    etSearchView = null;
  }
}
