/*
 * Registers the face preview screen in group "zg"; unlike most routes here, its path /zg/face/prew
 * has no /activity suffix and must be used exactly as written.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.caldalia.android.ufamily.mvp.ui.page.mine.face.FacePrewActivity;

import java.util.Map;

public class ARouter$$Group$$zg implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/zg/face/prew", RouteMeta.build(RouteType.ACTIVITY, FacePrewActivity.class, "/zg/face/prew", "zg", null, -1, -2147483648));
  }
}
