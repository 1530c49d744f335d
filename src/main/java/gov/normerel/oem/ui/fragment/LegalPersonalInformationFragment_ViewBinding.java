/*
 * Binds thirteen views of the information layout to the fragment's fields and attaches two click
 * listeners that both call onViewClicked. One listener is on tv_save; the other is on rl_head,
 * which has no field. unbind nulls every field, removes both listeners, and throws if called
 * again.
 */
package gov.normerel.oem.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gov.normerel.oem.R;
import gov.normerel.oem.wiget.CircleImageView;

public class LegalPersonalInformationFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It becomes null in unbind, which marks the binding as
   * cleared.
   */
  private LegalPersonalInformationFragment target;

  /**
   * view7f08020b holds the tv_save view and view7f080159 holds the rl_head view, so unbind can
   * detach their listeners.
   */
  private View view7f08020b;
  private View view7f080159;

  @UiThread
  public LegalPersonalInformationFragment_ViewBinding(final LegalPersonalInformationFragment target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws when the id is absent from source or the view has the wrong type, naming
    // the field in the message. All of these ids must therefore exist in the layout.
    target.ivHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'ivHead'", ImageView.class);
    target.civHead = Utils.findRequiredViewAsType(source, R.id.civ_head, "field 'civHead'", CircleImageView.class);
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvLegalPersonName = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_name, "field 'tvLegalPersonName'", TextView.class);
    target.tvBusinessRegistrationNumber = Utils.findRequiredViewAsType(source, R.id.tv_business_registration_number, "field 'tvBusinessRegistrationNumber'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvUniformCode = Utils.findRequiredViewAsType(source, R.id.tv_uniform_code, "field 'tvUniformCode'", TextView.class);
    target.tvStartingTimeOfValidity = Utils.findRequiredViewAsType(source, R.id.tv_starting_time_of_validity, "field 'tvStartingTimeOfValidity'", TextView.class);
    target.tvOperatingService = Utils.findRequiredViewAsType(source, R.id.tv_operating_service, "field 'tvOperatingService'", TextView.class);
    target.tvCorporateAccount = Utils.findRequiredViewAsType(source, R.id.tv_corporate_account, "field 'tvCorporateAccount'", TextView.class);
    target.ivLegalPersonPassword = Utils.findRequiredViewAsType(source, R.id.iv_legal_person_password, "field 'ivLegalPersonPassword'", ImageView.class);
    target.tvLegalPersonPassword = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_password, "field 'tvLegalPersonPassword'", TextView.class);
    // tv_save needs both a field and a listener, so it is found once as a plain View, cast for the
    // field, and the same view gets the listener.
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view7f08020b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is passed through so onViewClicked can switch on its id.
        target.onViewClicked(p0);
      }
    });
    // rl_head is looked up only for its listener, so its description names only the method.
    view = Utils.findRequiredView(source, R.id.rl_head, "method 'onViewClicked'");
    view7f080159 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @CallSuper
  @Override
  public void unbind() {
    LegalPersonalInformationFragment target = this.target;
    // A second call finds target already null and throws, instead of touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the fragment's references to views of the destroyed layout.
    target.ivHead = null;
    target.civHead = null;
    target.tvCompanyName = null;
    target.tvLegalPersonName = null;
    target.tvBusinessRegistrationNumber = null;
    target.tvAddress = null;
    target.tvUniformCode = null;
    target.tvStartingTimeOfValidity = null;
    target.tvOperatingService = null;
    target.tvCorporateAccount = null;
    target.ivLegalPersonPassword = null;
    target.tvLegalPersonPassword = null;
    target.tvSave = null;

    // Removing the listeners stops the views from reaching the fragment through these callbacks.
    view7f08020b.setOnClickListener(null);
    view7f08020b = null;
    view7f080159.setOnClickListener(null);
    view7f080159 = null;
  }
}
