/*
 * Gathers seventeen injection entry points under one fragment-scoped interface: ten fragments and
 * seven activities. They come from the service home tabs, complaints, repairs, community notices,
 * fee payment, GM orders and service detail pages. Each overload takes one concrete screen class,
 * so the compiler picks the overload from the argument's declared type. Passing a supertype fails
 * to compile rather than falling back to another overload. An implementation decides what each
 * call sets on its target.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.scope.FragmentScope;
import com.caldalia.android.ufamily.mvp.ui.page.home.service.ServiceFragment;
import com.caldalia.android.ufamily.mvp.ui.page.home.service_new.KeeperFragment;
import com.caldalia.android.ufamily.mvp.ui.page.home.service_new.LifeFragment;
import com.caldalia.android.ufamily.mvp.ui.page.home.service_new.PropertyFragment;
import com.caldalia.android.ufamily.mvp.ui.page.service.community.CommunityNewListActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.complain.ComplainFragment;
import com.caldalia.android.ufamily.mvp.ui.page.service.complain.ComplainListFragment;
import com.caldalia.android.ufamily.mvp.ui.page.service.detail.ServiceDetailActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.fee.PayFeeActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.fee.PayFeeHistoryActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.gm.GMOrderActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.gm.GMOrderDetailActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.property.notice.CommunityNoticeDetailFragment;
import com.caldalia.android.ufamily.mvp.ui.page.service.property.notice.CommunityNoticeFragment;
import com.caldalia.android.ufamily.mvp.ui.page.service.repairs.RepairsEveluateActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.repairs.RepairsFragment;
import com.caldalia.android.ufamily.mvp.ui.page.service.repairs.RepairsListFragment;

/**
 * The activity overloads here share the fragment scope declared on this interface, since the
 * annotation covers the whole interface rather than individual methods.
 */
@FragmentScope
public interface ServiceComponent {
    void inject(ComplainFragment fragment);

    void inject(CommunityNewListActivity activity);

    void inject(RepairsFragment fragment);

    void inject(CommunityNoticeDetailFragment fragment);

    void inject(RepairsEveluateActivity activity);

    void inject(GMOrderDetailActivity activity);

    void inject(GMOrderActivity activity);

    /**
     * This KeeperFragment is the one imported from home.service_new, not one of the keeper-package
     * screens that IKeeperComponent injects. The import alone decides which type this overload
     * accepts.
     */
    void inject(KeeperFragment fragment);

    void inject(ComplainListFragment fragment);

    void inject(ServiceFragment fragment);

    void inject(PayFeeActivity activity);

    void inject(PayFeeHistoryActivity activity);

    void inject(RepairsListFragment fragment);

    void inject(CommunityNoticeFragment fragment);

    void inject(ServiceDetailActivity activity);

    void inject(PropertyFragment fragment);

    void inject(LifeFragment fragment);
}
