/*
 * Holds an event code and a result code as plain ints, set through the two-argument constructor or
 * the setters. SocialCardEvent is an empty annotation with SOURCE retention, so the compiler drops
 * it and it cannot be read at run time.
 */
package com.caldalia.android.ufamily.mvp.http.entity.view;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class SocialCardResult {

    private int event;
    private int result;

    public SocialCardResult() {
    }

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

    public SocialCardResult(int event, int result) {
        this.event = event;
        this.result = result;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface SocialCardEvent {

    }
}
