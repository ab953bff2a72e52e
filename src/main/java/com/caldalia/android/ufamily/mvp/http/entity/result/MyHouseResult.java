/*
 * Holds one house's community, building, unit and room values plus a room id and a type code;
 * getGroupAddress joins building, unit and room into one display string, while the other getters
 * return their fields unchanged.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class MyHouseResult extends BaseBean {

    /**
     * buildingName : buildingName
     * communityName : communityName
     * roomId : roomId
     * roomNum : roomNum
     * type : type
     * unitNum : unitNum
     */

    private String buildingName;
    private String communityName;
    /**
     * The room id and type are boxed Integers that stay null when unset.
     */
    private Integer roomId;
    private String roomNum;
    private Integer type;
    private String unitNum;

    public String getBuildingName() {
        return buildingName;
    }

    public String getCommunityName() {
        return communityName;
    }

    /**
     * 楼栋地址
     *
     * @return
     */
    public String getGroupAddress() {
        // The parts are joined with no separator, so "3栋", "2单元" and "501" give "3栋2单元501"; a null
        // part prints as "null", and the community name is not included.
        return String.format("%s%s%s", getBuildingName(), getUnitNum(), getRoomNum());
    }

    public Integer getRoomId() {
        return roomId;
    }

    public String getRoomNum() {
        return roomNum;
    }

    public Integer getType() {
        return type;
    }

    public String getUnitNum() {
        return unitNum;
    }

    public void setBuildingName(String buildingName) {
        this.buildingName = buildingName;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setRoomId(Integer roomId) {
        this.roomId = roomId;
    }

    public void setRoomNum(String roomNum) {
        this.roomNum = roomNum;
    }

    public void setType(Integer type) {
        this.type = type;
    }

    public void setUnitNum(String unitNum) {
        this.unitNum = unitNum;
    }
}
