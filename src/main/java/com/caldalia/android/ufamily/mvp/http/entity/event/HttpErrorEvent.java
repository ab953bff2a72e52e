/*
 * Event carrying an error message and the Throwable behind it. The no-argument form leaves both
 * null, so code that reads them must handle null for each.
 */
package com.caldalia.android.ufamily.mvp.http.entity.event;

public class HttpErrorEvent {

    private String errMsg;
    private Throwable throwable;

    public HttpErrorEvent() {
    }

    public HttpErrorEvent(String errMsg, Throwable throwable) {
        this.errMsg = errMsg;
        this.throwable = throwable;
    }

    public String getErrMsg() {
        return errMsg;
    }

    public Throwable getThrowable() {
        return throwable;
    }

    public void setErrMsg(String errMsg) {
        this.errMsg = errMsg;
    }

    public void setThrowable(Throwable throwable) {
        this.throwable = throwable;
    }
}
