/*
 * Shows one event's details and lets the user sign up for it or cancel. getLayoutId has ARouter
 * fill eventId, and initView asks the presenter to load that event. The presenter hands the result
 * back through showEventDetail. bindEventDetail copies the data into the views and records status
 * and joined. The apply button's click handler then reads those two fields to choose between
 * cancelling, signing up, or refusing with a message.
 */
package com.caldalia.android.ufamily.mvp.ui.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.dagger.component.EventDetailComponent;
import com.caldalia.android.ufamily.app.base.BaseSwipeBackActivity;
import com.caldalia.android.ufamily.contract.view.EventDetailView;
import com.caldalia.android.ufamily.di.module.EventDetailModule;
import com.caldalia.android.ufamily.mvp.http.entity.request.EventRequest;
import com.caldalia.android.ufamily.mvp.http.entity.result.HomeActiveEntity;
import com.caldalia.android.ufamily.mvp.presenter.EventDetailPresenter;
import com.caldalia.android.ufamily.utils.BannerImageLoader;
import com.qmuiteam.qmui.c.j_2;
import com.youth.banner.Banner;

@Route(path = "/activity/eventdetail")
public class EventDetailActivity extends BaseSwipeBackActivity<EventDetailPresenter> implements EventDetailView {

   /**
    * Set from the "EXTRA_KEY_ID" Intent extra by ARouter injection. If the extra is missing it
    * stays 0, and 0 is then passed to the presenter unchanged.
    */
   @Autowired(name = "EXTRA_KEY_ID") int eventId;
   /**
    * Event status from the last loaded detail, using the 1 to 4 codes listed above
    * updateApplyButton. It is 0 until the first load arrives, so a tap before that falls through
    * applyEvent to the sign-up-closed message.
    */
   private int status;
   /**
    * Taken from the loaded detail's join flag. It decides whether a tap cancels or applies, and
    * whether the button offers cancelling.
    */
   private boolean joined = false;

   @BindView(R.id.iv_back) ImageView ivBack;
   @BindView(R.id.banner) Banner banner;
   @BindView(R.id.tv_title) TextView tvTitle;
   @BindView(R.id.tv_price) TextView tvPrice;
   @BindView(R.id.tv_join_num) TextView tvJoinNum;
   @BindView(R.id.tv_max_num) TextView tvMaxNum;
   @BindView(R.id.tv_latest_apply_time) TextView tvLatestApplyTime;
   @BindView(R.id.tv_event_detail) TextView tvEventDetail;
   @BindView(R.id.tv_event_time) TextView tvEventTime;
   @BindView(R.id.tv_event_address) TextView tvEventAddress;
   @BindView(R.id.tv_event_contact_name) TextView tvEventContactName;
   @BindView(R.id.tv_event_contact_phone) TextView tvEventContactPhone;
   @BindView(R.id.btn_apply) Button btnApply;

   @Override public int getLayoutId() {
      // Injection has to happen before eventId is read in initView and in the click handler, or
      // the request carries 0.
      ARouter.getInstance().inject(this);
      j_2.c(this);
      j_2.b(this);
      return R.layout.activity_event_detail;
   }

   @Override public void initView(@Nullable Bundle savedInstanceState) {
      ivBack.setOnClickListener(v -> finish());
      mPresenter.loadEventDetail(eventId);
   }

   @Override public void post(Runnable r) {

   }

   @Override protected void initData(Bundle savedInstanceState) {
      // Each tap builds a request that carries only the event id. A joined user cancels; everyone
      // else goes through applyEvent's status checks.
      btnApply.setOnClickListener(v -> {
         EventRequest req = new EventRequest();
         req.setActivityId(eventId);
         if (joined) {
            mPresenter.cancelEvent(req);
         } else {
            applyEvent(req);
         }
      });
   }


   /**
    * Lets callers refresh the shown event with the current eventId, going through the same
    * presenter call as initView.
    */
   @Override public void loadEventDetail() {
      mPresenter.loadEventDetail(eventId);
   }

   /**
    * Only status 1 sends a sign-up. Status 4 reports that the event has ended. Any other value,
    * including 2, 3 or the initial 0, reports that sign-up has closed. Example: with status 3, the
    * closed message is shown and nothing is sent.
    */
   private void applyEvent(EventRequest req) {
      if (status == 4) {
         showMessage("活动已结束!");
         return;
      }
      if (status == 1) {
         mPresenter.signUpEvent(req);
      } else {
         showMessage("报名已截止!");
      }
   }

   @Override public void showEventDetail(HomeActiveEntity data) {
      bindEventDetail(data);
   }

   private void bindEventDetail(HomeActiveEntity data) {
      // status is stored first so that updateApplyButton and later clicks see the fresh value.
      status = data.getStatus();
      banner.a(new BannerImageLoader());
      banner.a(data.getImgList());
      banner.a(true);
      banner.a();
      banner.a();
      tvTitle.setText(data.getName());
      tvPrice.setText(String.valueOf(data.getCosts()));
      tvJoinNum.setText(String.format("已有%s人参加", data.getNumber()));
      // A personCount of 0 shows the unlimited text; otherwise the count gets the 人 suffix, so 30
      // shows "30人".
      tvMaxNum.setText(String.format("报名名额：%s", data.getPersonCount() == 0 ? "不限" : data.getPersonCount() + "人"));
      tvLatestApplyTime.setText(String.format("报名截止时间：%s", data.getRegistTime()));
      tvEventDetail.setText(data.getDetails());
      // Start and end time are joined with a hyphen as "start-end", with no formatting of either
      // value.
      tvEventTime.setText(String.format("%s-%s", data.getStartTime(), data.getEndTime()));
      tvEventAddress.setText(data.getAddress());
      tvEventContactName.setText(data.getContactName());
      tvEventContactPhone.setText(data.getContactPhone());
      // joined must be set before updateApplyButton, which reads it together with status.
      joined = data.isJoinFlag();
      updateApplyButton();
   }

   // status: 1 open for sign-up, 2 about to start, 3 in progress, 4 ended
   private void updateApplyButton() {
      // A joined user can cancel in every status except 4, with the button enabled on the blue
      // background. Example: joined with status 2 shows the cancel text, not the disabled
      // about-to-start state.
      if (joined && status != 4) {
         btnApply.setEnabled(true);
         btnApply.setBackgroundResource(R.drawable.btn_blue_solid_rounded_bg);
         btnApply.setText("取消报名");
         return;
      }
      // Every other case gets the gray background. A status outside 1 to 4 leaves the button's
      // enabled state and text as they were before.
      btnApply.setBackgroundResource(R.drawable.btn_blue_solid_gray_bg);
      switch (status) {
         case 1:
            btnApply.setEnabled(true);
            btnApply.setText("我要报名");
            break;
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
      }
   }


   /**
    * Builds the component from the app component and a module holding this activity as the view,
    * then injects into this activity's fields.
    */
   @Override public void setupActivityComponent(@NonNull AppComponent appComponent) {
      EventDetailComponent.Builder builder = EventDetailComponent.builder();
      builder.appComponent(appComponent);
      builder.eventDetailModule(new EventDetailModule(this));
      builder.build().inject(this);
   }


}
