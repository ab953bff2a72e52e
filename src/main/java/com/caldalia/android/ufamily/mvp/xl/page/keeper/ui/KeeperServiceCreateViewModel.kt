/*
 * Builds a housekeeper order from the given ids, appointment time and remarks and sends it through
 * HousekeeperOrderApi on the IO dispatcher. The non-null response body goes to resultLiveData on
 * the main thread, where the activity observes it. Network failures go to requestNetWordError
 * instead.
 */
package com.caldalia.android.ufamily.mvp.xl.page.keeper.ui

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseResp
import com.caldalia.android.ufamily.mvp.base.BaseViewModel
import com.caldalia.android.ufamily.mvp.base.RetrofitHelper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.util.HashMap
import java.io.IOException

class KeeperServiceCreateViewModel : BaseViewModel() {
    val resultLiveData = MutableLiveData<BaseResp<String>>()
    fun createServiceOrder(keeperId: Int, keeperServiceId: Int, appointTime: String, remarks: String) {
        // The request is executed synchronously, so keep it off the main thread
        viewModelScope.launch(Dispatchers.IO) {
            // The keys here are the JSON field names the endpoint receives, and gson turns the map
            // into the body.
            val map: HashMap<String, Any> = HashMap()
            map.put("housekeeperAccountId", keeperId)
            map.put("housekeeperServiceId", keeperServiceId)
            map.put("appointTime", appointTime)
            map.put("remarks", remarks)
            val orderApi = RetrofitHelper.instance.createService(HousekeeperOrderApi::class.java)
            val json = gson.toJson(map)
            val response = try { orderApi.addOrder(createJsonBody(json)).execute() } catch (e: IOException) { requestNetWordError(); return@launch }
            val body = response.body()
            // A null body is dropped, so resultLiveData never receives it; any code is passed on.
            if (body == null) {
                return@launch
            }
            // The LiveData value setter must run on the main thread, so the code switches threads
            // before assigning.
            viewModelScope.launch(Dispatchers.Main) {
                resultLiveData.value = body
            }
        }
    }
}
