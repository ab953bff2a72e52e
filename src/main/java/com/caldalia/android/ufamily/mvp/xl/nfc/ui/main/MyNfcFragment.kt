/*
 * Shows the NFC fragment layout and, while setting up its view, checks the host activity's NFC
 * adapter and builds NDEF intent filters that match any MIME type. initView calls
 * setupForegroundDispatch first and then enableNfc. enableNfc opens the system NFC settings screen
 * when an adapter exists but is switched off. onDestroyView empties the optional view cache.
 */
package com.caldalia.android.ufamily.mvp.xl.nfc.ui.main

import android.app.Activity
import android.app.PendingIntent
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.tech.NfcF
import android.os.Bundle
import android.provider.Settings
import android.view.View

import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.app.base.review.BaseFragment

class MyNfcFragment : BaseFragment() {
    private var viewCache: MutableMap<Int, View>? = null
    override fun getLayoutId(): Int {
        return R.layout.fragment_my_nfc
    }

    override fun initView() {
        // 创建 PendingIntent 对象
        val intent = Intent(requireActivity(), MyNfcFragment::class.java).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        val pendingIntent = PendingIntent.getActivity(requireActivity(), 0, intent, 0)
        setupForegroundDispatch(requireActivity())

        enableNfc(requireActivity())
        // 创建 NDEF_DISCOVERED 类型的 IntentFilter
        val ndef = IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED)
        try {
            ndef.addDataType("*/*")
        } catch (e: IntentFilter.MalformedMimeTypeException) {
            // Here a bad MIME type is rethrown as a RuntimeException, whereas
            // setupForegroundDispatch only prints the stack trace.
            throw RuntimeException("fail", e)
        }
        val techList = arrayOf(
            arrayOf(NfcF::class.java.name)
        )


    }

    /**
     * Returns null when the device has no NFC adapter. Otherwise it returns the adapter, first
     * launching ACTION_NFC_SETTINGS if NFC is off, so the adapter returned may still be disabled.
     */
    fun enableNfc(activity: Activity): NfcAdapter? {
        var nfcAdapter = NfcAdapter.getDefaultAdapter(activity)
        if (nfcAdapter == null) {
            return null
        } else {
            if (!nfcAdapter.isEnabled) {
                val nfcSettingsIntent = Intent(Settings.ACTION_NFC_SETTINGS)
                activity.startActivity(nfcSettingsIntent)
            }
        }
        return nfcAdapter
    }

    fun setupForegroundDispatch(activity: Activity) {
        // The intent targets the host activity's own class with SINGLE_TOP, so a launch reaches
        // the running instance's onNewIntent instead of creating a new copy.
        val intent = Intent(activity, activity.javaClass).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }
        val pendingIntent = PendingIntent.getActivity(activity, 0, intent, 0)
        val intentFilter = IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED).apply {
            IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED)
        }
        try {
            intentFilter.addDataType("*/*")
        } catch (e: IntentFilter.MalformedMimeTypeException) {
            e.printStackTrace()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun initData(savedInstanceState: Bundle?) {
    }


    /**
     * The safe call makes this do nothing while viewCache is null.
     */
    fun clearViewCache() {
        viewCache?.clear()
    }

}
