/*
 * Adds the three "community" group routes to the caller's atlas. Each is an ACTIVITY route whose
 * group matches the first path segment. Two routes declare extras, and "/community/news/list"
 * passes null because it has none.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.caldalia.android.ufamily.mvp.ui.page.account.community.CommunityUpdateActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.community.CommunityNewListActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.community.CommunityServiceWebActivity;

import java.util.Map;

public class ARouter$$Group$$community implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "pickAction" is the only extra, with code 3.
    atlas.put("/community/activity/update", RouteMeta.build(RouteType.ACTIVITY, CommunityUpdateActivity.class, "/community/activity/update", "community", new java.util.HashMap<String, Integer>(){{put("pickAction", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/community/news/list", RouteMeta.build(RouteType.ACTIVITY, CommunityNewListActivity.class, "/community/news/list", "community", null, -1, Integer.MIN_VALUE));
    // Mixes kinds in one map: "articleId" and "type" take code 3, and "url" takes 8.
    atlas.put("/community/service/web", RouteMeta.build(RouteType.ACTIVITY, CommunityServiceWebActivity.class, "/community/service/web", "community", new java.util.HashMap<String, Integer>(){{put("articleId", 3); put("type", 3); put("url", 8); }}, -1, Integer.MIN_VALUE));
  }
}
