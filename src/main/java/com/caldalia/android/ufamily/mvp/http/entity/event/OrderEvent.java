/*
 * Event holding an event code, an id and an untyped extra. The two-argument constructor takes the
 * code first and the id second, and eventExt is set only through setEventExt.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event;

public class OrderEvent {

    /**
     * Marker annotation with no members and default class retention, applied here to eventCode to
     * tag it.
     */
    public @interface Event {
    }

    private int eventId;
    @Event
    private int eventCode;
    private Object eventExt;

    public OrderEvent() {
    }

    public OrderEvent(int eventCode, int eventId) {
        this.eventCode = eventCode;
        this.eventId = eventId;
    }

    public int getEventCode() {
        return eventCode;
    }

    public Object getEventExt() {
        return eventExt;
    }

    public int getEventId() {
        return eventId;
    }

    public void setEventCode(int eventCode) {
        this.eventCode = eventCode;
    }

    public void setEventExt(Object eventExt) {
        this.eventExt = eventExt;
    }

    public void setEventId(int eventId) {
        this.eventId = eventId;
    }
}
