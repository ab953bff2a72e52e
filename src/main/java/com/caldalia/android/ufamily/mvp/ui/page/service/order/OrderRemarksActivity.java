/*
 * Remarks entry screen that OrderCreateActivity starts for a result. Confirm trims the text,
 * rejects an empty entry with a message, and otherwise returns the text under "remarks" with
 * RESULT_OK before finishing.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;

@Route(path = "/order/remarks/activity")
public class OrderRemarksActivity extends BaseActivity {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_remarks)
    EditText etRemarks;

    @SuppressWarnings("unused")
    @OnClick({R.id.back})
    void onBackClick() {
        onBackPressedSupport();
    }

    @SuppressWarnings("unused")
    @OnClick({R.id.btn_confirm})
    void onConfirm() {
        // Because the text is trimmed first, input of only spaces counts as empty and the user
        // stays on this screen.
        String remarks = etRemarks.getText().toString().trim();
        if (StringUtils.isEmpty(remarks)) {
            showMessage("内容不能为空!");
            return;
        }

        Intent intent = new Intent();
        intent.putExtra("remarks", remarks);
        // OrderCreateActivity reads this under request code 102; leaving without confirming sets
        // no result here, so its remarks stay as they were.
        setResult(Activity.RESULT_OK, intent);
        finish();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_remarks;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("订单备注");
    }
}
