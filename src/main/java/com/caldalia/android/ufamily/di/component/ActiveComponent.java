/*
 * Lists the screens that can be passed to inject under one fragment-scoped interface: two
 * activities and two fragments from the active and home pages. An implementation decides what each
 * call sets on its target.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.scope.FragmentScope;
import com.caldalia.android.ufamily.mvp.ui.page.active.ActiveDetailActivity;
import com.caldalia.android.ufamily.mvp.ui.page.active.MyActiveActivity;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.HomeV20Fragment;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.active.ActiveFragment;

@FragmentScope
public interface ActiveComponent {
    void inject(ActiveFragment fragment);

    void inject(MyActiveActivity activity);

    void inject(ActiveDetailActivity activity);

    void inject(HomeV20Fragment fragment);
}
