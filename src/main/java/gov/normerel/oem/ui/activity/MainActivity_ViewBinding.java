/*
 * Binds MainActivity's five tab fields to the views with matching ids under a root view, and
 * unbind sets them back to null.
 */
package gov.normerel.oem.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsatra.lib_badge.view.BadgeLayout;

import gov.normerel.oem.R;

public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is absent or the view is not a BadgeLayout, and
    // names the field in the message.
    target.homeTab = Utils.findRequiredViewAsType(source, R.id.tab_home, "field 'homeTab'", BadgeLayout.class);
    target.workTab = Utils.findRequiredViewAsType(source, R.id.tab_message, "field 'workTab'", BadgeLayout.class);
    target.lifeTab = Utils.findRequiredViewAsType(source, R.id.tab_mood, "field 'lifeTab'", BadgeLayout.class);
    target.newsTab = Utils.findRequiredViewAsType(source, R.id.tab_collect, "field 'newsTab'", BadgeLayout.class);
    target.meTab = Utils.findRequiredViewAsType(source, R.id.tab_me, "field 'meTab'", BadgeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Clearing target on the first unbind makes a second unbind throw.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeTab = null;
    target.workTab = null;
    target.lifeTab = null;
    target.newsTab = null;
    target.meTab = null;
  }
}
