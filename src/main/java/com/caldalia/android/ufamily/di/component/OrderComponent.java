/*
 * Declares seven injection entry points under one activity-scoped interface: five activities and
 * two fragments spanning order detail, refund and evaluation screens, plus OrderCreateActivity
 * from the service pages. Overloads resolve by the argument's compile-time type, and an
 * implementation decides what each call sets on its target.
 */
package com.caldalia.android.ufamily.di.component;

import com.caldalia.android.mcas.di.scope.ActivityScope;
import com.caldalia.android.ufamily.mvp.ui.page.mine.evaluate.OrderEvaluateEditActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.evaluate.OrderEvaluateFragment;
import com.caldalia.android.ufamily.mvp.ui.page.order.detail.OrderDetailActivity;
import com.caldalia.android.ufamily.mvp.ui.page.order.mine.MyOrderFragment;
import com.caldalia.android.ufamily.mvp.ui.page.order.refund.OrderRefundActivity;
import com.caldalia.android.ufamily.mvp.ui.page.order.refund.OrderRefundListActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.order.OrderCreateActivity;

@ActivityScope
public interface OrderComponent {

    void inject(OrderRefundActivity activity);

    void inject(MyOrderFragment fragment);

    void inject(OrderEvaluateEditActivity activity);

    void inject(OrderDetailActivity activity);

    void inject(OrderRefundListActivity activity);

    void inject(OrderCreateActivity activity);

    void inject(OrderEvaluateFragment fragment);
}
