/*
 * Submits a new group vote to the server through a blocking Retrofit call and reports the outcome
 * through submitResult. On success it sends a vote message into the chat group with the current
 * user's avatar and nickname, then sets submitResult to true on the main thread. On a server error
 * code or a network failure it posts false. Because execute() blocks, submitVote must be called
 * off the main thread.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.vote

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caldalia.android.ufamily.hx.DemoHelper
import com.caldalia.android.ufamily.mvp.helper.UserHelper
import com.caldalia.android.ufamily.mvp.ui.page.qun.QunApiService
import com.caldalia.android.ufamily.mvp.base.BaseViewModel
import com.caldalia.android.ufamily.mvp.base.RetrofitHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

class ReleaseVoteViewModel : BaseViewModel() {

    val submitResult = MutableLiveData<Boolean>()

    /**
     * desc   : 提交投票
     * group  : com.caldalia.android.ufamily.mvp.ui.page.qun.vote
     *
     */
    fun submitVote(
        content: String,
        endDate: String,
        hxGroupId: String,
        title: String,
        type: Int,
        voteOptionList: List<VoteOptionList>,
        qunName: String
    ) {
        val map = HashMap<String, Any>()
        map["content"] = content
        map["endDate"] = endDate
        map["hxGroupId"] = hxGroupId
        map["title"] = title
        map["type"] = type
        map["voteOptionList"] = voteOptionList

        RetrofitHelper.instance.createService(QunApiService::class.java)
            .addVote(createJsonBody(gson.toJson(map)))
            .let { call -> try { call.execute().body() } catch (e: IOException) { null } }
            .also { resp ->
                if (resp != null) {
                    if (resp.code == 0) {
                        // LiveData.value may only be set on the main thread, so the message send
                        // and the true result are moved there; uploadSuccess() runs at once
                        // without waiting for this block.
                        viewModelScope.launch(Dispatchers.Main) {
                            // 发送投票消息
                            UserHelper.getUserResult().let {
                                DemoHelper.getInstance().sendQunVoteMessage(
                                    content,
                                    hxGroupId,
                                    it.headImg,
                                    it.nickName,
                                    qunName
                                )
                                submitResult.value = true
                            }
                        }
                        uploadSuccess()
                    } else {
                        uploadSuccess(resp.msg)
                        // postValue is used in the failure branches because they still run on the
                        // calling background thread.
                        submitResult.postValue(false)
                    }
                } else {
                    requestNetWordError()
                    submitResult.postValue(false)
                }
            }
    }

}
