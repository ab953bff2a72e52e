/*
 * Holds a list of chat conversations together with an integer item type. A multi-type list adapter
 * reads that type through getItemType to choose the row layout.
 */
package com.caldalia.android.ufamily.mvp.ui.page.home.message;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.hyphenate.chat.EMConversation;

import java.util.List;

public class ConversationItem implements MultiItemEntity {
    private List<EMConversation> conversations;
    /**
     * This is 0 until setItemType is called, because an int field starts at zero.
     */
    private int itemType;

    public void bindConversation(EMConversation conversation) {

    }

    public List<EMConversation> getConversations() {
        return conversations;
    }

    public void setConversations(List<EMConversation> conversations) {
        this.conversations = conversations;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }
}
