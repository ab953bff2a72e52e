/*
 * Lets the user pick a community, either from those near the device's location or by keyword
 * search. The choice is then handed back to the caller or saved as the user's last community.
 * initData asks for fine location permission, the location callback loads nearby communities once,
 * and the presenter's results come back through showCommunities into the adapter. The pickAction
 * extra decides the mode: 1 returns the tapped item as an activity result and allows going back.
 * Any other value asks for confirmation and runs the presenter's update, and on success a value of
 * 0 opens the main screen.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.community;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresPermission;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.di.component.AccountComponentImpl;
import com.caldalia.android.ufamily.di.module.AccountModule;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityResult;
import com.caldalia.android.ufamily.mvp.ui.page.account.CommunityView;
import com.caldalia.android.ufamily.mvp.ui.widget.SpaceItemDecoration;
import com.caldalia.android.ufamily.mvp.base.PreferenceStore;
import com.caldalia.android.ufamily.utils.location.LocationUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.List;

@Route(path = "/community/activity/update")
public class CommunityUpdateActivity extends BaseMvpActivity<CommunityPresenter> implements CommunityView {

    /**
     * Filled from the launching intent's "pickAction" extra by ARouter injection, and stays 0 when
     * the extra is absent.
     */
    @Autowired
    int pickAction;
    @BindView(R.id.tv_city)
    TextView tvCity;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.rv_community)
    RecyclerView rvCommunity;
    private CommunityNearAdapter adapter;
    private Location lastLocation;
    /**
     * Makes only the first last-known location trigger the nearby request. Later fixes just
     * refresh lastLocation for reLocation.
     */
    private boolean firstLocate = true;

    @BindView(R.id.container_left) ViewGroup containerLeft;

    @Override
    protected int getLayoutId() {
        // Injection happens here, so pickAction holds the intent's value only after the base class
        // has asked for the layout id.
        ARouter.getInstance().inject(this);
        return R.layout.community_activity_layout;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // This message stays up until showCommunities hides it, or until the permission is denied
        // or location cannot start.
        showLoading("正在获取位置...");
        subscribe(new RxPermissions(this)
                .request(Manifest.permission.ACCESS_FINE_LOCATION)
                .subscribe(this::onLocationPermissionResult));
    }

    @OnClick({R.id.container_left})
    void onBackClick() {
        onBackPressedSupport();
    }

    @Override
    public void onBackPressedSupport() {
        // Back is ignored unless pickAction is 1, so in any other mode neither the back key nor
        // the left container closes the screen.
        if (pickAction == 1) {
            super.onBackPressedSupport();
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        etSearch.setOnEditorActionListener(this::onEditorAction);

        rvCommunity.setLayoutManager(new LinearLayoutManager(this));
        rvCommunity.addItemDecoration(new SpaceItemDecoration(1));
        adapter = new CommunityNearAdapter();
        rvCommunity.setAdapter(adapter);
        adapter.setOnItemClickListener(this::onItemClick);
    }

    private void onLocationPermissionResult(Boolean granted) throws Exception {
        if (granted) {
            // The repeated check satisfies the RequiresPermission contract declared on
            // startLocation.
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                return;
            }
            // startLocation returns false when LocationUtils cannot register. That leads to a hint
            // message and opens the system location settings.
            if (!startLocation()) {
                hideLoading();
                showMessage("请打开定位服务");
                LocationUtils.openLocationSettings();
            }
        } else {
            hideLoading();
        }
    }

    @RequiresPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    private boolean startLocation() {
        // Both callbacks store the fix in lastLocation, but only the last-known-location callback
        // sets the city label and can fetch nearby communities.
        return LocationUtils.register(8000, 20, new LocationUtils.OnLocationChangeListener() {
            @Override
            public void onLastKnownLocation(Location location) {
                lastLocation = location;
                LogUtils.d("getLastKnownLocation------------------>" + location.getLatitude() + ":"
                        + location.getLongitude());
                tvCity.setText(LocationUtils.getCityName(location.getLatitude(), location.getLongitude()));

                if (firstLocate) {
                    firstLocate = false;
                    showLoading("正在请求...");
                    presenter.loadNearbyCommunities(location.getLatitude(), location.getLongitude());
                }
            }

            @Override
            public void onLocationChanged(Location location) {
                lastLocation = location;
                LogUtils.d("location------------------>" + location.getLatitude() + ":"
                        + location.getLongitude());
            }

            @Override
            public void onStatusChanged(String provider, int status, Bundle extras) {
            }
        });
    }

    @Override
    public void showCommunities(List<CommunityResult> infos) {
        // Both the nearby load and the keyword search land here. The loading message from either
        // is cleared and the list is fully replaced, so an empty result empties the rows.
        hideLoading();
        adapter.setList(infos);
    }

    private boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            presenter.searchCommunity(etSearch.getText().toString().trim());
        }
        // Returning false leaves the editor action unconsumed, so the default IME handling still
        // runs after the search starts.
        return false;
    }

    private void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        CommunityResult info = (CommunityResult) adapter.getItem(position);
        if (info != null) {
            // In pick mode, the community goes back as a Serializable under "data" with RESULT_OK,
            // and the screen closes at once.
            if (pickAction == 1) {
                containerLeft.setOnClickListener(v -> onContainerLeftClick(v));
                Intent intent = new Intent();
                Bundle bundle = new Bundle();
                bundle.putSerializable("data", info);
                intent.putExtras(bundle);
                setResult(RESULT_OK, intent);
                // The refurbishQun flag is set in both branches. In the other branch it is set
                // before the user confirms the dialog.
                PreferenceStore.INSTANCE.putBoolean("refurbishQun", true);
                finish();
            } else {
                // In any other mode, the left container is hidden and nothing is saved until the
                // dialog's confirm callback calls updateLastCommunity.
                containerLeft.setVisibility(View.GONE);
                PreferenceStore.INSTANCE.putBoolean("refurbishQun", true);
                showDialog(this, info.getCommunityName(), v -> onCommunityConfirm(info, v));
            }
        }
    }

    private void onContainerLeftClick(View v) {
        onBackPressedSupport();
    }

    private void onCommunityConfirm(CommunityResult info, View view) {
        presenter.updateLastCommunity(info.getId(), info.getCommunityName());
    }

    @OnClick(R.id.re_location)
    void reLocation() {
        // Re-querying needs both the permission and a stored fix; with lastLocation still null the
        // tap does nothing.
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        if (lastLocation != null) {
            showLoading("正在请求...");
            tvCity.setText(LocationUtils.getCityName(lastLocation.getLatitude(), lastLocation.getLongitude()));
            presenter.loadNearbyCommunities(lastLocation.getLatitude(), lastLocation.getLongitude());
            etSearch.setText("");
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }
        LocationUtils.unregister();
    }

    @Override
    public void onTaskSuccess(int taskId) {
        super.onTaskSuccess(taskId);
        // The value 3 is what CommunityPresenter.updateLastCommunity passes to its observer. After
        // it, mode 0 goes to the main screen, while other modes only show the message.
        if (taskId == 3) {
            showMessage("更新社区成功");
            if (pickAction == 0) {
                ARouter.getInstance().build("/activity/main").navigation();
            }
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds the account component with this activity as the view given to AccountModule, then
        // injects this activity's members.
        AccountComponentImpl.builder().appComponent(appComponent).accountModule(new AccountModule(this)).build().injectCommunityUpdateActivity(this);
    }
}
