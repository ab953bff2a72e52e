/*
 * Bundles a community status, a device type result and a list of service groups in one BaseBean
 * subclass. It is filled either by the three-argument constructor or by the no-argument
 * constructor followed by setters. The device type accessors are named getDeviceType and
 * setDeviceType, while the field they use is deviceTypeResult. toString prints all three fields
 * through each one's own toString.
 */
package com.caldalia.android.ufamily.mvp.http.entity.helper;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;
import com.caldalia.android.ufamily.mvp.http.entity.result.CommunityStatus;
import com.caldalia.android.ufamily.mvp.http.entity.result.DeviceTypeResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.ServiceGroupResult;

import java.util.List;

public class ServiceHelperResult extends BaseBean {

    private CommunityStatus status;
    private DeviceTypeResult deviceTypeResult;
    private List<ServiceGroupResult> groupResults;

    /**
     * Leaves all three fields null, so every getter returns null until the matching setter runs.
     */
    public ServiceHelperResult() {
    }

    public DeviceTypeResult getDeviceType() {
        return deviceTypeResult;
    }

    public List<ServiceGroupResult> getGroupResults() {
        return groupResults;
    }

    public CommunityStatus getStatus() {
        return status;
    }

    public void setDeviceType(DeviceTypeResult deviceTypeResult) {
        this.deviceTypeResult = deviceTypeResult;
    }

    public void setGroupResults(List<ServiceGroupResult> groupResults) {
        this.groupResults = groupResults;
    }

    public void setStatus(CommunityStatus status) {
        this.status = status;
    }

    @Override
    public String toString() {
        return "ServiceHelperResult{" +
                "status=" + status +
                ", deviceTypeResult=" + deviceTypeResult +
                ", groupResults=" + groupResults +
                '}';
    }

    /**
     * Stores the three arguments as given, with the list kept by reference, so later edits to that
     * list are visible here.
     */
    public ServiceHelperResult(CommunityStatus status, DeviceTypeResult deviceTypeResult,
                               List<ServiceGroupResult> groupResults) {
        this.status = status;
        this.deviceTypeResult = deviceTypeResult;
        this.groupResults = groupResults;
    }


}
