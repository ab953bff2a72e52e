/*
 * Quantity stepper that inflates a layout with a count text and minus and plus buttons. Button
 * presses keep count between minCount (1) and maxCount (99). The starting count is read from the
 * inflated text. Each press updates the count and its text together and notifies the listener,
 * while setCount writes a value straight through without bounds or a callback.
 */
package com.caldalia.android.ufamily.mvp.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.caldalia.android.ufamily.R;

public class AmountJJLayout extends FrameLayout {

    private TextView countView;
    private OnCountChangedListener listener;
    /**
     * Holds the value; the text view only mirrors it.
     */
    private int count;
    private int minCount;
    private int maxCount;

    public AmountJJLayout(@NonNull Context context) {
        this(context, null);
    }

    public AmountJJLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AmountJJLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        minCount = 1;
        maxCount = 99;
        initView(context);
    }

    private void initView(Context context) {
        View root = LayoutInflater.from(context).inflate(R.layout.view_amount_jj, this);
        countView = root.findViewById(R.id.et_count);
        TextView minusView = root.findViewById(R.id.ll_minus);
        TextView plusView = root.findViewById(R.id.ll_plus);
        // The layout's initial text must be an integer; any other text makes parseInt throw a
        // NumberFormatException during construction.
        count = Integer.parseInt(countView.getText().toString().trim());
        plusView.setOnClickListener(this::onIncreaseClick);
        minusView.setOnClickListener(this::onDecreaseClick);
    }

    private void onIncreaseClick(View v) {
        // At 99 a press does nothing and the listener is not called; from 98, both the text and
        // count become 99.
        if (count < maxCount) {
            countView.setText(String.valueOf(++count));
            if (listener != null) {
                // Values of zero or less are reported as minCount: if setCount left count at -5,
                // one press shows -4 but reports 1.
                listener.onCountChanged(count <= 0 ? minCount : count);
            }
        }
    }

    private void onDecreaseClick(View v) {
        if (count > minCount) {
            countView.setText(String.valueOf(--count));
            if (listener != null) {
                listener.onCountChanged(count <= 0 ? minCount : count);
            }
        }
    }

    public int getCount() {
        return count;
    }

    /**
     * Skips the 1..99 bounds and the listener. A count set outside the range stays there until
     * presses bring it back; for example, 150 can only move down via minus.
     */
    public void setCount(int count) {
        this.count = count;
        if (countView != null) {
            countView.setText(String.valueOf(count));
        }
    }

    public void setOnCountChangedListener(OnCountChangedListener l) {
        listener = l;
    }

    public interface OnCountChangedListener {
        void onCountChanged(int value);
    }
}
