/*
 * Holds one profile made of contact details and a list of service entries, each a KeeperService
 * with remaining free and paid counts and a service time window. getAge, getGender and
 * getHousekeeperId substitute fixed defaults of 24, 2 and -1 for null fields, and isBoy reads
 * gender through getGender, so it never unboxes null. toString reads the raw fields instead, so it
 * can show null where a getter would report a default.
 */
package com.caldalia.android.ufamily.mvp.http.entity.result;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

import java.util.List;

public class KeeperResult extends BaseBean {


    /**
     * headImg : 头像
     * housekeeperId : 管家id
     * hxName : 环信名称
     * name : 姓名
     * phone : 手机号码
     * gender : 性别
     * age : 年龄
     * services : [{"freeServiceSurplusNum":"免费服务剩余次数","id":"id","payServiceSurplusNum":"收费服务剩余次数","serviceIcon":"图标","serviceName":"服务名称","serviceTimeStart":"服务开始时间","serviceTimeStop":"服务结束时间"}]
     */

    private String headImg;
    private Integer housekeeperId;
    private String hxName;
    private String name;
    private String phone;
    /**
     * Gender code; isBoy treats only 1 as true.
     */
    private Integer gender;
    private Integer age;
    private List<KeeperService> services;

    public Integer getAge() {
        // An unset age reads as 24.
        return age == null ? 24 : age;
    }

    public Integer getGender() {
        // A null gender reads as 2, which isBoy treats as false.
        return gender == null ? 2 : gender;
    }

    public String getHeadImg() {
        return headImg;
    }

    public Integer getHousekeeperId() {
        // -1 stands for a missing id, so callers can test for it without a null check.
        return housekeeperId == null ? -1 : housekeeperId;
    }

    public String getHxName() {
        return hxName;
    }

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    /**
     * Returns the stored list itself, which may be null.
     */
    public List<KeeperService> getServices() {
        return services;
    }

    public boolean isBoy() {
        // True only for gender 1; null (read as 2), 2, 0 or any other code give false.
        return getGender() == 1;
    }

    public void setAge(Integer age) {
        this.age = age;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public void setHousekeeperId(Integer housekeeperId) {
        this.housekeeperId = housekeeperId;
    }

    public void setHxName(String hxName) {
        this.hxName = hxName;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setServices(List<KeeperService> services) {
        this.services = services;
    }

    @Override
    public String toString() {
        // Prints the raw fields, so with no age set it shows "age=null" while getAge returns 24;
        // services is printed through the list's own toString.
        return "KeeperResult{" +
                "headImg='" + headImg + '\'' +
                ", housekeeperId=" + housekeeperId +
                ", hxName='" + hxName + '\'' +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", gender=" + gender +
                ", age=" + age +
                ", services=" + services +
                '}';
    }

    /**
     * One service entry; its fields are nullable and returned as stored, with no defaults.
     */
    public static class KeeperService extends BaseBean {
        /**
         * freeServiceSurplusNum : 免费服务剩余次数
         * id : id
         * payServiceSurplusNum : 收费服务剩余次数
         * serviceIcon : 图标
         * serviceName : 服务名称
         * serviceTimeStart : 服务开始时间
         * serviceTimeStop : 服务结束时间
         */

        private Integer freeServiceSurplusNum;
        private Integer id;
        private Integer payServiceSurplusNum;
        private String serviceIcon;
        private String serviceName;
        /**
         * Start and stop are strings; nothing here checks that start comes before stop.
         */
        private String serviceTimeStart;
        private String serviceTimeStop;

        public Integer getFreeServiceSurplusNum() {
            return freeServiceSurplusNum;
        }

        public Integer getId() {
            return id;
        }

        public Integer getPayServiceSurplusNum() {
            return payServiceSurplusNum;
        }

        public String getServiceIcon() {
            return serviceIcon;
        }

        public String getServiceName() {
            return serviceName;
        }

        public String getServiceTimeStart() {
            return serviceTimeStart;
        }

        public String getServiceTimeStop() {
            return serviceTimeStop;
        }

        public void setFreeServiceSurplusNum(Integer freeServiceSurplusNum) {
            this.freeServiceSurplusNum = freeServiceSurplusNum;
        }

        public void setId(Integer id) {
            this.id = id;
        }

        public void setPayServiceSurplusNum(Integer payServiceSurplusNum) {
            this.payServiceSurplusNum = payServiceSurplusNum;
        }

        public void setServiceIcon(String serviceIcon) {
            this.serviceIcon = serviceIcon;
        }

        public void setServiceName(String serviceName) {
            this.serviceName = serviceName;
        }

        public void setServiceTimeStart(String serviceTimeStart) {
            this.serviceTimeStart = serviceTimeStart;
        }

        public void setServiceTimeStop(String serviceTimeStop) {
            this.serviceTimeStop = serviceTimeStop;
        }

        @Override
        public String toString() {
            // Prints every field, with unset ones shown as "null".
            return "KeeperService{" +
                    "freeServiceSurplusNum=" + freeServiceSurplusNum +
                    ", id=" + id +
                    ", payServiceSurplusNum=" + payServiceSurplusNum +
                    ", serviceIcon='" + serviceIcon + '\'' +
                    ", serviceName='" + serviceName + '\'' +
                    ", serviceTimeStart='" + serviceTimeStart + '\'' +
                    ", serviceTimeStop='" + serviceTimeStop + '\'' +
                    '}';
        }
    }
}
