/*
 * Copies two intent extras into an EditMineInfoActivity by key: the string becomes editType and
 * the serializable becomes userInfo.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine

import com.alibaba.android.arouter.facade.service.SerializationService
import com.alibaba.android.arouter.facade.template.ISyringe
import com.alibaba.android.arouter.launcher.ARouter
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.MineUserInfoResult

/**
 * ARouter Autowired Helper
 */
class EditMineInfoActivityARouterAutowired : ISyringe {
    private var serializationService: SerializationService? = null

    override fun inject(target: Any) {
        serializationService = ARouter.getInstance().navigation(SerializationService::class.java)
        // The cast throws ClassCastException if any other object is passed in.
        val substitute = target as EditMineInfoActivity
        substitute.editType = substitute.intent.getStringExtra("EXTRA_KEY_EDIT_MINE")
        // A missing extra yields null, while a value of another type fails the cast.
        substitute.userInfo = substitute.intent.getSerializableExtra("EXTRA_KEY_MINE_USER_INFO") as MineUserInfoResult?
    }
}
