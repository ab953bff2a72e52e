/*
 * Declares a single activity-scoped injection entry point whose only accepted target is
 * FacePrewActivity.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.mvp.ui.page.mine.face.FacePrewActivity;

@ActivityScope
public interface FacePrewComponent {
    void inject(FacePrewActivity activity);
}
