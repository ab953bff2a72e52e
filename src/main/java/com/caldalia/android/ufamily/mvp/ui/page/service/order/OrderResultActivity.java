/*
 * Shows the outcome screen after an order payment or a refund request. Launch extras are injected
 * when the base class asks for the layout, and initView picks the texts from type. The two buttons
 * and back navigation route to the main screen or to the order's detail page.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.order;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;

@Route(path = "/order/result/activity")
public class OrderResultActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_result)
    ImageView ivResult;
    @BindView(R.id.tv_result)
    TextView tvResult;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    /**
     * 1 支付成功，其他为退款申请已提交
     */
    @Autowired
    int type;
    @Autowired
    String appointmentTime;

    @Autowired
    int orderId;
    @Autowired
    String orderNo;

    @Override
    protected int getLayoutId() {
        // Extras are injected inside the layout lookup, so the annotated fields are filled
        // whenever the base class asks for the layout.
        ARouter.getInstance().inject(this);
        return R.layout.activity_order_result;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // Only 1 means payment. Any other value, including the default 0 when no type extra is
        // given, shows the refund texts.
        if (type == 1) {
            tvTitle.setText("支付成功");
            tvResult.setText("支付成功");
            // A missing appointmentTime extra leaves it null, which %s prints as "null".
            tvMsg.setText(String.format("预计上门时间 %s", appointmentTime));

        } else {
            tvTitle.setText("提交成功");
            tvResult.setText("退款申请已提交");
            tvMsg.setText("您可以在订单详情中查看退款信息");
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick({R.id.btn_main, R.id.btn_detail})
    void onBtnClick(View view) {
        switch (view.getId()) {
            case R.id.btn_main:
                ARouter.getInstance().build("/activity/main").navigation();
                break;
            case R.id.btn_detail:
                // orderId stays 0 if the launch gave no orderId extra.
                ARouter.getInstance().build("/order/detail/activity").withInt("orderId", orderId).navigation();
                break;
        }
    }

    @OnClick(R.id.back)
    void onBackClick() {
        onBackPressedSupport();
    }

    /**
     * Back always opens the main route instead of the default pop of this activity.
     */
    @Override
    public void onBackPressedSupport() {
        ARouter.getInstance().build("/activity/main").navigation();
    }
}
