/*
 * Holds one grid cell: a drawable id, a label and a type code that MineFragment switches on. There
 * are no setters, so values are fixed at construction; the no-arg constructor leaves 0, null and
 * 0.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.mine;

import androidx.annotation.DrawableRes;

public class MineMenuItem {
    @DrawableRes
    private int iconRes;
    private String title;
    private int type;

    public MineMenuItem() {
    }

    public String getTitle() {
        return title;
    }

    public int getIconRes() {
        return iconRes;
    }

    public int getType() {
        return type;
    }

    public MineMenuItem(@DrawableRes int iconRes, String title, int type) {
        this.iconRes = iconRes;
        this.title = title;
        this.type = type;
    }

}
