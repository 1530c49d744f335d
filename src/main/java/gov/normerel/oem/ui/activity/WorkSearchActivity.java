/*
 * Searches work items by keyword for the current account type and lists them; each row's guide,
 * booking and online buttons open an item page in WebActivity. initViewsAndEvents must run before
 * any search, because it creates homeManager and the adapter that onTvSearchClicked fills.
 * openPage reads the account type again from ServerOEM at click time.
 */
package gov.normerel.oem.ui.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.teldevex.model.oem.HomeManager;
import com.teldevex.model.oem.ServerOEM;
import com.teldevex.model.oem.body.QltSearchBody;
import com.teldevex.model.oem.domain.WorkDto;
import com.ray.common.lang.Strings;
import com.ray.common.ui.activity.BaseActivity;
import com.selsatra.model.base.response.base.trans.RxSchedulers;

import gov.normerel.oem.R;
import gov.normerel.oem.ui.adapter.WorkAdapter;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

/**
 * Work search: qlt/search for the keyword (service_object of the current account) shown as
 * WorkAdapter rows; the row buttons open the same pages as the work tabs.
 */
public class WorkSearchActivity extends BaseActivity {

    @BindView(R.id.et_keyword)
    EditText etKeyword;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;

    private HomeManager homeManager;
    private WorkAdapter adapter;

    @Override
    protected int getContentViewLayoutID() {
        return R.layout.activity_work_search;
    }

    @Override
    protected void initViewsAndEvents(Bundle savedInstanceState) {
        setTitle("办事搜索");
        homeManager = new HomeManager();
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        adapter = new WorkAdapter(mContext);
        // Positions come from the adapter, so getItem(position) reads the row from whatever list
        // the last search put there.
        adapter.setOnHandleClickListener(new WorkAdapter.OnHandleClickListener() {
            @Override
            public void onGuideClick(View view, int position) {
                openPage("handleAffairsGuide/handleAffairsGuide", adapter.getItem(position));
            }

            @Override
            public void onReservationClick(View view, int position) {
                // A row with appoint 0 stops with a message and never builds an address.
                WorkDto item = adapter.getItem(position);
                // 是否支持预约
                if (item.getAppoint() == 0) {
                    showMsg("不支持预约");
                    return;
                }
                openPage("handleAffairsAppointment/handleAffairsAppointment", item);
            }

            @Override
            public void onOnlineClick(View view, int position) {
                openPage("handleAddairsOnline/handleAddairsOnline", adapter.getItem(position));
            }
        });
        recyclerView.setAdapter(adapter);
    }

    @OnClick(R.id.tv_search)
    public void onTvSearchClicked() {
        // The keyword is trimmed, so input of only spaces counts as blank and sends nothing.
        String keyword = etKeyword.getText().toString().trim();
        if (Strings.isBlank(keyword)) {
            showMsg("请输入搜索内容");
            return;
        }
        // Only the first page of 20 is requested and there is no paging, so results past 20 never
        // show; service_object is whatever ServerOEM.I.getPersonal() holds at this moment.
        QltSearchBody body = QltSearchBody.QltSearchBodyBuilder.aQltSearchBody()
                .withKeyword(keyword)
                .withService_object(ServerOEM.I.getPersonal())
                .withPage(1)
                .withPageSize(20)
                .build();
        // The loading indicator is cleared in onCompleted or onError, one of which ends the
        // request.
        showLoading(true);
        Subscription subscription = homeManager.qltSearch(body).compose(RxSchedulers.applyObservableAsync()).subscribe(new Subscriber<List<WorkDto>>() {
            @Override
            public void onCompleted() {
                showLoading(false);
            }

            @Override
            public void onError(Throwable e) {
                showLoading(false);
                showMsg(e.getMessage());
            }

            @Override
            public void onNext(List<WorkDto> list) {
                adapter.setData(list);
            }
        });
        subs.add(subscription);
    }

    /**
     * Opens an item page as the work tabs do: PersonalWorkFragment's address for personal accounts
     * (service_object 0), LegalPersonWorkFragment's for legal persons (1).
     */
    private void openPage(String page, WorkDto item) {
        int serviceObject = ServerOEM.I.getPersonal();
        // Any value other than 1 picks the second host, not only 0.
        String host = serviceObject == 1 ? "http://service-portal.example:8080" : "http://ywt.zgsr.gov.cn:8080";
        Bundle bundle = new Bundle();
        // Item code and id are appended as they are; for example, code A1, id 7 and object 0 end
        // the address with ?itemCode=A1&itemId=7&service_object=0.
        bundle.putString("url", host + "/srywtb_h5/#/handleAffairs/" + page + "?itemCode=" + item.getItemCode() + "&itemId=" + item.getItemId() + "&service_object=" + serviceObject);
        readyGo(WebActivity.class, bundle);
    }
}
