/*
 * Second step of the community picker. Given one city's counties, it lists them on the left and
 * the communities of the checked county on the right, then returns the tapped community to the
 * calling activity. setupLists checks the first county and asks the presenter to load its
 * communities; tapping a county moves the check and asks the presenter again. hideLoading is where
 * the community list is redrawn after a load ends. Tapping a community sends its id and name back
 * with RESULT_OK and finishes the activity.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.CheckBox;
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
import com.caldalia.android.ufamily.mvp.http.entity.bean.MyAddressEntity;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyCommunityResult;
import com.caldalia.android.ufamily.mvp.presenter.PickCommunityIdPresenter;

import java.util.ArrayList;
import java.util.List;

public class PickCommunityIdSecondFragment extends BaseMvpFragment<PickCommunityIdPresenter>
        implements MvpView {

    @BindView(R.id.rv_address_province)
    RecyclerView mProvinceRv;

    @BindView(R.id.rv_address_city)
    RecyclerView mCityRv;

    /**
     * Assigned straight from newInstanceWithCounties, so this list is the same object as the
     * caller's city entry.
     */
    private List<MyAddressEntity.CitiesBean.CountiesBean> counties = new ArrayList<>();
    /**
     * Package-visible and handed to CommunityAdapter as its data.
     */
    List<MyCommunityResult> communities;

    public static PickCommunityIdSecondFragment newInstanceWithCounties(List<MyAddressEntity.CitiesBean.CountiesBean> counties) {
        PickCommunityIdSecondFragment fragment = new PickCommunityIdSecondFragment();
        // Stores the list without copying it; null or empty makes setupLists return early.
        fragment.counties = counties;
        return fragment;
    }

    private CountyAdapter countyAdapter;
    private CommunityAdapter communityAdapter;
    /**
     * Holds the area id of the first county, the one loaded when the screen opens.
     */
    private String selectedAreaId;

    private void setupLists() {
        // With no counties, neither adapter is created, both lists stay empty and communityAdapter
        // stays null, which hideLoading checks for.
        if (null == counties || counties.size() <= 0) {
            return;
        }
        counties.get(0).setChecked(true);
        selectedAreaId = counties.get(0).getAreaId();
        // The load is requested before the adapters exist; hideLoading guards against
        // communityAdapter still being null.
        presenter.loadCommunitiesById(selectedAreaId);


        // This layout is reused from the first step: the province RecyclerView shows counties and
        // the city RecyclerView shows communities.
        mProvinceRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mProvinceRv.addItemDecoration(new RecycleViewAddressDivide(1,
                null, 2, ContextCompat.getColor(getContext(), R.color.colorLine)));
        countyAdapter = new CountyAdapter(R.layout.item_address_name, counties);
        mProvinceRv.setAdapter(countyAdapter);

        mCityRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mCityRv.addItemDecoration(new RecycleViewAddressDivide(1,
                null, 2, ContextCompat.getColor(getContext(), R.color.colorLine)));
        communityAdapter = new CommunityAdapter(R.layout.item_address_normal, communities);
        mCityRv.setAdapter(communityAdapter);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        FragmentComponent3.Builder builder = FragmentComponentFactory.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        setupLists();
    }

    @Override
    protected int layoutId() {
        return R.layout.fragment_pick_address;
    }

    @Override
    public void post(Runnable r) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {
        if (communityAdapter != null) {
            communityAdapter.notifyDataSetChanged();
        }
    }

    class CountyAdapter extends BaseQuickAdapter<MyAddressEntity.CitiesBean.CountiesBean, BaseViewHolder> {

        public CountyAdapter(int layoutResId, @Nullable List<MyAddressEntity.CitiesBean.CountiesBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyAddressEntity.CitiesBean.CountiesBean countyResult) {
            CheckBox mCb = holder.getView(R.id.cb_address_name);
            mCb.setText(countyResult.getAreaName());
            mCb.setChecked(countyResult.isChecked());

            // Check only the clicked county and load its communities
            holder.itemView.setOnClickListener(v -> {
                // Same pattern as the province list: only the row at the holder's current adapter
                // position stays checked.
                for (int i = 0; i < counties.size(); i++) {
                    if (i == holder.getAdapterPosition()) {
                        counties.get(i).setChecked(true);
                    } else {
                        counties.get(i).setChecked(false);
                    }
                }
                notifyDataSetChanged();
                // Loads the tapped county's communities; the old rows stay on screen until
                // hideLoading redraws the list.
                presenter.loadCommunitiesById(countyResult.getAreaId());
            });
        }
    }

    class CommunityAdapter extends BaseQuickAdapter<MyCommunityResult, BaseViewHolder> {

        public CommunityAdapter(int layoutResId, @Nullable List<MyCommunityResult> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyCommunityResult communityResult) {
            TextView mAddressTv = holder.getView(R.id.tv_address_normal);
            mAddressTv.setText(communityResult.getCommunityname());
            // The receiver must read the same two literal extra keys used below.
            holder.itemView.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.putExtra("EXTRA_KEY_COMMUNITY_ID", communityResult.getId());
                intent.putExtra("EXTRA_KEY_COMMUNITY_NAME", communityResult.getCommunityname());
                // Sets RESULT_OK on the host activity and finishes it, which ends the whole picker
                // and not just this fragment.
                getActivity().setResult(Activity.RESULT_OK, intent);
                getActivity().finish();
            });
        }
    }
}
