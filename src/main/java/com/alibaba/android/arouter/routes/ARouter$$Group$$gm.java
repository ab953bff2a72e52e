/*
 * Registers three "gm" group ACTIVITY routes into the caller's atlas. One is a preview page taking
 * a "url" extra, and two are playback pages that both take "deviceInfo".
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.caldalia.android.ufamily.mvp.ui.page.service.gm.GMPreviewActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.gm.playback.GMOrderVideoPlayBackActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.gm.playback.GMOrderVideoPlayBackListActivity;

import java.util.Map;

public class ARouter$$Group$$gm implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/gm/preview/activity", RouteMeta.build(RouteType.ACTIVITY, GMPreviewActivity.class, "/gm/preview/activity", "gm", new java.util.HashMap<String, Integer>(){{put("url", 8); }}, -1, Integer.MIN_VALUE));
    // "playbackFile" uses code 10, the only use of that code among these route groups.
    // "deviceInfo" uses 9 here and on the list route below, so both pages declare it alike.
    atlas.put("/gm/video/playback/activity", RouteMeta.build(RouteType.ACTIVITY, GMOrderVideoPlayBackActivity.class, "/gm/video/playback/activity", "gm", new java.util.HashMap<String, Integer>(){{put("playbackFile", 10); put("deviceInfo", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/gm/video/playback/list/activity", RouteMeta.build(RouteType.ACTIVITY, GMOrderVideoPlayBackListActivity.class, "/gm/video/playback/list/activity", "gm", new java.util.HashMap<String, Integer>(){{put("deviceInfo", 9); }}, -1, Integer.MIN_VALUE));
  }
}
