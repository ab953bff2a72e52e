/*
 * Loads a group's votes with a blocking Retrofit call and publishes them through the votes
 * LiveData, reporting each outcome via loadSuccess or loadFail. Because execute blocks, loadVotes
 * belongs on a background thread, while only the LiveData write hops to Main.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.vote

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caldalia.android.ufamily.mvp.base.BaseViewModel
import com.caldalia.android.ufamily.mvp.base.RetrofitHelper
import com.caldalia.android.ufamily.mvp.http.entity.base.BasePResp
import com.caldalia.android.ufamily.mvp.ui.page.qun.QunApiService
import java.io.IOException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class VoteViewModel : BaseViewModel() {
    val votes = MutableLiveData<List<Vote>>()
    fun loadVotes(hxGroupId: String, page: Int) {
        val response = try {
            RetrofitHelper.instance
                .createService(QunApiService::class.java)
                .getVoteList(hxGroupId, page, 100, "createTime").execute()
        } catch (e: IOException) {
            loadFail()
            return
        }
        if (response.code() == 200) {
            val resp: BasePResp<Vote>? = response.body()
            // A null body ends the call without loadSuccess or loadFail.
            resp?.let {
                // Body code 0 means success; any other code fails despite HTTP 200.
                if (it.code == 0) {
                    // Setting value needs the main thread; loadSuccess fires once the list is
                    // set.
                    viewModelScope.launch(Dispatchers.Main) {
                        votes.value = it.data.list
                        loadSuccess()
                    }
                } else {
                    loadFail()
                }
            }
        } else {
            loadFail()
        }
    }
}
