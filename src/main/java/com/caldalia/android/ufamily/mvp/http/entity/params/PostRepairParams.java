/*
 * Holds a repair request with the same media fields as the complaint params (cover URL, image,
 * video and voice), plus a booking time, a room id, the community id, a type and the content. Each
 * field is set on its own and starts null. coverUrl, video and voice are not in the field list
 * above but work like the rest.
 */
package com.caldalia.android.ufamily.mvp.http.entity.params;

public class PostRepairParams extends BaseParam {

    /**
     * bookingTime : 约定时间
     * communityId : 小区id
     * complainTime : 报修开始时间
     * content : 问题描述
     * img : 图片地址
     * roomId : 住址信息
     * type : 报修类型
     */
    private String bookingTime;
    private Integer communityId;
    /**
     * Both time fields are Strings kept exactly as set. Their format is fixed by whoever fills
     * them, and nothing here parses, compares or orders the two.
     */
    private String complainTime;
    private String content;
    private String coverUrl;
    private String img;
    private Integer roomId;
    /**
     * A boxed code with no values defined in this class, so null and unknown codes pass through
     * unchanged.
     */
    private Integer type;
    private String video;
    private String voice;

    public String getBookingTime() {
        return bookingTime;
    }

    public Integer getCommunityId() {
        return communityId;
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

    public String getImg() {
        return img;
    }

    public Integer getRoomId() {
        return roomId;
    }

    public Integer getType() {
        return type;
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

    public void setCommunityId(Integer communityId) {
        this.communityId = communityId;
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

    public void setImg(String img) {
        this.img = img;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setVoice(String voice) {
        this.voice = voice;
    }
}
