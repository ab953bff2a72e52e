/*
 * Describes a service with ids, names, a display label, images, a provider count, a minimum price
 * and a list of ServiceInfo parameter entries. The two filling constructors copy the service name
 * into label, so getLabel returns the name until setLabel replaces it. getProviderNum defaults to
 * zero, while the other getters return fields as stored. ServiceGroupResult builds on this class
 * to nest services.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

import java.text.DecimalFormat;
import java.util.List;

public class ServiceResult extends BaseBean {

    private Integer id;
    private Integer parentId;
    private String serviceName;
    private String label;
    private String serviceAliasName;
    private String thumbnail;
    private String carImg;
    private Integer providerNum;
    private List<ServiceInfo> serviceParamList;
    private Double minPrice;

    /**
     * Leaves every field null, label included.
     */
    public ServiceResult() {
    }

    // label starts out as the service name
    public ServiceResult(Integer id, String serviceName) {
        this.id = id;
        this.serviceName = serviceName;
        this.label = serviceName;
    }

    /**
     * Same as the two-argument form plus parentId. label is a copy, so a later setServiceName
     * leaves label unchanged.
     */
    public ServiceResult(Integer id, Integer parentId, String serviceName) {
        this.id = id;
        this.parentId = parentId;
        this.serviceName = serviceName;
        this.label = serviceName;
    }

    public String getCarImg() {
        return carImg;
    }

    public Integer getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public Double getMinPrice() {
        // No default, so an absent minimum price stays null.
        return minPrice;
    }

    public Integer getParentId() {
        return parentId;
    }

    public Integer getProviderNum() {
        // An absent count reads as 0, whereas ServiceInfo.getProviderNum has no such default and
        // may return null.
        return providerNum == null ? 0 : providerNum;
    }

    public String getServiceAliasName() {
        return serviceAliasName;
    }

    public String getServiceName() {
        return serviceName;
    }

    public List<ServiceInfo> getServiceParamList() {
        return serviceParamList;
    }

    public String getThumbnail() {
        return thumbnail;
    }

    public void setCarImg(String carImg) {
        this.carImg = carImg;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setMinPrice(Double minPrice) {
        this.minPrice = minPrice;
    }

    public void setParentId(Integer parentId) {
        this.parentId = parentId;
    }

    public void setProviderNum(Integer providerNum) {
        this.providerNum = providerNum;
    }

    public void setServiceAliasName(String serviceAliasName) {
        this.serviceAliasName = serviceAliasName;
    }

    public void setServiceName(String serviceName) {
        this.serviceName = serviceName;
    }

    public void setServiceParamList(List<ServiceInfo> serviceParamList) {
        this.serviceParamList = serviceParamList;
    }

    public void setThumbnail(String thumbnail) {
        this.thumbnail = thumbnail;
    }

    @Override
    public String toString() {
        return "ServiceResult{" +
                "id=" + id +
                ", parentId=" + parentId +
                ", serviceName='" + serviceName + '\'' +
                ", label='" + label + '\'' +
                ", serviceAliasName='" + serviceAliasName + '\'' +
                ", thumbnail='" + thumbnail + '\'' +
                ", carImg='" + carImg + '\'' +
                ", providerNum=" + providerNum +
                ", serviceParamList=" + serviceParamList +
                ", minPrice=" + minPrice +
                '}';
    }


    /**
     * One entry of serviceParamList, with its own id, a pid, a parameter name, charges, a
     * door-to-door fee and a provider count. Each getter returns its field as stored, except
     * getChargesStr, which returns formatted text.
     */
    public static class ServiceInfo extends BaseBean {

        private Double charges;
        private Double doorToDoorFee;
        private Integer id;
        private String parameterName;
        private Integer pid;
        private Integer providerNum;


        public Double getCharges() {
            return charges;
        }

        public String getChargesStr() {
            // The "#.##" pattern drops trailing zeros and a bare point: 12.5 stays 12.5, 30.0
            // becomes 30 and 9.999 becomes 10. The text therefore differs from OrderResult's
            // two-decimal prices. charges must be set, because format throws
            // IllegalArgumentException for null.
            return new DecimalFormat("#.##").format(getCharges());
        }

        public Double getDoorToDoorFee() {
            return doorToDoorFee;
        }

        public Integer getId() {
            return id;
        }

        public String getParameterName() {
            return parameterName;
        }

        public Integer getPid() {
            return pid;
        }

        public Integer getProviderNum() {
            return providerNum;
        }

        public void setCharges(Double charges) {
            this.charges = charges;
        }

        public void setDoorToDoorFee(Double doorToDoorFee) {
            this.doorToDoorFee = doorToDoorFee;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setParameterName(String parameterName) {
            this.parameterName = parameterName;
        }

        public void setPid(Integer pid) {
            this.pid = pid;
        }

        public void setProviderNum(Integer providerNum) {
            this.providerNum = providerNum;
        }


    }


}
