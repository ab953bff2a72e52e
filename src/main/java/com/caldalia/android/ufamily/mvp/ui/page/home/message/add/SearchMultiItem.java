/*
 * Row entity for MessageChatSearchAdapter. getItemType returns the private itemType that selects
 * the row layout.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.message.add;

import com.chad.library.adapter.base.entity.MultiItemEntity;

public class SearchMultiItem implements MultiItemEntity {
    private int itemType;

    @Override
    public int getItemType() {
        return this.itemType;
    }

}
