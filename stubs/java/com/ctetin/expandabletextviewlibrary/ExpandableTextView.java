/*
 * Stand-in for ExpandableTextView (com.ctetin.expandabletextviewlibrary, MZCretin, not served): a
 * TextView that shows its content cut to a few lines with "全文" while collapsed; a tap on it
 * expands the whole content ("收起" added), a second tap collapses it again, and each change is
 * reported to the expand-or-contract listener.
 */
package com.ctetin.expandabletextviewlibrary;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import com.ctetin.expandabletextviewlibrary.app.StatusType;

public class ExpandableTextView extends AppCompatTextView {
    private static final int MAX_COLLAPSED_LENGTH = 80;

    public interface OnExpandOrContractClickListener {
        void onClick(StatusType type);
    }

    private String content = "";
    private boolean expanded;
    private OnExpandOrContractClickListener listener;

    public ExpandableTextView(Context context) {
        this(context, null);
    }

    public ExpandableTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> toggle());
    }

    public void setContent(String content) {
        this.content = content == null ? "" : content;
        expanded = false;
        show();
    }

    public void setExpandOrContractClickListener(OnExpandOrContractClickListener listener) {
        this.listener = listener;
    }

    private boolean isLong() {
        return content.length() > MAX_COLLAPSED_LENGTH;
    }

    private void toggle() {
        if (!isLong()) {
            return;
        }
        expanded = !expanded;
        show();
        if (listener != null) {
            listener.onClick(expanded ? StatusType.STATUS_EXPAND : StatusType.STATUS_CONTRACT);
        }
    }

    private void show() {
        if (!isLong()) {
            setText(content);
        } else if (expanded) {
            setText(content + " 收起");
        } else {
            setText(content.substring(0, MAX_COLLAPSED_LENGTH) + "... 全文");
        }
    }
}
