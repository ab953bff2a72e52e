/*
 * Gives view models a shared token fetched through Retrofit, a helper that wraps JSON strings as
 * request bodies, and toasts shown on the main thread. requestToken turns each reply into a
 * CallbackStatus: 0 with the data when the server code is 0, otherwise -1. The init block stores
 * that data in the companion only on status 0. The companion also holds one Gson instance for all
 * subclasses.
 */
package com.caldalia.android.ufamily.mvp.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.google.gson.Gson
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseResp
import com.caldalia.android.ufamily.mvp.xl.api.TokenApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

open class BaseViewModel : ViewModel() {

    init {
        // The token lives in the companion object, so one fetched value is shared by every
        // instance. A request is only started while it is still null, and only a code-0 answer
        // fills it, so a failed request is tried again by the next instance.
        if (token == null) {
            requestToken {
                if (it.status == 0) token = it.data
            }
        }
    }

    /**
     * 请求token
     */
    fun requestToken(baseViewModelCallback: (CallbackStatus) -> Unit) {
        // The call is enqueued, so the callback runs after this method returns, and the token is
        // not yet set when construction ends.
        RetrofitHelper.instance.createService(TokenApi::class.java).getQiNiuToken().enqueue(object : Callback<BaseResp<String>>{
            override fun onFailure(call: Call<BaseResp<String>>, t: Throwable) {
                // A network or parse failure reports -1 with an empty string, so callers must
                // check status before using data.
                baseViewModelCallback(CallbackStatus(-1,""))
            }
            override fun onResponse(call: Call<BaseResp<String>>, response: Response<BaseResp<String>>) {
                // When the body is null, as on a non-2xx reply, neither branch runs and the
                // callback is never invoked.
                response.body()?.let {
                    if (it.code == 0){
                        baseViewModelCallback(CallbackStatus(0,it.data))
                    }else{
                        ToastUtils.showLong("请求失败,错误码=qlytk100")
                        // Whatever data came back is still passed on, but with status -1, so the
                        // init block ignores it.
                        baseViewModelCallback(CallbackStatus(-1,it.data))
                    }
                }
            }

        })
    }

    /**
     * 创建请求体
     */
    fun createJsonBody(postJson: String): RequestBody {
       // For example, createJsonBody(gson.toJson(obj)) gives a body of type application/json with
       // charset UTF-8.
       return postJson.toRequestBody("application/json;charset=UTF-8".toMediaType())
    }
    /**
     * 请求成功
     */
    fun loadSuccess() {
        viewModelScope.launch(Dispatchers.Main) {

        }
    }
    /**
     * 请求失败
     */
    fun loadFail(){
        viewModelScope.launch (Dispatchers.Main){

        }
    }

    fun uploadSuccess(){
        viewModelScope.launch (Dispatchers.Main){
            // Launching in viewModelScope on Main lets this be called from any thread; once the
            // view model is cleared, the scope is cancelled and no toast appears.
            ToastUtils.showLong("上传成功")
        }
    }

    fun uploadSuccess(msg: String) {
        viewModelScope.launch (Dispatchers.Main){
            ToastUtils.showLong(msg)
        }
    }
    /**
     * 网络错误
     */
    fun requestNetWordError() {
        viewModelScope.launch (Dispatchers.Main){
            ToastUtils.showLong("网络出错,请稍后再试")
        }
    }

    companion object{
        /**
         * Stays null until a successful fetch, and any code may read or overwrite it.
         */
        var token:String? = null
        val gson = Gson()
    }

}
