/*
 * Creates a group activity on the server, with or without images, and on success posts an activity
 * message into the group chat. Both entry points build the same map of string fields, serialize it
 * with the inherited gson into a JSON body and enqueue addActivity. The image variant first gets
 * an upload token through requestToken, uploads the images as a batch, and only then adds the
 * joined image URLs as activityImg. The outcome is reported through sendResult, and on success the
 * chat message is sent before uploadSuccess and sendResult are updated.
 */
package com.caldalia.android.ufamily.mvp.ui.page.qun.activity.viewModels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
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

class AddActivityViewModel : BaseViewModel() {

    /**
     * Set to true only after the server returns code 0 and the group message has been sent;
     * set to false when creating the activity fails.
     */
    val sendResult = MutableLiveData<Boolean>()

    /**
     * Submits an activity that has no images; the Retrofit call is enqueued, so this returns at
     * once and the result arrives later in the callback.
     */
    fun createActivity(
        activityAddress: String,
        activityEndTime: String,
        activityStartTime: String,
        contactNumber: String,
        contacts: String,
        content: String,
        enrollFee: String,
        enrollQuota: String,
        hxGroupId: String,
        title: String,
        qunName: String
    ) {
        val map = HashMap<String, String>()
        map["activityAddress"] = activityAddress
        map["activityEndTime"] = activityEndTime
        map["activityStartTime"] = activityStartTime
        map["contactNumber"] = contactNumber
        map["contacts"] = contacts
        map["content"] = content
        // activityImg is still present, as an empty value, so the request carries the same keys as
        // the image variant.
        map["activityImg"] = ""
        map["enrollFee"] = enrollFee
        map["enrollQuota"] = enrollQuota
        map["hxGroupId"] = hxGroupId
        map["title"] = title

        // createJsonBody and gson come from BaseViewModel; the map becomes one flat JSON object of
        // string values, so enrollFee and enrollQuota are sent as strings.
        RetrofitHelper.instance.createService(QunApiService::class.java)
            .addActivity(createJsonBody(gson.toJson(map)))
            .enqueue(object : Callback<BaseResp<String>> {
                override fun onResponse(call: Call<BaseResp<String>>, response: Response<BaseResp<String>>) {
                    val body = response.body()
                    // A null body and any non-zero code are handled alike: no message is sent and
                    // sendResult is set to false.
                    if (body?.code == 0) {
                        // The sender's avatar is read from the locally stored user at the moment
                        // the server reports success.
                        val userInfo = UserHelper.getUserResult()
                        // The launch runs the chat message and the LiveData update on the main
                        // dispatcher, which is why sendResult.value can be set directly here while
                        // the other branches use postValue.
                        viewModelScope.launch(Dispatchers.Main) {
                            // The time slot is sent as start and end joined by a dash, e.g. a
                            // start of 09:00 and an end of 11:00 become 09:00-11:00.
                            DemoHelper.getInstance()
                                .sendQunActivityMessage(
                                    hxGroupId,
                                    userInfo.headImg,
                                    title,
                                    activityAddress,
                                    enrollFee.toString(),
                                    "$activityStartTime-$activityEndTime",
                                    qunName
                                )
                            // sendResult becomes true only after sendQunActivityMessage has
                            // returned, so observers see success after the message call.
                            uploadSuccess(body.msg)
                            sendResult.value = true
                        }

                    } else {
                        // postValue is used because this branch runs outside the main-dispatcher
                        // coroutine and postValue can be called from any thread.
                        sendResult.postValue(false)
                    }
                }

                override fun onFailure(call: Call<BaseResp<String>>, t: Throwable) {
                    sendResult.postValue(false)
                }
            })
    }

    /**
     * Takes activityImg as the list handed to UploadHelper, and the activity itself is only
     * submitted from onAllUploaded, after the batch upload has finished.
     */
    fun createActivityWithImages(
        activityAddress: String,
        activityEndTime: String,
        activityImg: List<String>,
        activityStartTime: String,
        contactNumber: String,
        contacts: String,
        content: String,
        enrollFee: String,
        enrollQuota: String,
        hxGroupId: String,
        title: String,
        qunName: String
    ) {
        // The map is captured by the upload listener below, which adds activityImg to it once the
        // uploaded URLs are known.
        val map = HashMap<String, String>()
        map["activityAddress"] = activityAddress
        map["activityEndTime"] = activityEndTime
        map["activityStartTime"] = activityStartTime
        map["contactNumber"] = contactNumber
        map["contacts"] = contacts
        map["content"] = content
        map["enrollFee"] = enrollFee
        map["enrollQuota"] = enrollQuota
        map["hxGroupId"] = hxGroupId
        map["title"] = title

        // Upload the images first, then submit the activity with their comma-separated URLs
        requestToken {
            // Any token status other than 0 ends the call here, with no upload and no activity
            // request, and sendResult is set to false.
            if (it.status == 0) {
                UploadHelper
                    .getInstance()
                    .uploadBatch(activityImg, it.data, object : UploadListener {
                        // Progress for single items is ignored; only the batch result or an error
                        // changes state.
                        override fun onUploaded(item: MediaItem) {}

                        override fun onError(code: Int, message: String) {
                            // An upload error reports failure to the UI through sendResult.
                            sendResult.postValue(false)
                        }

                        override fun onAllUploaded(subImages: List<MediaItem>) {
                            // A comma follows each URL, so the string keeps a trailing comma, e.g.
                            // two images give "a,b," and an empty list gives an empty string.
                            val sb = StringBuilder()
                            subImages.forEach {
                                sb.append(it.normalUrl)
                                sb.append(",")
                            }
                            LogUtils.debugInfo("AddActivityViewModel$sb")
                            // This is the only field added after the upload; all the others were
                            // set before requestToken was called.
                            map["activityImg"] = sb.toString()
                            RetrofitHelper.instance.createService(QunApiService::class.java)
                                .addActivity(createJsonBody(gson.toJson(map)))
                                .enqueue(object : Callback<BaseResp<String>> {
                                    override fun onResponse(
                                        call: Call<BaseResp<String>>,
                                        response: Response<BaseResp<String>>
                                    ) {
                                        val body = response.body()
                                        // Success is handled as in createActivity: the message is
                                        // sent on the main dispatcher, then uploadSuccess is
                                        // called, then sendResult is set to true.
                                        if (body?.code == 0) {
                                            val userInfo = UserHelper.getUserResult()
                                            viewModelScope.launch(Dispatchers.Main) {
                                                DemoHelper.getInstance()
                                                    .sendQunActivityMessage(
                                                        hxGroupId,
                                                        userInfo.headImg,
                                                        title,
                                                        activityAddress,
                                                        enrollFee.toString(),
                                                        "$activityStartTime-$activityEndTime",
                                                        qunName
                                                    )
                                                uploadSuccess(body.msg)
                                                sendResult.value = true
                                            }
                                        } else {
                                            sendResult.postValue(false)
                                        }
                                    }

                                    override fun onFailure(call: Call<BaseResp<String>>, t: Throwable) {
                                        sendResult.postValue(false)
                                    }
                                })
                        }
                    })
            } else {
                // A token status other than 0 reports failure to the UI.
                sendResult.postValue(false)
            }
        }
    }
}
