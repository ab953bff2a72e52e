/*
 * A Serializable holder for a single focusId int, made with the default constructor and filled
 * through setFocusId; it reads zero until set.
 */
package com.caldalia.android.ufamily.mvp.http.entity.request;

import java.io.Serializable;

public class CircleAttentionOthersRequest implements Serializable {
    private int focusId;

    public int getFocusId() {
        return focusId;
    }

    public void setFocusId(int focusId) {
        this.focusId = focusId;
    }
}
