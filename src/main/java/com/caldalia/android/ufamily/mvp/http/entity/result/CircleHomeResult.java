/*
 * Holds one entry of the note feed: poster identity (userId, nickName, headImg), note content as
 * text plus separate image and video strings, an int type with two type-name strings, counters for
 * comments and likes, an address, a creation time string, and the three boolean flags fansFlag,
 * noteUserFlag and thumbStatus. Every accessor reads or writes one field directly, with no checks
 * or derived values.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class CircleHomeResult extends BaseBean {

    /**
     * address : string
     * commentNum : 0
     * createTime : string           // 创建时间
     * fansFlag : true               //是否已关注
     * headImg :                   // 头像
     * id : 0                      // 笔记ID
     * image : string              // 图片（用逗号分隔）
     * nickName : string           // 昵称
     * note : string               // 笔记（图文）
     * noteTypeName : string       // 笔记类型名称
     * noteUserFlag : true         // 笔记用户标识（true：自己；false：他人）
     * thumbNum : 0
     * thumbStatus : true
     * type : 0                    // 笔记类型
     * typeName : string
     * userId : 0
     * video : string              // 视频
     */

    private String address;
    /**
     * commentNum and thumbNum are plain ints that read 0 when absent; nothing here changes them,
     * so a caller must set them after a local action.
     */
    private int commentNum;
    private String createTime;
    private boolean fansFlag;
    private String headImg;
    private int id;
    /**
     * Stored exactly as received; splitting on commas is left to callers, and null stays null.
     */
    private String image;
    private String nickName;
    private String note;
    /**
     * noteTypeName and typeName are two separate strings beside the int type; this class ties them
     * neither to type nor to each other.
     */
    private String noteTypeName;
    private boolean noteUserFlag;
    private int thumbNum;
    /**
     * Paired with thumbNum but not linked to it: setThumbStatus does not change the count, and
     * setThumbNum does not change the flag.
     */
    private boolean thumbStatus;
    private int type;
    private String typeName;
    private int userId;
    /**
     * video and image are separate strings; both can be set on the same object, since nothing here
     * makes them exclusive.
     */
    private String video;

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

    public String getImage() {
        return image;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNote() {
        return note;
    }

    public String getNoteTypeName() {
        return noteTypeName;
    }

    public int getThumbNum() {
        return thumbNum;
    }

    public int getType() {
        return type;
    }

    public String getTypeName() {
        return typeName;
    }

    public int getUserId() {
        return userId;
    }

    public String getVideo() {
        return video;
    }

    /**
     * Boolean getters use the is prefix, so isFansFlag, isNoteUserFlag and isThumbStatus have no
     * get counterparts.
     */
    public boolean isFansFlag() {
        return fansFlag;
    }

    public boolean isNoteUserFlag() {
        return noteUserFlag;
    }

    public boolean isThumbStatus() {
        return thumbStatus;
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

    public void setImage(String image) {
        this.image = image;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNoteTypeName(String noteTypeName) {
        this.noteTypeName = noteTypeName;
    }

    public void setNoteUserFlag(boolean noteUserFlag) {
        this.noteUserFlag = noteUserFlag;
    }

    public void setThumbNum(int thumbNum) {
        this.thumbNum = thumbNum;
    }

    public void setThumbStatus(boolean thumbStatus) {
        this.thumbStatus = thumbStatus;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setTypeName(String typeName) {
        this.typeName = typeName;
    }

    public void setUserId(int userId) {
        this.userId = userId;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
