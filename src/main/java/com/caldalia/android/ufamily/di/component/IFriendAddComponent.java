/*
 * Declares a single activity-scoped injection entry point whose only accepted target is
 * FriendAddActivity.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.add.FriendAddActivity;

@ActivityScope
public interface IFriendAddComponent {
    void inject(FriendAddActivity activity);
}
