/*
 * Event carrying an int state and a message; neither constructor sets message, so it stays null
 * until setMessage is called.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event;

public class EMClientStateEvent {
    private int state;
    private String message;

    public EMClientStateEvent() {
    }

    public EMClientStateEvent(int state) {
        this.state = state;
    }

    public String getMessage() {
        return message;
    }

    public int getState() {
        return state;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setState(int state) {
        this.state = state;
    }
}
