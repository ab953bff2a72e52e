/*
 * Shows one user's profile page: a collapsing header with background image, avatar, name,
 * signature, gender and follow, fan and like counts, above two swipeable tabs for that user's
 * posts and profile details. The routed userId picks the user. When it matches the logged-in user,
 * the page hides the follow/chat bar and the more menu, shows an edit button, and lets the
 * background image be replaced. The presenter is asked to load or act, and answers through
 * showUserInfo and through onTaskSuccess or onTaskErr, where a task id picks the UI update. The
 * two @Subscribe handlers either patch a counter or set a flag that onResume turns into a reload.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic.person;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import butterknife.BindView;
import butterknife.OnClick;

import com.afollestad.materialdialogs.MaterialDialog;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.StringUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.di.component.DynamicComponentImpl;
import com.caldalia.android.ufamily.di.module.DynamicModule;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.mvp.helper.GlideImageEngine;
import com.caldalia.android.ufamily.mvp.http.entity.event.DynamicAttentionEvent;
import com.caldalia.android.ufamily.mvp.http.entity.event.HomeEvent;
import com.caldalia.android.ufamily.mvp.http.entity.event.UpdateUserInfoEvent;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.UserDynamicView;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.ChatActivity;
import com.caldalia.android.ufamily.utils.DialogUtils;
import com.luck.picture.lib.PictureSelector;
import com.caldalia.android.ufamily.R;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButton;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

@Route(path = "/activity/dynamic/person")
public class PersonDynamicActivity extends BaseMvpActivity<PersonDynamicPresenter> implements UserDynamicView {
    @BindView(R.id.refresh_layout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.iv_bar_bg)
    ImageView ivBarBg;
    @BindView(R.id.tab)
    TabLayout tabLayout;
    @BindView(R.id.vp_content)
    ViewPager2 vpContent;
    @BindView(R.id.app_bar_layout)
    AppBarLayout appBarLayout;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_avatar_bar)
    ImageView ivAvatarBar;
    @BindView(R.id.tv_nickname_bar)
    TextView tvNicknameBar;
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_user_desc)
    TextView tvUserDesc;
    @BindView(R.id.iv_sex)
    QMUIRoundButton tvSex;
    @BindView(R.id.tv_attention_num)
    TextView tvAttentionNum;
    @BindView(R.id.tv_fans_num)
    TextView tvFansNum;
    @BindView(R.id.tv_like_num)
    TextView tvLikeNum;
    @BindView(R.id.iv_edit)
    View ivEdit;
    @BindView(R.id.container_back)
    ViewGroup containerBack;
    @BindView(R.id.container_more)
    ViewGroup containerMore;
    @BindView(R.id.container_bottom)
    ViewGroup containerBottom;
    @BindView(R.id.btn_attention_bottom)
    Button btnAttention;

    /**
     * Report/block dialog, built on first use by showMoreDialog and reused afterwards.
     */
    private MaterialDialog moreDialog;


    /**
     * Last profile delivered by showUserInfo. It is null until the first load returns, and the
     * follow, chat and block actions read it.
     */
    private UserResult userInfo;
    /**
     * Kept so showUserInfo can push each newly loaded profile into the details tab.
     */
    private PersonIndexChildFragment indexFragment;
    /**
     * Set by a profile-update event and consumed by onResume, so several events while the page is
     * hidden produce a single reload.
     */
    private boolean needRefresh = false;

    @OnClick(R.id.iv_edit)
    void intent2Edit() {
        ARouter.getInstance().build("/userinfo/update/activity").navigation();
    }

    @OnClick(R.id.btn_chat_bottom)
    void onChatClick() {
        // Passes the currently loaded profile, so this depends on showUserInfo having run.
        ChatActivity.startSingleChatWithUser(this, userInfo);
    }

    @OnClick(R.id.iv_avatar)
    void onAvatarClick() {
        LogUtils.d("----------avatar----------");
    }

    /**
     * Both the header back button and the collapsed-toolbar back button end here.
     */
    @OnClick({R.id.container_back, R.id.container_back_bar})
    void onBackClick() {
        onBackPressedSupport();
    }

    @OnClick(R.id.container_more)
    void onMoreClick() {
        showMoreDialog();
    }

    @OnClick(R.id.iv_bar_bg)
    void onBgImgClick() {
        // Only the owner of the profile may change its background: userId must equal the logged-in
        // user's id, and nothing happens when nobody is logged in.
        if (getMyApplication().getUserInfo() != null && userId == getMyApplication().getUserInfo().getId()) {
            openImagePicker();
        }
    }

    @OnClick({R.id.container_fans, R.id.container_attention})
    void onFansClick(View view) {
        if (getMyApplication().getUserInfo() == null) {
            return;
        }
        // Both counters open the same list screen with the profile's userId; the attention counter
        // sends type 0 and the fans counter sends type 1.
        if (view.getId() == R.id.container_attention) {
            ARouter.getInstance().build("/person/fans/activity")
                    .withInt("type", 0)
                    .withInt("userId", userId)
                    .navigation();
        } else {
            ARouter.getInstance().build("/person/fans/activity")
                    .withInt("type", 1)
                    .withInt("userId", userId)
                    .navigation();
        }
    }

    @OnClick(R.id.btn_attention_bottom)
    void onAttentionClick() {
        // Already following: ask "stop following this user?" and call reportDynamic only if
        // confirmed. Not following: call deleteDynamic right away. Both pass the loaded profile's
        // id.
        if (userInfo.isConcern()) {
            showDialog(this, "是否不再关注TA", this::onCancelAttentionConfirmed);
        } else {
            presenter.deleteDynamic(userInfo.getId());
        }
    }

    private void onCancelAttentionConfirmed(View v) {
        presenter.reportDynamic(userInfo.getId());
    }

    @Subscribe
    public void onUserInfoUpdateEvent(UpdateUserInfoEvent event) {
        // user info is reloaded on the next onResume
        if (event.getCode() == 2) {
            // Any other event code is ignored.
            needRefresh = true;
        }
    }

    @Subscribe
    public void onAttentionEvent(DynamicAttentionEvent event) {
        // The attention count is refreshed only on one's own profile. It is taken from the
        // application's user record, and userInfo is left unchanged.
        if (getMyApplication().getUserInfo() != null && userId == getMyApplication().getUserInfo().getId()) {
            tvAttentionNum.setText(String.valueOf(getMyApplication().getUserInfo().getConcernNum()));
        }
    }

    private void openImagePicker() {
        // Gallery picker limited to one compressed image with a 1:1 aspect ratio; cancelling does
        // nothing.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())
                .imageEngine(GlideImageEngine.getInstance())
                .isCompress(true)
                .maxSelectNum(1)
                .withAspectRatio(1, 1)
                .theme(R.style.DynamicPictureStyle)
                .forResult(new OnResultCallbackListener<LocalMedia>() {
                    @Override
                    public void onResult(List<LocalMedia> result) {
                        // The loading dialog is hidden again by onTaskSuccess for task 1 or by
                        // onTaskErr.
                        showLoading("正在处理...");
                        // maxSelectNum(1) means the list holds the single chosen image, and its
                        // compressed file path is what gets uploaded.
                        presenter.uploadBackImage(result.get(0).getCompressPath());
                    }

                    @Override
                    public void onCancel() {

                    }
                });
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (needRefresh) {
            // Cleared before loading, so one flag causes one reload rather than a reload on every
            // resume.
            needRefresh = false;
            presenter.loadUserInfo(userId);
        }
    }

    private void onMoreMenuClick(@NonNull final View v) {
        // Only the block item is handled: it blocks the loaded profile's user and closes the
        // dialog. Any other item leaves the dialog open.
        if (v.getId() == R.id.tv_block_this_user) {
            presenter.blockDynamicUser(userInfo.getId());
            moreDialog.cancel();
        }
    }

    private void showMoreDialog() {
        if (moreDialog == null) {
            moreDialog = DialogUtils.showReportDialog(this, this::onMoreMenuClick);
        }
        moreDialog.show();
    }

    @Override
    public void showUserInfo(@NonNull UserResult userInfo) {
        this.userInfo = userInfo;
        // Ends a running pull-to-refresh after a 500 ms delay.
        refreshLayout.finishRefresh(500);
        // The details tab may not exist yet, since initView skips creating it when nobody is
        // logged in.
        if (indexFragment != null) {
            indexFragment.updateUserInfo(userInfo);
        }
        // A fixed default image is used when the profile's background image is null or empty.
        String headBg = "https://c-ssl.duitang.com/uploads/item/202004/22/20200422225808_ceqvp.jpg";
        if (!StringUtils.isEmpty(userInfo.getBackImg())) {
            headBg = userInfo.getBackImg();
        }
        Glide.with(this).load(headBg).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivBarBg);
        // The header avatar shows a placeholder while loading; the small toolbar avatar does not.
        Glide.with(this)
                .load(userInfo.getHeadImg())
                .placeholder(R.mipmap.icon_common_head_place_holder)
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivAvatar);
        Glide.with(this)
                .load(userInfo.getHeadImg())
                .diskCacheStrategy(DiskCacheStrategy.ALL).into(ivAvatarBar);
        tvUserName.setText(userInfo.getNickName());
        tvNicknameBar.setText(userInfo.getNickName());
        tvUserDesc.setText(userInfo.getSignature());
        tvSex.setText(userInfo.getGenderStr());
        tvAttentionNum.setText(String.valueOf(userInfo.getConcernNum()));
        tvFansNum.setText(String.valueOf(userInfo.getFansNum()));
        tvLikeNum.setText(String.valueOf(userInfo.getPraiseNum()));
        // The button reads "已关注" (following) or "关注" (follow) according to the profile's concern
        // flag.
        btnAttention.setText(this.userInfo.isConcern() ? "已关注" : "关注");
    }

    @Override
    public void showDynamics(List<DynamicResult> list) {
    }

    private void updateToolbarVisibility(@NonNull AppBarLayout appBarLayout, int verticalOffset) {
        // Shows the compact toolbar once the header has scrolled past its content: the scroll
        // distance minus the status bar and tab heights must exceed the app bar's minimum visible
        // height. Example with status bar 60, tabs 120 and minimum 300: offset -600 gives
        // 600-60-120=420 > 300, so VISIBLE; offset -400 gives 220, so GONE.
        if (appBarLayout.getMinimumHeightForVisibleOverlappingContent() < Math.abs(verticalOffset) - BarUtils.getStatusBarHeight() - tabLayout.getHeight()) {
            toolbar.setVisibility(View.VISIBLE);
        } else {
            toolbar.setVisibility(View.GONE);
        }
    }

    @Override
    public void onTaskErr(int taskId) {
        // Any failed task hides the loading dialog, including a failed background upload.
        super.onTaskErr(taskId);
        hideLoading();
    }

    @Override
    public void onTaskSuccess(int taskId) {
        super.onTaskSuccess(taskId);
        // Task 1 reads the new background from the application's user record, not from userInfo,
        // and falls back to the same default image.
        if (taskId == 1) {
            hideLoading();
            UserResult user = getMyApplication().getUserInfo();
            String back ="https://c-ssl.duitang.com/uploads/item/202004/22/20200422225808_ceqvp.jpg";
            if (!StringUtils.isEmpty(user.getBackImg())) {
                back = user.getBackImg();
            }
            Glide.with(this).load(back).diskCacheStrategy(DiskCacheStrategy.ALL).into(ivBarBg);
        } else if (taskId == 10) {
            showMessage("关注成功");
            userInfo.setConcernStatus(1);
            btnAttention.setText("已关注");
            EventBus.getDefault().post(new HomeEvent(9, userInfo.getId(), 0));
        } else if (taskId == 11) {
            showMessage("取消成功");
            userInfo.setConcernStatus(0);
            btnAttention.setText("关注");
            EventBus.getDefault().post(new HomeEvent(10, userInfo.getId(), 0));
        } else if (taskId == 12) {
            // Task 12 closes the page.
            onBackPressedSupport();
        }
    }

    /**
     * Id of the profile to show, filled from the route's "userId" extra. -1 means none was passed,
     * and initView then uses the logged-in user's id.
     */
    @Autowired
    int userId = -1;

    @Override
    protected int getLayoutId() {
        // Injection runs here so userId is filled before initView and initData read it, as long as
        // the base class asks for the layout first. The status bar is also made translucent with
        // light-mode styling, which is why initView pushes the top buttons down.
        ARouter.getInstance().inject(this);
        QMUIStatusBarHelper.translucent(this);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        return R.layout.activity_person_dynamic;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        // Own profile: hide the follow/chat bar and the more menu, and show the edit button.
        if (getMyApplication().getUserInfo() != null && getMyApplication().getUserInfo().getId() == userId) {
            containerBottom.setVisibility(View.GONE);
            ivEdit.setVisibility(View.VISIBLE);
            containerMore.setVisibility(View.GONE);
        }
        // Loads the profile in every case, even when nobody is logged in.
        presenter.loadUserInfo(userId);
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        UserResult user = getMyApplication().getUserInfo();
        // With no logged-in user, none of the tabs, the toolbar listener or the refresh handling
        // are set up.
        if (user == null) {
            return;
        }
        // No userId was routed, so the page shows the logged-in user's own profile. initData's
        // own-profile check sees this id only if initView runs first.
        if (userId < 0) {
            userId = user.getId();
        }
        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) containerBack.getLayoutParams();
        // Pushes the back and more buttons below the translucent status bar.
        params.topMargin = BarUtils.getStatusBarHeight();
        containerBack.setLayoutParams(params);

        params = (ConstraintLayout.LayoutParams) containerMore.getLayoutParams();
        params.topMargin = BarUtils.getStatusBarHeight();
        containerMore.setLayoutParams(params);

        appBarLayout.addOnOffsetChangedListener((AppBarLayout.OnOffsetChangedListener) (appBarLayout, verticalOffset) -> updateToolbarVisibility(appBarLayout, verticalOffset));

        // The adapter hands out these same two instances by position, so the refresh listener and
        // showUserInfo can call them directly.
        List<Fragment> fragments = new ArrayList<>();
        PersonDynamicFragment dynamicFragment = PersonDynamicFragment.newInstance(userId);
        indexFragment = PersonIndexChildFragment.newInstance();
        fragments.add(dynamicFragment);
        fragments.add(indexFragment);

        List<String> titles = new ArrayList<>();
        titles.add("动态");
        titles.add("资料");

        FragmentStateAdapter adapter = new FragmentStateAdapter(this) {
            @Override
            @NonNull
            public Fragment createFragment(int position) {
                return fragments.get(position);
            }

            @Override
            public int getItemCount() {
                return fragments.size();
            }
        };
        vpContent.setAdapter(adapter);

        // Tab 0 is titled "动态" (posts) and tab 1 "资料" (details), matching the fragment order.
        TabLayoutMediator mediator = new TabLayoutMediator(tabLayout, vpContent, (tab, position) -> tab.setText(titles.get(position)));
        mediator.attach();

        // Pull-to-refresh reloads the profile and the posts tab; loading more is turned off.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(refreshlayout -> {
            presenter.loadUserInfo(userId);
            dynamicFragment.refresh();
        });
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // presenter is injected here, and every presenter call in this class depends on it.
        DynamicComponentImpl.builder().setAppComponent(appComponent).setDynamicModule(new DynamicModule(this)).build().inject(this);
    }
}
