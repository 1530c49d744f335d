/*
 * Finds WorkSearchActivity's keyword field and result list in the layout and hooks the search
 * button to onTvSearchClicked. unbind clears all of these, so the activity keeps no views
 * afterwards.
 */
package gov.normerel.oem.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gov.normerel.oem.R;

public class WorkSearchActivity_ViewBinding implements Unbinder {
  private WorkSearchActivity target;

  private View tvSearchView;

  @UiThread
  public WorkSearchActivity_ViewBinding(WorkSearchActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WorkSearchActivity_ViewBinding(final WorkSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etKeyword = Utils.findRequiredViewAsType(source, R.id.et_keyword, "field 'etKeyword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_search, "method 'onTvSearchClicked'");
    // The button is kept in tvSearchView only so that unbind can remove its listener again.
    tvSearchView = view;
    // DebouncingOnClickListener lets one click through and ignores taps that arrive before it is
    // re-armed on the main thread, so a double tap starts one search, not two.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSearchClicked();
      }
    });
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WorkSearchActivity target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etKeyword = null;
    target.recyclerView = null;

    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
