/*
 * Abstract base fragment. It inflates its layout once from getLayoutId and returns that same view
 * on later creations. On the first onViewCreated it runs initView, initData, initListener and
 * initObserver in that order, then launches loadDataSuspend. Tip and loading dialogs live in the
 * companion, so all fragments share them. findView caches lookups until onDestroyView, and
 * onDestroy cancels pending work and dismisses dialogs.
 */
package com.caldalia.android.ufamily.mvp.base

import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageButton
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.navigation.fragment.NavHostFragment
import com.caldalia.android.mcas.utils.LogUtils
import com.caldalia.android.ufamily.R
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import java.util.HashMap

/**
 * fragment实现的BaseFragment
 *
 */
abstract class XLBaseFragment : Fragment() {

    /**
     * Inflated once, then handed back by every later onCreateView.
     */
    private var rootView: View? = null

    /**
     * Assigned only in onViewCreated; hideSoftKeyboard and getBaseActivity throw
     * UninitializedPropertyAccessException if called before that.
     */
    lateinit var mActivity: FragmentActivity

    /**
     * Only ever set to true in this class.
     */
    private var attached: Boolean = false

    private var handler: Handler? = null

    private var loadJob: Job? = null

    //view 查询缓存
    private var viewCache: HashMap<Int, View?>? = null
    /**
     * Reset in onCreate and cleared on the first onViewCreated, so the init hooks run once per
     * fragment instance even if the view is created again.
     */
    private var needsInit = true
    // 获取输入法事件传递处理器
    private val inputManagerLazy = lazy {
        // Resolved on first use; requireActivity throws if the fragment is not attached then.
        requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    }

    companion object {
        /**
         * Shared across all fragments; internal so DismissTipRunnable can clear it.
         */
        internal var tipDialog: QMUITipDialog? = null
        private var loadingDialog: QMUITipDialog? = null
        /**
         * Set by showTip; until then dismissDialogs does nothing.
         */
        private var dialogShowing: Boolean = false
    }

    /**
     * 显示提示框
     *
     * @param showText
     */
    fun showTip(showText: String) {
        try {
            //准备关闭提示框
            if (tipDialog != null) {
                // Closes any earlier tip so only one is on screen.
                tipDialog?.dismiss()
                tipDialog = null
            }
            if (tipDialog == null) {
                tipDialog = QMUITipDialog.Builder(context)
                    .setTipWord(showText)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING).create()
                tipDialog?.show()
                dialogShowing = true
                // Drops the previous timer. Without it, tips shown at 0 s and 3 s would see the
                // first timer fire at 5 s and close the second tip after only 2 s.
                handler?.removeCallbacksAndMessages(null)
                // The no-argument Handler binds to the calling thread's Looper, so showTip must
                // run on a Looper thread such as the main thread.
                handler = Handler()
                handler!!.postDelayed(DismissTipRunnable.instance, 5000)
            }
        } catch (e: Exception) {
            // Failures are only printed, and the tip may then not appear.
            e.printStackTrace()
        }

    }


    /**
     * 隐藏软键盘
     */
    fun hideSoftKeyboard() {
        val window = mActivity.window

        val softInputMode = window.attributes.softInputMode
        // softInputMode packs state and adjust bits together, so a mode that combines STATE_HIDDEN
        // with an adjust flag is not equal here and still tries to hide the keyboard.
        if (softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN) {

            // Without a focused view there is no window token to pass.
            if (mActivity.currentFocus == null) {
                return
            }

            val manager = inputMethodManager
            manager.hideSoftInputFromWindow(
                mActivity.currentFocus!!.windowToken,
                InputMethodManager.HIDE_NOT_ALWAYS
            )
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        LogUtils.debugInfo("XLBaseFragment=onAttach")
        attached = true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LogUtils.debugInfo("XLBaseFragment=onCreate")
        needsInit = true
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        if (rootView == null) {
            // With attachToRoot false, the container only supplies layout params.
            rootView = inflater.inflate(getLayoutId(), container, false)
        }
        LogUtils.debugInfo("XLBaseFragment=onCreateView")
        return rootView
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pending dismiss callbacks are removed before the dialogs are released.
        if (handler != null) {
            handler!!.removeCallbacksAndMessages(null)
        }
        loadJob?.cancel()
        loadJob = null
        if (tipDialog != null) {
            // Because the dialogs are shared, destroying any fragment also closes a tip shown by
            // another.
            tipDialog?.dismiss()
        }
        tipDialog = null
        if (loadingDialog != null) {
            loadingDialog?.dismiss()
        }
        hideSoftKeyboard()
        loadingDialog = null
        handler = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        LogUtils.debugInfo("XLBaseFragment=onViewCreated")
        if (needsInit) {
            needsInit = false
            // Set before the hooks so subclasses can use mActivity inside them.
            mActivity = requireActivity()
            initView()
            initData()
            initListener()
            initObserver()
            // GlobalScope runs loadDataSuspend on the default background dispatcher. The job is
            // kept so that onDestroy can cancel it.
            loadJob = GlobalScope.launch {
                loadDataSuspend()
            }
        }
    }

    /**
     * Dismisses the dialogs but keeps the references.
     */
    fun dismissDialogs() {
        if (dialogShowing) {
            tipDialog?.dismiss()
            loadingDialog?.dismiss()
        }
    }


    fun getBaseActivity(): FragmentActivity {
        return mActivity
    }

    fun initAppBar(centerTitle: String) {
        // findView returns null if the layout lacks this id, and the cast then throws
        // NullPointerException; this method does not catch it.
        val appBarLayout = findView(R.id.base_app_bar_layout) as LinearLayout
        if (appBarLayout.visibility == View.GONE) {
            appBarLayout.visibility = View.VISIBLE
        }
        val appCompatImageButton = findView(R.id.base_app_bar_left_Image) as AppCompatImageButton
        appCompatImageButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                try {
                    when {
                        // The title text decides the back action: this title finishes the
                        // activity, and any other pops the navigation back stack.
                        centerTitle == "群管理" -> {
                            getBaseActivity().finish()
                        }
                        else -> {
                            NavHostFragment.findNavController(this@XLBaseFragment).popBackStack() //将该fragment 从回退中移除
                        }
                    }
                } catch (e: Exception) {
                    // Used when the fragment has no NavController or the pop fails.
                    getBaseActivity().finish()
                }

            }
        })
        val titleView = findView(R.id.base_app_bar_center_title) as TextView
        titleView.text = centerTitle

    }


    fun initAppBarWithRight(centerTitle: String, rightTitle: String, sendViewOnClickListener: () -> Unit) {
        // Any failure is swallowed, which can leave the bar partly set up.
        try {
            val appBarLayout = findView(R.id.base_app_bar_layout) as LinearLayout
            if (appBarLayout.visibility == View.GONE) {
                appBarLayout.visibility = View.VISIBLE
            }
            val appCompatImageButton = findView(R.id.base_app_bar_left_Image) as AppCompatImageButton
            appCompatImageButton.setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    NavHostFragment.findNavController(this@XLBaseFragment).popBackStack() //将该fragment 从回退中移除
                }
            })
            val titleView = findView(R.id.base_app_bar_center_title) as TextView
            titleView.text = centerTitle
            val rightTextView = findView(R.id.base_app_bar_center_right) as TextView
            rightTextView.text = rightTitle
            rightTextView.setOnClickListener(ViewClickWrapper(sendViewOnClickListener))
        } catch (e: Exception) {
        }
    }

    /**
     * 是否关联到Context
     */
    fun isAttached(): Boolean {
        return attached
    }

    // 输入法传达器
    private val inputMethodManager: InputMethodManager
        get() = inputManagerLazy.value

    /**
     * 初始化监听
     */
    abstract fun initListener()

    /**
     * 查找View
     */
    open fun findView(id: Int): View? {
        if (viewCache == null) {
            viewCache = HashMap()
        }
        // A cached null reads the same as a missing entry, so that id is looked up again next
        // time.
        var foundView = viewCache?.get(id)
        if (foundView == null) {
            // Returns null without caching until the fragment has a view.
            val fragmentView = view ?: return null
            foundView = fragmentView.findViewById(id)
            viewCache?.put(id, foundView)
        }
        return foundView
    }

    abstract fun initView()

    fun clearViewCache() {
        viewCache?.clear()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The next findView looks views up again from the current view.
        clearViewCache()
    }

    abstract fun initData()

    /**
     * Runs off the main thread, so UI work inside it must switch back to the main thread.
     */
    abstract suspend fun loadDataSuspend()

    /**
     * Read only when rootView has not been inflated yet.
     */
    abstract fun getLayoutId(): Int


    abstract fun initObserver()
}
