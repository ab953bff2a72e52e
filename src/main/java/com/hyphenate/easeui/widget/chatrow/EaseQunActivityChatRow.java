/*
 * Chat row for group activity messages carried as custom message bodies. It picks a received or a
 * sent layout from the message direction. It then reads the publisher name, title, address, money
 * and time from the body's params into text views. A tap on the button container reports the
 * message with QUN_ACTIVITY to the shared itemClickListener.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.Map;

/**
 * 群活动   消息
 *
 */
public class EaseQunActivityChatRow extends EaseChatRow {

    TextView username, title, address, money, time;
    QMUIRadiusImageView2 headImage;
    LinearLayout layoutButton;

    public EaseQunActivityChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    /**
     * itemClickListener comes from EaseChatRow, and the QUN_ACTIVITY tag tells the handler which
     * kind of row was tapped.
     */
    private void onButtonClick(View v) {
        itemClickListener.onMessageItemClick(this.message, ItemViewType.QUN_ACTIVITY);

    }

    @Override
    protected void onInflateView() {
        // Received messages use ease_qun_activity_chat_row; every other direction uses the r_
        // variant.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_qun_activity_chat_row : R.layout.r_ease_qun_activity_chat_row, this);
    }

    @Override
    protected void onFindViewById() {

        // The body must be an EMCustomMessageBody; any other body type throws ClassCastException
        // here.
        EMCustomMessageBody msgBody = (EMCustomMessageBody) message.getBody();
        Map<String, String> params = msgBody.getParams();
        String publishName = params.get("publishName");
        String strTitle = params.get("title");
        String arity = params.get("address");
        String money = params.get("money");
        String time = params.get("time");

        username = (TextView) findViewById(R.id.xl_qun_username);
        title = (TextView) findViewById(R.id.ease_qun_activity_title);
        address = (TextView) findViewById(R.id.ease_qun_activity_address);
        // this. is needed because the locals money and time shadow the fields of the same name.
        this.money = (TextView) findViewById(R.id.ease_qun_activity_money);
        this.time = (TextView) findViewById(R.id.ease_qun_activity_time);
        layoutButton = (LinearLayout) findViewById(R.id.ease_qun_activity_layout_button);

        // The "" + concatenation turns a missing param into the literal text "null" rather than
        // failing.
        title.setText("" + strTitle);
        address.setText("" + arity);
        this.money.setText("" + money + "");
        this.time.setText("" + time);
        username.setText("" + publishName + "");
        layoutButton.setOnClickListener(v -> {
            onButtonClick(v);
        });
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }


    @Override
    protected void onSetUpView() {

    }

}
