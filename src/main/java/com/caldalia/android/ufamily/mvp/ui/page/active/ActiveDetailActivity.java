/*
 * Shows one event's details and lets the user enrol in it or withdraw, keeping the count and the
 * button in step with the result. The event id arrives by router injection in getLayoutId.
 * initData asks the presenter for the detail, and showActiveDetail hands the response to
 * bindActiveResult, which stores joinNum, status and joined and redraws the button.
 * Pull-to-refresh repeats the same request. Apply clicks go through a confirmation dialog to
 * enrollActive or quitActive, and onTaskSuccess updates local state and posts EventBus events so
 * other screens can reload.
 */
package com.caldalia.android.ufamily.mvp.ui.page.active;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.TimeUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.di.component.HomeActiveComponentImpl;
import com.caldalia.android.ufamily.di.module.HomeModule;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity;
import com.caldalia.android.ufamily.mvp.http.entity.event.ActiveEvent;
import com.caldalia.android.ufamily.mvp.http.entity.event.HomeEvent;
import com.caldalia.android.ufamily.mvp.http.entity.request.EventRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.ActiveResult;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.active.ActivePresenter;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.contract.ActiveView;
import com.caldalia.android.ufamily.mvp.common.banner.BannerImageLoader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.youth.banner.Banner;

import java.util.Arrays;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/activity/eventdetail")
public class ActiveDetailActivity extends BaseSwipeBackActivity<ActivePresenter> implements ActiveView {
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_active_title)
    TextView tvActiveTitle;
    @BindView(R.id.tv_join_num)
    TextView tvJoinNum;
    @BindView(R.id.tv_max_num)
    TextView tvMaxNum;
    @BindView(R.id.tv_latest_apply_time)
    TextView tvLatestApplyTime;
    @BindView(R.id.tv_event_detail)
    TextView tvEventDetail;
    @BindView(R.id.tv_event_time)
    TextView tvEventTime;
    @BindView(R.id.tv_event_address)
    TextView tvEventAddress;
    @BindView(R.id.tv_event_contact_name)
    TextView tvEventContactName;
    @BindView(R.id.tv_event_contact_phone)
    TextView tvEventContactPhone;
    @BindView(R.id.btn_apply)
    Button btnApply;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Filled from the intent's "id" extra when ARouter.inject runs in getLayoutId; stays 0 if no
     * extra was given.
     */
    @Autowired(name = "id")
    int eventId;

    /**
     * Mirrors the server's joined flag: set in bindActiveResult, flipped by onTaskSuccess, and
     * read by onApplyClick to choose between the cancel and enrol dialogs.
     */
    private boolean joined = false;
    /**
     * Local participant count, seeded from the detail and moved by one on each successful enrol or
     * cancel, so the label updates without a reload.
     */
    private int joinNum;
    /**
     * Event phase code from the detail; updateApplyButton treats 1 as open for enrolment, 2 and 3
     * as not enrollable, and 4 as ended.
     */
    private int status;

    @Override
    public int getLayoutId() {
        // Reads the "id" extra into eventId during layout setup, so it must run before any request
        // that uses eventId.
        ARouter.getInstance().inject(this);
        return R.layout.activity_event_detail;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        showLoading();
        // The answer arrives asynchronously in showActiveDetail.
        presenter.loadActiveDetail(eventId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("活动详情");
        btnApply.setActivated(true);
        btnApply.setOnClickListener(this::onApplyClick);
        refreshLayout.setOnRefreshListener(this::onRefresh);
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        HomeActiveComponentImpl.Builder builder = HomeActiveComponentImpl.builder();
        builder.setAppComponent(appComponent);
        // The module receives this activity, which implements ActiveView.
        builder.setHomeModule(new HomeModule(this));
        builder.build().inject(this);
    }

    @Override
    public void showActives(List<? extends ActiveResult> data) {

    }

    @OnClick(R.id.iv_action_back)
    void onBackClick() {
        onBackPressedSupport();
    }

    /**
     * Copies one detail response onto the screen and into joinNum, status and joined, then lets
     * updateApplyButton derive the button from those fields. It runs on the first load and on
     * every refresh, so it overwrites all earlier state.
     */
    private void bindActiveResult(ActiveResult event) {
        joinNum = event.getJoinNum();
        status = event.getStatus();
        banner.setImageLoader(new BannerImageLoader());
        // activityImg holds a comma-separated image list, one banner page per entry; for example
        // "a.jpg,b.jpg" gives two pages.
        banner.setImages(Arrays.asList(event.getActivityImg().split(",")));
        banner.isAutoPlay(true);
        banner.start();
        tvActiveTitle.setText(event.getActivityTitle());
        int resId;
        // publisherType picks the tag icon: 1 and 2 have their own icons, and any other value
        // falls back to the platform icon.
        if (event.getPublisherType() == 1) {
            resId = R.mipmap.icon_active_tag_physical;
        } else if (event.getPublisherType() == 2) {
            resId = R.mipmap.icon_active_tag_owner;
        } else {
            resId = R.mipmap.icon_active_tag_platform;
        }
        // The icon goes in the right-hand slot; null clears the other three.
        tvActiveTitle.setCompoundDrawablesWithIntrinsicBounds(null, null, ContextCompat.getDrawable(this, resId), null);
        tvJoinNum.setText(String.format("已有%s人参加", event.getJoinNum()));
        // A quota of 0 means unlimited and shows the unlimited label; otherwise, for example, 30
        // shows as "30人".
        tvMaxNum.setText(String.format("报名名额：%s", event.getEnrollQuota() == 0 ? "不限" : event.getEnrollQuota() + "人"));
        // Server times are parsed with TimeUtils' default pattern and shown again to the minute.
        Date enrollDeadline = TimeUtils.string2Date(event.getEnrollDeadline());
        tvLatestApplyTime.setText(String.format("截止日期：%s", TimeUtils.date2String(enrollDeadline, "yyyy-MM-dd HH:mm")));
        tvEventDetail.setText(event.getActivityDetails());
        Date start = TimeUtils.string2Date(event.getActivityStartTime());
        Date end = TimeUtils.string2Date(event.getActivityEndTime());
        // Start and end become one range label joined by 至.
        tvEventTime.setText(String.format("%s至%s", TimeUtils.date2String(start, "yyyy-MM-dd HH:mm"), TimeUtils.date2String(end, "yyyy-MM-dd HH:mm")));
        tvEventAddress.setText(event.getActivityAddress());
        tvEventContactName.setText(event.getContacts());
        tvEventContactPhone.setText(event.getContactNumber());
        joined = event.isJoined();
        updateApplyButton();
    }

    /**
     * Pull-to-refresh re-requests the same event. The result comes back through showActiveDetail and
     * is rebound.
     */
    private void onRefresh(RefreshLayout refreshLayout) {
        presenter.loadActiveDetail(eventId);
    }


    private void onApplyClick(View v) {
        EventRequest request = new EventRequest();
        request.setActivityId(eventId);
        if (joined) {
            // Already joined means the button withdraws, so confirming calls cancelApply;
            // otherwise confirming calls submitApply.
            showDialog(this, "是否确定取消参加该活动", this::cancelApply);
        } else {
            showDialog(this, "是否确定参加该活动", this::submitApply);
        }
    }

    private void cancelApply(View dialog) {
        showLoading("正在请求...");
        // On success, onTaskSuccess treats code 2 as a completed cancel.
        presenter.quitActive(eventId);
    }

    private void submitApply(View dialog) {
        showLoading("正在请求...");
        // On success, onTaskSuccess treats code 1 as a completed enrolment.
        presenter.enrollActive(eventId);
    }

    /**
     * Applies a successful enrol (1) or cancel (2) locally instead of reloading: flips joined,
     * restyles the button, moves the count by one and broadcasts the change. Any other code only
     * hides the loading indicator.
     */
    @Override
    public void onTaskSuccess(int what) {
        super.onTaskSuccess(what);
        hideLoading();
        switch (what) {
            case 1:
                showMessage("报名成功");
                joined = true;
                btnApply.setText("已报名");
                btnApply.setBackgroundResource(R.drawable.shape_blue_cicle_20);
                // Pre-increment, so the label shows the new total; for example, 5 becomes 6.
                tvJoinNum.setText(String.format("已有%s人参加", ++joinNum));
                // ActiveEvent carries the action code and event id; HomeEvent 31 is the code
                // MyActiveActivity answers by reloading its first page.
                EventBus.getDefault().post(new ActiveEvent(1, eventId));
                EventBus.getDefault().post(new HomeEvent(31));
                break;
            case 2:
                showMessage("取消成功");
                joined = false;
                btnApply.setText("报名");
                btnApply.setBackgroundResource(R.drawable.shape_round_30_blue);
                // Keeps the count from going below zero; when it is already 0 the label is left as
                // it is.
                if (joinNum > 0) {
                    tvJoinNum.setText(String.format("已有%s人参加", --joinNum));
                }

                EventBus.getDefault().post(new ActiveEvent(2, eventId));
                EventBus.getDefault().post(new HomeEvent(31));
                break;
        }
    }

    @Override
    public void showActiveDetail(ActiveResult result) {
        // Ends the pull-to-refresh animation before the new data is bound.
        refreshLayout.finishRefresh();
        bindActiveResult(result);
    }

    /**
     * Joined users get an enabled cancel button unless the event has ended (status 4). Everyone
     * else gets the grey style, and only status 1 leaves the button enabled for enrolment. A
     * status outside 1 to 4 keeps the previous text and enabled flag.
     */
    private void updateApplyButton() {
        if (joined && status != 4) {
            btnApply.setEnabled(true);
            btnApply.setBackgroundResource(R.drawable.shape_blue_cicle_20);
            btnApply.setText("取消报名");
            return;
        }
        btnApply.setBackgroundResource(R.drawable.shape_gray_cicle_20);
        switch (status) {
            case 2:
                btnApply.setEnabled(false);
                btnApply.setText("活动即将开始");
                break;
            case 3:
                btnApply.setEnabled(false);
                btnApply.setText("活动正在进行中");
                break;
            case 4:
                btnApply.setEnabled(false);
                btnApply.setText("活动已结束");
                break;
            case 1:
                btnApply.setEnabled(true);
                btnApply.setText("我要报名");
                break;
        }

    }

}
