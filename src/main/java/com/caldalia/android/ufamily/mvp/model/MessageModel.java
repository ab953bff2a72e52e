/*
 * Supports chat search with user and topic lookups by query string, plus following and unfollowing
 * users, all through DynamicApi. Searches return their lists through RxTransformers.extractData,
 * and the follow calls return only the checkCode result. Nothing is subscribed here.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.blankj.utilcode.util.GsonUtils;
import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.chat.ChatSearchModel;
import com.caldalia.android.ufamily.api.DynamicApi;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.result.ChatSearchGroupResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ChatSearchPersonResult;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import io.reactivex.Observable;

public class MessageModel extends BaseModel implements ChatSearchModel {

    public MessageModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    @Override
    public Observable<List<ChatSearchPersonResult>> searchPersons(String query) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .searchUser(query)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<List<ChatSearchGroupResult>> searchGroups(String query) {
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .searchTopic(query)
                .compose(RxTransformers.extractData());
    }

    @Override
    public Observable<Integer> followUser(int id) {
        // The id is sent under beConcernId, matching HomeV20Model.followUser, so both should
        // change together.
        Map<String, Object> map = new HashMap<>();
        map.put("beConcernId", id);
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .addConcern(getRequestBody(GsonUtils.toJson(map)))
                .compose(RxTransformers.checkCode());
    }

    @Override
    public Observable<Integer> unfollowUser(int id) {
        // Unfollowing sends the id directly to cancelConcern and builds no JSON body.
        return mRepositoryManager.obtainRetrofitService(DynamicApi.class)
                .cancelConcern(id)
                .compose(RxTransformers.checkCode());
    }

}
