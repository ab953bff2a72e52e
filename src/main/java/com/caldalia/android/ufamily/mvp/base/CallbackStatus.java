/*
 * Immutable pair of an int status and an optional string, with value equality so two instances
 * with the same fields compare and hash alike.
 */
package com.caldalia.android.ufamily.mvp.base;

import java.util.Objects;

public final class CallbackStatus {

    private final int status;
    private final String data;

    public CallbackStatus(int status, String data) {
        this.status = status;
        this.data = data;
    }

    public final String getData() {
        return data;
    }

    public final int getStatus() {
        return status;
    }

    @Override
    public boolean equals(Object o) {
        // The same reference is equal at once; otherwise both fields must match, with data
        // compared null-safely so two null strings count as equal.
        if (this != o) {
            if (o instanceof CallbackStatus) {
                CallbackStatus other = (CallbackStatus) o;
                if (this.status == other.status && Objects.equals(this.data, other.data)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Example: status 2 with null data gives 2*31+0 = 62, the same as any equal instance.
        int i = this.status * 31;
        String data = this.data;
        i = i + (data != null ? data.hashCode() : 0);
        return i;
    }

    @Override
    public String toString() {
        return "BaseViewModelCallbackStatus(status=" + this.status + ", data=" + this.data + ")";
    }
}
