/*
 * View contract for a user's dynamic page: one callback shows the user's profile as a UserResult,
 * the other shows that user's list of DynamicResult posts.
 */
package com.caldalia.android.ufamily.mvp.ui.page.dynamic;

import com.caldalia.android.mcas.mvp.IView;
import com.caldalia.android.ufamily.mvp.http.entity.result.DynamicResult;
import com.caldalia.android.ufamily.mvp.http.entity.result.UserResult;

import java.util.List;

public interface UserDynamicView extends IView {

    /**
     * 展示用户信息
     *
     * @param bean
     */
    void showUserInfo(UserResult bean);

    /**
     * 展示用户动态列表
     *
     * @param carBeanList
     */
    void showDynamics(List<DynamicResult> carBeanList);
}
