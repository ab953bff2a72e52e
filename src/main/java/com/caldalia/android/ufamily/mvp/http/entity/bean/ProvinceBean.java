/*
 * Holds a province's numeric id, its name and two free-text fields, and gives its name to a picker
 * view through IPickerViewData.
 */
package com.caldalia.android.ufamily.mvp.http.entity.bean;

import com.contrarywind.interfaces.IPickerViewData;

public class ProvinceBean implements IPickerViewData {

    private long id;
    private String name;
    private String others;
    private String description;

    public String getDescription() {
        return description;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getOthers() {
        return others;
    }

    /**
     * The picker shows only the name, so others and description never appear in it, and a null
     * name yields null text.
     */
    @Override
    public String getPickerViewText() {
        return name;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setOthers(String others) {
        this.others = others;
    }
}
