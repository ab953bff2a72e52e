package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * One member of the community's service team, as the team list returns it.
 */
public class TeamResult extends BaseBean {

    private EstateEmpBean estateEmp;

    public EstateEmpBean getEstateEmp() {
        return estateEmp;
    }

    /**
     * The member: photo, name, job, average score and whether the user rated them this month
     * (status 1).
     */
    public static class EstateEmpBean extends BaseBean {
        private int id;
        private String headImg;
        private String name;
        private String job;
        private String score;
        private int status;

        public int getId() {
            return id;
        }

        public String getHeadImg() {
            return headImg;
        }

        public String getName() {
            return name;
        }

        public String getJob() {
            return job;
        }

        public String getScore() {
            return score;
        }

        /** True once the user has rated this member this month. */
        public boolean hasComment() {
            return status == 1;
        }

        public void setStatus(int status) {
            this.status = status;
        }
    }

    /**
     * One comment on a member: who wrote it, when, the text and the score (1 to 5).
     */
    public static class CommentListBean extends BaseBean {
        private String commentator;
        private String createTime;
        private String content;
        private int score;

        public String getCommentator() {
            return commentator;
        }

        public String getCreateTime() {
            return createTime;
        }

        public String getContent() {
            return content;
        }

        public int getScore() {
            return score;
        }
    }
}
