/*
 * Reads the url extra into a field. On first creation it puts a UrlWebFragment carrying that url
 * into web_container, and the fragment reads the url back from its arguments whenever WebFragment
 * asks for getUrl.
 */
package gov.normerel.oem.ui.activity;

import android.os.Bundle;

import com.ray.common.ui.activity.BaseActivity;

import gov.normerel.oem.R;
import gov.normerel.oem.ui.fragment.WebFragment;

/**
 * Shows the page of the extra "url" in a WebFragment (with the "OSApp" bridge); the page may set
 * the title through the bridge's setNavTitle.
 */
public class WebActivity extends BaseActivity {

    private String url;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_web;
    }

    @Override
    protected void getBundleExtras(Bundle extras) {
        super.getBundleExtras(extras);
        url = extras.getString("url");
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        // After recreation the fragment manager restores the existing fragment, so adding another
        // would stack a second web view.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.web_container, UrlWebFragment.newInstance(url))
                    .commit();
        }
    }

    /**
     * The web fragment of WebActivity: loads the URL it was given.
     */
    public static class UrlWebFragment extends WebFragment {

        /**
         * The url travels in the fragment arguments, which are kept across recreation, rather than
         * in a field.
         */
        public static UrlWebFragment newInstance(String url) {
            UrlWebFragment fragment = new UrlWebFragment();
            Bundle args = new Bundle();
            args.putString("url", url);
            fragment.setArguments(args);
            return fragment;
        }

        @Override
        protected int getLayoutId() {
            return R.layout.layout_web_view;
        }

        @Override
        protected String getUrl() {
            // This is null if the activity was started without a url extra.
            return getArguments().getString("url");
        }
    }
}
