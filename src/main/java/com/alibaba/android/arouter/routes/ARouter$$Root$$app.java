/*
 * Maps each route group name to the class that loads that group's routes, so the router can find a
 * group's full route list from its name and load it when one of its paths is requested.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.alibaba.android.arouter.facade.template.IRouteRoot;

import java.util.Map;

public class ARouter$$Root$$app implements IRouteRoot {
  @Override
  public void loadInto(Map<String, Class<? extends IRouteGroup>> routes) {
    // Each key must equal the group string inside that group's RouteMeta entries and the first
    // segment of its paths. For example, "/order/detail/activity" has group "order", which this
    // map sends to ARouter$$Group$$order.
    routes.put("active", ARouter$$Group$$active.class);
    routes.put("activity", ARouter$$Group$$activity.class);
    routes.put("community", ARouter$$Group$$community.class);
    routes.put("door", ARouter$$Group$$door.class);
    routes.put("dynamic", ARouter$$Group$$dynamic.class);
    routes.put("gm", ARouter$$Group$$gm.class);
    routes.put("home", ARouter$$Group$$home.class);
    routes.put("house", ARouter$$Group$$house.class);
    routes.put("keeper", ARouter$$Group$$keeper.class);
    routes.put("login", ARouter$$Group$$login.class);
    routes.put("message", ARouter$$Group$$message.class);
    routes.put("mine", ARouter$$Group$$mine.class);
    routes.put("normal", ARouter$$Group$$normal.class);
    routes.put("order", ARouter$$Group$$order.class);
    routes.put("person", ARouter$$Group$$person.class);
    routes.put("service", ARouter$$Group$$service.class);
    routes.put("shield", ARouter$$Group$$shield.class);
    routes.put("sys", ARouter$$Group$$sys.class);
    routes.put("topic", ARouter$$Group$$topic.class);
    routes.put("userinfo", ARouter$$Group$$userinfo.class);
    routes.put("zg", ARouter$$Group$$zg.class);
  }
}
