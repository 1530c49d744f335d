/*
 * Wraps each HomeSource network call with a transformer that turns the server's response envelope
 * into the bare value the caller wants, and passes each one the same network-failure message.
 * Every method builds a new Observable on each call, and nothing is cached between calls. index()
 * also flattens the home page result into an ordered list of HomeDto sections: first banners, then
 * subscriptions, then one section per layout entry. Each section is tagged with one of the
 * VIEW_TYPE constants. The single HomeSource is created in the constructor and shared by all
 * methods.
 */
package com.teldevex.model.oem;

import com.teldevex.model.oem.body.IndexSearchBody;
import com.teldevex.model.oem.body.OpenIdBody;
import com.teldevex.model.oem.body.QltSearchBody;
import com.teldevex.model.oem.body.WeatherBody;
import com.teldevex.model.oem.domain.HomeDto;
import com.teldevex.model.oem.domain.HomeItemDto;
import com.teldevex.model.oem.domain.HomeResultDto;
import com.teldevex.model.oem.domain.HomeSearchDto;
import com.teldevex.model.oem.domain.WeatherDto;
import com.teldevex.model.oem.domain.WorkDto;
import com.ray.common.util.CollectionVerify;
import com.selsatra.model.base.response.base.trans.ApiDataErrorTrans;
import com.selsatra.model.base.response.base.trans.ApiErrorTrans;
import com.selsatra.model.base.response.base.trans.ApiPageListErrorTrans;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;
import rx.functions.Func1;

public class HomeManager {

    /**
     * Section view types stored on HomeDto.itemViewType; within this class index() assigns only
     * BANNER, MY_SUBSCRIPTION and SERVICE.
     */
    public static final int VIEW_TYPE_BANNER = 0;
    public static final int VIEW_TYPE_COMMON_SERVICE = 0x01;
    public static final int VIEW_TYPE_MY_SUBSCRIPTION = 0x02;
    public static final int VIEW_TYPE_ELECTRONIC_ID_PHOTO = 0x03;
    public static final int VIEW_TYPE_SERVICE = 0x04;
    public static final int VIEW_TYPE_FOOT = 0x05;

    /**
     * Created once in the constructor and reused for every request.
     */
    private final HomeSource source;

    public HomeManager() {
        source = new HomeSource();
    }

    /**
     * ApiPageListErrorTrans converts the ApiPageListResult<WorkDto> envelope from HomeSource into
     * a plain List<WorkDto>, and is handed the failure text.
     */
    public Observable<List<WorkDto>> qltSearch(QltSearchBody searchBody) {
        return source.qltSearch(searchBody).compose(new ApiPageListErrorTrans<>("网络连接失败"));
    }

    /**
     * Same paging unwrap as qltSearch, giving List<HomeSearchDto>.
     */
    public Observable<List<HomeSearchDto>> indexSearch(IndexSearchBody searchBody) {
        return source.indexSearch(searchBody).compose(new ApiPageListErrorTrans<>("网络连接失败"));
    }

    /**
     * ApiDataErrorTrans unwraps ApiDataResult<WeatherDto> into the WeatherDto payload.
     */
    public Observable<WeatherDto> weather(WeatherBody weatherBody) {
        return source.weather(weatherBody).compose(new ApiDataErrorTrans<>("网络连接失败"));
    }

    /**
     * The server's Object payload is not returned; ApiErrorTrans reduces the ApiDataResult<Object>
     * to a Boolean outcome.
     */
    public Observable<Boolean> openId(String openId) {
        OpenIdBody openIdBody = new OpenIdBody();
        openIdBody.setOpenId(openId);
        return source.openId(openIdBody).compose(new ApiErrorTrans("网络连接失败"));
    }

    /**
     * Builds the same OpenIdBody as openId() but keeps the untyped data payload instead of
     * reducing it to a Boolean.
     */
    public Observable<Object> order(String openId) {
        OpenIdBody openIdBody = new OpenIdBody();
        openIdBody.setOpenId(openId);
        return source.order(openIdBody).compose(new ApiDataErrorTrans<>("网络连接失败"));
    }

    /**
     * panl goes to HomeSource.index, which puts it in a HomeBody. After unwrapping, flatMap maps
     * each HomeResultDto to exactly one list. That list is empty when all three source lists fail
     * the isEffective check.
     */
    public Observable<List<HomeDto>> index(String panl) {
        return source.index(panl).compose(new ApiDataErrorTrans<>("网络连接失败")).flatMap(new Func1<HomeResultDto, Observable<List<HomeDto>>>() {
            @Override
            public Observable<List<HomeDto>> call(HomeResultDto homeResultDto) {
                List<HomeDto> homeDtos = new ArrayList<>();


                // ================================ banner ============================================
                List<HomeResultDto.BannerListBean> bannerList = homeResultDto.getBannerList();
                // Banner section: a single HomeDto whose items carry only id, image URL and link
                // URL; no section is added when the check fails.
                if (CollectionVerify.isEffective(bannerList)) {
                    HomeDto topHomeDto = new HomeDto();
                    topHomeDto.setItemViewType(VIEW_TYPE_BANNER);
                    List<HomeItemDto> itemDtos = new ArrayList<>();
                    for (int j = 0; j < bannerList.size(); j++) {
                        HomeResultDto.BannerListBean bannerListBean = bannerList.get(j);

                        HomeItemDto homeItemDto = new HomeItemDto();
                        homeItemDto.setId(bannerListBean.getId());
                        homeItemDto.setImageUrl(bannerListBean.getImageUrl());
                        homeItemDto.setLinkUrl(bannerListBean.getLinkUrl());

                        itemDtos.add(homeItemDto);
                    }
                    topHomeDto.setItemDtos(itemDtos);

                    homeDtos.add(topHomeDto);
                }

                // ================================ subscribe ============================================
                List<HomeResultDto.SubscribeListBean> subscribeList = homeResultDto.getSubscribeList();
                // Subscription section uses a fixed title and a fixed page URL. Each item copies
                // the server url into both url and pageUrl, and the image into both image and
                // iconUrl.
                if (CollectionVerify.isEffective(subscribeList)) {
                    HomeDto topHomeDto = new HomeDto();
                    topHomeDto.setItemViewType(VIEW_TYPE_MY_SUBSCRIPTION);
                    topHomeDto.setLifeName("我的订阅");
                    topHomeDto.setPageUrl("http://portal.example:8080/app_h5/#/my/mySubscription/mySubscription");
                    List<HomeItemDto> itemDtos = new ArrayList<>();
                    for (int j = 0; j < subscribeList.size(); j++) {
                        HomeItemDto homeItemDto = new HomeItemDto();

                        HomeResultDto.SubscribeListBean subscribeListBean = subscribeList.get(j);
                        homeItemDto.setId(subscribeListBean.getId());
                        homeItemDto.setUrl(subscribeListBean.getUrl());
                        homeItemDto.setType(subscribeListBean.getType());
                        homeItemDto.setTitle(subscribeListBean.getTitle());
                        homeItemDto.setImage(subscribeListBean.getImage());
                        homeItemDto.setPageUrl(subscribeListBean.getUrl());
                        homeItemDto.setIconUrl(subscribeListBean.getImage());

                        itemDtos.add(homeItemDto);
                    }
                    topHomeDto.setItemDtos(itemDtos);

                    homeDtos.add(topHomeDto);
                }

                // ================================ layout ============================================
                List<HomeResultDto.LayoutListBean> layoutList = homeResultDto.getLayoutList();
                // One section per layout entry, in server order; the numeric id becomes a String
                // through String.valueOf.
                if (CollectionVerify.isEffective(layoutList)) {
                    for (int i = 0; i < layoutList.size(); i++) {
                        HomeResultDto.LayoutListBean layoutListBean = layoutList.get(i);

                        HomeDto topHomeDto = new HomeDto();
                        topHomeDto.setId(String.valueOf(layoutListBean.getId()));
                        topHomeDto.setLifeName(layoutListBean.getTitle());
                        topHomeDto.setLifeIcon(layoutListBean.getIconUrl());
                        topHomeDto.setServerCount(layoutListBean.getCountH5Resource());
                        topHomeDto.setPageUrl(layoutListBean.getPageUrl());

                        // A layout entry whose child list fails the check is still added with an
                        // empty item list, and its itemViewType is never set here.
                        List<HomeResultDto.LayoutListBean.ChildBean> child = layoutListBean.getChild();

                        List<HomeItemDto> itemDtos = new ArrayList<>();
                        if (CollectionVerify.isEffective(child)) {
                            for (int j = 0; j < child.size(); j++) {
                                HomeResultDto.LayoutListBean.ChildBean childBean = child.get(j);

                                HomeItemDto homeItemDto = new HomeItemDto();
                                homeItemDto.setCategory(childBean.getCategory());
                                homeItemDto.setItemCode(childBean.getItemCode());
                                homeItemDto.setId(childBean.getId());
                                homeItemDto.setTitle(childBean.getTitle());
                                homeItemDto.setSubTitle(childBean.getSubTitle());
                                // The section's view type is rewritten for every child, so the
                                // last child decides it. For example, child types [1, 2] give
                                // SERVICE and [2, 1] give MY_SUBSCRIPTION.
                                int type = childBean.getType();
                                homeItemDto.setType(type);
                                if (type == 1) {
                                    topHomeDto.setItemViewType(VIEW_TYPE_MY_SUBSCRIPTION);
                                } else {
                                    topHomeDto.setItemViewType(VIEW_TYPE_SERVICE);
                                }
                                homeItemDto.setIconUrl(childBean.getIconUrl());
                                homeItemDto.setPageUrl(childBean.getPageUrl());

                                itemDtos.add(homeItemDto);
                            }
                        }
                        topHomeDto.setItemDtos(itemDtos);

                        homeDtos.add(topHomeDto);
                    }
                }

                // Emits the assembled list once and completes.
                return Observable.just(homeDtos);
            }
        });
    }

}
