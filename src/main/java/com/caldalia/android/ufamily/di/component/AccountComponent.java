/*
 * Declares the activity-scoped injection contract for the account screens: password login,
 * verification-code login, forgotten password, phone registration, user update and community
 * update. Callers hand in an activity they have already created, and the component sets its
 * dependencies.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.mvp.ui.activity.PhoneRegisterActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.community.CommunityUpdateActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.login.PsdLoginActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.login.forget.ForgetPassActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.login.vcode.LoginVCodeIndexActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.update.UserUpdateActivity;

/**
 * Under Dagger's scoping, an object bound with this scope exists once per component instance.
 * Every activity injected through the same component therefore receives that one object.
 */
@ActivityScope
public interface AccountComponent {

    void injectPsdLoginActivity(PsdLoginActivity psdLoginActivity);

    void injectCommunityUpdateActivity(CommunityUpdateActivity communityUpdateActivity);

    void injectLoginVCodeIndexActivity(LoginVCodeIndexActivity loginVCodeIndexActivity);

    void injectUserUpdateActivity(UserUpdateActivity userUpdateActivity);

    void injectForgetPassActivity(ForgetPassActivity forgetPassActivity);

    void injectPhoneRegisterActivity(PhoneRegisterActivity phoneRegisterActivity);
}
