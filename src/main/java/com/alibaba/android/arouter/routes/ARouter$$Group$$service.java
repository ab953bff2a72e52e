/*
 * Adds the service detail screen to the "service" group's path map; the router calls loadInto when
 * it loads this group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.caldalia.android.ufamily.mvp.ui.page.service.detail.ServiceDetailActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$service implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The two parameters, "serviceType" and "serviceId", both use code 3.
    atlas.put("/service/detail/activity", RouteMeta.build(RouteType.ACTIVITY, ServiceDetailActivity.class, "/service/detail/activity", "service", new HashMap<String, Integer>() {{put("serviceType", 3); put("serviceId", 3); }}, -1, -2147483648));
  }
}
