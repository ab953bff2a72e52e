/*
 * Life service page with two lists: service groups in rv_service_subject and the selected group's
 * children in rv_content. After Dagger injects the ServicePresenter, initData asks it for service
 * helper data for the user's last community id. showServiceHelper stores the status and device
 * type, fills the group list and selects the first group. Clicking a group selects it and swaps in
 * its children; clicking a child opens its detail page only when it has providers. The adapters
 * are created in initView, so they must exist before showServiceHelper or any click runs.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service_new;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.alibaba.android.arouter.launcher.ARouter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.utils.LogUtils;
import com.caldalia.android.mcas.utils.UToast;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.MyApplication;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.di.component.DaggerServiceComponent;
import com.caldalia.android.ufamily.di.module.ServiceModule;
import com.caldalia.android.ufamily.community.ServiceHelperView;
import com.caldalia.android.ufamily.mvp.http.entity.helper.ServiceHelperResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceGroupResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceResult;
import com.caldalia.android.ufamily.mvp.ui.page.home.service.ServicePresenter;
import com.caldalia.android.ufamily.utils.SpUtils;

import java.util.List;

public class LifeFragment extends BaseMvpFragment<ServicePresenter> implements ServiceHelperView {
    @BindView(R.id.rv_service_subject)
    RecyclerView rvServiceSubject;
    @BindView(R.id.rv_content)
    RecyclerView rvContent;

    public static LifeFragment newInstance() {
        return new LifeFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_life_service;
    }

    @Override
    protected void initView() {
        initRecyclerViews();
    }

    private void loadChildServices(int position) {
        // position must index the current group list, or get throws IndexOutOfBoundsException;
        // setList then replaces the whole child list.
        List<ServiceResult> childServices = parentAdapter.getData().get(position).getChildren();
        childAdapter.setList(childServices);
    }

    private void openServiceDetail(ServiceResult service) {
        // The id is sent as a Serializable extra under serviceId, so the detail page must read it
        // the same way.
        ARouter.getInstance().build("/service/detail/activity").withSerializable("serviceId", service.getId()).navigation();
    }

    private void initRecyclerViews() {
        // Groups are laid out in 2 rows that scroll sideways, and children in 2 columns that
        // scroll down.
        rvServiceSubject.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.HORIZONTAL));
        parentAdapter = new ServiceParentAdapter();
        rvServiceSubject.setAdapter(parentAdapter);
        parentAdapter.setOnItemClickListener((adapter, view, position) -> onParentItemClick(adapter, view, position));

        rvContent.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        childAdapter = new ServiceChildAdapter();
        rvContent.setAdapter(childAdapter);
        childAdapter.setOnItemClickListener((adapter, view, position) -> onChildItemClick(adapter, view, position));
    }

    private void onParentItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The highlight moves before the child list is replaced with the clicked group's children.
        parentAdapter.selectPosition(position);
        loadChildServices(position);
    }

    private void onChildItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Example: providerNum 0 shows the not-available toast, while 1 or more opens the detail
        // page.
        if (childAdapter.getData().get(position).getProviderNum() > 0) {
            openServiceDetail(childAdapter.getData().get(position));
        } else {
            UToast.showShort(getContext(), "该小区暂未开通此服务");
        }
    }

    /**
     * Both are created in initRecyclerViews and stay null until initView runs.
     */
    private ServiceParentAdapter parentAdapter;
    private ServiceChildAdapter childAdapter;

    @Override
    protected void initData(Bundle savedInstanceState) {
        LogUtils.debugInfo("CommunityStatus" + getMyApplication().getUserInfo().getLastCommunityId());
        // The presenter's result arrives in showServiceHelper.
        presenter.loadServiceHelper(getMyApplication().getUserInfo().getLastCommunityId());
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // ServiceModule wraps this fragment as the ServiceHelperView that the presenter reports
        // to.
        super.setupFragmentComponent(appComponent);
        DaggerServiceComponent
                .builder()
                .appComponent(appComponent)
                .serviceModule(new ServiceModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void showServiceHelper(ServiceHelperResult helperResult) {
        // The status is written into the host activity's intent, so code that reads that intent
        // later sees the latest value.
        _mActivity.getIntent().putExtra("CommunityStatus", helperResult.getStatus());
        LogUtils.debugInfo("CommunityStatus" + helperResult.getStatus());
        // The device type is stored twice: in the application's activityCount field and in the
        // ufamily preferences under device_type.
        MyApplication.getInstance().activityCount = helperResult.getDeviceType().getType();
        LogUtils.debugInfo("LifeFragment" + helperResult.toString());
        SpUtils.get("ufamily")
                .put("device_type", helperResult.getDeviceType().getType());
        parentAdapter.setList(helperResult.getGroupResults());
        // Every new result selects the first group. loadChildServices(0) reads the first entry, so
        // it only runs when the group list is not empty.
        if (!parentAdapter.getData().isEmpty()) {
            parentAdapter.selectPosition(0);
            loadChildServices(0);
        }
    }
}
