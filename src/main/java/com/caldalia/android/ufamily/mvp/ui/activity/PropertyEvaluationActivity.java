/*
 * Shows a satisfaction survey for the user's last community and submits the answers. initView sets
 * up the RecyclerView and adapter. initData asks RepairsPresenter to load the survey, and the
 * presenter calls back showSurvey, which stores the survey id and fills the adapter. The commit
 * button builds one SurveyResult per question from the adapter's answers. The presenter then
 * replies with showSubmitSuccess, or with showSubmitStatus carrying a status code that swaps the
 * question list for a message panel.
 */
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
import com.caldalia.android.ufamily.R;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity;
import com.caldalia.android.ufamily.core.contract.RepairsView;
import com.caldalia.android.ufamily.dagger.component.DaggerRepairsComponent;
import com.caldalia.android.ufamily.di.module.RepairsModule;
import com.caldalia.android.ufamily.mvp.http.entity.request.SurveyResult;
import com.caldalia.android.ufamily.mvp.http.entity.request.SurveyResultRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.RepairsResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.StatisfactionSuerveyResult;
import com.caldalia.android.ufamily.mvp.presenter.RepairsPresenter;
import com.caldalia.android.ufamily.mvp.ui.adapter.StatisfactionSuerveyAdapter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/property/evaluation")
public class PropertyEvaluationActivity extends BaseSwipeBackActivity<RepairsPresenter> implements RepairsView {

    @BindView(R.id.property_eval_topbar)
    QMUITopBar mQMUITopBar;

    @BindView(R.id.property_eval_questions)
    RecyclerView mRecyclerView;

    @BindView(R.id.property_eval_commit)
    TextView tvCommit;

    @BindView(R.id.property_eval_ok)
    RelativeLayout rlOk;

    @BindView(R.id.property_eval_scroll)
    NestedScrollView nsQuestions;

    @BindView(R.id.tv_error_msg)
    TextView tvErrorMsg;

    /**
     * Created in initView. submitSurvey reads the questions and the chosen answers back from it.
     */
    private StatisfactionSuerveyAdapter adapter;

    /**
     * Set by showSurvey. If submitSurvey runs before any survey has arrived, it sends the default
     * 0.
     */
    private int surveyId;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mQMUITopBar.setTitle("满意度调查表");
        mQMUITopBar.addLeftBackImageButton().setOnClickListener(v -> finish());

        // Loads the survey for the last community id in the application's user info; the same id
        // is sent again with every answer.
        presenter.loadSurveyResult(getMyApplication().getUserInfo().getLastCommunityId());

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

    public void post(Runnable runnable) {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerRepairsComponent.PropertyEvaluationComponentBuilder builder = DaggerRepairsComponent.builder();
        builder.appComponent(appComponent);
        builder.repairsModule(new RepairsModule(this));
        builder.build().inject(this);
    }

    public void showErrorMessage(String msg) {

    }

    @Override
    public void showRepairsList(List<RepairsResult> result) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_property_evaluation;
    }

    /**
     * A null or empty question list does nothing and shows no message. Otherwise the answers are
     * collected in adapter order and sent in a single request.
     */
    void submitSurvey() {
        SurveyResultRequest request = new SurveyResultRequest();
        List<SurveyResult> surveyResults = new ArrayList<>();
        List<StatisfactionSuerveyResult.QuestionListBean> questionList = adapter.getData();
        if (questionList != null && questionList.size() > 0) {

            for (StatisfactionSuerveyResult.QuestionListBean questionResult : questionList) {
                SurveyResult surveyResult = new SurveyResult();
                surveyResult.setSurveyId(surveyId);
                surveyResult.setCommunityId(getMyApplication().getUserInfo().getLastCommunityId());
                surveyResult.setQuestionId(questionResult.getId());
                // An answer id of 0 counts as unanswered and stops the whole submission. For
                // example, with answers 2, 0, 1 the first result is built, the loop stops at the
                // second question, and nothing is sent.
                if (questionResult.getAnswerId() == 0) {
                    showMessage("请回答全部问题~");
                    return;
                }
                surveyResult.setAnswer(questionResult.getAnswerId());
                surveyResults.add(surveyResult);
            }
            request.setSurveyResults(surveyResults);
            presenter.submitSurveyResult(request);
        }
    }

    @Override
    public void showSurvey(StatisfactionSuerveyResult result) {
        // The commit button becomes visible only once a survey has arrived.
        tvCommit.setVisibility(View.VISIBLE);
        surveyId = result.getId();
        adapter.setNewData(result.getQuestionList());
    }

    @Override
    public void showSubmitStatus(String ec) {
        nsQuestions.setVisibility(View.GONE);
        rlOk.setVisibility(View.VISIBLE);
        // The question scroll view is hidden and the result panel is shown before the switch, so a
        // code other than these three still swaps the panels but leaves tvErrorMsg's text
        // unchanged. ec must not be null, because switching on a null String throws
        // NullPointerException.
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
        final QMUITipDialog.Builder builder = new QMUITipDialog.Builder(PropertyEvaluationActivity.this);
        builder.setTipWord("提交成功");
        final QMUITipDialog dialog = builder.create();
        dialog.setTitle("提交成功");
        dialog.show();
        // The Handler is tied to the calling thread's Looper. After 1000 ms it dismisses the
        // dialog and then finishes the activity.
        new Handler().postDelayed(() -> {
            dialog.dismiss();
            PropertyEvaluationActivity.this.finish();
        }, 1000);
    }
}
