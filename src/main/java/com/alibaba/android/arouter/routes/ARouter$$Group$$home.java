/*
 * Adds one route to the caller's atlas: "/home/banner/web" in group "home". It opens
 * BannerUrlActivity and declares a single "url" extra with code 8, the same code the other "url"
 * extras use.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.caldalia.android.ufamily.mvp.ui.page.home.home.BannerUrlActivity;

import java.util.Map;

public class ARouter$$Group$$home implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/home/banner/web", RouteMeta.build(RouteType.ACTIVITY, BannerUrlActivity.class, "/home/banner/web", "home", new java.util.HashMap<String, Integer>(){{put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
