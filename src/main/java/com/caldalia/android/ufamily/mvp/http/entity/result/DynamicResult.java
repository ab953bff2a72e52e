/*
 * Holds one community post: author, community, topic, text, images, video, timestamps and an
 * embedded comment list, plus counters and two 0/1 flags for like and follow state. Counter and
 * flag getters map a null field to 0, so screens can show them without null checks, while text and
 * id getters return raw values. The flags are written through praise and attention, which store 1
 * or 0, and are read back through isPraise and isAttention. The counts thumbNum and commentNum are
 * separate fields, so toggling a flag does not change them and callers must update both.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

import java.util.List;

public class DynamicResult extends BaseBean {

    private String cityCode;
    private Integer commentNum;
    private String communityName;
    private String createTime;
    private String dynamicContent;
    private String headImg;
    private Integer id;
    private String images;
    private Integer reportedNum;
    private Integer sysCommunityId;
    private Integer thumbNum;
    private String topicTitle;
    private Integer topicId;
    private Integer praise;
    private Integer concern;
    private String updateTime;
    private Integer userId;
    private String userName;
    private String video;
    private List<CommentResult> commentList;

    /**
     * Stores 1 when true and 0 when false through setConcern, so isAttention and getConcern
     * reflect the change at once.
     */
    public void attention(boolean isConcern) {
        setConcern(isConcern ? 1 : 0);
    }

    public String getCityCode() {
        return cityCode;
    }

    public List<CommentResult> getCommentList() {
        return commentList;
    }

    public Integer getCommentNum() {
        return commentNum == null ? 0 : commentNum;
    }

    /**
     * Shows the label 评论 when the count is 0 or null, otherwise the number, so a count of 12
     * becomes "12".
     */
    public String getCommentNumText() {
        return getCommentNum() == 0 ? "评论" : String.valueOf(getCommentNum());
    }

    public String getCommunityName() {
        return communityName;
    }

    public Integer getConcern() {
        return concern == null ? 0 : concern;
    }

    public String getCreateTime() {
        return createTime;
    }

    public String getDynamicContent() {
        return dynamicContent;
    }

    public String getHeadImg() {
        return headImg;
    }

    public Integer getId() {
        return id;
    }

    public String getImages() {
        return images;
    }

    public Integer getPraise() {
        return praise == null ? 0 : praise;
    }

    public Integer getReportedNum() {
        return reportedNum == null ? 0 : reportedNum;
    }

    public Integer getSysCommunityId() {
        return sysCommunityId;
    }

    public Integer getThumbNum() {
        return thumbNum == null ? 0 : thumbNum;
    }

    /**
     * Same pattern as getCommentNumText: 0 or null shows 点赞, and 5 shows "5".
     */
    public String getThumbNumText() {
        return getThumbNum() == 0 ? "点赞" : String.valueOf(getThumbNum());
    }

    /**
     * A missing topic id reads as 0 rather than null, so it cannot be told apart from an explicit
     * 0.
     */
    public Integer getTopicId() {
        return topicId == null ? 0 : topicId;
    }

    public String getTopicTitle() {
        return topicTitle;
    }

    public String getUpdateTime() {
        return updateTime;
    }

    /**
     * Returned as a boxed Integer with no default, unlike the counters, so null stays null.
     */
    public Integer getUserId() {
        return userId;
    }

    public String getUserName() {
        return userName;
    }

    public String getVideo() {
        return video;
    }

    /**
     * True only when concern is exactly 1; null, 0 and any other value such as 2 give false.
     * Checking null first avoids unboxing a null Integer.
     */
    public boolean isAttention() {
        return concern != null && concern == 1;
    }

    /**
     * Same rule for praise: only 1 counts as liked.
     */
    public boolean isPraise() {
        return praise != null && praise == 1;
    }

    public void praise(boolean isPraise) {
        setPraise(isPraise ? 1 : 0);
    }

    public void setCityCode(String cityCode) {
        this.cityCode = cityCode;
    }

    public void setCommentList(List<CommentResult> commentList) {
        this.commentList = commentList;
    }

    public void setCommentNum(Integer commentNum) {
        this.commentNum = commentNum;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setConcern(Integer concern) {
        this.concern = concern;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public void setDynamicContent(String dynamicContent) {
        this.dynamicContent = dynamicContent;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public void setPraise(Integer praise) {
        this.praise = praise;
    }

    public void setReportedNum(Integer reportedNum) {
        this.reportedNum = reportedNum;
    }

    public void setSysCommunityId(Integer sysCommunityId) {
        this.sysCommunityId = sysCommunityId;
    }

    public void setThumbNum(Integer thumbNum) {
        this.thumbNum = thumbNum;
    }

    public void setTopicId(Integer topicId) {
        this.topicId = topicId;
    }

    public void setTopicTitle(String topicTitle) {
        this.topicTitle = topicTitle;
    }

    public void setUpdateTime(String updateTime) {
        this.updateTime = updateTime;
    }

    public void setUserId(Integer userId) {
        this.userId = userId;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setVideo(String video) {
        this.video = video;
    }
}
