/*
 * Registers six account screens of group "userinfo" (address list and edit, profile update and
 * field edit, wallet and bill list), each as an activity RouteMeta keyed by its path in the map
 * passed to loadInto. Three of them declare parameter type maps and the rest pass null.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.caldalia.android.ufamily.mvp.ui.page.account.update.UserUpdateActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.update.UserinfoEditActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.wallet.BillPageActivity;
import com.caldalia.android.ufamily.mvp.ui.page.account.wallet.WalletActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.address.MyAddressActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.address.MyAddressEditActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$userinfo implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "isPick" is the only parameter in these groups with code 0, which differs from the 3, 8 and
    // 9 used elsewhere.
    atlas.put("/userinfo/address/activity", RouteMeta.build(RouteType.ACTIVITY, MyAddressActivity.class, "/userinfo/address/activity", "userinfo", new HashMap<String, Integer>() {{put("isPick", 0); }}, -1, -2147483648));
    atlas.put("/userinfo/address/edit/activity", RouteMeta.build(RouteType.ACTIVITY, MyAddressEditActivity.class, "/userinfo/address/edit/activity", "userinfo", new HashMap<String, Integer>() {{put("addressResult", 9); }}, -1, -2147483648));
    atlas.put("/userinfo/update/activity", RouteMeta.build(RouteType.ACTIVITY, UserUpdateActivity.class, "/userinfo/update/activity", "userinfo", null, -1, -2147483648));
    // This route declares five parameters, the most of any route in these groups. Each name is a
    // map key, so a repeated put of the same name would keep only the last code.
    atlas.put("/userinfo/update/edit/activity", RouteMeta.build(RouteType.ACTIVITY, UserinfoEditActivity.class, "/userinfo/update/edit/activity", "userinfo", new HashMap<String, Integer>() {{put("hint", 8); put("inputType", 3); put("text", 8); put("title", 8); put("maxCount", 3); }}, -1, -2147483648));
    atlas.put("/userinfo/wallet/activity", RouteMeta.build(RouteType.ACTIVITY, WalletActivity.class, "/userinfo/wallet/activity", "userinfo", null, -1, -2147483648));
    // Callers reach the bill screen by the path segment "note", not by a name derived from its
    // class.
    atlas.put("/userinfo/wallet/note/activity", RouteMeta.build(RouteType.ACTIVITY, BillPageActivity.class, "/userinfo/wallet/note/activity", "userinfo", null, -1, -2147483648));
  }
}
