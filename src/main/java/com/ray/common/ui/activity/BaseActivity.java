/*
 * Base activity that hooks shared screen plumbing into the Android lifecycle. onCreate can switch
 * the status bar to dark icons and registers with ModelEventBus. setContentView(int) builds a
 * TitleBarHelper and routes its clicks back through the CallBack methods. onDestroy unregisters,
 * dismisses any loading dialog and unsubscribes every Rx subscription in subs. The title setters
 * work only after setContentView(int) has run, because that is where titleBarHelper is created.
 * Loading dialogs, toasts, soft keyboard control and a non-cancelable forced-logout dialog are
 * offered to subclasses as helpers.
 */
package com.ray.common.ui.activity;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import com.ray.common.dialogs.Builders;
import com.ray.common.dialogs.Dialogs;
import com.ray.common.ui.R;
import com.ray.common.ui.utils.TitleBarHelper;
import com.ray.common.util.Toasts;
import com.selsatra.model.base.event.ModelEventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rx.subscriptions.CompositeSubscription;

public abstract class BaseActivity extends BaseAppCompatActivity implements TitleBarHelper.CallBack {
    protected TitleBarHelper titleBarHelper;
    /**
     * Subclasses add their Rx subscriptions here and onDestroy unsubscribes them together;
     * anything added after that is unsubscribed at once.
     */
    protected CompositeSubscription subs = new CompositeSubscription();

    Dialog loginDialog;
    /**
     * True until the first onRestart, that is until the activity comes back after being stopped.
     */
    private boolean isFirstStart = true; //第一次 启动
    InputMethodManager imm = null; //虚拟键盘控制

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (lightStatusBar()) {
            setLightStatusBar(true);
        }
        ModelEventBus.register(this);
    }

    protected boolean lightStatusBar() {
        return true;
    }

    /**
     * Passing true adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR, which draws dark icons on the status bar,
     * and false removes it. The OR and AND-NOT change only that bit and keep the other visibility
     * flags. Below API 23 nothing happens.
     */
    protected void setLightStatusBar(boolean dark) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            View decor = getWindow().getDecorView();
            if (decor != null) {
                if (dark) {
                    decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                } else {
                    decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                }
            }
        }
    }

    @Override
    public void setContentView(int layoutResID) {
        // Only this overload creates the helper, so wherever it has not run, titleBarHelper is
        // null and every title setter below does nothing. The callback is set even when
        // needInitTitle returns false.
        super.setContentView(layoutResID);
        // 初始化titlebar
        titleBarHelper = new TitleBarHelper(this);
        if (needInitTitle()) {
            titleBarHelper.init(showBackBtn(), getTitle(), null);
        }
        titleBarHelper.setCallBack(this);
    }

    protected boolean needInitTitle() {
        return true;
    }

    protected boolean showBackBtn() {
        return true;
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        // The activity title always changes, but the title bar follows only once
        // setContentView(int) has created the helper.
        if (titleBarHelper != null) {
            titleBarHelper.setTitle(title);
        }

    }

    protected void initTitleLeftText(CharSequence leftText) {
        if (titleBarHelper != null) {
            titleBarHelper.setTitleLeftText(leftText);
        }
    }

    protected void initTitleLeftIcon(int resId) {
        if (titleBarHelper != null) {
            titleBarHelper.setTitleLeftImg(resId);
        }
    }

    public void showTitleLeftIcon(boolean isShow) {
        if (titleBarHelper != null) {
            titleBarHelper.showLeftIcon(isShow);
        }
    }

    public void showTitleRightIcon(boolean isShow) {
        if (titleBarHelper != null) {
            titleBarHelper.showRightIcon(isShow);
        }
    }

    protected void initTitleRightText(CharSequence rightText) {
        if (titleBarHelper != null) {
            titleBarHelper.setTitleRightText(rightText);
        }
    }

    protected void initTitleRightText(int id) {
        initTitleRightText(getText(id));
    }

    protected void initTitleRightImg(int id) {
        if (titleBarHelper != null) {
            titleBarHelper.setTitleRightImg(id);
        }
    }

    @Override
    public void onTitleClick(View v) {

    }

    @Override
    public void onTitleRightClick(View v) {

    }

    @Override
    public void onTitleLeftTextClick(View v) {
        finish();
    }

    @Override
    public void onTitleLeftClick(View v) {
        finish();
    }

    /**
     * 设置透明状态栏
     */
    protected void transFitWindow() {
        // On API 19 and 20 only the translucent status flag applies. From API 21 that flag is
        // cleared again, and the window instead draws its own transparent status bar with the
        // layout extended beneath it.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                // This replaces the whole visibility mask instead of OR-ing into it, so a light
                // status bar flag set earlier by setLightStatusBar is dropped.
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
                window.setStatusBarColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * 显示输入法
     */
    protected void showSoftInput(View view) {
        if (isFinishing()) return;
        getImm().showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
    }


    public void showLoading(boolean show, String... message) {
        showLoading(show, false, message);
    }

    /**
     * Only message[0] is read. showLoading(true) passes an empty array and showLoading(true, "")
     * passes an empty string, and both fall back to the comui_progress_request text. With show
     * false the message is ignored and Dialogs.dismiss runs.
     */
    public void showLoading(boolean show, boolean isCancel, String... message) {
        if (show) {
            String dialogMessage = "";
            if (message != null && message.length >= 1) {
                dialogMessage = message[0];
            }
            Dialogs.showProgressDialog(this, TextUtils.isEmpty(dialogMessage) ? getString(R.string.comui_progress_request) : dialogMessage, isCancel);
        } else {
            Dialogs.dismiss();
        }
    }

    /**
     * 获得状态栏高度
     */
    public int getStatusBarHeight() {

        int result = 0;
        // Looks up the system status_bar_height dimen by name. getIdentifier returns 0 when the
        // dimen is absent, and the method then returns 0 instead of throwing.
        int resourceId = getResources().getIdentifier("status_bar_height", "dimen", "android");
        if (resourceId > 0) {
            result = getResources().getDimensionPixelSize(resourceId);
        }
        return result;
    }


    public void showMsg(String msg) {
        Toasts.show(msg, getApplicationContext());
    }

    /**
     * 隐藏输入法
     */
    protected void hideSoftInput(View view) {
        if (isFinishing()) return;
        getImm().hideSoftInputFromWindow(view.getWindowToken(), 0);
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {

    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onRestart() {
        // Set before super.onRestart, so code reached from the super call already sees false.
        isFirstStart = false;
        super.onRestart();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        ModelEventBus.unregister(this);

        showLoading(false);

        if (!subs.isUnsubscribed()) {
            subs.unsubscribe();
        }
        super.onDestroy();
    }


    public boolean isFirstStart() {
        return isFirstStart;
    }

    private InputMethodManager getImm() {
        if (imm == null) {
            imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        }
        return imm;
    }

    /**
     * Synchronized and guarded by isShowing, so a call made while the dialog is up returns instead
     * of opening a second one. setCancelable(false) leaves the exit button as the only way to
     * close it.
     */
    private synchronized void doConflict(String content) {
        if (loginDialog != null && loginDialog.isShowing()) {
            return;
        }

        loginDialog = Builders.alertDialog(mContext).setTitle("下线通知").setMessage(content).setNegativeButton(R.string.exit, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                loginDialog.dismiss();
                confirmExit();
            }
        }).setCancelable(false).show();
    }

    public void confirmExit() {
        // Finishes the activities tracked by ActivityManager, then opens the login screen through
        // an implicit intent. The target's intent filter must list the DEFAULT category for
        // startActivity to resolve it.
        ActivityManager.getInstance().finishAllActivity();
        Intent intent = new Intent();
        intent.setAction("com.dianyo.customer.activity.LOGIN");
        intent.addCategory(Intent.CATEGORY_DEFAULT);
        startActivity(intent);
    }

    //检查登录过期
    public boolean checkLoginInvalid() {
        return true;
    }
}
