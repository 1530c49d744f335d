/*
 * Base for every screen. onCreate runs a fixed order: register with ActivityManager, hand any
 * intent extras to getBundleExtras, inflate getContentViewLayoutID(), bind views, then call
 * initViewsAndEvents. onDestroy unregisters. readyGo starts other screens through
 * ActivityNavigationUtils.
 */
package com.ray.common.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.ray.common.ui.utils.ActivityNavigationUtils;

import butterknife.ButterKnife;

/**
 * Lowest base of the screens: reads the intent extras, sets the layout, binds the views and keeps
 * the activity in {@link ActivityManager} while it lives.
 */
public abstract class BaseAppCompatActivity extends AppCompatActivity {
    protected Context mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        // Paired with remove() in onDestroy, so the registry lists this activity for exactly its
        // lifetime.
        ActivityManager.getInstance().add(this);
        Bundle extras = getIntent().getExtras();
        // Extras are read before the layout, so initViewsAndEvents can use them.
        if (extras != null) {
            getBundleExtras(extras);
        }
        setContentView(getContentViewLayoutID());
        // Binding needs the inflated layout, so it follows setContentView. initViewsAndEvents then
        // sees fields that are already bound.
        ButterKnife.bind(this);
        initViewsAndEvents(savedInstanceState);
    }

    @Override
    protected void onDestroy() {
        ActivityManager.getInstance().remove(this);
        super.onDestroy();
    }

    protected abstract int getContentViewLayoutID();

    protected abstract void initViewsAndEvents(Bundle savedInstanceState);

    /**
     * Called with the intent extras when there are any.
     */
    protected void getBundleExtras(Bundle extras) {
    }

    protected void readyGo(Class<?> clazz) {
        // Starts clazz with no extras.
        readyGo(clazz, null);
    }

    protected void readyGo(Class<?> clazz, Bundle bundle) {
        ActivityNavigationUtils.readyGo(this, clazz, bundle);
    }
}
