/*
 * Stand-in for the door-access vendor SDK's FreshMainData (com.fenlanor.mclient.client.beans, not served):
 * the door user's keys: the usual key, whether a face is registered, the default room and every door id.
 */
package com.fenlanor.mclient.client.beans;

import java.util.List;

public class FreshMainData {
    private String normal;
    private int set_face;
    private RoomInfo room;
    private List<String> all;

    public String getNormal() {
        return normal;
    }

    public void setNormal(String normal) {
        this.normal = normal;
    }

    public int getSet_face() {
        return set_face;
    }

    public void setSet_face(int set_face) {
        this.set_face = set_face;
    }

    public RoomInfo getRoom() {
        return room;
    }

    public void setRoom(RoomInfo room) {
        this.room = room;
    }

    public List<String> getAll() {
        return all;
    }

    public void setAll(List<String> all) {
        this.all = all;
    }
}
