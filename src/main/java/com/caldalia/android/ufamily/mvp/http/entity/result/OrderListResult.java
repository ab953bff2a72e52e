package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

/**
 * A staff-service order of the older order list (OrderListAdapter): number, staff name and avatar,
 * service type, length and unit, address and a status flag (0 submitted to 5 complete).
 */
public class OrderListResult extends BaseBean {
    private String orderNo;
    private String realName;
    private String serviceTypeName;
    private String serviceLength;
    private String serviceTypeUnit;
    private String serviceAddress;
    private int statusFlag;
    private String avatar;

    public String getOrderNo() {
        return orderNo;
    }

    public String getRealName() {
        return realName;
    }

    public String getServiceTypeName() {
        return serviceTypeName;
    }

    public String getServiceLength() {
        return serviceLength;
    }

    public String getServiceTypeUnit() {
        return serviceTypeUnit;
    }

    public String getServiceAddress() {
        return serviceAddress;
    }

    public int getStatusFlag() {
        return statusFlag;
    }

    public String getAvatar() {
        return avatar;
    }
}
