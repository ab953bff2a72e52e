/*
 * Event with an int event code, an untyped payload and a dynamicId. Its five constructors each set
 * a different subset of these three values.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class HomeEvent {

    private int event;
    private Object obj;

    /**
     * Defaults to -1, and every constructor that does not take dynamicId keeps that value.
     */
    private int dynamicId = -1;

    /**
     * With SOURCE retention the compiler discards this annotation, and it declares no members.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {

    }

    public int getDynamicId() {
        return dynamicId;
    }

    public void setDynamicId(int dynamicId) {
        this.dynamicId = dynamicId;
    }

    public HomeEvent() {
    }

    public HomeEvent(int event) {
        this.event = event;
    }

    public HomeEvent(int event, Object obj) {
        this.event = event;
        this.obj = obj;
    }

    /**
     * A call such as new HomeEvent(3, 7) picks this overload rather than (int, Object), so
     * dynamicId becomes 7 and obj stays null.
     */
    public HomeEvent(int event, int dynamicId) {
        this.event = event;
        this.dynamicId = dynamicId;
    }

    public HomeEvent(int event, Object obj, int dynamicId) {
        this.event = event;
        this.obj = obj;
        this.dynamicId = dynamicId;
    }

    public int getEvent() {
        return event;
    }

    public Object getObj() {
        return obj;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setObj(Object obj) {
        this.obj = obj;
    }

}
