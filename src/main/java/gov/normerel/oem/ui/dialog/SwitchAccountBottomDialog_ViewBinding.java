/*
 * Connects a SwitchAccountBottomDialog to its layout. Five TextViews are looked up and stored in
 * the dialog's fields. The two account rows and the cancel label get debounced click listeners
 * that call the matching dialog methods. unbind nulls the fields, removes the three listeners and
 * clears target so the binding cannot be used again.
 */
package gov.normerel.oem.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gov.normerel.oem.R;

public class SwitchAccountBottomDialog_ViewBinding implements Unbinder {
  private SwitchAccountBottomDialog target;

  /**
   * Each of the three View fields keeps one clickable view so unbind can take its listener off.
   */
  private View view2131231233;

  private View view2131231218;

  private View view2131231197;

  @UiThread
  public SwitchAccountBottomDialog_ViewBinding(final SwitchAccountBottomDialog target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is not found under source; the quoted text names both the
    // field and the method, so the error says what the lookup was for.
    view = Utils.findRequiredView(source, R.id.tv_personnel, "field 'tvPersonnel' and method 'onTvPersonnelClicked'");
    target.tvPersonnel = Utils.castView(view, R.id.tv_personnel, "field 'tvPersonnel'", TextView.class);
    view2131231233 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvPersonnelClicked();
      }
    });
    // The two status labels get no listener; the dialog only changes their visibility.
    target.tvPersonnelStatus = Utils.findRequiredViewAsType(source, R.id.tv_personnel_status, "field 'tvPersonnelStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_legal_person, "field 'tvLegalPerson' and method 'onTvLegalPersonClicked'");
    target.tvLegalPerson = Utils.castView(view, R.id.tv_legal_person, "field 'tvLegalPerson'", TextView.class);
    view2131231218 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLegalPersonClicked();
      }
    });
    target.tvLegalPersonStatus = Utils.findRequiredViewAsType(source, R.id.tv_legal_person_status, "field 'tvLegalPersonStatus'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'tvCancel' and method 'onCancelClicked'");
    target.tvCancel = Utils.castView(view, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    view2131231197 = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next
    // main-thread pass, so a quick double tap calls onCancelClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onCancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SwitchAccountBottomDialog target = this.target;
    // A second unbind fails here, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPersonnel = null;
    target.tvPersonnelStatus = null;
    target.tvLegalPerson = null;
    target.tvLegalPersonStatus = null;
    target.tvCancel = null;

    view2131231233.setOnClickListener(null);
    view2131231233 = null;
    view2131231218.setOnClickListener(null);
    view2131231218 = null;
    view2131231197.setOnClickListener(null);
    view2131231197 = null;
  }
}
