/*
 * Connects PersonalRegisterFragment to its layout. The constructor looks up each view by id,
 * assigns it to the matching fragment field, and attaches debounced click listeners that call the
 * fragment's handlers. It keeps the five clickable views so their listeners can be detached later.
 * unbind clears the fragment's fields and those listeners and may run only once; a second call
 * throws IllegalStateException.
 */
package gov.normerel.oem.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gov.normerel.oem.R;

public class PersonalRegisterFragment_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and nulled by unbind, which uses the null to detect a repeated call.
   */
  private PersonalRegisterFragment target;

  /**
   * Held only so unbind can remove the listeners attached in the constructor.
   */
  private View tvSelectIdEffectiveStartDateView;
  private View tvSelectIdValidityPeriodView;
  private View tvSelectOutsideView;
  private View tvSendCodeView;
  private View tvConformView;

  /**
   * Each field is assigned before its listener is set, so a handler never runs against an
   * unassigned view. Clicks pass through DebouncingOnClickListener, which ignores a click that
   * follows another too closely.
   */
  @UiThread
  public PersonalRegisterFragment_ViewBinding(PersonalRegisterFragment target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    target.etConformPassword = Utils.findRequiredViewAsType(source, R.id.et_conform_password, "field 'etConformPassword'", EditText.class);
    target.etIdName = Utils.findRequiredViewAsType(source, R.id.et_id_name, "field 'etIdName'", EditText.class);
    target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIdNum'", EditText.class);
    // Fetched as a plain View first, so the same reference serves both the cast field and the
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_select_id_effective_start_date, "field 'tvSelectIdEffectiveStartDate' and method 'onTvSelectIdEffectiveStartDateClicked'");
    target.tvSelectIdEffectiveStartDate = Utils.castView(view, R.id.tv_select_id_effective_start_date, "field 'tvSelectIdEffectiveStartDate'", TextView.class);
    tvSelectIdEffectiveStartDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSelectIdEffectiveStartDateClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_id_validity_period, "field 'tvSelectIdValidityPeriod' and method 'onTvSelectIdValidityPeriodClicked'");
    target.tvSelectIdValidityPeriod = Utils.castView(view, R.id.tv_select_id_validity_period, "field 'tvSelectIdValidityPeriod'", TextView.class);
    tvSelectIdValidityPeriodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSelectIdValidityPeriodClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_outside, "field 'tvSelectOutside' and method 'onTvSelectOutsideClicked'");
    target.tvSelectOutside = Utils.castView(view, R.id.tv_select_outside, "field 'tvSelectOutside'", TextView.class);
    tvSelectOutsideView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSelectOutsideClicked();
      }
    });
    target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
    target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
    target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onTvSendCodeClicked'");
    target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
    tvSendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSendCodeClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_conform, "field 'tvConform' and method 'onTvConformClicked'");
    target.tvConform = Utils.castView(view, R.id.tv_conform, "field 'tvConform'", TextView.class);
    tvConformView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvConformClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalRegisterFragment target = this.target;
    // Nulling target right after this check makes any later call fail here rather than touch
    // cleared state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these are cleared, the fragment's null checks on tvSendCode keep late Rx callbacks
    // from touching a view.
    target.etName = null;
    target.etPassword = null;
    target.etConformPassword = null;
    target.etIdName = null;
    target.etIdNum = null;
    target.tvSelectIdEffectiveStartDate = null;
    target.tvSelectIdValidityPeriod = null;
    target.tvSelectOutside = null;
    target.etAddress = null;
    target.etEmail = null;
    target.etPhone = null;
    target.etCode = null;
    target.tvSendCode = null;
    target.tvConform = null;

    // Removing the listeners drops their references to the fragment.
    tvSelectIdEffectiveStartDateView.setOnClickListener(null);
    tvSelectIdEffectiveStartDateView = null;
    tvSelectIdValidityPeriodView.setOnClickListener(null);
    tvSelectIdValidityPeriodView = null;
    tvSelectOutsideView.setOnClickListener(null);
    tvSelectOutsideView = null;
    tvSendCodeView.setOnClickListener(null);
    tvSendCodeView = null;
    tvConformView.setOnClickListener(null);
    tvConformView = null;
  }
}
