/*
 * Connects LegalPersonActivity to its layout. The constructor looks up all eleven annotated views
 * by id, stores them in the activity's fields and wires three of them (head image, update
 * password, save) to their click methods. unbind clears those fields and detaches the three
 * listeners. Each clickable view is also kept in a field of this object, so its listener can still
 * be removed after the activity's own references are gone.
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

public class LegalPersonActivity_ViewBinding implements Unbinder {
  private LegalPersonActivity target;

  private View view2131230944;

  private View view2131231264;

  private View view2131231243;

  @UiThread
  public LegalPersonActivity_ViewBinding(LegalPersonActivity target) {
    // Searches from the window's decor view, so the content view must already be set when the
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LegalPersonActivity_ViewBinding(final LegalPersonActivity target, View source) {
    this.target = target;

    View view;
    // The head view is looked up once and then cast, so the same View instance serves as both the
    // field value and the click target.
    view = Utils.findRequiredView(source, R.id.iv_head, "field 'ivHead' and method 'onIvHeadClicked'");
    target.ivHead = Utils.castView(view, R.id.iv_head, "field 'ivHead'", ImageView.class);
    view2131230944 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, which stops a double tap from opening two screens.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onIvHeadClicked();
      }
    });
    // Every lookup is required: if the layout lacks one of these ids, or holds a view of another
    // type there, binding fails at once with an error naming the field.
    target.tvCompanyName = Utils.findRequiredViewAsType(source, R.id.tv_company_name, "field 'tvCompanyName'", TextView.class);
    target.tvRealName = Utils.findRequiredViewAsType(source, R.id.tv_real_name, "field 'tvRealName'", TextView.class);
    target.tvBusinessLicense = Utils.findRequiredViewAsType(source, R.id.tv_business_license, "field 'tvBusinessLicense'", TextView.class);
    target.tvAdress = Utils.findRequiredViewAsType(source, R.id.tv_adress, "field 'tvAdress'", TextView.class);
    target.tvUnifiedIdentifyCreditCode = Utils.findRequiredViewAsType(source, R.id.tv_unified_identify_credit_code, "field 'tvUnifiedIdentifyCreditCode'", TextView.class);
    target.tvValidityDate = Utils.findRequiredViewAsType(source, R.id.tv_validity_date, "field 'tvValidityDate'", TextView.class);
    target.tvBusinessScope = Utils.findRequiredViewAsType(source, R.id.tv_business_scope, "field 'tvBusinessScope'", TextView.class);
    target.tvUesrName = Utils.findRequiredViewAsType(source, R.id.tv_uesr_name, "field 'tvUesrName'", TextView.class);
    // Same pattern as the head view: one lookup gives both the field and the click target for
    // onTvUpdatePasswordClicked.
    view = Utils.findRequiredView(source, R.id.tv_update_password, "field 'tvUpdatePassword' and method 'onTvUpdatePasswordClicked'");
    target.tvUpdatePassword = Utils.castView(view, R.id.tv_update_password, "field 'tvUpdatePassword'", TextView.class);
    view2131231264 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvUpdatePasswordClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onTvSaveClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131231243 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onTvSaveClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    LegalPersonActivity target = this.target;
    // target is cleared before anything else, so calling unbind twice throws instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After these lines the activity's view fields are null, so any callback that still runs
    // later, such as a pending load result, would find no views to write to.
    target.ivHead = null;
    target.tvCompanyName = null;
    target.tvRealName = null;
    target.tvBusinessLicense = null;
    target.tvAdress = null;
    target.tvUnifiedIdentifyCreditCode = null;
    target.tvValidityDate = null;
    target.tvBusinessScope = null;
    target.tvUesrName = null;
    target.tvUpdatePassword = null;
    target.tvSave = null;

    // The stored views are used here because the activity fields were just nulled. Detaching the
    // listeners drops their references back to the activity.
    view2131230944.setOnClickListener(null);
    view2131230944 = null;
    view2131231264.setOnClickListener(null);
    view2131231264 = null;
    view2131231243.setOnClickListener(null);
    view2131231243 = null;
  }
}
