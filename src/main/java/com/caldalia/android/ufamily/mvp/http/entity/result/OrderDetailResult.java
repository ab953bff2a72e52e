/*
 * Extends OrderResult with the fields of one order's detail view: community, payment time and
 * type, remarks, the service staff's contact and the ordering user's contact. It reuses the
 * parent's price formatting and its protected address field, and adds text labels for the payment
 * type and the unit price.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

public class OrderDetailResult extends OrderResult {

    private String communityName;
    private String paymentTime;
    private Integer paymentType;
    private String remarks;
    private String serviceEmpName;
    private String serviceEmpPhone;
    private String userName;
    private String userPhone;


    /**
     * Returns the same protected field as OrderResult.getAddress, so the parent and the detail
     * view give the same address, and setAddress writes that one field too.
     */
    public String getAddress() {
        return address;
    }

    public String getCommunityName() {
        return communityName;
    }

    /**
     * Null and any code outside 1 to 4 both give the fallback label. Codes 1 to 3 name three
     * payment channels and 4 names the account balance, so 4 gives 账户余额 and 7 gives 其他.
     */
    public String getPayTypeStr() {
        if (getPaymentType() == null) {
            return "其他";
        }
        switch (getPaymentType()) {
            case 1:
                return "支付宝";
            case 2:
                return "微信";
            case 3:
                return "银联";
            case 4:
                return "账户余额";
            default:
                return "其他";
        }
    }

    public String getPaymentTime() {
        return paymentTime;
    }

    public Integer getPaymentType() {
        return paymentType;
    }

    public String getRemarks() {
        return remarks;
    }

    public String getServiceEmpName() {
        return serviceEmpName;
    }

    public String getServiceEmpPhone() {
        return serviceEmpPhone;
    }

    /**
     * getUnitPrice has no null default, unlike the other price getters, so unitPrice must be set
     * before this is called; 12.5 formats as 12.50.
     */
    public String getUnitPriceStr() {
        return getFormatPrice(getUnitPrice());
    }

    public String getUserName() {
        return userName;
    }

    public String getUserPhone() {
        return userPhone;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setPaymentTime(String paymentTime) {
        this.paymentTime = paymentTime;
    }

    public void setPaymentType(Integer paymentType) {
        this.paymentType = paymentType;
    }

    public void setRemarks(String remarks) {
        this.remarks = remarks;
    }

    public void setServiceEmpName(String serviceEmpName) {
        this.serviceEmpName = serviceEmpName;
    }

    public void setServiceEmpPhone(String serviceEmpPhone) {
        this.serviceEmpPhone = serviceEmpPhone;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }
}
