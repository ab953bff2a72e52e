/*
 * Two-level name tree for a picker: each JsonBean has a name and a list of CityBean entries, and
 * each CityBean has a name and a list of area strings. getPickerViewText gives the picker the same
 * name that getName returns.
 */
package com.caldalia.android.ufamily.mvp.http.entity.bean;

import com.caldalia.android.ufamily.mvp.http.entity.base.BaseBean;

import com.contrarywind.interfaces.IPickerViewData;

import java.util.List;

public class JsonBean extends BaseBean implements IPickerViewData {
    private String name;
    private List<CityBean> city;//城市

    /**
     * Non-static inner class, so code that creates one needs an enclosing JsonBean instance.
     */
    public class CityBean extends BaseBean{
        private String name;
        private List<String> area;//地区

        public List<String> getArea() {
            return area;
        }

        public String getName() {
            return name;
        }

        public void setArea(List<String> area) {
            this.area = area;
        }

        public void setName(String name) {
            this.name = name;
        }
    }

    public String getName() {
        return name;
    }

    /**
     * Returns the stored list itself, so changes made through it change this bean.
     */
    public List<CityBean> getCityList(){
        return city;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCityList(List<CityBean> provinceList) {
        this.city = provinceList;
    }

    @Override
    public String getPickerViewText() {
        return name;
    }
}
