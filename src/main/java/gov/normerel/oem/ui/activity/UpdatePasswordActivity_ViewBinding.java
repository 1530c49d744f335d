/*
 * Binds the three password fields and the confirm button of UpdatePasswordActivity from a root
 * view and sends confirm clicks to onTvConformViewClicked. The button is kept in view2131231202 so
 * that unbind can remove its listener. unbind clears the target first, so a second call throws.
 */
package gov.normerel.oem.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gov.normerel.oem.R;

public class UpdatePasswordActivity_ViewBinding implements Unbinder {
  private UpdatePasswordActivity target;

  private View view2131231202;

  @UiThread
  public UpdatePasswordActivity_ViewBinding(UpdatePasswordActivity target) {
    // Uses the window's decor view as the root for all lookups.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public UpdatePasswordActivity_ViewBinding(final UpdatePasswordActivity target, View source) {
    this.target = target;

    View view;
    target.etOldPassword = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'etOldPassword'", EditText.class);
    target.etNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'etNewPassword'", EditText.class);
    target.etConformPassword = Utils.findRequiredViewAsType(source, R.id.et_conform_password, "field 'etConformPassword'", EditText.class);
    // The confirm button is looked up once and used for both the field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_conform, "field 'tvConform' and method 'onTvConformViewClicked'");
    target.tvConform = Utils.castView(view, R.id.tv_conform, "field 'tvConform'", TextView.class);
    view2131231202 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The clicked view is not passed on, because the handler takes no argument.
        target.onTvConformViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdatePasswordActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Field references are nulled so the binding no longer holds views of the finished activity.
    target.etOldPassword = null;
    target.etNewPassword = null;
    target.etConformPassword = null;
    target.tvConform = null;

    view2131231202.setOnClickListener(null);
    view2131231202 = null;
  }
}
