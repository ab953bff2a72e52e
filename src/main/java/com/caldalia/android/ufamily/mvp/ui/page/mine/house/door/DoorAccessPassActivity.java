/*
 * Shows a door pass and lets the user copy or share it. With type 1 the pass comes in the launch
 * result and is shown at once. With type 2 a temporary password is fetched for roomId from the
 * door client and stored in tempPassResult once the reply parses. Copy and share branch on the
 * same type: type 1 uses the bare pass string, and type 2 builds a full message from
 * tempPassResult. Sharing goes to the system share sheet or to a WeChat chat through an API object
 * that is created on first use and released in onDestroy.
 */
package com.caldalia.android.ufamily.mvp.ui.page.mine.house.door;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.mvp.http.entity.helper.DoorTempPassResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.OuLuPassResult;
import com.blankj.utilcode.util.ClipboardUtils;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.fenlanor.mclient.client.ZghlMClient;
import com.fenlanor.mclient.client.ZghlStateListener;

import timber.log.Timber;

@SuppressLint("NonConstantResourceId")
@Route(path = "/door/pass/activity")
public class DoorAccessPassActivity extends BaseActivity {

    @BindView(R.id.tv_door_access_ol_title)
    TextView tvTitle;
    @BindView(R.id.tv_layout_title)
    TextView tvLayoutTitle;
    @BindView(R.id.tv_door_pass_code)
    TextView tvAccessPass;
    @BindView(R.id.tv_door_pass_valid)
    TextView tvValidDate;
    @BindView(R.id.tv_door_pass_hint)
    TextView tvHint;


    /**
     * Value 1 means a ready pass in result, and 2 means fetch a temporary password. For any other
     * value, initData, copy and share do nothing.
     */
    @Autowired
    int type;
    @Autowired
    int status;
    @Autowired
    OuLuPassResult result;
    @Autowired
    String roomId;
    @Autowired
    String roomName;
    /**
     * Null until requestTempPassword succeeds; the type 2 copy and share paths check it before
     * use.
     */
    private DoorTempPassResult tempPassResult;
    private IWXAPI wxApi;

    /**
     * Combines password, community name, roomName, use limit and expiry. pwd_expired is in
     * seconds, so it is multiplied by 1000 to give milliseconds before formatting.
     */
    private String buildPasswordMessage() {
        return String.format("访客密码：%s,可开启【%s%s】关联门禁,该访客密码可在每台门禁机上使用%s次，截止至%s 有效,在门禁机上点击”密码开门”，再输入密码直接开门", tempPassResult.getPwd_value(), getMyApplication().getUserInfo().getLastCommunityName(),
                roomName, tempPassResult.getPwd_limit(), TimeUtils.millis2String(tempPassResult.getPwd_expired() * 1000, "yyyy-MM-dd HH:mm"));
    }

    @OnClick({R.id.rl_door_access_ol_back_container})
    void onBackClick() {
        onBackPressedSupport();
    }

    @Override
    protected int getLayoutId() {
        // Injection runs here, so type, status, result, roomId and roomName are set as a side
        // effect of asking for the layout.
        ARouter.getInstance().inject(this);
        return R.layout.activity_door_access_pass;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        switch (type) {
            case 1:
                showPassInfo();
                break;
            case 2:
                requestTempPassword();
                break;
        }
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setVisibility(View.GONE);
        tvLayoutTitle.setText("获取密码");
    }

    /**
     * Both share buttons come here. The type decides which text is shared, and the view id decides
     * where it goes.
     */
    @OnClick({R.id.ll_share_system_door_pass,R.id.ll_share_wx_door_pass})
    void onShareEvent(View view) {
        switch (type) {
            case 1:
                handleOneTimeShare(view);
                break;
            case 2:
                handleTempShare(view);
                break;
            default:
                break;
        }
    }

    @OnClick({R.id.tv_door_access_ol_copy_pass})
    void onCopyInfo() {
        switch (type) {
            case 1: {
                // Type 1 copies only the pass itself, while type 2 copies the full message.
                if (result != null) {
                    ClipboardUtils.copyText(result.getPass());
                    showMessage("复制成功");
                }
                break;
            }
            case 2: {
                if (tempPassResult != null) {
                    ClipboardUtils.copyText(buildPasswordMessage());
                    showMessage("复制成功");
                }
                break;
            }
        }
    }

    private void handleOneTimeShare(View v) {
        switch (v.getId()) {
            case R.id.ll_share_system_door_pass: {
                shareBySystem(result.getPass());
                break;
            }
            case R.id.ll_share_wx_door_pass: {
                shareByWeChat(result.getPass());
                break;
            }
        }
    }

    private void handleTempShare(View v) {
        // The password arrives asynchronously and the request may have failed, so sharing is
        // refused until tempPassResult is present.
        if (tempPassResult == null) {
            showMessage("无法获取开门密码");
            return;
        }
        String message = buildPasswordMessage();
        switch (v.getId()) {
            case R.id.ll_share_system_door_pass: {
                shareBySystem(message);
                break;
            }
            case R.id.ll_share_wx_door_pass: {
                shareByWeChat(message);
                break;
            }
        }
    }

    private void shareByWeChat(String message) {
        WXTextObject textObj = new WXTextObject();
        textObj.text = message;
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = message;

        SendMessageToWX.Req req = new SendMessageToWX.Req();
        // A label sent with the request so that a WeChat response can be matched to it.
        req.transaction = "jyl_zghl_pass";
        req.message = msg;
        // WXSceneSession sends to a chat rather than to moments or favourites.
        req.scene = SendMessageToWX.Req.WXSceneSession;
        // Created and registered once, then reused by later shares; onDestroy releases it.
        if (null == wxApi) {
            wxApi = WXAPIFactory.createWXAPI(this, null);
            wxApi.registerApp("YOUR_WECHAT_APP_ID");
        }
        // If WeChat is not installed, the request is not sent and a message is shown instead.
        if (!wxApi.isWXAppInstalled()) {
            showMessage(getString(R.string.unini_wx_app));
            return;
        }
        wxApi.sendReq(req);
    }

    private void shareBySystem(String message) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        // Plain text, so any app that handles ACTION_SEND for text can receive the message.
        intent.setType("text/plain");
        intent.putExtra(Intent.EXTRA_SUBJECT, "分享");
        intent.putExtra(Intent.EXTRA_TEXT, message);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Set only once a WeChat share has been tried, hence the null check.
        if (wxApi != null) {
            wxApi.unregisterApp();
            wxApi.detach();
        }
    }

    private void showPassInfo() {
        Timber.tag(getPackageName()).d(result.toString());
        tvValidDate.setText(String.format("有效期至 %s", result.getExpireTime()));
        tvAccessPass.setText(result.getPass());
        // Statuses 1 and 2 set the same hint; any other value leaves the hint from the layout.
        switch (status) {
            case 1:
                tvHint.setText("·在门禁机上点击“密码开门”，再输入密码直接开门;");
                break;
            case 2:
                tvHint.setText("·在门禁机上点击“密码开门”，再输入密码直接开门;");
                break;
        }
    }

    /**
     * Requests a temporary password for roomId. On success the JSON reply is parsed and shown, and
     * on error the client's message is shown.
     */
    private void requestTempPassword() {
        ZghlMClient.getInstance().getTempPassword(roomId, new ZghlStateListener() {

            @Override
            public void onError(int i, String s) {
                showMessage(s);
            }

            @Override
            public void onSuccess(int i, String s) {
                try {
                    // A failure while parsing or reading the reply is shown as a message instead
                    // of escaping the callback.
                    tempPassResult = GsonUtils.fromJson(s, DoorTempPassResult.class);
                    // Same seconds-to-milliseconds conversion as in buildPasswordMessage.
                    tvValidDate.setText(String.format("有效期至 %s", TimeUtils.millis2String(tempPassResult.getPwd_expired() * 1000, "yyyy-MM-dd HH:mm")));
                    tvAccessPass.setText(String.valueOf(tempPassResult.getPwd_value()));
                } catch (Exception e) {
                    showMessage(e.getLocalizedMessage());
                }
            }
        });
    }
}
