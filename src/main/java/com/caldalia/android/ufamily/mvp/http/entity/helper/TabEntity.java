/*
 * Supplies one tab's title and icons through the CustomTabEntity interface. Only the title is
 * assigned, in the constructor; the icon fields have no setter, so both icon getters return 0.
 */
package com.caldalia.android.ufamily.mvp.http.entity.helper;

import com.flyco.tablayout.listener.CustomTabEntity;

public class TabEntity implements CustomTabEntity {

    private String tabTitle;
    private int tabSelectedIcon;
    private int tabUnselectedIcon;

    public TabEntity(String tabTitle) {
        this.tabTitle = tabTitle;
    }

    @Override
    public int getTabSelectedIcon() {
        return tabSelectedIcon;
    }

    @Override
    public String getTabTitle() {
        return tabTitle;
    }

    @Override
    public int getTabUnselectedIcon() {
        return tabUnselectedIcon;
    }

}
