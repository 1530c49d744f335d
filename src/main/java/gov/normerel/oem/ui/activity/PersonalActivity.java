/*
 * Shows a user's profile. initViewsAndEvents requests the customer whose id ServerOEM.I.getId()
 * returns, and the subscription, kept in subs, passes the UserDetails to bindUI, which fills the
 * text views and loads the avatar. Clicks open the password screen or legal-person registration,
 * and a LegalPersonEvent closes this screen.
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
import gov.normerel.oem.event.LegalPersonEvent;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.Subscriber;

public class PersonalActivity extends BaseActivity {


    @BindView(R.id.iv_head)
    ImageView ivHead;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_cellphone)
    TextView tvCellphone;
    @BindView(R.id.tv_update_password)
    TextView tvUpdatePassword;
    @BindView(R.id.tv_real_name)
    TextView tvRealName;
    @BindView(R.id.tv_id_card)
    TextView tvIdCard;
    @BindView(R.id.tv_validity_period)
    TextView tvValidityPeriod;
    @BindView(R.id.tv_validity_date)
    TextView tvValidityDate;
    @BindView(R.id.tv_outside_flag)
    TextView tvOutsideFlag;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.tv_email)
    TextView tvEmail;
    @BindView(R.id.tv_register_legal_person)
    TextView tvRegisterLegalPerson;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("个人信息");

        // A new manager is made for this screen and used only for the getCustomer call below.
        LoginRegisterManager manager = new LoginRegisterManager(mContext);


        ServerOEM.I.getPersonal();

        Subscriber subscriber = new Subscriber<UserDetails>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                showMsg(e.getMessage());
            }

            @Override
            public void onNext(UserDetails userDetails) {
                bindUI(userDetails);
            }
        };
        // The customer is loaded through applyObservableAsync, and onNext fills the views. onError
        // shows the error, and the views stay as the layout set them.
        subs.add(manager.getCustomer(ServerOEM.I.getId())
                .compose(RxSchedulers.<UserDetails>applyObservableAsync())
                .subscribe(subscriber));

    }

    private void bindUI(UserDetails userDetails) {
        // default_head is shown both while the avatar URL loads and on error.
        // DiskCacheStrategy.ALL keeps both the source image and the resized image on disk.
        Glide.with(mContext)
                .load(userDetails.getHeadimgUrl()).error(R.mipmap.default_head)
                .placeholder(R.mipmap.default_head)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivHead);

        // Each value goes through the format_string resource, so the views hold formatted text
        // rather than the raw field.
        tvUserName.setText(getString(R.string.format_string, userDetails.getUserName()));
        tvCellphone.setText(getString(R.string.format_string, userDetails.getCellphone()));
        tvRealName.setText(getString(R.string.format_string, userDetails.getRealName()));
        tvIdCard.setText(getString(R.string.format_string, userDetails.getIdCard()));
        // Validity period is the only value formatted with format_year.
        tvValidityPeriod.setText(getString(R.string.format_year, userDetails.getValidityPeriod()));
        tvValidityDate.setText(getString(R.string.format_string, userDetails.getValidityDate()));
        // Only an outsideFlag of 1 shows 是; 0 or any other value shows 否.
        tvOutsideFlag.setText(getString(R.string.format_string, userDetails.getOutsideFlag() == 1 ? "是" : "否"));
        tvAddress.setText(getString(R.string.format_string, userDetails.getAddress()));
        tvEmail.setText(getString(R.string.format_string, userDetails.getEmail()));
    }

    @OnClick(R.id.tv_update_password)
    public void onTvUpdatePasswordClicked() {
        readyGo(UpdatePasswordActivity.class);
    }

    @OnClick(R.id.tv_register_legal_person)
    public void onTvRegisterLegalPersonClicked() {
        // The extras are read back from the views, so they carry text as formatted by
        // format_string, or the layout's text if the customer has not loaded.
        Bundle bundle = new Bundle();
        bundle.putString("real_name",tvRealName.getText().toString());
        bundle.putString("id",tvIdCard.getText().toString());
        readyGo(LegalPersonRegisterActivity.class,bundle);
    }

    /**
     * Runs on the main thread for each LegalPersonEvent it receives and closes this screen.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLegalPersonEvent(LegalPersonEvent event) {
        finish();
    }

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_persional;
    }

    /**
     * The view binding attaches a debounced click listener that calls this method, which does
     * nothing.
     */
    @OnClick(R.id.iv_head)
    public void onIvHeadClicked() {
    }
}
