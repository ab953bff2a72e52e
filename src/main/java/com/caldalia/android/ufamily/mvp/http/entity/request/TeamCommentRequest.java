/*
 * Carries one comment submission: the constructor fills all five fields at once, and each setter
 * can change one of them before the object is sent. The field names match the keys listed below.
 */
package com.caldalia.android.ufamily.mvp.http.entity.request;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

import java.util.List;

public class TeamCommentRequest extends BaseBean {


    /**
     * empId : 0
     * content : string
     * score : 0
     * anonymousFlag : 0
     * commentTagIdList : [0]
     */

    private int empId;
    private String content;
    private int score;
    private int anonymousFlag;
    /**
     * The constructor and the setter store the caller's list reference as given, so later changes
     * to that list show up here, and null stays null.
     */
    private List<Integer> commentTagIdList;

    public TeamCommentRequest(int empId, String content, int score, int anonymousFlag, List<Integer> commentTagIdList) {
        this.empId = empId;
        this.content = content;
        this.score = score;
        this.anonymousFlag = anonymousFlag;
        this.commentTagIdList = commentTagIdList;
    }

    public int getAnonymousFlag() {
        return anonymousFlag;
    }

    public List<Integer> getCommentTagIdList() {
        return commentTagIdList;
    }

    public String getContent() {
        return content;
    }

    public int getEmpId() {
        return empId;
    }

    public int getScore() {
        return score;
    }

    public void setAnonymousFlag(int anonymousFlag) {
        this.anonymousFlag = anonymousFlag;
    }

    public void setCommentTagIdList(List<Integer> commentTagIdList) {
        this.commentTagIdList = commentTagIdList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setEmpId(int empId) {
        this.empId = empId;
    }

    public void setScore(int score) {
        this.score = score;
    }
}
