/*
 * Hosts the NFC screen by inflating activity_nfc through BaseActivity; when a new intent reaches
 * the running instance, it only logs that intent's data URI.
 */
package com.caldalia.android.ufamily.mvp.xl.nfc

import android.content.Intent
import android.os.Bundle

import com.caldalia.android.mcas.utils.LogUtils
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.app.base.review.BaseActivity

class MyNfcActivity : BaseActivity() {
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        // Kotlin's toString on a null Uri gives the text "null", so this logs without throwing
        // when the intent or its data is missing.
        LogUtils.debugInfo("MyNfcActivity==" + intent?.data.toString())
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_nfc
    }

    override fun initView(savedInstanceState: Bundle?) {

    }

    override fun initData(savedInstanceState: Bundle?) {
    }


}
