/*
 * Pairs a Fragment with its tab title. Unlike the other beans it does not extend BaseBean, and
 * both fields stay null until set.
 */
package com.caldalia.android.ufamily.mvp.http.entity.bean;

import androidx.fragment.app.Fragment;

public class TabFragmentBean {
    private Fragment fragment;
    private String title;

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
