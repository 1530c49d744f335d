// Stand-in for WxHelper's WxShareListener (not served here): the outcome of a WeChat share.
package io.goooler.wechathelper.callback;

public interface WxShareListener {
    void onSucceed();

    void onFailed(int code);
}
