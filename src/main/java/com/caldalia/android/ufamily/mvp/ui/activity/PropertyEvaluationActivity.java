package com.caldalia.android.ufamily.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.hyphenate.easeui.R;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity;
import com.caldalia.android.ufamily.contract.view.RepairsView;
import com.caldalia.android.ufamily.dagger.component.DaggerRepairsComponent;
import com.caldalia.android.ufamily.di.module.RepairsModule;
import com.caldalia.android.ufamily.mvp.http.entity.request.SurveyResult;
import com.caldalia.android.ufamily.mvp.http.entity.request.SurveyResultRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.RepairsListResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.StatisfactionSuerveyResult;
import com.caldalia.android.ufamily.mvp.presenter.RepairsPresenter;
import com.caldalia.android.ufamily.mvp.ui.adapter.StatisfactionSuerveyAdapter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.a;

import java.util.ArrayList;
import java.util.List;

/**
 * Satisfaction survey for the current user's community, opened at "/activity/property/evaluation".
 */
@Route(path = "/activity/property/evaluation")
public class PropertyEvaluationActivity extends BaseSwipeBackActivity<RepairsPresenter> implements RepairsView {

    @BindView(2131231626)
    QMUITopBar mQMUITopBar;

    @BindView(2131231760)
    RecyclerView mRecyclerView;

    @BindView(2131232015)
    TextView tvCommit;

    @BindView(2131231706)
    RelativeLayout rlOk;

    @BindView(2131231482)
    NestedScrollView nsQuestions;

    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;

    private StatisfactionSuerveyAdapter adapter;

    /**
     * Set only in showSurvey, and copied into every submitted answer. It is 0 until a survey has
     * loaded.
     */
    private int surveyId;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mQMUITopBar.a("满意度调查表");
        mQMUITopBar.a().setOnClickListener(v -> finish());

        // The survey is requested by the community id in the user info. The answer arrives through
        // showSurvey or showSubmitStatus.
        mPresenter.loadSurveyResult(getUserInfo().getCommunityId());

        tvCommit.setOnClickListener(v -> submitSurvey());
    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        adapter = new StatisfactionSuerveyAdapter();
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void post(Runnable runnable) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRepairsComponent.PropertyEvaluationComponentBuilder builder = DaggerRepairsComponent.builder();
        builder.appComponent(appComponent);
        builder.repairsModule(new RepairsModule(this));
        builder.build().inject(this);
    }

    @Override
    public void showErrorMessage(String msg) {

    }

    @Override
    public void showRepairsList(List<RepairsListResult> result) {

    }

    @Override
    protected int getLayoutId() {
        return 2131427388;
    }

    /**
     * Builds one SurveyResult per question. An answerId of 0 means unanswered. One unanswered
     * question shows a message and drops the whole submission, so nothing is sent. A null or empty
     * list sends nothing and shows no message.
     */
    void submitSurvey() {
        SurveyResultRequest request = new SurveyResultRequest();
        List<SurveyResult> surveyResults = new ArrayList<>();
        List<StatisfactionSuerveyResult.QuestionListBean> questionList = adapter.getQuestions();
        if (questionList != null && questionList.size() > 0) {

            for (StatisfactionSuerveyResult.QuestionListBean questionResult : questionList) {
                SurveyResult surveyResult = new SurveyResult();
                surveyResult.setSurveyId(surveyId);
                surveyResult.setCommunityId(getUserInfo().getCommunityId());
                surveyResult.setQuestionId(questionResult.getId());
                if (questionResult.getAnswerId() == 0) {
                    showMessage("请回答全部问题~");
                    return;
                }
                surveyResult.setAnswer(questionResult.getAnswerId());
                surveyResults.add(surveyResult);
            }
            request.setSurveyResults(surveyResults);
            mPresenter.submitSurveyResult(request);
        }
    }

    /**
     * The commit button is made visible only here, once questions exist to answer.
     */
    @Override
    public void showSurvey(StatisfactionSuerveyResult result) {
        tvCommit.setVisibility(View.VISIBLE);
        surveyId = result.getId();
        adapter.setNewData(result.getQuestionList());
    }

    /**
     * Any code hides the questions and shows the result panel. Only 622, 623 and 624 set the text.
     * Any other code leaves the panel text as it was.
     */
    @Override
    public void showSubmitStatus(String ec) {
        nsQuestions.setVisibility(View.GONE);
        rlOk.setVisibility(View.VISIBLE);
        switch (ec) {
            case "622":
                tvErrorMsg.setText("您没有可以填写的调查问卷");
                break;
            case "623":
                tvErrorMsg.setText("你的评价已提交，感谢您的反馈");
                break;
            case "624":
                tvErrorMsg.setText("您还没有添加房屋信息");
                break;
        }
    }

    @Override
    public void showSubmitSuccess() {
        // The dialog is closed and the activity finished 1000 ms after it is shown.
        final a.a_2 builder = new a.a_2(PropertyEvaluationActivity.this);
        builder.a("提交成功");
        final a dialog = builder.a();
        dialog.setTitle("提交成功");
        dialog.show();
        new Handler().postDelayed(() -> {
            dialog.dismiss();
            PropertyEvaluationActivity.this.finish();
        }, 1000);
    }
}
