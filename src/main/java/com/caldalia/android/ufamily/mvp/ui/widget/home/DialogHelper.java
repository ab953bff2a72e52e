/*
 * Builds full-screen PopupDialog instances for a phone prompt, a tapped image, a playing video and
 * a comment list. Each one configures a PopupDialog.Builder, inflates a layout, then wires the
 * views it finds through findView. None of these methods shows the dialog: the caller gets it back
 * and must call showAtBottom or showAtCenter, which dim the activity until dismissal restores it.
 * The three media builders are static, while the comment dialog is an instance method because its
 * send button reports typed text through the listener stored by setOnEditDoneListener, which must
 * be set first.
 */
package com.caldalia.android.ufamily.mvp.ui.widget.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.jzvd.Jzvd;
import cn.jzvd.JZDataSource;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.irozon.sneaker.widget.RoundedImageView;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommentResult;
import com.caldalia.android.ufamily.mvp.ui.widget.RecycleJZVideoPlayer;

import java.util.List;

public class DialogHelper {

    /**
     * Receives the comment text on send. It is set through setOnEditDoneListener and read without
     * a null check, so it must be set before the comment dialog's send button is tapped.
     */
    private OnEditDoneListener editDoneListener;


    /**
     * Takes a Context but keeps nothing from it; the instance only carries the edit-done listener.
     */
    public DialogHelper(Context context) {
    }


    /**
     * Creates a full-screen phone prompt: the service view shows the number, the order view only
     * closes the dialog, and the call view hands the number to the dialer.
     */
    public static PopupDialog showPhoneDialog(Activity activity, String phone) {
        PopupDialog.Builder builder = new PopupDialog.Builder(activity);
        builder.setAnimationStyle(R.anim.media_dialog_in);
        builder.setFocusable(true);
        builder.setOutsideTouchable(false);
        builder.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        builder.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        builder.setLayoutRes(R.layout.dialog_media_phone);

        PopupDialog popupDialog = builder.create();
        TextView orderTv = (TextView) popupDialog.findView(R.id.order_view);
        TextView callPhone = (TextView) popupDialog.findView(R.id.call_view);
        TextView serviceTv = (TextView) popupDialog.findView(R.id.service_view);


        orderTv.setOnClickListener(v -> {
            popupDialog.dismiss();
        });
        serviceTv.setText(phone);

        callPhone.setOnClickListener(v -> {
            // ACTION_DIAL opens the dialer with the number filled in, so "tel:" + "12345" gives
            // tel:12345, and placing the call is left to the user; the dialog stays open
            // afterwards.
            Intent intent2 = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
            activity.startActivity(intent2);
        });
        return popupDialog;
    }

    /**
     * Creates a full-screen image viewer; Glide loads the URL asynchronously into the image view,
     * and tapping the image closes the dialog.
     */
    public static PopupDialog showImageDialog(Activity activity, String imageUrl) {
        PopupDialog.Builder builder = new PopupDialog.Builder(activity);
        builder.setAnimationStyle(R.anim.media_dialog_in);
        builder.setFocusable(true);
        builder.setOutsideTouchable(false);
        builder.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        builder.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        builder.setLayoutRes(R.layout.dialog_media_image);

        PopupDialog popupDialog = builder.create();
        ImageView imageView = (ImageView) popupDialog.findView(R.id.image_view);
        Glide.with(activity).load(imageUrl).into(imageView);
        imageView.setOnClickListener(v -> {
            popupDialog.dismiss();
        });
        return popupDialog;
    }

    /**
     * Creates a full-screen video dialog whose player starts at once and is released on dismissal;
     * tapping the root layout or the cancel button closes it.
     */
    public static PopupDialog showVideoDialog(Activity activity, String videoUrl, String coverUrl) {
        PopupDialog.Builder builder = new PopupDialog.Builder(activity);
        builder.setFocusable(true);
        builder.setOutsideTouchable(false);
        builder.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        builder.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        builder.setLayoutRes(R.layout.dialog_media_video);

        PopupDialog dialog = builder.create();
        RecycleJZVideoPlayer jzVideoPlayerStandard = (RecycleJZVideoPlayer) dialog.findView(R.id.item_video_player);
        RelativeLayout relativeLayout = (RelativeLayout) dialog.findView(R.id.root_view);
        relativeLayout.setOnClickListener(v -> dialog.dismiss());
        dialog.findView(R.id.cancel_bt).setOnClickListener(v -> {
            dialog.dismiss();
        });

        // The data source has to be set before startVideo, and playback begins here during
        // creation, before the caller shows the dialog.
        jzVideoPlayerStandard.setUp(new JZDataSource(videoUrl), 0);

        // The poster view shows the cover image while the video loads.
        Glide.with(activity).load(coverUrl).into(jzVideoPlayerStandard.posterImageView);

        jzVideoPlayerStandard.startVideo();

        // This replaces the dismiss listener that PopupDialog installs, so it repeats that
        // listener's alpha restore and then releases every Jzvd player to stop playback.
        dialog.getPopupWindow().setOnDismissListener(() -> {
            WindowAlphaHelper.setBackgroundAlpha(activity, 1f);
            if (jzVideoPlayerStandard != null) {
                Jzvd.releaseAllVideos();
            }
        });
        return dialog;
    }


    /**
     * Creates a full-screen comment sheet: the title shows the count, the list binds one row per
     * CommentResult, and send passes the input text to editDoneListener and then clears the box.
     */
    public PopupDialog showCommentDialog(Activity activity, List<CommentResult> list, int commentCount) {
        PopupDialog.Builder builder = new PopupDialog.Builder(activity);
        builder.setAnimationStyle(R.style.MediaCommentDialogAnim);
        builder.setFocusable(true);
        builder.setOutsideTouchable(false);
        builder.setWidth(WindowManager.LayoutParams.MATCH_PARENT);
        builder.setHeight(WindowManager.LayoutParams.MATCH_PARENT);
        builder.setLayoutRes(R.layout.dialog_media_comment);

        PopupDialog dialog = builder.create();
        RecyclerView recyclerView = (RecyclerView) dialog.findView(R.id.recycler_view);
        TextView commentTv = (TextView) dialog.findView(R.id.comment_title_view);
        ImageView closeImg = (ImageView) dialog.findView(R.id.close_img);
        EditText editText = (EditText) dialog.findView(R.id.input_view);
        TextView sendTv = (TextView) dialog.findView(R.id.send_view);
        sendTv.setOnClickListener(v -> {
            // Empty input is passed on as is; the listener decides what to do with it.
            editDoneListener.onEditDone(editText.getText().toString());
            editText.setText("");
        });
        // commentCount is shown as given rather than derived from list.size(), so the two can
        // differ.
        commentTv.setText("评论" + commentCount);
        closeImg.setOnClickListener(v -> {
            dialog.dismiss();
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        // BaseQuickAdapter calls convert for each bound row, filling avatar, nickname, content and
        // creation time from the item at that position.
        recyclerView.setAdapter(new BaseQuickAdapter<CommentResult, BaseViewHolder>(R.layout.item_media_comment, list) {
            @Override
            protected void convert(BaseViewHolder helper, CommentResult item) {
                RoundedImageView itemPhotoView = helper.getView(R.id.item_photo_view);
                TextView mItemNameView = helper.getView(R.id.item_name_view);
                TextView mItemCommentView = helper.getView(R.id.item_comment_view);
                TextView mCommentTimeView = helper.getView(R.id.comment_time_view);

                Glide.with(activity).load(item.getHeadImg()).into(itemPhotoView);
                mItemNameView.setText(item.getNickname());
                mItemCommentView.setText(item.getCommentContent());
                mCommentTimeView.setText(item.getCreateTime());
            }
        });
        return dialog;
    }

    public void setOnPayClickListener(OnPayClickListener payClickListener) {


    }

    public void setOnEditDoneListener(OnEditDoneListener listener) {
        editDoneListener = listener;
    }


    public interface OnPayClickListener {

    }

    /**
     * Callback for text submitted from the comment dialog, invoked from the send button's click
     * handler on the main thread.
     */
    public interface OnEditDoneListener {
        void onEditDone(String str);

    }


}
