/*
 * Form for applying to join, collecting a name, a mobile number, an optional message, and a
 * community picked on another screen. Clicks go through onViewClick. The community row opens the
 * picker with request code 1001, and its reply lands in onActivityResult, which sets communityId.
 * The submit button runs submitJoinRequest, which validates the fields, builds a parameter map,
 * and hands it to the presenter. When task 2 is reported done, onTaskSuccess shows a message and
 * navigates to "/favshop/container".
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.dagger.component.FavShopComponent;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.core.contract.FavShopView;
import com.caldalia.android.ufamily.di.module.FavShopFragmentModule;
import com.caldalia.android.ufamily.mvp.http.entity.base.ShopListResp;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.FavMainResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OrderResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ShopHotResult;
import com.caldalia.android.ufamily.mvp.presenter.FavShopPresenter;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/favshop/join/edit")
public class FavShopJoinEditActivity extends BaseMvpActivity<FavShopPresenter> implements FavShopView {

    @BindView(R.id.et_name) EditText etName;
    @BindView(R.id.tv_community) TextView tvCommunity;
    @BindView(R.id.et_phone) EditText etPhone;
    @BindView(R.id.et_message) EditText etMessage;
    @BindView(R.id.tv_title) TextView tvTitle;
    /**
     * -1 means no community has been chosen yet. submitJoinRequest refuses to send while the value
     * is negative.
     */
    private int communityId = -1;

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        tvTitle.setText("申请加入");
    }

    @Override
    public void showHotShops(ShopListResp<ShopHotResult> data) {

    }

    @Override
    public void showFavMain(FavMainResult data) {

    }

    @Override
    public void showOrders(List<OrderResult> resultList) {

    }

    // 1001: result of the community picker
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result for request code 1001 is handled; 1001 is the code used when opening
        // the picker in onViewClick. The picker returns the chosen community under "data".
        if (resultCode == RESULT_OK && requestCode == 1001) {
            // A reply without extras, or without a community under "data", leaves the previous
            // choice and label in place.
            if (data != null && data.getExtras() != null) {
                CommunityResult community = (CommunityResult) data.getExtras().getSerializable("data");
                if (community != null) {
                    communityId = community.getId();
                    tvCommunity.setText(community.getCommunityName());
                }
            }
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_fav_shop_join_edit;
    }

    @Override
    public void onTaskSuccess(int task) {
        super.onTaskSuccess(task);
        // task 2: the join request was submitted
        if (task == 2) {
            showMessage("提交成功");
            ARouter.getInstance().build("/favshop/container").navigation();
        }
    }

    /**
     * R.id.iv_back goes back and R.id.ll_community opens the community picker.
     */
    @OnClick({R.id.ll_community, R.id.iv_back, R.id.btn_submit})
    void onViewClick(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                onBackPressedSupport();
                break;
            case R.id.ll_community:
                // The picker is opened with pickAction 1 and request code 1001. onActivityResult
                // accepts only OK replies tagged 1001.
                ARouter.getInstance().build("/community/activity/update").withInt("pickAction", 1).navigation(this, 1001);
                break;
            case R.id.btn_submit:
                submitJoinRequest();
                break;
        }
    }

    /**
     * Checks run in a fixed order, name then phone then community, and stop at the first failure,
     * so a user with several errors sees one message at a time. The remark is already in param
     * before the community check, but the map is dropped if that check fails.
     */
    private void submitJoinRequest() {
        Map<String, Object> param = new HashMap<>();
        String name = etName.getText().toString().trim();
        if (StringUtils.isEmpty(name)) {
            showMessage("请填写姓名");
            return;
        }

        String phone = etPhone.getText().toString().trim();
        // The trimmed value is both tested and sent, so surrounding spaces never reach the
        // request. An empty value is rejected before the pattern test.
        if (StringUtils.isEmpty(phone) || !RegexUtils.isMobileExact(phone)) {
            showMessage("请填写正确的手机号");
            return;
        }

        String msg = etMessage.getText().toString().trim();
        // An empty message is left out of the map rather than sent as an empty remark.
        if (!StringUtils.isEmpty(msg)) {
            param.put("remark", msg);
        }

        if (communityId < 0) {
            showMessage("请选择小区");
            return;
        }
        // type is always 1 from this form. communityId is known to be non-negative at this point.
        param.put("sysCommunityId", communityId);
        param.put("type", 1);
        param.put("name", name);
        param.put("phone", phone);
        presenter.submitFavorite(param);
    }



    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // The base setup runs first. The component is then built from getAppComponent(), not from
        // the appComponent parameter, with a module holding this view, and injects this activity.
        super.setupActivityComponent(appComponent);
        FavShopComponent.Builder builder = FavShopComponent.builder();
        builder.appComponent(getAppComponent());
        builder.favShopFragmentModule(new FavShopFragmentModule(this));
        builder.build().inject(this);
    }
}
