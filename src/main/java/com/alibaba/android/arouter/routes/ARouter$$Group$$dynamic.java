/*
 * Adds the two "dynamic" group routes to the caller's atlas: the about-me page with no extras and
 * the detail page with two.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.about.DynamicAboutMeActivity;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.detail.DynamicDetailActivity;

import java.util.Map;

public class ARouter$$Group$$dynamic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/dynamic/aboutme/activity", RouteMeta.build(RouteType.ACTIVITY, DynamicAboutMeActivity.class, "/dynamic/aboutme/activity", "dynamic", null, -1, Integer.MIN_VALUE));
    // "dynamicId" takes code 3 and "dynamic" takes 9. These match the codes that "dynamicId" and
    // "dynamicResult" use on the social circle route.
    atlas.put("/dynamic/detail/activity", RouteMeta.build(RouteType.ACTIVITY, DynamicDetailActivity.class, "/dynamic/detail/activity", "dynamic", new java.util.HashMap<String, Integer>(){{put("dynamicId", 3); put("dynamic", 9); }}, -1, Integer.MIN_VALUE));
  }
}
