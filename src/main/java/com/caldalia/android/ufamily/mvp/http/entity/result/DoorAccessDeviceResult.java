/*
 * Groups three lists of door-access entries, cdList, roomList and unitList, which all use the same
 * nested entry type holding a name, room name, gps text, device id and the zgORid and zgDid
 * strings. The outer getters hand back the stored list references as they are. A list that was
 * never set reads null rather than empty, and edits through a returned list change this object's
 * state.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

import java.util.List;

public class DoorAccessDeviceResult extends BaseBean {

    private List<UnitListBean> cdList;
    private List<UnitListBean> roomList;
    private List<UnitListBean> unitList;

    public List<UnitListBean> getCdList() {
        return cdList;
    }

    public List<UnitListBean> getRoomList() {
        return roomList;
    }

    public List<UnitListBean> getUnitList() {
        return unitList;
    }

    public void setCdList(List<UnitListBean> cdList) {
        this.cdList = cdList;
    }

    public void setRoomList(List<UnitListBean> roomList) {
        this.roomList = roomList;
    }

    public void setUnitList(List<UnitListBean> unitList) {
        this.unitList = unitList;
    }

    /**
     * Declared as an inner, non-static class, so each instance needs an enclosing
     * DoorAccessDeviceResult; creating one directly takes outerInstance.new UnitListBean().
     */
    public class UnitListBean extends BaseBean {

        private String name;
        private String zgORid;
        private String roomName;
        private String zgDid;
        /**
         * Kept as a single string; nothing here parses or checks its format.
         */
        private String gps;
        private String deviceId;

        public String getName() {
            return name;
        }

        public String getZgORid() {
            return zgORid;
        }

        public String getRoomName() {
            return roomName;
        }

        public String getZgDid() {
            return zgDid;
        }

        public String getGps() {
            return gps;
        }

        public String getDeviceId() {
            return deviceId;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setZgORid(String zgORid) {
            this.zgORid = zgORid;
        }

        public void setRoomName(String roomName) {
            this.roomName = roomName;
        }

        public void setZgDid(String zgDid) {
            this.zgDid = zgDid;
        }

        public void setGps(String gps) {
            this.gps = gps;
        }

        public void setDeviceId(String deviceId) {
            this.deviceId = deviceId;
        }
    }
}
