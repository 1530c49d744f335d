/*
 * Binds PersonalActivity's views by id under a root view and wires three of them to its click
 * methods; unbind reverses both. All twelve fields are assigned in the constructor. The three
 * clickable views are also kept here so unbind can detach their listeners.
 */
package gov.normerel.oem.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gov.normerel.oem.R;

public class PersonalActivity_ViewBinding implements Unbinder {
  private PersonalActivity target;

  /**
   * Kept only so unbind can remove the listener set on this view.
   */
  private View ivHeadView;

  private View tvUpdatePasswordView;

  private View tvRegisterLegalPersonView;

  @UiThread
  public PersonalActivity_ViewBinding(PersonalActivity target) {
    // The decor view serves as the root, so the content view must be set before this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PersonalActivity_ViewBinding(final PersonalActivity target, View source) {
    this.target = target;

    View view;
    // Clickable views are found and then cast in two steps, because the plain View is needed for
    // setOnClickListener and the typed one for the field. A missing id or a wrong type throws.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onIvHeadClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    ivHeadView = view;
    // The listener captures target, which is why unbind must remove it. DebouncingOnClickListener
    // drops clicks that arrive before its pending re-enable runs, so a fast double tap calls the
    // method once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvHeadClicked();
      }
    });
    // Views that are not clickable use findRequiredViewAsType, which finds and casts in one step.
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.tvCellphone = Utils.findRequiredViewAsType(source, R.id.tv_cellphone, "field 'tvCellphone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_update_password, "field 'tvUpdatePassword' and method 'onTvUpdatePasswordClicked'");
    target.tvUpdatePassword = Utils.castView(view, R.id.tv_update_password, "field 'tvUpdatePassword'", TextView.class);
    tvUpdatePasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvUpdatePasswordClicked();
      }
    });
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvIdCard = Utils.findRequiredViewAsType(source, R.id.tv_id_card, "field 'tvIdCard'", TextView.class);
    target.tvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period, "field 'tvValidityPeriod'", TextView.class);
    target.tvValidityDate = Utils.findRequiredViewAsType(source, R.id.tv_validity_date, "field 'tvValidityDate'", TextView.class);
    target.tvOutsideFlag = Utils.findRequiredViewAsType(source, R.id.tv_outside_flag, "field 'tvOutsideFlag'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.tvEmail = Utils.findRequiredViewAsType(source, R.id.tv_email, "field 'tvEmail'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_register_legal_person, "field 'tvRegisterLegalPerson' and method 'onTvRegisterLegalPersonClicked'");
    target.tvRegisterLegalPerson = Utils.castView(view, R.id.tv_register_legal_person, "field 'tvRegisterLegalPerson'", TextView.class);
    tvRegisterLegalPersonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRegisterLegalPersonClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalActivity target = this.target;
    // Clearing target first makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivHead = null;
    target.tvUserName = null;
    target.tvCellphone = null;
    target.tvUpdatePassword = null;
    target.tvRealName = null;
    target.tvIdCard = null;
    target.tvValidityPeriod = null;
    target.tvValidityDate = null;
    target.tvOutsideFlag = null;
    target.tvAddress = null;
    target.tvEmail = null;
    target.tvRegisterLegalPerson = null;

    // Removing the listeners drops their captured references to the activity, so the views no
    // longer keep it reachable through them.
    ivHeadView.setOnClickListener(null);
    ivHeadView = null;
    tvUpdatePasswordView.setOnClickListener(null);
    tvUpdatePasswordView = null;
    tvRegisterLegalPersonView.setOnClickListener(null);
    tvRegisterLegalPersonView = null;
  }
}
