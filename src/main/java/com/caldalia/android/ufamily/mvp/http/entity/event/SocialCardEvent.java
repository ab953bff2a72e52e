/*
 * Pairs an event int with a result int. The two-argument constructor sets both together, the
 * setters set them one at a time, and the no-argument constructor leaves both at zero.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event;

public class SocialCardEvent {

    private int event;
    private int result;

    public int getEvent() {
        return event;
    }

    public int getResult() {
        return result;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setResult(int result) {
        this.result = result;
    }

    public SocialCardEvent() {
    }

    public SocialCardEvent(int event, int result) {
        this.event = event;
        this.result = result;
    }
}
