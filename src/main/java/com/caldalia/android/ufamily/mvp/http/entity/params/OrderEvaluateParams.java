/*
 * Collects the evaluation of one order as separate fields, each set on its own and null until set.
 * The three aspect scores are Integers, while serviceRating is a Float, so it can hold a
 * fractional rating such as 4.5. coverUrl is not in the field list above, but it is set and read
 * the same way.
 */
package com.caldalia.android.ufamily.mvp.http.entity.params;

public class OrderEvaluateParams extends BaseParam {

    /**
     * comments : 评价内容
     * img : 图片地址
     * orderId : 订单id
     * serviceAttitude : 服务态度
     * serviceQuality : 服务质量
     * serviceRating : 服务评价
     * video : 视频地址
     * workEfficiency : 办事效率
     */
    private String comments;
    private String coverUrl;
    private String img;
    private Integer orderId;
    /**
     * The three aspect scores are stored unchecked, so any bounds on them have to be applied by
     * the caller before the setters run.
     */
    private Integer serviceAttitude;
    private Integer serviceQuality;
    /**
     * A Float, so fractional values fit. No range check is made, and any value, null included, is
     * stored as given.
     */
    private Float serviceRating;
    private String video;
    private Integer workEfficiency;

    public String getComments() {
        return comments;
    }

    public String getCoverUrl() {
        return coverUrl;
    }

    public String getImg() {
        return img;
    }

    public Integer getOrderId() {
        return orderId;
    }

    public Integer getServiceAttitude() {
        return serviceAttitude;
    }

    public Integer getServiceQuality() {
        return serviceQuality;
    }

    public Float getServiceRating() {
        return serviceRating;
    }

    public String getVideo() {
        return video;
    }

    public Integer getWorkEfficiency() {
        return workEfficiency;
    }

    public void setComments(String comments) {
        this.comments = comments;
    }

    public void setCoverUrl(String coverUrl) {
        this.coverUrl = coverUrl;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setOrderId(Integer orderId) {
        this.orderId = orderId;
    }

    public void setServiceAttitude(Integer serviceAttitude) {
        this.serviceAttitude = serviceAttitude;
    }

    public void setServiceQuality(Integer serviceQuality) {
        this.serviceQuality = serviceQuality;
    }

    public void setServiceRating(Float serviceRating) {
        this.serviceRating = serviceRating;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public void setWorkEfficiency(Integer workEfficiency) {
        this.workEfficiency = workEfficiency;
    }
}
