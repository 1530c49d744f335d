/*
 * Binds the views of a legal-person information screen, sets the screen title from a string
 * resource, and routes clicks on the save button and the head row to one handler. The code here
 * loads and writes no data, so the bound views show whatever the layout defines.
 */
package gov.normerel.oem.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ray.common.ui.fragment.BaseFragment;

import gov.normerel.oem.R;
import gov.normerel.oem.wiget.CircleImageView;

public class LegalPersonalInformationFragment extends BaseFragment {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.civ_head)
    CircleImageView civHead;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_legal_person_name)
    TextView tvLegalPersonName;
    @BindView(R.id.tv_business_registration_number)
    TextView tvBusinessRegistrationNumber;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_uniform_code)
    TextView tvUniformCode;
    @BindView(R.id.tv_starting_time_of_validity)
    TextView tvStartingTimeOfValidity;
    @BindView(R.id.tv_operating_service)
    TextView tvOperatingService;
    @BindView(R.id.tv_corporate_account)
    TextView tvCorporateAccount;
    @BindView(R.id.iv_legal_person_password)
    ImageView ivLegalPersonPassword;
    @BindView(R.id.tv_legal_person_password)
    TextView tvLegalPersonPassword;
    @BindView(R.id.tv_save)
    TextView tvSave;

    /**
     * Attaches an empty argument Bundle before returning the new fragment.
     */
    public static LegalPersonalInformationFragment newInstance() {
        LegalPersonalInformationFragment fragment = new LegalPersonalInformationFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_legal_personal_information;
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        // The title text comes from the legal_person_information string resource and is passed to
        // the inherited setTitle.
        setTitle(getResources().getString(R.string.legal_person_information));
    }

    /**
     * Both ids share this handler, which tells them apart by view id. rl_head has no bound field;
     * it is wired only for clicks.
     */
    @OnClick({R.id.tv_save, R.id.rl_head})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_save:

                break;
            case R.id.rl_head:

                break;
        }
    }
}
