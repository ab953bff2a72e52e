package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * A review of a staff member: the reviewer's avatar and nickname, the text, the time and the score.
 */
public class StaffCommentResult extends BaseBean {
    private String headImg;
    private String nickName;
    private String content;
    private String createTime;
    private Integer score;

    public String getHeadImg() {
        return headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public String getContent() {
        return content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public Integer getScore() {
        return score;
    }
}
