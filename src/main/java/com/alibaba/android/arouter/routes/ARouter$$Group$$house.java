/*
 * Registers the two "house" group routes, both of type ACTIVITY, into the caller's atlas. Both
 * declare "roomId" with code 3, so the two pages declare that extra alike. The member route also
 * takes "address" with code 8.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.MyHouseManagerActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.MyHouseMemberAddActivity;

import java.util.Map;

public class ARouter$$Group$$house implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/house/member/activity", RouteMeta.build(RouteType.ACTIVITY, MyHouseManagerActivity.class, "/house/member/activity", "house", new java.util.HashMap<String, Integer>(){{put("address", 8); put("roomId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/house/member/add/activity", RouteMeta.build(RouteType.ACTIVITY, MyHouseMemberAddActivity.class, "/house/member/add/activity", "house", new java.util.HashMap<String, Integer>(){{put("roomId", 3); }}, -1, Integer.MIN_VALUE));
  }
}
