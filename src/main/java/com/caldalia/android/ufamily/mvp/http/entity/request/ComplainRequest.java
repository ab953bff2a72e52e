/*
 * Extends BaseBean with ten fields: four ints (roomId, communityId, type, anonymous) and six
 * strings (content, img, voice, video, bookingTime, coverUrl). Only the default constructor
 * exists, so every value arrives through a setter. Unset ints read zero and unset strings read
 * null.
 */
package com.caldalia.android.ufamily.mvp.http.entity.request;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class ComplainRequest extends BaseBean {

    private int roomId;
    private int communityId;
    private int type;
    /**
     * An int rather than a boolean, so it can carry more than two values; it is zero until
     * setAnonymous runs.
     */
    private int anonymous;
    private String content;
    /**
     * The three media values are independent Strings; any of them may stay null while the others
     * are set.
     */
    private String img;
    private String voice;
    private String video;
    /**
     * Kept as a String, so its format is whatever the caller writes; no parsing or checking
     * happens here.
     */
    private String bookingTime;
    private String coverUrl;

    public int getAnonymous() {
        return anonymous;
    }

    public String getBookingTime() {
        return bookingTime;
    }

    public int getCommunityId() {
        return communityId;
    }

    public String getContent() {
        return content;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getImg() {
        return img;
    }

    public int getRoomId() {
        return roomId;
    }

    public int getType() {
        return type;
    }

    public String getVideo() {
        return video;
    }

    public String getVoice() {
        return voice;
    }

    public void setAnonymous(int anonymous) {
        this.anonymous = anonymous;
    }

    public void setBookingTime(String bookingTime) {
        this.bookingTime = bookingTime;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setRoomId(int roomId) {
        this.roomId = roomId;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }
}
