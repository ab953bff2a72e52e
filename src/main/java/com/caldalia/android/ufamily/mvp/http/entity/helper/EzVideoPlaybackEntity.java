/*
 * Groups a list of EZDeviceRecordFile entries under one title string, so a caller can build
 * several titled groups. Both fields start null.
 */
package com.caldalia.android.ufamily.mvp.http.entity.helper;

import com.videogo.openapi.bean.EZDeviceRecordFile;

import java.util.List;

public class EzVideoPlaybackEntity {

    private List<EZDeviceRecordFile> results;
    private String groupTitle;//分组标题

    public String getGroupTitle() {
        return groupTitle;
    }

    public List<EZDeviceRecordFile> getResults() {
        return results;
    }

    public void setGroupTitle(String groupTitle) {
        this.groupTitle = groupTitle;
    }

    /**
     * Keeps the caller's list by reference, so later changes to it show through getResults.
     */
    public void setResults(List<EZDeviceRecordFile> results) {
        this.results = results;
    }
}
