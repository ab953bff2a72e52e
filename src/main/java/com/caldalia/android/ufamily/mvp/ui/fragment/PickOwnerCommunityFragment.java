/*
 * Lists the communities the presenter loads, under a header that names the user's current
 * community, and returns a tapped community to the calling activity. initData sets the top bar
 * title, starts the load, reads the current name from UserStore after UserStore.init, then builds
 * the list and its header. hideLoading redraws the list when a load ends. Tapping a row sets
 * RESULT_OK with the community id and name; tapping the header finishes the activity without
 * setting a result here.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.zennolin.app.nobles.spirits.kotlin.mvp.ui.decoration.RecycleViewAddressDivide;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.di.component.FragmentComponent3;
import com.caldalia.android.ufamily.di.component.FragmentComponentFactory;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.core.contract.MvpView;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyCommunityResult;
import com.caldalia.android.ufamily.mvp.presenter.PickCommunityIdPresenter;
import com.caldalia.android.ufamily.utils.UserStore;
import com.qmuiteam.qmui.widget.QMUITopBar;

import java.util.List;

public class PickOwnerCommunityFragment extends BaseMvpFragment<PickCommunityIdPresenter> implements MvpView {

    public PickOwnerCommunityFragment() {
    }

    /**
     * Bound by a numeric resource id instead of an R constant; the binding class uses the same
     * number.
     */
    @BindView(2131231757)
    RecyclerView mCityRv;

    public static PickOwnerCommunityFragment newInstance(int index) {
        PickOwnerCommunityFragment fragment = new PickOwnerCommunityFragment();
        return fragment;
    }

    /**
     * Package-visible and handed to CommunityAdapter as its data.
     */
    List<MyCommunityResult> communities;
    private CommunityAdapter communityAdapter;
    private String communityName;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FragmentComponent3.Builder builder = FragmentComponentFactory.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Looks the top bar up in the host activity's view, so that activity's layout must contain
        // R.id.topbar.
        QMUITopBar mTopBar = getActivity().findViewById(R.id.topbar);
        mTopBar.setTitle("切换小区");
        presenter.loadMyCommunities();
        // init comes first so that getCommunityName below can read the stored name.
        UserStore.init();
        communityName = UserStore.getCommunityName();
        mCityRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mCityRv.addItemDecoration(new RecycleViewAddressDivide(1,
                null, 2, ContextCompat.getColor(getContext(), R.color.colorLine)));
        // The row layout must contain tv_address_normal, because convert looks that view up.
        communityAdapter = new CommunityAdapter(R.layout.sample_item_detail, communities);
        mCityRv.setAdapter(communityAdapter);

        // Header showing the current community; tapping it keeps the selection
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.sample_recycler_header, null);
        TextView tv = headerView.findViewById(R.id.text);
        tv.setText(communityName);
        communityAdapter.addHeaderView(headerView);

        // Finishes without calling setResult, so no community extras are sent back from here.
        tv.setOnClickListener(view -> getActivity().finish());
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_pick_address_community;
    }

    @Override
    public void post(Runnable r) {

    }


    class CommunityAdapter extends BaseQuickAdapter<MyCommunityResult, BaseViewHolder> {

        public CommunityAdapter(int layoutResId, @Nullable List<MyCommunityResult> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyCommunityResult communityResult) {
            TextView mAddressTv = holder.getView(R.id.tv_address_normal);
            mAddressTv.setText(communityResult.getCommunityname());
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("EXTRA_KEY_COMMUNITY_ID", communityResult.getId());
                intent.putExtra("EXTRA_KEY_COMMUNITY_NAME", communityResult.getCommunityname());
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            });
        }
    }

    @Override
    public void hideLoading() {
        if (communityAdapter != null) {
            communityAdapter.notifyDataSetChanged();
        }
    }
}
