/*
 * Registers twelve order, evaluation, refund and GM order screens under the "order" group.
 * loadInto adds one RouteMeta per path to the map it is handed, and each key equals the path
 * stored in its meta, so a lookup by path finds the right activity. Each build call passes type
 * ACTIVITY, the target class, the path, the group name, an optional map from parameter name to
 * type code, priority -1 and extra Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.caldalia.android.ufamily.mvp.ui.page.mine.evaluate.OrderEvaluateActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.evaluate.OrderEvaluateEditActivity;
import com.caldalia.android.ufamily.mvp.ui.page.order.detail.OrderDetailActivity;
import com.caldalia.android.ufamily.mvp.ui.page.order.mine.MyOrderActivity;
import com.caldalia.android.ufamily.mvp.ui.page.order.refund.OrderRefundActivity;
import com.caldalia.android.ufamily.mvp.ui.page.order.refund.OrderRefundListActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.gm.GMOrderActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.gm.GMOrderDetailActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.gm.GMOrderVideoActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.order.OrderCreateActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.order.OrderRemarksActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.order.OrderResultActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$order implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Each parameter map is an anonymous HashMap subclass filled in an instance initializer. A
    // name that appears in several routes keeps one code: "orderId" is 3 in every route of this
    // group.
    atlas.put("/order/create/activity", RouteMeta.build(RouteType.ACTIVITY, OrderCreateActivity.class, "/order/create/activity", "order", new HashMap<String, Integer>() {{put("count", 3); put("params", 9); }}, -1, -2147483648));
    atlas.put("/order/detail/activity", RouteMeta.build(RouteType.ACTIVITY, OrderDetailActivity.class, "/order/detail/activity", "order", new HashMap<String, Integer>() {{put("orderId", 3); }}, -1, -2147483648));
    // A null in place of a map means this route declares no typed parameters.
    atlas.put("/order/evaluate/activity", RouteMeta.build(RouteType.ACTIVITY, OrderEvaluateActivity.class, "/order/evaluate/activity", "order", null, -1, -2147483648));
    atlas.put("/order/evaluate/edit/activity", RouteMeta.build(RouteType.ACTIVITY, OrderEvaluateEditActivity.class, "/order/evaluate/edit/activity", "order", new HashMap<String, Integer>() {{put("orderId", 3); put("avatarUrl", 8); put("servicePrice", 8); put("serviceName", 8); }}, -1, -2147483648));
    atlas.put("/order/gm/detail/activity", RouteMeta.build(RouteType.ACTIVITY, GMOrderDetailActivity.class, "/order/gm/detail/activity", "order", new HashMap<String, Integer>() {{put("orderId", 3); put("title", 8); }}, -1, -2147483648));
    // Different names can share a code: "result" here, and "params" and "order" in other routes,
    // all use 9.
    atlas.put("/order/gm/video/activity", RouteMeta.build(RouteType.ACTIVITY, GMOrderVideoActivity.class, "/order/gm/video/activity", "order", new HashMap<String, Integer>() {{put("result", 9); }}, -1, -2147483648));
    // The GM screens come from a service package yet are listed here, because their paths start
    // with /order and their group name is "order".
    atlas.put("/order/gm/working/activity", RouteMeta.build(RouteType.ACTIVITY, GMOrderActivity.class, "/order/gm/working/activity", "order", new HashMap<String, Integer>() {{put("type", 3); }}, -1, -2147483648));
    atlas.put("/order/list/activity", RouteMeta.build(RouteType.ACTIVITY, MyOrderActivity.class, "/order/list/activity", "order", null, -1, -2147483648));
    atlas.put("/order/refund/activity", RouteMeta.build(RouteType.ACTIVITY, OrderRefundActivity.class, "/order/refund/activity", "order", new HashMap<String, Integer>() {{put("refundType", 3); put("order", 9); }}, -1, -2147483648));
    atlas.put("/order/refund/list/activity", RouteMeta.build(RouteType.ACTIVITY, OrderRefundListActivity.class, "/order/refund/list/activity", "order", null, -1, -2147483648));
    atlas.put("/order/remarks/activity", RouteMeta.build(RouteType.ACTIVITY, OrderRemarksActivity.class, "/order/remarks/activity", "order", null, -1, -2147483648));
    // This route declares four parameters. Their insertion order fixes no ordering, because
    // HashMap iteration order is unspecified.
    atlas.put("/order/result/activity", RouteMeta.build(RouteType.ACTIVITY, OrderResultActivity.class, "/order/result/activity", "order", new HashMap<String, Integer>() {{put("orderNo", 8); put("appointmentTime", 8); put("orderId", 3); put("type", 3); }}, -1, -2147483648));
  }
}
