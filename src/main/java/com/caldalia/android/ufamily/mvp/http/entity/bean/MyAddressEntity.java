/*
 * Models a three-level area tree. A top-level area holds a list of CitiesBean, and each city holds
 * a list of CountiesBean. Every level carries an id, a name, a center and a level string, and
 * cities and counties also carry a city code. The top level and the counties have an isChecked
 * selection flag that starts false; cities have none.
 */
package com.caldalia.android.ufamily.mvp.http.entity.bean;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

import java.util.List;

public class MyAddressEntity extends BaseBean {

    private String areaId;
    private String areaName;
    private String center;
    private String level;
    private boolean isChecked;
    private List<CitiesBean> cities;

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getCenter() {
        return center;
    }

    /**
     * Returns the stored list itself, so changes made through it alter this entity. It is null
     * until setCities runs.
     */
    public List<CitiesBean> getCities() {
        return cities;
    }

    public String getLevel() {
        return level;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setAreaId(String areaId) {
        this.areaId = areaId;
    }

    public void setAreaName(String areaName) {
        this.areaName = areaName;
    }

    public void setCenter(String center) {
        this.center = center;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public void setCities(List<CitiesBean> cities) {
        this.cities = cities;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    /**
     * As a non-static inner class, each instance keeps a reference to its enclosing
     * MyAddressEntity and must be created as entity.new CitiesBean().
     */
    public class CitiesBean extends BaseBean {

        private String areaId;
        private String areaName;
        private String center;
        private String citycode;
        private String level;
        private List<CountiesBean> counties;

        public String getAreaId() {
            return areaId;
        }

        public String getAreaName() {
            return areaName;
        }

        public String getCenter() {
            return center;
        }

        public String getCitycode() {
            return citycode;
        }

        /**
         * Returns the stored list as given, which is null until setCounties runs.
         */
        public List<CountiesBean> getCounties() {
            return counties;
        }

        public String getLevel() {
            return level;
        }

        public void setAreaId(String areaId) {
            this.areaId = areaId;
        }

        public void setAreaName(String areaName) {
            this.areaName = areaName;
        }

        public void setCenter(String center) {
            this.center = center;
        }

        public void setCitycode(String citycode) {
            this.citycode = citycode;
        }

        public void setCounties(List<CountiesBean> counties) {
            this.counties = counties;
        }

        public void setLevel(String level) {
            this.level = level;
        }

        /**
         * This is also a non-static inner class, so an instance needs an enclosing CitiesBean and
         * is created as city.new CountiesBean().
         */
        public class CountiesBean extends BaseBean {

            private String areaId;
            private String areaName;
            private String center;
            private String citycode;
            private String level;
            /**
             * Counties are the only level below the top with a selection flag, so a county choice
             * is recorded here rather than on its city.
             */
            private boolean isChecked;

            public String getAreaId() {
                return areaId;
            }

            public String getAreaName() {
                return areaName;
            }

            public String getCenter() {
                return center;
            }

            public String getCitycode() {
                return citycode;
            }

            public String getLevel() {
                return level;
            }

            public boolean isChecked() {
                return isChecked;
            }

            public void setAreaId(String areaId) {
                this.areaId = areaId;
            }

            public void setAreaName(String areaName) {
                this.areaName = areaName;
            }

            public void setCenter(String center) {
                this.center = center;
            }

            public void setChecked(boolean checked) {
                isChecked = checked;
            }

            public void setCitycode(String citycode) {
                this.citycode = citycode;
            }

            public void setLevel(String level) {
                this.level = level;
            }
        }
    }
}
