/*
 * Collects a service description and an appointment time from the user and submits them as a
 * housekeeper order through KeeperServiceCreateViewModel. Launch extras supply the title and the
 * service and keeper ids used in the request. Tapping the appointment row opens a date-time picker
 * that fills the time field. The create button validates both fields, starts the request and shows
 * a loading dialog. The observer on resultLiveData hides that dialog and decides whether the
 * screen closes.
 */
package com.caldalia.android.ufamily.mvp.xl.page.keeper.ui

import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import com.bigkoo.pickerview.builder.TimePickerBuilder
import com.bigkoo.pickerview.listener.OnTimeSelectListener
import com.blankj.utilcode.util.KeyboardUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.ToastUtils
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.mvp.base.XLBaseActivity
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton
import org.koin.androidx.viewmodel.ext.android.viewModel
import java.text.SimpleDateFormat
import java.util.Calendar

class KeeperServiceCreateActivity : XLBaseActivity() {
    /**
     * Views are looked up on first use, and the double-bang throws if an id is absent, so none may
     * be touched before the layout is in place.
     */
    private val titleView: TextView by lazy {
        findViewById<TextView>(R.id.keeper_service_create_title)!!
    }
    private val contentView: EditText by lazy {
        findViewById<EditText>(R.id.keeper_service_content)!!
    }
    private val appointLayout: RelativeLayout by lazy {
        findViewById<RelativeLayout>(R.id.container_appoint_layout)!!
    }

    private val contentTimeView: TextView by lazy {
        findViewById<TextView>(R.id.keeper_service_content_time)!!
    }
    private val createButton: QMUIRoundButton by lazy {
        findViewById<QMUIRoundButton>(R.id.keeper_service_create_content_button)!!
    }

    private var serviceId = 0
    private var keeperId = -1

    override fun initView() {
        intent.let {
            val title = it.getStringExtra("title")
            title?.let { value -> titleView.text = value }
            // A missing extra leaves zero in both ids, and they are sent as they are.
            serviceId = it.getIntExtra("serviceId", 0)
            keeperId = it.getIntExtra("keeperId", 0)
        }
        setupAppBar("创建服务")

        appointLayout.setOnClickListener {
            KeyboardUtils.hideSoftInput(this@KeeperServiceCreateActivity)
            // Appointments can be picked from now up to one year ahead
            val endDate: Calendar = Calendar.getInstance()
            endDate.add(Calendar.YEAR, 1)


            // The range starts at the moment of the tap, and outside taps do not dismiss the
            // dialog, so only cancel or submit close it.
            val pvTime = TimePickerBuilder(this,
                OnTimeSelectListener { date, v -> //选中事件回调
                    val simpleDateFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
                    // The formatted value is always nineteen characters, enough to pass the length
                    // check in submitService.
                    contentTimeView.text = simpleDateFormat.format(date.time)
                })
                .setRangDate(Calendar.getInstance(), endDate)
                .isDialog(true)
                .setCancelColor(ContextCompat.getColor(this, R.color.service_picker_cancel))
                .setOutSideCancelable(false)
                .setLineSpacingMultiplier(1.8f)
                .setSubmitColor(ContextCompat.getColor(this, com.hyphenate.easeui.R.color.app_color_theme))
                // year, month, day, hour, minute shown; seconds hidden
                .setType(booleanArrayOf(true, true, true, true, true, false))
                .build()
            pvTime.show()
        }
        viewModel.resultLiveData.observe(this, Observer { it ->
            LogUtils.d("KeeperService$it")
            // Every delivered response hides the loading dialog. A code of 1 shows the server
            // message, and the screen closes only when that message contains the success text.
            showLoadingDialog(false, "")
            if (it.code == 1) {
                ToastUtils.showLong(it.msg)
            }
            if (it.msg.contains("操作成功")) {
                finish()
            }
        })
        createButton.setOnClickListener {
            submitService()
        }
    }

    fun submitService() {
        contentView.text?.let {
            if (it.toString().length < 1) {
                ToastUtils.showLong("服务内容不能少于2个字")
                return
            }
        }
        contentTimeView.text?.let {
            // Text under six characters counts as no time chosen.
            if (it.length < 6) {
                ToastUtils.showLong("时间不能为空")
                return
            }
        }
        // The service content goes to the keeper as the order's remarks.
        viewModel.createServiceOrder(keeperId, serviceId,
            contentTimeView.text.toString(), contentView.text.toString())
        // The response is posted to the main thread, which is busy running this method, so the
        // dialog is shown before any reply can hide it.
        showLoadingDialog(true, "正在创建")
    }

    override fun initData() {
    }

    override fun getLayoutId(): Int {
        return R.layout.xl_activity_keeper_service_create
    }

    private val viewModel by viewModel<KeeperServiceCreateViewModel>()
}
