/*
 * Chat row for group album messages built from custom message bodies. It chooses a received or a
 * sent layout by direction. It builds a summary line from the publisher name and photo count, and
 * loads the photo URL into an image with Glide. Tapping the image reports the message with
 * QUN_ALBUM to the shared itemClickListener.
 */
package com.hyphenate.easeui.widget.chatrow;

import android.content.Context;
import android.view.View;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.hyphenate.chat.EMCustomMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.R;
import com.qmuiteam.qmui.widget.QMUIRadiusImageView2;

import java.util.Map;

/**
 * 群相册  消息
 *
 */
public class EaseQunAlbumChatRow extends EaseChatRow {

    QMUIRadiusImageView2 headImage;
    TextView username;
    TextView confirmButton;

    TextView announcementContent;
    QMUIRadiusImageView2 imageView2;

    public EaseQunAlbumChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    /**
     * The QUN_ALBUM tag lets the shared listener route the tap to album handling.
     */
    private void onAlbumClick(View v) {
        itemClickListener.onMessageItemClick(this.message, ItemViewType.QUN_ALBUM);
    }

    @Override
    protected void onInflateView() {
        // Received messages get ease_qun_album_chat_row; all others get the r_ layout.
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout.ease_qun_album_chat_row : R.layout.r_ease_qun_album_chat_row, this);


    }

    @Override
    protected void onFindViewById() {
        // The body must be an EMCustomMessageBody, or the cast throws.
        EMCustomMessageBody msgBody = (EMCustomMessageBody) message.getBody();
        Map<String, String> params = msgBody.getParams();
        String content = params.get("content");
        String publishName = params.get("publishName");
        String photoNum = params.get("photoNum");
        String photoUrl = params.get("photoUrl");
        username = (TextView) findViewById(R.id.xl_qun_username);
        // For example, a publishName of "Li" and a photoNum of "3" give "Li上传了3张图片到相册".
        username.setText("" + publishName + "上传了" + photoNum + "张图片到相册");
        imageView2 = (QMUIRadiusImageView2) findViewById(R.id.ease_qun_album_imageview2);
        Glide.with(getContext()).load(photoUrl).into(imageView2);
        // Only the image is clickable in this row.
        imageView2.setOnClickListener(v -> {
            onAlbumClick(v);
        });
    }

    @Override
    protected void onViewUpdate(EMMessage msg) {

    }


    @Override
    protected void onSetUpView() {

    }

}
