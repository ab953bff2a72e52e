/*
 * BaseEvent subtype with no no-argument constructor, so every instance must be given a code.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event;

public class KeeperEvent extends BaseEvent {

    public KeeperEvent(int code) {
        super(code);
    }

    public KeeperEvent(int code, String event) {
        super(code, event);
    }
}
