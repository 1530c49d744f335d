/*
 * Bottom sheet for switching between a natural-person account and a legal-person account. The
 * "personal" argument decides which of the two rows shows its status label. Tapping a row closes
 * the sheet and starts LoginActivity with 0 or 1 under the "personnel" extra; cancel only closes
 * it. Views are bound in onViewCreated and released in onDestroyView, so the handlers only fire
 * between those two calls.
 */
package gov.normerel.oem.ui.dialog;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import gov.normerel.oem.R;
import gov.normerel.oem.ui.activity.LoginActivity;

public class SwitchAccountBottomDialog extends BottomSheetDialogFragment {

    @BindView(R.id.tv_personnel)
    TextView tvPersonnel;
    @BindView(R.id.tv_personnel_status)
    TextView tvPersonnelStatus;
    @BindView(R.id.tv_legal_person)
    TextView tvLegalPerson;
    @BindView(R.id.tv_legal_person_status)
    TextView tvLegalPersonStatus;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    Unbinder unbinder;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // As in the share sheet, FLAG_TRANSLUCENT_STATUS needs API 19 (KITKAT) or newer.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = dialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must come before onCreateDialog builds the dialog, so it is called here.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    public static SwitchAccountBottomDialog newInstance(Bundle bundle) {
        SwitchAccountBottomDialog dialogFragment = new SwitchAccountBottomDialog();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_switch_account, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        // getInt returns 0 when the key is absent, so arguments without it mark the natural-person
        // row. Example: 0 shows tvPersonnelStatus, 1 shows tvLegalPersonStatus, and 2 or any other
        // value shows neither.
        int state = getArguments().getInt("personal");
        if (state == 0) {
            tvPersonnelStatus.setVisibility(View.VISIBLE);
        }
        if (state == 1) {
            tvLegalPersonStatus.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.tv_cancel)
    public void onCancelClicked() {
        dismiss();
    }

    @OnClick(R.id.tv_personnel)
    public void onTvPersonnelClicked() {
        dismiss();
        // 自然人
        Intent intent = new Intent(getContext(), LoginActivity.class);
        Bundle bundle = new Bundle();
        // The key written here is "personnel", not the "personal" key read from this dialog's
        // arguments; 0 selects the natural-person login.
        bundle.putInt("personnel", 0);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @OnClick(R.id.tv_legal_person)
    public void onTvLegalPersonClicked() {
        // Opens login for a legal person by passing 1 under "personnel".
        dismiss();
        // 法人
        Intent intent = new Intent(getContext(), LoginActivity.class);
        Bundle bundle = new Bundle();
        bundle.putInt("personnel", 1);
        intent.putExtras(bundle);
        startActivity(intent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding throws IllegalStateException on a second unbind, so this must pair with
        // exactly one bind in onViewCreated.
        unbinder.unbind();
    }
}
