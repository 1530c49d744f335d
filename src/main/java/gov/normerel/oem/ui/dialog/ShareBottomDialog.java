/*
 * Bottom sheet that offers share targets for a ShareDto passed in as JSON. newInstance stores the
 * caller's Bundle as arguments. onViewCreated binds the views and parses the "share" string into
 * shareDto. The two WeChat rows then send the DTO's link, title, image URL and description through
 * WxHelper and close the sheet. shareDto is only set once the view exists, so the click handlers
 * rely on onViewCreated having run first.
 */
package gov.normerel.oem.ui.dialog;

import android.app.Dialog;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialogFragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.google.gson.Gson;
import com.orhanobut.logger.Logger;

import gov.normerel.oem.R;
import gov.normerel.oem.bean.ShareDto;

import io.goooler.wechathelper.WxHelper;
import io.goooler.wechathelper.callback.WxShareListener;

public class ShareBottomDialog extends BottomSheetDialogFragment {

    @BindView(R.id.rl_wechat)
    RelativeLayout rlWechat;
    @BindView(R.id.rl_weixin_circle)
    RelativeLayout rlWeixinCircle;
    @BindView(R.id.rl_weibo)
    RelativeLayout rlWeibo;
    @BindView(R.id.rl_qq)
    RelativeLayout rlQq;
    @BindView(R.id.rl_qzone)
    RelativeLayout rlQzone;

    private Unbinder unbinder;
    private ShareDto shareDto;

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = super.onCreateDialog(savedInstanceState);
        // FLAG_TRANSLUCENT_STATUS exists only from API 19 (KITKAT), hence the version check; it
        // lets the dialog window draw under a translucent status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = dialog.getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        }
        return dialog;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle has to run before onCreateDialog builds the dialog, which is why it sits in
        // onCreate.
        setStyle(BottomSheetDialogFragment.STYLE_NORMAL, R.style.CustomBottomSheetDialogTheme);
    }

    /**
     * The bundle should carry the share data as a JSON string under "share", which onViewCreated
     * reads and parses.
     */
    public static ShareBottomDialog newInstance(Bundle bundle) {
        ShareBottomDialog dialogFragment = new ShareBottomDialog();
        dialogFragment.setArguments(bundle);
        return dialogFragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.layout_bottom_share, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        String json = getArguments().getString("share", "");
        shareDto = new Gson().fromJson(json, ShareDto.class);
        Logger.e(shareDto.toString());
    }

    @OnClick(R.id.rl_wechat)
    public void onRlWechatClicked() {
        // The timeline handler below differs only in calling shareUrlToTimeline. Both handlers
        // close the sheet right after the call, without waiting for the listener.
        WxHelper.getInstance().shareUrlToFriends(getContext(), shareDto.getLink(), shareDto.getTitle(), shareDto.getImgUrl(), shareDto.getDesc(), new WxShareListener() {
            @Override
            public void onSucceed() {

            }

            @Override
            public void onFailed(int code) {

            }
        }, "YOUR_WECHAT_APP_ID");
        dismiss();
    }

    @OnClick(R.id.rl_weixin_circle)
    public void onRlWeixinCircleClicked() {
        WxHelper.getInstance().shareUrlToTimeline(getContext(), shareDto.getLink(), shareDto.getTitle(), shareDto.getImgUrl(), shareDto.getDesc(), new WxShareListener() {
            @Override
            public void onSucceed() {

            }

            @Override
            public void onFailed(int code) {

            }
        }, "YOUR_WECHAT_APP_ID");
        dismiss();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound row fields and the two click listeners once the view is gone. The
        // binding throws IllegalStateException on a second unbind, so this must pair with one bind
        // in onViewCreated.
        unbinder.unbind();
    }
}
