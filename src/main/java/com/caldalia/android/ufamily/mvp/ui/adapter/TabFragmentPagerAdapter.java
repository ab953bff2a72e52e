/*
 * Pages fragments for tabs from a list of FragmentBean. Each position gives both the fragment and
 * its tab title.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldalia.android.ufamily.mvp.http.entity.helper.FragmentBean;

import java.util.List;

public class TabFragmentPagerAdapter extends FragmentPagerAdapter {

    private List<FragmentBean> fragments;

    public TabFragmentPagerAdapter(@NonNull FragmentManager fm, List<FragmentBean> fragments) {

        super(fm);
        this.fragments = fragments;
    }

    @Override
    public int getCount() {
        // A null list counts as zero pages, so getItem and getPageTitle are never asked for a
        // position.
        return fragments == null ? 0 : fragments.size();
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        return fragments.get(position).getFragment();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {

        return fragments.get(position).getTitle();
    }
}
