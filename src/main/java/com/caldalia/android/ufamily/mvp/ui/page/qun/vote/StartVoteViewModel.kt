/*
 * Sends the user's chosen option ids for a vote to the server and sets voteResult to true on
 * success. Every failure calls requestNetWordError and leaves voteResult unchanged, whether it is
 * an IOException, a non-200 HTTP status, an empty body or a nonzero response code.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.vote

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caldalia.android.ufamily.mvp.ui.page.qun.QunApiService
import com.caldalia.android.ufamily.mvp.base.BaseViewModel
import com.caldalia.android.ufamily.mvp.base.RetrofitHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

class StartVoteViewModel : BaseViewModel() {

    var voteResult = MutableLiveData<Boolean>()

    /**
     * desc   : 提交投票
     * group  : com.caldalia.android.ufamily.mvp.ui.page.qun.vote
     *
     */
    fun submitVote(voteId: Int, voteOptionId: List<Int>) {
        val map = HashMap<String, Any>()
        map["voteId"] = voteId
        // The body is JSON such as {"voteId":5,"voteOptionIds":[2,7]}; key order is not fixed
        // because a HashMap is used.
        map["voteOptionIds"] = voteOptionId

        RetrofitHelper.instance.createService(QunApiService::class.java)
            .addVoteOpUser(createJsonBody(gson.toJson(map)))
            .let { call -> try { call.execute() } catch (e: IOException) { requestNetWordError(); return } }
            .also { response ->
                if (response.code() == 200) {
                    response.body()?.also { resp ->
                        if (resp.code == 0) {
                            // Moves to the main thread because LiveData.value must be set there.
                            viewModelScope.launch(Dispatchers.Main) {
                                uploadSuccess(resp.msg)
                                voteResult.value = true
                            }
                        } else {
                            requestNetWordError()
                        }
                    } ?: requestNetWordError()
                } else {
                    requestNetWordError()
                }
            }
    }

}
