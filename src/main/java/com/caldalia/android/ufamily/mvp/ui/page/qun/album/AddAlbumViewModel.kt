/*
 * Uploads local image files in one batch, then saves the resulting URLs to a group album on the
 * server and announces the new photos in the group chat. Control passes from the upload callback
 * into an asynchronous Retrofit call, and from its response into the chat message send. The
 * callbacks share the `list` of uploaded URLs, which is filled before the save request and read
 * again when the message is built. Every outcome is reported through `loading`, always assigned on
 * the main dispatcher.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.album

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.caldalia.android.mcas.utils.LogUtils
import com.caldalia.android.ufamily.hx.DemoHelper
import com.caldalia.android.ufamily.mvp.base.BaseViewModel
import com.caldalia.android.ufamily.mvp.base.RetrofitHelper
import com.caldalia.android.ufamily.mvp.helper.UserHelper
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseResp
import com.caldalia.android.ufamily.mvp.ui.page.qun.QunApiService
import com.caldalia.android.ufamily.utils.upload.MediaItem
import com.caldalia.android.ufamily.utils.upload.UploadHelper
import com.caldalia.android.ufamily.utils.upload.UploadListener
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Posts uploaded images to a group album. `loading` reports how the flow ended: false when there
 * is no token or the save fails, true after the server saves the photos and the group message is sent.
 */
class AddAlbumViewModel : BaseViewModel() {
    val loading = MutableLiveData<Boolean>()

    fun addQunAlbum(
        files: MutableList<String>,
        content: String,
        hxGroupId: String,
        qunName: String
    ) {
        LogUtils.debugInfo("addQunAlbum=addQunAlbum$token")
        // Without a token no upload starts; `loading` turns false directly, so unlike `fail()` no
        // toast is shown.
        if (token == null) {
            viewModelScope.launch(Dispatchers.Main) {
                loading.value = false
            }
            return
        }
        // Collects the `normalUrl` of each uploaded item in the order `newFiles` lists them; the
        // save request and the chat message both read it.
        val list = ArrayList<String>()
        UploadHelper.getInstance()
            .uploadBatch(
                files, token,
                object : UploadListener {
                    // Per-item completion is ignored; only the whole batch's result drives the
                    // flow.
                    override fun onUploaded(item: MediaItem) {}

                    override fun onError(code: Int, message: String) {
                        fail()
                    }

                    override fun onAllUploaded(newFiles: List<MediaItem>?) {
                        newFiles!!.forEach {
                            list.add(it.normalUrl)
                        }
                        val parameter = hashMapOf<String, Any>()
                        // The user's head image and nickname are read once here and reused when
                        // the chat message is sent after the save succeeds.
                        val userInfo = UserHelper.getUserResult()
                        parameter["content"] = content
                        // The list is serialized by gson, so the body carries `urls` as a JSON
                        // array beside the `content` and `hxGroupId` strings.
                        parameter["urls"] = list
                        parameter["hxGroupId"] = hxGroupId
                        LogUtils.debugInfo("addQunAlbum=getQiNiuYunToKen0-uploadImage")
                        viewModelScope.launch(Dispatchers.IO) {
                            val mService = RetrofitHelper.instance
                                .createService(QunApiService::class.java)
                            mService.savePhoto(createJsonBody(gson.toJson(parameter)))
                                .enqueue(object : Callback<BaseResp<String>> {
                                    override fun onFailure(call: Call<BaseResp<String>>, t: Throwable) {
                                        fail()
                                    }

                                    override fun onResponse(
                                        call: Call<BaseResp<String>>,
                                        response: Response<BaseResp<String>>
                                    ) {
                                        // Success needs both HTTP 200 and a body `code` of 0; any
                                        // other status or code goes to `fail()`, while a null body
                                        // leaves `loading` unchanged.
                                        if (response.code() == 200) {
                                            response.body()?.apply {
                                                when (code) {
                                                    0 -> {
                                                        // The message carries the photo count and the first
                                                        // URL; for example, three uploaded images give a
                                                        // count of 3 and the first image's `normalUrl`.
                                                        DemoHelper.getInstance()
                                                            .sendQunAlbumtMessage(
                                                                "",
                                                                hxGroupId,
                                                                userInfo.headImg,
                                                                userInfo.nickName,
                                                                list.size,
                                                                list[0],
                                                                qunName
                                                            )
                                                        // `loading` becomes true only after the message send
                                                        // has been called, so observers see success after
                                                        // both the save and the announcement.
                                                        viewModelScope.launch(Dispatchers.Main) {
                                                            loading.value = true
                                                        }
                                                    }
                                                    else -> fail()
                                                }
                                            }

                                        } else {
                                            fail()
                                        }
                                    }
                                })
                        }
                    }
                })
    }

    /**
     * Shared by every failure path (upload error, network failure, non-200 status, nonzero body
     * code): it shows a long toast and sets `loading` to false on the main thread.
     */
    fun fail() {
        viewModelScope.launch(Dispatchers.Main) {
            ToastUtils.showLong("上传失败,请稍后再试")
            loading.value = false
        }
    }
}
