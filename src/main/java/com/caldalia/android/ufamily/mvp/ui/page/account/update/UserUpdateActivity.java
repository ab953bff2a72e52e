/*
 * Shows the signed-in user's profile and lets each row be edited. A row tap opens a dialog, a
 * picker or an editor screen. The chosen value goes onto its label and is sent to the presenter in
 * a new UserInfoParams with just that one field set. Editor screens are started with request codes
 * 101, 102, 104, 105 and 106, and their replies are handled in onActivityResult. The region
 * picker's three nested lists are built on a background thread in initData and shared with the UI
 * thread under the activity's own lock. onTaskSuccess shows a message and posts
 * UpdateUserInfoEvent(1).
 */
package com.caldalia.android.ufamily.mvp.ui.page.account.update;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.bigkoo.pickerview.builder.OptionsPickerBuilder;
import com.bigkoo.pickerview.view.OptionsPickerView;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.di.component.AccountComponentImpl;
import com.caldalia.android.ufamily.di.module.AccountModule;
import com.caldalia.android.ufamily.mvp.helper.GlideImageEngine;
import com.caldalia.android.ufamily.mvp.http.entity.bean.JsonBean;
import com.caldalia.android.ufamily.mvp.http.entity.event.UpdateUserInfoEvent;
import com.caldalia.android.ufamily.mvp.http.entity.params.UserInfoParams;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;
import com.caldalia.android.ufamily.mvp.ui.page.account.AccountView;
import com.caldalia.android.ufamily.utils.AssetReader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.fenlanor.mclient.client.ZghlMClient;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * ARouter path under which this page is registered, so other screens can open it by route.
 */
@Route(path = "/userinfo/update/activity")
public class UserUpdateActivity extends BaseMvpActivity<UserUpdatePresenter> implements AccountView {
    @BindView(R.id.iv_avatar)
    ImageView ivAvatar;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_job)
    TextView tvJob;
    @BindView(R.id.tv_community)
    TextView tvCommunity;
    @BindView(R.id.tv_face)
    TextView tvFace;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_sign)
    TextView tvSign;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Parallel data for the three picker columns: entry i of cityNames and areaNames belongs to
     * provinces.get(i). They start as empty lists and loadAddressData swaps in new ones, so every
     * read takes the activity lock.
     */
    private List<JsonBean> provinces = new ArrayList<>();
    private List<List<String>> cityNames = new ArrayList<>();
    private List<List<List<String>>> areaNames = new ArrayList<>();


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Each case matches a request code passed to navigation further down. Results other than
        // RESULT_OK are ignored, and every case except 106 also ignores a null intent.
        switch (requestCode) {
            case 101:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle != null) {
                        // The community screen replies with a Serializable under the key data. A
                        // missing bundle or entry changes nothing. Otherwise the name is shown and
                        // the presenter updates the community by id.
                        CommunityResult community = (CommunityResult) bundle.getSerializable("data");
                        if (community != null) {
                            tvCommunity.setText(community.getCommunityName());
                            presenter.updateCommunity(community.getId());
                        }
                    }
                }
                break;
            case 102:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    // The editor screen replies with its text under the key extra. The text is put
                    // on the label and sent as the only field of a fresh params object.
                    String nickname = data.getStringExtra("extra");
                    tvNickname.setText(nickname);
                    UserInfoParams params = newUserInfoParams();
                    params.setNickName(nickname);
                    presenter.updateUserInfo(params);
                }
                break;
            case 104:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String signature = data.getStringExtra("extra");
                    UserInfoParams params = newUserInfoParams();
                    params.setSignature(signature);
                    presenter.updateUserInfo(params);
                    tvSign.setText(signature);
                }
                break;
            case 105:
                if (resultCode == Activity.RESULT_OK && data != null) {
                    String industry = data.getStringExtra("extra");
                    UserInfoParams params = newUserInfoParams();
                    params.setIndustry(industry);
                    presenter.updateUserInfo(params);
                    tvJob.setText(industry);
                }
                break;
            case 106:
                // The face screen sends back no data. The label is refreshed by asking the client
                // whether a face is stored now.
                if (resultCode == Activity.RESULT_OK) {
                    tvFace.setText(ZghlMClient.getInstance().hasFace() ? "已采集" : "未采集");
                }
                break;
        }
    }

    @OnClick(R.id.iv_return)
    void onBackClick() {
        onBackPressedSupport();
    }

    @OnClick({R.id.item_photo, R.id.item_qr_code,
            R.id.item_nickname, R.id.item_sex, R.id.item_sign,
            R.id.item_area, R.id.item_industry, R.id.item_community, R.id.item_face_recognition})
    void onItemClick(View v) {
        // The photo row first asks for permissions. The sex and area rows open dialogs on this
        // page. The nickname, signature, industry, community and face rows start screens whose
        // replies come back through onActivityResult.
        switch (v.getId()) {
            case R.id.item_photo:
                requestPhotoPermission();
                break;
            case R.id.item_sex:
                showGenderDialog();
                break;
            case R.id.item_area:
                showCityPicker();
                break;
            case R.id.item_nickname:
                showNicknameEditor();
                break;
            case R.id.item_sign:
                showSignatureEditor();
                break;
            case R.id.item_industry:
                showIndustryEditor();
                break;
            case R.id.item_community:
                pickCommunity();
                break;
            case R.id.item_face_recognition:
                // Request code 106 routes the face screen's result back to onActivityResult.
                ARouter.getInstance().build("/zg/face/prew").navigation(this, 106);
                break;
        }
    }

    /**
     * The nickname, signature and industry editors share one route and differ only in extras:
     * title, hint, starting text taken from the stored user, and maxCount (8 here, 50 for the
     * signature, 12 for the nickname). The request code picks the onActivityResult case.
     */
    private void showIndustryEditor() {
        ARouter.getInstance().build("/userinfo/update/edit/activity")
                .withInt("inputType", 1)
                .withString("title", "编辑行业")
                .withString("hint", "请输入您的行业")
                .withString("text", getMyApplication().getUserInfo().getIndustry())
                .withInt("maxCount", 8)
                .navigation(this, 105);
    }

    /**
     * Prefills from getTrueSignature, while showUserInfo puts getSignature on the label. The reply
     * arrives as request 104.
     */
    private void showSignatureEditor() {
        ARouter.getInstance().build("/userinfo/update/edit/activity")
                .withInt("inputType", 1)
                .withString("title", "编辑签名")
                .withString("text", getMyApplication().getUserInfo().getTrueSignature())
                .withString("hint", "请输入新的个性签名")
                .withInt("maxCount", 50)
                .navigation(this, 104);
    }

    /**
     * The reply arrives as request 102. There, the label is set and the nickname is sent.
     */
    private void showNicknameEditor() {
        ARouter.getInstance().build("/userinfo/update/edit/activity")
                .withInt("inputType", 1)
                .withString("title", "编辑昵称")
                .withString("text", getMyApplication().getUserInfo().getNickName())
                .withString("hint", "请输入新的昵称")
                .withInt("maxCount", 12)
                .navigation(this, 102);
    }

    /**
     * A fresh params object for each edit, so no field from an earlier edit is carried into the
     * next request.
     */
    private UserInfoParams newUserInfoParams() {
        return new UserInfoParams();
    }

    /**
     * pickAction 1 is passed to the community screen. Its Serializable reply arrives as request
     * 101.
     */
    private void pickCommunity() {
        ARouter.getInstance().build("/community/activity/update")
                .withInt("pickAction", 1)
                .navigation(this, 101);
    }

    /**
     * After the base handling, shows a success message and posts UpdateUserInfoEvent(1) on the
     * default EventBus for whichever subscribers are registered.
     */
    @Override
    public void onTaskSuccess(int errorCode) {
        super.onTaskSuccess(errorCode);
        showMessage("修改成功");
        EventBus.getDefault().post(new UpdateUserInfoEvent(1));
    }

    /**
     * RxPermissions emits one Boolean for the combined request, true only when both camera and
     * storage read are granted. The subscription is handed to the base class's subscribe.
     */
    private void requestPhotoPermission() {
        RxPermissions permissions = new RxPermissions(this);
        subscribe(permissions.request(
                Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE)
                .subscribe(this::onAvatarPicked));
    }

    /**
     * A false value does nothing. A true value opens a gallery limited to one image, with square
     * cropping under a circular mask and compression at quality 75.
     */
    private void onAvatarPicked(Boolean granted) throws Exception {
        if (granted) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .imageEngine(GlideImageEngine.getInstance())
                    .isCompress(true)
                    .compressQuality(75)
                    .maxSelectNum(1)
                    .circleDimmedLayer(true)
                    .withAspectRatio(1, 1)
                    .isEnableCrop(true)
                    .theme(R.style.picture_default_style)
                    .forResult(new OnResultCallbackListener<LocalMedia>() {

                        @Override
                        public void onResult(List<LocalMedia> result) {
                            // With maxSelectNum(1), the first entry is the picked image. The path
                            // is taken in the order compressed, cropped, original, so the most
                            // processed file is the one uploaded.
                            LocalMedia media = result.get(0);
                            String img;
                            if (media.isCompressed()) {
                                img = media.getCompressPath();
                            } else if (media.isCut()) {
                                img = media.getCutPath();
                            } else {
                                img = media.getPath();
                            }
                            // The local file is shown straight away. The loading indicator shown
                            // next is hidden by the presenter when the avatar update succeeds or
                            // when fetching the token or uploading fails.
                            Glide.with(UserUpdateActivity.this).load(img).into(ivAvatar);
                            presenter.uploadAvatar(img);
                            showLoading("正在处理...");
                        }

                        @Override
                        public void onCancel() {

                        }
                    });

        }
    }

    /**
     * The gender code is which + 1: the first item (which = 0) sends 1, and the second sends 2.
     * The label shows the chosen item's text.
     */
    private void showGenderDialog() {
        String[] items = new String[]{"男", "女"};
        QMUIDialog.MenuDialogBuilder builder = new QMUIDialog.MenuDialogBuilder(this);
        builder.addItems(items, (dialog, which) -> {
            tvSex.setText(items[which]);
            UserInfoParams params = new UserInfoParams();
            params.setGender(which + 1);
            presenter.updateUserInfo(params);
            dialog.cancel();
        });
        builder.show();
    }

    /**
     * Runs on the computation thread chosen in initData. It emits the loader's result once and
     * calls no onComplete, so only the onNext consumer in initData ever fires.
     */
    private void emitAddressData(ObservableEmitter<Integer> emitter) throws Exception {
        emitter.onNext(loadAddressData());
    }

    /**
     * Builds the three picker lists from assets/province.json. All three lists are built apart
     * and then replaced together under the activity lock.
     * Example: a province with two cities adds one list of two names to cityNames and one list of
     * two area lists to areaNames. The returned 1 is only the value emitted by emitAddressData.
     */
    private Integer loadAddressData() {
        AssetReader reader = new AssetReader();
        String data = reader.readAssetFile(this, "province.json");//获取assets目录下的json文件数据
        // Each parsed bean supplies a province name and a city list, and each city supplies its
        // name and its area names.
        List<JsonBean> jsonBean = GsonUtils.fromJson(data, GsonUtils.getListType(JsonBean.class));//用Gson 转成实体
        List<List<String>> allCities = new ArrayList<>();
        List<List<List<String>>> allAreas = new ArrayList<>();
        for (int i = 0; i < jsonBean.size(); i++) {//遍历省份
            // These locals shadow the fields; they are collected into allCities and allAreas
            // below.
            List<String> cityNames = new ArrayList<>();//该省的城市列表（第二级）
            List<List<String>> areaNames = new ArrayList<>();
            for (int j = 0; j < jsonBean.get(i).getCityList().size(); j++) {//遍历该省份的所有城市
                String cityName = jsonBean.get(i).getCityList().get(j).getName();
                cityNames.add(cityName);//添加城市
                List<String> city_AreaList = new ArrayList<>();//该城市的所有地区列表
                // Area names are copied into a new list for each city, so the picker data holds
                // its own lists rather than the parsed beans' lists.
                city_AreaList.addAll(jsonBean.get(i).getCityList().get(j).getArea());
                areaNames.add(city_AreaList);//添加该省所有地区数据
            }
            allCities.add(cityNames);
            allAreas.add(areaNames);
        }
        // Same monitor as showCityPicker and onAddressPicked, so the UI thread never pairs new
        // city or area lists with old provinces.
        synchronized (this) {
            this.cityNames = allCities;
            this.areaNames = allAreas;
            provinces = jsonBean;
        }
        return 1;
    }

    /**
     * Builds the three-column region picker. The listener passes the chosen column indices on to
     * onAddressPicked.
     */
    private void showCityPicker() {
        OptionsPickerBuilder builder = new OptionsPickerBuilder(this, (options1, options2, options3, v) -> onAddressPicked(options1, options2, options3, v));
        builder.setTitleText(getString(R.string.app_action_choose_city));
        builder.setDividerColor(Color.BLACK);
        builder.setTextColorCenter(Color.BLACK);
        // This gray divider color replaces the black one set just above.
        builder.setDividerColor(ContextCompat.getColor(this, R.color.gray));
        builder.setContentTextSize(16);
        builder.setSubmitColor(ContextCompat.getColor(this, R.color.app_color_theme));
        builder.setCancelColor(ContextCompat.getColor(this, R.color.gray_deep));
        builder.setSelectOptions(13, 0, 0);
        builder.setLineSpacingMultiplier(2f);
        OptionsPickerView pickerView = builder.build();
        // If the background load has not finished, these are still the empty lists the fields
        // start with.
        synchronized (this) {
            pickerView.setPicker(provinces, cityNames, areaNames);
        }
        pickerView.show();
    }

    /**
     * The indices walk the parallel lists. Options (1, 2, 0) take provinces[1], cityNames[1][2]
     * and areaNames[1][2][0]. For names A, B and C, they are joined as A-B-C, which is both shown
     * and sent as the region.
     */
    private void onAddressPicked(int options1, int options2, int options3, View v) {
        String text;
        synchronized (this) {
            text = String.format("%s-%s-%s", provinces.get(options1).getName(),
                    cityNames.get(options1).get(options2),
                    areaNames.get(options1).get(options2).get(options3));
        }
        tvArea.setText(text);
        UserInfoParams params = newUserInfoParams();
        params.setRegion(text);
        presenter.updateUserInfo(params);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_account_update;
    }

    @Override
    protected void initView(Bundle savedInstanceState) {

    }

    /**
     * Fills the labels from the stored user first, then starts the address load off the main
     * thread. Its only effect back on the main thread is a debug log, and the subscription is
     * handed to the base class.
     */
    @Override
    protected void initData(Bundle savedInstanceState) {

        tvTitle.setText("个人资料");
        showUserInfo(getMyApplication().getUserInfo());

        subscribe(Observable
                .<Integer>create(this::emitAddressData)
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(i -> {
                    LogUtils.d("----------onComplete----------");
                })
        );
    }

    /**
     * A null user leaves every label as laid out. The avatar is loaded by Glide with disk caching
     * of both the source and the transformed image.
     */
    private void showUserInfo(UserResult user) {
        if (user == null)
            return;
        Glide.with(this).load(user.getHeadImg())
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .into(ivAvatar);
        tvNickname.setText(user.getNickName());
        tvPhone.setText(user.getPhone());
        tvSign.setText(user.getSignature());
        tvSex.setText(user.getGenderStr());
        tvArea.setText(user.getRegion());
        tvJob.setText(user.getIndustry());
        tvCommunity.setText(user.getLastCommunityName());
        // Face status comes from the client singleton, not from the user record.
        tvFace.setText(ZghlMClient.getInstance().hasFace() ? "已采集" : "未采集");
    }

    /**
     * Fills this activity's injected members through the account component. AccountModule is built
     * with this activity as its AccountView.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        AccountComponentImpl.builder().appComponent(appComponent).accountModule(new AccountModule(this)).build().injectUserUpdateActivity(this);
    }
}
