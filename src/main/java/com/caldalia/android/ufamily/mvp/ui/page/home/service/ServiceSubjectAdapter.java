/*
 * Shows one row per service group and keeps one selected row, rounding selected corners on that
 * row and one inner corner on each neighbour. Selection state lives in selectedPosition and
 * checkedPositions. selectPosition updates both, then queues corner changes as position/action
 * maps on actionSubject. Those maps reach handleAction on the main thread after selectPosition
 * returns, and updateItemCorners applies them to the row's view if it has one. convert rebuilds a
 * row entirely from checkedPositions whenever it is bound, so its corner choices must match
 * updateItemCorners.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.service;

import android.content.res.ColorStateList;
import android.graphics.Typeface;
import android.util.SparseBooleanArray;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.caldalia.android.ufamily.R;
import com.caldalia.android.ufamily.mvp.http.entity.multi.ServiceItemMultiEntity;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundButtonDrawable;
import com.qmuiteam.qmui.widget.roundwidget.QMUIRoundRelativeLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ServiceSubjectAdapter extends BaseQuickAdapter<ServiceItemMultiEntity, BaseViewHolder> {

    /**
     * Index of the selected row, or -1 while none is selected; selectPosition compares against it
     * so that re-selecting the same row does nothing.
     */
    private int selectedPosition = -1;
    /**
     * Carries maps with Integer "position" and "action" values: action 0 squares a row, 1 and 2
     * round one neighbour corner, and 3 rebinds the selected row.
     */
    private PublishSubject<Map<String, Object>> actionSubject;
    /**
     * Checked flag per adapter position, keyed by position rather than by item; keys never set
     * read as false, so lookups at -1 or past the end return false.
     */
    private SparseBooleanArray checkedPositions;

    public ServiceSubjectAdapter() {
        super(R.layout.item_service_subject, new ArrayList<>());
        actionSubject = PublishSubject.create();
        // The data list is still empty at this point, so this only sets an initial capacity of 0;
        // the array grows as positions are put.
        checkedPositions = new SparseBooleanArray(getData().size());
        // observeOn delivers each emitted map to handleAction on the main thread, in emission
        // order, after the emitting onNext call has returned; errors are logged with LogUtils.e.
        actionSubject.subscribeOn(Schedulers.single())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handleAction, err -> LogUtils.e("err------------->" + err.getMessage()));
    }

    /**
     * Both values are unboxed, so a map missing either key throws, and the throw goes to the error
     * callback.
     */
    private void handleAction(Map map) throws Exception {
        int position = (int) map.get("position");
        int action = (int) map.get("action");
        updateItemCorners(position, action);
    }

    /**
     * 更新圆角
     */
    private void updateItemCorners(int position, int action) {
        // 10dp converted to pixels. The arrays follow setCornerRadii order (top-left, top-right,
        // bottom-right, bottom-left, two values each), so topRadius rounds only top-right and
        // bottomRadius only bottom-right.
        float straightRadius = SizeUtils.dp2px( 10);
        float[] topRadius = new float[]{0, 0, straightRadius, straightRadius, 0, 0, 0, 0};
        float[] bottomRadius = new float[]{0, 0, 0, 0, straightRadius, straightRadius, 0, 0};

        QMUIRoundRelativeLayout rlContent = (QMUIRoundRelativeLayout) getViewByPosition(position, R.id.content);
        // Null when the row has no bound view, for example when it is scrolled off screen; the
        // change is then dropped and convert sets the corners when the row is bound again.
        if (rlContent == null) return;
        QMUIRoundButtonDrawable background = (QMUIRoundButtonDrawable) rlContent.getBackground();
        // 1上 2下 3被选中
        if (action == 1) {
            // Action 1 targets the row above the selection, which gets a rounded bottom-right
            // corner.
            background.setCornerRadii(bottomRadius);
        } else if (action == 2) {
            // Action 2 targets the row below the selection, which gets a rounded top-right corner.
            background.setCornerRadii(topRadius);
        } else if (action == 3) {
//            背景颜色变化
            notifyItemChanged(position);
        } else {
            // Action 0 from resetNeighbors, and any other value, squares every corner.
            background.setCornerRadius(0);
        }
    }

    /**
     * Moves the selection. Example with 5 rows, row 2 selected, then selectPosition(3): row 2 is
     * unchecked and rebound, and rows 1 and 3 get action 0. Row 3 is then checked, row 4 gets
     * action 2, row 2 gets action 1, and row 3 gets action 3. Maps are handled in that order, so
     * row 3 is squared before it is rebound as selected.
     */
    public void selectPosition(int position) {
        if (selectedPosition == position) return;
        // Skipped on the first selection, when there is no old row to clear.
        if (selectedPosition != -1) {
            checkedPositions.put(selectedPosition, false);
            notifyItemChanged(selectedPosition);
            resetNeighbors(selectedPosition);
        }
        checkedPositions.put(position, true);
        updateNeighbors(position);
        Map<String, Object> map = new HashMap<>();
        map.put("position", position);
        map.put("action", 3);
        actionSubject.onNext(map);
        // Stored last, so the equality check and the reset of the old row both work with the
        // previous value.
        selectedPosition = position;
    }

    /**
     * Squares the rows on either side. Indexes below 0 are skipped, and so is anything past getDefItemCount()
     * minus one.
     */
    public void resetNeighbors(int currentPosition) {
        if (currentPosition > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("position", currentPosition - 1);
            map.put("action", 0);
            actionSubject.onNext(map);
        }
        if (currentPosition < getDefItemCount() - 1) {
            Map<String, Object> map = new HashMap<>();
            map.put("position", currentPosition + 1);
            map.put("action", 0);
            actionSubject.onNext(map);
        }
    }

    @Override
    protected void convert(BaseViewHolder holder, ServiceItemMultiEntity item) {
        // The holder's position keys the checked lookup, matching the keys that selectPosition
        // puts.
        int adapterPosition = holder.getAdapterPosition();
        TextView tvLabel = holder.getView(R.id.tv_label);
        // Type 1 rows use a fixed label; all other rows take the label from their service result.
        if (item.getItemType() == 1) {
            tvLabel.setText("最近浏览");
        } else {
            tvLabel.setText(item.getServiceResult().getLabel());
        }
        View indicator = holder.getView(R.id.indicator);
        QMUIRoundButtonDrawable background = (QMUIRoundButtonDrawable) ((QMUIRoundRelativeLayout) holder.getView(R.id.content)).
                getBackground();
        // Selected row: the indicator is visible, the label is bold in the accent colour, and the
        // top-left and bottom-left corners are rounded.
        if (checkedPositions.get(adapterPosition)) {
            indicator.setVisibility(View.VISIBLE);
            tvLabel.setTypeface(Typeface.DEFAULT_BOLD);
            tvLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.colorAccent));
            holder.itemView.setBackgroundResource(R.color.white_to_white_drawable_s);
            background.setBgData(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.whiteContent)));
            float radius = SizeUtils.dp2px( 10);
            background.setCornerRadii(new float[]{radius, radius, 0, 0, 0, 0, radius, radius});
        } else {
            indicator.setVisibility(View.GONE);
            tvLabel.setTypeface(Typeface.DEFAULT);
            tvLabel.setTextColor(ContextCompat.getColor(getContext(), R.color.color_333M));
            holder.itemView.setBackgroundResource(R.color.white_to_white_drawable);
            background.setBgData(ColorStateList.valueOf(ContextCompat.getColor(getContext(), R.color.mainBg)));
            float radius = SizeUtils.dp2px( 10);
            // The row above the selected one rounds its bottom-right corner, the row below its top-right.
            if (checkedPositions.get(adapterPosition + 1)) {
                background.setCornerRadii(new float[]{0, 0, 0, 0, radius, radius, 0, 0});
            } else if (checkedPositions.get(adapterPosition - 1)) {
                background.setCornerRadii(new float[]{0, 0, radius, radius, 0, 0, 0, 0});
            } else {
                // Rows that are not next to the selection stay square; at row 0 the lookup of -1
                // reads false.
                background.setCornerRadius(0);
            }
        }
    }

    /**
     * Counterpart of resetNeighbors: queues action 2 for the row below and action 1 for the row
     * above, skipping any row that does not exist; for example, position 0 has no row above.
     */
    public void updateNeighbors(int currentPosition) {
        if (currentPosition < getDefItemCount() - 1) {
            Map<String, Object> map = new HashMap<>();
            map.put("position", currentPosition + 1);
            map.put("action", 2);
            actionSubject.onNext(map);
        }
        if (currentPosition > 0) {
            Map<String, Object> map = new HashMap<>();
            map.put("position", currentPosition - 1);
            map.put("action", 1);
            actionSubject.onNext(map);
        }
    }
}
