/*
 * Groups a Fragment with a title and an int type so they travel as one item. Three constructors
 * cover no values, the first two, or all three, and each value has a getter and setter.
 */
package com.caldalia.android.ufamily.mvp.http.entity.helper;

import androidx.fragment.app.Fragment;

public class FragmentBean {

    private Fragment fragment;

    private String title;

    /**
     * Left at zero by the no-argument and two-argument constructors; only the three-argument
     * constructor or setType changes it.
     */
    private int type;

    public Fragment getFragment() {
        return fragment;
    }

    public String getTitle() {
        return title;
    }

    public int getType() {
        return type;
    }

    public void setFragment(Fragment fragment) {
        this.fragment = fragment;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(int type) {
        this.type = type;
    }

    public FragmentBean() {
    }

    public FragmentBean(Fragment fragment, String title) {
        this.fragment = fragment;
        this.title = title;
    }

    public FragmentBean(Fragment fragment, String title, int type) {
        this.fragment = fragment;
        this.title = title;
        this.type = type;
    }
}
