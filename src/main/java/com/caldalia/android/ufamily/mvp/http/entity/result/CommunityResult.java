/*
 * Holds one community's id, name, address and optional distance, and formats that distance as
 * text.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

import java.util.Locale;

/**
 * A community, with its distance in km from the user when it was found nearby.
 */
public class CommunityResult extends BaseBean {
    private Integer id;
    private String communityName;
    private String address;
    private Double distance;

    public void setId(Integer id) {
        this.id = id;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public Integer getId() {
        return id;
    }

    public String getCommunityName() {
        return communityName;
    }

    public String getAddress() {
        return address;
    }

    public Double getDistance() {
        return distance;
    }

    public String getDistanceStr() {
        // One decimal with a dot, whatever the device locale: 2.345 gives "2.3". With no distance
        // the text is empty.
        return distance == null ? "" : String.format(Locale.US, "%.1f", distance);
    }
}
