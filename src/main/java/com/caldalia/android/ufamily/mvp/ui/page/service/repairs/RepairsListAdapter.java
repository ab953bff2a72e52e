/*
 * Renders each repair record as a card: status label and booking or delay time, category title,
 * master contact, finish reply and finish photos, text content, a voice clip with its duration,
 * and attached images or video. One MediaPlayer and one Timer are shared by all rows, so starting
 * a clip in any row stops the clip that was playing, and the timer animates the tapped row's
 * background while it plays. Taps on the processing button go through OnFinishListener to the
 * host, which later calls markFinished to set status 4 and redraw that row. setActivity must be
 * called first, because dialogs and playback both use that activity.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.repairs;

import android.app.Activity;
import android.graphics.Rect;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.alibaba.android.arouter.launcher.ARouter;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.browse.ImageBounds;
import com.caldalia.android.ufamily.mvp.browse.JBrowseImgActivity;
import com.caldalia.android.ufamily.mvp.http.entity.result.RepairsResult;
import com.caldalia.android.ufamily.mvp.http.entity.resultbak.ComplainType;
import com.caldalia.android.ufamily.mvp.ui.adapter.UploadAdapter;
import com.caldalia.android.ufamily.mvp.ui.widget.home.DialogHelper;
import com.caldalia.android.ufamily.utils.AudioDurationUtils;
import com.caldalia.android.ufamily.utils.FormatUtils;
import com.caldalia.android.ufamily.utils.Utils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

/**
 * 报修记录
 */
public class RepairsListAdapter extends BaseQuickAdapter<RepairsResult, BaseViewHolder> {
    /**
     * Shared by every row; it is null when nothing is loaded and is replaced on each playVoice
     * call.
     */
    private MediaPlayer voicePlayer;
    private UploadAdapter uploadAdapter;
    private Activity activity;
    /**
     * Drives the playback animation; it is cancelled when playback is stopped, completes or fails
     * to load, and is replaced on each playVoice call.
     */
    private Timer timer;
    private OnFinishListener onFinishListener;

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    public RepairsListAdapter() {
        super(R.layout.item_repairs, new ArrayList<>());
        // Registers the processing button for the base adapter's child-click handling; convert
        // also sets a direct click listener on it.
        addChildClickViewIds(R.id.processing);
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }

    public interface OnFinishListener {
        void onFinish(int position);
    }

    /**
     * Toggles playback. With no player, it starts the clip. If a player is playing, the tap stops
     * and releases it and halts the animation, whichever row was tapped. If a player exists but is
     * idle, for example after completion, the clip starts again.
     */
    private void onVoiceClick(RepairsResult item, TextView durationTextView, View v) {
        if (voicePlayer == null) {
            playVoice(item.getVoice(), durationTextView);
        } else {
            if (voicePlayer.isPlaying()) {
                voicePlayer.stop();
                voicePlayer.release();
                // Clearing the field makes the next tap take the first branch and build a fresh
                // player.
                voicePlayer = null;
                if (timer != null) {
                    timer.cancel();
                }
            } else {
                playVoice(item.getVoice(), durationTextView);
            }
        }
    }

    /**
     * Only stops the animation; the finished player stays in the field, and playVoice releases it
     * on the next tap.
     */
    private void onPlayCompleted(MediaPlayer mp) {
        if (timer != null) {
            timer.cancel();
        }
    }

    /**
     * Cancels any earlier animation and releases any earlier player first, so only one clip plays
     * at a time.
     */
    private void playVoice(String voiceUrl, TextView durationTextView) {
        if (timer != null) {
            timer.cancel();
        }
        if (voicePlayer != null) {
            voicePlayer.stop();
            voicePlayer.release();
        }
        timer = new Timer();
        TimerTask task = new TimerTask() {
            @Override
            public void run() {
                //交替切换背景层级，形成播放动画
                Utils.runOnUiThread(() -> {
                    durationTextView.getBackground().
                            setLevel(durationTextView.getBackground().getLevel() == 2 ? 1 : 2);
                });
            }
        };
        // Runs the first tick at once and then every 500 ms; each tick posts its level change to
        // the UI thread.
        timer.schedule(task, 0, 500);
        try {
            voicePlayer = new MediaPlayer();
            voicePlayer.setOnCompletionListener(mp -> onPlayCompleted(mp));
            try {
                // prepareAsync() returns at once; playback starts when the source is ready.
                voicePlayer.setDataSource(activity, Uri.parse(voiceUrl));
                if (!voicePlayer.isPlaying()) {
                    voicePlayer.setOnPreparedListener(mp -> mp.start());
                    voicePlayer.prepareAsync();
                }
            } catch (IOException e) {
                // When the data source fails, the animation is stopped and the field is cleared,
                // so the next tap goes through the first branch again.
                e.printStackTrace();
                timer.cancel();
                voicePlayer = null;
            }
        } catch (Exception e) {
            // Any other exception from creating or setting up the player is only printed.
            e.printStackTrace();
        }
    }

    /**
     * Shows a phone dialog for this record's master number, centred over the given layout.
     */
    private void callMaster(RepairsResult item, View v) {
        DialogHelper.showPhoneDialog(activity, item.getMasterPhone())
                .showAtCenter(R.layout.activity_repairs);
    }

    /**
     * Reads the layout position at tap time, not the position at bind time, so the host gets the
     * row's current index.
     */
    private void onFinishClick(BaseViewHolder helper, View v) {
        onFinishListener.onFinish(helper.getLayoutPosition());
    }

    /**
     * Changes the status in the backing list and rebinds only that row, so convert shows the
     * status 4 label and keeps the processing button hidden.
     */
    public void markFinished(int position) {
        RepairsResult item = getData().get(position);
        item.setStatus(4);
        notifyItemChanged(position);
    }

    @Override
    protected void convert(BaseViewHolder helper, RepairsResult item) {
        //视图控件初始化
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvCreateTime = helper.getView(R.id.tv_create_time);
        TextView tvStatus = helper.getView(R.id.tv_status);
        TextView tvBookingTime = helper.getView(R.id.tvBookingTime);
        TextView tvBookingTitle = helper.getView(R.id.tvBookingTitle);
        LinearLayout llDelayTime = helper.getView(R.id.llDelayTime);
        TextView tvMasterName = helper.getView(R.id.tv_master_name);
        TextView tvMasterPhone = helper.getView(R.id.tv_master_phone);
        TextView tvFinishReply = helper.getView(R.id.tv_finish_reply);
        LinearLayout llFinishReply = helper.getView(R.id.llFinishReply);
        RecyclerView rvFinishImage = helper.getView(R.id.rv_finish_image);
        TextView tvProcessing = helper.getView(R.id.processing);
        // Hidden first and shown again only for status 3, so a recycled row never keeps the button
        // from an earlier record.
        tvProcessing.setVisibility(View.GONE);
        TextView tvContent = helper.getView(R.id.tvContent);
        TextView tvVoiceDuration = helper.getView(R.id.tv_record);
        RecyclerView rvImage = helper.getView(R.id.rv_complain_upload);

        // The booking time and its title are set as the default; status 2 overwrites both with the
        // delay time and a delay title.
        tvBookingTime.setText(FormatUtils.formatDateMinute(item.getBookingTime()));
        tvBookingTitle.setText("预约时间: ");
        //将订单状态显示到TextView上
        if (item.getStatus() == 1) {
            llDelayTime.setVisibility(View.GONE);
            // Status codes 1 to 4 each map to one label; any other value gets the unknown-status
            // label.
            tvStatus.setText("待处理");
        } else if (item.getStatus() == 2) {
            llDelayTime.setVisibility(View.GONE);
            tvStatus.setText("延迟处理");
            tvBookingTime.setText(FormatUtils.formatDateMinute(item.getDelayProcessTime()));
            tvBookingTitle.setText("延迟时间: ");
        } else if (item.getStatus() == 3) {
            tvProcessing.setVisibility(View.VISIBLE);
            tvStatus.setText("处理中");
        } else if (item.getStatus() == 4) {
            tvStatus.setText("已处理");
        } else {
            tvStatus.setText("未知状态");
        }

        // The category list is rebuilt on every bind and searched in order; ids 1 to 7 each map to
        // a label, and if the record's type matches none, the title is left unchanged.
        List<ComplainType> complainTypes = new ArrayList<>();
        complainTypes.add(new ComplainType(1, "房屋质量"));
        complainTypes.add(new ComplainType(2, "电梯"));
        complainTypes.add(new ComplainType(3, "楼梯"));
        complainTypes.add(new ComplainType(4, "公共设施"));
        complainTypes.add(new ComplainType(5, "健身器材"));
        complainTypes.add(new ComplainType(6, "公共照明"));
        complainTypes.add(new ComplainType(7, "其他"));
        for (ComplainType complainType : complainTypes) {
            if (item.getType().intValue() == complainType.getId()) {
                tvTitle.setText(complainType.getTypeName());
                break;
            }
        }
        tvCreateTime.setText(String.format("提交时间:%s", FormatUtils.formatDateMinute(item.getCreateTime())));
        tvMasterName.setText(item.getMasterName());
        tvMasterPhone.setText(item.getMasterPhone());
        // The lambda captures this bind's item, so the dialog shows the number of the record now
        // in the row.
        tvMasterPhone.setOnClickListener((v) -> {
            callMaster(item, v);
        });

        // The reply block is shown only for a non-empty reply; the reply text is set either way.
        if (TextUtils.isEmpty(item.getFinishReply())) {
            llFinishReply.setVisibility(View.GONE);
        } else {
            llFinishReply.setVisibility(View.VISIBLE);
        }
        tvFinishReply.setText(String.format("评价:%s", item.getFinishReply()));
        // Four finish photos per grid row.
        rvFinishImage.setLayoutManager(new GridLayoutManager(getContext(), 4));
        String finishImg = item.getFinishImg();
        if (!TextUtils.isEmpty(finishImg)) {
            // finishImg holds comma-separated image addresses; for example, "a,b" yields two
            // tiles, and Arrays.asList wraps the split array in a fixed-size list.
            String[] finishArray = finishImg.split(",");
            List<String> finishList = Arrays.asList(finishArray);
            rvFinishImage.setAdapter(new BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_repairs_finish_img, finishList) {
                @Override
                protected void convert(BaseViewHolder helper, String item) {
                    ImageView imageView = helper.getView(R.id.iv_img);
                    Glide.with(getContext()).load(item).into(imageView);
                    imageView.setOnClickListener(v -> openPreview(helper, imageView, v));
                }

                // Builds one bounds entry per photo, all with the same fixed margins, then opens
                // the image browser at the tapped photo with a copy of the address list.
                private void openPreview(BaseViewHolder helper, ImageView imageView, View v) {
                    ArrayList<ImageBounds> imageBounds = new ArrayList<>();
                    for (int i = 0; i < getData().size(); i++) {
                        Rect bounds = new Rect();
                        bounds.left = 32;
                        bounds.bottom = 12;
                        bounds.top = 12;
                        bounds.right = 32;
                        ImageBounds imageBound = new ImageBounds();
                        imageBounds.add(imageBound.build(bounds));
                    }
                    // The tapped tile's index in finishList, for example 1 for the second photo.
                    int currentPosition = helper.getAdapterPosition();
                    JBrowseImgActivity.launch(getContext(), new ArrayList<>(getData()), currentPosition, imageBounds, imageView);
                }
            });
        }

        // Pressing processing calls onFinishClick, which passes this row's position to the host.
        tvProcessing.setOnClickListener((v) -> {
            onFinishClick(helper, v);
        });

        tvContent.setText(item.getContent());

        // The tag records which record this view shows; the duration callbacks compare against it
        // because a recycled row may be bound to another record before the background read
        // finishes.
        tvVoiceDuration.setTag(item);
        // The duration is read on an IO thread and delivered on the main thread as a single value.
        Observable.<Integer>create(emitter -> emitter.onNext(AudioDurationUtils.getPathDuration(item.getVoice())))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<Integer>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Integer duration) {
                        // Reference comparison: a result for a record that is no longer in this
                        // row is dropped.
                        if (tvVoiceDuration.getTag() != item) {
                            return;
                        }
                        tvVoiceDuration.setVisibility(View.VISIBLE);
                        // Shows the number followed by a double-quote mark; for example, 15
                        // becomes 15".
                        tvVoiceDuration.setText(String.format("%s\"", duration));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Only an IOException hides the view, and only while the row still shows
                        // the same record; other errors leave it as it was.
                        if (t instanceof IOException && tvVoiceDuration.getTag() == item) {
                            tvVoiceDuration.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

        // Starts the background at level 2, the state the animation switches from, so a recycled
        // row does not keep a mid-animation frame.
        tvVoiceDuration.getBackground().setLevel(2);
        tvVoiceDuration.setOnClickListener((v) -> {
            onVoiceClick(item, tvVoiceDuration, v);
        });
        // A new UploadAdapter is created on every bind; the field holds only the most recent one.
        uploadAdapter = new UploadAdapter(getContext(), UploadAdapter.MODE_VIDEO);
        rvImage.setLayoutManager(new GridLayoutManager(getContext(), 4));
        //设置图片
        if (!TextUtils.isEmpty(item.getImg())) {
            // img is also comma-separated; an empty value gives an empty list rather than leaving
            // the old data.
            String[] images = item.getImg().split(",");
            List<String> imageList = Arrays.asList(images);
            uploadAdapter.setData(imageList);
        } else {
            List<String> imageList = new ArrayList<>();
            uploadAdapter.setData(imageList);
        }
        //设置视频封面
        uploadAdapter.setVideoPath(item.getCoverUrl());
        uploadAdapter.setReadOnly(true);
        rvImage.setAdapter(uploadAdapter);
        uploadAdapter.setListener(new UploadAdapter.OnUploadListener() {
            @Override
            public void onImageClick(List<String> dataList, int position) {
                // Opens the tapped image in a centred dialog.
                DialogHelper.showImageDialog(activity, dataList.get(position))
                        .showAtCenter(R.layout.dialog_album);
            }

            @Override
            public void onVideoClick() {

            }

            @Override
            public void onVideoPlay(String videoPath) {
                // Opens the video player route with this record's video, its cover and its content
                // as the title.
                ARouter.getInstance().build("/activity/videoplayer")
                        .withString("videoUrl", item.getVideo())
                        .withString("coverUrl", item.getCoverUrl())
                        .withString("title", item.getContent())
                        .navigation(getContext());
            }

            @Override
            public void onImageDelete(int position) {

            }

            @Override
            public void onRecordClick() {

            }

            @Override
            public void onVideoDeleteClick() {

            }

            @Override
            public void onAddClick() {

            }
        });

    }


}
