/*
 * Loads the home screen's data and sends its user actions through the model, showing each result
 * on the view. Every call builds the same chain: a model observable, then
 * RxTransformers.applySchedulers, then RxLifecycleUtils.bindToLifecycle(mRootView), then a
 * BaseObserver whose onSuccess hands the result to mRootView. The home loaders use Observable.zip
 * to join several model requests into one HomeData through the private zipper objects, so the view
 * gets one combined object. mModel and mRootView come from BasePresenter, and mErrorHandler is
 * injected separately. Several loaders write type onto the caller's DynamicListParams, so the
 * caller sees the new value after the call returns.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.home.presenter

import com.caldalia.android.mcas.di.scope.FragmentScope
import com.caldalia.android.mcas.mvp.BasePresenter
import com.caldalia.android.mcas.utils.RxLifecycleUtils
import com.caldalia.android.ufamily.app.MyApplication
import com.caldalia.android.ufamily.observer.BaseObserver
import com.caldalia.android.ufamily.rx.RxTransformers
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp
import com.caldalia.android.ufamily.mvp.http.entity.params.CommentParams
import com.caldalia.android.ufamily.mvp.http.entity.params.DynamicListParams
import com.caldalia.android.ufamily.mvp.http.entity.result.ActiveResult
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityInfoResult
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityNewResult
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult
import com.caldalia.android.ufamily.mvp.http.entity.result.FriendRecoResult
import com.caldalia.android.ufamily.mvp.http.entity.result.NewBanner
import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.ActiveModel
import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.HomeView
import com.caldalia.android.ufamily.mvp.ui.page.home.home.HomeData
import io.reactivex.Observable
import io.reactivex.functions.BiFunction
import io.reactivex.functions.Function3
import io.reactivex.functions.Function6
import javax.inject.Inject
import me.jessyan.rxerrorhandler.core.RxErrorHandler

/**
 * The constructor is injected, and the scope annotation gives each fragment scope one presenter
 * shared by that fragment's users.
 */
@FragmentScope
class HomeV20Presenter
@Inject
constructor(model: ActiveModel, rootView: HomeView) :
    BasePresenter<ActiveModel, HomeView>(model, rootView) {
    // This is set by field injection after construction. Any action method read before then throws
    // UninitializedPropertyAccessException, because it passes mErrorHandler to BaseObserver. The
    // home loaders and loadFriendRecommendations do not read it.
    @Inject
    lateinit var mErrorHandler: RxErrorHandler

    // Only index 1 requests list 1. Every other index, including 0 or a negative value, requests
    // list 2. For example, index 3 calls getFriendRecoList(2). Both branches hand the result
    // straight to showFriendRecoList.
    fun loadFriendRecommendations(index: Int) {
        when (index) {
            1 -> {
                mModel!!.getFriendRecoList(1)
                    .compose(RxTransformers.applySchedulers())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(object : BaseObserver<List<FriendRecoResult>>() {
                        override fun onSuccess(result: List<FriendRecoResult>) {
                            mRootView.showFriendRecoList(result)
                        }
                    })
            }
            else -> {
                mModel!!.getFriendRecoList(2)
                    .compose(RxTransformers.applySchedulers())
                    .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                    .subscribe(object : BaseObserver<List<FriendRecoResult>>() {
                        override fun onSuccess(result: List<FriendRecoResult>) {
                            mRootView.showFriendRecoList(result)
                        }
                    })
            }
        }
    }

    // The success value is cast to Number and then to Int, so a result of any other type throws
    // ClassCastException inside onSuccess. The third BaseObserver argument here is 2, against 1 in
    // praiseDynamic.
    fun cancelPraiseDynamic(dynamicId: Int) {
        mModel!!.unlikeDynamic(dynamicId)
            .compose(RxTransformers.applySchedulers())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : BaseObserver<Any>(mErrorHandler, mRootView, 2) {
                override fun onSuccess(o: Any) {
                    handleResult((o as Number).toInt())
                }

                fun handleResult(code: Int) {

                }
            })
    }

    // This mirrors cancelPraiseDynamic but calls likeDynamic and passes 1 as the third
    // BaseObserver argument.
    fun praiseDynamic(dynamicId: Int) {
        mModel!!.likeDynamic(dynamicId)
            .compose(RxTransformers.applySchedulers())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : BaseObserver<Any>(mErrorHandler, mRootView, 1) {
                override fun onSuccess(o: Any) {
                    handleResult((o as Number).toInt())
                }

                fun handleResult(code: Int) {

                }
            })
    }

    // doFinally runs after success, after an error, or when the lifecycle binding disposes the
    // stream. The loading indicator opened in doOnSubscribe is therefore hidden on every path.
    fun performDynamicAction(dynamicId: Int) {
        mModel!!.performDynamicAction(dynamicId)
            .doOnSubscribe { mRootView.showLoading("正在请求...") }
            .doFinally { mRootView.hideLoading() }
            .compose(RxTransformers.applySchedulers())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : BaseObserver<Any>(mErrorHandler, mRootView, 12) {
                override fun onSuccess(o: Any) {
                    handleResult((o as Number).toInt())
                }

                fun handleResult(code: Int) {
                    mRootView.showMessage("操作成功")
                }
            })
    }

    // Index 0 loads the follow feed, 1 loads the full home page and 2 loads the recommendation
    // page. Any other index sends no request and leaves the view unchanged.
    fun loadHomeByIndex(dynamicParams: DynamicListParams, index: Int) {
        when (index) {
            0 -> loadHomeTypeTwo(dynamicParams)
            1 -> loadHomeTypeOne(dynamicParams)
            2 -> loadHomeTypeThree(dynamicParams)
        }
    }

    // The second argument is always true, and isUser picks both the request variant and the
    // observer tag. A user gets 10 and anything else gets 11.
    fun updateFollowStatus(id: Int, isUser: Boolean) {
        mModel!!.updateFollowStatus(id, true, isUser)
            .compose(RxTransformers.applySchedulers())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : BaseObserver<Any>(mErrorHandler, mRootView, if (isUser) 10 else 11) {
                override fun onSuccess(o: Any) {
                    handleResult((o as Number).toInt())
                }

                fun handleResult(code: Int) {
                    mRootView.showMessage("操作成功")
                }
            })
    }

    fun followUser(userId: Int) {
        mModel!!.followUser(userId)
            .compose(RxTransformers.applySchedulers())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : BaseObserver<Any>(mErrorHandler, mRootView, 3) {
                override fun onSuccess(o: Any) {
                    handleResult((o as Number).toInt())
                }

                fun handleResult(code: Int) {
                }
            })
    }

    // No tag is passed to BaseObserver here. The numeric result and the same params object reach
    // showCommentResult together, after the message is shown.
    fun submitComment(params: CommentParams) {
        mModel!!.submitComment(params)
            .compose(RxTransformers.applySchedulers())
            .compose<Any>(RxLifecycleUtils.bindToLifecycle<Any>(mRootView))
            .subscribe(object : BaseObserver<Any>(mErrorHandler, mRootView) {
                override fun onSuccess(o: Any) {
                    handleResult((o as Number).toInt())
                }

                fun handleResult(code: Int) {
                    mRootView.showMessage("评论成功")
                    mRootView.showCommentResult(code, params);
                }
            })
    }

    // The index decides both params.type and which loader runs. Index 0 sets type 2 and loads the
    // attention feed. Index 1 sets type 1 and index 2 sets type 2, and both then load the general
    // list. For example, index 2 leads to getDynamicList with type 2. Other indexes do nothing and
    // leave params unchanged.
    fun loadDynamicByIndex(params: DynamicListParams, index: Int) {
        when (index) {
            0 -> {
                params.type = 2;
                loadAttentionPage(params)
            }
            1 -> {
                params.type = 1;
                loadDynamicPage(params)
            }
            2 -> {
                params.type = 2;
                loadDynamicPage(params)
            }
        }
    }

    // This never sets params.type itself, so the request uses whatever type the caller left there.
    // Only result.list reaches the view, and any other ListResp content is dropped.
    fun loadDynamicPage(params: DynamicListParams) {
        fetchDynamicList(params)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : BaseObserver<ListResp<DynamicResult>>(mErrorHandler, mRootView) {
                override fun onSuccess(result: ListResp<DynamicResult>) {
                    mRootView.showDynamicList(result.list)
                }
            })
    }

    // Schedulers are applied here, so callers add only the lifecycle binding.
    private fun fetchDynamicList(params: DynamicListParams): Observable<ListResp<DynamicResult>> {
        return mModel.getDynamicList(params).compose(RxTransformers.applySchedulers())
    }

    // startId, pageSize and type are read once, when this runs, and passed as separate values.
    // Changes to params after this point do not reach the request.
    private fun loadAttentionPage(params: DynamicListParams) {
        val startId = params.startId
        val pageSize = params.pageSize
        val type = params.type
        loadAttentionDynamic(startId, pageSize, type)
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : BaseObserver<ListResp<DynamicResult>>(mErrorHandler, mRootView) {
                override fun onSuccess(result: ListResp<DynamicResult>) {
                    mRootView.showDynamicList(result.list)
                }
            });
    }

    // Like fetchDynamicList, this applies schedulers so that the caller only binds the lifecycle.
    private fun loadAttentionDynamic(startId: Int, pageSize: Int, type: Int): Observable<ListResp<DynamicResult>> {
        return mModel.getAttentionDynamic(startId, pageSize, type).compose(RxTransformers.applySchedulers())
    }

    // lastId is read from the application's current user info, and the same id feeds both
    // getCommunityInfo and getCommunityList. zip emits only after all six requests have produced a
    // value. If any of them fails, the combined stream fails and showHomeData is not called. The
    // observer is built from mRootView alone, without mErrorHandler.
    private fun loadHomeTypeOne(dynamicParams: DynamicListParams) {
        val lastId = MyApplication.getInstance().userInfo.lastCommunityId;
        // The type is set before dynamicParams goes to getDynamicList, so the request is built with
        // type 1.
        dynamicParams.type = 1;
        // zip passes values to the zipper by position, so this source order must match the
        // HomeSourcesZipper parameters: info, banners, friends, dynamics, activities, communities.
        Observable
            .zip(
                mModel!!.getCommunityInfo(lastId), mModel!!.getBanners(1),
                mModel!!.getFriendRecoList(1), mModel!!.getDynamicList(dynamicParams),
                mModel!!.getActiveList(1),
                mModel!!.getCommunityList(lastId),
                HomeSourcesZipper)
            .compose(RxTransformers.applySchedulers())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : BaseObserver<HomeData>(mRootView) {
                override fun onSuccess(result: HomeData) {
                    mRootView.showHomeData(result)
                }
            })
    }

    // Two requests, friend list 2 and the attention dynamics, are joined. The view receives them
    // together, or nothing if either request fails.
    private fun loadHomeTypeTwo(dynamicParams: DynamicListParams) {
        // getAttentionDynamic below takes a literal 2, so this assignment only changes what the
        // caller's params object holds.
        dynamicParams.type = 2;
        Observable.zip(mModel!!.getFriendRecoList(2), mModel!!.getAttentionDynamic(dynamicParams.startId, dynamicParams.pageSize, 2), FriendDynamicZipper)
            .compose(RxTransformers.applySchedulers())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : BaseObserver<HomeData>(mRootView) {
                override fun onSuccess(result: HomeData) {
                    mRootView.showHomeData(result)
                }
            })
    }

    // Three requests, friend list 2, activity list 2 and dynamics with type 2, are joined in the
    // order FriendActiveDynamicZipper expects.
    private fun loadHomeTypeThree(dynamicParams: DynamicListParams) {
        // This must be set before getDynamicList receives dynamicParams below.
        dynamicParams.type = 2;
        Observable.zip(mModel!!.getFriendRecoList(2), mModel!!.getActiveList(2), mModel!!.getDynamicList(dynamicParams), FriendActiveDynamicZipper)
            .compose(RxTransformers.applySchedulers())
            .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
            .subscribe(object : BaseObserver<HomeData>(mRootView) {
                override fun onSuccess(result: HomeData) {
                    mRootView.showHomeData(result)
                }
            })
    }

    /**
     * Merges community info, banners, friend recommendations, dynamics, activities and community news into one [HomeData].
     **/
    private object HomeSourcesZipper : Function6<CommunityInfoResult, List<NewBanner>, List<FriendRecoResult>,
            ListResp<DynamicResult>, List<ActiveResult>, ListResp<CommunityNewResult>, HomeData> {
        /**
         * A new HomeData is built for each zipped emission. Community info goes through
         * setCommunityInfo, while the others are assigned to properties. Only the list field of
         * each ListResp is kept.
         */
        override fun apply(
            communityInfo: CommunityInfoResult,
            banners: List<NewBanner>,
            friendRecos: List<FriendRecoResult>,
            dynamics: ListResp<DynamicResult>,
            activeList: List<ActiveResult>,
            communities: ListResp<CommunityNewResult>
        ): HomeData {
            val homeData = HomeData()
            homeData.setCommunityInfo(communityInfo)
            homeData.banners = banners;
            homeData.friendRecoList = friendRecos
            homeData.dynamicList = dynamics.list;
            homeData.activeList = activeList;
            homeData.communityList = communities.list
            return homeData
        }
    }

    /**
     * Merges friend recommendations and dynamics into one [HomeData].
     **/
    private object FriendDynamicZipper : BiFunction<List<FriendRecoResult>, ListResp<DynamicResult>, HomeData> {
        /**
         * Community info, banners, activities and communities are never set, so they stay at
         * whatever HomeData starts with.
         */
        override fun apply(friendRecos: List<FriendRecoResult>, dynamics: ListResp<DynamicResult>): HomeData {
            val homeData = HomeData()
            homeData.friendRecoList = friendRecos
            homeData.dynamicList = dynamics.list
            return homeData
        }
    }

    /**
     * Merges friend recommendations, activities and dynamics into one [HomeData].
     **/
    private object FriendActiveDynamicZipper : Function3<List<FriendRecoResult>, List<ActiveResult>, ListResp<DynamicResult>, HomeData> {
        /**
         * Community info, banners and communities are never set. The activity list is assigned
         * before the dynamics, and both come straight from the zipped sources.
         */
        override fun apply(
            friendRecos: List<FriendRecoResult>,
            activeList: List<ActiveResult>,
            dynamics: ListResp<DynamicResult>
        ): HomeData {
            val homeData = HomeData()
            homeData.friendRecoList = friendRecos
            homeData.activeList = activeList;
            homeData.dynamicList = dynamics.list
            return homeData
        }
    }
}
