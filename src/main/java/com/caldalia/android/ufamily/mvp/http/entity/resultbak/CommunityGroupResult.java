/*
 * Holds one group entry as a bean extending BaseBean. It pairs the group's ids, name and type with
 * the most recent chat message, an EMMessage from the Hyphenate chat SDK, and an unread count. No
 * method contains any logic: each getter returns its field and each setter overwrites it.
 */
package com.caldalia.android.ufamily.mvp.http.entity.resultbak;

import com.hyphenate.chat.EMMessage;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class CommunityGroupResult extends BaseBean {

    private String groupId;
    private String groupName;
    private int id;
    private int type;
    /**
     * Stays null until setLastMessage is called, so callers must check for null before reading the
     * message.
     */
    private EMMessage lastMessage;
    /**
     * This is a primitive int, so a group whose count was never set reads as 0 unread.
     */
    private int unReadNum;

    public String getGroupId() {
        return groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public int getId() {
        return id;
    }

    public EMMessage getLastMessage() {
        return lastMessage;
    }

    public int getType() {
        return type;
    }

    public int getUnReadNum() {
        return unReadNum;
    }

    public void setGroupId(String groupId) {
        this.groupId = groupId;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLastMessage(EMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnReadNum(int unReadNum) {
        this.unReadNum = unReadNum;
    }
}
