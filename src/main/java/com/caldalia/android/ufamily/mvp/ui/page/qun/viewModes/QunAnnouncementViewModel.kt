/*
 * Fetches one page of a group's announcements with a blocking request and publishes the list to
 * announcements. On success the list is set and loadSuccess is called together on the main thread,
 * so observers get the data before the loaded state. Each failure path posts null instead. Only
 * the nonzero-code and non-200 paths also call loadFail.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.viewModes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.caldalia.android.ufamily.mvp.base.BaseViewModel
import com.caldalia.android.ufamily.mvp.base.RetrofitHelper
import com.caldalia.android.ufamily.mvp.ui.page.qun.QunApiService
import com.caldalia.android.ufamily.mvp.ui.page.qun.announcement.Announcement

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import java.net.HttpURLConnection

class QunAnnouncementViewModel : BaseViewModel() {
    val announcements = MutableLiveData<List<Announcement>>()

    fun fetchAnnouncements(hxGroupId: String, page: Int) {
        val service =
            RetrofitHelper.instance.createService(QunApiService::class.java).getAnnouncementList(hxGroupId, page, 5, "createTime")
        // Unlike the other requests in this package, this call has no catch. An IOException from
        // execute() is thrown to whoever called fetchAnnouncements.
        val result = service.execute()
        if (result.code() == HttpURLConnection.HTTP_OK) {
            val data = result.body()
            if (data != null) {
                if (data.code == 0) {
                    viewModelScope.launch(Dispatchers.Main) {
                        announcements.value = data.data.list
                        loadSuccess()
                    }
                } else {
                    loadFail()
                    announcements.postValue(null)
                }
            } else {
                announcements.postValue(null)
            }
        } else {
            // A non-200 status reports loadFail here, not a network error. Every failure posts
            // null, so the page stops its spinner.
            loadFail()
            announcements.postValue(null)
        }
    }
}
