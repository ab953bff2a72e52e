/*
 * Holds two ints, an event and a result code, both zero until their setters run. The nested Event
 * annotation has no members and, with SOURCE retention, is dropped at compile time.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class NoteEvent {
    private int event;
    private int rltCode;

    public int getEvent() {
        return event;
    }

    public int getRltCode() {
        return rltCode;
    }

    public void setEvent(int event) {
        this.event = event;
    }

    public void setRltCode(int rltCode) {
        this.rltCode = rltCode;
    }

    @Retention(RetentionPolicy.SOURCE)
    public @interface Event {
    }
}
