/*
 * BaseEvent subtype whose only constructor leaves code at 0 and event null.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event;

public class DynamicAttentionEvent extends BaseEvent{

    public DynamicAttentionEvent(){}
}
