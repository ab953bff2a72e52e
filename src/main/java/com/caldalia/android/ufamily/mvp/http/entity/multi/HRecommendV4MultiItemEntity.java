/*
 * Implements the adapter library's MultiItemEntity, so a list adapter can ask each item for its
 * view type through getItemType.
 */
package com.caldalia.android.ufamily.mvp.http.entity.multi;

import com.chad.library.adapter.base.entity.MultiItemEntity;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HRecommendV4MultiItemEntity implements MultiItemEntity {

    /**
     * Nothing in this class assigns it, so its default is zero.
     */
    private int itemType;

    @Override
    public int getItemType() {
        return itemType;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface HomeModuleType {
    }

}
