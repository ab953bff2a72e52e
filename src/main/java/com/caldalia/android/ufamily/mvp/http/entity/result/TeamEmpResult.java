/*
 * Pairs one service-team member, typed as TeamResult's EstateEmpBean, with a nested page object
 * whose list holds the comments on that member.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

import java.util.List;

/**
 * One service-team member with a page of the comments on them.
 */
public class TeamEmpResult extends BaseBean {

    private TeamResult.EstateEmpBean estateEmp;
    private CommentPageBean commentPage;

    public TeamResult.EstateEmpBean getEstateEmp() {
        return estateEmp;
    }

    public CommentPageBean getCommentPage() {
        return commentPage;
    }

    public static class CommentPageBean extends BaseBean {
        /**
         * Entries reuse TeamResult.CommentListBean, so any change to that type changes this page
         * too.
         */
        private List<TeamResult.CommentListBean> list;

        public List<TeamResult.CommentListBean> getList() {
            return list;
        }
    }
}
