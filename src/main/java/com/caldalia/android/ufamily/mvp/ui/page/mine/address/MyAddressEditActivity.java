/*
 * Screen for adding or editing one delivery address. initData fills the form either from an
 * address passed in through routing or with defaults from the user's last community. The community
 * row opens a picker whose result comes back through onActivityResult. Submit validates the
 * fields, builds MyAddressUpdateParams and hands it to MyAddressPresenter. The community field is
 * shared by all three paths. When onTaskSuccess receives task 1 (add) or 2 (update), the screen
 * shows a message, hides loading and finishes with RESULT_OK.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.address;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.di.component.MineComponent;
import com.caldalia.android.ufamily.di.module.MineModule;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.mvp.http.entity.params.MyAddressUpdateParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyAddressResult;
import com.caldalia.android.ufamily.mvp.ui.page.mine.MyAddressView;

import java.util.List;

@Route(path = "/userinfo/address/edit/activity")
public class MyAddressEditActivity extends BaseMvpActivity<MyAddressPresenter> implements MyAddressView {
    @BindView(R.id.et_name)
    EditText etName;
    @BindView(R.id.rgSex)
    RadioGroup rgSex;
    @BindView(R.id.et_phone)
    EditText etPhone;
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.et_partNum)
    EditText etPartNum;
    @BindView(R.id.switchDefault)
    SwitchCompat switchDefault;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Community chosen for the address. Both form-filling paths set it. Only a picker result
     * without a "data" extra can make it null again, and saveAddress then rejects the form.
     */
    private CommunityResult community;
    @Autowired
    MyAddressResult addressResult;

    @Override
    protected int getLayoutId() {
        // Injection happens while the layout id is fetched, so addressResult is filled from the
        // intent here. initData relies on that value to choose edit or add mode.
        ARouter.getInstance().inject(this);
        return R.layout.activity_address_add;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        if (addressResult != null) {
            fillForm(addressResult);
        } else {
            fillNewForm();
        }
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        MineComponent
                .builder()
                .appComponent(appComponent)
                .mineModule(new MineModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
    }

    @Override
    public void showAddresses(List<MyAddressResult> data) {
    }

    @Override
    public void onTaskSuccess(int requestCode) {
        super.onTaskSuccess(requestCode);
        // The codes match the task codes that addAddress (1) and updateAddress (2) pass to
        // BaseObserver. Any other code shows no message but still hides loading and closes the
        // screen below.
        switch (requestCode) {
            case 1:
                this.showMessage("添加成功");
                break;
            case 2:
                this.showMessage("更新成功");
                break;
        }
        hideLoading();
        // RESULT_OK tells the screen that launched this one that the save went through.
        setResult(RESULT_OK);
        finish();
    }

    // ================================================================================
    // 以下回显
    // ================================================================================
    /**
     * 回显表单
     */
    private void fillForm(MyAddressResult addressResult) {
        (community = new CommunityResult()).setId(addressResult.getSysCommunityId());
        // Together with the line above, this rebuilds the community from the stored address.
        // Saving without re-picking then keeps the same community id and name.
        community.setCommunityName(addressResult.getCommunityName());
        tvTitle.setText("修改地址");
        etName.setText(addressResult.getConsigneeName());
        etPhone.setText(addressResult.getPhone());
        // Any address whose isMan is false selects rbWoman.
        rgSex.check(addressResult.isMan() ? R.id.rbMan : R.id.rbWoman);
        etAddress.setText(addressResult.getDetailAddress());
        switchDefault.setChecked(addressResult.isDefault());
        tvCommunity.setText(addressResult.getCommunityName());
        etPartNum.setText(addressResult.getBuildingNumber());
    }

    /**
     * 新表单
     */
    private void fillNewForm() {
        tvTitle.setText("添加地址");
        // New addresses start as male and as the default address.
        rgSex.check(R.id.rbMan);
        switchDefault.setChecked(true);
        community = new CommunityResult();
        // Pre-selects the community the user last used, taken from the application's user info.
        community.setId(getMyApplication().getUserInfo().getLastCommunityId());
        community.setCommunityName(getMyApplication().getUserInfo().getLastCommunityName());
        tvCommunity.setText(community.getCommunityName());
    }

    // ================================================================================
    // 以下触发
    // ================================================================================
    /*
     * 提交
     */
    @OnClick(R.id.iv_submit)
    void submit() {
        this.saveAddress();
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        onBackPressedSupport();
    }

    /*
     * 选择小区
     */
    @OnClick(R.id.cvCommunity)
    void pickCommunity() {
        // Request code 101 is the one onActivityResult checks. pickAction 1 is passed to the
        // community screen as an int extra.
        ARouter.getInstance().build("/community/activity/update")
                .withInt("pickAction", 1).navigation(this, 101);
    }

    /**
     * 保存地址
     */
    private void saveAddress() {
        // 1）组装表单
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        // Gender is 1 only when rbMan is checked. A checked rbWoman or no selection at all both
        // give 2.
        int gender = rgSex.getCheckedRadioButtonId() == R.id.rbMan ? 1 : 2;
        String partNum = etPartNum.getText().toString().trim();
        String address = etAddress.getText().toString().trim();
        // The default flag is sent as 1 when the switch is on and 0 when it is off.
        int defaultStatus = switchDefault.isChecked() ? 1 : 0;
        // 2）校验表单
        MyAddressUpdateParams inputParams = new MyAddressUpdateParams();
        // Checks run in this order and stop at the first failure, showing its message and sending
        // nothing. For example, a blank name together with a bad phone only reports the name.
        if (StringUtils.isEmpty(name)) {
            this.showMessage("请输入收货人姓名");
            return;
        }
        if (StringUtils.isEmpty(phone)) {
            this.showMessage("请输入联系方式");
            return;
        }
        // The format check uses RegexUtils.isMobileSimple. It comes after the empty check so an
        // empty field gets its own message.
        if (!RegexUtils.isMobileSimple(phone)) {
            this.showMessage("请输入正确的联系方式");
            return;
        }
        if (community == null) {
            this.showMessage("请选择需要服务的小区");
            return;
        }
        if (StringUtils.isEmpty(address)) {
            this.showMessage("请输入详细地址");
            return;
        }
        if (StringUtils.isEmpty(partNum)) {
            this.showMessage("请输入门牌号");
            return;
        }
        inputParams.setConsigneeName(name);
        inputParams.setPhone(phone);
        inputParams.setGender(gender);
        inputParams.setBuildingNumber(partNum);
        inputParams.setDetailAddress(address);
        inputParams.setWhetherDefault(defaultStatus);
        inputParams.setSysCommunityId(community.getId());
        inputParams.setCommunityName(community.getCommunityName());

        // Edit mode copies the existing address id so the update targets that record. Add mode
        // leaves the id unset.
        if (addressResult != null) {//修改
            // 3）处理提交数据逻辑
            inputParams.setId(addressResult.getId());
            presenter.updateAddress(inputParams);
        } else {
            presenter.addAddress(inputParams);
        }
        // The loading indicator is hidden again in onTaskSuccess.
        this.showLoading("正在保存...");
    }

    /**
     * 选择小区
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the community picker's reply (code 101) with RESULT_OK is handled. A cancelled pick
        // leaves the current community untouched.
        if (requestCode == 101 && Activity.RESULT_OK == resultCode) {
            if (data != null && data.getExtras() != null) {
                CommunityResult result = (CommunityResult) data.getExtras().getSerializable("data");
                // The result is assigned even when null. A reply lacking the "data" extra
                // therefore clears the choice, and saveAddress will ask for a community again. The
                // label keeps its old text in that case.
                community = result;
                if (community != null) {
                    tvCommunity.setText(result.getCommunityName());
                }
            }
        }
    }
}
