/*
 * Shows the personal-services tab: it fetches a list of WorkDto items through
 * LoginRegisterManager.hotBusi and shows them in a vertical list. Tapping an item's guide,
 * reservation or online action opens WebActivity with a page address built from that item's
 * itemCode and itemId. Every address built here ends with service_object, so the pages carry the
 * same service-object value of 0 that the WorkBody sends with both requests. The listTitle request
 * runs alongside and its result is written to the log. The two header labels open list pages that
 * differ only in handleBtnListType.
 */
package gov.normerel.oem.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldevex.model.oem.LoginRegisterManager;
import com.teldevex.model.oem.body.WorkBody;
import com.teldevex.model.oem.domain.ThemeDto;
import com.teldevex.model.oem.domain.WorkDto;
import com.orhanobut.logger.Logger;
import com.ray.common.ui.fragment.BaseFragment;
import com.ray.common.ui.utils.ActivityNavigationUtils;
import com.selsatra.model.base.response.base.trans.RxSchedulers;

import gov.normerel.oem.R;
import gov.normerel.oem.ui.activity.WebActivity;
import gov.normerel.oem.ui.adapter.WorkAdapter;
import gov.normerel.oem.utils.CommonItemDecoration;

import java.util.List;

public class PersonalWorkFragment extends BaseFragment {
    /**
     * Attaches an empty argument Bundle; nothing in this class reads arguments back.
     */
    public static PersonalWorkFragment newInstance() {
        PersonalWorkFragment fragment = new PersonalWorkFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_theme)
    TextView tvTheme;


    @Override
    protected int getLayoutId() {
        return R.layout.fragment_personal_work;
    }

    /**
     * Query suffix appended to every page address in this class; its 0 matches
     * withService_object(0) below, so the web pages and the API requests name the same service
     * object.
     */
    private String service_object = "&service_object=0";

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        // A new manager is created on each call and is captured by both subscriptions below.
        LoginRegisterManager manager = new LoginRegisterManager(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        WorkAdapter adapter = new WorkAdapter(mActivity);
        adapter.setOnHandleClickListener(new WorkAdapter.OnHandleClickListener() {

            @Override
            public void onGuideClick(View view, int position) {
                // The item is read at click time from whatever list was last given to setData;
                // e.g. itemCode A1 and itemId 7 produce an address ending in
                // itemCode=A1&itemId=7&service_object=0.
                WorkDto bean = adapter.getItem(position);
                Bundle b = new Bundle();
                b.putString("url", "http://ywt.zgsr.gov.cn:8080/srywtb_h5/#/handleAffairs/handleAffairsGuide/handleAffairsGuide?itemCode=" + bean.getItemCode() + "&itemId=" + bean.getItemId() + service_object);
                readyGo(WebActivity.class, b);
            }

            @Override
            public void onReservationClick(View view, int position) {
                WorkDto bean = adapter.getItem(position);
                // 是否支持预约
                if (bean.getAppoint() == 0) {
                    showMsg("不支持预约");
                    return;
                }
                Bundle b = new Bundle();
                b.putString("url", "http://ywt.zgsr.gov.cn:8080/srywtb_h5/#/handleAffairs/handleAffairsAppointment/handleAffairsAppointment?itemCode=" + bean.getItemCode() + "&itemId=" + bean.getItemId() + service_object);
                readyGo(WebActivity.class, b);
            }

            @Override
            public void onOnlineClick(View view, int position) {
                WorkDto bean = adapter.getItem(position);
                Bundle b = new Bundle();
                b.putString("url", "http://ywt.zgsr.gov.cn:8080/srywtb_h5/#/handleAffairs/handleAddairsOnline/handleAddairsOnline?itemCode=" + bean.getItemCode() + "&itemId=" + bean.getItemId() + service_object);
                readyGo(WebActivity.class, b);
            }
        });

        // One body with service object 0 is built once and sent with both requests.
        WorkBody workBody = WorkBody.WorkBodyBuilder.aWorkBody().withService_object(0).build();
        // This request and hotBusi below run independently, so either result may arrive first.
        manager.listTitle(workBody).compose(RxSchedulers.applyObservableAsync()).subscribe(new BaseObserver<List<ThemeDto>>() {

            @Override
            public void onNext(List<ThemeDto> themeDtos) {
                super.onNext(themeDtos);
                Logger.e(themeDtos.toString());
            }
        });

        // The adapter is attached to the list only inside this success callback, so the list shows
        // nothing until the first result arrives.
        manager.hotBusi(workBody).compose(RxSchedulers.applyObservableAsync()).subscribe(new BaseObserver<List<WorkDto>>() {

            @Override
            public void onNext(List<WorkDto> workDtos) {
                super.onNext(workDtos);
                adapter.setData(workDtos);
                recyclerView.setAdapter(adapter);
                // Rows are separated by a vertical divider drawn from divider_rv.
                CommonItemDecoration commonItemDecoration = new CommonItemDecoration(mActivity, OrientationHelper.VERTICAL);
                commonItemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_rv));
                recyclerView.addItemDecoration(commonItemDecoration);
            }
        });

    }

    @OnClick(R.id.tv_department)
    public void onTvDepartmentClicked() {
        // The department label sends handleBtnListType 0 and the theme label sends 1; both keep
        // the service_object suffix.
        String url = "http://ywt.zgsr.gov.cn:8080/srywtb_h5/#/handleAffairs/handleBtnList/handleList?handleBtnListType=0" + service_object;
        Bundle b = new Bundle();
        b.putString("url", url);
        // Navigation goes through ActivityNavigationUtils with mActivity, while the list clicks
        // use the fragment's readyGo.
        ActivityNavigationUtils.readyGo(mActivity, WebActivity.class, b);
    }

    @OnClick(R.id.tv_theme)
    public void onTvThemeClicked() {
        String url = "http://ywt.zgsr.gov.cn:8080/srywtb_h5/#/handleAffairs/handleBtnList/handleList?handleBtnListType=1" + service_object;
        Bundle b = new Bundle();
        b.putString("url", url);
        ActivityNavigationUtils.readyGo(mActivity, WebActivity.class, b);
    }


}
