/*
 * Connects LegalPersonRegisterActivity's view fields and click handlers to the views in its
 * layout, and undoes all of it in unbind. Each lookup is a required one, so a view missing from
 * the layout or of the wrong type fails during construction, not later at use. The three clickable
 * views are also kept in this object's own fields, because unbind must remove their listeners
 * after the activity's fields have been cleared. Construction happens once per activity view
 * hierarchy, and unbind may be called only once.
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

public class LegalPersonRegisterActivity_ViewBinding implements Unbinder{

    /**
     * Set to null by unbind; a null here is how a second unbind call is detected.
     */
    private LegalPersonRegisterActivity target;

    /**
     * Held separately from the activity's fields so their listeners can still be removed after
     * those fields are nulled.
     */
    private View selectCorporateTypeView;
    private View sendCodeView;
    private View conformView;

    @UiThread
    public LegalPersonRegisterActivity_ViewBinding(LegalPersonRegisterActivity target) {
        // Uses the window's decor view as the root, so every ID below is searched across the whole
        // activity layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public LegalPersonRegisterActivity_ViewBinding(final LegalPersonRegisterActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails immediately if the ID is absent or the view is not an
        // EditText; the quoted text names the field in that failure message.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etConformPassword = Utils.findRequiredViewAsType(source, R.id.et_conform_password, "field 'etConformPassword'", EditText.class);
        // Clickable views are found once as plain Views, so the same instance can be cast into the
        // activity's field, stored here and given a listener.
        view = Utils.findRequiredView(source, R.id.tv_select_corporate_type, "field 'tvSelectCorporateType' and method 'onTvSelectCorporateTypeClicked'");
        target.tvSelectCorporateType = Utils.castView(view, R.id.tv_select_corporate_type, "field 'tvSelectCorporateType'", TextView.class);
        selectCorporateTypeView = view;
        // DebouncingOnClickListener filters rapid repeated taps before forwarding to the
        // activity's handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSelectCorporateTypeClicked();
            }
        });
        target.etOrganizationName = Utils.findRequiredViewAsType(source, R.id.et_organization_name, "field 'etOrganizationName'", EditText.class);
        target.etSocialCreditCode = Utils.findRequiredViewAsType(source, R.id.et_social_credit_code, "field 'etSocialCreditCode'", EditText.class);
        target.etOrganizationAddress = Utils.findRequiredViewAsType(source, R.id.et_organization_address, "field 'etOrganizationAddress'", EditText.class);
        target.etLegalPersonName = Utils.findRequiredViewAsType(source, R.id.et_legal_person_name, "field 'etLegalPersonName'", EditText.class);
        target.etLegalPersonId = Utils.findRequiredViewAsType(source, R.id.et_legal_person_id, "field 'etLegalPersonId'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        // The send-code handler disables and re-enables this same view during its countdown, so
        // the field and the listener refer to one object.
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onTvSendCodeClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        sendCodeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSendCodeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_conform, "field 'tvConform' and method 'onTvConformClicked'");
        target.tvConform = Utils.castView(view, R.id.tv_conform, "field 'tvConform'", TextView.class);
        conformView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvConformClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {

        // Calling unbind a second time throws, because target was already set to null by the first
        // call.
        LegalPersonRegisterActivity activity = this.target;
        if (activity == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // After this, the activity's view fields are null, which is why the countdown's onNext
        // checks tvSendCode before using it.
        activity.etName = null;
        activity.etPassword = null;
        activity.etConformPassword = null;
        activity.tvSelectCorporateType = null;
        activity.etOrganizationName = null;
        activity.etSocialCreditCode = null;
        activity.etOrganizationAddress = null;
        activity.etLegalPersonName = null;
        activity.etLegalPersonId = null;
        activity.etPhone = null;
        activity.etCode = null;
        activity.tvSendCode = null;
        activity.tvConform = null;

        // Removing the listeners drops the anonymous listeners' hold on the activity, so the views
        // no longer reach it.
        selectCorporateTypeView.setOnClickListener(null);
        this.selectCorporateTypeView = null;
        sendCodeView.setOnClickListener(null);
        this.sendCodeView = null;
        conformView.setOnClickListener(null);
        this.conformView = null;
    }
}
