/*
 * Declares an activity-scoped component whose one method injects dependencies into the opinion
 * activity.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.mvp.ui.page.sys.opinion.OpinionActivity;

@ActivityScope
public interface OpinionComponent {
    void injectOpinionActivity(OpinionActivity opinionActivity);
}
