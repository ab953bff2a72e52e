/*
 * Holds a property fee bill: address, estate, owner name and phone, the payable amount, and a
 * reference id and number. Every getter returns its field as stored, so no amount defaults to zero
 * the way the order classes' amounts do.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class PropertyFeeResult extends BaseBean {

    private String address;
    private String estateName;
    private String ownerName;
    private String ownerPhone;
    /**
     * Boxed, so an absent amount stays null; check for null before formatting it or adding to it.
     */
    private Double payableAmount;
    /**
     * referenceId is numeric and referenceNo is text. They are two separate fields, and nothing
     * here keeps them consistent.
     */
    private Integer referenceId;
    private String referenceNo;

    public String getAddress() {
        return address;
    }

    public String getEstateName() {
        return estateName;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public Double getPayableAmount() {
        return payableAmount;
    }

    public Integer getReferenceId() {
        return referenceId;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public void setPayableAmount(Double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setReferenceId(Integer referenceId) {
        this.referenceId = referenceId;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }
}
