/*
 * Shows the company and legal-person details of the current account. On start it shows a loading
 * state and requests getCompany for the id from ServerOEM.I. bindUI then fills the head image and
 * eight text fields from the returned UserDetails. The update-password entry opens
 * UpdatePasswordActivity.
 */
package gov.normerel.oem.ui.activity;

import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.teldevex.model.oem.LoginRegisterManager;
import com.teldevex.model.oem.ServerOEM;
import com.teldevex.model.oem.domain.UserDetails;
import com.ray.common.ui.activity.BaseActivity;
import com.selsatra.model.base.response.base.trans.RxSchedulers;

import gov.normerel.oem.R;

import rx.Subscriber;

public class LegalPersonActivity extends BaseActivity {

    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_company_name)
    TextView tvCompanyName;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_business_license)
    TextView tvBusinessLicense;
    @BindView(R.id.tv_adress)
    TextView tvAdress;
    @BindView(R.id.tv_unified_identify_credit_code)
    TextView tvUnifiedIdentifyCreditCode;
    @BindView(R.id.tv_validity_date)
    TextView tvValidityDate;
    @BindView(R.id.tv_business_scope)
    TextView tvBusinessScope;
    @BindView(R.id.tv_uesr_name)
    TextView tvUesrName;
    @BindView(R.id.tv_update_password)
    TextView tvUpdatePassword;
    @BindView(R.id.tv_save)
    TextView tvSave;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("法人信息");
        // A new manager is created on each start and is used only for this single request.
        LoginRegisterManager loginRegisterManager =new LoginRegisterManager(mContext);
        showLoading(true);
        Subscriber subscriber =new Subscriber<UserDetails>() {
            @Override
            public void onCompleted() {
                showLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                showLoading(false);
                showMsg(e.getMessage());
            }

            @Override
            public void onNext(UserDetails userDetails) {
                // Each emitted UserDetails rewrites every field, so a later emission just redraws
                // the screen.
                bindUI(userDetails);
            }
        };
        // The id is read once, when the screen starts; the screen is not refreshed if the id
        // changes later.
        subs.add(loginRegisterManager.getCompany(ServerOEM.I.getId())
                .compose(RxSchedulers.<UserDetails>applyObservableAsync())
                .subscribe(subscriber));

    }

    private void bindUI(UserDetails userDetails) {
        // default_head is shown while the image loads and also if the load fails.
        // DiskCacheStrategy.ALL keeps both the downloaded and the resized image on disk, so
        // opening the screen again does not download the image a second time.
        Glide.with(mContext).load(userDetails.getHeadimgUrl())
                .error(R.mipmap.default_head)
                .placeholder(R.mipmap.default_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivHead);

        // All eight values go through the same format_string resource, so their layout changes in
        // one place.
        tvCompanyName.setText(getString(R.string.format_string,userDetails.getCompanyName()));
        tvRealName.setText(getString(R.string.format_string,userDetails.getRealName()));
        tvBusinessLicense.setText(getString(R.string.format_string,userDetails.getBusinessLicense()));
        tvAdress.setText(getString(R.string.format_string,userDetails.getAddress()));
        tvUnifiedIdentifyCreditCode.setText(getString(R.string.format_string,userDetails.getUnifiedIdentifyCreditCode()));
        tvValidityDate.setText(getString(R.string.format_string,userDetails.getValidityDate()));
        tvBusinessScope.setText(getString(R.string.format_string,userDetails.getBusinessScope()));
        tvUesrName.setText(getString(R.string.format_string,userDetails.getUserName()));
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_legal_person;
    }

    @OnClick(R.id.iv_head)
    public void onIvHeadClicked() {

    }

    @OnClick(R.id.tv_update_password)
    public void onTvUpdatePasswordClicked() {
        readyGo(UpdatePasswordActivity.class);

    }

    @OnClick(R.id.tv_save)
    public void onTvSaveClicked() {
    }
}
