/*
 * Shows a report form for one note. The note id given to newInstance travels in the arguments, and
 * initViews asks the presenter for report types and builds the request. A three-column grid of
 * checkboxes lets the user pick one type, and submitting hands the request to the presenter. A
 * task success with code 1 shows a message and swaps this screen for the success screen, and the
 * host activity's top bar is set up again each time the fragment becomes visible.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.inject.component.PostCardComponent;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackFragment;
import com.caldalia.android.ufamily.contract.view.SocialCircleView;
import com.caldalia.android.ufamily.di.module.PostCardModule;
import com.caldalia.android.ufamily.mvp.http.entity.request.ReportCardDetailRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.ReportTypeListResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.SocialUserHomePageResult;
import com.caldalia.android.ufamily.mvp.http.entity.view.SocialCardResult;
import com.caldalia.android.ufamily.mvp.presenter.SocialCirclePresenter;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import java.util.List;

public class ReportCardFragment extends BaseSwipeBackFragment<SocialCirclePresenter> implements SocialCircleView {

    private QMUITopBar topBar;
    @BindView(R.id.list)
    RecyclerView mRecyclerView;
    @BindView(R.id.btn_submit)
    QMUIRoundButton mQMUIRoundButton;

    private ReportTypeAdapter adapter;
    /**
     * Built from this instance's arguments, so each form reports its own note id.
     */
    private ReportCardDetailRequest request;
    /**
     * The adapter, the item click handler and the submit handler all read this list, and the
     * checked flags on its items are the form's only selection state.
     */
    List<ReportTypeListResult> reportTypes;

    /**
     * Only the id is stored in the arguments, so it survives the fragment being recreated;
     * initViews reads it back under the same "noteId" key.
     */
    public static ReportCardFragment newInstance(int id) {
        ReportCardFragment fragment = new ReportCardFragment();
        Bundle args = new Bundle();
        args.putInt("noteId", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_card;
    }

    @Override
    public void initViews(@Nullable Bundle savedInstanceState) {
        mPresenter.loadReportTypes();

        request = new ReportCardDetailRequest();
        request.setNoteId(getArguments().getInt("noteId"));

        adapter = new ReportTypeAdapter(R.layout.item_reportcard, reportTypes);
        mRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mRecyclerView.setAdapter(adapter);

        // single choice: only the tapped type stays checked
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            // Example: with four types and a tap at position 2, only index 2 ends checked and
            // indices 0, 1 and 3 are cleared, then the whole grid is redrawn.
            for (int i = 0; i < reportTypes.size(); i++) {
                if (i == position) {
                    reportTypes.get(i).setChecked(true);
                } else {
                    reportTypes.get(i).setChecked(false);
                }
            }
            adapter.notifyDataSetChanged();
        });

        mQMUIRoundButton.setOnClickListener(v -> {
            // If no type is checked, nothing is sent. If
            // several were checked, the last one wins.
            boolean chosen = false;
            for (int i = 0; i < reportTypes.size(); i++) {
                if (reportTypes.get(i).isChecked()) {
                    request.setReportTypeId(reportTypes.get(i).getId());
                    chosen = true;
                }
            }
            if (!chosen) {
                return;
            }
            // Reached only after a checked type has written its id into the request; the note id
            // was already set in initViews.
            mPresenter.reportCard(request);
        });
    }

    @Override
    public Context getHostContext() {
        return this.getContext();
    }

    @Override
    public void onUserHomePageLoaded(SocialUserHomePageResult data) {
    }

    @Override
    public void onCardLoaded(SocialCardResult data) {

    }

    @Override
    public void onRefreshed(@Nullable boolean hasLoadMore) {

    }

    @Override
    public void onLoadComplete() {

    }

    @Override
    public void post(Runnable r) {

    }

    /**
     * Runs on each return to visibility, so the title and back handling are set again whenever
     * this fragment comes to the top; skipped while no activity is attached.
     */
    @Override
    public void onSupportVisible() {
        if (getActivity() != null) {
            topBar = getActivity().findViewById(R.id.topbar);
            setupTopBar(topBar);
        }
    }

    @Override
    public void onTaskSuccess(int what) {
        super.onTaskSuccess(what);
        // Code 1 is the only task handled here: the message is shown, then startWithPop replaces
        // this form with the success screen so back does not return to the submitted form.
        if (what == 1) {
            showMessage(getString(R.string.commit_success));
             startWithPop(ReportCardSuccessFragment.newInstance());
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        PostCardComponent.builder().appComponent(appComponent).postCardModule(new PostCardModule(this)).build().inject(this);
    }

    /**
     * Binds each report type to a grid cell; the checkbox mirrors the item's checked flag, so the
     * click handler only has to change flags and notify.
     */
    class ReportTypeAdapter extends BaseQuickAdapter<ReportTypeListResult, BaseViewHolder> {

        public ReportTypeAdapter(int layoutResId, @Nullable List<ReportTypeListResult> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder helper, ReportTypeListResult item) {
            ((CheckBox) helper.getView(R.id.checkBox)).setChecked(item.isChecked());
            helper.a(R.id.checkBox, item.getDicValue());
        }
    }

    @Override
    public void showLoading() {
        adapter.notifyDataSetChanged();
    }

    private void setupTopBar(QMUITopBar topBar) {
        topBar.a(getString(R.string.report));
        topBar.e();
        topBar.d();
        // Back on the top bar goes through the activity's back handling, the same path as the
        // system back key.
        topBar.a().setOnClickListener(v -> {
            getActivity().onBackPressed();
        });
    }


}
