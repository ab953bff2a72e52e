/*
 * Adds one "message" group route to the caller's atlas. The key "/message/search/activity" opens
 * FriendAddActivity, so the path name and the class name differ, and no extras are declared.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.caldalia.android.ufamily.mvp.ui.page.home.message.add.FriendAddActivity;

import java.util.Map;

public class ARouter$$Group$$message implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/message/search/activity", RouteMeta.build(RouteType.ACTIVITY, FriendAddActivity.class, "/message/search/activity", "message", null, -1, Integer.MIN_VALUE));
  }
}
