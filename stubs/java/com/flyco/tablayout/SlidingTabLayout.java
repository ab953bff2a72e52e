/*
 * Stand-in for FlycoTabLayout's SlidingTabLayout (com.flyco.tablayout, not served): a row of title
 * tabs bound to a ViewPager whose pages are the given fragments; tapping a title shows its page.
 */
package com.flyco.tablayout;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import java.util.ArrayList;
import java.util.List;

/**
 * A fixed row of equal-width titles with no indicator, unlike FlycoTabLayout's version, a
 * HorizontalScrollView that scrolls its tabs and draws an indicator.
 */
public class SlidingTabLayout extends LinearLayout {
    private final List<TextView> titles = new ArrayList<>();
    private ViewPager pager;

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
    }

    public void setViewPager(ViewPager pager, String[] titleTexts, FragmentActivity activity, ArrayList<Fragment> fragments) {
        this.pager = pager;
        // Only the current page's fragment is resumed; FlycoTabLayout's adapter uses the older
        // FragmentPagerAdapter constructor, which resumes every created page.
        pager.setAdapter(new FragmentPagerAdapter(activity.getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return fragments.get(position);
            }

            @Override
            public int getCount() {
                return fragments.size();
            }
        });
        removeAllViews();
        titles.clear();
        for (int i = 0; i < titleTexts.length; i++) {
            TextView title = new TextView(getContext());
            title.setText(titleTexts[i]);
            title.setGravity(Gravity.CENTER);
            final int position = i;
            title.setOnClickListener(v -> setCurrentTab(position));
            addView(title, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1));
            titles.add(title);
        }
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                highlight(position);
            }
        });
        highlight(pager.getCurrentItem());
    }

    private void highlight(int position) {
        for (int i = 0; i < titles.size(); i++) {
            titles.get(i).setTextColor(i == position ? Color.BLACK : Color.GRAY);
        }
    }

    public void setCurrentTab(int position) {
        pager.setCurrentItem(position, false);
        highlight(position);
    }

    public int getCurrentTab() {
        return pager == null ? 0 : pager.getCurrentItem();
    }

    public TextView getTitleView(int position) {
        return titles.get(position);
    }
}
