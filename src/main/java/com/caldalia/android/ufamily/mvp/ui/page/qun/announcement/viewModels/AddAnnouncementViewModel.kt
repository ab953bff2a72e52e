/*
 * Sends a new group announcement, built from its text and hxGroupId, as a JSON body. The request
 * blocks until the server answers. saveSuccess turns true on the main thread only when the server
 * replies with code 0; any other reply leaves it untouched.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.announcement.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.caldalia.android.ufamily.mvp.base.BaseViewModel
import com.caldalia.android.ufamily.mvp.base.RetrofitHelper
import com.caldalia.android.ufamily.mvp.ui.page.qun.QunApiService

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

class AddAnnouncementViewModel : BaseViewModel() {
    val saveSuccess = MutableLiveData<Boolean>()

    fun submitAnnouncement(content: String, hxGroupId: String) {
        val map = mapOf(
            "content" to content,
            "hxGroupId" to hxGroupId
        )
        val call = RetrofitHelper.instance.createService(QunApiService::class.java)
            .addNotice(createJsonBody(gson.toJson(map)))

        // execute() is synchronous, so callers must run this off the main thread. An IOException
        // reports a network error and returns before any response is read.
        val response = try { call.execute() } catch (e: IOException) { requestNetWordError(); return }
        val data = response.body()
        if (data?.code == 0) {
            viewModelScope.launch(Dispatchers.Main) {
                saveSuccess.value = true
            }
        }
    }
}
