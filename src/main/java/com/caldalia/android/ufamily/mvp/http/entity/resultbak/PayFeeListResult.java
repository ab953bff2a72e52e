/*
 * Holds one fee or payment record as a bean extending BaseBean. It combines owner and property
 * details, amounts, references and times with a selection flag that no other field depends on.
 * Many fields are typed Object, so their getters return whatever object was stored, and callers
 * must check its runtime type before casting. The two amounts typed double read as 0.0 when never
 * set. No method computes or validates anything: each getter returns its field and each setter
 * overwrites it.
 */
package com.caldalia.android.ufamily.mvp.http.entity.resultbak;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

public class PayFeeListResult extends BaseBean {

    private String address;
    /**
     * Typed Object, so it can hold null or any type. A caller that needs a number must test
     * instanceof Number before calling doubleValue, or a cast fails with ClassCastException.
     */
    private Object amountReceivable;
    private Object billBeginDate;
    private Object billEndDate;
    /**
     * This is a primitive int, so an unset community reads as 0, and the name in communityName is
     * not checked against it.
     */
    private int communityId;
    private String communityName;
    /**
     * Unlike payTime, this time is typed Object and cannot be read as text without first checking
     * its type.
     */
    private Object createTime;
    private Object depositDeduction;
    private int estateId;
    private String estateName;
    private int id;
    private Object lateFee;
    private String orderNo;
    private int ownerId;
    private String ownerName;
    private String ownerPhone;
    /**
     * Stored as a plain string, so callers can show it directly but must handle null when no time
     * was set.
     */
    private String payTime;
    private Object payType;
    /**
     * A binary double cannot hold most decimal amounts exactly. For example, 0.1 + 0.2 evaluates
     * to 0.30000000000000004, so summed amounts need rounding before display.
     */
    private double payableAmount;
    /**
     * This is kept separately from payableAmount, and nothing here checks how the two relate, such
     * as paid never exceeding payable.
     */
    private double paymentAmount;
    private Object preferentialAmount;
    private String productName;
    private Object quantity;
    /**
     * This is set independently of referenceNo, so the two are not guaranteed to describe the same
     * record.
     */
    private int referenceId;
    private String referenceNo;
    private String remark;
    private Object room;
    private Object statusFlag;
    /**
     * This is a primitive int that reads as 0 when never set, and its codes are not interpreted
     * anywhere in this class.
     */
    private int type;
    private Object unitPrice;
    private Object updateTime;
    /**
     * Starts as false and is independent of every other field. It changes only through
     * setSelected.
     */
    private boolean isSelected;

    public String getAddress() {
        return address;
    }

    /**
     * Returns the stored reference as is, with no conversion or default, so null is possible.
     */
    public Object getAmountReceivable() {
        return amountReceivable;
    }

    public Object getBillBeginDate() {
        return billBeginDate;
    }

    public Object getBillEndDate() {
        return billEndDate;
    }

    public int getCommunityId() {
        return communityId;
    }

    public String getCommunityName() {
        return communityName;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public Object getDepositDeduction() {
        return depositDeduction;
    }

    public int getEstateId() {
        return estateId;
    }

    public String getEstateName() {
        return estateName;
    }

    public int getId() {
        return id;
    }

    public Object getLateFee() {
        return lateFee;
    }

    public String getOrderNo() {
        return orderNo;
    }

    public int getOwnerId() {
        return ownerId;
    }

    public String getOwnerName() {
        return ownerName;
    }

    public String getOwnerPhone() {
        return ownerPhone;
    }

    public String getPayTime() {
        return payTime;
    }

    public Object getPayType() {
        return payType;
    }

    public double getPayableAmount() {
        return payableAmount;
    }

    public double getPaymentAmount() {
        return paymentAmount;
    }

    public Object getPreferentialAmount() {
        return preferentialAmount;
    }

    public String getProductName() {
        return productName;
    }

    public Object getQuantity() {
        return quantity;
    }

    public int getReferenceId() {
        return referenceId;
    }

    public String getReferenceNo() {
        return referenceNo;
    }

    public String getRemark() {
        return remark;
    }

    public Object getRoom() {
        return room;
    }

    public Object getStatusFlag() {
        return statusFlag;
    }

    public int getType() {
        return type;
    }

    public Object getUnitPrice() {
        return unitPrice;
    }

    public Object getUpdateTime() {
        return updateTime;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    /**
     * Accepts any object without a type check, so different records may hold different types in
     * this field.
     */
    public void setAmountReceivable(Object amountReceivable) {
        this.amountReceivable = amountReceivable;
    }

    public void setBillBeginDate(Object billBeginDate) {
        this.billBeginDate = billBeginDate;
    }

    public void setBillEndDate(Object billEndDate) {
        this.billEndDate = billEndDate;
    }

    public void setCommunityId(int communityId) {
        this.communityId = communityId;
    }

    public void setCommunityName(String communityName) {
        this.communityName = communityName;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public void setDepositDeduction(Object depositDeduction) {
        this.depositDeduction = depositDeduction;
    }

    public void setEstateId(int estateId) {
        this.estateId = estateId;
    }

    public void setEstateName(String estateName) {
        this.estateName = estateName;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLateFee(Object lateFee) {
        this.lateFee = lateFee;
    }

    public void setOrderNo(String orderNo) {
        this.orderNo = orderNo;
    }

    public void setOwnerId(int ownerId) {
        this.ownerId = ownerId;
    }

    public void setOwnerName(String ownerName) {
        this.ownerName = ownerName;
    }

    public void setOwnerPhone(String ownerPhone) {
        this.ownerPhone = ownerPhone;
    }

    public void setPayTime(String payTime) {
        this.payTime = payTime;
    }

    public void setPayType(Object payType) {
        this.payType = payType;
    }

    /**
     * The value is stored exactly as given, and negative or zero amounts are not rejected.
     */
    public void setPayableAmount(double payableAmount) {
        this.payableAmount = payableAmount;
    }

    public void setPaymentAmount(double paymentAmount) {
        this.paymentAmount = paymentAmount;
    }

    public void setPreferentialAmount(Object preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public void setProductName(String productName) {
        this.productName = productName;
    }

    public void setQuantity(Object quantity) {
        this.quantity = quantity;
    }

    public void setReferenceId(int referenceId) {
        this.referenceId = referenceId;
    }

    public void setReferenceNo(String referenceNo) {
        this.referenceNo = referenceNo;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRoom(Object room) {
        this.room = room;
    }

    /**
     * Only this flag is changed, and no amount or status is updated along with it.
     */
    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public void setStatusFlag(Object statusFlag) {
        this.statusFlag = statusFlag;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUnitPrice(Object unitPrice) {
        this.unitPrice = unitPrice;
    }

    public void setUpdateTime(Object updateTime) {
        this.updateTime = updateTime;
    }
}
