/*
 * Fills the order field of EvaluateServiceActivity by reading the "order" extra from its intent as
 * a serializable OrderListResult; ARouter calls inject when the activity asks for injection.
 */
package com.caldalia.android.ufamily.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderListResult

class `EvaluateServiceActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any?) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws if the target is not an EvaluateServiceActivity, and a missing extra
        // leaves order null.
        val substitute = target as EvaluateServiceActivity
        substitute.order = substitute.intent.getSerializableExtra("order") as OrderListResult?
    }
}
