/*
 * Shows a screen for reporting a note by nickName: it colours parts of the header texts, asks the
 * presenter for the report types and shows them in a grid, then sends the chosen type id with
 * noteId. The routed fields must be injected before initData reads them. selectedType holds the
 * current choice, and 0 means none. After the presenter reports success, the screen shows a
 * message and closes half a second later.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.di.component.DaggerReportComponent;
import com.caldalia.android.ufamily.di.module.ReportModule;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity;
import com.caldalia.android.ufamily.report.ReportView;
import com.caldalia.android.ufamily.mvp.http.entity.requestbak.ReportRequest;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.ComplainType;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.ReportTypeResult;
import com.caldalia.android.ufamily.mvp.presenter.ReportPresenter;
import com.caldalia.android.ufamily.mvp.ui.adapter.TypeAdapter;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/activity/notereport")
public class ReportActivity extends BaseSwipeBackActivity<ReportPresenter> implements ReportView {
    @BindView(R.id.qtb_report)
    QMUITopBar qtbReport;
    @BindView(R.id.tv_report_name)
    TextView tvReportName;
    @BindView(R.id.tv_report_content)
    TextView tvReportContent;
    @BindView(R.id.rv_report_type)
    RecyclerView rvReportType;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    TypeAdapter typeAdapter;
    @Autowired
    int noteId;
    @Autowired
    String nickName, noteContent;

    @Override
    protected int getLayoutId() {
        // Fills noteId, nickName and noteContent from the launching Intent, and initData depends
        // on these values.
        ARouter.getInstance().inject(this);
        return R.layout.activity_report;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        tvCommit.setOnClickListener(this::onCommitClick);
        qtbReport.setTitle("举报");
        qtbReport.addLeftBackImageButton().setOnClickListener(this::onBackClick);
        presenter.loadReportTypes();
        // Start index 2 skips the two-character prefix, so only the nick name is coloured.
        highlightText(tvReportName, "举报" + nickName, 2);
        // nickName must be non-null here. With nickName "Ann" the start is 4, past the name and
        // colon, so only the note content is coloured.
        highlightText(tvReportContent, nickName + ":" + noteContent, nickName.length() + 1);
    }

    private void onCommitClick(View view) {
        submitReport();
    }

    private void onBackClick(View view) {
        finish();
    }

    /**
     * Stays 0 until the adapter's selection listener calls selectType, and submitReport refuses to
     * send while it is 0.
     */
    int selectedType;

    private void selectType(int typeId) {
        selectedType = typeId;
    }

    /**
     * Colours the text from start to the end of str with the theme colour. start must lie within
     * 0..str.length(), or setSpan throws IndexOutOfBoundsException.
     */
    private void highlightText(TextView tv, String str, int start) {
        SpannableString sb = new SpannableString(str);
        sb.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.app_color_theme)),
                start, sb.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tv.setText(sb);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity as the view passed to ReportModule, and
        // inject then fills the presenter field.
        DaggerReportComponent
                .builder()
                .appComponent(appComponent)
                .reportModule(new ReportModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showReportTypes(List<ReportTypeResult> types) {
        bindReportTypes(types);
    }

    void submitReport() {
        // 0 is the no-selection value, so the request is never sent without a type.
        if (selectedType == 0) {
            showMessage("请选择举报类型");
            return;
        }
        ReportRequest request = new ReportRequest();
        request.setNoteId(noteId);
        request.setReportTypeId(selectedType);
        presenter.submitReport(request);
    }

    /**
     * Each call builds a fresh adapter and replaces any previous one, so selection listeners from
     * earlier calls are no longer used.
     */
    void bindReportTypes(List<ReportTypeResult> types) {
        rvReportType.setLayoutManager(new GridLayoutManager(this, 3));
        List<ComplainType> list = new ArrayList<>();
        for (ReportTypeResult type : types) {
            ComplainType complainType = new ComplainType();
            // Each ReportTypeResult becomes one grid item: its id is the value reported later, and
            // its dicValue is the shown label.
            complainType.setId(type.getId());
            complainType.setTypeName(type.getDicValue());
            list.add(complainType);
        }
        typeAdapter = new TypeAdapter(this, R.layout.item_complain_type, list);
        rvReportType.setAdapter(typeAdapter);
        // The listener stores the selected type id in selectedType, which submitReport reads.
        typeAdapter.setOnSelectedListener(this::selectType);
    }


    @Override
    public void onReportSubmitted() {
        showMessage("举报成功");
        // Waits 500 ms before finishing so the success message can be seen first.
        new Handler().postDelayed(() -> {
            finish();
        }, 500);
    }

    @Override
    public void post(Runnable runnable) {

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {

    }

}
