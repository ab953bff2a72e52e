/*
 * Registers the single shield list screen under group "shield", mapping its path to an activity
 * RouteMeta; the null parameter map means the route declares no typed extras.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.shield.ShieldListActivity;

import java.util.Map;

public class ARouter$$Group$$shield implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/shield/list/activity", RouteMeta.build(RouteType.ACTIVITY, ShieldListActivity.class, "/shield/list/activity", "shield", null, -1, -2147483648));
  }
}
