/*
 * Stand-in for FlycoTabLayout's CommonTabLayout (com.flyco.tablayout, not served): a row of title
 * tabs that shows one fragment of a list in a container (the others are hidden), switching when a
 * tab is tapped or setCurrentTab is called.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.flyco.tablayout.listener.CustomTabEntity;
import com.flyco.tablayout.listener.OnTabSelectListener;

import java.util.ArrayList;
import java.util.List;

/**
 * Only text titles in a fixed row of equal widths: the icons of each CustomTabEntity, the
 * indicator and the styling attributes go unused, unlike FlycoTabLayout, which draws icons and an
 * indicator styled from its tl_ attributes.
 */
public class CommonTabLayout extends LinearLayout {
    private final List<TextView> titles = new ArrayList<>();
    private List<Fragment> fragments = new ArrayList<>();
    private FragmentManager fragmentManager;
    private OnTabSelectListener listener;
    private int current = -1;
    private int pending;

    public CommonTabLayout(Context context) {
        this(context, null);
    }

    public CommonTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setTabData(ArrayList<CustomTabEntity> tabs, FragmentActivity activity, int containerId, ArrayList<Fragment> fragments) {
        removeAllViews();
        titles.clear();
        this.fragments = fragments;
        this.fragmentManager = activity.getSupportFragmentManager();
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (Fragment fragment : fragments) {
            transaction.add(containerId, fragment).hide(fragment);
        }
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < tabs.size(); i++) {
            TextView title = new TextView(getContext());
            title.setText(tabs.get(i).getTabTitle());
            title.setGravity(Gravity.CENTER);
            final int position = i;
            title.setOnClickListener(v -> {
                if (position == current) {
                    if (listener != null) listener.onTabReselect(position);
                } else {
                    setCurrentTab(position);
                    if (listener != null) listener.onTabSelect(position);
                }
            });
            addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            titles.add(title);
        }
        current = -1;
        setCurrentTab(pending);
    }

    public void setCurrentTab(int position) {
        if (fragmentManager == null) {
            pending = position;
            return;
        }
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        for (int i = 0; i < fragments.size(); i++) {
            if (i == position) transaction.show(fragments.get(i)); else transaction.hide(fragments.get(i));
        }
        transaction.commitNowAllowingStateLoss();
        for (int i = 0; i < titles.size(); i++) {
            // Fixed black and gray, where FlycoTabLayout uses its configured selected and
            // unselected text colours.
            titles.get(i).setTextColor(i == position ? Color.BLACK : Color.GRAY);
        }
        current = position;
    }

    public int getCurrentTab() {
        return current;
    }

    public TextView getTitleView(int position) {
        return titles.get(position);
    }

    public void setOnTabSelectListener(OnTabSelectListener listener) {
        this.listener = listener;
    }
}
