/*
 * Base for screens that show one web page. Subclasses supply the start address through getUrl and
 * a layout that contains progress_bar and web_view. initViewsAndEvents finds those views, then
 * setWebView applies the settings, installs a script bridge named OSApp and the progress and
 * new-window handling, and loads getUrl(). Through the bridge, page script can open the login,
 * share, web and image-picker screens, read the stored user details and token, set the title,
 * reload the page or close the screen. A picked image goes from onActivityResult through
 * onImageResult to uploadImage, and after a successful upload the file list is passed to the
 * page's uploadSuccessImg function.
 */
package gov.normerel.oem.ui.fragment;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.ZoomButtonsController;

import com.teldevex.model.oem.LoginRegisterManager;
import com.teldevex.model.oem.ServerOEM;
import com.teldevex.model.oem.domain.FileDto;
import com.teldevex.model.oem.domain.UserDetails;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.orhanobut.logger.Logger;
import com.ray.common.ui.fragment.BaseFragment;
import com.ray.common.ui.utils.ActivityNavigationUtils;
import com.selsatra.model.base.response.base.ApiDataResult;

import gov.normerel.oem.R;
import gov.normerel.oem.ui.activity.LoginActivity;
import gov.normerel.oem.ui.activity.WebActivity;
import gov.normerel.oem.ui.dialog.ShareBottomDialog;
import gov.normerel.oem.utils.GsonUtils;
import gov.normerel.oem.utils.fileupload.FileUpload;
import gov.normerel.oem.utils.fileupload.OnUploadMediaListener;

import java.util.ArrayList;
import java.util.List;

public abstract class WebFragment extends BaseFragment {
    protected WebView mWebView;
    protected ProgressBar mProgressBar;

    /**
     * Also compared against every navigation in shouldOverrideUrlLoading, which decides which
     * links stay in this WebView.
     */
    protected abstract String getUrl();

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded; onImageResult ignores any result that is not an image pick
        // with request code 33.
        onImageResult(requestCode, resultCode, data);
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        mProgressBar = view.findViewById(R.id.progress_bar);
        mWebView = view.findViewById(R.id.web_view);

        // Both views are required: a layout missing either id fails here with a RuntimeException
        // rather than with a null dereference later.
        if (mProgressBar == null || mWebView == null) {
            throw new RuntimeException("使用" + WebFragment.class.getSimpleName() + "，必须包含 progress_bar 和 web_view id 的布局");
        }

        setWebView();
    }

    /**
     * 设置 WebView 相关配置
     */
    @JavascriptInterface
    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface"})
    public void setWebView() {
        // Settings and mWebviewClient are applied before the bridge is added and before the page
        // loads.
        initWebView(mWebView);

        // The bridge is added before loadUrl, so the first page loaded can already call OSApp.
        mWebView.addJavascriptInterface(getHtmlObject(), "OSApp");
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                // At 100 the bar hides. Any lower value shows it again if it is hidden, so a new
                // load started after a finished one brings the bar back.
                if (newProgress == 100) {
                    mProgressBar.setVisibility(View.GONE);//加载完网页进度条消失
                } else {
                    if (View.GONE == mProgressBar.getVisibility()) {
                        mProgressBar.setVisibility(View.VISIBLE);
                    }
                    mProgressBar.setProgress(newProgress);//设置进度值
                }
                super.onProgressChanged(view, newProgress);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {

                // Handles window.open and links that target a new window. A fresh WebView with its
                // own settings is added as a child of the current view; it is given neither the
                // OSApp bridge nor mWebviewClient.
                WebView newWebView = new WebView(mActivity);
                newWebView.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT));
                WebSettings settings = newWebView.getSettings();
                //开启js
                settings.setJavaScriptEnabled(true);
                //设置js全局是否可以打开窗口
                settings.setJavaScriptCanOpenWindowsAutomatically(true);
                //设置是否支持缩放功能
                settings.setSupportZoom(false);
                //设置是否提示页面按钮
                settings.setBuiltInZoomControls(false);
                //设置是否需要保存表单数据
                settings.setSaveFormData(false);
                //设置编码
                settings.setDefaultTextEncodingName("utf-8");
                //设置，加载图片
                settings.setLoadsImagesAutomatically(true);
                //设置窗口属性
                settings.setUseWideViewPort(true);
                //设置layout加载
                settings.setLoadWithOverviewMode(true);
                //设置缓存机制
                settings.setAppCacheEnabled(true);
                //设置,响应window.open
                settings.setSupportMultipleWindows(true);
                //支持DOM操作
                settings.setDomStorageEnabled(true);
                //添加该view到父view

                view.addView(newWebView);
                // The engine loads the new window into the view placed in the WebViewTransport
                // once the message is sent; returning true reports that the window was created.
                WebView.WebViewTransport transport = (WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newWebView);
                resultMsg.sendToTarget();
                return true;
            }

        });


        mWebView.loadUrl(getUrl());
    }

    private Object getHtmlObject() {
        // Each method marked @JavascriptInterface can be called from page script as
        // OSApp.name(...). These calls arrive on a background thread, so methods that touch views
        // or start screens post their work through runOnUiThread, while getters such as
        // getUserInfo and getToken return at once.
        return new Object() {
            //js调用安卓，跳转到登录页面
            @JavascriptInterface
            public void showLogin(String msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Opens the login screen with no extras.
                        readyGo(LoginActivity.class, null);

                    }
                });
            }

            //分享
            @JavascriptInterface
            public void shareTo(String str) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // The page's string is shown as a message and passed unchanged under the
                        // key share to ShareBottomDialog, which is shown in the child fragment
                        // manager.
                        showMsg("分享：" + str);
                        Bundle bundle = new Bundle();
                        bundle.putString("share", str);
                        ShareBottomDialog.newInstance(bundle).show(getChildFragmentManager(), "ShareBottomDialog");
                    }
                });
            }

            // 设置网页标题
            @JavascriptInterface
            public void setNavTitle(final String title) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // A null or empty title becomes an empty string, so setTitle never
                        // receives null.
                        setTitle(TextUtils.isEmpty(title) ? "" : title);
                    }
                });

            }

            @JavascriptInterface
            public void reloadWebView() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mWebView.reload();
                    }
                });

            }

            @JavascriptInterface
            public String getUserInfo() {
                // Reads the stored user details and returns them serialised as JSON; the page
                // receives that JSON text, and the details are also written to the log.
                LoginRegisterManager manager = new LoginRegisterManager(mActivity);
                UserDetails dto = manager.getUserDetailsDao();
                String json = GsonUtils.toJson(dto);
                Logger.e("用户详细信息：" + json);
                return json;
            }


            @JavascriptInterface
            public UserDetails getUserInfos() {
                LoginRegisterManager manager = new LoginRegisterManager(mActivity);
                UserDetails dto = manager.getUserDetailsDao();
                String json = GsonUtils.toJson(dto);
                Logger.e("用户详细信息：" + json);
                return dto;

            }

            // 退出网页，对应 app 应该的行为是关闭当前 app 页面
            @JavascriptInterface
            public void exitFromWeb() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mActivity.finish();
                    }
                });
            }

            // js调用安卓，网页能后退则后退，否则关闭页面
            @JavascriptInterface
            public void closeView(String msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Goes back in the page history while possible; at the first page the
                        // screen closes. For example, a page opened after one in-site link goes
                        // back once and closes on the next call.
                        if (mWebView.canGoBack()) {
                            mWebView.goBack();
                        } else {
                            mActivity.finish();
                        }
                    }
                });
            }


            // 获取 token
            @JavascriptInterface
            public String getToken() {
                // Returns the token held by ServerOEM.I directly on the bridge thread.
                return ServerOEM.I.getToken();
            }

            //H5调用的app的方法，打印msg
            @JavascriptInterface
            public void showToast(final String msg) {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        showMsg(msg);
                    }
                });
            }

            // 获取经纬度，目前仅提示
            @JavascriptInterface
            public Object getLocation(String callback) {
                showMsg("获取经纬度");
                return null;
            }


            // 选拍照
            @JavascriptInterface
            public void openCamera() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Both camera and album requests open the same single-image picker grid.
                        selectImg();
                    }
                });
            }

            // 从相册中取
            @JavascriptInterface
            public void openAlbum() {
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        selectImg();
                    }
                });
            }

            // js 调用安卓方法，打开web页面
            @JavascriptInterface
            public void startWebActivity(final String url) {
                // Opens another WebActivity with the address the page supplied, under the same url
                // key that PersonalWorkFragment uses.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        Bundle b = new Bundle();
                        b.putString("url", url);
                        ActivityNavigationUtils.readyGo(mActivity, WebActivity.class, b);

                    }
                });
            }

            // 获取网络状态，true表示可以用，false表示不可用
            @JavascriptInterface
            public boolean getNetStatue() {
                return true;
            }

            // 判断是否在 app 内
            @JavascriptInterface
            public boolean isInApp() {
                return true;
            }
        };
    }


    /**
     * 在 WebView 返回网页加载错误的时候，展示的页面，子类可选实现
     */
    protected void onWebViewFailure() {
        // Called from onReceivedError, so the bundled asset page replaces the failed page in the
        // same WebView.
        mWebView.loadUrl("file:///android_asset/app_not_fd.html");
    }

    private boolean receivedError = false;

    /**
     * 初始化 WebView 属性
     *
     * @param webView
     */
    @TargetApi(Build.VERSION_CODES.HONEYCOMB)
    void initWebView(WebView webView) {
        WebSettings settings = webView.getSettings();
        //开启js
        settings.setJavaScriptEnabled(true);
        //设置是否支持缩放功能
        settings.setSupportZoom(false);
        //设置是否提示页面按钮
        settings.setBuiltInZoomControls(false);
        //设置是否需要保存表单数据
        settings.setSaveFormData(false);
        //设置编码
        settings.setDefaultTextEncodingName("utf-8");
        //设置，加载图片
        settings.setLoadsImagesAutomatically(true);
        //设置窗口属性
        settings.setUseWideViewPort(true);
        //设置layout加载
        settings.setLoadWithOverviewMode(true);
        //设置缓存机制
        settings.setAppCacheEnabled(true);
        //获取ua
        settings.getUserAgentString();

        // These later calls override the earlier setSaveFormData(false), so form data ends up
        // saved.
        settings.setSaveFormData(true);
        settings.setSavePassword(true);
        settings.setDefaultZoom(WebSettings.ZoomDensity.MEDIUM);

        // 设置支持多窗口
        settings.setSupportMultipleWindows(true);

        webView.setLongClickable(true);
        webView.setScrollbarFadingEnabled(true);
        webView.setScrollBarStyle(View.SCROLLBARS_INSIDE_OVERLAY);
        webView.setDrawingCacheEnabled(true);
        webView.requestFocus();

        webView.setWebViewClient(mWebviewClient);

        // On API 11 and later the zoom buttons are hidden through the settings; older versions
        // hide the controls of a ZoomButtonsController directly.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            settings.setDisplayZoomControls(false);
        } else {
            ZoomButtonsController zoomButtons = new ZoomButtonsController(webView);
            zoomButtons.getZoomControls().setVisibility(View.GONE);
        }

    }

    /**
     * Created by a field initializer, so it already exists when initWebView installs it.
     */
    WebViewClient mWebviewClient = new WebViewClient() {

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // Any certificate error cancels the load, so the page is not shown over that
            // connection.
            handler.cancel();// 证书错误时停止加载
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            receivedError = false;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (url.startsWith("intent://")) {
                return true;
            }
            if (url.startsWith("youku")) {
                return true;
            }
            // 只在本页所在站点内跳转，其他站点交给浏览器打开，拿不到 OSApp 接口
            Uri target = Uri.parse(url);
            // Only the same scheme, host and port stay inside the WebView. For example, if
            // getUrl() is http on host H at port 8080, an https link to H leaves because the
            // scheme differs, and an http link to H with no explicit port also leaves, because
            // getPort() returns -1 for it.
            Uri home = Uri.parse(getUrl());
            if (!TextUtils.equals(target.getScheme(), home.getScheme()) || !TextUtils.equals(target.getHost(), home.getHost())
                    || target.getPort() != home.getPort()) {
                try {
                    // Off-site links go to whichever app handles ACTION_VIEW. If none exists, the
                    // exception is caught and, since true is still returned, the WebView stays on
                    // the current page.
                    startActivity(new Intent(Intent.ACTION_VIEW, target));
                } catch (ActivityNotFoundException ignored) {
                    // 没有能打开它的应用时留在本页
                }
                return true;
            }
            // Returning false lets the WebView load same-site links itself.
            return false;
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);

            receivedError = true;
            // Each reported load failure loads the fallback page at once.
            onWebViewFailure();
        }
    };

    protected boolean shouldOverrideUrl(WebView view, String url) {
        return true;
    }

    private void selectImg() {
        // The picker is a shared instance, so the limit of one image and the no-crop option are
        // set again on every call before the grid opens.
        ImagePicker.getInstance().setSelectLimit(1);
        ImagePicker.getInstance().setCrop(false);                    //是否裁剪
        Intent intent = new Intent(mActivity, ImageGridActivity.class);
        // Request code 33 is the value onImageResult matches.
        startActivityForResult(intent, 33);
    }

    private void onImageResult(int requestCode, int resultCode, Intent data) {
        // 图片选择器返回选中结果的结果码
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            switch (requestCode) {
                case 33:   //选择图片
                    ArrayList<ImageItem> images = data.getParcelableArrayListExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    uploadImage(images);
                    break;
            }
        }
    }

    /**
     * Kept so that onDestroy can reach an upload that is still in progress.
     */
    private FileUpload fileUpload;

    void uploadImage(ArrayList<ImageItem> images) {
        // showMessage turns the loading indicator on, and either completion callback turns it off
        // again.
        fileUpload = FileUpload.build(images, null, 0).setUploadListener(new OnUploadMediaListener() {
            @Override
            public void showMessage(String value) {
                showLoading(true, "文件正在上传中...");
                Logger.e("showMessage");
            }

            @Override
            public void onUploadMediaError() {
                showLoading(false, "文件正在上传中...");
                Logger.e("onUploadMediaError");
            }

            @Override
            public void onUploadMediaSuss(List<ApiDataResult<FileDto>> fileList, ApiDataResult<FileDto> oldFile) {
                showLoading(false, "文件正在上传中...");
                Logger.d(fileList.get(0).getData().getImageUrl());
                uploadSuccessAndResultForJs(fileList);
            }
        }).uploading();
    }

    /**
     * Unwraps each ApiDataResult into its FileDto, serialises the list to JSON and runs
     * uploadSuccessImg in the page. Because the JSON is inlined as a script literal, the page
     * function receives an array, for example uploadSuccessImg([{...}]) for a single file.
     */
    public void uploadSuccessAndResultForJs(List<ApiDataResult<FileDto>> fileList) {
        List<FileDto> dto = new ArrayList<>();
        for (int i = 0; i < fileList.size(); i++) {
            dto.add(fileList.get(i).getData());
        }

        String resultString = GsonUtils.toJson(dto);
        Logger.d(resultString);
        String url = "javascript:uploadSuccessImg(" + resultString + ");";
        mWebView.loadUrl(url);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // fileUpload is set only after an upload has started, so the null check skips fragments
        // that never uploaded anything.
        if (fileUpload != null) {
            fileUpload.cancelAll();
        }
    }
}
