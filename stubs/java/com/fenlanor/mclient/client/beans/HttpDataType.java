/*
 * Stand-in for the door-access vendor SDK's HttpDataType (com.fenlanor.mclient.client.beans, not served):
 * a type token: an anonymous subclass names the generic type an answer is read into.
 */
package com.fenlanor.mclient.client.beans;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

public abstract class HttpDataType<T> {
    private final Type type;

    protected HttpDataType() {
        type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
    }

    public Type getType() {
        return type;
    }
}
