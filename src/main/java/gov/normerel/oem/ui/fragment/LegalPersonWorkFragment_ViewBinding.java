/*
 * Connects LegalPersonWorkFragment's annotated fields and click handlers to views in its layout,
 * and later undoes that. The constructor looks up each view in source, assigns the fragment
 * fields, and installs debouncing listeners that call onTvDepartmentClicked and onTvThemeClicked.
 * unbind clears those fields and listeners and may succeed only once per binding.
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

public class LegalPersonWorkFragment_ViewBinding implements Unbinder {
    private LegalPersonWorkFragment target;

    /**
     * The clickable views are kept so unbind can remove their listeners after the fragment fields
     * are nulled.
     */
    private View tvDepartmentView;
    private View tvThemeView;

    @UiThread
    public LegalPersonWorkFragment_ViewBinding(final LegalPersonWorkFragment target, View source) {
        this.target = target;

        // The lookup throws if the id is missing or the view has another type. The description
        // string names the field in that error.
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerView.class);
        View view;
        // tv_department needs both a field and a listener, so it is found once as a View, then
        // cast, and the same view gets the listener.
        view = Utils.findRequiredView(source, R.id.tv_department, "field 'tvDepartment' and method 'onTvDepartmentClicked'");
        target.tvDepartment = Utils.castView(view, R.id.tv_department, "field 'tvDepartment'", TextView.class);
        tvDepartmentView = view;
        // The debouncing listener ignores a click that quickly follows another, so a double tap
        // opens one page.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvDepartmentClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_theme, "field 'tvTheme' and method 'onTvThemeClicked'");
        target.tvTheme = Utils.castView(view, R.id.tv_theme, "field 'tvTheme'", TextView.class);
        tvThemeView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onTvThemeClicked();
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        LegalPersonWorkFragment target = this.target;
        // Nulling target first makes a second unbind throw instead of touching views that were
        // already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerView = null;
        target.tvDepartment = null;
        target.tvTheme = null;

        tvDepartmentView.setOnClickListener(null);
        tvDepartmentView = null;
        tvThemeView.setOnClickListener(null);
        tvThemeView = null;
    }
}
