/*
 * Shows one completed fee payment, received as a PayFeeResult through ARouter, as an amount header
 * plus a nine-row detail list. initView sets the titles, the message and the reference-row label
 * from the fee type, and initData turns the result into rows for PayFeeHistoryDetailAdapter. The
 * two methods share referenceLabel, so the parking label reaches the list only when initView runs
 * before initData.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.fee;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.mvp.http.entity.bean.PayFeeHistoryDetailBean;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.PayFeeResult;
import com.caldalia.android.ufamily.mvp.ui.adapter.PayFeeHistoryDetailAdapter;
import com.caldalia.android.ufamily.mvp.ui.widget.PayFeeItemDecoration;
import com.caldalia.android.ufamily.R;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 显示支付费用详情
 */
@Route(path = "/activity/payfeehistorydetail")
public class PayFeeHistoryDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    QMUITopBar topBar;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.recycler)
    RecyclerView recyclerView;

    /**
     * Null when the "result" extra is absent from the launching Intent.
     */
    @Autowired
    PayFeeResult result;

    /**
     * Label of row 3. It stays the building/unit/room label unless initView switches it to the
     * parking space label for type 2.
     */
    private String referenceLabel = "楼宇/单元/房号";
    private int feeType;

    @Override
    protected int getLayoutId() {
        // Injection runs whenever the layout id is asked for, so result is set only once the base
        // class has called this method.
        ARouter.getInstance().inject(this);
        return R.layout.activity_pay_fee_history_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvMoney.setText(String.valueOf(result.getPaymentAmount()));

        // Rows are numbered 1 to 9 in display order, and row 3 takes whatever referenceLabel holds
        // at this point.
        List<PayFeeHistoryDetailBean> items = new ArrayList<>();
        items.add(new PayFeeHistoryDetailBean(1, "缴费人", result.getOwnerName()));
        items.add(new PayFeeHistoryDetailBean(2, "手机号", result.getOwnerPhone()));
        items.add(new PayFeeHistoryDetailBean(3, referenceLabel, result.getReferenceNo()));
        items.add(new PayFeeHistoryDetailBean(4, "物业地址", result.getCommunityName()));
        items.add(new PayFeeHistoryDetailBean(5, "账单生成日期", result.getCreateTime()));
        items.add(new PayFeeHistoryDetailBean(6, "应缴金额", String.valueOf(result.getPayableAmount())));
        items.add(new PayFeeHistoryDetailBean(7, "实缴金额", String.valueOf(result.getPaymentAmount())));
        items.add(new PayFeeHistoryDetailBean(8, "支付方式", result.getPayTypeName()));
        items.add(new PayFeeHistoryDetailBean(9, "缴纳时间", result.getPayTime()));
        PayFeeHistoryDetailAdapter adapter = new PayFeeHistoryDetailAdapter(items);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        topBar.setTitle("详情");
        topBar.addLeftBackImageButton().setOnClickListener(v -> onBackClick(v));

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new PayFeeItemDecoration());

        // Without a result the page keeps the generic title set above, leaves the message as it
        // is, and skips the type switch.
        if (result == null) {
            ToastUtils.showShort("数据异常");
            return;
        }

        feeType = result.getType();
        // Type 1 gets the property-fee title, message and building/unit/room label, and type 2
        // gets the parking-fee ones with the parking space label. Any other type only sets an
        // unknown title and leaves the message and label as they were.
        switch (feeType) {
            case 1:
                topBar.setTitle("物业费详情");
                tvMessage.setText("您好，您已成功缴纳物业费");
                referenceLabel = "楼宇/单元/房号";
                break;
            case 2:
                topBar.setTitle("车位费详情");
                tvMessage.setText("您好，您已成功缴纳车位费");
                referenceLabel = "车位号";
                break;
            default:
                topBar.setTitle("未知");
                break;
        }
    }

    private void onBackClick(View view) {
        onBackPressedSupport();
    }
}
