/*
 * Drives the home screen's network calls and builds the multi-type recommend list from their
 * results. Each request is wrapped in the shared lifecycle and response transformers and ends in a
 * ResponseObserver, which gets mErrorHandler and the view for failure handling. loadHomeData zips
 * the home data and circle list requests into one HomeCombinedResult. It then writes that data
 * into the section items held as fields, appends them to the injected hRecommendMultiItemList and
 * tells mRecommendAdapter to redraw. The like, follow and community calls each send one request
 * and at most show a message or save to UserStore.
 */
package com.caldalia.android.ufamily.mvp.presenter

import com.caldalia.android.mcas.di.scope.FragmentScope
import com.caldalia.android.mcas.http.imageloader.ImageLoader
import com.caldalia.android.mcas.mvp.BasePresenter
import com.caldalia.android.mcas.utils.RxLifecycleUtils
import com.caldalia.android.ufamily.core.contract.HomeContract
import com.caldalia.android.ufamily.core.contract.HomeView
import com.caldalia.android.ufamily.core.net.observer.ResponseObserver
import com.caldalia.android.ufamily.core.net.transformer.RxTransformers
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp
import com.caldalia.android.ufamily.mvp.http.entity.multi.HRecommendMultiItemEntity
import com.caldalia.android.ufamily.mvp.http.entity.multi.HomeDataResult
import com.caldalia.android.ufamily.mvp.http.entity.request.CircleAttentionOthersRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.CircleHomeRequest
import com.caldalia.android.ufamily.mvp.http.entity.request.LikeRequest
import com.caldalia.android.ufamily.mvp.http.entity.result.CircleHomeResult
import com.caldalia.android.ufamily.mvp.http.entity.result.MyDeviceListResult
import com.caldalia.android.ufamily.mvp.ui.adapter.HRecommendAdapter
import com.caldalia.android.ufamily.mvp.ui.fragment.HomeCombinedResult
import com.caldalia.android.ufamily.utils.UserStore

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.BiFunction
import io.reactivex.schedulers.Schedulers

import javax.inject.Inject

import me.jessyan.rxerrorhandler.core.RxErrorHandler

@FragmentScope
class HomePresenter constructor(model: HomeContract, rootView: HomeView) :
    BasePresenter<HomeContract, HomeView>(model, rootView) {

    /**
     * Injected after construction and passed to every observer below, so no method here may run
     * before injection or the lateinit access throws.
     */
    @Inject
    lateinit var mErrorHandler: RxErrorHandler
    @Inject
    lateinit var imageLoader: ImageLoader
    /**
     * Section list the home screen renders; loadHomeData appends to it one entry per section, in
     * display order.
     */
    @Inject
    lateinit var hRecommendMultiItemList: ArrayList<HRecommendMultiItemEntity>
    @Inject
    lateinit var mRecommendAdapter: HRecommendAdapter

    /**
     * The section items are built once per presenter and reused: each load overwrites their data
     * fields before adding them to the list.
     */
    val bannerItem = HRecommendMultiItemEntity("banner_type")

    val storesRecommendItem = HRecommendMultiItemEntity("string_stores_recommend")
    val womanRecommendItem = HRecommendMultiItemEntity("woman_recommend")
    val hotServiceItem = HRecommendMultiItemEntity("string_hot_service")
    val neighborCardItem = HRecommendMultiItemEntity("neighbor_card")
    val footerItem = HRecommendMultiItemEntity("rv_footer")
    val serviceTeamItem = HRecommendMultiItemEntity("service_team")

    val managerItem = HRecommendMultiItemEntity("manager_type")

    /**
     * Fetches the user's device list and hands it to showMyDevices, with the request tied to the
     * view's lifecycle.
     */
    fun loadMyDevices() {
        mModel.getMyDevices()
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .compose(RxTransformers.applyResponse())
            .compose(RxTransformers.applyIoMain())
            .subscribe(object : ResponseObserver<MyDeviceListResult>(mErrorHandler, mRootView) {

                override fun onSuccess(result: MyDeviceListResult) {
                    mRootView.showMyDevices(result)
                }

            })
    }

    /**
     * Sends a like on io threads and observes on the main thread; a success changes nothing on
     * screen, while failures go through ResponseObserver's error handling.
     */
    fun likePost(likeRequest: LikeRequest) {
        mModel.like(likeRequest)
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.applyCommon())
            .subscribe(object : ResponseObserver<Int>(mErrorHandler, mRootView) {
                override fun onSuccess(result: Int) {
                }

            })
    }

    /**
     * Mirror of likePost for removing a like, with the same thread setup and the same empty
     * success handler.
     */
    fun unlikePost(likeRequest: LikeRequest) {
        mModel.unlike(likeRequest)
            .subscribeOn(Schedulers.io())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .unsubscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .compose(RxTransformers.applyCommon())
            .subscribe(object : ResponseObserver<Int>(mErrorHandler, mRootView) {
                override fun onSuccess(result: Int) {
                }

            })
    }

    /**
     * Builds a follow request holding only focusId; the view shows a fixed confirmation text once
     * the server accepts it.
     */
    fun followUser(focusId: Int) {
        val request = CircleAttentionOthersRequest()
        request.focusId = focusId

        mModel.follow(request)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .compose(RxTransformers.applyResponse())
            .compose(RxTransformers.applyCommon())
            .subscribe(object : ResponseObserver<Int>(mErrorHandler, mRootView) {
                override fun onSuccess(result: Int) {
                    mRootView.showMessage("关注成功")
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                }

            })

    }

    /**
     * Same flow as followUser against the unfollow call, ending with its own confirmation text.
     */
    fun unfollowUser(focusId: Int) {
        val request = CircleAttentionOthersRequest()
        request.focusId = focusId

        mModel.unfollow(request)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .compose(RxTransformers.applyResponse())
            .compose(RxTransformers.applyCommon())
            .subscribe(object : ResponseObserver<Int>(mErrorHandler, mRootView) {
                override fun onSuccess(result: Int) {
                    mRootView.showMessage("已取消")
                }

                override fun onError(t: Throwable) {
                    super.onError(t)
                }

            })
    }

    /**
     * The community is saved to UserStore only in onSuccess, so a failed join leaves the stored
     * community as it was.
     */
    fun enterCommunity(communityId: Int, communityName: String) {
        mModel.joinCommunity(communityId)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .compose(RxTransformers.applyResponse())
            .compose(RxTransformers.applyCommon())
            .subscribe(object : ResponseObserver<Int>(mErrorHandler, mRootView, 101) {
                override fun onSuccess(result: Int) {
                    UserStore.saveCommunity(communityId, communityName)
                }
            })

    }


    /**
     * zip waits for one emission from each request and pairs them through HomeDataCombiner; if
     * either request fails, the combined stream fails and onSuccess is not called.
     */
    fun loadHomeData(refresh: Boolean, request: CircleHomeRequest) {
        Observable.zip(
            mModel.getHomeData(refresh).compose(RxTransformers.applyIoMain()),
            mModel.getCircleHomes(request).compose(RxTransformers.applyIoMain()),
            HomeDataCombiner
        )
            .compose(RxTransformers.applyResponse())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : ResponseObserver<HomeCombinedResult>(mErrorHandler, mRootView, 100) {
                // showHomeData receives the whole combined result before the section list is built
                // from its parts.
                override fun onSuccess(result: HomeCombinedResult) {
                    mRootView.showHomeData(result)
                    val homeData = result.homeDataResult
                    val circleHomeResult = result.circleHomeResult
                    val circleList = circleHomeResult.list

                    UserStore.saveHxName(homeData.hxName)
                    // The banner data goes both into bannerItem for the list and straight to the
                    // view through showBanners.
                    bannerItem.bannerData = homeData.bannerList
                    mRootView.showBanners(homeData.bannerList)
                    // Banner, stores recommend, property, ads and manager sections are appended on
                    // every load; the next three depend on their lists.
                    hRecommendMultiItemList.add(bannerItem)
                    storesRecommendItem.noticeList = homeData.estateNoticeList
                    hRecommendMultiItemList.add(storesRecommendItem)
                    hRecommendMultiItemList.add(HRecommendMultiItemEntity("property_type"))
                    hRecommendMultiItemList.add(HRecommendMultiItemEntity("ads_type"))
                    hRecommendMultiItemList.add(managerItem)
                    // A section whose list is empty is left out. Example: with no estate
                    // activities but with service teams and neighbors present, the list gets
                    // banner, stores recommend, property, ads, manager, service team, woman
                    // recommend, neighbor card and footer, nine entries.
                    if (homeData.estateActivityList.isNotEmpty()) {
                        hotServiceItem.homeServiceList = homeData.estateActivityList
                        hRecommendMultiItemList.add(hotServiceItem)
                    }
                    if (homeData.serviceTeamList.isNotEmpty()) {
                        serviceTeamItem.serviceTeamList = homeData.serviceTeamList
                        hRecommendMultiItemList.add(serviceTeamItem)
                    }
                    if (homeData.neighborList.isNotEmpty()) {
                        womanRecommendItem.neighborList = homeData.neighborList
                        hRecommendMultiItemList.add(womanRecommendItem)
                    }

                    // The circle list is always appended as the neighbor card section, even when
                    // it is empty, and the footer is always added last.
                    neighborCardItem.neighborCardList = circleList as ArrayList<CircleHomeResult>
                    hRecommendMultiItemList.add(neighborCardItem)
                    mRecommendAdapter.updateCircleList(arrayListOf())
                    hRecommendMultiItemList.add(footerItem)
                    // One full redraw after all appends, so the adapter is refreshed only once the
                    // list is complete.
                    mRecommendAdapter.notifyDataSetChanged()
                }

            })

    }


    // Pairs the home data with the circle list into one result for the zipped request.
    private object HomeDataCombiner :
        BiFunction<HomeDataResult, ListResp<CircleHomeResult>, HomeCombinedResult> {
        override fun apply(
            homeData: HomeDataResult,
            circleHomes: ListResp<CircleHomeResult>
        ): HomeCombinedResult {

            return HomeCombinedResult(homeData, circleHomes)
        }

    }
}
