/*
 * Binds PersonalLoginFragment's account and password fields and its three text buttons inside the
 * fragment's root view, and undoes this in unbind. Each button is kept in its own field only so
 * that unbind can remove its listener. The fragment's fields are set to null, so it holds no views
 * once its view is gone.
 */
package gov.normerel.oem.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gov.normerel.oem.R;

public class PersonalLoginFragment_ViewBinding implements Unbinder {
  private PersonalLoginFragment target;

  private View tvLoginView;

  private View tvRegisterView;

  private View tvForgetPasswordView;

  @UiThread
  public PersonalLoginFragment_ViewBinding(final PersonalLoginFragment target, View source) {
    // source is the fragment's root view; unlike the activity bindings, there is no form that
    // takes a window.
    this.target = target;

    View view;
    // Missing ids or wrong view types throw here, so the layout and the fragment must change
    // together.
    target.etUser = Utils.findRequiredViewAsType(source, R.id.et_user, "field 'etUser'", EditText.class);
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onTvLoginClicked'");
    tvLoginView = view;
    // Debounced, so a quick second tap is ignored and one tap sends one login.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvLoginClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onTvRegisterClicked'");
    tvRegisterView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvRegisterClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onTvForgetPasswordClicked'");
    tvForgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvForgetPasswordClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PersonalLoginFragment target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etUser = null;
    target.etPassword = null;

    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvRegisterView.setOnClickListener(null);
    tvRegisterView = null;
    tvForgetPasswordView.setOnClickListener(null);
    tvForgetPasswordView = null;
  }
}
