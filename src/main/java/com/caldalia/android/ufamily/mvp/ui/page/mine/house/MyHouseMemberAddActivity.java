/*
 * Shows a form for adding a member to the room given as roomId, collects a face picture and
 * submits both through MyHousePresenter. initData fetches an upload token. addImage passes that
 * token to QiniuUploader, and the upload callback swaps the local path in imageUrl for the
 * uploaded URL, which onSubmit sends as faceImg. The code button runs its own flow:
 * CodeClickListener checks the phone, asks the presenter to send a code and starts a one-second
 * Timer. Its CountdownTask posts a CountdownTick to the UI thread until countdownSeconds runs out.
 * countdownSeconds and countdownTimer are shared by those nested classes and onDestroy, which
 * cancels a running timer. onTaskSuccess with type 1 closes the screen with RESULT_OK.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.launcher.ARouter;
import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.RegexUtils;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.android.material.button.MaterialButton;
import com.caldalia.android.mcas.di.component.AppComponent;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.di.component.MineComponent;
import com.caldalia.android.ufamily.di.module.MineModule;
import com.caldalia.android.ufamily.app.base.review.BaseMvpActivity;
import com.caldalia.android.ufamily.image.SubImageCallback;
import com.caldalia.android.ufamily.mvp.helper.GlideImageEngine;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseResp;
import com.caldalia.android.ufamily.mvp.http.entity.bean.SubImageBean;
import com.caldalia.android.ufamily.mvp.http.entity.result.DoorAccessDeviceResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.DoorAccessRecordResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseMemberResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.MyHouseResult;
import com.caldalia.android.ufamily.mvp.ui.page.mine.MyHouseView;
import com.caldalia.android.ufamily.mvp.base.RetrofitHelper;
import com.caldalia.android.ufamily.mvp.xl.api.TokenApi;
import com.caldalia.android.ufamily.utils.QiniuUploader;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.listener.OnResultCallbackListener;

import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

@Route(path = "/house/member/add/activity")
public class MyHouseMemberAddActivity extends BaseMvpActivity<MyHousePresenter> implements MyHouseView {

    /**
     * Read from the intent by ARouter inside getLayoutId and sent unchanged as roomId by
     * addMember.
     */
    @Autowired(name = "roomId")
    int roomId;

    @BindView(R.id.tv_title)
    TextView tvTitle;

    @BindView(R.id.et_name)
    EditText etName;

    @BindView(R.id.et_phone)
    EditText etPhone;

    @BindView(R.id.et_idCard)
    EditText etIdCard;

    @BindView(R.id.rg_type)
    RadioGroup rgType;

    @BindView(R.id.addImage)
    TextView addImageTextView;

    @BindView(R.id.phoneCodeEdit)
    EditText phoneCodeEdit;

    /**
     * Upload token for QiniuUploader. It is null until initData's request returns a body, and it
     * is never cleared afterwards.
     */
    private String uploadToken;

    /**
     * Holds the picked file's local path, then the uploaded image URL once the upload callback
     * runs. It is null until a picture is chosen, and onSubmit refuses to submit in that case.
     */
    private String imageUrl;

    @OnClick(R.id.addImage)
    void addImage(){
        // Starts another token request while none has arrived. The request is enqueued, so the
        // token is set only when its response comes back.
        if (uploadToken == null) {
            initData(null);
        }
        // Opens the picker for one image, with compression and a camera entry, under request code
        // 1; onResult receives the chosen media list.
        PictureSelector.create(this).openGallery(PictureMimeType.ofImage()).loadImageEngine(GlideImageEngine.getInstance()).theme(R.style.picture_default_style).isCompress(true).maxSelectNum(1).isCamera(true).forResult(1, new OnResultCallbackListener<LocalMedia>() {
            @Override
            public void onResult(List<LocalMedia> result) {
                imageUrl = result.get(0).getPath();
                // A content: URI is not a file path, so the picker's Android Q path is used for
                // the upload instead.
                if (imageUrl.startsWith("content:")) {
                    imageUrl = result.get(0).getAndroidQToPath();
                }
                LogUtils.d("MyHouseMemberAddActivity" + imageUrl);
                QiniuUploader.getInstance().upload(imageUrl, "", uploadToken, new SubImageCallback() {
                    @Override
                    public void onSubImageLoaded(SubImageBean bean) {
                        // Replaces the local path with the uploaded URL, so onSubmit sends that
                        // URL as faceImg.
                        imageUrl = bean.getNormalUrl();
                        // The upload callback may arrive off the main thread, so the label change
                        // is posted to the UI thread.
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                addImageTextView.setText("已采集");
                            }
                        });
                    }

                    @Override
                    public void onError(int index, String message) {
                        // On failure imageUrl keeps the local path.
                        ToastUtils.showLong("图片上传失败，请稍后再试");
                    }
                });
                // The label is also set as soon as the upload has been started, before either
                // upload callback runs.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        addImageTextView.setText("已采集");
                    }
                });
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @OnClick(R.id.img_back)
    void onBackClick() {
        onBackPressedSupport();
    }

    @OnClick(R.id.btn_submit)
    void onSubmit() {
        String name = etName.getText().toString().trim();
        String phone = etPhone.getText().toString().trim();
        String idCard = etIdCard.getText().toString().trim();
        String code = phoneCodeEdit.getText().toString().trim();
        // Example: with rb_houseMember checked, type is 3; any other choice, or nothing checked
        // (-1), gives 2.
        int type = rgType.getCheckedRadioButtonId() == R.id.rb_houseMember ? 3 : 2;

        // Phone is optional, but a non-empty phone needs a non-empty code.
        if (!StringUtils.isEmpty(phone)) {
            if (StringUtils.isEmpty(code)) {
                showMessage("填写了手机号的话验证码不能为空");
                return;
            }
        }
        // imageUrl is null only while no picture has been picked.
        if (imageUrl == null) {
            ToastUtils.showLong("图片上传失败，请稍后再试");
            return;
        }
        // The presenter shows its loading dialog and calls showCount on success.
        presenter.addMember(name, phone, idCard, type, roomId, imageUrl);
    }

    @Override
    public void onTaskSuccess(int type) {
        super.onTaskSuccess(type);
        // Type 1 is the tag MyHousePresenter.addMember gives its observer, so only that task
        // closes the screen with RESULT_OK for the caller.
        if (type == 1) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected int getLayoutId() {
        // Injecting here sets roomId before the layout is inflated, and therefore before any
        // button can call onSubmit.
        ARouter.getInstance().inject(this);
        return R.layout.activity_my_house_member_add;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the Timer thread so no further ticks are posted to a destroyed activity.
        if (countdownTimer != null) {
            countdownTimer.cancel();
        }
    }

    @Override
    protected void initData(Bundle savedInstanceState) {

        // The token is requested while it is missing. Errors are swallowed here; picking a
        // picture asks again.
        if (uploadToken == null) {
            RetrofitHelper.instance.createService(TokenApi.class).getQiNiuToken().enqueue(new Callback<BaseResp<String>>() {
                @Override
                public void onResponse(Call<BaseResp<String>> call, Response<BaseResp<String>> response) {
                    BaseResp<String> result = response.body();
                    if (result != null) {
                        uploadToken = result.getData();
                    }
                }

                @Override
                public void onFailure(Call<BaseResp<String>> call, Throwable t) {

                }
            });
        }

    }

    /**
     * Seconds left on the code button. It starts at 60, CountdownTick counts it down, and it is
     * reset to 60 when it reaches 0.
     */
    int countdownSeconds = 60;
    /**
     * Null while idle. CodeClickListener sets it, and CountdownTick cancels and clears it;
     * onDestroy cancels it if still running.
     */
    Timer countdownTimer;

    @Override
    protected void initView(Bundle savedInstanceState) {

        // btn_code has no @BindView or @OnClick, so its listener is attached by hand here.
        MaterialButton btnCode = this.findViewById(R.id.btn_code);
        btnCode.setOnClickListener(new MyHouseMemberAddActivity.CodeClickListener(this, btnCode));

        tvTitle.setText("成员添加");
    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        super.setupActivityComponent(appComponent);
        // Builds a Dagger component from the app component and a MineModule for this activity;
        // inject(this) then fills the activity's injected members.
        MineComponent.Builder builder = MineComponent.builder();
        builder.appComponent(appComponent);
        builder.mineModule(new MineModule(this));
        builder.build().inject(this);
    }

    @Override
    public void showCount(Integer count) {
        // Called from MyHousePresenter.addMember on success; the count itself is not displayed.
        ToastUtils.showLong("添加成功");
    }


    /**
     * This screen only calls addMember and sendVerifyCode, and neither delivers these callbacks,
     * so they stay empty.
     */
    @Override
    public void showDoorAccessRecords(List<DoorAccessRecordResult> records) {

    }

    @Override
    public void showDoorAccessDevice(DoorAccessDeviceResult result) {

    }

    @Override
    public void showHouses(List<MyHouseResult> houses) {

    }

    @Override
    public void showHouseMembers(List<MyHouseMemberResult> members) {

    }


    /**
     * Runs on the Timer's background thread, so it only posts a CountdownTick to the UI thread,
     * where the button can be changed.
     */
    private static class CountdownTask extends TimerTask {

        private final CodeClickListener codeClickListener;

        public CountdownTask(CodeClickListener codeClickListener) {
            this.codeClickListener = codeClickListener;
        }

        @Override
        public void run() {
            codeClickListener.activity.runOnUiThread(new CountdownTick(this));
        }
    }

    // Counts the code button down once per second and restores it when the countdown ends
    private static class CountdownTick implements Runnable {

        private final CountdownTask countdownTask;

        public CountdownTick(CountdownTask countdownTask) {
            this.countdownTask = countdownTask;
        }

        @Override
        public void run() {
            CodeClickListener clickListener = countdownTask.codeClickListener;
            MyHouseMemberAddActivity activity = clickListener.activity;
            // Trace from 60: each tick predecrements and shows the new value, from 59 down to 0
            // after 60 ticks. The 61st tick finds 0 and restores the button, about 61 seconds
            // after the click.
            if (activity.countdownSeconds <= 0) {
                activity.countdownSeconds = 60;
                // Full alpha marks the button idle again, so the next click can send a code.
                clickListener.button.setAlpha(1f);
                countdownTask.codeClickListener.button.setText("获取验证码");
                // Cancelling stops further ticks, and clearing the field lets onDestroy skip the
                // cancel.
                activity.countdownTimer.cancel();
                activity.countdownTimer = null;
            } else {
                clickListener.button.setText((--activity.countdownSeconds) + "秒后点击");
            }
        }
    }

    /**
     * Handles the code button. It also holds the activity and button that CountdownTask and
     * CountdownTick reach through it.
     */
    private static class CodeClickListener implements View.OnClickListener {

        private final MyHouseMemberAddActivity activity;

        private final MaterialButton button;

        public CodeClickListener(MyHouseMemberAddActivity activity, MaterialButton button) {
            this.activity = activity;
            this.button = button;
        }

        @Override
        public void onClick(View v) {
            String phone = activity.etPhone.getText().toString().trim();
            // Uses RegexUtils' simple mobile pattern; an invalid number only shows a message.
            if (!RegexUtils.isMobileSimple(phone)) {
                activity.showMessage("输入正确的手机号");
                return;
            }
            // A full alpha marks the button as idle, i.e. no countdown running
            if (button.getAlpha() == 1f) {
                // Sends the code and dims the button to 0.5 so later clicks are ignored. It then
                // schedules fixed-rate ticks, the first after 1000 ms and then every 1000 ms.
                activity.presenter.sendVerifyCode(phone);
                button.setAlpha(0.5f);
                activity.countdownTimer = new Timer();
                activity.countdownTimer.scheduleAtFixedRate(new MyHouseMemberAddActivity.CountdownTask(this), 1000, 1000);
            }
        }
    }

}
