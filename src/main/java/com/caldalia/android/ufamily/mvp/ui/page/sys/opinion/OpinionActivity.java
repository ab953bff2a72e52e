/*
 * Feedback screen. The user types feedback text and a contact, and a live counter shows the text
 * length out of 200. Tapping submit checks both fields and hands them to the presenter.
 * setupActivityComponent injects into this activity through a Dagger component built with a
 * SystemModule that receives it. submit shows a loading indicator once the request starts, and
 * onTaskSuccess or onTaskErr hides it again with a message; on success the screen is also closed.
 */
package com.caldalia.android.ufamily.mvp.ui.page.sys.opinion;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.StringUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.identity.IdentityView;
import com.caldalia.android.ufamily.di.component.DaggerOpinionComponent;
import com.caldalia.android.ufamily.di.module.SystemModule;

/**
 * Registered under this ARouter path, so other screens open it by path rather than by class.
 */
@Route(path = "/sys/opinion/activity")
public class OpinionActivity extends BaseMvpActivity<OpinionPresenter> implements IdentityView {


    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_content_count)
    TextView tvContentCount;
    @BindView(R.id.et_phone)
    EditText etPhone;

    /**
     * Clears the loading indicator shown by submit and asks the user to retry; the screen stays
     * open, so the typed text is still there.
     */
    @Override
    public void onTaskErr(int taskId) {
        super.onTaskErr(taskId);
        hideLoading();
        showMessage("提交失败，请重试");
    }

    /**
     * Hides the loading indicator and confirms, then leaves the screen the same way the back
     * button does.
     */
    @Override
    public void onTaskSuccess(int taskId) {
        super.onTaskSuccess(taskId);
        hideLoading();
        showMessage("提交成功");
        onBackPressedSupport();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sys_activity_opinion;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("意见反馈");
        // Starts the counter at 0/200 before any input.
        tvContentCount.setText(String.format("%s/%s", 0, 200));
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Counts the whole current text, spaces included, so for "ab " the counter reads
                // 3/200 even though submit would send the trimmed "ab".
                int inputLength = etContent.getText().toString().length();
                tvContentCount.setText(String.format("%s/%s", inputLength, 200));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    /**
     * Calls super first, then builds the per-screen component from the app-wide component and a
     * SystemModule given this activity, and injects into this activity.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        DaggerOpinionComponent
                .builder()
                .appComponent(appComponent)
                .systemModule(new SystemModule(this))
                .build()
                .injectOpinionActivity(this);
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        onBackPressedSupport();
    }

    /**
     * Trims both fields and stops with a message at the first empty one, content checked before
     * contact, so whitespace-only input counts as empty. Only when both have text is the request
     * started and the loading indicator shown.
     */
    @OnClick(R.id.tv_submit)
    void submit() {
        String content = etContent.getText().toString().trim();
        String contact = etPhone.getText().toString().trim();
        if (StringUtils.isEmpty(content)) {
            showMessage("反馈内容不能为空");
            return;
        }
        if (StringUtils.isEmpty(contact)) {
            showMessage("联系方式不能为空");
            return;
        }
        presenter.submitFeedback(content, contact);
        showLoading("正在提交...");
    }
}
