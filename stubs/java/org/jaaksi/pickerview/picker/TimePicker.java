// Stand-in for jaaksi's pickerview (org.jaaksi:pickerview), not the real library: no Maven registry
// serves it. Only the members the app calls: a Builder (type, listener, range, minute step,
// formatter) and a TimePicker that shows a bottom dialog with one wheel of the time slots between
// the range's ends, in steps of the minute offset, each labelled "<formatted day> HH:mm"; confirm
// hands the picked slot to the listener.
package org.jaaksi.pickerview.picker;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class TimePicker {
    public static final int TYPE_YEAR = 1;
    public static final int TYPE_MONTH = 2;
    public static final int TYPE_DAY = 4;
    public static final int TYPE_HOUR = 8;
    public static final int TYPE_MINUTE = 16;
    public static final int TYPE_MIXED_DATE = 32;
    public static final int TYPE_MIXED_TIME = 64;

    public interface OnTimeSelectListener {
        void onTimeSelect(TimePicker picker, Date date);
    }

    public interface Formatter {
        CharSequence format(TimePicker picker, int type, int value, long date);
    }

    /** Formats a value as the library does by default: the mixed date as yyyy-MM-dd, numbers as two digits. */
    public static class DefaultFormatter implements Formatter {
        @Override
        public CharSequence format(TimePicker picker, int type, int value, long date) {
            if (type == TYPE_MIXED_DATE) {
                return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(date));
            }
            if (type == TYPE_MIXED_TIME) {
                return new SimpleDateFormat("HH:mm", Locale.CHINA).format(new Date(date));
            }
            return String.format(Locale.CHINA, "%02d", value);
        }
    }

    public static class Builder {
        private final Context context;
        /**
         * The type is stored but never read: this stub always builds one wheel of combined date
         * and time slots, whereas the library builds a wheel for each type bit passed.
         */
        private final int type;
        private final OnTimeSelectListener listener;
        private Formatter formatter = new DefaultFormatter();
        private int minuteOffset = 1;
        private long start = System.currentTimeMillis();
        private long end = start + 24L * 3600 * 1000;
        private boolean containsStartDate = true;

        public Builder(Context context, int type, OnTimeSelectListener listener) {
            this.context = context;
            this.type = type;
            this.listener = listener;
        }

        public Builder setContainsStarDate(boolean contains) {
            containsStartDate = contains;
            return this;
        }

        public Builder setFormatter(Formatter formatter) {
            this.formatter = formatter;
            return this;
        }

        public Builder setTimeMinuteOffset(int offset) {
            minuteOffset = Math.max(1, offset);
            return this;
        }

        public Builder setRangDate(long start, long end) {
            this.start = start;
            this.end = end;
            return this;
        }

        public TimePicker create() {
            return new TimePicker(this);
        }
    }

    private final Builder options;
    private final List<Long> slots = new ArrayList<>();
    private Dialog dialog;
    private NumberPicker wheel;

    private TimePicker(Builder options) {
        this.options = options;
        long step = options.minuteOffset * 60_000L;
        // Slots fall on whole multiples of the minute step, from the start (or the next step) to the end.
        long first = (options.start + step - 1) / step * step;
        if (!options.containsStartDate && first == options.start) {
            first += step;
        }
        for (long t = first; t <= options.end; t += step) {
            slots.add(t);
        }
    }

    public void show() {
        if (dialog == null) {
            dialog = createDialog();
        }
        dialog.show();
    }

    public boolean isShowing() {
        return dialog != null && dialog.isShowing();
    }

    public void dismiss() {
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    private Dialog createDialog() {
        Context context = options.context;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(Color.WHITE);
        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = barText(context, "取消");
        TextView submit = barText(context, "确定");
        bar.addView(cancel);
        bar.addView(new View(context), new LinearLayout.LayoutParams(0, 1, 1f));
        bar.addView(submit);
        root.addView(bar);
        wheel = new NumberPicker(context);
        wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        String[] labels = new String[Math.max(1, slots.size())];
        for (int i = 0; i < slots.size(); i++) {
            long t = slots.get(i);
            // Each label asks the formatter only for TYPE_MIXED_DATE and TYPE_MIXED_TIME with
            // value 0; the library calls it per wheel with that wheel's type and value.
            labels[i] = options.formatter.format(this, TYPE_MIXED_DATE, 0, t) + " "
                    + options.formatter.format(this, TYPE_MIXED_TIME, 0, t);
        }
        if (slots.isEmpty()) {
            labels[0] = "";
        }
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setWrapSelectorWheel(false);
        root.addView(wheel, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        Dialog d = new Dialog(context);
        d.requestWindowFeature(Window.FEATURE_NO_TITLE);
        d.setContentView(root);
        Window window = d.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        cancel.setOnClickListener(v -> d.dismiss());
        submit.setOnClickListener(v -> {
            d.dismiss();
            if (!slots.isEmpty() && options.listener != null) {
                options.listener.onTimeSelect(this, new Date(slots.get(wheel.getValue())));
            }
        });
        return d;
    }

    private static TextView barText(Context context, String text) {
        TextView view = new TextView(context);
        view.setText(text);
        view.setTextColor(0xFF057DFF);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        int pad = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 14, context.getResources().getDisplayMetrics());
        view.setPadding(pad, pad, pad, pad);
        return view;
    }
}
