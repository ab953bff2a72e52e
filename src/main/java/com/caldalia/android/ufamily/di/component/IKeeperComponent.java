/*
 * Declares seven injection entry points from the keeper pages under one activity-scoped interface:
 * five activities and two fragments. Each overload names one concrete screen class, so the
 * argument's compile-time type selects it. An implementation decides what each call sets on its
 * target.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperBindFragment;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperIndexActivity;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperIndexFragment;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperOrderCreateActivity;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperOrderHistoryActivity;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperPickActivity;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperReportActivity;

@ActivityScope
public interface IKeeperComponent {

    void inject(KeeperOrderCreateActivity activity);

    void inject(KeeperIndexActivity activity);

    void inject(KeeperIndexFragment fragment);

    void inject(KeeperBindFragment fragment);

    void inject(KeeperOrderHistoryActivity activity);

    void inject(KeeperReportActivity activity);

    void inject(KeeperPickActivity activity);
}
