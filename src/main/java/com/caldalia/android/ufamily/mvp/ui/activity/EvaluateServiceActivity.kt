/*
 * Shows the rating screen for one order: the person's name, a circular avatar, four star rating
 * bars and a comment box. A click on the bottom button sends the text and the averaged score to
 * the presenter. setupActivityComponent runs the Dagger injection, which supplies mPresenter, and
 * the ARouter injection, which fills order; initData and the click handler read both. When the
 * presenter reports that task 1 succeeded, the screen posts an OrderEvent and closes.
 */
package com.caldalia.android.ufamily.mvp.ui.activity

import android.os.Bundle
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import com.caldalia.android.mcas.di.component.AppComponent
import com.caldalia.android.mcas.http.imageloader.glide.GlideArms
import com.caldalia.android.ufamily.R
import com.caldalia.android.ufamily.di.component.DaggerMineComponent
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity
import com.caldalia.android.ufamily.mvp.contract.MineContract
import com.caldalia.android.ufamily.di.module.MineModule
import com.caldalia.android.ufamily.mvp.http.entity.event.OrderEvent
import com.caldalia.android.ufamily.mvp.http.entity.request.OrderCommentRequest
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderListResult
import com.caldalia.android.ufamily.mvp.presenter.MinePresenter
import kotlinx.android.synthetic.main.activity_service_order_comment.*
import org.greenrobot.eventbus.EventBus

/**
 * ARouter opens this screen by this path, and the caller passes the order under the "order" extra.
 */
@Route(path = "/service/evaluate")
class EvaluateServiceActivity : BaseSwipeBackActivity<MinePresenter>(), MineContract.View {

    @JvmField
    @Autowired(name = "order")
    var order: OrderListResult? = null

    /**
     * The request is created once in initData and reused on every click, so each tap overwrites
     * the same object's fields before sending it.
     */
    lateinit var commentRequest: OrderCommentRequest
    /**
     * Every rating starts at 0, so a bar the user never touches adds 0 to the average.
     */
    private var professionRating: Int = 0  // 专业度评分
    private var attitudeRating: Int = 0 // 态度评分
    private var chatRating: Int = 0 // 聊天评分
    private var ethicsRating: Int = 0 // 职业道德评分

    override fun onTaskSuccess(taskId: Int) {
        super.onTaskSuccess(taskId)
        // Only task id 1 posts OrderEvent(1, 1) to subscribers and closes the screen; other ids
        // get only the base handling.
        if (taskId == 1) {
            EventBus.getDefault().post(OrderEvent(1, 1))
            killMyself()
        }
    }

    override fun onOrderListLoaded(result: List<OrderListResult>) {
    }

    override fun initData(savedInstanceState: Bundle?) {
        commentRequest = OrderCommentRequest()
        // A null order leaves the name blank, and the string template turns a null avatar into the
        // text "null" for Glide.
        tv_user_nick_name.text = order?.realName
        GlideArms.with(this)
                .load("${order?.avatar}")
                .circleCrop()
                .into(qiv_user_profile_photo)

        qbtn_order_detail_bottom.setOnClickListener {
            commentRequest.orderId = order!!.orderId
            commentRequest.content = et_service_order_comment_content.text.toString()
            // overall score is the integer average of the four ratings
            commentRequest.score = ((professionRating + attitudeRating + chatRating + ethicsRating) / 4)
            mPresenter?.submitComment(commentRequest)
        }

        rating_bar_profession.setOnRatingChangeListener {
            // toInt drops any fraction, so a rating of 3.5 counts as 3.
            professionRating = it.toInt()
        }

        rating_bar_attitude.setOnRatingChangeListener {
            attitudeRating = it.toInt()
        }

        rating_order_chat.setOnRatingChangeListener {
            chatRating = it.toInt()
        }

        rating_order_ethics.setOnRatingChangeListener {
            ethicsRating = it.toInt()
        }

    }

    override fun onRequestFinished() {
    }

    override fun setupActivityComponent(appComponent: AppComponent) {
        super.setupActivityComponent(appComponent)
        DaggerMineComponent.builder()
                .appComponent(appComponent)
                .mineModule(MineModule(this))
                .build()
                .inject(this)
        ARouter.getInstance().inject(this)
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_service_order_comment
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The back button closes the screen without submitting anything.
        container_left.setOnClickListener { killMyself() }
        tv_title.text = "评价"
    }

}
