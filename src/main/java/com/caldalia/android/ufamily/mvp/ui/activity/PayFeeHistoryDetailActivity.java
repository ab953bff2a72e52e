/*
 * Shows one paid bill, passed in as a PayFeeResult. The router fills result from the intent,
 * initView chooses the title, message and reference label from the fee type, and initData builds
 * the labelled rows for the list. When result is null, both methods return early, so only a
 * warning toast appears and no rows are shown.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.mvp.http.entity.bean.PayFeeHistoryDetailBean;
import com.caldalia.android.ufamily.mvp.http.entity.result.PayFeeResult;
import com.caldalia.android.ufamily.mvp.ui.adapter.PayFeeHistoryDetailAdapter;
import com.caldalia.android.ufamily.mvp.ui.widget.PayFeeItemDecoration;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

/**
 * 缴费详情数据
 */
@Route(path = "/activity/payfeehistorydetail")
public class PayFeeHistoryDetailActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    QMUITopBar topBar;
    @BindView(R.id.tv_message)
    TextView tvMessage;
    @BindView(R.id.tv_money)
    TextView tvMoney;
    @BindView(R.id.recyclerview)
    RecyclerView recyclerView;

    private int feeType;
    @Autowired
    PayFeeResult result;

    /**
     * Label for the reference-number row. initView sets it from the fee type and initData reads
     * it, so the label matches the type only if initView has run first.
     */
    private String referenceLabel = "楼宇/单元/房号";
    @Override
    protected void initView(Bundle savedInstanceState) {
        topBar.a("详情");
        topBar.a().setOnClickListener(v -> onBackPressedSupport());
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.addItemDecoration(new PayFeeItemDecoration());

        // With no result there is nothing to show, so the method toasts and returns before the
        // type is read.
        if(result == null) {
            ToastUtils.showShort("数据异常");
            return;
        }
        feeType = result.getType();
        // Types 1 and 2 use the same code-to-label pairing as PayFeeHomeActivity (property fee,
        // parking fee). Any other value gets the 未知 (unknown) title and keeps the default
        // building/unit/room label.
        switch (feeType) {
            case 1: {
                topBar.a("物业费详情");
                tvMessage.setText("您好，您已成功缴纳物业费");
                referenceLabel = "楼宇/单元/房号";
            } break;
            case 2: {
                topBar.a("车位费详情");
                tvMessage.setText("您好，您已成功缴纳车位费");
                referenceLabel = "车位号";
            }break ;
            default: topBar.a("未知");
        }

    }

    @Override
    protected int getLayoutId() {
        // Injection happens here, and initView and initData both read result, so they rely on
        // getLayoutId being called before them.
        ARouter.getInstance().inject(this);
        return R.layout.activity_payfee_detail;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (result == null) {
            return;
        }
        // The paid amount appears twice: in the header and again in the 实缴金额 row.
        tvMoney.setText(String.valueOf(result.getPaymentAmount()));
        List<PayFeeHistoryDetailBean> data = new ArrayList<>();
        // Rows are numbered 1 to 9 in display order. Row 3 uses referenceLabel, so it reads as a
        // room number or a parking-space number depending on the type.
        data.add(new PayFeeHistoryDetailBean(1, "缴费人", result.getOwnerName()));
        data.add(new PayFeeHistoryDetailBean(2, "手机号", result.getOwnerPhone()));
        data.add(new PayFeeHistoryDetailBean(3, referenceLabel, result.getReferenceNo()));
        data.add(new PayFeeHistoryDetailBean(4, "物业地址", result.getCommunityName()));
        data.add(new PayFeeHistoryDetailBean(5, "账单生成日期", result.getCreateTime()));
        data.add(new PayFeeHistoryDetailBean(6, "应缴金额", String.valueOf(result.getPayableAmount())));
        data.add(new PayFeeHistoryDetailBean(7, "实缴金额", String.valueOf(result.getPaymentAmount())));
        data.add(new PayFeeHistoryDetailBean(8, "支付方式", result.getPayTypeName()));
        data.add(new PayFeeHistoryDetailBean(9, "缴纳时间", result.getPayTime()));
        PayFeeHistoryDetailAdapter adapter = new PayFeeHistoryDetailAdapter(data);
        recyclerView.setAdapter(adapter);
    }
}
