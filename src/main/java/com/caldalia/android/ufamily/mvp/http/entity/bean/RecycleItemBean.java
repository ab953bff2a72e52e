/*
 * Plain mutable record for one list item: a head image and nick name, a note, a video URL, comment
 * and thumb counts, and two flags.
 */
package com.caldalia.android.ufamily.mvp.http.entity.bean;

/**
 * Unlike the BaseBean subclasses, it does not implement Serializable, so it cannot be passed where
 * a Serializable is required.
 */
public class RecycleItemBean {

    /**
     * The counts are plain ints with no bounds check, and each reads 0 until set.
     */
    private int commentNum;
    private String headImg;
    private String nickName;
    private String note;
    private int thumbNum;
    private String videoUrl;
    /**
     * Both flags read false until set, and their getters use the is prefix.
     */
    private boolean fansFlag;
    private boolean noteUserFlag;

    public int getCommentNum() {
        return commentNum;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getNote() {
        return note;
    }

    public int getThumbNum() {
        return thumbNum;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public boolean isFansFlag() {
        return fansFlag;
    }

    public boolean isNoteUserFlag() {
        return noteUserFlag;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public void setFansFlag(boolean fansFlag) {
        this.fansFlag = fansFlag;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setNoteUserFlag(boolean noteUserFlag) {
        this.noteUserFlag = noteUserFlag;
    }

    public void setThumbNum(int thumbNum) {
        this.thumbNum = thumbNum;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }
}
