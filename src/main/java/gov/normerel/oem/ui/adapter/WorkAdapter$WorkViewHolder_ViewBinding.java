/*
 * Connects a WorkAdapter.WorkViewHolder to the views of its row. The constructor looks up five
 * text views by id and stores them in the holder's fields. It gives three of them debounced click
 * listeners that forward to the holder's click methods. unbind reverses this, dropping the view
 * references and listeners so the row views no longer point back at the holder.
 */
package gov.normerel.oem.ui.adapter;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gov.normerel.oem.R;

public class WorkAdapter$WorkViewHolder_ViewBinding implements Unbinder {
  private WorkAdapter.WorkViewHolder target;

  /**
   * Keeps the clicked view so unbind can remove its listener; the next two View fields do the same
   * for their own views.
   */
  private View view2131231212;

  private View view2131231241;

  private View view2131231228;

  @UiThread
  public WorkAdapter$WorkViewHolder_ViewBinding(final WorkAdapter.WorkViewHolder target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent under source or the view is not a
    // TextView, and the quoted text names the field in the error.
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvOrgName = Utils.findRequiredViewAsType(source, R.id.tv_org_name, "field 'tvOrgName'", TextView.class);
    // The view is looked up once and then cast, because it is both stored in a field and given a
    // click listener.
    view = Utils.findRequiredView(source, R.id.tv_guide, "field 'tvGuide' and method 'onTvGuideClicked'");
    target.tvGuide = Utils.castView(view, R.id.tv_guide, "field 'tvGuide'", TextView.class);
    view2131231212 = view;
    // The anonymous listener uses the final target parameter, not the field, so it keeps calling
    // the holder until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvGuideClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reservation, "field 'tvReservation' and method 'onTvReservationClicked'");
    target.tvReservation = Utils.castView(view, R.id.tv_reservation, "field 'tvReservation'", TextView.class);
    view2131231241 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvReservationClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_online, "field 'tvOnline' and method 'onTvOnlineClicked'");
    target.tvOnline = Utils.castView(view, R.id.tv_online, "field 'tvOnline'", TextView.class);
    view2131231228 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvOnlineClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkAdapter.WorkViewHolder target = this.target;
    // target is cleared before anything else, so a second unbind call fails at this check instead
    // of touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvName = null;
    target.tvOrgName = null;
    target.tvGuide = null;
    target.tvReservation = null;
    target.tvOnline = null;

    view2131231212.setOnClickListener(null);
    view2131231212 = null;
    view2131231241.setOnClickListener(null);
    view2131231241 = null;
    view2131231228.setOnClickListener(null);
    view2131231228 = null;
  }
}
