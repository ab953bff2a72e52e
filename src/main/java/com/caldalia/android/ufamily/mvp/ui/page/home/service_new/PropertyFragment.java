/*
 * Shows one service tab whose content depends on the owner status loaded for the user's current
 * community, and turns button taps into route navigations or toasts. On each onResume the injected
 * presenter is asked to load the service-helper data. showServiceHelper then switches between two
 * view sets: text and image for status 0, and the button row plus news card otherwise. The view
 * fields are filled by PropertyFragment_ViewBinding. The Dagger component built in
 * setupFragmentComponent supplies the presenter that onResume uses.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service_new;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.ToastUtils;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.mcas.utils.LogUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.MyApplication;
import com.caldalia.android.ufamily.app.base.review.BaseMvpFragment;
import com.caldalia.android.ufamily.community.ServiceHelperView;
import com.caldalia.android.ufamily.di.component.DaggerServiceComponent;
import com.caldalia.android.ufamily.di.module.ServiceModule;
import com.caldalia.android.ufamily.mvp.http.entity.helper.ServiceHelperResult;
import com.caldalia.android.ufamily.mvp.ui.page.home.service.ServicePresenter;

@SuppressLint("NonConstantResourceId")
public class PropertyFragment extends BaseMvpFragment<ServicePresenter> implements ServiceHelperView {

    @BindView(R.id.item_button_layout)
    LinearLayout itemButtonLayout;
    @BindView(R.id.tv_text)
    TextView textView;
    @BindView(R.id.iv_image)
    ImageView imageView;
    @BindView(R.id.news_card)
    CardView newsCardView;
    /**
     * Last owner status received, written and read only in showServiceHelper; 0 selects the
     * text-and-image layout and any other value selects the button layout.
     */
    private int status = 0;

    public static PropertyFragment newInstance() {
        return new PropertyFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_service_property;
    }

    @Override
    protected void initData(@Nullable Bundle bundle) {

    }

    @Override
    protected void initView() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        super.setupFragmentComponent(appComponent);
        // Injects presenter. Passing this fragment to ServiceModule makes it the
        // ServiceHelperView that receives showServiceHelper.
        DaggerServiceComponent
                .builder()
                .appComponent(appComponent)
                .serviceModule(new ServiceModule(this))
                .build().inject(this);
    }


    @Override
    public void showServiceHelper(ServiceHelperResult result) {
        // Any non-zero status, for example 1 or 2, takes the else branch.
        status = result.getStatus().getCommunityOwnerStatus();
        // The two branches mirror each other: every view shown in one is set to GONE in the other,
        // so the screen never shows both sets at once.
        if (status == 0) {
            textView.setVisibility(View.VISIBLE);
            imageView.setVisibility(View.VISIBLE);
            itemButtonLayout.setVisibility(View.GONE);
            newsCardView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.GONE);
            imageView.setVisibility(View.GONE);
            newsCardView.setVisibility(View.VISIBLE);
            itemButtonLayout.setVisibility(View.VISIBLE);
        }
    }


    @OnClick(R.id.kaimen)
    public void kaimen() {
        LogUtils.debugInfo("PropertyFragment" + MyApplication.getInstance().activityCount);
        // The route depends on activityCount, the community's door-device type, as on the services
        // tab: 2 and 1 each open a different door screen, and any other count (0: no door device)
        // only logs.
        if (MyApplication.getInstance().activityCount == 2) {
            ARouter.getInstance().build("/door/access/activity/zg").navigation();
        } else if (MyApplication.getInstance().activityCount == 1) {
            ARouter.getInstance().build("/door/access/activity/ol").navigation();
        }
    }

    @OnClick(R.id.baoxiu)
    public void baoxiu() {
        ARouter.getInstance().build("/activity/repairs").navigation();
    }

    /**
     * Shows a fixed long toast instead of navigating; tousu does the same with its own text.
     */
    @OnClick(R.id.cuiban)
    public void cuiban() {
        ToastUtils.showLong("暂未开通催办服务");
    }

    @OnClick(R.id.tousu)
    public void tousu() {
        ToastUtils.showLong("暂未开通投诉服务");
    }

    /**
     * The binding calls news and then communityNoticeUrl on the same news_card tap, so this empty
     * method runs first and has no effect on what the tap does.
     */
    @OnClick(R.id.news_card)
    public void news() {

    }

    /**
     * Runs second on a news_card tap, after news, and opens the notice route with one string
     * extra.
     */
    @OnClick(R.id.news_card)
    public void communityNoticeUrl() {
        ARouter.getInstance().build("/activity/community/notice").
                withString("EXTRA_KEY_FRAGMENT", "EXTRA_KEY_LIST").
                navigation();
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtils.debugInfo("PropertyFragmentonResume");
        // Loading on every resume, not once in initView, means returning to this tab refreshes the
        // status for whichever community is stored as the user's last one at that moment.
        presenter.loadServiceHelper(getMyApplication().getUserInfo().getLastCommunityId());
    }

    @Override
    public void onStop() {
        super.onStop();
        LogUtils.debugInfo("PropertyFragmentstop");
    }
}
