/*
 * Holds one chat group entry: its string groupId and groupName, a separate int id and type, an
 * unread count, and the last message as an EMMessage object from the Hyphenate chat SDK.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.hyphenate.chat.EMMessage;
import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class CommunityGroupResult extends BaseBean {

    /**
     * groupId : string
     * groupName : string
     * id : 0
     * lastMessage : {}
     * type : 0
     * unReadNum : 0
     */

    private String groupId;
    private String groupName;
    private int id;
    /**
     * Typed as the SDK's own EMMessage rather than a plain bean; the key list shows it as an empty
     * object, and it is null until set.
     */
    private EMMessage lastMessage;
    private int type;
    /**
     * The unread count is an int; setUnReadNum stores any value, negatives included, without
     * checks.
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
