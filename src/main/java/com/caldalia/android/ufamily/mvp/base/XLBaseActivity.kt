/*
 * Fixes the setup order of subclasses: onCreate sets the layout from getLayoutId, then runs
 * initView and then initData. It also wires a shared app bar and blocks repeated back presses
 * through GlobalFlag. It keeps one loading dialog that is built on first use and cancelled in
 * onDestroy.
 */
package com.caldalia.android.ufamily.mvp.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.FragmentActivity
import com.caldalia.android.ufamily.R
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

abstract class XLBaseActivity : FragmentActivity() {

    /**
     * 标题栏配置：返回按钮与居中标题
     */
    fun setupAppBar(centerTitle:String){
        // Both views must be in the layout from getLayoutId, and this must run after onCreate sets
        // it, or findViewById returns null and the !! throws.
        this.findViewById<AppCompatImageButton>(R.id.base_app_bar_left_Image)!!.setOnClickListener(object:View.OnClickListener {
            override fun onClick(v: View?) {
                finish()
            }

        })
        var tv = this.findViewById<TextView>(R.id.base_app_bar_center_title)!!
        tv.text = centerTitle
    }

    override fun onBackPressed() {
        // The flag is set before super.onBackPressed runs, so a press that arrives before the
        // delayed reset finds it set and does nothing.
        if(!GlobalFlag.getFlag()) {
            GlobalFlag.setFlag(true)
            super.onBackPressed()
            // 500ms 内忽略重复的返回操作
            Handler().postDelayed({ GlobalFlag.setFlag(false) }, 500L)
        }
    }

    private var tipDialog: QMUITipDialog? = null

    fun showLoadingDialog(isOpen:Boolean,msg:String){

        if (isOpen) {
            // The dialog is built only once, so msg takes effect on the first call and later calls
            // show the first tip word again.
            if (tipDialog == null) {
                val builder = QMUITipDialog.Builder(this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .setTipWord(msg)
                tipDialog = builder.create()
                tipDialog?.setCanceledOnTouchOutside(false)
                // Together with the line above, the back key can close the dialog but a touch
                // outside it cannot.
                tipDialog?.setCancelable(true)
            }
            tipDialog?.show()
        }else{
            // Dismissing keeps the instance for reuse, and if no dialog was ever built this does
            // nothing.
            tipDialog?.dismiss()
        }
    }

    @LayoutRes
    abstract fun getLayoutId(): Int
    abstract fun initView()
    abstract fun initData()

    override fun onCreateView(name: String, context: Context, attrs: AttributeSet): View? {
        return super.onCreateView(name, context, attrs)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The content view therefore exists when initView runs, and initView finishes before
        // initData starts.
        setContentView(getLayoutId())
        initView()
        initData()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling here closes the dialog together with the activity, even when it is still
        // showing.
        tipDialog?.cancel()
    }

    fun setActivity(activity: FragmentActivity) {

    }
}
