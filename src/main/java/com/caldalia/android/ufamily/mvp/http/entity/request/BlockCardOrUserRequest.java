/*
 * A Serializable pair of ints, a resource id and a type, that must both be given to the only
 * constructor.
 */
package com.caldalia.android.ufamily.mvp.http.entity.request;

import java.io.Serializable;

public class BlockCardOrUserRequest implements Serializable {

    private int resourceId;
    private int type;

    /**
     * Both arguments are ints, so passing them in the wrong order compiles without warning.
     */
    public BlockCardOrUserRequest(int resourceId, int type) {
        this.resourceId = resourceId;
        this.type = type;
    }

    public int getResourceId() {
        return resourceId;
    }

    public int getType() {
        return type;
    }

    public void setResourceId(int resourceId) {
        this.resourceId = resourceId;
    }

    public void setType(int type) {
        this.type = type;
    }
}
