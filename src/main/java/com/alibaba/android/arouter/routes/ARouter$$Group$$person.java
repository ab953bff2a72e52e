/*
 * Registers the fans list screen in the "person" group by adding its RouteMeta, keyed by its path,
 * to the map passed to loadInto.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.fans.FansActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$person implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // Both declared parameters, "type" and "userId", carry code 3.
    atlas.put("/person/fans/activity", RouteMeta.build(RouteType.ACTIVITY, FansActivity.class, "/person/fans/activity", "person", new HashMap<String, Integer>() {{put("type", 3); put("userId", 3); }}, -1, -2147483648));
  }
}
