/*
 * Sends user feedback: addFeedback copies the text and contact into an OpinionParams bean with
 * fixed category values, serializes it with fastjson and posts it through FeedbackService,
 * returning checkCode's Integer.
 */
package com.caldalia.android.ufamily.mvp.model;

import com.caldalia.android.mcas.integration.IRepositoryManager;
import com.caldalia.android.mcas.mvp.BaseModel;
import com.caldalia.android.ufamily.identity.IdentityModel;
import com.caldalia.android.ufamily.api.FeedbackService;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.http.entity.params.OpinionParams;

public class SystemModel extends BaseModel implements IdentityModel {

    public SystemModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * The contact is sent as phoneNo, with fixed fromType 1 and type 4. Changing these values
     * changes how the request is filed.
     */
    @Override
    public io.reactivex.Observable<Integer> addFeedback(String content, String contact) {
        OpinionParams params = new OpinionParams();
        params.setContent(content);
        params.setPhoneNo(contact);
        params.setFromType(1);
        params.setType(4);
        // fastjson reads the bean through its getters, so a new OpinionParams field reaches the
        // request only if it has a getter.
        return mRepositoryManager.obtainRetrofitService(FeedbackService.class)
                .addFeedback(getRequestBody(com.alibaba.fastjson.JSON.toJSONString(params)))
                .compose(RxTransformers.checkCode());
    }
}
