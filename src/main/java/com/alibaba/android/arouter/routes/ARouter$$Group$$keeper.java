/*
 * Fills the caller's atlas with the five "keeper" group routes, all of type ACTIVITY. The index,
 * history and pick routes declare no extras and pass null. The create and report routes declare
 * keyed extras, and both include "keeperId" with code 3.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperIndexActivity;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperOrderCreateActivity;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperOrderHistoryActivity;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperPickActivity;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperReportActivity;

import java.util.Map;

public class ARouter$$Group$$keeper implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/keeper/index/activity", RouteMeta.build(RouteType.ACTIVITY, KeeperIndexActivity.class, "/keeper/index/activity", "keeper", null, -1, Integer.MIN_VALUE));
    // Five extras: "startTime", "endTime" and "serviceName" use code 8, while "keeperId" and
    // "serviceId" use 3. So the start and end times share a code with the service name.
    atlas.put("/keeper/order/create/activity", RouteMeta.build(RouteType.ACTIVITY, KeeperOrderCreateActivity.class, "/keeper/order/create/activity", "keeper", new java.util.HashMap<String, Integer>(){{put("startTime", 8); put("keeperId", 3); put("endTime", 8); put("serviceId", 3); put("serviceName", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/keeper/order/history/activity", RouteMeta.build(RouteType.ACTIVITY, KeeperOrderHistoryActivity.class, "/keeper/order/history/activity", "keeper", null, -1, Integer.MIN_VALUE));
    atlas.put("/keeper/pick/activity", RouteMeta.build(RouteType.ACTIVITY, KeeperPickActivity.class, "/keeper/pick/activity", "keeper", null, -1, Integer.MIN_VALUE));
    // Declares only "keeperId", with the same code 3 it has on the create route.
    atlas.put("/keeper/report/activity", RouteMeta.build(RouteType.ACTIVITY, KeeperReportActivity.class, "/keeper/report/activity", "keeper", new java.util.HashMap<String, Integer>(){{put("keeperId", 3); }}, -1, Integer.MIN_VALUE));
  }
}
