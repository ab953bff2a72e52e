package com.caldalia.android.ufamily.mvp.ui.page.qun.viewModes

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.ToastUtils
import com.caldalia.android.ufamily.mvp.base.BaseViewModel
import com.caldalia.android.ufamily.mvp.base.RetrofitHelper
import com.caldalia.android.ufamily.mvp.ui.page.qun.QunApiService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import java.io.IOException

/**
 * Hands the group's administrator role to a member; changeResult turns true once the server took it.
 */
class ChangeQunAdminViewModel : BaseViewModel() {

    val changeResult = MutableLiveData<Boolean>()

    /** execute() blocks, so callers run this off the main thread, as the page does with GlobalScope. */
    fun changeAdmin(groupId: String, userId: Int) {
        val map = mapOf("groupId" to groupId, "userId" to userId)
        RetrofitHelper.instance.createService(QunApiService::class.java)
            .changeGroupAdmin(createJsonBody(gson.toJson(map)))
            .let { call -> try { call.execute().body() } catch (e: IOException) { null } }
            ?.let { resp ->
                viewModelScope.launch(Dispatchers.Main) {
                    if (resp.code == 0) changeResult.value = true else ToastUtils.showLong(resp.msg)
                }
            } ?: requestNetWordError()
    }
}
