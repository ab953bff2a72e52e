/*
 * Shows a left and a right text from a layout inflated into this RelativeLayout; the initial texts
 * come from TextInfoWidget attributes and the right text can be replaced later.
 */
package com.caldalia.android.ufamily.mvp.ui.widget.home;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.caldalia.android.ufamily.R;

/**
 * 横向展示文字内容的控件
 */

public class HorizontalMessageWidget extends RelativeLayout {
    @BindView(R.id.leftContent)
    TextView mLeftTv;
    @BindView(R.id.rightContent)
    TextView mRightIv;

    public HorizontalMessageWidget(Context context) {
        super(context);
        init(context, null);
    }

    public HorizontalMessageWidget(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater layoutInflater = LayoutInflater.from(context);
        // Inflates with this as root and attaches. ButterKnife then fills mLeftTv and mRightIv
        // from that view, so both are set before the texts are applied.
        View root = layoutInflater.inflate(2131492975, this);
        ButterKnife.bind(this, root);
        //获取自定义属性
        TypedArray infoType = context.obtainStyledAttributes(attrs, R.styleable.TextInfoWidget);
        // Strings are read by styleable index; an attribute left unset gives null.
        String mainLeftText = infoType.getString(0);
        String mainRightText = infoType.getString(3);
        mLeftTv.setText(mainLeftText);
        mRightIv.setText(mainRightText);
        infoType.recycle();

    }

    public void setRightStr(@NonNull String str){
        mRightIv.setText(str);
    }
}
