/*
 * Records one history entry as an int type, an int id and a label. It is built either empty and
 * filled by setters, or all at once through the three-argument constructor.
 */
package com.caldalia.android.ufamily.mvp.http.entity.helper;

public class ServiceHistoryEntry {

    private int type;
    private int id;
    private String label;

    public ServiceHistoryEntry() {
    }

    public int getId() {
        return id;
    }

    public String getLabel() {
        return label;
    }

    public int getType() {
        return type;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setType(int type) {
        this.type = type;
    }

    public ServiceHistoryEntry(int type, int id, String label) {
        this.type = type;
        this.id = id;
        this.label = label;
    }


}
