/*
 * Connects MeFragment's annotated fields to views in the inflated layout and sends view clicks to
 * its handler methods; unbind undoes both. For each clickable id, the constructor finds the view,
 * casts it into the matching field, keeps the view in a private field, and sets a debouncing
 * listener that calls the handler on target. Views without clicks are only looked up and stored on
 * the fragment. After unbind, target is null, and a second call throws.
 */
package gov.normerel.oem.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gov.normerel.oem.R;

public class MeFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind; unbind uses null to detect that bindings were already
   * cleared.
   */
  private MeFragment target;

  /**
   * Each clickable view is kept here as well as on the fragment, so unbind can remove its listener
   * after the fragment's fields are cleared.
   */
  private View meLinearLayoutCompatView;
  private View ivHeadView;
  private View rlFavoriteView;
  private View rlSubscriptionView;
  private View rlBusinessView;
  private View rlReservationView;
  private View rlFeedbackView;
  private View rlOrderInquiryView;
  private View rlLicenseView;
  private View rlSystemSettingsView;
  private View tvToolbarRightView;
  private View rlUserInfoView;

  @UiThread
  public MeFragment_ViewBinding(final MeFragment target, View source) {
    this.target = target;

    View view;
    // The same four steps repeat for each clickable view: find the required view, cast it into the
    // fragment field, store it for unbind, and set the listener.
    view = Utils.findRequiredView(source, R.id.me_LinearLayoutCompat, "field 'meLinearLayoutCompat' and method 'onViewClicked'");
    target.meLinearLayoutCompat = Utils.castView(view, R.id.me_LinearLayoutCompat, "field 'meLinearLayoutCompat'", LinearLayout.class);
    meLinearLayoutCompatView = view;
    // The debouncing listener ignores clicks that come in quick succession. This view is
    // forwarded, so onViewClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onViewClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_favorite, "field 'rlFavorite' and method 'onViewClicked'");
    target.rlFavorite = Utils.castView(view, R.id.rl_favorite, "field 'rlFavorite'", RelativeLayout.class);
    rlFavoriteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_subscription, "field 'rlSubscription' and method 'onViewClicked'");
    target.rlSubscription = Utils.castView(view, R.id.rl_subscription, "field 'rlSubscription'", RelativeLayout.class);
    rlSubscriptionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_business, "field 'rlBusiness' and method 'onViewClicked'");
    target.rlBusiness = Utils.castView(view, R.id.rl_business, "field 'rlBusiness'", RelativeLayout.class);
    rlBusinessView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_reservation, "field 'rlReservation' and method 'onViewClicked'");
    target.rlReservation = Utils.castView(view, R.id.rl_reservation, "field 'rlReservation'", RelativeLayout.class);
    rlReservationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_feedback, "field 'rlFeedback' and method 'onViewClicked'");
    target.rlFeedback = Utils.castView(view, R.id.rl_feedback, "field 'rlFeedback'", RelativeLayout.class);
    rlFeedbackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_order_inquiry, "field 'rlOrderInquiry' and method 'onViewClicked'");
    target.rlOrderInquiry = Utils.castView(view, R.id.rl_order_inquiry, "field 'rlOrderInquiry'", RelativeLayout.class);
    rlOrderInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_license, "field 'license' and method 'onViewClicked'");
    target.license = Utils.castView(view, R.id.rl_license, "field 'license'", RelativeLayout.class);
    rlLicenseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The settings row has its own handler, not onViewClicked, so it skips that method's switch.
    // It does its own login check.
    view = Utils.findRequiredView(source, R.id.rl_system_settings, "field 'systemSettings' and method 'onTvSettingsClicked'");
    target.systemSettings = Utils.castView(view, R.id.rl_system_settings, "field 'systemSettings'", RelativeLayout.class);
    rlSystemSettingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSettingsClicked();
      }
    });
    // The title has no click handler, so a typed lookup is enough and no view is kept for unbind.
    target.tvToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tv_toolbar_title, "field 'tvToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_toolbar_right, "field 'tvToolbarRight' and method 'onTvSwitchAccountClicked'");
    target.tvToolbarRight = Utils.castView(view, R.id.tv_toolbar_right, "field 'tvToolbarRight'", TextView.class);
    tvToolbarRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTvSwitchAccountClicked();
      }
    });
    // Name and phone are only written by checkUserStatus, so they are plain typed lookups.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    // rl_user_info has no fragment field; it is found only to attach its click handler, and the
    // view is kept so the listener can be removed later.
    view = Utils.findRequiredView(source, R.id.rl_user_info, "method 'onRlUserInfoClicked'");
    rlUserInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onRlUserInfoClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MeFragment target = this.target;
    // Clearing target before the rest means any later unbind call fails here instead of running
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting the fields to null stops the fragment holding views of a layout that is being torn
    // down.
    target.meLinearLayoutCompat = null;
    target.ivHead = null;
    target.rlFavorite = null;
    target.rlSubscription = null;
    target.rlBusiness = null;
    target.rlReservation = null;
    target.rlFeedback = null;
    target.rlOrderInquiry = null;
    target.license = null;
    target.systemSettings = null;
    target.tvToolbarTitle = null;
    target.tvToolbarRight = null;
    target.tvName = null;
    target.tvPhone = null;

    // Removing each listener drops the anonymous classes that capture target, so the views no
    // longer refer to the fragment.
    meLinearLayoutCompatView.setOnClickListener(null);
    meLinearLayoutCompatView = null;
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    rlFavoriteView.setOnClickListener(null);
    rlFavoriteView = null;
    rlSubscriptionView.setOnClickListener(null);
    rlSubscriptionView = null;
    rlBusinessView.setOnClickListener(null);
    rlBusinessView = null;
    rlReservationView.setOnClickListener(null);
    rlReservationView = null;
    rlFeedbackView.setOnClickListener(null);
    rlFeedbackView = null;
    rlOrderInquiryView.setOnClickListener(null);
    rlOrderInquiryView = null;
    rlLicenseView.setOnClickListener(null);
    rlLicenseView = null;
    rlSystemSettingsView.setOnClickListener(null);
    rlSystemSettingsView = null;
    tvToolbarRightView.setOnClickListener(null);
    tvToolbarRightView = null;
    rlUserInfoView.setOnClickListener(null);
    rlUserInfoView = null;
  }
}
