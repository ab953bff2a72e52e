/*
 * Wraps a single owner-status code, with a getter that maps null to 0 and a boolean check that is
 * true only for 1.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class CommunityStatus extends BaseBean {
    private Integer communityOwnerStatus;

    public Integer getCommunityOwnerStatus() {
        return communityOwnerStatus == null ? 0 : communityOwnerStatus;
    }

    public boolean isOwner() {
        return getCommunityOwnerStatus() == 1;
    }

    public void setCommunityOwnerStatus(Integer communityOwnerStatus) {
        this.communityOwnerStatus = communityOwnerStatus;
    }

    @Override
    public String toString() {
        // Prints the raw field, so an unset status shows as null here even though
        // getCommunityOwnerStatus returns 0.
        return "CommunityStatus{" +
                "communityOwnerStatus=" + communityOwnerStatus +
                '}';
    }
}
