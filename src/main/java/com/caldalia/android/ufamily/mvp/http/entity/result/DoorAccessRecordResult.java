/*
 * Holds one door-opening record: the community, building and gate names, the open date, a capture
 * type and a small thumbnail reference. All six fields are strings passed through unchanged, so
 * the date is not parsed and captureType is not mapped to any meaning here. Unset fields read
 * null.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class DoorAccessRecordResult extends BaseBean {

    private String buildingName;
    private String captureType;
    private String communityName;
    private String gateName;
    private String openDoorDate;
    private String smallThumb;

    public String getBuildingName() {
        return buildingName;
    }

    public String getCaptureType() {
        return captureType;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getGateName() {
        return gateName;
    }

    /**
     * Returned as raw text, so any date formatting or sorting must happen in the caller.
     */
    public String getOpenDoorDate() {
        return openDoorDate;
    }

    public String getSmallThumb() {
        return smallThumb;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCaptureType(String captureType) {
        this.captureType = captureType;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setGateName(String gateName) {
        this.gateName = gateName;
    }

    public void setOpenDoorDate(String openDoorDate) {
        this.openDoorDate = openDoorDate;
    }

    public void setSmallThumb(String smallThumb) {
        this.smallThumb = smallThumb;
    }
}
