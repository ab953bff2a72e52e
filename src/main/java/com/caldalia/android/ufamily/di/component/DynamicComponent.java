/*
 * Groups eleven injection entry points, fragments and activities alike, from the dynamic pages
 * behind one activity-scoped interface. Each overload takes one concrete screen class, so the
 * argument's compile-time type picks the overload. A screen held only as a plain Fragment or
 * Activity matches none of them. An implementation decides what each call sets on its target.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.about.DynamicAboutMeFragment;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.detail.DynamicDetailFragment;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.fans.FansFragment;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.person.PersonDynamicActivity;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.person.PersonDynamicFragment;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.publish.DynamicPublishFragment;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.report.ReportCardFragment;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.shield.ShieldListActivity;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic.DynamicFragment;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic.DynamicTopicActivity;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic.TopicPickActivity;

/**
 * The fragment overloads sit under this activity scope together with the activity ones, because
 * the scope annotation belongs to the interface as a whole, not to each inject method.
 */
@ActivityScope
public interface DynamicComponent {
    void inject(DynamicPublishFragment fragment);

    void inject(TopicPickActivity activity);

    void inject(DynamicAboutMeFragment fragment);

    void inject(DynamicFragment fragment);

    void inject(DynamicTopicActivity activity);

    void inject(PersonDynamicActivity activity);

    void inject(DynamicDetailFragment fragment);

    void inject(FansFragment fragment);

    void inject(ReportCardFragment fragment);

    void inject(ShieldListActivity activity);

    void inject(PersonDynamicFragment fragment);
}
