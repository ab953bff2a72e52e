/*
 * Reports one loaded SubImageBean, or an error as an int code and a message.
 */
package com.caldalia.android.ufamily.image;

import com.caldalia.android.ufamily.mvp.http.entity.bean.SubImageBean;

public interface SubImageCallback {

    void onSubImageLoaded(SubImageBean subImageBean);

    void onError(int code, String message);

}
