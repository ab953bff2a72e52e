/*
 * Wraps a list of CircleHomeResult entries and implements Serializable directly rather than
 * extending BaseBean.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import java.io.Serializable;
import java.util.List;

public class CircleHomeTestResult implements Serializable {

    /**
     * Only the field carries the m prefix; the accessors are getHomeResults and setHomeResults,
     * and the list reference is stored as given.
     */
    private List<com.caldalia.android.ufamily.mvp.http.entity.result.CircleHomeResult> mHomeResults;

    public List<com.caldalia.android.ufamily.mvp.http.entity.result.CircleHomeResult> getHomeResults() {
        return mHomeResults;
    }

    public void setHomeResults(List<com.caldalia.android.ufamily.mvp.http.entity.result.CircleHomeResult> homeResults) {
        mHomeResults = homeResults;
    }
}
