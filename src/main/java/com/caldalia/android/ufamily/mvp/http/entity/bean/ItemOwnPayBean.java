package com.caldalia.android.ufamily.mvp.http.entity.bean;

/**
 * One entry of the fee home list: its type (1 property fee, 2 parking fee), the icon background
 * resource, the name and a short description.
 */
public class ItemOwnPayBean {
    private final int type;
    private final int bgResId;
    private final String name;
    private final String desc;

    public ItemOwnPayBean(int type, int bgResId, String name, String desc) {
        this.type = type;
        this.bgResId = bgResId;
        this.name = name;
        this.desc = desc;
    }

    public int getType() {
        return type;
    }

    public int getBgResId() {
        return bgResId;
    }

    public String getName() {
        return name;
    }

    public String getDesc() {
        return desc;
    }
}
