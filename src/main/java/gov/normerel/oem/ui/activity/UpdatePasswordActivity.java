/*
 * Password-change screen that reads the old, new and confirm entries and stops with a prompt if
 * any of them is blank. It hashes all three with MD5Utils.encrypt and sends them in one
 * UpdatePasswordBody through LoginRegisterManager. The manager is created in initViewsAndEvents,
 * and the request runs asynchronously. When a result arrives, the screen shows a success message
 * and closes.
 */
package gov.normerel.oem.ui.activity;

import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldevex.model.oem.LoginRegisterManager;
import com.teldevex.model.oem.body.UpdatePasswordBody;
import com.teldevex.model.oem.domain.UpdatePasswordDto;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.selsatra.model.base.response.base.trans.RxSchedulers;

import gov.normerel.oem.R;
import gov.normerel.oem.utils.MD5Utils;

import rx.Subscriber;

/**
 * 描述：修改密码 界面
 *
 */
public class UpdatePasswordActivity extends BaseActivity {


    @BindView(R.id.et_old_password)
    EditText etOldPassword;

    @BindView(R.id.et_new_password)
    EditText etNewPassword;

    @BindView(R.id.et_conform_password)
    EditText etConformPassword;

    @BindView(R.id.tv_conform)
    TextView tvConform;

    private LoginRegisterManager manager;

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("修改密码");
        manager = new LoginRegisterManager( mContext );
    }




    @OnClick(R.id.tv_conform)
    public void onTvConformViewClicked() {

        // Inputs are trimmed, so a field that holds only spaces counts as blank in the checks
        // below.
        String oldPasswordStr = etOldPassword.getText().toString().trim();
        String newPasswordStr = etNewPassword.getText().toString().trim();
        String conformPasswordStr = etConformPassword.getText().toString().trim();

        // The checks stop at the first blank field, in the order old, new, confirm, each with its
        // own prompt.
        if ( Strings.isBlank( oldPasswordStr ) ) {
            showMsg("请输入旧密码");
            return;
        }


        if ( Strings.isBlank( newPasswordStr ) ) {
            showMsg("请输入新密码");
            return;
        }

        if ( Strings.isBlank( conformPasswordStr ) ) {
            showMsg("请确认新密码");
            return;
        }

        // Each entry is hashed separately before it leaves the screen, so the body carries only
        // hashed values.
        UpdatePasswordBody body = UpdatePasswordBody.UpdatePasswordBodyBuilder.anUpdatePasswordBody()
                .withPassword( MD5Utils.encrypt(oldPasswordStr) )
                .withNewPassword( MD5Utils.encrypt(newPasswordStr) )
                .withConfirmPassword( MD5Utils.encrypt(conformPasswordStr) )
                .build();
        // The loading indicator is cleared in onCompleted or onError.
        showLoading(true);

        // 修改密码
        subs.add(manager.updatePassword( body )
                .compose(RxSchedulers.applyObservableAsync())
                .subscribe(new Subscriber<UpdatePasswordDto>() {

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
                    public void onNext(UpdatePasswordDto updatePasswordDto) {
                        // Any emitted result is treated as success; its contents are never read.
                        showMsg("修改成功");
                        finish();
                    }
                }));

    }


    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_update_password;
    }



}
