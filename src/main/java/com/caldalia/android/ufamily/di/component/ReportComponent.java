/*
 * Declares a single activity-scoped injection entry point whose only accepted target is
 * ReportActivity.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.mvp.ui.activity.ReportActivity;

@ActivityScope
public interface ReportComponent {
    void inject(ReportActivity activity);
}
