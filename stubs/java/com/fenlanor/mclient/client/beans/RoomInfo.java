/*
 * Stand-in for the door-access vendor SDK's RoomInfo (com.fenlanor.mclient.client.beans, not served):
 * one room of the door user, with its do-not-disturb and call-transfer settings.
 */
package com.fenlanor.mclient.client.beans;

public class RoomInfo {
    private String uid;
    private String ur_dnd;
    private String project_name;
    private String ur_transfer_phone;
    private String ur_identity;
    private String ur_default_room;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getUr_dnd() {
        return ur_dnd;
    }

    public void setUr_dnd(String ur_dnd) {
        this.ur_dnd = ur_dnd;
    }

    public String getProject_name() {
        return project_name;
    }

    public void setProject_name(String project_name) {
        this.project_name = project_name;
    }

    public String getUr_transfer_phone() {
        return ur_transfer_phone;
    }

    public void setUr_transfer_phone(String ur_transfer_phone) {
        this.ur_transfer_phone = ur_transfer_phone;
    }

    public String getUr_identity() {
        return ur_identity;
    }

    public void setUr_identity(String ur_identity) {
        this.ur_identity = ur_identity;
    }

    public String getUr_default_room() {
        return ur_default_room;
    }

    public void setUr_default_room(String ur_default_room) {
        this.ur_default_room = ur_default_room;
    }
}
