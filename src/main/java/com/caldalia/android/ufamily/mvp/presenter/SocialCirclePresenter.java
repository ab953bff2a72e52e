/*
 * Presenter for the social-circle screens: each public method sends one request through mModel,
 * binds it to the view's lifecycle, observes on the Android main thread, and unwraps the response
 * with RxTransformers.handleData or handleCode before a ResponseObserver receives it. The list
 * loaders add their results to list fields that back the adapter fields, then refresh that adapter
 * and tell the view whether paging can go on. The action methods report success through
 * onSocialCardResult, with a first number that differs for each action, except reportCard, which
 * uses onTaskSuccess. uploadAndPostCard chains three steps: fetch an upload token, upload the
 * media, then call postCard.
 */
package com.caldalia.android.ufamily.mvp.presenter;

import android.app.Application;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.http.imageloader.ImageLoader;
import com.caldalia.android.mcas.integration.AppManager;
import com.caldalia.android.mcas.mvp.BasePresenter;
import com.caldalia.android.mcas.utils.RxLifecycleUtils;
import com.caldalia.android.ufamily.core.contract.SocialCircleContract;
import com.caldalia.android.ufamily.core.contract.SocialCircleView;
import com.caldalia.android.ufamily.core.http.observer.ResponseObserver;
import com.caldalia.android.ufamily.core.http.transformer.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.bean.SubImageBean;
import com.caldalia.android.ufamily.mvp.http.entity.request.BlockCardOrUserRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.CircleAttentionOthersRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.CircleHomeRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.CirclePersonFansRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.CirclePersonPageRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.CommentOtherRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.IdReq;
import com.caldalia.android.ufamily.mvp.http.entity.request.LikeRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.PostCardRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.ReportCardDetailRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.CircleCardCommentResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.CircleCardResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.CircleHomeResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.CircleHotResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyFansListResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.PersonPageCardCommentResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ReportTypeListResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.SocialUserHomePageRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.SocialUserHomePageResult;
import com.caldalia.android.ufamily.mvp.http.entity.view.SocialCardResult;
import com.caldalia.android.ufamily.mvp.ui.adapter.CirclePersonMyFansAdapter;
import com.caldalia.android.ufamily.mvp.ui.adapter.CirclePersonPageCardAdapter;
import com.caldalia.android.ufamily.mvp.ui.adapter.CirclePersonPageCommentAdapter;
import com.caldalia.android.ufamily.mvp.ui.adapter.SocialCardCommentAdapter;
import com.caldalia.android.ufamily.mvp.ui.adapter.SocialCircleListAdapter;
import com.caldalia.android.ufamily.mvp.ui.adapter.SocialCircleTopicAdapter;
import com.caldalia.android.ufamily.utils.ImageUploader;

import h.a.j0.b;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Collectors;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;

/**
 * Each list field is paired with the adapter declared next to it; the load methods mutate the list
 * and then call notifyDataSetChanged on that adapter, so both must be non-null before any load
 * method's response arrives.
 */
@ActivityScope
public class SocialCirclePresenter extends BasePresenter<SocialCircleContract, SocialCircleView> {
    /**
     * Passed to every ResponseObserver these methods create; onDestroy sets it to null, so
     * observers built after that receive null.
     */
    RxErrorHandler errorHandler;
    Application application;
    ImageLoader imageLoader;
    AppManager appManager;
    /**
     * Topic entries for topicAdapter, filled by loadCardCategories with a synthetic selected entry
     * at index 0.
     */
    List<CircleCardResult> cardList;

    List<CircleHotResult> hotList;
    /**
     * Shared by loadHomeList and loadHomeCards; both methods display it through circleListAdapter.
     */
    List<CircleHomeResult> homeList;
    SocialCircleListAdapter circleListAdapter;

    SocialCircleTopicAdapter topicAdapter;

    /**
     * Grows page by page in loadCardComments and is never cleared here.
     */
    List<CircleCardCommentResult> cardCommentList;
    CirclePersonPageCardAdapter personPageCardAdapter;
    SocialCardCommentAdapter cardCommentAdapter;

    List<PersonPageCardCommentResult> personPageCommentList;
    CirclePersonPageCommentAdapter personPageCommentAdapter;

    /**
     * Shared by loadPersonFans and loadMyFans, both shown through myFansAdapter.
     */
    List<MyFansListResult> myFansList;
    CirclePersonMyFansAdapter myFansAdapter;

    /**
     * Filled by loadReportTypes by appending, so repeated calls repeat entries.
     */
    List<ReportTypeListResult> reportTypeList;

    public SocialCirclePresenter(SocialCircleContract model, SocialCircleView rootView) {
        super(model, rootView);
    }

    /**
     * The superclass teardown runs first, then the error handler reference is dropped.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        this.errorHandler = null;
    }

    /**
     * Paged load of the home feed: a refresh replaces homeList, a load-more appends to it, and the
     * view's refresh or load-more indicator is closed in doFinally whether the request succeeds,
     * fails or is disposed.
     */
    public void loadHomeList(CircleHomeRequest request, boolean isRefresh) {
        // A one-element array lets the observer record "no more data" for the doFinally lambda,
        // which can only capture effectively final locals.
        boolean[] noMoreData = {false};
        // doFinally runs after onResult, so on a successful refresh finishRefresh is called twice,
        // and on load-more the flag set in onResult is already visible here.
        mModel.getCircleHome(request).subscribeOn(b.b()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).unsubscribeOn(b.b()).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
            if (isRefresh) {
                mRootView.finishRefresh();
            } else {
                mRootView.finishLoadMore(noMoreData[0]);
            }
        }).compose(RxTransformers.handleData()).subscribe(new ResponseObserver<ListResp<CircleHomeResult>>(errorHandler) {
            @Override
            public void onResult(@NonNull ListResp<CircleHomeResult> resp) {
                if (isRefresh) {
                    homeList.clear();
                    mRootView.finishRefresh();
                    homeList.addAll(resp.getList());
                } else {
                    // Example: pageNum 3 returning 0 items sets the flag and reports no more data;
                    // pageNum 1 returning 0 items in load-more mode appends nothing and reports
                    // false.
                    if (request.getPageNum() > 1 && resp.getList().size() == 0) {
                        noMoreData[0] = true;
                        mRootView.finishLoadMore(true);
                    } else {
                        homeList.addAll(resp.getList());
                        mRootView.finishLoadMore(false);
                    }
                }
                // Runs in every branch, including the empty page, so the adapter is always
                // refreshed after a response.
                circleListAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * The observer's body is empty, so a successful unlike changes no state or view here.
     */
    public void unlikeCard(LikeRequest request) {
        mModel.cancelLike(request).subscribeOn(b.b()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).unsubscribeOn(b.b()).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.handleCode()).subscribe(new ResponseObserver<Integer>(errorHandler) {
            @Override
            public void onResult(@NonNull Integer integer) {

            }
        });
    }

    /**
     * Reloads the topic list by clearing cardList and rebuilding it around a leading "全部" entry,
     * then ends the view's refresh.
     */
    public void loadCardCategories() {
        mModel.getCardTopics().subscribeOn(b.b()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).unsubscribeOn(b.b()).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.handleData()).subscribe(new ResponseObserver<List<CircleCardResult>>(errorHandler) {
            @Override
            public void onResult(@NonNull List<CircleCardResult> list) {
                // The synthetic entry is built fresh on every call and marked selected, so after a
                // reload the first tab is selected; with 4 topics from the server cardList ends
                // with 5 entries.
                CircleCardResult resul = new CircleCardResult();
                resul.setDicValue("全部");
                resul.setSelected(true);
                // The list is cleared first, so a reload replaces the entries instead of adding
                // them again.
                cardList.clear();
                cardList.add(0, resul);
                cardList.addAll(list);
                topicAdapter.notifyDataSetChanged();
                mRootView.finishRefresh();
            }
        });
    }

    /**
     * The id is sent as a string, and the whole result is handed to the view without being stored
     * here.
     */
    public void loadUserHomePage(int userId) {
        SocialUserHomePageRequest request = new SocialUserHomePageRequest();
        request.setId(String.valueOf(userId));
        mModel.getUserHomePage(request).subscribeOn(b.b()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).unsubscribeOn(b.b()).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.handleData()).subscribe(new ResponseObserver<SocialUserHomePageResult>(errorHandler) {
            @Override
            public void onResult(@NonNull SocialUserHomePageResult result) {
                mRootView.onUserHomePage(result);
            }
        });
    }

    /**
     * Success is reported with action number 5; a failure also calls finishLoadMore(false).
     */
    public void followUser(int userId) {
        CircleAttentionOthersRequest request = new CircleAttentionOthersRequest();
        request.setFocusId(userId);
        mModel.followUser(request).subscribeOn(b.b()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).unsubscribeOn(b.b()).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.handleCode()).subscribe(new ResponseObserver<Integer>(errorHandler) {

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
                mRootView.finishLoadMore(false);
            }

            @Override
            public void onResult(@NonNull Integer integer) {
                mRootView.onSocialCardResult(new SocialCardResult(5, 1));
            }
        });
    }

    /**
     * Appends one page of comments; an empty page tells the view there is no more data, and the
     * list is never cleared here, so each call adds to earlier pages.
     */
    public void loadPersonPageComments(CirclePersonPageRequest request) {
        mModel.getPersonPageComments(request).subscribeOn(b.b()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).unsubscribeOn(b.b()).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.handleData()).subscribe(new ResponseObserver<ListResp<PersonPageCardCommentResult>>(errorHandler) {
            @Override
            public void onResult(@NonNull ListResp<PersonPageCardCommentResult> resp) {
                if (resp.getList().size() == 0) {
                    mRootView.finishLoadMore(true);
                } else {
                    personPageCommentList.addAll(resp.getList());
                    mRootView.finishLoadMore(false);
                }
                personPageCommentAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
                mRootView.finishLoadMore(false);
            }
        });
    }

    /**
     * Appends the fetched types and then calls showLoading on the view; nothing clears
     * reportTypeList first.
     */
    public void loadReportTypes() {
        mModel.getReportTypes().subscribeOn(b.b()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).unsubscribeOn(b.b()).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.handleData()).subscribe(new ResponseObserver<List<ReportTypeListResult>>(errorHandler) {
            @Override
            public void onResult(@NonNull List<ReportTypeListResult> list) {
                reportTypeList.addAll(list);
                mRootView.showLoading();
            }
        });
    }

    /**
     * hideLoading sits in doFinally before the lifecycle binding, so it runs when the post
     * finishes, fails or is disposed; this also ends the loading state that uploadAndPostCard
     * started. Success reports action number 1.
     */
    public void postCard(PostCardRequest request) {
        mModel.postCard(request).subscribeOn(b.b()).unsubscribeOn(b.b()).observeOn(AndroidSchedulers.mainThread()).doFinally(()->{
            mRootView.hideLoading();
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).compose(RxTransformers.handleCode()).subscribe(new ResponseObserver<Integer>(errorHandler) {
            @Override
            public void onResult(@NonNull Integer integer) {
                mRootView.onSocialCardResult(new SocialCardResult(1, 1));
            }
        });
    }

    /**
     * Same paging rule as loadMyFans: an empty page ends load-more with no more data, a non-empty
     * page is appended to myFansList.
     */
    public void loadPersonFans(CirclePersonFansRequest request) {
        mModel.getPersonFans(request).subscribeOn(b.b()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).unsubscribeOn(b.b()).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.handleData()).subscribe(new ResponseObserver<ListResp<MyFansListResult>>(errorHandler) {
            @Override
            public void onResult(@NonNull ListResp<MyFansListResult> resp) {
                if (resp.getList().size() == 0) {
                    mRootView.finishLoadMore(true);
                } else {
                    myFansList.addAll(resp.getList());
                    mRootView.finishLoadMore(false);
                }
                myFansAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
                mRootView.finishLoadMore(false);
            }
        });
    }

    /**
     * Uses applySchedulers in place of the explicit scheduler chain, and passes mRootView to the
     * observer as well; success reports action number 3.
     */
    public void deleteCard(int cardId) {
        mModel.deleteCard(new IdReq(cardId))
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.handleCode())
                .compose(RxLifecycleUtils.bindToLifecycle(mRootView))
                .subscribe(new ResponseObserver<Integer>(errorHandler, mRootView) {
                    @Override
                    public void onResult(@NonNull Integer integer) {
                        mRootView.onSocialCardResult(new SocialCardResult(3, 1));
                    }
                });
    }

    /**
     * Overrides onError, not onFailure as the other observers do, calling super then
     * finishLoadMore(false); success reports action number 6.
     */
    public void unfollowUser(int userId) {
        CircleAttentionOthersRequest request = new CircleAttentionOthersRequest();
        request.setFocusId(userId);
        mModel.unfollowUser(request).subscribeOn(b.b()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).unsubscribeOn(b.b()).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.handleCode()).subscribe(new ResponseObserver<Integer>(errorHandler) {

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                mRootView.finishLoadMore(false);
            }

            @Override
            public void onResult(@NonNull Integer integer) {
                mRootView.onSocialCardResult(new SocialCardResult(6, 1));
            }
        });
    }

    /**
     * Like unlikeCard, the success path does nothing here.
     */
    public void likeCard(LikeRequest request) {
        mModel.likeCard(request).subscribeOn(b.b()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).unsubscribeOn(b.b()).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.handleCode()).subscribe(new ResponseObserver<Integer>(errorHandler) {
            @Override
            public void onResult(@NonNull Integer integer) {

            }
        });
    }

    /**
     * The second subscribeOn, placed after doOnSubscribe, makes showLoading run on the main
     * thread, while the first one still decides where the request itself is subscribed; doFinally
     * pairs it with hideLoading.
     */
    public void loadCardComments(int cardId, int pageNum) {
        mModel.getCardComments(cardId, pageNum).subscribeOn(b.b()).doOnSubscribe(disposable -> {
            mRootView.showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).doFinally(()->{
            mRootView.hideLoading();
        }).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).compose(RxTransformers.handleData()).subscribe(new ResponseObserver<ListResp<CircleCardCommentResult>>(errorHandler) {

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
                mRootView.finishLoadMore(false);
            }

            @Override
            public void onResult(@NonNull ListResp<CircleCardCommentResult> resp) {
                // No more data only when pageNum is at least 1 and the page is empty: pageNum 2
                // with 0 items gives true, pageNum 0 with 0 items gives false.
                mRootView.finishLoadMore(pageNum >= 1 && resp.getList().size() == 0);
                cardCommentList.addAll(resp.getList());
                cardCommentAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Shows a "评论成功" message, then reports action number 2; the observer also receives mRootView.
     */
    public void commentCard(CommentOtherRequest request) {
        mModel.commentCard(request).subscribeOn(b.b()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).unsubscribeOn(b.b()).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.handleCode()).subscribe(new ResponseObserver<Integer>(errorHandler, mRootView) {

            @Override
            public void onResult(@NonNull Integer integer) {
                mRootView.showMessage("评论成功");
                mRootView.onSocialCardResult(new SocialCardResult(2, 1));
            }
        });
    }

    /**
     * Loading is shown when the token request is subscribed; it is hidden by onFailure if the
     * token fails, otherwise by postCard's doFinally at the end of the chain.
     */
    public void uploadAndPostCard(PostCardRequest request, List<String> paths, boolean isVideo) {
        mModel.getUploadToken().subscribeOn(b.b()).doOnSubscribe(disposable -> {
            mRootView.showLoading();
        }).subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).compose(RxTransformers.handleData()).subscribe(new ResponseObserver<String>(errorHandler) {
            // The API level requirement comes from the use of stream() and Collectors below.
            @Override
            @RequiresApi(api = Build.VERSION_CODES.N)
            public void onResult(@NonNull String token) {
                // 先上传图片，视频帖再上传视频，最后发帖
                ImageUploader uploader = new ImageUploader(images -> {
                    List<String> imgList = new ArrayList<>();
                    for (SubImageBean image : images) {
                        imgList.add(image.getImgUrl());
                    }
                    request.setImage(imgList.stream().collect(Collectors.joining(",")));
                    if (isVideo) {
                        // For a video post the video comes from paths.get(0), so paths must hold
                        // at least one entry. This upload goes through the ImageUploader
                        // singleton, not the instance created above, and postCard runs only after
                        // the video key is set.
                        ImageUploader.getInstance().uploadVideo(paths.get(0), token, key -> {
                            request.setVideo(key);
                            postCard(request);
                        });
                    } else {
                        postCard(request);
                    }
                });
                // For a video the single image currently in request.getImage() is uploaded;
                // otherwise every path in paths is uploaded. In both cases the callback above then
                // replaces that field.
                if (isVideo) {
                    uploader.uploadImage(request.getImage(), token);
                } else {
                    uploader.uploadImages(paths, token);
                }
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
                mRootView.hideLoading();
            }
        });
    }

    /**
     * Appends a person's cards into the shared homeList, so the feed and a person's cards cannot
     * show separate lists at the same time; unlike the other loaders, a failure reports no more
     * data.
     */
    public void loadHomeCards(CirclePersonPageRequest request) {
        mModel.getPersonPageCards(request).subscribeOn(b.b()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).unsubscribeOn(b.b()).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.handleData()).subscribe(new ResponseObserver<ListResp<CircleHomeResult>>(errorHandler) {
            @Override
            public void onResult(@NonNull ListResp<CircleHomeResult> resp) {
                if (resp.getList().size() == 0) {
                    mRootView.finishLoadMore(true);
                } else {
                    homeList.addAll(resp.getList());
                    mRootView.finishLoadMore(false);
                }
                circleListAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
                mRootView.finishLoadMore(true);
            }
        });
    }

    /**
     * Same flow as loadPersonFans but calls getMyFans, and writes into the same list and adapter.
     */
    public void loadMyFans(CirclePersonFansRequest request) {
        mModel.getMyFans(request).subscribeOn(b.b()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).unsubscribeOn(b.b()).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.handleData()).subscribe(new ResponseObserver<ListResp<MyFansListResult>>(errorHandler) {
            @Override
            public void onResult(@NonNull ListResp<MyFansListResult> resp) {
                if (resp.getList().size() == 0) {
                    mRootView.finishLoadMore(true);
                } else {
                    myFansList.addAll(resp.getList());
                    mRootView.finishLoadMore(false);
                }
                myFansAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFailure(@NonNull Throwable t) {
                super.onFailure(t);
                mRootView.finishLoadMore(false);
            }
        });
    }

    /**
     * Success reports action number 4 and changes no list here.
     */
    public void blockCardOrUser(BlockCardOrUserRequest request) {
        mModel.blockCardOrUser(request).subscribeOn(b.b()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).unsubscribeOn(b.b()).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.handleCode()).subscribe(new ResponseObserver<Integer>(errorHandler) {
            @Override
            public void onResult(@NonNull Integer integer) {
                mRootView.onSocialCardResult(new SocialCardResult(4, 1));
            }
        });
    }

    /**
     * Success goes to onTaskSuccess(1) rather than onSocialCardResult, so the view handles it by a
     * separate path.
     */
    public void reportCard(ReportCardDetailRequest request) {
        mModel.reportCard(request).subscribeOn(b.b()).compose(RxLifecycleUtils.bindToLifecycle(mRootView)).unsubscribeOn(b.b()).observeOn(AndroidSchedulers.mainThread()).compose(RxTransformers.handleCode()).subscribe(new ResponseObserver<Integer>(errorHandler) {
            @Override
            public void onResult(@NonNull Integer integer) {
                mRootView.onTaskSuccess(1);
            }
        });
    }
}
