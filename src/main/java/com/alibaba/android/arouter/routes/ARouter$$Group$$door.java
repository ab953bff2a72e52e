/*
 * Registers the four "door" group routes into the caller's atlas, all of type ACTIVITY. Three
 * declare no extras and pass null; only the pass route declares any.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.door.DoorAccessOLActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.door.DoorAccessPassActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.door.DoorAccessZgActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.door.DoorRecordActivity;

import java.util.Map;

public class ARouter$$Group$$door implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/door/access/activity/ol", RouteMeta.build(RouteType.ACTIVITY, DoorAccessOLActivity.class, "/door/access/activity/ol", "door", null, -1, Integer.MIN_VALUE));
    atlas.put("/door/access/activity/zg", RouteMeta.build(RouteType.ACTIVITY, DoorAccessZgActivity.class, "/door/access/activity/zg", "door", null, -1, Integer.MIN_VALUE));
    // Five extras with three codes: "type" and "status" use 3, "roomId" and "roomName" use 8, and
    // "result" uses 9. "roomId" is code 8 here but code 3 on the house routes, so the same name
    // does not carry the same code across routes.
    atlas.put("/door/pass/activity", RouteMeta.build(RouteType.ACTIVITY, DoorAccessPassActivity.class, "/door/pass/activity", "door", new java.util.HashMap<String, Integer>(){{put("result", 9); put("type", 3); put("roomId", 8); put("roomName", 8); put("status", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/door/record/activity", RouteMeta.build(RouteType.ACTIVITY, DoorRecordActivity.class, "/door/record/activity", "door", null, -1, Integer.MIN_VALUE));
  }
}
