/*
 * Holds the full detail of one note for display: the poster's userId, nickName and headImg, the
 * note content in note and noteFile, a type code with a type name, counters for comments and
 * likes, a status flag, creation and update time strings, and the two boolean flags fansFlag and
 * myUnote. Every accessor reads or writes one field directly, with no checks or derived values.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class CircleCardDetailResult extends BaseBean {


    /**
     * address : string
     * commentNum : 0
     * createTime : string
     * fansFlag : true
     * headImg : string
     * id : 0
     * myUnote : true
     * nickName : string
     * note : string
     * noteFile : string
     * noteTypeName : string
     * statusFlag : 0
     * thumbNum : 0
     * type : 0
     * updateTime : string
     * userId : 0
     */

    private String address;                     // 地址
    private int commentNum;                     // 评论数量
    /**
     * The creation and update times are both plain strings, with no parsing in this class.
     */
    private String createTime;                  // 创建时间
    private boolean fansFlag;                    // 是否是粉丝
    private String headImg;                      // 头像地址
    /**
     * id and userId are separate ints, and each reads 0 when absent.
     */
    private int id;
    private boolean myUnote;                     // 是否是自己的笔记
    private String nickName;                    // 昵称
    /**
     * note and noteFile are independent strings; neither is checked or split here.
     */
    private String note;
    private String noteFile;
    private String noteTypeName;
    /**
     * statusFlag and type are raw int codes with no mapping in this class; noteTypeName is a
     * separate string sent alongside type, not derived from it.
     */
    private int statusFlag;
    /**
     * Counts are stored as delivered; nothing here keeps thumbNum or commentNum in step with local
     * changes, so a caller that changes one must call its setter.
     */
    private int thumbNum;                       // 点赞数量
    private int type;
    private String updateTime;
    private int userId;

    public String getAddress() {
        return address;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getHeadImg() {
        return headImg;
    }

    public int getId() {
        return id;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNote() {
        return note;
    }

    public String getNoteFile() {
        return noteFile;
    }

    public String getNoteTypeName() {
        return noteTypeName;
    }

    public int getStatusFlag() {
        return statusFlag;
    }

    public int getThumbNum() {
        return thumbNum;
    }

    public int getType() {
        return type;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    public int getUserId() {
        return userId;
    }

    /**
     * Boolean getters use the is prefix (isFansFlag, isMyUnote) rather than get, so code looking
     * for getFansFlag will not find one.
     */
    public boolean isFansFlag() {
        return fansFlag;
    }

    public boolean isMyUnote() {
        return myUnote;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setFansFlag(boolean fansFlag) {
        this.fansFlag = fansFlag;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setMyUnote(boolean myUnote) {
        this.myUnote = myUnote;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNoteFile(String noteFile) {
        this.noteFile = noteFile;
    }

    public void setNoteTypeName(String noteTypeName) {
        this.noteTypeName = noteTypeName;
    }

    public void setStatusFlag(int statusFlag) {
        this.statusFlag = statusFlag;
    }

    public void setThumbNum(int thumbNum) {
        this.thumbNum = thumbNum;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }
}
