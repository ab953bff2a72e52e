/*
 * Holds one feedback submission: its type, content, contact phone, image addresses and source
 * type. type and fromType are primitive ints, so an unset one reads as 0 and cannot be told apart
 * from a 0 set on purpose.
 */
package com.caldalia.android.ufamily.mvp.http.entity.params;

public class OpinionParams extends BaseParam {

    /**
     * 意见反馈类型
     */
    private int type;
    /**
     * 意见内容详细
     */
    private String content;
    /**
     * 联系电话
     */
    private String phoneNo;
    /**
     * 图片地址
     */
    private String imgS;
    /**
     * 反馈来源类型
     */
    private int fromType;


    public String getContent() {
        return content;
    }

    public int getFromType() {
        return fromType;
    }

    public String getImgS() {
        return imgS;
    }

    public String getPhoneNo() {
        return phoneNo;
    }

    public int getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public void setImgS(String imgS) {
        this.imgS = imgS;
    }

    public void setPhoneNo(String phoneNo) {
        this.phoneNo = phoneNo;
    }

    public void setType(int type) {
        this.type = type;
    }

}
