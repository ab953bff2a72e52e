/*
 * Reports a list of loaded SubImageBean items and has no separate error method.
 */
package com.caldalia.android.ufamily.image;

import com.caldalia.android.ufamily.mvp.http.entity.bean.SubImageBean;

import java.util.List;

public interface SubImageListCallback {

    void onSubImagesLoaded(List<SubImageBean> subImageBeans);

}
