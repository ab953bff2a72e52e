/*
 * Builds the personal page of the home screen: a user header, a VIP strip and three 4-column icon
 * grids, filled from the user the application holds. initView creates every adapter, and initData
 * fills them, so initData needs initView to have run first. Taps on the three grids all go through
 * onServiceItemClick, which maps each item's type code to a route or a message. Picking a
 * community starts a picker with request 101; its result passes through onActivityResult and
 * onFragmentResult into switchCommunity, which calls the server and then updates the label, cache
 * and saved community. EventBus handlers refresh the header or the follow count from the
 * application's cached user.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.mine;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseFragment;
import com.caldalia.android.ufamily.api.CommunityApi;
import com.caldalia.android.ufamily.observer.BaseObserver;
import com.caldalia.android.ufamily.rx.RxTransformers;
import com.caldalia.android.ufamily.mvp.helper.UserHelper;
import com.caldalia.android.ufamily.mvp.http.entity.event.DynamicAttentionEvent;
import com.caldalia.android.ufamily.mvp.http.entity.event.GlobalEvent;
import com.caldalia.android.ufamily.mvp.http.entity.event.HomeEvent;
import com.caldalia.android.ufamily.mvp.http.entity.event.UpdateUserInfoEvent;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;
import com.caldalia.android.ufamily.mvp.ui.widget.GridSpaceItemDecoration;
import com.caldalia.android.ufamily.utils.CacheUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

public class MineFragment extends BaseFragment {
    @BindView(R.id.tvCommunity)
    TextView tvCommunity;
    @BindView(R.id.ivAvatar)
    ImageView ivAvatar;
    @BindView(R.id.tvUserName)
    TextView tvUserName;
    @BindView(R.id.ivUserVipFlag)
    ImageView ivUserVipFlag;
    @BindView(R.id.tvUserDesc)
    TextView tvUserDesc;
    @BindView(R.id.tvLikeNum)
    TextView tvLikeNum;
    @BindView(R.id.tvFansNum)
    TextView tvFansNum;
    @BindView(R.id.tvAttentionNum)
    TextView tvAttentionNum;
    @BindView(R.id.rvVipItem)
    RecyclerView rvVipItem;
    @BindView(R.id.rvProperty)
    RecyclerView rvProperty;
    @BindView(R.id.rvService)
    RecyclerView rvService;
    @BindView(R.id.rvSys)
    RecyclerView rvSys;
    @BindView(R.id.tvInvalidDate)
    TextView tvInvalidDate;
    @BindView(R.id.tvVipAction)
    TextView tvVipAction;
    /**
     * Each grid has its own ServiceAdapter instance, so setList on one grid never touches the
     * others.
     */
    private ServiceAdapter serviceAdapter;
    private ServiceAdapter sysAdapter;
    private ServiceAdapter propertyAdapter;
    /**
     * No click listener is set on this adapter, so taps on the VIP strip do nothing in this class.
     */
    private PersonVipServiceAdapter vipAdapter;
    /**
     * One listener is shared by the property, service and system grids. onServiceItemClick tells
     * items apart by MineMenuItem type alone, so type values must stay unique across those three
     * lists.
     */
    private OnItemClickListener itemClickListener = this::onServiceItemClick;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_mine;
    }

    /**
     * The three menu grids each get a 4-column GridLayoutManager before their adapter. The VIP
     * strip is filled here at once, while the other grids stay empty until initData and bindUser
     * call setList.
     */
    @Override
    protected void initView() {
        rvVipItem.addItemDecoration(new GridSpaceItemDecoration(0, 10));
        vipAdapter = new PersonVipServiceAdapter();
        rvVipItem.setAdapter(vipAdapter);
        vipAdapter.setList(loadVipItems());
        rvProperty.setLayoutManager(new GridLayoutManager(getContext(), 4));
        propertyAdapter = new ServiceAdapter();
        rvProperty.setAdapter(propertyAdapter);
        rvService.setLayoutManager(new GridLayoutManager(getContext(), 4));
        serviceAdapter = new ServiceAdapter();
        serviceAdapter.setOnItemClickListener(itemClickListener);
        rvService.setAdapter(serviceAdapter);

        rvSys.setLayoutManager(new GridLayoutManager(getContext(), 4));
        sysAdapter = new ServiceAdapter();
        rvSys.setAdapter(sysAdapter);

        sysAdapter.setOnItemClickListener(itemClickListener);
        propertyAdapter.setOnItemClickListener(itemClickListener);
        // The VIP button opens the same web route with no extras, whether bindUser labelled it
        // renew or open.
        tvVipAction.setOnClickListener(v -> ARouter.getInstance().build("/mine/service/web").navigation());
    }

    /**
     * Every VIP cell carries type 80, which no case in onServiceItemClick handles.
     */
    private List<MineMenuItem> loadVipItems() {
        List<MineMenuItem> vipItems = new ArrayList<>();
        vipItems.add(new MineMenuItem(R.mipmap.ic_person_vip_service_01, "社区服务", 80));
        vipItems.add(new MineMenuItem(R.mipmap.ic_person_vip_service_02, "上门服务", 80));
        vipItems.add(new MineMenuItem(R.mipmap.ic_person_vip_service_03, "维护服务", 80));
        vipItems.add(new MineMenuItem(R.mipmap.ic_person_vip_service_04, "定制服务", 80));
        vipItems.add(new MineMenuItem(R.mipmap.ic_person_vip_service_05, "免费上门", 80));
        vipItems.add(new MineMenuItem(R.mipmap.ic_person_vip_service_06, "专属管家", 80));
        return vipItems;
    }

    /**
     * setList replaces the grid's list rather than appending to it, so calling this again from
     * each bindUser does not duplicate cells. Types 11, 12, 13 and 15 are handled in
     * onServiceItemClick.
     */
    private void loadPropertyItems() {
        List<MineMenuItem> items = new ArrayList<>();
        items.add(new MineMenuItem(R.mipmap.ic_mine_house, "我的房屋", 11));
        items.add(new MineMenuItem(R.mipmap.ic_mine_house_order, "房屋账单", 12));
        items.add(new MineMenuItem(R.mipmap.ic_mine_quan, "我的优惠券", 13));
        items.add(new MineMenuItem(R.mipmap.ic_mine_committee, "业主委员会", 15));
        propertyAdapter.setList(items);
    }

    /**
     * Eight items over 4 columns give two rows. List order, not type order, decides the position,
     * so position 1 is the refund item with type 9.
     */
    private void loadServiceItems() {
        List<MineMenuItem> items = new ArrayList<>();
        items.add(new MineMenuItem(R.mipmap.ic_mine_service_order, "我的订单", 1));
        items.add(new MineMenuItem(R.mipmap.ic_mine_service_refund, "退款/售后", 9));
        items.add(new MineMenuItem(R.mipmap.ic_mine_service_comments, "我的评价", 2));
        items.add(new MineMenuItem(R.mipmap.ic_mine_service_active, "我的活动", 3));
        items.add(new MineMenuItem(R.mipmap.ic_mine_service_circle, "我的圈子", 4));
        items.add(new MineMenuItem(R.mipmap.ic_mine_service_keeper, "我的管家", 10));
        items.add(new MineMenuItem(R.mipmap.ic_mine_service_gm_appointment, "装修预约", 7));
        items.add(new MineMenuItem(R.mipmap.ic_mine_service_gm_working, "直播装修", 8));
        serviceAdapter.setList(items);

    }

    /**
     * System row, one row of four: address (6), settings (21), feedback (22) and hotline (23), all
     * handled by onServiceItemClick.
     */
    private void loadSysItems() {
        List<MineMenuItem> items = new ArrayList<>();
        items.add(new MineMenuItem(R.mipmap.ic_mine_service_address, "收货地址", 6));
        items.add(new MineMenuItem(R.mipmap.ic_mine_sys_settings, "我的设置", 21));

        items.add(new MineMenuItem(R.mipmap.ic_mine_service_opinion, "意见反馈", 22));

        items.add(new MineMenuItem(R.mipmap.ic_mine_service_cservice, "客服热线", 23));

        sysAdapter.setList(items);
    }

    /**
     * 绑定个人信息
     */
    private void bindUser(UserResult user) {
        // With no user, every header view keeps its layout contents and loadPropertyItems is
        // skipped, so the property grid stays empty.
        if (user == null) return;
        tvCommunity.setText(user.getLastCommunityName());
        // Glide.with(this) ties the load to this fragment's lifecycle, and DiskCacheStrategy.ALL
        // keeps both the source and the resized image on disk.
        Glide.with(this)
                .load(user.getHeadImg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivAvatar);
        tvUserName.setText(user.getNickName());
        tvUserDesc.setText(user.getSignature());
        // Counts are wrapped in String.valueOf because TextView.setText(int) would treat the
        // number as a string resource id and fail to find it.
        tvFansNum.setText(String.valueOf(user.getFansNum()));
        tvLikeNum.setText(String.valueOf(user.getPraiseNum()));
        tvAttentionNum.setText(String.valueOf(user.getConcernNum()));
        ivUserVipFlag.setVisibility(user.isVip() ? View.VISIBLE : View.GONE);
        // The renew text needs both a VIP user and a non-empty expiry field. For example, a VIP
        // whose expiry field is empty still gets the promotional line and the open label.
        if (user.isVip() && !StringUtils.isEmpty(user.getPayMemberExpiredTime())) {
            tvInvalidDate.setText(String.format("会员到期至 %s", user.getVipInvalidTime()));
            tvVipAction.setText("立即续费");
        } else {
            tvInvalidDate.setText("家院里会员，省时 省心 省力 省钱");
            tvVipAction.setText("立即开通");
        }
        // 物业位置填充
        loadPropertyItems();
    }

    /**
     * Binding the user first also fills the property grid. The service and system grids do not
     * depend on the user, so they are filled even when the user is null.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {
        // 绑定个人信息
        bindUser(getMyApplication().getUserInfo());
        // 加载服务项目
        loadServiceItems();
        // 加载系统设置项目
        loadSysItems();
    }

    @OnClick(R.id.llPersonIndex)
    void intent2PersonIndex() {
        ARouter.getInstance().build("/userinfo/wallet/activity").navigation();
    }

    /**
     * 跳转到个人信息页面
     */
    @OnClick(R.id.ivAvatar)
    void intent2PersonInfo() {
        ARouter.getInstance().build("/userinfo/update/activity").navigation();
    }

    /**
     * The event's contents are ignored; the count is read from the cached user, so it shows
     * whatever was last saved there, for example by onHomeEvent.
     */
    @Subscribe
    public void onAttentionEvent(DynamicAttentionEvent event) {
        tvAttentionNum.setText(String.valueOf(getMyApplication().getUserInfo().getConcernNum()));
    }

    /**
     * 更新社区
     */
    @OnClick(R.id.llPickCommunity)
    void pickCommunity() {
        // Request code 101 must match the check in onFragmentResult, or the picked community is
        // never applied. The picker is started from this fragment (not through
        // navigation(getActivity(), 101), whose result only reaches the host activity), so that
        // its result comes back to onActivityResult here.
        Postcard postcard = ARouter.getInstance().build("/community/activity/update")
                .withInt("pickAction", 1);
        // completion resolves the route path into a destination class. Without it getDestination
        // has nothing to build the Intent from, and an unknown path fails here.
        LogisticsCenter.completion(postcard);
        Intent intent = new Intent(getActivity(), postcard.getDestination());
        // The extras carry pickAction 1, which withInt put on the postcard.
        intent.putExtras(postcard.getExtras());
        startActivityForResult(intent, 101);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A null Intent becomes a null bundle, which onFragmentResult rejects, so a picker closed
        // without data changes nothing.
        onFragmentResult(requestCode, resultCode, data == null ? null : data.getExtras());
    }

    /**
     * Sends the chosen community id to the server and applies it locally only on success; a null
     * result does nothing. doOnSubscribe shows the sync text before the request starts, and
     * doFinally hides it after success, error or disposal.
     */
    private void switchCommunity(CommunityResult result) {
        if (result == null) return;
        getAppComponent()
                .repositoryManager()
                .obtainRetrofitService(CommunityApi.class)
                .changeCommunity(result.getId())
                .doOnSubscribe(this::showSyncLoading)
                .doFinally(this::hideLoading)
                .compose(RxTransformers.applySchedulers())
                .compose(RxTransformers.checkCode())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    public void onSuccess(@NonNull Integer integer) {
                        showMessage("操作成功");
                        // result is the argument captured from switchCommunity; the Integer the
                        // server returns is not used.
                        tvCommunity.setText(result.getCommunityName());
                        EventBus.getDefault().post(new GlobalEvent(1));
                        CacheUtils.clear();
                        UserHelper.saveCommunity(result.getId(), result.getCommunityName());
                        // The community is saved before UpdateUserInfoEvent(1) is posted.
                        // onUserRefreshEvent in this class acts only on code 2, so this post does
                        // not rebind the header here.
                        EventBus.getDefault().post(new UpdateUserInfoEvent(1));

                    }

                    @Override
                    public void onError(Throwable t) {
                        super.onError(t);
                        showMessage("操作失败");
                    }

                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        // Hands the disposable to subscribe so the request is tied to this
                        // fragment.
                        subscribe(disposable);
                    }

                });

    }

    /**
     * 跳转个人关注
     */
    @OnClick({R.id.llFansNum, R.id.llAttentionNum})
    void onFansClick(View v) {
        if (getMyApplication().getUserInfo() == null) return;
        // Both rows share this handler: fans opens type 1, attention opens type 0.
        if (v.getId() == R.id.llFansNum) {
            ARouter.getInstance().build("/person/fans/activity").withInt("type", 1).navigation();
        } else {
            ARouter.getInstance().build("/person/fans/activity").withInt("type", 0).navigation();
        }
    }


    /**
     * The adapter is cast to ServiceAdapter, so only adapters of that type may share this
     * listener. The type code picks the action, not the position: for example, position 0 of the
     * system grid reads type 6 and opens the address page. A type without a case, such as 80, does
     * nothing.
     */
    private void onServiceItemClick(BaseQuickAdapter adapter, View view, int position) {
        int type = ((ServiceAdapter) adapter).getTypeAt(position);
        // 按条目类型跳转
        switch (type) {
            case 1:
                ARouter.getInstance().build("/order/list/activity").navigation();
                break;
            case 2:
                ARouter.getInstance().build("/order/evaluate/activity").navigation();
                break;
            case 3:
                ARouter.getInstance().build("/mine/active/activity").navigation();
                break;
            case 4:
                ARouter.getInstance().build("/activity/dynamic/person").navigation();
                break;
            case 5:
                ARouter.getInstance().build("/userinfo/update/activity").navigation();
                break;
            case 6:
                ARouter.getInstance().build("/userinfo/address/activity").navigation();
                break;
            case 13:
                showMessage("暂无优惠券");
                break;
            case 7:
                // Types 7 and 8 open the same route and differ only in the extra: type 7 sends 0
                // and type 8 sends 1.
                ARouter.getInstance().build("/order/gm/working/activity").withInt("type", 0).navigation();
                break;
            case 8:
                ARouter.getInstance().build("/order/gm/working/activity").withInt("type", 1).navigation();
                break;
            case 9:
                ARouter.getInstance().build("/order/refund/list/activity").navigation();
                break;
            case 11:
                ARouter.getInstance().build("/mine/house/activity").navigation();
                break;
            case 12:
                ARouter.getInstance().build("/activity/payfee").navigation();
                break;
            case 15:
                showMessage("暂未成立");
                break;
            case 10:
                // A keeper id below 0 opens the container route; 0 or more opens the keeper index.
                if (getMyApplication().getUserInfo().getHkeeperId() < 0) {
                    ARouter.getInstance().build("/mine/keeper/container").navigation();
                } else {
                    ARouter.getInstance().build("/keeper/index/activity").navigation();
                }
                break;
            case 21:
                ARouter.getInstance().build("/activity/mine/info").withString("EXTRA_KEY_EDIT_MINE", "SETTING_FRAGMENT").navigation();
                break;
            case 22:
                ARouter.getInstance().build("/sys/opinion/activity").navigation();
                break;
            case 23:
                // The dialog shows the hotline number, and dialHotline runs as its confirm
                // callback.
                BaseFragment.showDialog(getActivity(), String.format("拨打客服电话:%s", getString(R.string.customer_service_phone)), this::dialHotline);
                break;
        }
    }

    /**
     * ACTION_DIAL only opens the dialer with the number filled in, so no call is placed and no
     * call permission is needed. The View parameter exists only to match the callback that
     * showDialog receives.
     */
    private void dialHotline(View v) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse(String.format("tel:%s", getString(R.string.customer_service_phone)));
        intent.setData(data);
        startActivity(intent);
    }

    /**
     * The Disposable parameter and the throws clause let this method serve as the Consumer passed
     * to doOnSubscribe; the disposable itself is not used.
     */
    private void showSyncLoading(Disposable disposable) throws Exception {
        showLoading("正在同步...");
    }

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
        // All three conditions must hold. For example, leaving the picker with back gives
        // RESULT_CANCELED, and nothing changes.
        if (requestCode == 101 && Activity.RESULT_OK == resultCode && data != null) {
            // A missing "data" entry yields null, which switchCommunity ignores.
            CommunityResult result = (CommunityResult) data.getSerializable("data");
            switchCommunity(result);
        }

    }

    @Subscribe
    public void onUserRefreshEvent(UpdateUserInfoEvent event) {
        // Code 2 rebinds the whole header from the application's user, which also refills the
        // property grid.
        if (event.getCode() == 2) {
            bindUser(getMyApplication().getUserInfo());
        } else if (event.getCode() == 3) {
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();

    }

    /**
     * Event 9 adds one to the cached user's follow count and event 10 removes one, never going
     * below 0. For example, 3 becomes 4 on 9, and 0 stays 0 on 10. Writing to the cached user
     * keeps onAttentionEvent's reading in step; the
     * application hands out a copy of the stored user, so the change is saved back.
     */
    @Subscribe
    public void onHomeEvent(HomeEvent homeEvent) {
        if (homeEvent.getEvent() == 9) {
            UserResult user = getMyApplication().getUserInfo();
            int attentionNum = user.getConcernNum();
            // The pre-increment stores the new value, for example 3 becomes 4. With attentionNum++
            // the old count would be stored and nothing would change.
            user.setConcernNum(++attentionNum);
            getMyApplication().saveUserInfo(user);
            // The count is read back from the application after the save, rather than from the
            // local copy.
            tvAttentionNum.setText(String.valueOf(getMyApplication().getUserInfo().getConcernNum()));
        } else if (homeEvent.getEvent() == 10) {
            UserResult user = getMyApplication().getUserInfo();
            int attentionNum = user.getConcernNum();
            if (attentionNum > 0)
                user.setConcernNum(--attentionNum);
            getMyApplication().saveUserInfo(user);
            tvAttentionNum.setText(String.valueOf(getMyApplication().getUserInfo().getConcernNum()));
        }
    }
}
