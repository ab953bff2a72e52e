/*
 * Maps the path /sys/opinion/activity to the opinion screen in group "sys"; with no parameters it
 * passes null, priority -1 and extra Integer.MIN_VALUE to RouteMeta.build.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.caldalia.android.ufamily.mvp.ui.page.sys.opinion.OpinionActivity;

import java.util.Map;

public class ARouter$$Group$$sys implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/sys/opinion/activity", RouteMeta.build(RouteType.ACTIVITY, OpinionActivity.class, "/sys/opinion/activity", "sys", null, -1, -2147483648));
  }
}
