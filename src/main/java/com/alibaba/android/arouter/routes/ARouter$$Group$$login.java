/*
 * Registers the two "login" group routes into the caller's atlas: an ACTIVITY route and a FRAGMENT
 * route, both for the ForgetPass classes.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.caldalia.android.ufamily.mvp.ui.page.account.login.forget.ForgetPassActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.login.forget.ForgetPassFragment;

import java.util.Map;

public class ARouter$$Group$$login implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    atlas.put("/login/activity/forget", RouteMeta.build(RouteType.ACTIVITY, ForgetPassActivity.class, "/login/activity/forget", "login", new java.util.HashMap<String, Integer>(){{put("extra", 8); put("way", 3); }}, -1, Integer.MIN_VALUE));
    // This is the only FRAGMENT entry in these groups; every other route has type ACTIVITY. It
    // declares no extras, unlike the activity route above, which takes "extra" (8) and "way" (3).
    atlas.put("/login/fragment/forget", RouteMeta.build(RouteType.FRAGMENT, ForgetPassFragment.class, "/login/fragment/forget", "login", null, -1, Integer.MIN_VALUE));
  }
}
