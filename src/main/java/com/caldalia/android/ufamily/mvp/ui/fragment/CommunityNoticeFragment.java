/*
 * Shows a swipe-back screen listing community notices. initData sets up the top bar, asks the
 * presenter for the first page and binds a RecyclerView to a shared list. The presenter answers
 * through showNotices, which appends rows to that list. Dagger injection in setupFragmentComponent
 * supplies the presenter, and each row's detail button pushes a detail fragment for that notice.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.di.component.CommunityNoticeComponent;
import com.caldalia.android.ufamily.di.component.DaggerCommunityNoticeComponent;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackFragment;
import com.caldalia.android.ufamily.core.contract.CommunityNoticeView;
import com.caldalia.android.ufamily.mvp.http.entity.base.ListResp;
import com.caldalia.android.ufamily.mvp.http.entity.request.HomeNoticeBoardRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeNoticeEntity;
import com.caldalia.android.ufamily.mvp.presenter.CommunityNoticePresenter;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.ArrayList;
import java.util.List;

public class CommunityNoticeFragment extends BaseSwipeBackFragment<CommunityNoticePresenter>
        implements CommunityNoticeView {


    @BindView(R.id.mQMUITopBar)
    QMUITopBar mQMUITopBar;
    @BindView(R.id.mRecyclerView)
    RecyclerView mRecyclerView;
    List<HomeNoticeEntity> notices;
    NoticeAdapter adapter;

    /**
     * Used only when noticeRequest is built below; the int is passed into the request at
     * construction, so changing pageNum later does not change that request.
     */
    private int pageNum = 1;

    private HomeNoticeBoardRequest noticeRequest = new HomeNoticeBoardRequest(pageNum);


    @Override
    protected int getLayoutId() {
        return R.layout.fg_community_notice;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mQMUITopBar.a("小区公告");
        // Clicking finishes the hosting activity rather than popping this fragment.
        mQMUITopBar.a().setOnClickListener(v -> {
            getActivity().finish();
        });
        // The list is created before loadNotices so that showNotices has a list to append to; the
        // same list object is handed to the adapter below.
        notices = new ArrayList<>();
        presenter.loadNotices(noticeRequest);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        adapter = new NoticeAdapter(R.layout.item_notice_tile, notices);
        mRecyclerView.setAdapter(adapter);
        adapter.b(R.layout.empty_list_layout, mRecyclerView);
    }

    public static CommunityNoticeFragment newInstance() {
        CommunityNoticeFragment fragment = new CommunityNoticeFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects this
        // fragment, which is how presenter gets its value.
        CommunityNoticeComponent.Builder builder = DaggerCommunityNoticeComponent.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);

    }

    @Override
    public void post(Runnable runnable) {

    }


    @Override
    public void showNotices(ListResp<HomeNoticeEntity> res) {
        // Each response is appended rather than swapped in, so repeated loads pile up in the list;
        // the adapter is then told to redraw everything.
        notices.addAll(res.getList());
        adapter.notifyDataSetChanged();
    }

    /**
     * Inner rather than static so that item clicks can call the fragment's start to push a detail
     * screen.
     */
    class NoticeAdapter extends BaseQuickAdapter<HomeNoticeEntity, BaseViewHolder> {

        public NoticeAdapter(int layoutResId, @Nullable List<HomeNoticeEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void a(BaseViewHolder helper, HomeNoticeEntity item) {
            // Pairs tv_date, tv_title and tv_notice_content with the item's create time, title and
            // note.
            helper.a(R.id.tv_date, item.getCreateTime())
                    .a(R.id.tv_title, item.getTitle())
                    .a(R.id.tv_notice_content, item.getNote());
            // The lambda captures the item bound at this position, so the detail fragment receives
            // that notice.
            helper.b(R.id.tv_detail).setOnClickListener(v -> {
                start(CommunityNoticeDetailFragment.newInstance(item));
            });
        }
    }
}
