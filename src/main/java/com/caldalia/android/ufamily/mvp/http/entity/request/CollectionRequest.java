/*
 * Holds a favoriteId and a type as two ints on top of BaseBean. It can be built empty and filled
 * by setters, or built with both values at once.
 */
package com.caldalia.android.ufamily.mvp.http.entity.request;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class CollectionRequest extends BaseBean {

    private int favoriteId;
    private int type;

    public CollectionRequest() {
    }

    public int getFavoriteId() {
        return favoriteId;
    }

    public int getType() {
        return type;
    }

    public void setFavoriteId(int favoriteId) {
        this.favoriteId = favoriteId;
    }

    public void setType(int type) {
        this.type = type;
    }

    /**
     * Both parameters are ints, so swapped arguments still compile; keep the favoriteId, type
     * order.
     */
    public CollectionRequest(int favoriteId, int type) {
        this.favoriteId = favoriteId;
        this.type = type;
    }
}
