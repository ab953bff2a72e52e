/*
 * Registers one route, "/active/container", in group "active" into the caller's atlas map. It
 * opens ActiveActivity and declares a single extra, "type", with code 3.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.active.ActiveActivity;

import java.util.Map;

public class ARouter$$Group$$active implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/active/container", RouteMeta.build(RouteType.ACTIVITY, ActiveActivity.class, "/active/container", "active", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
  }
}
