/*
 * A screen for submitting complaint text about one keeper. keeperId arrives through ARouter
 * autowiring, and the submit button sends the input text to KeeperPresenter.submitReport. When the
 * task tagged 100 succeeds, the screen goes back after a short delay. The KeeperView list and
 * detail callbacks are not used here.
 */
package com.caldalia.android.ufamily.mvp.ui.page.keeper;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.di.component.KeeperComponent;
import com.caldalia.android.ufamily.di.module.KeeperModule;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperOrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.KeeperResult;

import java.util.List;

@Route(path = "/keeper/report/activity")
public class KeeperReportActivity extends BaseMvpActivity<KeeperPresenter> implements KeeperView {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.et_input)
    EditText etInput;

    /**
     * Stays 0 if the route was opened without a keeperId extra.
     */
    @Autowired
    int keeperId;

    @Override
    protected int getLayoutId() {
        // Fills keeperId from the Intent as a side effect of supplying the layout, so it is set
        // before any click can call submit.
        ARouter.getInstance().inject(this);
        return R.layout.activity_keeper_report;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        // The title text view is hidden on this screen.
        tvTitle.setVisibility(View.GONE);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        KeeperComponent.builder().appComponent(appComponent).keeperModule(new KeeperModule(this)).build().
                inject(this);
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        onBackPressedSupport();
    }

    @OnClick(R.id.tv_submit)
    void submit() {
        String input = etInput.getText().toString();
        // StringUtils.isEmpty is true only for null or zero-length text, so input made only of
        // spaces is still submitted.
        if (StringUtils.isEmpty(input)) {
            showMessage("内容不能为空");
            return;
        }
        presenter.submitReport(keeperId, input);
    }

    @Override
    public void onTaskSuccess(int tag) {
        super.onTaskSuccess(tag);
        if (tag == 100) {
            // Goes back 1500 ms after success; the screen stays visible during that delay.
            new Handler().postDelayed(this::onBackPressedSupport, 1500);
        }
    }

    @Override
    public void showKeeperList(List<KeeperResult> list) {

    }

    @Override
    public void showKeeperOrders(List<KeeperOrderResult> list) {

    }

    @Override
    public void showKeeper(KeeperResult keeperResult) {

    }
}
