/*
 * Event with no fields and nothing beyond its empty constructor, so it carries no data.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event;

public class TokenInvalidEvent {

    public TokenInvalidEvent() {
    }

}
