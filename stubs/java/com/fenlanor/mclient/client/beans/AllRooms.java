/*
 * Stand-in for the door-access vendor SDK's AllRooms (com.fenlanor.mclient.client.beans, not served):
 * a page of the door user's rooms.
 */
package com.fenlanor.mclient.client.beans;

import java.util.List;

public class AllRooms {
    private List<RoomInfo> data;

    public List<RoomInfo> getData() {
        return data;
    }

    public void setData(List<RoomInfo> data) {
        this.data = data;
    }
}
