/*
 * Fetches a group's member list over Retrofit and publishes it through LiveData. loadMembers
 * enqueues the request, and the nested callback, which holds the view model, logs every response
 * header. When the body's code is 0, the callback sets memberList on the main dispatcher. A
 * failure, a null body or a non-zero code leaves memberList unchanged.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.activity.viewModels

import androidx.lifecycle.MutableLiveData
import com.caldalia.android.mcas.utils.LogUtils
import com.caldalia.android.ufamily.mvp.base.BaseViewModel
import com.caldalia.android.ufamily.mvp.base.RetrofitHelper
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseResp
import com.caldalia.android.ufamily.mvp.http.entity.qun.QunMemberInfo
import com.caldalia.android.ufamily.mvp.ui.page.qun.QunApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class QunSettingsViewModel : BaseViewModel() {

    /**
     * Observers get a value only after a successful response with code 0, and the list stays null
     * until then.
     */
    val memberList:MutableLiveData<List<QunMemberInfo>> = MutableLiveData()

    fun loadMembers(groupId: String) {
        RetrofitHelper.instance.createService(QunApiService::class.java)
            .getGroupUsers(groupId)
            .enqueue(MembersCallback(this))
    }

    private class MembersCallback(private val model: QunSettingsViewModel) :
        Callback<BaseResp<List<QunMemberInfo>>> {
        override fun onResponse(
            call: Call<BaseResp<List<QunMemberInfo>>>,
            response: Response<BaseResp<List<QunMemberInfo>>>
        ) {
            response.headers().forEach { t ->
                LogUtils.debugInfo("headrs===${t.first} =${t.second}")
            }
            // A missing body, as with an unsuccessful HTTP status, is ignored.
            response.body()?.let {
                if (it.code == 0) {
                    // LiveData.value may only be set on the main thread, so the assignment is
                    // moved there.
                    GlobalScope.launch(Dispatchers.Main) {
                        model.memberList.value = it.data
                    }
                }
            }
        }

        override fun onFailure(call: Call<BaseResp<List<QunMemberInfo>>>, t: Throwable) {
        }
    }
}
