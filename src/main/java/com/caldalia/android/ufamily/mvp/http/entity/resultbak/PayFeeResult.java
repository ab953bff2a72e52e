/*
 * Holds one fee or payment record as a Serializable bean. Each field has a plain getter and setter
 * with no validation, defaults or derived values, so whatever is set is exactly what is read back.
 * Fields typed int or double start at 0 when never set, and String and Object fields start at
 * null. Many fields are typed Object, so readers must check the runtime type of a value before
 * casting it.
 */
package com.caldalia.android.ufamily.mvp.http.entity.resultbak;

import java.io.Serializable;

/**
 * Serializable lets an instance go through Java object serialization. Every declared field type is
 * a primitive, String or Object, and an Object field only serializes if the value stored in it is
 * itself serializable; otherwise writing the object throws NotSerializableException.
 */
public class PayFeeResult implements Serializable {

  private int id;
  private String orderNo;
  private int type;
  /**
   * Both amounts are binary doubles, so a sum such as 0.1 + 0.2 gives 0.30000000000000004; round
   * before showing, adding up or comparing them for equality.
   */
  private double payableAmount;
  private double paymentAmount;
  /**
   * Typed Object, this field keeps whatever value is assigned, whether a number, string, map or
   * null, and callers must test its runtime type before casting. The same holds for every Object
   * field below.
   */
  private Object depositDeduction;
  private int communityId;
  private String communityName;
  private int estateId;
  private String estateName;
  private int ownerId;
  private int referenceId;
  private String referenceNo;
  private String productName;
  /**
   * Under JavaBeans naming, isSelected() and setSelected(boolean) form a property called selected
   * rather than isSelected. This matters to any tool that maps fields by property name.
   */
  private boolean isSelected;
  private String ownerName;
  private String ownerPhone;
  private Object payType;
  private String payTypeName;
  private Object billBeginDate;
  private Object billEndDate;
  private Object statusFlag;
  private String address;
  private Object amountReceivable;
  /**
   * payTime and createTime are raw Strings, while updateTime and the two bill dates are Object.
   * Nothing here parses them, so their format is whatever the setter received.
   */
  private String payTime;
  private Object lateFee;
  private Object preferentialAmount;
  private Object quantity;
  private Object unitPrice;
  private String createTime;
  private Object updateTime;
  private String remark;
  private Object room;

  public int getId() {
    return id;
  }

  public void setId(int id) {
    this.id = id;
  }

  public String getOrderNo() {
    return orderNo;
  }

  public void setOrderNo(String orderNo) {
    this.orderNo = orderNo;
  }

  public int getType() {
    return type;
  }

  public void setType(int type) {
    this.type = type;
  }

  public double getPayableAmount() {
    return payableAmount;
  }

  public void setPayableAmount(double payableAmount) {
    this.payableAmount = payableAmount;
  }

  public double getPaymentAmount() {
    return paymentAmount;
  }

  public void setPaymentAmount(double paymentAmount) {
    this.paymentAmount = paymentAmount;
  }

  public Object getDepositDeduction() {
    return depositDeduction;
  }

  public void setDepositDeduction(Object depositDeduction) {
    this.depositDeduction = depositDeduction;
  }

  public int getCommunityId() {
    return communityId;
  }

  public void setCommunityId(int communityId) {
    this.communityId = communityId;
  }

  public String getCommunityName() {
    return communityName;
  }

  public void setCommunityName(String communityName) {
    this.communityName = communityName;
  }

  public int getEstateId() {
    return estateId;
  }

  public void setEstateId(int estateId) {
    this.estateId = estateId;
  }

  public String getEstateName() {
    return estateName;
  }

  public void setEstateName(String estateName) {
    this.estateName = estateName;
  }

  public int getOwnerId() {
    return ownerId;
  }

  public void setOwnerId(int ownerId) {
    this.ownerId = ownerId;
  }

  public int getReferenceId() {
    return referenceId;
  }

  public void setReferenceId(int referenceId) {
    this.referenceId = referenceId;
  }

  public String getReferenceNo() {
    return referenceNo;
  }

  public void setReferenceNo(String referenceNo) {
    this.referenceNo = referenceNo;
  }

  public String getProductName() {
    return productName;
  }

  public void setProductName(String productName) {
    this.productName = productName;
  }

  public boolean isSelected() {
    return isSelected;
  }

  /**
   * The parameter is named selected, so the unqualified assignment reaches the field isSelected
   * without needing this.
   */
  public void setSelected(boolean selected) {
    isSelected = selected;
  }

  public String getOwnerName() {
    return ownerName;
  }

  public void setOwnerName(String ownerName) {
    this.ownerName = ownerName;
  }

  public String getOwnerPhone() {
    return ownerPhone;
  }

  public void setOwnerPhone(String ownerPhone) {
    this.ownerPhone = ownerPhone;
  }

  public Object getPayType() {
    return payType;
  }

  public void setPayType(Object payType) {
    this.payType = payType;
  }

  public String getPayTypeName() {
    return payTypeName;
  }

  public void setPayTypeName(String payTypeName) {
    this.payTypeName = payTypeName;
  }

  public Object getBillBeginDate() {
    return billBeginDate;
  }

  public void setBillBeginDate(Object billBeginDate) {
    this.billBeginDate = billBeginDate;
  }

  public Object getBillEndDate() {
    return billEndDate;
  }

  public void setBillEndDate(Object billEndDate) {
    this.billEndDate = billEndDate;
  }

  public Object getStatusFlag() {
    return statusFlag;
  }

  public void setStatusFlag(Object statusFlag) {
    this.statusFlag = statusFlag;
  }

  public String getAddress() {
    return address;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public Object getAmountReceivable() {
    return amountReceivable;
  }

  public void setAmountReceivable(Object amountReceivable) {
    this.amountReceivable = amountReceivable;
  }

  public String getPayTime() {
    return payTime;
  }

  public void setPayTime(String payTime) {
    this.payTime = payTime;
  }

  public Object getLateFee() {
    return lateFee;
  }

  public void setLateFee(Object lateFee) {
    this.lateFee = lateFee;
  }

  public Object getPreferentialAmount() {
    return preferentialAmount;
  }

  public void setPreferentialAmount(Object preferentialAmount) {
    this.preferentialAmount = preferentialAmount;
  }

  public Object getQuantity() {
    return quantity;
  }

  public void setQuantity(Object quantity) {
    this.quantity = quantity;
  }

  public Object getUnitPrice() {
    return unitPrice;
  }

  public void setUnitPrice(Object unitPrice) {
    this.unitPrice = unitPrice;
  }

  public String getCreateTime() {
    return createTime;
  }

  public void setCreateTime(String createTime) {
    this.createTime = createTime;
  }

  public Object getUpdateTime() {
    return updateTime;
  }

  public void setUpdateTime(Object updateTime) {
    this.updateTime = updateTime;
  }

  public String getRemark() {
    return remark;
  }

  public void setRemark(String remark) {
    this.remark = remark;
  }

  public Object getRoom() {
    return room;
  }

  public void setRoom(Object room) {
    this.room = room;
  }
}
