/*
 * Holds one repair or complaint record: booking, complaint, creation and delay times, content and
 * media links, the assigned master's contact, the room, a status, a type, and a finish reply with
 * an image. Every accessor passes the stored value through unchanged, with no null defaults.
 * Nothing here turns the status or type codes into text.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class RepairsResult extends BaseBean {

    /**
     * All four time fields are plain strings, neither parsed nor checked here, so their format is
     * whatever was stored.
     */
    private String bookingTime;
    private String buildName;
    private String complainTime;
    private String content;
    /**
     * coverUrl, img, finishImg, video and voice each hold one string, and nothing here splits or
     * validates them.
     */
    private String coverUrl;
    private String createTime;
    private String delayProcessTime;
    private String finishImg;
    private String finishReply;
    /**
     * Boxed, like roomId, status and type, so each reads as null when absent rather than 0.
     */
    private Integer id;
    private String img;
    private String masterName;
    private String masterPhone;
    /**
     * The room is held both as a numeric roomId and as text in buildName, unitNum and roomNum, and
     * the class does not tie the two together.
     */
    private Integer roomId;
    private String roomNum;
    /**
     * status and type are raw integer codes with no label mapping, unlike OrderResult's
     * getStatusStr.
     */
    private Integer status;
    private Integer type;
    private String unitNum;
    private String video;
    private String voice;

    public String getBookingTime() {
        return bookingTime;
    }

    public String getBuildName() {
        return buildName;
    }

    public String getComplainTime() {
        return complainTime;
    }

    public String getContent() {
        return content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDelayProcessTime() {
        return delayProcessTime;
    }

    public String getFinishImg() {
        return finishImg;
    }

    public String getFinishReply() {
        return finishReply;
    }

    public Integer getId() {
        return id;
    }

    public String getImg() {
        return img;
    }

    public String getMasterName() {
        return masterName;
    }

    public String getMasterPhone() {
        return masterPhone;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public Integer getStatus() {
        return status;
    }

    public Integer getType() {
        return type;
    }

    public String getUnitNum() {
        return unitNum;
    }

    public String getVideo() {
        return video;
    }

    public String getVoice() {
        return voice;
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    public void setBuildName(String buildName) {
        this.buildName = buildName;
    }

    public void setComplainTime(String complainTime) {
        this.complainTime = complainTime;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDelayProcessTime(String delayProcessTime) {
        this.delayProcessTime = delayProcessTime;
    }

    public void setFinishImg(String finishImg) {
        this.finishImg = finishImg;
    }

    public void setFinishReply(String finishReply) {
        this.finishReply = finishReply;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setMasterName(String masterName) {
        this.masterName = masterName;
    }

    public void setMasterPhone(String masterPhone) {
        this.masterPhone = masterPhone;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    /**
     * Any integer is accepted; no range is checked.
     */
    public void setStatus(Integer status) {
        this.status = status;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUnitNum(String unitNum) {
        this.unitNum = unitNum;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }
}
