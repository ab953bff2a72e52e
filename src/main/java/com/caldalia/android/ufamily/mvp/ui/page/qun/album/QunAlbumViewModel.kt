/*
 * Fetches one page of a group's album posts and reports the outcome through albums. loadAlbums
 * blocks on Retrofit's execute(), so it has to be called off the main thread. A success sets the
 * list on the main thread, and a failure posts null for the fragment to handle.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.album

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caldalia.android.ufamily.mvp.base.BaseViewModel
import com.caldalia.android.ufamily.mvp.base.RetrofitHelper
import com.caldalia.android.ufamily.mvp.http.entity.event.QunAlbum
import com.caldalia.android.ufamily.mvp.ui.page.qun.QunApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException
import java.net.HttpURLConnection

class QunAlbumViewModel : BaseViewModel() {

    val albums = MutableLiveData<List<QunAlbum>>()

    fun loadAlbums(hxGroupId: String, page: Int) {
        val response = try {
            // Requests 3 items per page, sorted by "createTime".
            RetrofitHelper.instance.createService(QunApiService::class.java)
                .getPhotoList(hxGroupId, page, 3, "createTime").execute()
        } catch (e: IOException) {
            // A network or I/O error is treated as a failed load.
            loadFail()
            albums.postValue(null)
            return
        }
        // Every failure posts null, so the page stops its spinner.
        if (response.code() == HttpURLConnection.HTTP_OK) {
            val resp = response.body()
            if (resp != null) {
                // HTTP 200 alone is not enough; the body's own code must also be 0.
                if (resp.code == 0) {
                    //成功的响应码
                    loadSuccess()
                    // The value is set on the main thread because this method runs on a background
                    // thread.
                    viewModelScope.launch(Dispatchers.Main) {
                        albums.value = resp.data.list
                    }
                } else {
                    loadFail()
                    albums.postValue(null)
                }
            } else {
                albums.postValue(null)
            }
        } else {
            loadFail()
            albums.postValue(null)
        }
    }
}
