/*
 * Callbacks from AccountPresenter: onLoginSuccess after the profile loads, showBindPrompt on bind
 * error code 51.
 */
package com.caldalia.android.ufamily.mvp.ui.page.account;

import com.caldalia.android.mcas.mvp.IView;

public interface LoginView extends IView {
    /**
     * 登录成功
     */
    void onLoginSuccess();


    /**
     * 显示账号绑定提示
     */
    void showBindPrompt(String account);

}
