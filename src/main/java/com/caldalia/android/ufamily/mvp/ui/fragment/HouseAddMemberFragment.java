/*
 * Collects a new household member's name, phone and identity for one room and passes the filled
 * MemberAddRequest to mPresenter.addMember. newInstance stores roomId and communityName, and
 * initData reads them back and wires the save button and the radio group. Each save tap checks the
 * name, then the phone, then the identity, stopping at the first missing one. showLoading,
 * hideLoading and showMessage are this screen's MyHouseView callbacks. When showMessage receives
 * the exact text 添加成功, the fragment builds a HouseMemberAddEvent, the event type
 * HouseMemberManagerFragment subscribes to, and then closes itself.
 */
package com.caldalia.android.ufamily.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.di.component.ComponentBuilders;
import com.caldalia.android.ufamily.di.component.MyHouseComponent;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackFragment;
import com.caldalia.android.ufamily.contract.view.MyHouseView;
import com.caldalia.android.ufamily.mvp.http.entity.event.HouseMemberAddEvent;
import com.caldalia.android.ufamily.mvp.http.entity.request.MemberAddRequest;
import com.caldalia.android.ufamily.mvp.presenter.MyHousePresenter;
import com.caldalia.android.ufamily.mvp.ui.widget.order.EditAddressInfoWidget;
import com.qiniu.android.utils.StringUtils;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.a;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;

import org.greenrobot.eventbus.EventBus;

/**
 * 功    能: 添加家庭成员
 */
public class HouseAddMemberFragment extends BaseSwipeBackFragment<MyHousePresenter> implements MyHouseView {

    @BindView(R.id.topbar)
    QMUITopBar mQMUITopBar;
    @BindView(R.id.rg)
    RadioGroup mRadioGroup;
    @BindView(R.id.save_btn)
    QMUIRoundButton mSaveBtn;
    @BindView(R.id.name_ed)
    EditAddressInfoWidget mNameEd;
    @BindView(R.id.phone_ed)
    EditAddressInfoWidget mPhoneEd;

    /**
     * Holds the dialog built by the most recent showMessage call.
     */
    private a messageDialog;
    /**
     * Holds the dialog from the most recent showLoading call, so hideLoading dismisses only that
     * one.
     */
    private a loadingDialog;
    private int roomId;
    private String communityName;
    /**
     * One request object is reused across save taps, so an identity chosen earlier is kept between
     * attempts. roomId is set once in initData, and communityName is set on each submit that
     * passes every check.
     */
    private MemberAddRequest request = new MemberAddRequest();

    /**
     * roomId and communityName are kept in the arguments bundle as well as in the fields set
     * here.
     */
    public static HouseAddMemberFragment newInstance(int roomId, String communityName) {
        Bundle args = new Bundle();
        args.putInt("roomId", roomId);
        args.putString("communityName", communityName);
        HouseAddMemberFragment fragment = new HouseAddMemberFragment();
        fragment.setArguments(args);
        // The fields supply the values before initData runs. When the system recreates the
        // fragment, only the arguments survive, and initData reads them back with these fields as
        // fallbacks.
        fragment.roomId = roomId;
        fragment.communityName = communityName;
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds a MyHouseComponent bound to the app component and to this fragment as its view,
        // then injects into this fragment.
        MyHouseComponent.Builder builder = ComponentBuilders.builder();
        builder.appComponent(appComponent);
        builder.view(this);
        builder.build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_house_add_member;
    }

    @Override
    public void killMyself() {
        // Closing goes through the activity's back handling, not through a direct fragment
        // removal.
        getActivity().onBackPressed();
    }

    @Override
    public void showMessage(@NonNull String message) {
        a.a_2 builder = new a.a_2(getContext());
        builder.a(message);
        messageDialog = builder.a();
        messageDialog.setTitle(message);
        messageDialog.show();
        // The new Handler uses the calling thread's looper. The dialog is dismissed 800 ms later
        // whichever branch below runs.
        new Handler().postDelayed(() -> messageDialog.dismiss(), 800L);
        // Only the exact success text triggers the event and closes the screen. Validation texts
        // such as 请输入姓名 leave the form open for correction.
        if (message.equals("添加成功")) {
            // HouseMemberManagerFragment.OnMemberAddEvent takes this event type and sets that
            // screen's needRefresh flag.
            EventBus.d().b(new HouseMemberAddEvent(1));
            killMyself();
        }
    }

    @Override
    public void showLoading() {
        // A fresh dialog is built on each call and stored in loadingDialog for hideLoading.
        a.a_2 builder = new a.a_2(mContext);
        builder.a(1);
        builder.a("努力添加中...");
        loadingDialog = builder.a();
        loadingDialog.show();
    }

    @Override
    public void hideLoading() {
        // Covers a hideLoading call that arrives before any showLoading has run.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
        }
    }

    /**
     * Required by MyHouseView. launchActivity, onDataChanged and post do nothing on this screen.
     */
    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void onDataChanged(int size, int position) {

    }

    @Override
    public void post(Runnable runnable) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mQMUITopBar.a("成员管理");
        mQMUITopBar.a().setOnClickListener(v -> killMyself());
        Bundle args = getArguments();
        if (args != null) {
            // A bundle value wins over the field. The field is used only when the key is missing.
            roomId = args.getInt("roomId", roomId);
            communityName = args.getString("communityName", communityName);
        }
        request.setRoomId(roomId);
        // Both inputs are copied into the request on every tap, so the request holds the latest
        // text even when a check below stops early.
        mSaveBtn.setOnClickListener(v -> {
            request.setName(mNameEd.getContentText());
            request.setPhone(mPhoneEd.getContentText());
            if (StringUtils.isNullOrEmpty(request.getName())) {
                showMessage("请输入姓名");
                return;
            }
            if (StringUtils.isNullOrEmpty(request.getPhone())) {
                showMessage("请输入手机号");
                return;
            }
            // 0 counts as no identity chosen. The listener below sets 2 for rb1 and 3 for rb2, so
            // a tap with rb2 checked sends type 3.
            if (request.getType() == 0) {
                showMessage("请选择身份");
                return;
            }
            // communityName is attached only after all three checks pass, just before the request
            // goes to the presenter.
            request.setCommunityName(communityName);
            mPresenter.addMember(request);
        });
        mRadioGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            // A checked id other than rb1 or rb2 leaves the previous type in the request.
            switch (i) {
                case R.id.rb1:
                    request.setType(2);
                    break;
                case R.id.rb2:
                    request.setType(3);
                    break;
            }
        });
    }
}
