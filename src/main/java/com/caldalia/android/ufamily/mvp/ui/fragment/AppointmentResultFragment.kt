/*
 * Shows the appointment result screen, choosing a failure or success layout from an integer type
 * stored in the fragment arguments. The base fragment gets its layout from getLayoutId and calls
 * initView, which wires the back-home button to the router path "/activity/main". Dagger injection
 * happens in setupFragmentComponent.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment

import android.os.Bundle
import com.alibaba.android.arouter.launcher.ARouter
import com.caldalia.android.mcas.di.component.AppComponent
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment
import com.caldalia.android.ufamily.core.contract.AppointmentView
import com.caldalia.android.ufamily.dagger.component.DaggerFragmentComponent
import com.caldalia.android.ufamily.di.module.FragmentModule
import com.caldalia.android.ufamily.mvp.http.entity.bean.StaffInfoResult
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult
import com.caldalia.android.ufamily.mvp.http.entity.result.StaffCommentResult
import com.caldalia.android.ufamily.mvp.presenter.AppointmentPresenter
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton

/**
 * @description 预约结果
 */
class AppointmentResultFragment : BaseMvpFragment<AppointmentPresenter>(), AppointmentView {

    companion object {
        /**
         * The type is kept in the arguments bundle, so a fragment that the system recreates keeps
         * it; one without arguments reads 0 and shows the success layout.
         */
        fun newInstance(type: Int): AppointmentResultFragment {
            val fragment = AppointmentResultFragment()
            fragment.arguments = Bundle().apply { putInt("type", type) }
            return fragment
        }
    }


    /**
     * The getter reads the arguments again on each access rather than caching the value.
     */
    private val resultType get() = arguments?.getInt("type") ?: 0

    /**
     * The component is built from the app component plus a FragmentModule that wraps this
     * fragment, and then injects into this fragment.
     */
    override fun setupFragmentComponent(appComponent: AppComponent) {
        DaggerFragmentComponent.builder()
                .appComponent(appComponent)
                .fragmentModule(FragmentModule(this))
                .build()
                .inject(this)
    }

    override fun getLayoutId(): Int {
        // Only type 1 selects the failure layout. Any other value, such as 0, 2 or -1, selects the
        // success layout.
        return if (resultType == 1) {
            R.layout.activity_appointment_fail
        } else {
            R.layout.activity_appointment_success
        }
    }

    override fun initData(savedInstanceState: Bundle?) {
    }

    override fun initView() {
        // Both layouts must contain qbtn_appoint_back_home, and the view must already exist.
        // Otherwise one of the !! operators throws.
        view!!.findViewById<QMUIRoundButton>(R.id.qbtn_appoint_back_home)!!.setOnClickListener {
            // Routing uses the fragment's context, which is null if the fragment has been
            // detached.
            ARouter.getInstance().build("/activity/main").navigation(context)
        }
    }

    override fun showStaffInfo(result: StaffInfoResult) {

    }

    override fun showStaffComments(result: ArrayList<StaffCommentResult>) {

    }

    override fun showAddresses(result: List<MyAddressResult>) {

    }

    override fun post(runnable: Runnable) {

    }

}
