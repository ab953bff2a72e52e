/*
 * Loads a group's activities page by page and joins an activity. loadActivityPage makes a blocking
 * Retrofit call and publishes the list through activities on the main dispatcher. fetchActivity
 * enqueues the join request and passes the server's code and message to the caller's callback.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.activity.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caldalia.android.ufamily.mvp.base.BaseViewModel
import com.caldalia.android.ufamily.mvp.base.CallbackStatus
import com.caldalia.android.ufamily.mvp.base.RetrofitHelper
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseResp
import com.caldalia.android.ufamily.mvp.http.entity.event.QunActivity
import com.caldalia.android.ufamily.mvp.ui.page.qun.QunApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException

class QunActivityListViewModel : BaseViewModel() {

    val activities = MutableLiveData<List<QunActivity>>()


    /**
     * Calls joinActivity; the callback runs only when the HTTP status is 200 and the body is
     * non-null, so other responses reach neither loadFail nor the callback.
     */
    fun fetchActivity(activityId: Int, baseViewModelCallback: (callbackStatus: CallbackStatus) -> Unit) {
        RetrofitHelper.instance.createService(QunApiService::class.java)
            .joinActivity(activityId)
            .enqueue(object : Callback<BaseResp<String>> {
                override fun onFailure(call: Call<BaseResp<String>>, t: Throwable) {
                    loadFail()
                }

                override fun onResponse(call: Call<BaseResp<String>>, response: Response<BaseResp<String>>) {
                    if (response.code() == 200) {
                        val body = response.body()
                        if (body != null) {
                            if (body.code == 0) {
                                uploadSuccess(body.msg)
                            }
                            // This runs for any server code, including non-zero ones, so the
                            // caller decides how to treat a rejected join.
                            baseViewModelCallback(CallbackStatus(body.code, body.msg))
                        }
                    }
                }
            })
    }

    /**
     * execute() blocks the calling thread, so this must run off the main thread; each page asks
     * for 5 items sorted by activityStartTime.
     */
    fun loadActivityPage(hxGroupId: String, page: Int) {
        val response = try { RetrofitHelper.instance
            .createService(QunApiService::class.java)
            .getActivityList(
                hxGroupId,
                page,
                5,
                "activityStartTime"
            ).execute()
        } catch (e: IOException) {
            // An IOException from the call becomes a network error, and the method returns before
            // the response is read.
            requestNetWordError()
            return
        }
        if (response.code() == 200) {
            val body = response.body()
            if (body != null) {
                if (body.code == 0) {
                    // activities is replaced with this page's list rather than appended to, so
                    // observers receive only the latest page.
                    viewModelScope.launch(Dispatchers.Main) {
                        activities.value = body.data.list
                    }
                } else {
                    loadFail()
                }
            }
        } else {
            // Any non-200 HTTP code is treated as a network error, while a 200 response with a
            // null body changes nothing.
            requestNetWordError()
        }
    }
}
