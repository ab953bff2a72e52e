/*
 * Loads one announcement by id with a blocking request and publishes it to detail on the main
 * thread. A 200 reply with code 0 calls loadSuccess, a nonzero code calls loadFail, and a non-200
 * status or an IOException calls requestNetWordError.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.announcement.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.caldalia.android.ufamily.mvp.base.BaseViewModel
import com.caldalia.android.ufamily.mvp.base.RetrofitHelper
import com.caldalia.android.ufamily.mvp.ui.page.qun.QunApiService
import com.caldalia.android.ufamily.mvp.ui.page.qun.announcement.Announcement

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.net.HttpURLConnection
import java.io.IOException

class AnnouncementDetailsViewModel : BaseViewModel() {
    val detail = MutableLiveData<Announcement>()

    suspend fun fetchDetail(id: Int) {
        val service =
            RetrofitHelper.instance.createService(QunApiService::class.java).getNoticeDetails(id)
        val result = try { service.execute() } catch (e: IOException) { requestNetWordError(); return }
        // The HTTP status is checked before the body. A 200 with an empty body triggers no
        // callback at all and leaves detail as it was.
        if (result.code() == HttpURLConnection.HTTP_OK) {
            val data = result.body()
            if (data != null) {
                if (data.code == 0) {
                    loadSuccess()
                    viewModelScope.launch(Dispatchers.Main) {
                        detail.value = data.data
                    }
                } else {
                    loadFail()
                }
            }
        } else {
            requestNetWordError()
        }
    }
}
