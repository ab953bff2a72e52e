/*
 * Serves a fixed list of fragments to a view pager, one page per entry in list order. The list is
 * held, not copied, so its size sets the page count.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

public class HomeViewPagerAdapter extends FragmentPagerAdapter {

    private List<Fragment> fragments;

    public HomeViewPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);

        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        return fragments.size();
    }


@Override
    public Fragment getItem(int i) {
        return fragments.get(i);
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        // Falls back to the superclass default title.
        return super.getPageTitle(position);
    }
}
