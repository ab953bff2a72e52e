/*
 * Fills the caller's route map with the "activity" group: twenty entries, each tying a path key to
 * the Activity class it opens, plus optional extra declarations. loadInto only adds entries and
 * keeps no state. Calling it again on the same map writes the same keys with fresh RouteMeta
 * objects. Every entry uses route type ACTIVITY and group "activity", and passes the same trailing
 * -1 and Integer.MIN_VALUE.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.caldalia.android.ufamily.mvp.ui.activity.RecycleVideoActivity;
import com.caldalia.android.ufamily.mvp.ui.activity.ReportActivity;
import com.caldalia.android.ufamily.mvp.ui.activity.ShopWebActivity;
import com.caldalia.android.ufamily.mvp.ui.activity.VideoActivity;
import com.caldalia.android.ufamily.mvp.ui.activity.WebActivity;
import com.caldalia.android.ufamily.mvp.ui.page.active.ActiveDetailActivity;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.SocialCircleActivity;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.person.PersonDynamicActivity;
import com.caldalia.android.ufamily.mvp.ui.page.home.MainActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.face.ViseFaceActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.house.door.ZghlVideoActivity;
import com.caldalia.android.ufamily.mvp.ui.page.mine.settings.MineInfo;
import com.caldalia.android.ufamily.mvp.ui.page.service.complain.ComplainActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.fee.PayFeeActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.fee.PayFeeHistoryActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.fee.PayFeeHistoryDetailActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.fee.PayFeeHomeActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.property.notice.CommunityNoticeActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.repairs.RepairsActivity;
import com.caldalia.android.ufamily.mvp.ui.page.service.repairs.RepairsEveluateActivity;

import java.util.Map;

public class ARouter$$Group$$activity implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // The key keeps the capital V, but the path stored in the RouteMeta is all lower case, so the
    // two strings differ. An exact-match lookup in this map must use "/activity/Vise/face". No
    // extras are declared, so null stands in for the parameter map.
    atlas.put("/activity/Vise/face", RouteMeta.build(RouteType.ACTIVITY, ViseFaceActivity.class, "/activity/vise/face", "activity", null, -1, Integer.MIN_VALUE));
    // Same split as the face route: the key "/activity/ZghlVideo" is mixed case, while the stored
    // path "/activity/zghlvideo" is not.
    atlas.put("/activity/ZghlVideo", RouteMeta.build(RouteType.ACTIVITY, ZghlVideoActivity.class, "/activity/zghlvideo", "activity", null, -1, Integer.MIN_VALUE));
    // Each extras map is an anonymous HashMap subclass filled in its instance initializer, so
    // every entry gets its own map. Keys are extra names and values are integer kind codes. Here
    // "result" carries 9 and "EXTRA_KEY_FRAGMENT" carries 8, two different kinds.
    atlas.put("/activity/community/notice", RouteMeta.build(RouteType.ACTIVITY, CommunityNoticeActivity.class, "/activity/community/notice", "activity", new java.util.HashMap<String, Integer>(){{put("result", 9); put("EXTRA_KEY_FRAGMENT", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/complain", RouteMeta.build(RouteType.ACTIVITY, ComplainActivity.class, "/activity/complain", "activity", null, -1, Integer.MIN_VALUE));
    // "userId" uses code 3, the same code given to "id", "type", "noteId" and "repairId" elsewhere
    // in this group, so all of these extras are declared as one kind.
    atlas.put("/activity/dynamic/person", RouteMeta.build(RouteType.ACTIVITY, PersonDynamicActivity.class, "/activity/dynamic/person", "activity", new java.util.HashMap<String, Integer>(){{put("userId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/eventdetail", RouteMeta.build(RouteType.ACTIVITY, ActiveDetailActivity.class, "/activity/eventdetail", "activity", new java.util.HashMap<String, Integer>(){{put("id", 3); }}, -1, Integer.MIN_VALUE));
    // MainActivity is the only route in this group that declares code 0, for "EXTRA_KEY_REFRESH".
    atlas.put("/activity/main", RouteMeta.build(RouteType.ACTIVITY, MainActivity.class, "/activity/main", "activity", new java.util.HashMap<String, Integer>(){{put("EXTRA_KEY_REFRESH", 0); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/mine/info", RouteMeta.build(RouteType.ACTIVITY, MineInfo.class, "/activity/mine/info", "activity", null, -1, Integer.MIN_VALUE));
    // "noteContent" and "nickName" share code 8, and "noteId" takes 3. The order of the puts
    // inside the initializer has no effect on a HashMap.
    atlas.put("/activity/notereport", RouteMeta.build(RouteType.ACTIVITY, ReportActivity.class, "/activity/notereport", "activity", new java.util.HashMap<String, Integer>(){{put("noteContent", 8); put("nickName", 8); put("noteId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/payfee", RouteMeta.build(RouteType.ACTIVITY, PayFeeActivity.class, "/activity/payfee", "activity", new java.util.HashMap<String, Integer>(){{put("type", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/payfeehistory", RouteMeta.build(RouteType.ACTIVITY, PayFeeHistoryActivity.class, "/activity/payfeehistory", "activity", null, -1, Integer.MIN_VALUE));
    // The detail route takes its data in one "result" extra with code 9, the same code "result"
    // has on the notice route.
    atlas.put("/activity/payfeehistorydetail", RouteMeta.build(RouteType.ACTIVITY, PayFeeHistoryDetailActivity.class, "/activity/payfeehistorydetail", "activity", new java.util.HashMap<String, Integer>(){{put("result", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/payfeehome", RouteMeta.build(RouteType.ACTIVITY, PayFeeHomeActivity.class, "/activity/payfeehome", "activity", null, -1, Integer.MIN_VALUE));
    atlas.put("/activity/recyclevideoplayer", RouteMeta.build(RouteType.ACTIVITY, RecycleVideoActivity.class, "/activity/recyclevideoplayer", "activity", new java.util.HashMap<String, Integer>(){{put("noteId", 3); put("EXTRA_KEY_VIDEO_DATA", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/repaireveluate", RouteMeta.build(RouteType.ACTIVITY, RepairsEveluateActivity.class, "/activity/repaireveluate", "activity", new java.util.HashMap<String, Integer>(){{put("repairId", 3); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/repairs", RouteMeta.build(RouteType.ACTIVITY, RepairsActivity.class, "/activity/repairs", "activity", null, -1, Integer.MIN_VALUE));
    // This is the largest declaration in the file: seven extras, each keyed by its exact name,
    // using codes 3, 8 and 9. "dynamicId" and "EXTRA_KEY_USER_ID" share code 3, while
    // "dynamicResult" and "FRAGMENT_KEY_CARD_BEAN" share 9.
    atlas.put("/activity/social/circle", RouteMeta.build(RouteType.ACTIVITY, SocialCircleActivity.class, "/activity/social/circle", "activity", new java.util.HashMap<String, Integer>(){{put("EXTRA_KEY_ORDER_MINE_INDEX", 3); put("FRAGMENT_KEY", 8); put("dynamicId", 3); put("dynamicResult", 9); put("EXTRA_KEY_USER_ID", 3); put("media", 8); put("FRAGMENT_KEY_CARD_BEAN", 9); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/videoplayer", RouteMeta.build(RouteType.ACTIVITY, VideoActivity.class, "/activity/videoplayer", "activity", new java.util.HashMap<String, Integer>(){{put("coverUrl", 8); put("videoUrl", 8); put("title", 8); }}, -1, Integer.MIN_VALUE));
    // Two routes here lead to web activities. This one declares URL and title extras with code 8,
    // while "/activity/web/shop" below declares three code-3 extras instead.
    atlas.put("/activity/web", RouteMeta.build(RouteType.ACTIVITY, WebActivity.class, "/activity/web", "activity", new java.util.HashMap<String, Integer>(){{put("EXTRA_KEY_WEB_URL", 8); put("EXTRA_KEY_WEB_TITLE", 8); }}, -1, Integer.MIN_VALUE));
    atlas.put("/activity/web/shop", RouteMeta.build(RouteType.ACTIVITY, ShopWebActivity.class, "/activity/web/shop", "activity", new java.util.HashMap<String, Integer>(){{put("id", 3); put("way", 3); put("categoryId", 3); }}, -1, Integer.MIN_VALUE));
  }
}
