/*
 * Registers four "mine" group ACTIVITY routes into the caller's atlas. The group string matches
 * the path's first segment, not the target's package. For example, "/mine/keeper/container" opens
 * KeeperContainerActivity, a keeper-package class, yet it sits here rather than in the keeper
 * group.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.caldalia.android.ufamily.mvp.ui.page.active.MyActiveActivity;
import com.caldalia.android.ufamily.mvp.ui.page.keeper.KeeperContainerActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.VipWebActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.MyHouseActivity;

import java.util.Map;

public class ARouter$$Group$$mine implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/mine/active/activity", RouteMeta.build(RouteType.ACTIVITY, MyActiveActivity.class, "/mine/active/activity", "mine", null, -1, Integer.MIN_VALUE));
    // "isPick", with code 0, is the only extra in this group; "EXTRA_KEY_REFRESH" uses the same
    // code on the main route.
    atlas.put("/mine/house/activity", RouteMeta.build(RouteType.ACTIVITY, MyHouseActivity.class, "/mine/house/activity", "mine", new java.util.HashMap<String, Integer>(){{put("isPick", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/mine/keeper/container", RouteMeta.build(RouteType.ACTIVITY, KeeperContainerActivity.class, "/mine/keeper/container", "mine", null, -1, Integer.MIN_VALUE));
    atlas.put("/mine/service/web", RouteMeta.build(RouteType.ACTIVITY, VipWebActivity.class, "/mine/service/web", "mine", null, -1, Integer.MIN_VALUE));
  }
}
