/*
 * Shows a two-column picker of provinces and their cities, built from the address.json asset,
 * which Gson maps into MyAddressEntity objects. initData calls setupLists, which parses the asset,
 * checks the first province, fills the left list with provinces and fills the right list with that
 * province's cities. The cities list is the city adapter's data, so parseAddresses and the
 * province click handler both clear and refill it in place and then notify the adapter. Tapping a
 * city opens PickCommunityIdSecondFragment with that city's counties.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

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
import com.google.gson.Gson;
import com.zennolin.app.nobles.spirits.kotlin.mvp.ui.decoration.RecycleViewAddressDivide;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.di.component.FragmentComponent3;
import com.caldalia.android.ufamily.di.component.FragmentComponentFactory;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.core.contract.MvpView;
import com.caldalia.android.ufamily.mvp.http.entity.bean.MyAddressEntity;
import com.caldalia.android.ufamily.mvp.presenter.PickCommunityIdPresenter;
import com.caldalia.android.ufamily.utils.AssetReader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class PickCommunityIdFragment extends BaseMvpFragment<PickCommunityIdPresenter> implements
        MvpView {

    @BindView(R.id.rv_address_province)
    RecyclerView mProvinceRv;

    @BindView(R.id.rv_address_city)
    RecyclerView mCityRv;

    /**
     * Replaced by the list that parseAddresses returns in setupLists, and read by the province
     * click handler to move the check mark.
     */
    private List<MyAddressEntity> provinces = new ArrayList<>();
    /**
     * The same list object is handed to CityAdapter, so it is only ever cleared and refilled,
     * never reassigned; a new list would not reach the adapter.
     */
    private List<MyAddressEntity.CitiesBean> cities = new ArrayList<>();

    /**
     * Converts each JSON array element back to a string and maps it with Gson. It also seeds
     * cities from the first province, so the array needs at least one element or get(0) throws. A
     * JSONException prints its stack trace, and the method returns the provinces parsed before the
     * error.
     */
    private List<MyAddressEntity> parseAddresses(String address) {
        List<MyAddressEntity> addresses = new ArrayList<>();
        try {
            JSONArray dataArray = new JSONArray(address);
            Gson gson = new Gson();

            for (int i = 0; i < dataArray.length(); i++) {
                JSONObject object = dataArray.optJSONObject(i);
                MyAddressEntity result = gson.fromJson(object.toString(), MyAddressEntity.class);
                addresses.add(result);
            }
            cities.clear();
            cities.addAll(addresses.get(0).getCities());

        } catch (JSONException e) {
            e.printStackTrace();
        }
        return addresses;
    }

    private ProvinceAdapter provinceAdapter;
    private CityAdapter cityAdapter;

    /**
     * Takes no arguments, because the province and city data comes from the asset and not from a
     * Bundle.
     */
    public static PickCommunityIdFragment newInstance() {
        PickCommunityIdFragment fragment = new PickCommunityIdFragment();
        return fragment;
    }

    /**
     * Parsing must come before the provinces.get(0) calls, and cities must be filled before
     * cityAdapter is built on it. Each RecyclerView gets a vertical LinearLayoutManager and a
     * divider drawn in colorLine.
     */
    private void setupLists() {
        provinces = parseAddresses(new AssetReader().read(getContext(), "address.json"));
        // The first province starts checked so the left column matches the cities shown on the
        // right.
        provinces.get(0).setChecked(true);
        mProvinceRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mProvinceRv.addItemDecoration(new RecycleViewAddressDivide(1,
                null, 2, ContextCompat.getColor(getContext(), R.color.colorLine)));
        provinceAdapter = new ProvinceAdapter(R.layout.item_address_name, provinces);
        mProvinceRv.setAdapter(provinceAdapter);

        // Refills cities from the first province again, after parseAddresses has done the same, so
        // the right column starts with that province's cities.
        cities.clear();
        cities.addAll(provinces.get(0).getCities());

        mCityRv.setLayoutManager(new LinearLayoutManager(getContext()));
        mCityRv.addItemDecoration(new RecycleViewAddressDivide(1,
                null, 2, ContextCompat.getColor(getContext(), R.color.colorLine)));
        cityAdapter = new CityAdapter(R.layout.item_address_normal, cities);
        mCityRv.setAdapter(cityAdapter);
        cityAdapter.notifyDataSetChanged();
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

    class ProvinceAdapter extends BaseQuickAdapter<MyAddressEntity, BaseViewHolder> {

        public ProvinceAdapter(int layoutResId, @Nullable List<MyAddressEntity> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyAddressEntity provinceResult) {
            CheckBox mCb = holder.getView(R.id.cb_address_name);
            mCb.setText(provinceResult.getAreaName());
            mCb.setChecked(provinceResult.isChecked());
            // Check only the clicked province and show its cities
            holder.itemView.setOnClickListener(v -> {
                // Compares against the holder's current adapter position, not an index captured at
                // bind time. For example, tapping row 2 of 5 leaves only index 2 checked and
                // indexes 0, 1, 3 and 4 unchecked.
                for (int i = 0; i < provinces.size(); i++) {
                    if (i == holder.getAdapterPosition()) {
                        provinces.get(i).setChecked(true);
                    } else {
                        provinces.get(i).setChecked(false);
                    }
                }
                // Redraws every row so the previously checked checkbox shows as unchecked.
                notifyDataSetChanged();
                // Clears and refills the shared cities list in place so cityAdapter sees the
                // tapped province's cities.
                cities.clear();
                cities.addAll(provinceResult.getCities());
                cityAdapter.notifyDataSetChanged();

            });
        }
    }

    class CityAdapter extends BaseQuickAdapter<MyAddressEntity.CitiesBean, BaseViewHolder> {

        public CityAdapter(int layoutResId, @Nullable List<MyAddressEntity.CitiesBean> data) {
            super(layoutResId, data);
        }

        @Override
        protected void convert(BaseViewHolder holder, MyAddressEntity.CitiesBean cityResult) {
            TextView mAddressTv = holder.getView(R.id.tv_address_normal);
            mAddressTv.setText(cityResult.getAreaName());
            // Passes the city's counties list object itself, so check flags set in the next step
            // end up on these same entries.
            holder.itemView.setOnClickListener(v -> start(PickCommunityIdSecondFragment.newInstanceWithCounties(cityResult.getCounties())));
        }
    }
}
