/*
 * Shows a camera's recordings from the last seven days, grouped by day, and opens the player for
 * the one tapped. On start, deviceInfo is injected, then the device's record files are queried on
 * an IO thread. The result is sorted newest first, bucketed by calendar day and handed to the
 * parent adapter on the main thread; a failure puts an error message in the empty view instead.
 * The parent adapter reports taps on a single recording back here, and this screen routes to the
 * player with the device and that file.
 */
package com.caldalia.android.ufamily.mvp.ui.page.service.gm.playback;

import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.app.base.review.BaseActivity;
import com.caldalia.android.ufamily.mvp.http.entity.helper.EzVideoPlaybackEntity;
import com.caldalia.android.ufamily.mvp.http.entity.helper.GMDeviceInfo;
import com.caldalia.android.ufamily.mvp.ui.widget.RefreshLayout;
import com.qmuiteam.qmui.widget.QMUIEmptyView;
import com.videogo.openapi.EZOpenSDK;
import com.videogo.openapi.bean.EZDeviceRecordFile;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@Route(path = "/gm/video/playback/list/activity")
public class GMOrderVideoPlayBackListActivity extends BaseActivity {

    @Autowired
    GMDeviceInfo deviceInfo;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refresh_layout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.empty_view)
    QMUIEmptyView emptyView;

    private PlaybackListParentAdapter parentAdapter;

    @Override
    protected int getLayoutId() {
        // This injection fills deviceInfo from the intent, and searchRecords dereferences it, so
        // it must have run before the query in initData starts.
        ARouter.getInstance().inject(this);
        return R.layout.activity_gw_order_playback_list;
    }

    @Override
    protected void initData(Bundle savedInstanceState) {
        long millis = System.currentTimeMillis();
        // The start is placed 604800000 ms before now, which is 7 × 24 × 3600 × 1000, so the
        // window covers exactly the last week up to the current time.
        Calendar startCal = Calendar.getInstance();
        //七天前
        startCal.setTimeInMillis(millis - 604800000L);
        Calendar endCal = Calendar.getInstance();
        endCal.setTimeInMillis(millis);
        emptyView.show(true);
        // The SDK call blocks, so it runs on an IO thread, while results and errors arrive on the
        // main thread where the views may be touched.
        subscribe(Observable.<List<EZDeviceRecordFile>>create(emitter -> searchRecords(startCal, endCal, emitter))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(recordFiles -> onRecordsLoaded(recordFiles), throwable -> onLoadError(throwable)));
    }

    @Override
    protected void initView(Bundle savedInstanceState) {
        tvTitle.setText("回放列表");
        mRefreshLayout.setEnableRefresh(false);
        mRefreshLayout.setEnableLoadMore(false);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setNestedScrollingEnabled(true);
        parentAdapter = new PlaybackListParentAdapter();
        rvList.setAdapter(parentAdapter);
        parentAdapter.setItemListener((position, playBackFile) -> openPlayback(position, playBackFile));
    }

    /**
     * 查询设备上指定时间段内的回放文件<br>
     */
    private void searchRecords(Calendar startCal, Calendar endCal, ObservableEmitter<List<EZDeviceRecordFile>> emitter) throws Exception {
        // An exception from the SDK propagates out of create and reaches onLoadError; on success
        // the whole list is emitted once.
        List<EZDeviceRecordFile> result = EZOpenSDK.getInstance().searchRecordFileFromDevice(deviceInfo.getDeviceSerial(),
                deviceInfo.getCameraNo(), startCal, endCal);
        emitter.onNext(result);
    }

    private void onRecordsLoaded(List<EZDeviceRecordFile> records) throws Exception {
        emptyView.hide();
        showPlaybackList(groupRecordsByDay(records));
    }

    private void onLoadError(Throwable error) throws Exception {
        LogUtils.e(error);
        emptyView.show("加载失败", "");
    }

    private void openPlayback(int listPosition, EZDeviceRecordFile recordFile) {
        ARouter.getInstance().build("/gm/video/playback/activity")
                .withSerializable("deviceInfo", deviceInfo)
                .withParcelable("playbackFile", recordFile)
                .navigation();
    }

    /**
     * 重新组织新的数据结构<br>
     */
    private List<EzVideoPlaybackEntity> groupRecordsByDay(List<EZDeviceRecordFile> records) {
        //进行倒序排序（后面的日期在前面）
        Collections.sort(records, (f1, f2) -> {
            // The arguments to Long.compare are swapped so that later start times sort first. The
            // list is sorted in place.
            long t1 = f1.getStartTime().getTimeInMillis();
            long t2 = f2.getStartTime().getTimeInMillis();
            return Long.compare(t2, t1);
        });
        //按天 进行分组
        List<EzVideoPlaybackEntity> result = new ArrayList<>();
        // Files are appended to their day's list in the already sorted order, so recordings within
        // a day stay newest first. The key is the start time's date in the default time zone.
        Map<String, List<EZDeviceRecordFile>> map = new HashMap<>();
        for (EZDeviceRecordFile recordFile : records) {
            String day = TimeUtils.millis2String(recordFile.getStartTime().getTimeInMillis(), "yyyy.MM.dd");
            List<EZDeviceRecordFile> dayFiles = map.get(day);
            if (dayFiles == null) {
                dayFiles = new ArrayList<>();
                dayFiles.add(recordFile);
                map.put(day, dayFiles);
            } else {
                dayFiles.add(recordFile);
            }
        }
        // HashMap iteration order is arbitrary, so the groups come out unordered and have to be
        // sorted again below.
        for (Map.Entry<String, List<EZDeviceRecordFile>> dayFiles : map.entrySet()) {
            EzVideoPlaybackEntity dayFile = new EzVideoPlaybackEntity();
            dayFile.setGroupTitle(dayFiles.getKey());
            dayFile.setResults(dayFiles.getValue());
            result.add(dayFile);
        }
        //重新进行一次排序，将最近的一天放在最前面
        Collections.sort(result, (o1, o2) -> {
            // Parsing the titles back with the same pattern gives each day's midnight, and the
            // reversed comparison puts the newest day first. For example, recordings at 18:00 and
            // 09:00 on one day and at 20:00 the day before yield two groups: the later day holding
            // 18:00 then 09:00, then the earlier day holding 20:00.
            long t1 = TimeUtils.string2Millis(o1.getGroupTitle(), "yyyy.MM.dd");
            long t2 = TimeUtils.string2Millis(o2.getGroupTitle(), "yyyy.MM.dd");
            return Long.compare(t2, t1);
        });
        return result;
    }

    private void showPlaybackList(List<EzVideoPlaybackEntity> dayFiles) {
        // An empty result still replaces the list, and the empty view is then shown again with a
        // no-data message.
        parentAdapter.setList(dayFiles);
        if (parentAdapter.getItemCount() == 0) {
            emptyView.show("暂没有数据", "");
        }
    }

    @OnClick(R.id.iv_back)
    void onBackClick() {
        onBackPressedSupport();
    }


}
