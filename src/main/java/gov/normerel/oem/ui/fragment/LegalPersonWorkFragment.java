/*
 * Shows a vertical list of work items for the legal-person service object and opens matching web
 * pages in WebActivity. initViewsAndEvents wires an adapter click listener, builds one WorkBody
 * with service object 1, and issues two asynchronous requests through LoginRegisterManager. The
 * title list is only logged, while the hot-business list fills the adapter and attaches it to the
 * RecyclerView. Every page address built here ends with the service_object suffix, so the guide,
 * appointment, online and both list buttons all send the same service object value.
 */
package gov.normerel.oem.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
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

public class LegalPersonWorkFragment extends BaseFragment {

    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.tv_department)
    TextView tvDepartment;
    @BindView(R.id.tv_theme)
    TextView tvTheme;

    /**
     * Query suffix added to every portal address built in this class. It starts with "&", so it
     * must follow an existing query parameter, as it does after itemId and handleBtnListType. Its
     * value 1 matches withService_object(1) in the request body.
     */
    private String service_object="&service_object=1";

    public LegalPersonWorkFragment() {
    }

    /**
     * Attaches an empty argument Bundle, so callers get the fragment with arguments already set.
     */
    public static LegalPersonWorkFragment newInstance() {
        LegalPersonWorkFragment fragment = new LegalPersonWorkFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }
    @Override
    protected int getLayoutId() {
        return R.layout.fragment_legal_person;
    }

    @Override
    protected void initViewsAndEvents(View view, @Nullable Bundle savedInstanceState) {
        // The manager and adapter are locals that the listener and observers below capture, so
        // they stay reachable through those callbacks.
        LoginRegisterManager loginRegisterManager = new LoginRegisterManager(mActivity);
        recyclerView.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.VERTICAL, false));
        WorkAdapter adapter = new WorkAdapter(mActivity);
        // Each callback looks up the clicked row by adapter position and builds the page address
        // from its item code and item id. The three callbacks differ only in the page path, and
        // only the appointment callback checks a precondition.
        adapter.setOnHandleClickListener(new WorkAdapter.OnHandleClickListener() {
            @Override
            public void onGuideClick(View view, int position) {
                // Position is the row clicked in the adapter.
                WorkDto item = adapter.getItem(position);
                Bundle bundle=new Bundle();
                // For example, an item with code A and id 7 gives a query ending
                // itemCode=A&itemId=7&service_object=1.
                bundle.putString("url","http://service-portal.example:8080/srywtb_h5/#/handleAffairs/handleAffairsGuide/handleAffairsGuide?itemCode="+item.getItemCode()+"&itemId="+item.getItemId()+service_object);
                readyGo(WebActivity.class,bundle);
            }

            @Override
            public void onReservationClick(View view, int position) {
                WorkDto item = adapter.getItem(position);
                // An appoint value of 0 shows a message and opens no page. Any other value goes on
                // to the appointment page.
                if(item.getAppoint()==0){
                    showMsg("不支持预约");
                    return;
                }
                Bundle bundle=new Bundle();
                bundle.putString("url","http://service-portal.example:8080/srywtb_h5/#/handleAffairs/handleAffairsAppointment/handleAffairsAppointment?itemCode="+item.getItemCode()+"&itemId="+item.getItemId()+service_object);
                readyGo(WebActivity.class,bundle);
            }

            @Override
            public void onOnlineClick(View view, int position) {
                WorkDto item = adapter.getItem(position);
                Bundle bundle=new Bundle();
                bundle.putString("url","http://service-portal.example:8080/srywtb_h5/#/handleAffairs/handleAddairsOnline/handleAddairsOnline?itemCode="+item.getItemCode()+"&itemId="+item.getItemId()+service_object);
                readyGo(WebActivity.class,bundle);
            }
        });
        // One request body with service object 1 is shared by both requests below.
        WorkBody workBody=WorkBody.WorkBodyBuilder.aWorkBody()
                .withService_object(1)
                .build();
        // Theme titles are fetched through applyObservableAsync. The result is only written to the
        // log and never reaches a view.
        loginRegisterManager.listTitle(workBody)
                .compose(RxSchedulers.<List<ThemeDto>>applyObservableAsync())
                .subscribe(new BaseObserver<List<ThemeDto>>(){
                    @Override
                    public void onNext(List<ThemeDto> dtos) {
                        super.onNext(dtos);
                        Logger.e(dtos.toString());
                    }
                });
        // The screen is driven by the hot-business list. The adapter and divider are attached only
        // inside onNext, so the RecyclerView has no adapter until the first result arrives.
        loginRegisterManager.hotBusi(workBody)
                .compose(RxSchedulers.<List<WorkDto>>applyObservableAsync())
                .subscribe(new BaseObserver<List<WorkDto>>(){
                    @Override
                    public void onNext(List<WorkDto> dtos) {
                        super.onNext(dtos);
                        adapter.setData(dtos);
                        recyclerView.setAdapter(adapter);
                        // Divider between vertical rows, drawn with the divider_rv drawable.
                        CommonItemDecoration itemDecoration = new CommonItemDecoration(mActivity, LinearLayout.VERTICAL);
                        itemDecoration.setDrawable(getResources().getDrawable(R.drawable.divider_rv));
                        recyclerView.addItemDecoration(itemDecoration);
                    }
                });
    }
    /**
     * Opens the list page with handleBtnListType=0. It matches onTvThemeClicked except for the
     * type value, and it navigates through ActivityNavigationUtils with mActivity instead of
     * readyGo.
     */
    @OnClick(R.id.tv_department)
    public void onTvDepartmentClicked() {
        String url = "http://service-portal.example:8080/srywtb_h5/#/handleAffairs/handleBtnList/handleList?handleBtnListType=0"+service_object;
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        ActivityNavigationUtils.readyGo(mActivity, WebActivity.class, bundle);
    }

    @OnClick(R.id.tv_theme)
    public void onTvThemeClicked() {
        // Type 1 selects the other list page; the service_object suffix follows the type just as
        // it does for the department button.
        String url = "http://service-portal.example:8080/srywtb_h5/#/handleAffairs/handleBtnList/handleList?handleBtnListType=1"+service_object;
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        ActivityNavigationUtils.readyGo(mActivity, WebActivity.class, bundle);
    }

}
