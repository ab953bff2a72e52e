/*
 * Shows a chat screen whose title text is set in initData. Its ivBack click, bound by the
 * generated ManagerChatActivity_ViewBinding, goes through onBackPressedSupport rather than calling
 * finish directly.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;

@Route(path = "/activity/manager/chat")
public class ManagerChatActivity extends BaseActivity {

    /**
     * Filled by the binding from the tvTitle view; null before binding and after unbind.
     */
    @BindView(R.id.tvTitle) TextView tvTitle;


    @Override
    protected int getLayoutId() {
        return R.layout.activity_manager_chat;

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("管家");
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @OnClick({R.id.ivBack})
    void onViewClick(View view) {
        onBackPressedSupport();
    }

}
