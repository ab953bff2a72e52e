/*
 * Adapts the social-circle contract to the remote circle service: each method obtains
 * CircleApiService from the repository manager and returns the h.a.o_2 produced by the matching
 * service call, so no request runs inside these methods. Read methods pass paging values and ids
 * as plain arguments with fixed page sizes. Write methods serialize their request object to JSON
 * with the shared Gson instance and wrap it through the inherited getRequestBody. That Gson
 * instance is the only state used, and onDestroy clears it, so the write methods must be called
 * before onDestroy.
 */
package com.caldalia.android.ufamily.mvp.model;

import android.app.Application;

import com.google.gson.Gson;
import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.core.contract.SocialCircleContract;
import com.caldalia.android.ufamily.core.model.api.service.CircleApiService;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseListResp;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseObjResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.BlockCardOrUserRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.CircleAttentionOthersRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.CircleHomeRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.CirclePersonFansRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.CirclePersonMinePageRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.CirclePersonPageRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.CommentOtherRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.IdReq;
import com.caldalia.android.ufamily.mvp.http.entity.request.LikeRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.PostCardRequest;
import com.caldalia.android.ufamily.mvp.http.entity.request.ReportCardDetailRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.CircleCardCommentResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.CircleCardResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.CircleHomeResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyFansListResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.PersonPageCardCommentResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ReportTypeListResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.SocialUserHomePageRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.SocialUserHomePageResult;

import java.util.List;

@ActivityScope
public class SocialCircleModel extends BaseModel implements SocialCircleContract {
    /**
     * One Gson instance is built with the model and reused by every method that sends a JSON body.
     */
    Gson gson = new Gson();
    Application application;

    /**
     * Every method reaches the service through the inherited mRepositoryManager, so nothing else
     * needs to be set up before use.
     */
    public SocialCircleModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public h.a.o_2<BaseListResp<CircleHomeResult>> getCircleHomeList(CircleHomeRequest circleHomeRequest) {
        // A type of 0 selects the unfiltered endpoint, and any other value is forwarded as a
        // filter: type 3 with page 2 calls getCircleHomeListByType(2, 10, 3). Both branches fix
        // the page size at 10.
        if (circleHomeRequest.getType() == 0) {
            return mRepositoryManager.obtainRetrofitService(CircleApiService.class).getCircleHomeList(circleHomeRequest.getPageNum(), 10);
        }
        return mRepositoryManager.obtainRetrofitService(CircleApiService.class).getCircleHomeListByType(circleHomeRequest.getPageNum(), 10, circleHomeRequest.getType());
    }

    @Override
    public h.a.o_2<BaseObjResp<List<CircleCardResult>>> getCircleCardList() {
        return mRepositoryManager.obtainRetrofitService(CircleApiService.class).getCircleCardList();
    }

    @Override
    public h.a.o_2<BaseObjResp<Object>> postCard(PostCardRequest postCardRequest) {
        return mRepositoryManager.obtainRetrofitService(CircleApiService.class)
                .postCard(getRequestBody(gson.toJson(postCardRequest)));
    }

    @Override
    public h.a.o_2<BaseObjResp<List<ReportTypeListResult>>> getReportTypeList() {
        return mRepositoryManager.obtainRetrofitService(CircleApiService.class).getReportTypeList();
    }

    /**
     * The card id and page number go through unchanged, and the page size is fixed at 10 as for
     * the home list.
     */
    @Override
    public h.a.o_2<BaseListResp<CircleCardCommentResult>> getCircleCardComments(int circleCardId, int pageNum) {
        return mRepositoryManager.obtainRetrofitService(CircleApiService.class).getCircleCardComments(circleCardId, pageNum, 10);
    }

    @Override
    public h.a.o_2<BaseObjResp<Object>> commentOnCard(CommentOtherRequest addUserRequest) {
        return mRepositoryManager.obtainRetrofitService(CircleApiService.class).commentOnCard(getRequestBody(gson.toJson(addUserRequest)));
    }

    @Override
    public h.a.o_2<BaseObjResp<SocialUserHomePageResult>> getUserHomePage(SocialUserHomePageRequest request) {
        // The id arrives as a string, and "0" is sent as a null id instead of a number. Any other
        // value must parse as an int: "42" is sent as 42, while a non-numeric id makes
        // Integer.parseInt throw NumberFormatException before any request is built.
        if ("0".equals(request.getId())) {
            return mRepositoryManager.obtainRetrofitService(CircleApiService.class).getUserHomePage(null);
        } else {
            return mRepositoryManager.obtainRetrofitService(CircleApiService.class).getUserHomePage(Integer.parseInt(request.getId()));
        }
    }

    @Override
    public h.a.o_2<BaseListResp<CircleHomeResult>> getPersonPageCircleHome(CirclePersonPageRequest request) {
        // An otherUserId of 0 is sent as null, and any other id is passed as is. Person-page lists
        // use a page size of 5, not the 10 used by the home list.
        if (request.getOtherUserId() == 0) {
            CirclePersonMinePageRequest request1 = new CirclePersonMinePageRequest();
            request1.setPageNum(request.getPageNum());
            return mRepositoryManager.obtainRetrofitService(CircleApiService.class).getPersonPageCircleHome(request.getPageNum(), 5, null);
        } else {
            return mRepositoryManager.obtainRetrofitService(CircleApiService.class).getPersonPageCircleHome(request.getPageNum(), 5, request.getOtherUserId());
        }
    }

    @Override
    public h.a.o_2<BaseListResp<PersonPageCardCommentResult>> getPersonPageCardComments(CirclePersonPageRequest request) {
        // Same 0-to-null rule and page size of 5 as getPersonPageCircleHome, applied to the
        // comments endpoint.
        if (request.getOtherUserId() == 0) {
            CirclePersonMinePageRequest request1 = new CirclePersonMinePageRequest();
            request1.setPageNum(request.getPageNum());
            return mRepositoryManager.obtainRetrofitService(CircleApiService.class).getPersonPageCardComments(request.getPageNum(), 5, null);
        } else {
            return mRepositoryManager.obtainRetrofitService(CircleApiService.class).getPersonPageCardComments(request.getPageNum(), 5, request.getOtherUserId());
        }
    }

    @Override
    public h.a.o_2<BaseListResp<MyFansListResult>> getFansList(CirclePersonFansRequest request) {
        // getFansList and getFansPage share this branch and page size and differ only in which
        // service method they call.
        if (request.getOtherUserId() == 0) {
            CirclePersonMinePageRequest request1 = new CirclePersonMinePageRequest();
            request1.setPageNum(request.getPageNum());
            return mRepositoryManager.obtainRetrofitService(CircleApiService.class).getFansList(request.getPageNum(), 5, null);
        } else {
            return mRepositoryManager.obtainRetrofitService(CircleApiService.class).getFansList(request.getPageNum(), 5, request.getOtherUserId());
        }
    }

    @Override
    public h.a.o_2<BaseListResp<MyFansListResult>> getFansPage(CirclePersonFansRequest request) {
        if(request.getOtherUserId()==0){
            CirclePersonMinePageRequest request1 =new CirclePersonMinePageRequest();
            request1.setPageNum(request.getPageNum());
            return mRepositoryManager.obtainRetrofitService(CircleApiService.class).getFansPage(request.getPageNum(), 5, null);
        } else {
            return mRepositoryManager.obtainRetrofitService(CircleApiService.class).getFansPage(request.getPageNum(), 5, request.getOtherUserId());
        }
    }

    /**
     * Follow and cancelAttentionOthers take the same request type, so one request object can drive
     * both directions.
     */
    @Override
    public h.a.o_2<BaseObjResp<Object>> attentionOthers(CircleAttentionOthersRequest circleAttentionOthersRequest) {
        return mRepositoryManager.obtainRetrofitService(CircleApiService.class).attentionOthers(getRequestBody(gson.toJson(circleAttentionOthersRequest)));
    }

    @Override
    public h.a.o_2<BaseObjResp<Object>> like(LikeRequest likeRequest) {
        // like and cancelLike also share LikeRequest and differ only in the endpoint.
        return mRepositoryManager.obtainRetrofitService(CircleApiService.class).like(getRequestBody(gson.toJson(likeRequest)));
    }

    @Override
    public h.a.o_2<BaseObjResp<String>> getCircleInfo() {
        // No caller input is needed: Gson turns a bare Object into "{}", so the service receives
        // an empty JSON object as the body.
        return mRepositoryManager.obtainRetrofitService(CircleApiService.class).getCircleInfo(getRequestBody(gson.toJson(new Object())));
    }

    @Override
    public h.a.o_2<BaseObjResp<Object>> blockCardOrUser(BlockCardOrUserRequest request) {
        // The whole request is serialized as the body, so whatever its fields hold decides what
        // the server blocks.
        return mRepositoryManager.obtainRetrofitService(CircleApiService.class).blockCardOrUser(getRequestBody(gson.toJson(request)));
    }

    @Override
    public h.a.o_2<BaseObjResp<Object>> reportCardDetail(ReportCardDetailRequest request) {
        // Same JSON-body pattern as the other writes; the request object alone carries the report
        // details.
        return mRepositoryManager.obtainRetrofitService(CircleApiService.class).reportCardDetail(getRequestBody(gson.toJson(request)));
    }

    @Override
    public h.a.o_2<BaseObjResp<Object>> cancelAttentionOthers(CircleAttentionOthersRequest circleAttentionOthersRequest) {
        return mRepositoryManager.obtainRetrofitService(CircleApiService.class).cancelAttentionOthers(getRequestBody(gson.toJson(circleAttentionOthersRequest)));
    }

    @Override
    public h.a.o_2<BaseObjResp<Object>> cancelLike(LikeRequest likeRequest) {
        return mRepositoryManager.obtainRetrofitService(CircleApiService.class).cancelLike(getRequestBody(gson.toJson(likeRequest)));
    }

    @Override
    public h.a.o_2<BaseObjResp<Object>> deleteCircleItem(IdReq idReq) {
        // The id is wrapped in an IdReq object and sent as JSON, not as a path or query argument.
        return mRepositoryManager.obtainRetrofitService(CircleApiService.class).deleteCircleItem(getRequestBody(gson.toJson(idReq)));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Runs after the base teardown. Any later write call would dereference the null gson and
        // throw NullPointerException.
        this.gson = null;
    }

}
