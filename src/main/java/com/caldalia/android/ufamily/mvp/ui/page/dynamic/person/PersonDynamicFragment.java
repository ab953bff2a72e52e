/*
 * Shows one user's posts in a RecyclerView fed by PersonDynamicPresenter, which answers through
 * showDynamics. The user id comes from the "userId" argument set by newInstance; onCreate reads it
 * before initData issues the first request. Scrolling down near the end requests the next page
 * using the last post id as the cursor. loadingMore tells showDynamics whether to append or
 * replace, and noMore stops paging once a short page arrives. Collapsing long text scrolls back to
 * that row, item clicks open a detail route, and a HomeEvent with code 2 removes the matching
 * post.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.person;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.di.component.DynamicComponentImpl;
import com.caldalia.android.ufamily.di.module.DynamicModule;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.mvp.http.entity.event.HomeEvent;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.UserDynamicView;

import java.util.List;

import org.greenrobot.eventbus.Subscribe;

public class PersonDynamicFragment extends BaseMvpFragment<PersonDynamicPresenter> implements UserDynamicView {
    @BindView(R.id.lvList)
    RecyclerView rvList;
    private PersonDynamicAdapter adapter;

    /**
     * Set before an append request and cleared when a page or an error arrives, so only one append
     * request is pending at a time.
     */
    private boolean loadingMore = false;
    /**
     * Set when an appended page is shorter than pageSize; only refresh clears it.
     */
    private boolean noMore = false;
    /**
     * Used by refresh as the request size and by showDynamics as the full-page threshold.
     */
    private int pageSize = 6;

    /**
     * Sent as the user filter with every list request.
     */
    private int userId = 0;


    /**
     * Keeping the id in the arguments Bundle lets it survive recreation through the no-argument
     * constructor.
     */
    public static PersonDynamicFragment newInstance(int userId) {
        Bundle args = new Bundle();
        args.putInt("userId", userId);
        PersonDynamicFragment fragment = new PersonDynamicFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_dynamic;
    }

    @Override
    protected void initView() {
        rvList.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (noMore) return;

                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                if (layoutManager == null) {
                    return;
                }
                int itemCount = layoutManager.getItemCount();
                int lastPosition = layoutManager.findLastVisibleItemPosition();
                // Triggers when the last visible row is within two of the end, for example rows 8
                // or 9 of 10.
                if (lastPosition >= itemCount - 2) {
                    // Requires a downward scroll and no pending request. The last post's id
                    // becomes the start id for the next page.
                    if (dy > 0 && !loadingMore) {
                        loadingMore = true;
                        presenter.loadDynamicList((int) adapter.getLastItemId(), 10, userId);
                    }
                }
            }
        });
        rvList.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new PersonDynamicAdapter();
        rvList.setAdapter(adapter);
        // The empty layout is attached as a footer, so it sits below the posts rather than
        // replacing them.
        View emptyView = View.inflate(getContext(), R.layout.layout_empty, null);
        adapter.setFooterView(emptyView);

        adapter.setOnItemClickListener(this::onItemClick);

        // When long text collapses, the list smoothly scrolls to that row.
        adapter.setOnContractEventListener(this::scrollToPosition);
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Sends the post's id, not its position, as dynamicId to the detail route.
        ARouter.getInstance().build("/activity/social/circle")
                .withString("FRAGMENT_KEY", "CIRCLE_CARD_DETAIL")
                .withInt("dynamicId", (int) this.adapter.getItemId(position)).navigation();

    }

    /**
     * The framework needs this public no-argument constructor to recreate the fragment.
     */
    public PersonDynamicFragment() {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance; otherwise
        // getArguments returns null and this line throws.
        userId = getArguments().getInt("userId");
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // The first page starts at id 0.
        presenter.loadDynamicList(0, 10, userId);
    }

    /**
     * Resets both paging flags and reloads from id 0. Because loadingMore is false, the result
     * replaces the list.
     */
    void refresh() {
        loadingMore = false;
        noMore = false;
        presenter.loadDynamicList(0, pageSize, userId);
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        // Builds the component with a DynamicModule bound to this view and injects the presenter
        // that initData uses.
        DynamicComponentImpl.builder().setAppComponent(appComponent).setDynamicModule(new DynamicModule(this)).build().inject(this);
    }


    @Override
    public void showUserInfo(UserResult result) {

    }

    @Override
    public void onTaskErr(int taskId) {
        // Clears the pending flag so that the next scroll can retry; noMore is left unchanged.
        super.onTaskErr(taskId);
        if (loadingMore) {
            loadingMore = false;
        }
    }

    @Override
    public void showDynamics(List<DynamicResult> list) {
        if (loadingMore) {
            loadingMore = false;
            // For example, with a pageSize of 6, a page of 4 posts sets noMore.
            noMore = list.size() < pageSize;
            adapter.addData(list);
        } else {
            // Non-paging results, from the first load or from refresh, replace the whole list.
            adapter.setList(list);
        }
    }

    private void scrollToPosition(int position) {
        rvList.smoothScrollToPosition(position);
    }


    @Subscribe
    public void OnDynamicEvent(HomeEvent event) {
        // Only event code 2 is handled; it removes the post whose id the event carries.
        if (event.getEvent() == 2) {
            adapter.removeById(event.getDynamicId());
        }
    }

}
