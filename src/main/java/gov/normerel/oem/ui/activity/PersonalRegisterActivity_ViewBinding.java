/*
 * Connects PersonalRegisterActivity's annotated view fields to views found under a source view,
 * and routes taps on five of them to the activity's click handlers. The one-argument constructor
 * uses the activity window's decor view as the source. unbind reverses every step: it nulls each
 * field, detaches the five listeners and clears the target. A second unbind throws.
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

public class PersonalRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Held so unbind can clear the activity's fields; a null value marks the bindings as already
     * cleared.
     */
    private PersonalRegisterActivity target;

    /**
     * These keep the five clickable views apart from the target's fields, so unbind can still
     * detach their listeners after those fields are nulled.
     */
    private View view2131231245;
    private View view2131231246;
    private View view2131231247;
    private View view2131231248;
    private View view2131231202;

    @UiThread
    public PersonalRegisterActivity_ViewBinding(PersonalRegisterActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PersonalRegisterActivity_ViewBinding(final PersonalRegisterActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup fails with the given field description if the view is missing or has the
        // wrong type, so a layout change surfaces at bind time, not later at first use.
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
        target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'etPassword'", EditText.class);
        target.etConformPassword = Utils.findRequiredViewAsType(source, R.id.et_conform_password, "field 'etConformPassword'", EditText.class);
        target.etIdName = Utils.findRequiredViewAsType(source, R.id.et_id_name, "field 'etIdName'", EditText.class);
        target.etIdNum = Utils.findRequiredViewAsType(source, R.id.et_id_num, "field 'etIdNum'", EditText.class);
        // The view is looked up once and used twice: cast to TextView for the field, and kept
        // untyped here so its click listener can be removed in unbind.
        view = Utils.findRequiredView(source, R.id.tv_select_id_effective_start_date, "field 'tvSelectIdEffectiveStartDate' and method 'onTvSelectIdEffectiveStartDateClicked'");
        target.tvSelectIdEffectiveStartDate = Utils.castView(view, R.id.tv_select_id_effective_start_date, "field 'tvSelectIdEffectiveStartDate'", TextView.class);
        view2131231245 = view;
        // DebouncingOnClickListener drops rapid repeat taps; accepted taps call the matching
        // annotated method on the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSelectIdEffectiveStartDateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_id_validity_period, "field 'tvSelectIdValidityPeriod' and method 'onTvSelectIdValidityPeriodClicked'");
        target.tvSelectIdValidityPeriod = Utils.castView(view, R.id.tv_select_id_validity_period, "field 'tvSelectIdValidityPeriod'", TextView.class);
        view2131231246 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSelectIdValidityPeriodClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_select_outside, "field 'tvSelectOutside' and method 'onTvSelectOutsideClicked'");
        target.tvSelectOutside = Utils.castView(view, R.id.tv_select_outside, "field 'tvSelectOutside'", TextView.class);
        view2131231247 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSelectOutsideClicked();
            }
        });
        target.etAddress = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'etAddress'", EditText.class);
        target.etEmail = Utils.findRequiredViewAsType(source, R.id.et_email, "field 'etEmail'", EditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'etPhone'", EditText.class);
        target.etCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'etCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_send_code, "field 'tvSendCode' and method 'onTvSendCodeClicked'");
        target.tvSendCode = Utils.castView(view, R.id.tv_send_code, "field 'tvSendCode'", TextView.class);
        view2131231248 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTvSendCodeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_conform, "field 'tvConform' and method 'onTvConformClicked'");
        target.tvConform = Utils.castView(view, R.id.tv_conform, "field 'tvConform'", TextView.class);
        view2131231202 = view;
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
        PersonalRegisterActivity target = this.target;
        // Clearing target first makes any later unbind call fail here, so cleanup never runs
        // twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every field the constructor assigned is nulled so the activity keeps no references to
        // views after unbinding.
        target.etName = null;
        target.etPassword = null;
        target.etConformPassword = null;
        target.etIdName = null;
        target.etIdNum = null;
        target.tvSelectIdEffectiveStartDate = null;
        target.tvSelectIdValidityPeriod = null;
        target.tvSelectOutside = null;
        target.etAddress = null;
        target.etEmail = null;
        target.etPhone = null;
        target.etCode = null;
        target.tvSendCode = null;
        target.tvConform = null;

        // Listeners are removed from the held views so the views no longer refer back to the
        // activity through the anonymous listeners.
        view2131231245.setOnClickListener(null);
        view2131231245 = null;
        view2131231246.setOnClickListener(null);
        view2131231246 = null;
        view2131231247.setOnClickListener(null);
        view2131231247 = null;
        view2131231248.setOnClickListener(null);
        view2131231248 = null;
        view2131231202.setOnClickListener(null);
        view2131231202 = null;
    }
}
