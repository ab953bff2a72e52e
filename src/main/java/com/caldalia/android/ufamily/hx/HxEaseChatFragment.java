/*
 * A chat screen built on the EaseUI chat fragment, adding its own title bar actions, extra message
 * attributes, click routing and custom message rows. setUpView reads the fragment arguments into
 * fields, wires the title bar and input box, registers this fragment as the chat helper and adds a
 * message listener. Each outgoing message is tagged in onSetMessageAttributes.
 * CustomChatRowProvider maps incoming messages to numeric row types and card presenters, and
 * onItemMessageClick sends card taps to keeper-service or group-settings screens. Videos over 10
 * MiB are transcoded in the background behind a loading dialog, and that work is cancelled in
 * onDetach; the message listener is removed in onDestroy.
 */
package com.caldalia.android.ufamily.hx;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Toast;

import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.FileUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMGroup;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.EaseConstant;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.EaseTitleBar;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.easeui.widget.chatrow.EaseInputSendMessageListener;
import com.hyphenate.easeui.widget.chatrow.ItemViewType;
import com.hyphenate.easeui.widget.presenter.EaseChatRowKeeperServicePresenter;
import com.hyphenate.easeui.widget.presenter.EaseChatRowPresenter;
import com.hyphenate.easeui.widget.presenter.QunActivityChatRowPresenter;
import com.hyphenate.easeui.widget.presenter.QunAlbumChatRowPresenter;
import com.hyphenate.easeui.widget.presenter.QunAnnouncementChatRowPresenter;
import com.hyphenate.easeui.widget.presenter.QunVoteChatRowPresenter;
import com.caldalia.android.mcas.utils.UToast;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.MyApplication;
import com.caldalia.android.ufamily.common.EventType;
import com.caldalia.android.ufamily.text.ApiException;
import com.caldalia.android.ufamily.hx.domain.RobotUser;
import com.caldalia.android.ufamily.mvp.http.entity.qun.QunInfo;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;
import com.caldalia.android.ufamily.mvp.ui.page.qun.QunSettingsActivity;
import com.caldalia.android.ufamily.mvp.xl.page.keeper.ui.KeeperServiceCreateActivity;
import com.caldalia.android.ufamily.utils.UpdateDialogs;
import com.caldalia.android.ufamily.utils.VideoCompressor;
import com.caldalia.android.ufamily.utils.VoicePlayer;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.fenlanor.mclient.client.utils.LogUtil;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Acts both as the chat fragment and as its own EaseChatFragmentHelper, so the helper callbacks
 * below run on this same instance and read its fields.
 */
public class HxEaseChatFragment extends EaseChatFragment implements EaseChatFragment.EaseChatFragmentHelper {
    /**
     * Row type ids returned by CustomChatRowProvider: 1 to 6 and 9 are chosen from text-message
     * markers, and 10 to 14 from custom-message events. 0 means no custom type.
     */
    private static final int MESSAGE_TYPE_CONFERENCE_INVITE = 5;
    private static final int MESSAGE_TYPE_LIVE_INVITE = 6;
    private static final int MESSAGE_TYPE_RECALL = 9;
    private static final int MESSAGE_TYPE_RECV_VIDEO_CALL = 4;
    private static final int MESSAGE_TYPE_RECV_VOICE_CALL = 2;
    private static final int MESSAGE_TYPE_SENT_VIDEO_CALL = 3;
    private static final int MESSAGE_TYPE_SENT_VOICE_CALL = 1;
    private static final int MESSAGE_TYPE_KEEPER_SERVICE = 10;
    private static final int MESSAGE_TYPE_QUN_ANNOUNCEMENT = 11;
    private static final int MESSAGE_TYPE_QUN_ALBUM = 12;
    private static final int MESSAGE_TYPE_QUN_VOTE = 13;
    private static final int MESSAGE_TYPE_QUN_ACTIVITY = 14;
    /**
     * Extend-menu item ids and request codes are separate number spaces. ITEM_FILE and
     * REQUEST_CODE_SELECT_FILE are both 12 without clashing, because one is compared with a menu
     * itemId and the other is passed as an activity request code.
     */
    private static final int ITEM_CONFERENCE_CALL = 15;
    private static final int ITEM_FILE = 12;
    private static final int ITEM_LIVE = 16;
    private static final int ITEM_LOCALHOST = 17;
    private static final int ITEM_VIDEO = 11;
    private static final int ITEM_VIDEO_CALL = 14;
    private static final int ITEM_VOICE_CALL = 13;
    private static final int REQUEST_CODE_CONTEXT_MENU = 14;
    private static final int REQUEST_CODE_GROUP_DETAIL = 13;
    private static final int REQUEST_CODE_SELECT_AT_USER = 15;
    private static final int REQUEST_CODE_SELECT_FILE = 12;
    private static final int REQUEST_CODE_SELECT_VIDEO = 11;
    /**
     * These strings serve twice: as custom-message event names in getCustomChatRowType, and as
     * route targets in onItemMessageClick.
     */
    static final String QUN_ACTIVITY = "qun_activity";
    static final String QUN_ANNOUNCEMENT = "qun_announcement";
    static final String QUN_VOTE = "qun_vote";
    static final String QUN_ALBUM = "qun_album";
    static final String KEEPER_SERVICE = "keeperService";
    private static final String HX_QUN = "HXQun";
    /**
     * 10 * 1024 * 1024 = 10,485,760 bytes. Larger videos are transcoded before sending, and a
     * transcoded file must also fit under this size.
     */
    public static final long MAX_VIDEO_LENGTH = 10 * 1024 * 1024;
    /**
     * Read from the "userId" argument. Group chats pass it as the group id to the settings screen
     * and as the groupId attribute on sent messages.
     */
    private String groupId;
    private String titleName;
    /**
     * Bundle.getInt returns 0 when the argument is absent, so a missing groupType is 0, not -1. A
     * 0 is still attached to sent group messages.
     */
    private int groupType;
    /**
     * Set only for single chats whose peer appears in the helper's robot map.
     */
    private boolean isRobot;
    private boolean isButler;
    /**
     * Created lazily on the first showLoading and reused after that.
     */
    private QMUITipDialog loadingDialog;
    /**
     * Created lazily by addDisposable and disposed in onDetach. The field is not reset, and in
     * RxJava a disposed CompositeDisposable disposes anything added to it later straight away.
     */
    private CompositeDisposable mCompositeDisposable;

    /**
     * Added to the chat manager at the end of setUpView and removed in onDestroy. Only
     * onMessageReceived does anything here.
     */
    EMMessageListener emMessageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            // Logs each received message's ext map, whatever conversation it belongs to.
            for (EMMessage message : messages) {
                LogUtils.d("emMessageListener" + message.ext().toString());
                message.getStringAttribute("", "");
            }
            LogUtils.d("emMessageListener1");
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {

        }

        @Override
        public void onMessageRead(List<EMMessage> messages) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> messages) {

        }

        @Override
        public void onMessageRecalled(List<EMMessage> messages) {

        }

        @Override
        public void onMessageChanged(EMMessage message, Object change) {

        }
    };

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Message roaming is asked for only when the model has roaming enabled and the
        // conversation is not a chat room.
        return super.onCreateView(inflater, container, savedInstanceState,
                DemoHelper.getInstance().getModel().isMsgRoaming() && chatType != EaseConstant.CHATTYPE_CHATROOM);
    }

    @Override
    protected void setUpView() {
        // The arguments are read before super.setUpView, so later helper callbacks such as
        // onSetMessageAttributes see the values.
        groupId = fragmentArgs.getString("userId");
        titleName = fragmentArgs.getString("userTitle");
        groupType = fragmentArgs.getInt("groupType");
        isButler = fragmentArgs.getBoolean("isButler");
        titleBar = (EaseTitleBar) getView().findViewById(R.id.title_bar);
        titleBar.setRightImageResource(R.drawable.chat_title_right);
        titleBar.setLeftImageResource(R.drawable.chat_title_left);
        // Back arrow delegates to the activity's back handling.
        titleBar.setLeftLayoutClickListener(view -> requireActivity().onBackPressed());
        titleBar.setRightLayoutClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Group chats open the group settings screen. Single chats ask for confirmation
                // and then delete the conversation (groupId is the peer's chat name here).
                if (chatType == EaseConstant.CHATTYPE_GROUP) {
                    Intent settingsIntent = new Intent(getContext(), QunSettingsActivity.class);
                    settingsIntent.putExtra("qun_info_data",
                            new QunInfo(0, titleName, groupId, 2, 0, null));
                    startActivity(settingsIntent);
                } else if (chatType == EaseConstant.CHATTYPE_SINGLE) {
                    UpdateDialogs.INSTANCE.showConfirmDialog(getContext(), "清空聊天",
                            "确认清空当前聊天记录吗?",
                            new Function0<Unit>() {
                                @Override
                                public Unit invoke() {
                                    // Runs only after the user confirms the dialog. It returns
                                    // null because the Kotlin Function0 callback expects a Unit
                                    // value, which is not used here.
                                    emptyHistory();
                                    ToastUtils.showLong("清除成功");
                                    return null;
                                }
                            });
                }
            }
        });
        // Registered before super.setUpView runs, so the base setup sees this helper.
        setChatFragmentHelper(this);
        if (chatType == EaseConstant.CHATTYPE_SINGLE) {
            Intent intent = requireActivity().getIntent();
            String userTitle = intent.getStringExtra("userTitle");
            if (userTitle != null && userTitle.equals("我的管家")) {
                intent.getStringExtra("keeperNickName");
                intent.getStringExtra("keeperImage");
                intent.getStringExtra("userId");
            }
            // The robot check runs only for single chats. A null robot map leaves isRobot false.
            Map<String, RobotUser> robotMap = DemoHelper.getInstance().getRobotList();
            if (robotMap != null && robotMap.containsKey(toChatUsername)) {
                isRobot = true;
            }
        }
        // The base setup runs here, after the title bar and helper are set. The code below uses
        // inputMenu, so it comes after this call.
        super.setUpView();
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            inputMenu.getPrimaryMenu().getEditText().addTextChangedListener(new TextWatcher() {
                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Fires when exactly one character was inserted and it is "@". For example,
                    // typing "@" after "hi " gives start = 3 and count = 1. Pasting "@a" gives
                    // count = 2 and is ignored.
                    if (count == 1 && "@".equals(String.valueOf(s.charAt(start)))) {
                        com.caldalia.android.mcas.utils.LogUtils.debugInfo("HxEaseChaFragment=", "onTextChanged");
                    }
                }

                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
        }
        // Plays the send sound each time the input menu reports a sent text.
        inputMenu.setEaseInputSendMessageListener(new EaseInputSendMessageListener() {
            @Override
            public void sendMessage(String content) {
                VoicePlayer.getInstance(getContext()).playSound(EventType.SEND_MESSAGE);
            }
        });
        // Added on every setUpView call and removed once, in onDestroy.
        EMClient.getInstance().chatManager().addMessageListener(emMessageListener);
    }

    @Override
    protected void registerExtendMenuItem() {
        super.registerExtendMenuItem();
    }

    @Override
    protected boolean turnOnTyping() {
        return DemoHelper.getInstance().getModel().isShowMsgTyping();
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {
        // Butler chats mark every outgoing message. Non-butler chats add no isButler attribute at
        // all, rather than false.
        if (isButler) {
            message.setAttribute("isButler", true);
        }
        // Group attributes are attached only when present. An empty title or group id is skipped,
        // and groupType -1 counts as absent.
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            if(!TextUtils.isEmpty(titleName)){
                message.setAttribute("groupName", titleName);
            }
            if (groupType != -1) {
                message.setAttribute("groupType", groupType);
            }
            if (!TextUtils.isEmpty(groupId)) {
                message.setAttribute("groupId", groupId);
            }
        }
        UserCacheManager.setMsgExt(message);
    }

    @Override
    public void onEnterToChatDetails() {
        if (chatType == EaseConstant.CHATTYPE_GROUP) {
            // Looks up the group by toChatUsername, not groupId. If the local group manager does
            // not know it, a toast is shown and nothing opens.
            EMGroup group = EMClient.getInstance().groupManager().getGroup(toChatUsername);
            if (group == null) {
                Toast.makeText(getActivity(), R.string.gorup_not_found, Toast.LENGTH_SHORT).show();
                return;
            }
            // The group's details are the group settings screen, which reads the group as qun_info_data.
            startActivityForResult(new Intent(getActivity(), QunSettingsActivity.class).putExtra("qun_info_data",
                    new QunInfo(0, titleName, toChatUsername, 2, 0, null)), REQUEST_CODE_GROUP_DETAIL);
        }
    }

    @Override
    public void onAvatarClick(String s) {
        String username = s;
        //头像点击事件
        UserCacheInfo userCacheInfo = UserCacheManager.get(username);
        // Navigates only when the cached user exists with a positive uId. Unknown or uncached
        // senders do nothing on tap.
        if (userCacheInfo != null && userCacheInfo.getuId() > 0) {
            com.caldalia.android.mcas.utils.LogUtils.debugInfo("HxEaseChaFragment=", "onAvatarClick");
            ARouter.getInstance()
                    .build("/activity/dynamic/person")
                    .withInt("userId", userCacheInfo.getuId())
                    .navigation();
        }
    }

    @Override
    public void onAvatarLongClick(String s) {
        // A long press passes the sender's name to inputAtUsername.
        inputAtUsername(s);
    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) {
        //消息框点击事件
        LogUtils.d("onMessageBubbleClick------------onMessageBubbleClick-----------");
        LogUtils.d("onMessageBubbleClick" + message.getChatType());
        if (message.getType() == EMMessage.Type.VIDEO) {
            LogUtils.d("------------video click------------");
        }
        // Only logs. It returns false for every message type, video included.
        return false;
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {
        //消息框长按
    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {
        // Only ITEM_FILE (12) is handled. Any other id falls through and returns false.
        switch (itemId) {
            case ITEM_FILE: //文件
                selectFileFromLocal();
                break;
            default:
                break;
        }
        //不覆盖已有的点击事件
        return false;
    }

    @Override
    public void onItemMessageClick(EMMessage message, ItemViewType type) {
        Intent intent = new Intent();
        String target;
        // Keeper-service types fill in the title, serviceId and target class here. The group-card
        // types only choose a target, and their extras are added below. The QUN_* case labels are
        // ItemViewType constants, while the assigned values are this class's string fields of the
        // same name.
        switch (type) {
            // serviceId per keeper type: 寄快递 11, 跑腿 9, 取快递 10, 外卖 6.
            case KEEPER_SERIVCE_JI_KUAI_DI:
                intent.putExtra("title", "寄快递");
                intent.putExtra("serviceId", 11);
                intent.setClass(getContext(), KeeperServiceCreateActivity.class);
                target = KEEPER_SERVICE;
                break;
            case KEEPER_SERIVCE_PAO_TUI:
                intent.putExtra("title", "跑腿");
                intent.putExtra("serviceId", 9);
                intent.setClass(getContext(), KeeperServiceCreateActivity.class);
                target = KEEPER_SERVICE;
                break;
            case KEEPER_SERIVCE_QU_KUAI_DI:
                intent.putExtra("title", "取快递");
                intent.putExtra("serviceId", 10);
                intent.setClass(getContext(), KeeperServiceCreateActivity.class);
                target = KEEPER_SERVICE;
                break;
            case KEEPER_SERIVCE_WAI_MAI:
                intent.putExtra("title", "外卖");
                intent.putExtra("serviceId", 6);
                intent.setClass(getContext(), KeeperServiceCreateActivity.class);
                target = KEEPER_SERVICE;
                break;
            case QUN_ANNOUNCEMENT:
                target = QUN_ANNOUNCEMENT;
                break;
            case QUN_ALBUM:
                target = QUN_ALBUM;
                break;
            case QUN_VOTE:
                target = QUN_VOTE;
                break;
            case QUN_ACTIVITY:
                target = QUN_ACTIVITY;
                break;
            default:
                target = null;
                break;
        }
        // Any item type not listed above shows the "service not found" toast and stops.
        if (target == null) {
            ToastUtils.showLong("未找到当前服务");
            return;
        }
        if (target.equals(KEEPER_SERVICE)) {
            UserResult userResult = MyApplication.getInstance().getUserInfo();
            // The keeper screen opens only when the cached user info has a keeper Hx name.
            // Otherwise the tap does nothing and shows no message. The keeperId extra comes from
            // getHkeeperId.
            if (userResult != null && userResult.getKeeperHxName() != null) {
                intent.putExtra("keeperId", userResult.getHkeeperId());
                startActivity(intent);
            }
        } else if (target.equals(QUN_ANNOUNCEMENT)) {
            // The four group-card branches differ only in action_name (announcement, album, vote,
            // activity). Each opens the group settings screen with "nav_go" and this chat's
            // groupId inside QunInfo.
            intent.putExtra("action_name", "action_announcement");
            intent.putExtra("nav_action", "nav_go");
            intent.putExtra("qun_info_data",
                    new QunInfo(0, titleName, groupId, 2, 10, Arrays.asList(new String[0])));
            intent.setClass(getContext(), QunSettingsActivity.class);
            startActivity(intent);
        } else if (target.equals(QUN_ALBUM)) {
            intent.putExtra("action_name", "action_album");
            intent.putExtra("nav_action", "nav_go");
            intent.putExtra("qun_info_data",
                    new QunInfo(0, titleName, groupId, 2, 10, Arrays.asList(new String[0])));
            intent.setClass(getContext(), QunSettingsActivity.class);
            startActivity(intent);
        } else if (target.equals(QUN_VOTE)) {
            intent.putExtra("action_name", "action_vote");
            intent.putExtra("nav_action", "nav_go");
            intent.putExtra("qun_info_data",
                    new QunInfo(0, titleName, groupId, 2, 10, Arrays.asList(new String[0])));
            intent.setClass(getContext(), QunSettingsActivity.class);
            startActivity(intent);
        } else if (target.equals(QUN_ACTIVITY)) {
            intent.putExtra("action_name", "action_activity");
            intent.putExtra("nav_action", "nav_go");
            intent.putExtra("qun_info_data",
                    new QunInfo(0, titleName, groupId, 2, 10, Arrays.asList(new String[0])));
            intent.setClass(getContext(), QunSettingsActivity.class);
            startActivity(intent);
        }
    }

    @Override
    protected void sendVideoMessage(String videoFilePath, String thumbPath, int videoLength) {
        // Hard limit of 10 * 8 * 1024 * 1024 = 83,886,080 bytes. For example, a 90 MiB file is
        // rejected here before any transcoding starts.
        if (com.blankj.utilcode.util.FileUtils.getFileLength(videoFilePath) > 10 * 8 * 1024 * 1024) {
            UToast.showShort(getContext(), "视频文件不能超过80M");
            return;
        }

        // Example: a 50 MiB file passes the 80 MiB check but exceeds 10,485,760 bytes, so it is
        // transcoded. An 8 MiB file goes straight to the base send.
        if (FileUtils.getFileLength(videoFilePath) > MAX_VIDEO_LENGTH) {
            // 超过最大长度时先压缩视频
            showLoading("正在处理...");
            // The transcoder runs its setup on the io scheduler. The resulting path or error is
            // handled on the main thread, where the dialog is hidden and the send or toast
            // happens.
            Disposable disposable = Observable.create((ObservableOnSubscribe<String>) emitter ->
                    downloadVideo(videoFilePath, emitter))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe((path) -> {
                        sendDownloadedVideo(thumbPath, videoLength, path);
                    }, (throwable) -> showVideoError(throwable));
            // Kept so onDetach can cancel the subscription if the fragment leaves while
            // transcoding.
            addDisposable(disposable);
        } else {
            super.sendVideoMessage(videoFilePath, thumbPath, videoLength);
        }
    }

    private void downloadVideo(String videoFilePath,
                               ObservableEmitter<String> emitter) throws Exception {
        // Transcodes the video and forwards the outcome to the emitter: onSuccess emits the new
        // file path, and onFailed emits an ApiException carrying the error code and message.
        // Progress updates are ignored.
        VideoCompressor.getInstance().transcode(getContext(), videoFilePath, -1, new VideoCompressor.TranscodeCallback() {
            @Override
            public void onFailed(int errCode, String errMsg) {
                emitter.onError(new ApiException(errCode, errMsg));
            }

            @Override
            public void onSuccess(String newPath) {
                emitter.onNext(newPath);
            }

            @Override
            public void onProgressUpdate(float percent) {

            }
        });
    }

    private void sendDownloadedVideo(String thumbPath, int videoLength, String filePah) throws Exception {
        // The dialog is hidden first, so it closes whether the transcoded file is sent or
        // rejected.
        hideLoading();

        // The transcoded output must also fit within MAX_VIDEO_LENGTH. For example, a 50 MiB file
        // that shrinks only to 12 MiB is still refused here.
        if (com.blankj.utilcode.util.FileUtils.getFileLength(filePah) > MAX_VIDEO_LENGTH) {
            UToast.showShort(getContext(), "视频文件过大!!!");
            return;
        }

        super.sendVideoMessage(filePah, thumbPath, videoLength);
    }

    private void showVideoError(Throwable throwable) throws Exception {
        hideLoading();
        if (throwable instanceof ApiException) {
            ApiException exception = (ApiException) throwable;
            // Transcoder error codes 8 and 9 show the fixed "too large" toast. Other errors, and
            // non-ApiException failures, show the throwable's own message.
            if (exception.getErrCode() == 8 || exception.getErrCode() == 9) {
                UToast.showShort(getContext(), "视频文件过大");
                return;
            }
        }
        UToast.showShort(getActivity(), Objects.requireNonNull(throwable.getMessage()));
    }

    /**
     * select file
     */
    protected void selectFileFromLocal() {
        // Opens the system picker for any openable file. The result comes back under
        // REQUEST_CODE_SELECT_FILE.
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        intent.setType("*/*");
        startActivityForResult(intent, REQUEST_CODE_SELECT_FILE);
    }

    protected void showLoading(String message) {
        // The tip text is fixed when the dialog is first built. Later calls with a different
        // message reuse the first text.
        if (loadingDialog == null) {
            QMUITipDialog.Builder builder = new QMUITipDialog.Builder(getActivity());
            builder.setIconType(1);
            builder.setTipWord(message);
            loadingDialog = builder.create();
            loadingDialog.setCanceledOnTouchOutside(false);
            // Back can cancel the dialog while tapping outside cannot. Cancelling only hides it
            // and does not dispose the transcode subscription.
            loadingDialog.setCancelable(true);
        }
        loadingDialog.show();
    }

    protected void hideLoading() {
        // Safe to call repeatedly or before any dialog exists.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.cancel();
        }
    }

    private void addDisposable(Disposable disposable) {
        // Created on first use, so a fragment that never transcodes never allocates it.
        if (mCompositeDisposable == null) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(disposable);
    }

    private void cancelDisposable() {
        // Disposing stops delivery of a pending transcode result, so no send or toast runs after
        // detach.
        if (mCompositeDisposable != null && !mCompositeDisposable.isDisposed()) {
            mCompositeDisposable.dispose();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Balances the addMessageListener call in setUpView.
        EMClient.getInstance().chatManager().removeMessageListener(emMessageListener);
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // The dialog is hidden and the disposables cancelled after the base detach.
        hideLoading();
        cancelDisposable();
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // A new provider is returned on each call. It holds no state of its own.
        return new CustomChatRowProvider();
    }

    @Override
    public void onCmdMessageReceived(List<EMMessage> messages) {
        super.onCmdMessageReceived(messages);
    }


    private final class CustomChatRowProvider implements EaseCustomChatRowProvider {
        @Override
        public int getCustomChatRowTypeCount() {
            // Custom row types 1..14: the call and recall types, then the five cards (10..14).
            return 12 + 2;
        }

        @Override
        public int getCustomChatRowType(EMMessage message) {
            LogUtil.d("HXEaseXl=" + String.valueOf(message.getType()));
            LogUtil.d("HXEaseXl=" + String.valueOf(message.getBody().toString()));
            // The order of checks decides ties. A text message flagged for both voice and video
            // call becomes a voice-call row, and the recall flag is reached only when neither call
            // flag is set.
            if (message.getType() == EMMessage.Type.TXT) {
                if (message.getBooleanAttribute("is_voice_call", false)) {
                    // The direction picks the pair member. RECEIVE gives 2 (voice) or 4 (video),
                    // and any other direction gives 1 or 3.
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VOICE_CALL : MESSAGE_TYPE_SENT_VOICE_CALL;
                } else if (message.getBooleanAttribute("is_video_call", false)) {
                    return message.direct() == EMMessage.Direct.RECEIVE ? MESSAGE_TYPE_RECV_VIDEO_CALL : MESSAGE_TYPE_SENT_VIDEO_CALL;
                } else if (message.getBooleanAttribute("message_recall", false)) {
                    return MESSAGE_TYPE_RECALL;
                } else if (!"".equals(message.getStringAttribute("conferenceId", ""))) {
                    return MESSAGE_TYPE_CONFERENCE_INVITE;
                } else if ("invite".equals(message.getStringAttribute("em_conference_op", ""))) {
                    return MESSAGE_TYPE_LIVE_INVITE;
                }
            }
            // The cards are custom messages named by their event.
            if (message.getType() == EMMessage.Type.CUSTOM) {
                // Example: a custom message whose event is "qun_vote" returns 13. An event not
                // listed falls through and returns 0.
                switch (((EMCustomMessageBody) message.getBody()).event()) {
                    case KEEPER_SERVICE:
                        return MESSAGE_TYPE_KEEPER_SERVICE;
                    case QUN_ANNOUNCEMENT:
                        return MESSAGE_TYPE_QUN_ANNOUNCEMENT;
                    case QUN_ALBUM:
                        return MESSAGE_TYPE_QUN_ALBUM;
                    case QUN_VOTE:
                        return MESSAGE_TYPE_QUN_VOTE;
                    case QUN_ACTIVITY:
                        return MESSAGE_TYPE_QUN_ACTIVITY;
                    default:
                        break;
                }
            }
            // Other messages, and text messages without any of these markers, return 0.
            return 0;
        }

        @Override
        public EaseChatRowPresenter getCustomChatRow(EMMessage message, int position, BaseAdapter adapter) {
            LogUtil.d("HXEaseXl=" + String.valueOf(message.getBody().toString()));
            // The cards have their rows; the call and recall types keep the built-in row.
            switch (getCustomChatRowType(message)) {
                case MESSAGE_TYPE_KEEPER_SERVICE:
                    return new EaseChatRowKeeperServicePresenter();
                case MESSAGE_TYPE_QUN_ANNOUNCEMENT:
                    return new QunAnnouncementChatRowPresenter();
                case MESSAGE_TYPE_QUN_ALBUM:
                    return new QunAlbumChatRowPresenter();
                case MESSAGE_TYPE_QUN_VOTE:
                    return new QunVoteChatRowPresenter();
                case MESSAGE_TYPE_QUN_ACTIVITY:
                    return new QunActivityChatRowPresenter();
                default:
                    // Types 0 to 9 get no custom presenter. getCustomChatRowType runs again here,
                    // so its logging repeats for each row built.
                    return null;
            }
        }
    }
}
