/*
 * Web screen for the life section. It reuses WebFragment's setup and supplies only the layout and
 * the page address. The address's service_object query value is read from
 * ServerOEM.I.getPersonal() each time getUrl is called.
 */
package gov.normerel.oem.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.teldevex.model.oem.ServerOEM;

import gov.normerel.oem.R;

public class LifeFragment extends WebFragment {

    public LifeFragment() {

    }

    public static LifeFragment newInstance() {
        LifeFragment fragment = new LifeFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_web_view;
    }
    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        super.initViewsAndEvents(view, savedInstanceState);
    }
    @Override
    protected String getUrl() {
        return "http://service-portal.example:8080/srywtb_h5/#/life/lifeIndex?service_object="+ ServerOEM.I.getPersonal();
    }
}
