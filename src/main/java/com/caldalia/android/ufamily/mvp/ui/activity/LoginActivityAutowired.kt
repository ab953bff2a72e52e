/*
 * Fills a LoginActivity's routed fields from its launching intent when ARouter calls inject on it.
 */
package com.caldalia.android.ufamily.mvp.ui.activity

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter

open class `LoginActivity$$ARouter$$Autowired` : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(`object`: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        val target = `object` as LoginActivity
        // Reads key "type", not "loginType"; with no such extra the field keeps its prior value, 0
        // by default.
        target.loginType = target.intent.getIntExtra("type", target.loginType!!)
        target.openId = target.intent.getStringExtra("openId")
        target.authCode = target.intent.getStringExtra("authCode")
    }
}
