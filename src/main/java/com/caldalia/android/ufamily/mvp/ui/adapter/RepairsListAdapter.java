/*
 * Binds each repair record to a row. The status code sets the status label and decides whether the
 * evaluation and urge views show. A fixed id table turns the type code into a type name. The row
 * also holds a tappable master phone, an optional finish reply with its photo grid, a voice clip
 * and the attached media grid. All rows share one MediaPlayer and one blink Timer, so starting a
 * clip in any row ends the clip before it. The activity given through setActivity is used by every
 * dialog and as the player's data-source context. The urge listener should be set before rows can
 * be tapped.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.media.MediaPlayer;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.result.ComplainType;
import com.caldalia.android.ufamily.mvp.http.entity.result.RepairsListResult;
import com.caldalia.android.ufamily.mvp.ui.widget.home.CallDialog;
import com.caldalia.android.ufamily.utils.AudioUtils;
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

public class RepairsListAdapter extends BaseQuickAdapter<RepairsListResult, BaseViewHolder> {
    private Context context;
    private UploadAdapter uploadAdapter;
    /**
     * Single player shared by all rows; null means no clip has been started or the last one was
     * stopped.
     */
    private MediaPlayer mediaPlayer;
    private Activity activity;
    /**
     * Blink timer shared by all rows; a Timer cannot be reused once cancelled, so playVoice always
     * replaces it with a new one.
     */
    private Timer timer;
    private OnFinishListener onFinishListener;

    /**
     * Receives the adapter layout position of the row whose urge button was tapped.
     */
    public interface OnFinishListener {
        void onFinish(int position);
    }

    public RepairsListAdapter(Context context, int layoutResId, @Nullable List<RepairsListResult> data) {
        super(layoutResId, data);
        this.context = context;
    }

    public void setOnFinishListener(OnFinishListener onFinishListener) {
        this.onFinishListener = onFinishListener;
    }


    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    protected void convert(BaseViewHolder holder, RepairsListResult result) {
        TextView repairType = (TextView) holder.getView(R.id.repair_type);
        TextView orderTime = (TextView) holder.getView(R.id.orderTime);
        TextView typeTv = (TextView) holder.getView(R.id.type);
        TextView repairTime = (TextView) holder.getView(R.id.repair_time);
        LinearLayout evaluation = (LinearLayout) holder.getView(R.id.evaluation);
        TextView repairName = (TextView) holder.getView(R.id.repair_name);
        TextView repairPhone = (TextView) holder.getView(R.id.repair_phone);
        TextView evaluate = (TextView) holder.getView(R.id.evaluate);

        LinearLayout evaluateLy = (LinearLayout) holder.getView(R.id.evaluate_ly);
        RecyclerView evaluteImg = (RecyclerView) holder.getView(R.id.evalute_img);

        TextView urge = (TextView) holder.getView(R.id.urge);
        // Hidden on every bind and shown again only for status 3, so a recycled row never keeps an
        // urge button from an earlier record.
        urge.setVisibility(View.GONE);
        TextView tvDetail = (TextView) holder.getView(2131232029);
        TextView tvvoice = (TextView) holder.getView(R.id.tvVoice);
        final RecyclerView gridViewUpload = (RecyclerView) holder.getView(R.id.grid_view_upload);
        // 设置文本



        if (result.getStatus() == 1) {
            evaluation.setVisibility(View.GONE);
            typeTv.setText("待处理");
        } else if (result.getStatus() == 2) {
            evaluation.setVisibility(View.GONE);
            typeTv.setText("延迟处理");
        } else if (result.getStatus() == 3) {
            evaluation.setVisibility(View.VISIBLE);
            urge.setVisibility(View.VISIBLE);
            typeTv.setText("处理中");
        } else if (result.getStatus() == 4) {
            evaluation.setVisibility(View.VISIBLE);
            typeTv.setText("已处理");
        } else {
            typeTv.setText("未知状态");
        }
        // Ids 1 to 7 map to type names. A type outside that range, for example 8, matches nothing,
        // so repairType keeps whatever text it had before.
        List<ComplainType> complainTypeList = new ArrayList<>();
        complainTypeList.add(new ComplainType(1, "房屋质量"));
        complainTypeList.add(new ComplainType(2, "电梯"));
        complainTypeList.add(new ComplainType(3, "楼梯"));
        complainTypeList.add(new ComplainType(4, "公共设施"));
        complainTypeList.add(new ComplainType(5, "健身器材"));
        complainTypeList.add(new ComplainType(6, "公共照明"));
        complainTypeList.add(new ComplainType(7, "其他"));
        for(ComplainType type: complainTypeList) {
            if (result.getType() == type.getId()) {
                repairType.setText(type.getTypeName());
                break;
            }
        }

        // The string concatenation turns any return type into text; a null would show as the word
        // null.
        repairTime.setText(result.getComplainTime() + "");
        orderTime.setText(String.format("提交时间:%s", result.getCreateTime()));
        repairName.setText(result.getMasterName());
        repairPhone.setText(result.getMasterPhone());

        repairPhone.setOnClickListener(v -> {
            CallDialog.forPhone(activity, result.getMasterPhone()).show(R.layout.dialog_call);
        });

        // The reply block shows only when finishReply has text. The reply text below is still set
        // when it is hidden.
        if (TextUtils.isEmpty(result.getFinishReply())) {
            evaluateLy.setVisibility(View.GONE);
        } else {
            evaluateLy.setVisibility(View.VISIBLE);
        }

        evaluate.setText(String.format("评价:%s", result.getFinishReply()));
        // A new four-column manager is attached on each bind, replacing the one from the previous
        // binding of this view.
        evaluteImg.setLayoutManager(new GridLayoutManager(context, 4));
        final String finishImgs = result.getFinishImg();
        // The finish images are a comma-separated list, so "a.jpg,b.jpg" gives two cells. Setting
        // a null adapter when there are none clears images left by a recycled row.
        if(!TextUtils.isEmpty(finishImgs)) {
            List<String> list2 = Arrays.asList(finishImgs.split(","));
            BaseQuickAdapter<String, BaseViewHolder> baseQuickAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.qmui_album_preview_item_photo, list2) {
                @Override
                protected void convert(BaseViewHolder holder, String bean) {
                    ImageView imageView = (ImageView) holder.getView(R.id.greenDaoAlbumSelectPhotoIv);
                    Glide.with(mContext).load(bean).into(imageView);
                }
            };
            evaluteImg.setAdapter(baseQuickAdapter);
        } else {
            evaluteImg.setAdapter(null);
        }

        // The position is read when the button is tapped, not when the row is bound, so it stays
        // correct after items move.
        urge.setOnClickListener(v -> onFinishListener.onFinish(holder.getLayoutPosition()));

        tvDetail.setText(result.getContent());
        // The duration is read on the io scheduler and delivered on the main thread. This keeps
        // the blocking lookup off the UI.
        Observable.<Integer>create(e -> {
            e.onNext(AudioUtils.getDuration(result.getVoice()));
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Observer<Integer>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The TextView tag holds the subscription from this view's last bind. Disposing it
                // stops a slow lookup for an older record from later writing its duration into
                // this recycled row.
                Object previous = tvvoice.getTag();
                if (previous instanceof Disposable) {
                    ((Disposable) previous).dispose();
                }
                tvvoice.setTag(d);
            }

            @Override
            public void onNext(Integer integer) {
                tvvoice.setVisibility(View.VISIBLE);
                // Shows the duration with a trailing double quote, so 12 becomes 12".
                tvvoice.setText(String.format("%s\"", integer));
            }

            @Override
            public void onError(Throwable e) {
                // Only an IOException hides the voice view. Other errors leave it as it was.
                if (e instanceof IOException) {
                    tvvoice.setVisibility(View.GONE);
                }

            }

            @Override
            public void onComplete() {

            }
        });

        // Level 2 is the resting state of the background; the blink task switches it between 1 and
        // 2.
        tvvoice.getBackground().setLevel(2);
        if (timer == null) {
            timer = new Timer();
        }
        // With no player, the tap starts this row's clip. While a clip plays, the tap stops it,
        // frees the player and stops the blinking. A player that exists but is not playing
        // (finished, or still preparing) is replaced by a fresh one in playVoice.
        tvvoice.setOnClickListener(v1 -> {
            if (mediaPlayer == null) {
                playVoice(result.getVoice(), tvvoice);
            } else if (mediaPlayer.isPlaying()) {//正在播放！
                mediaPlayer.stop();
                mediaPlayer.release();
                mediaPlayer = null;
                if (timer != null) {
                    timer.cancel();
                }
            } else {
                playVoice(result.getVoice(), tvvoice);
            }
        });
        // 初始化上传控件
        uploadAdapter = new UploadAdapter(context, UploadAdapter.MODE_DISPLAY);
        gridViewUpload.setLayoutManager(new GridLayoutManager(context, 4));
        final String imgPath = result.getImg();
        if(!TextUtils.isEmpty(imgPath)) {
            // The attached images are comma-separated; no images gives an empty list, so the grid
            // shows nothing rather than a recycled row's images.
            List<String> list = Arrays.asList(imgPath.split(","));
            uploadAdapter.setData(list);
        } else {
            uploadAdapter.setData(new ArrayList<>());
        }
        uploadAdapter.setCoverUrl(result.getCoverUrl());
        uploadAdapter.setReadOnly(true);
        gridViewUpload.setAdapter(uploadAdapter);
        // Only the image and video clicks do anything. The video handler ignores the path it
        // receives and opens the record's own video with its cover URL.
        uploadAdapter.setUploadActionListener(new UploadAdapter.UploadActionListener() {
            @Override
            public void onAddClick() {

            }

            @Override
            public void onRemoveClick(int postion) {

            }

            @Override
            public void onVideoAddClick() {

            }

            @Override
            public void onImageClick(List<String> photos, int position) {
                // Opens a dialog with just the tapped photo, picked from the list by its index.
                CallDialog.forImage(activity, photos.get(position)).show(R.layout.item_img);
            }

            @Override
            public void onVideoClick(String videoPath) {
                CallDialog.forVideo(activity, result.getVideo(), result.getCoverUrl()).show(R.layout.item_video);
            }

            @Override
            public void onVideoRemoveClick() {

            }

            @Override
            public void onDataChanged() {

            }

        });
    }

    /**
     * Cancels any blink timer and stops any current clip, then starts a new blink timer and player
     * for this URL. prepareAsync() prepares in the background and playback starts once the source
     * is ready. On IOException the player is set to null, so the next tap builds a fresh one.
     */
    private void playVoice(String url, TextView tvvoice) {
        // Stops the blinking of whatever clip was started before, possibly in another row.
        if (timer != null) {
            timer.cancel();
        }
        if (mediaPlayer != null) {
            // release() is allowed in every state, stop() not while an async prepare is pending.
            mediaPlayer.release();
        }
        timer = new Timer();
        TimerTask timerTask = new TimerTask() {
            @Override
            public void run() {
                // TimerTask runs on the timer's own thread, so the drawable change is posted to
                // the UI thread. The level flips 2 to 1 to 2 on each tick.
                Utils.runOnUiThread(() -> tvvoice.getBackground().setLevel(tvvoice.getBackground().getLevel() == 2 ? 1 : 2));
            }
        };
        // Starts with no delay and then runs every 500 ms, so the icon completes one blink cycle
        // per second.
        timer.schedule(timerTask, 0, 500);//间隔为0.5秒执行
        try {
            mediaPlayer = new MediaPlayer();
            // When the clip ends naturally, the blinking stops. The player itself is kept until
            // the next tap replaces it.
            mediaPlayer.setOnCompletionListener(mp -> {
                if (timer != null) {
                    timer.cancel();
                }
            });
            try {
                mediaPlayer.setDataSource(activity, Uri.parse(url));
                if (!mediaPlayer.isPlaying()) {
                    mediaPlayer.setOnPreparedListener(MediaPlayer::start);//开始或恢复播放
                    mediaPlayer.prepareAsync();
                }
            } catch (IOException e) {
                // A source that cannot be set leaves no player behind, and the blinking stops with
                // it.
                mediaPlayer.release();
                mediaPlayer = null;
                if (timer != null) {
                    timer.cancel();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
