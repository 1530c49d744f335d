/*
 * Base for fragments that ties view setup, event bus registration and Rx cleanup to the fragment
 * lifecycle. onAttach stores the activity and onCreate registers with ModelEventBus. onViewCreated
 * binds the views, then calls initBundle and initViewsAndEvents in that order. onDestroyView
 * clears subs and unbinds, and onDestroy unregisters. The helpers for toasts, the shared progress
 * dialog, navigation and the keyboard all work through the stored activity.
 */
package com.ray.common.ui.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import com.ray.common.dialogs.Dialogs;
import com.ray.common.ui.R;
import com.ray.common.ui.utils.ActivityNavigationUtils;
import com.ray.common.util.Toasts;
import com.selsatra.model.base.event.ModelEventBus;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import butterknife.ButterKnife;
import butterknife.Unbinder;
import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * Common base for fragments: inflates getLayoutId(), binds the views, registers with the event bus
 * while the fragment exists and clears its subscriptions when the view goes away.
 */
public abstract class BaseFragment extends Fragment {
    /**
     * Set in onAttach and null before then, so showMsg, showLoading, readyGo and hideSoftInput
     * need the fragment attached.
     */
    protected Activity mActivity;
    /**
     * Cleared (not unsubscribed) in onDestroyView, so it can be used again when the view is made
     * again (ViewPager pages).
     */
    protected CompositeSubscription subs = new CompositeSubscription();
    private Unbinder unbinder;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The host must be an Activity; any other context fails this cast.
        mActivity = (Activity) context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered for the whole fragment life, not just the view, so events arrive even while
        // the view is gone. It is unregistered in onDestroy.
        ModelEventBus.register(this);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        return inflater.inflate(getLayoutId(), container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The unbinder is kept so the bound view references can be released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        initBundle(getArguments());
        initViewsAndEvents(view, savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Clears pending subscriptions first, so their results do not reach views that are unbound
        // just below.
        subs.clear();
        if (unbinder != null) {
            unbinder.unbind();
            unbinder = null;
        }
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        ModelEventBus.unregister(this);
        super.onDestroy();
    }

    protected abstract int getLayoutId();

    protected abstract void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState);

    /**
     * Called with getArguments() (may be null) before initViewsAndEvents.
     */
    protected void initBundle(Bundle bundle) {
    }

    /**
     * Gives every fragment a subscriber method, so registering with the event bus never fails.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(Object object) {
    }

    public void showMsg(String msg) {
        // The toast gets the application context rather than the activity.
        Toasts.show(msg, mActivity.getApplicationContext());
    }

    /**
     * Only the first message is used; none or an empty one shows the default request text.
     */
    public void showLoading(boolean show, String... message) {
        if (show) {
            // For example, showLoading(true) and showLoading(true, "") both show
            // comui_progress_request. The dialog is not cancelable, so only showLoading(false) or
            // another Dialogs call removes it.
            String dialogMessage = message.length >= 1 ? message[0] : "";
            Dialogs.showProgressDialog(mActivity, TextUtils.isEmpty(dialogMessage) ? getString(R.string.comui_progress_request) : dialogMessage, false);
        } else {
            Dialogs.dismiss();
        }
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        ActivityNavigationUtils.readyGo(mActivity, clazz, bundle);
    }

    protected void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
        // The view's window token picks the window whose keyboard is hidden; any view attached to
        // that window works.
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * Sets the title of the activity the fragment is in, if any.
     */
    protected void setTitle(CharSequence title) {
        Activity activity = getActivity();
        if (activity != null) {
            activity.setTitle(title);
        }
    }

    /**
     * Subscriber with empty callbacks; an error is shown as a message.
     */
    public class BaseObserver<T> extends Subscriber<T> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            // This calls the enclosing fragment's showMsg, so the fragment must still be attached
            // when the error arrives. Subscriptions added to subs are cancelled in onDestroyView.
            showMsg(e.getMessage());
        }

        @Override
        public void onNext(T t) {
        }
    }
}
