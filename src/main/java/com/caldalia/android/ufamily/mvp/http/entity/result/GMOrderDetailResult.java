/*
 * Holds the full detail of one order: the customer, designer, project manager and supervisor
 * contacts, contract numbers and files, money amounts, schedule dates, a project phase code and a
 * nested list of device entries. Each field is a nullable boxed value or String that its setter
 * stores and its getter returns unchanged, with one exception: getProjectPhase turns a missing
 * phase into 0, and getProjectPhaseStr maps that code to a stage label. The nested VOResult type
 * holds one device entry and is reached only through deviceVOList. Nothing is validated, trimmed
 * or copied on the way in or out, and no call order is required.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

import java.util.List;

/**
 * explain : 智装订单详情实体类
 */
public class GMOrderDetailResult extends BaseBean {

    /**
     * apartmentRenderings : 效果图
     * completionDate : 完工日期
     * customerName : 客户姓名
     * customerPhone : 客户电话
     * designSketch : 设计图文件  多个文件间用英文逗号,隔开
     * designSketchUrl : 设计图url 多个文件间用英文逗号,隔开
     * designerHeadImg : 设计师头像
     * designerName : 设计师姓名
     * designerPhone : 设计师电话
     * deviceVOList : [VOResult]
     * finalPaymentAmount : 尾款金额
     * frontMoneyAmount : 定金金额
     * id : 订单id
     * officialContractNo : 正式合同编号
     * officialContractPDF : 正式合同PDF 多个文件间用英文逗号,隔开
     * orderAmount : 订单金额
     * otherAccessories : 配件信息
     * projectAccountId : 客户足迹id
     * projectManagerHeadImg : 项目经理头像
     * projectManagerName : 项目经理姓名
     * projectManagerPhone : 项目经理电话
     * projectName : 项目名称
     * projectOrderNum : 项目订单号
     * projectPhase : 项目阶段
     * scheduledContractNo : 预约合同编号
     * scheduledContractPDF : 预约合同PDF 多个文件间用英文逗号,隔开
     * startDate : 开工日期
     * supervisorHeadImg : 监工头像
     * supervisorName : 监工姓名
     * supervisorPhone : 监工电话
     */

    private String apartmentRenderings;
    /**
     * Both completionDate and startDate are plain strings, so no parsing or format check happens
     * here; whatever text is set is exactly what the getter returns.
     */
    private String completionDate;
    /**
     * The name and phone fields of the customer, designer, project manager and supervisor are raw
     * strings, null until their setters are called.
     */
    private String customerName;
    private String customerPhone;
    /**
     * designSketch, designSketchUrl, officialContractPDF and scheduledContractPDF each hold
     * several entries joined by commas in a single string. A caller that needs single entries must
     * split on ',' itself; for example "a.pdf,b.pdf" yields two entries.
     */
    private String designSketch;
    private String designSketchUrl;
    /**
     * The head image fields of the designer, project manager and supervisor are stored as plain
     * strings and are not checked or resolved here.
     */
    private String designerHeadImg;
    private String designerName;
    private String designerPhone;
    /**
     * The three amounts are boxed Doubles with no default, so their getters can return null;
     * unboxing one in arithmetic or a comparison without a null check throws NullPointerException.
     */
    private Double finalPaymentAmount;
    private Double frontMoneyAmount;
    /**
     * Order identifier, separate from the id kept by each VOResult device entry.
     */
    private Integer id;
    private String officialContractNo;
    private String officialContractPDF;
    private Double orderAmount;
    private String otherAccessories;
    /**
     * Kept as a boxed Integer, so an absent value stays null instead of reading as 0.
     */
    private Integer projectAccountId;
    private String projectManagerHeadImg;
    private String projectManagerName;
    private String projectManagerPhone;
    private String projectName;
    private String projectOrderNum;
    /**
     * Phase code, which may be null; getProjectPhase reports null as 0, and only codes 1 to 8 get
     * their own label in getProjectPhaseStr.
     */
    private Integer projectPhase;
    private String scheduledContractNo;
    private String scheduledContractPDF;
    private String startDate;
    private String supervisorHeadImg;
    private String supervisorName;
    private String supervisorPhone;
    /**
     * Device entries for this order; null until setDeviceVOList is called, after which it is the
     * very list that was passed in.
     */
    private List<VOResult> deviceVOList;

    /**
     * 效果图
     *
     * @return
     */
    public String getApartmentRenderings() {
        // Returns the stored string or null; this getter has no default, unlike getProjectPhase.
        return apartmentRenderings;
    }

    /**
     * 完工日期
     *
     * @return
     */
    public String getCompletionDate() {
        // Returns the date text exactly as set, with no formatting applied.
        return completionDate;
    }

    /**
     * 客户姓名
     *
     * @return
     */
    public String getCustomerName() {
        return customerName;
    }

    /**
     * 客户电话
     *
     * @return
     */
    public String getCustomerPhone() {
        // Returns the raw phone text; no normalisation or format check takes place.
        return customerPhone;
    }

    /**
     * 设计图文件  多个文件间用英文逗号,隔开
     *
     * @return
     */
    public String getDesignSketch() {
        // Returns the joined comma-separated text, not a list of entries.
        return designSketch;
    }

    /**
     * 设计图url 多个文件间用英文逗号,隔开
     *
     * @return
     */
    public String getDesignSketchUrl() {
        // Returns the joined comma-separated text; each entry must be split out by the caller.
        return designSketchUrl;
    }

    /**
     * 设计师头像
     *
     * @return
     */
    public String getDesignerHeadImg() {
        return designerHeadImg;
    }

    /**
     * 设计师姓名
     *
     * @return
     */
    public String getDesignerName() {
        return designerName;
    }

    /**
     * 设计师电话
     *
     * @return
     */
    public String getDesignerPhone() {
        return designerPhone;
    }

    /**
     * 设备列表
     *
     * @return
     */
    public List<VOResult> getDeviceVOList() {
        // Returns the stored list itself rather than a copy, so changes made through it are seen
        // by every holder of this object; it may be null.
        return deviceVOList;
    }

    /**
     * 尾款金额
     *
     * @return
     */
    public Double getFinalPaymentAmount() {
        // Can return null when no final payment amount was set; see the note on the amount fields.
        return finalPaymentAmount;
    }

    /**
     * 定金金额
     *
     * @return
     */
    public Double getFrontMoneyAmount() {
        // Can return null, so check before unboxing.
        return frontMoneyAmount;
    }

    /**
     * 订单id
     *
     * @return
     */
    public Integer getId() {
        // Returns null when unset; there is no fallback value here.
        return id;
    }

    /**
     * 正式合同编号
     *
     * @return
     */
    public String getOfficialContractNo() {
        return officialContractNo;
    }

    /**
     * 正式合同PDF 多个文件间用英文逗号,隔开
     *
     * @return
     */
    public String getOfficialContractPDF() {
        // Returns the joined comma-separated text unchanged.
        return officialContractPDF;
    }

    /**
     * 订单金额
     *
     * @return
     */
    public Double getOrderAmount() {
        // Can return null; no default of 0 is applied.
        return orderAmount;
    }

    /**
     * 配件信息
     *
     * @return
     */
    public String getOtherAccessories() {
        return otherAccessories;
    }

    /**
     * 客户足迹id
     *
     * @return
     */
    public Integer getProjectAccountId() {
        // Returns null when unset.
        return projectAccountId;
    }

    /**
     * 项目经理头像
     *
     * @return
     */
    public String getProjectManagerHeadImg() {
        return projectManagerHeadImg;
    }

    /**
     * 项目经理姓名
     *
     * @return
     */
    public String getProjectManagerName() {
        return projectManagerName;
    }

    /**
     * 项目经理电话
     *
     * @return
     */
    public String getProjectManagerPhone() {
        return projectManagerPhone;
    }

    /**
     * 项目名称
     *
     * @return
     */
    public String getProjectName() {
        return projectName;
    }

    /**
     * 项目订单号
     *
     * @return
     */
    public String getProjectOrderNum() {
        // Returns the order number text exactly as stored.
        return projectOrderNum;
    }

    /**
     * 项目阶段
     *
     * @return
     */
    public Integer getProjectPhase() {
        // A null phase reads as 0, so this getter never returns null and getProjectPhaseStr can
        // compare it with an int literal without risking a NullPointerException from unboxing.
        return projectPhase == null ? 0 : projectPhase;
    }

    /**
     * 项目阶段字符串
     *
     * @return
     */
    public String getProjectPhaseStr() {
        // Each branch calls getProjectPhase again and compares the unboxed value with a literal;
        // codes 1 to 8 get their own labels, so for example 5 gives 木工阶段.
        if (getProjectPhase() == 1) {
            return "开工准备";
        } else if (getProjectPhase() == 2) {
            return "拆改阶段";
        } else if (getProjectPhase() == 3) {
            return "水电阶段";
        } else if (getProjectPhase() == 4) {
            return "泥工阶段";
        } else if (getProjectPhase() == 5) {
            return "木工阶段";
        } else if (getProjectPhase() == 6) {
            return "刮瓷阶段";
        } else if (getProjectPhase() == 7) {
            return "安装阶段";
        } else if (getProjectPhase() == 8) {
            return "完工阶段";
        } else {
            // Any other code, including the 0 reported for a null phase and out-of-range values
            // such as 9 or -1, falls back to the same label as code 1.
            return "开工准备";
        }
    }

    /**
     * 预约合同编号
     *
     * @return
     */
    public String getScheduledContractNo() {
        return scheduledContractNo;
    }

    /**
     * 预约合同PDF 多个文件间用英文逗号,隔开
     *
     * @return
     */
    public String getScheduledContractPDF() {
        // Returns the joined comma-separated text unchanged.
        return scheduledContractPDF;
    }

    /**
     * 开工日期
     *
     * @return
     */
    public String getStartDate() {
        // Returns the date text exactly as set, or null.
        return startDate;
    }

    /**
     * 监工头像
     *
     * @return
     */
    public String getSupervisorHeadImg() {
        return supervisorHeadImg;
    }

    /**
     * 监工姓名
     *
     * @return
     */
    public String getSupervisorName() {
        return supervisorName;
    }

    /**
     * 监工电话
     *
     * @return
     */
    public String getSupervisorPhone() {
        // Returns the raw phone text or null.
        return supervisorPhone;
    }

    /**
     * 效果图
     *
     * @param apartmentRenderings
     */
    public void setApartmentRenderings(String apartmentRenderings) {
        // Stores the value as given; this setter and the others below do no null check or
        // trimming.
        this.apartmentRenderings = apartmentRenderings;
    }

    /**
     * 完工日期
     *
     * @param completionDate
     */
    public void setCompletionDate(String completionDate) {
        this.completionDate = completionDate;
    }

    /**
     * 客户姓名
     *
     * @param customerName
     */
    public void setCustomerName(String customerName) {
        this.customerName = customerName;
    }

    /**
     * 客户电话
     *
     * @param customerPhone
     */
    public void setCustomerPhone(String customerPhone) {
        this.customerPhone = customerPhone;
    }

    /**
     * 设计图文件  多个文件间用英文逗号,隔开
     *
     * @param designSketch
     */
    public void setDesignSketch(String designSketch) {
        // The caller must supply the comma-joined form, because this setter does not join a list
        // itself.
        this.designSketch = designSketch;
    }

    /**
     * 设计图url 多个文件间用英文逗号,隔开
     *
     * @param designSketchUrl
     */
    public void setDesignSketchUrl(String designSketchUrl) {
        this.designSketchUrl = designSketchUrl;
    }

    /**
     * 设计师头像
     *
     * @param designerHeadImg
     */
    public void setDesignerHeadImg(String designerHeadImg) {
        this.designerHeadImg = designerHeadImg;
    }

    /**
     * 设计师姓名
     *
     * @param designerName
     */
    public void setDesignerName(String designerName) {
        this.designerName = designerName;
    }

    /**
     * 设计师电话
     *
     * @param designerPhone
     */
    public void setDesignerPhone(String designerPhone) {
        this.designerPhone = designerPhone;
    }

    /**
     * 设备列表
     *
     * @param deviceVOList
     */
    public void setDeviceVOList(List<VOResult> deviceVOList) {
        // Keeps a reference to the given list instead of copying it, so later changes to that list
        // show through getDeviceVOList.
        this.deviceVOList = deviceVOList;
    }

    /**
     * 尾款金额
     *
     * @param finalPaymentAmount
     */
    public void setFinalPaymentAmount(Double finalPaymentAmount) {
        // Accepts null, which then reaches callers of getFinalPaymentAmount unchanged.
        this.finalPaymentAmount = finalPaymentAmount;
    }

    /**
     * 定金金额
     *
     * @param frontMoneyAmount
     */
    public void setFrontMoneyAmount(Double frontMoneyAmount) {
        this.frontMoneyAmount = frontMoneyAmount;
    }

    /**
     * 订单id
     *
     * @param id
     */
    public void setId(Integer id) {
        // Accepts null; no id check is made.
        this.id = id;
    }

    /**
     * 正式合同编号
     *
     * @param officialContractNo
     */
    public void setOfficialContractNo(String officialContractNo) {
        this.officialContractNo = officialContractNo;
    }

    /**
     * 正式合同PDF 多个文件间用英文逗号,隔开
     *
     * @param officialContractPDF
     */
    public void setOfficialContractPDF(String officialContractPDF) {
        // Expects the comma-joined form; the value is stored unchanged.
        this.officialContractPDF = officialContractPDF;
    }

    /**
     * 订单金额
     *
     * @param orderAmount
     */
    public void setOrderAmount(Double orderAmount) {
        // Accepts null and negative values alike; nothing is range-checked.
        this.orderAmount = orderAmount;
    }

    /**
     * 配件信息
     *
     * @param otherAccessories
     */
    public void setOtherAccessories(String otherAccessories) {
        this.otherAccessories = otherAccessories;
    }

    /**
     * 客户足迹id
     *
     * @param projectAccountId
     */
    public void setProjectAccountId(Integer projectAccountId) {
        this.projectAccountId = projectAccountId;
    }

    /**
     * 项目经理头像
     *
     * @param projectManagerHeadImg
     */
    public void setProjectManagerHeadImg(String projectManagerHeadImg) {
        this.projectManagerHeadImg = projectManagerHeadImg;
    }

    /**
     * 项目经理姓名
     *
     * @param projectManagerName
     */
    public void setProjectManagerName(String projectManagerName) {
        this.projectManagerName = projectManagerName;
    }

    /**
     * 项目经理电话
     *
     * @param projectManagerPhone
     */
    public void setProjectManagerPhone(String projectManagerPhone) {
        this.projectManagerPhone = projectManagerPhone;
    }

    /**
     * 项目名称
     *
     * @param projectName
     */
    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    /**
     * 项目订单号
     *
     * @param projectOrderNum
     */
    public void setProjectOrderNum(String projectOrderNum) {
        this.projectOrderNum = projectOrderNum;
    }

    /**
     * 项目阶段（1：开工准备，2：拆改阶段，3：水电阶段，4：泥工阶段，5：木工阶段，6：刮瓷阶段, 7：安装阶段，8：完工阶段）
     *
     * @param projectPhase
     */
    public void setProjectPhase(Integer projectPhase) {
        // Accepts null or any integer without a range check; a value outside 1 to 8 only changes
        // which label getProjectPhaseStr picks.
        this.projectPhase = projectPhase;
    }

    /**
     * 预约合同编号
     *
     * @param scheduledContractNo
     */
    public void setScheduledContractNo(String scheduledContractNo) {
        this.scheduledContractNo = scheduledContractNo;
    }

    /**
     * 预约合同PDF 多个文件间用英文逗号,隔开
     *
     * @param scheduledContractPDF
     */
    public void setScheduledContractPDF(String scheduledContractPDF) {
        this.scheduledContractPDF = scheduledContractPDF;
    }

    /**
     * 开工日期
     *
     * @param startDate
     */
    public void setStartDate(String startDate) {
        // Stored as text; nothing checks that it comes before completionDate.
        this.startDate = startDate;
    }

    /**
     * 监工头像
     *
     * @param supervisorHeadImg
     */
    public void setSupervisorHeadImg(String supervisorHeadImg) {
        this.supervisorHeadImg = supervisorHeadImg;
    }

    /**
     * 监工姓名
     *
     * @param supervisorName
     */
    public void setSupervisorName(String supervisorName) {
        this.supervisorName = supervisorName;
    }

    /**
     * 监工电话
     *
     * @param supervisorPhone
     */
    public void setSupervisorPhone(String supervisorPhone) {
        this.supervisorPhone = supervisorPhone;
    }

    /**
     * 设备列表
     **/
    public static class VOResult extends BaseBean {

        /**
         * accessToken : accessToken
         * deviceRemarks : 设备备注信息
         * equipmentName : 设备名称
         * equipmentSerialNumber : 设备序列号
         * equipmentType : 设备所属类型
         * id : id
         * liveAddress : liveAddress
         * networkOperators : 网络运营商
         * networkSignal : 网络信号
         * verificationCode : 验证码
         */

        private String accessToken;
        /**
         * Each device entry's strings, including accessToken and verificationCode, are held as
         * plain String fields and returned exactly as set.
         */
        private String deviceRemarks;
        private String equipmentName;
        private String equipmentSerialNumber;
        /**
         * Type code as a boxed Integer, with no label mapping in this class, unlike the phase of
         * the enclosing order.
         */
        private Integer equipmentType;
        /**
         * Entry id, separate from the order id of GMOrderDetailResult.
         */
        private Integer id;
        private String liveAddress;
        private String networkOperators;
        private String networkSignal;
        /**
         * Null until setVerificationCode is called.
         */
        private String verificationCode;

        /**
         * accessToken
         * <p>
         * return
         *
         * @return
         */
        public String getAccessToken() {
            // Returns the stored token or null.
            return accessToken;
        }

        /**
         * 设备备注信息
         *
         * return
         *
         * @return
         */
        public String getDeviceRemarks() {
            return deviceRemarks;
        }

        /**
         * 设备名称
         *
         * return
         *
         * @return
         */
        public String getEquipmentName() {
            return equipmentName;
        }

        /**
         * 设备序列号
         *
         * return
         *
         * @return
         */
        public String getEquipmentSerialNumber() {
            // Returns the serial number text unchanged.
            return equipmentSerialNumber;
        }

        /**
         * 设备所属类型
         *
         * return
         *
         * @return
         */
        public Integer getEquipmentType() {
            // Returns null when no type was set; there is no default here.
            return equipmentType;
        }

        /**
         * id
         *
         * return
         *
         * @return
         */
        public Integer getId() {
            // Returns null when unset; check before unboxing.
            return id;
        }

        /**
         * liveAddress
         *
         * return
         *
         * @return
         */
        public String getLiveAddress() {
            return liveAddress;
        }

        /**
         * 网络运营商
         *
         * return
         *
         * @return
         */
        public String getNetworkOperators() {
            return networkOperators;
        }

        /**
         * 网络信号
         *
         * return
         *
         * @return
         */
        public String getNetworkSignal() {
            return networkSignal;
        }

        /**
         * 验证码
         *
         * return
         *
         * @return
         */
        public String getVerificationCode() {
            // Returns the stored text or null.
            return verificationCode;
        }

        /**
         * accessToken
         * <p>
         * param accessToken
         */
        public void setAccessToken(String accessToken) {
            // Stores the token as given, with no check.
            this.accessToken = accessToken;
        }

        /**
         * 设备备注信息
         *
         * param deviceRemarks
         */
        public void setDeviceRemarks(String deviceRemarks) {
            this.deviceRemarks = deviceRemarks;
        }

        /**
         * 设备名称
         *
         * param equipmentName
         */
        public void setEquipmentName(String equipmentName) {
            this.equipmentName = equipmentName;
        }

        /**
         * 设备序列号
         *
         * param equipmentSerialNumber
         */
        public void setEquipmentSerialNumber(String equipmentSerialNumber) {
            this.equipmentSerialNumber = equipmentSerialNumber;
        }

        /**
         * 设备所属类型
         *
         * param equipmentType
         */
        public void setEquipmentType(Integer equipmentType) {
            // Accepts null or any code; nothing is validated.
            this.equipmentType = equipmentType;
        }

        /**
         * id
         *
         * param id
         */
        public void setId(Integer id) {
            this.id = id;
        }

        /**
         * liveAddress
         *
         * param liveAddress
         */
        public void setLiveAddress(String liveAddress) {
            this.liveAddress = liveAddress;
        }

        /**
         * 网络运营商
         *
         * param networkOperators
         */
        public void setNetworkOperators(String networkOperators) {
            this.networkOperators = networkOperators;
        }

        /**
         * 网络信号
         *
         * param networkSignal
         */
        public void setNetworkSignal(String networkSignal) {
            this.networkSignal = networkSignal;
        }

        /**
         * 验证码
         *
         * param verificationCode
         */
        public void setVerificationCode(String verificationCode) {
            this.verificationCode = verificationCode;
        }
    }
}
