/*
 * Fills the router's path-to-metadata map with the two login screens of the "normal" group, each
 * path key repeated inside its RouteMeta along with the group name.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.caldalia.android.ufamily.mvp.ui.page.account.login.PsdLoginActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.login.vcode.LoginVCodeIndexActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$normal implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/normal/activity/code/login", RouteMeta.build(RouteType.ACTIVITY, LoginVCodeIndexActivity.class, "/normal/activity/code/login", "normal", null, -1, -2147483648));
    // Only this route declares a parameter, "phone" with type code 8; the code login route passes
    // null, so it declares no parameters.
    atlas.put("/normal/activity/login", RouteMeta.build(RouteType.ACTIVITY, PsdLoginActivity.class, "/normal/activity/login", "normal", new HashMap<String, Integer>() {{put("phone", 8); }}, -1, -2147483648));
  }
}
