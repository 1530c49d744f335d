/*
 * Connects a ShareBottomDialog to the rows of its share layout. Five RelativeLayout rows are
 * looked up and stored in the dialog's fields. The two WeChat rows get debounced click listeners
 * that call the dialog's handlers. unbind clears the fields, removes both listeners and marks the
 * binding as spent.
 */
package gov.normerel.oem.ui.dialog;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import gov.normerel.oem.R;

public class ShareBottomDialog_ViewBinding implements Unbinder {
  private ShareBottomDialog target;

  /**
   * These two fields hold the clickable rows so unbind can detach their listeners; the other three
   * rows have no listener and need no such field.
   */
  private View view2131231076;

  private View view2131231078;

  @UiThread
  public ShareBottomDialog_ViewBinding(final ShareBottomDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.rl_wechat, "field 'rlWechat' and method 'onRlWechatClicked'");
    target.rlWechat = Utils.castView(view, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
    view2131231076 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlWechatClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_weixin_circle, "field 'rlWeixinCircle' and method 'onRlWeixinCircleClicked'");
    target.rlWeixinCircle = Utils.castView(view, R.id.rl_weixin_circle, "field 'rlWeixinCircle'", RelativeLayout.class);
    view2131231078 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onRlWeixinCircleClicked();
      }
    });
    // These three rows are only stored; a missing id or a view that is not a RelativeLayout still
    // makes the lookup throw.
    target.rlWeibo = Utils.findRequiredViewAsType(source, R.id.rl_weibo, "field 'rlWeibo'", RelativeLayout.class);
    target.rlQq = Utils.findRequiredViewAsType(source, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
    target.rlQzone = Utils.findRequiredViewAsType(source, R.id.rl_qzone, "field 'rlQzone'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShareBottomDialog target = this.target;
    // target is cleared before the fields, so a repeated unbind fails at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rlWechat = null;
    target.rlWeixinCircle = null;
    target.rlWeibo = null;
    target.rlQq = null;
    target.rlQzone = null;

    view2131231076.setOnClickListener(null);
    view2131231076 = null;
    view2131231078.setOnClickListener(null);
    view2131231078 = null;
  }
}
