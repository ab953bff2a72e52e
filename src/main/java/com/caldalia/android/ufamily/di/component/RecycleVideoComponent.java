/*
 * Declares a single activity-scoped injection entry point whose only accepted target is
 * RecycleVideoActivity.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.mvp.ui.activity.RecycleVideoActivity;

@ActivityScope
public interface RecycleVideoComponent {
    void inject(RecycleVideoActivity activity);
}
