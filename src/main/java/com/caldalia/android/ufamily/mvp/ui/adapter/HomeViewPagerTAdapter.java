/*
 * Feeds a ViewPager from a list of FragmentBean entries. Each page's fragment and tab title come
 * from the bean at that position, and the page count is the list size.
 */
package com.caldalia.android.ufamily.mvp.ui.adapter;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.caldalia.android.ufamily.mvp.http.entity.helper.FragmentBean;

import java.util.List;

public class HomeViewPagerTAdapter extends FragmentPagerAdapter {
    private List<FragmentBean> fragmentBeans;


    @Override
    public int getCount() {
        // A null list given to the constructor throws here on the first count query.
        return fragmentBeans.size();
    }

    @Override
    public Fragment getItem(int position) {
        return fragmentBeans.get(position).getFragment();
    }

    @Nullable
    @Override
    public CharSequence getPageTitle(int position) {
        return fragmentBeans.get(position).getTitle();
    }


    public HomeViewPagerTAdapter(FragmentManager fm, List<FragmentBean> fragmentBeans) {
        super(fm);
        // The list is kept by reference, so changes the caller makes to it are what the pager
        // reads next.
        this.fragmentBeans = fragmentBeans;
    }


}
