/*
 * Registers the two screens of group "topic" into the path map given to loadInto; the index screen
 * takes a topic id and the pick screen takes nothing.
 */
package com.alibaba.android.arouter.routes;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.facade.template.IRouteGroup;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic.DynamicTopicActivity;
import com.caldalia.android.ufamily.mvp.ui.page.dynamic.topic.TopicPickActivity;

import java.util.HashMap;
import java.util.Map;

public class ARouter$$Group$$topic implements IRouteGroup {
  @Override
  public void loadInto(Map<String, RouteMeta> atlas) {
    // "topicId" uses code 3, the code shared by the id parameters in the other groups here.
    atlas.put("/topic/index/activity", RouteMeta.build(RouteType.ACTIVITY, DynamicTopicActivity.class, "/topic/index/activity", "topic", new HashMap<String, Integer>() {{put("topicId", 3); }}, -1, -2147483648));
    atlas.put("/topic/pick/activity", RouteMeta.build(RouteType.ACTIVITY, TopicPickActivity.class, "/topic/pick/activity", "topic", null, -1, -2147483648));
  }
}
