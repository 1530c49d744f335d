/*
 * Binds PersonalWorkFragment's views and clicks. The constructor looks up the list and the two
 * labels in the inflated source view, stores them in the fragment's fields, and attaches click
 * listeners that call onTvDepartmentClicked and onTvThemeClicked. unbind reverses this and may run
 * only once. The label views are also kept in this object's own fields, so their listeners can
 * still be removed after the fragment's references are cleared.
 */
package gov.normerel.oem.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gov.normerel.oem.R;

public class PersonalWorkFragment_ViewBinding implements Unbinder {
  private PersonalWorkFragment target;

  private View view7f0801e5;

  private View view7f080219;

  @UiThread
  public PersonalWorkFragment_ViewBinding(final PersonalWorkFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails if the id is absent from the layout, and the failure message names
    // the field it was meant for.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_department, "field 'tvDepartment' and method 'onTvDepartmentClicked'");
    target.tvDepartment = Utils.castView(view, R.id.tv_department, "field 'tvDepartment'", TextView.class);
    view7f0801e5 = view;
    // The debouncing listener ignores rapid repeat taps, so a quick double tap does not open the
    // page twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvDepartmentClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_theme, "field 'tvTheme' and method 'onTvThemeClicked'");
    target.tvTheme = Utils.castView(view, R.id.tv_theme, "field 'tvTheme'", TextView.class);
    view7f080219 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvThemeClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalWorkFragment target = this.target;
    // target is set to null on the first unbind, so a second call throws instead of clearing the
    // bindings again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvDepartment = null;
    target.tvTheme = null;

    // Listeners are removed through the stored views because the fragment's fields were already
    // set to null just above.
    view7f0801e5.setOnClickListener(null);
    view7f0801e5 = null;
    view7f080219.setOnClickListener(null);
    view7f080219 = null;
  }
}
