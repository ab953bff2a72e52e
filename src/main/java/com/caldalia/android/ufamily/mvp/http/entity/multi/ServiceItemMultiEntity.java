/*
 * Wraps either a list of history entries or one service group as a single row for a multi-type
 * list. It reports the row's kind through getItemType, as MultiItemEntity requires.
 */
package com.caldalia.android.ufamily.mvp.http.entity.multi;

import com.chad.library.adapter.base.entity.MultiItemEntity;
import com.caldalia.android.ufamily.mvp.http.entity.helper.ServiceHistoryEntry;
import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceGroupResult;

import java.util.List;

public class ServiceItemMultiEntity implements MultiItemEntity {

    /**
     * Defaults to 4, so an entity made with the no-argument constructor reports type 4 until
     * setItemType or the int constructor replaces it.
     */
    private int itemType = 4;
    private List<ServiceHistoryEntry> historyEntry;
    private ServiceGroupResult serviceResult;

    public ServiceItemMultiEntity() {
    }

    public List<ServiceHistoryEntry> getHistoryEntry() {
        return historyEntry;
    }

    @Override
    public int getItemType() {
        return itemType;
    }

    public ServiceGroupResult getServiceResult() {
        return serviceResult;
    }

    public void setHistoryEntry(List<ServiceHistoryEntry> historyEntry) {
        this.historyEntry = historyEntry;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public void setServiceResult(ServiceGroupResult serviceResult) {
        this.serviceResult = serviceResult;
    }

    /**
     * Sets only the item type; historyEntry and serviceResult stay null until their setters run.
     */
    public ServiceItemMultiEntity(int itemType) {
        this.itemType = itemType;
    }


}
