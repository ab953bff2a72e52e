/*
 * The stand-in server's endpoints for the home feed and the activities (see StandInServer and
 * HomeState): community introduction, banners, community articles, the posts feed (cursor paging
 * by startId; a topic's posts by topicId, its hot ones by isHot=1), likes, comments, follows, deleting one's own post, hiding a post or blocking a
 * user, friend recommendations, hot activities, the activity list with its filters, an
 * activity's detail, enrolling and quitting, and one's own activities.
 */
package standin;

import static standin.StandInServer.bodyInt;
import static standin.StandInServer.error;
import static standin.StandInServer.intParam;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class HomeApi {
    /**
     * The activity list's status filter (1 报名中, 2 活动中, 3 已结束) as the activity's own status
     * (1 enrolling, 2 about to start, 3 in progress, 4 ended).
     */
    private static final int[] LIST_STATUS = {0, 1, 3, 4};

    private HomeApi() {
    }

    static void register(StandInServer server) {
        Store store = server.store;
        HomeState home = new HomeState(store);
        store.home = home;

        server.route("GET", "/estate/app/committee/communityIntroduction", call -> {
            Store.Community community = store.community(intParam(call, "commId", -1));
            if (community == null) {
                throw error("社区不存在");
            }
            Map<String, Object> intro = new LinkedHashMap<>();
            intro.put("id", community.id);
            intro.put("communityDescribe", community.communityName + "位于" + community.address);
            intro.put("communityImage", "https://img.example/community/" + community.id + ".png");
            return intro;
        });
        server.route("GET", "/admin/app/banner/getBanner/{type}", call -> {
            int type = Integer.parseInt(call.param("type"));
            List<HomeState.Banner> found = new ArrayList<>();
            for (HomeState.Banner banner : home.banners) {
                if (banner.type == type) {
                    found.add(banner);
                }
            }
            return found;
        });
        server.route("GET", "/estate/app/committee/communityArticleList", call -> {
            int communityId = intParam(call, "commId", -1);
            List<HomeState.Article> found = new ArrayList<>();
            for (HomeState.Article article : home.articles) {
                if (article.communityId == communityId) {
                    found.add(article);
                }
            }
            return StandInServer.page(found, found.size(), 1);
        });

        // Posts.
        server.route("GET", "/social/app/dynamicDetail/page", call -> feed(home, call, false));
        server.route("GET", "/social/app/dynamicDetail/pageConcern", call -> feed(home, call, true));
        server.route("POST", "/social/app/userPraise/addUserPraise/{id}", call -> {
            HomeState.Post post = post(home, Integer.parseInt(call.param("id")));
            synchronized (home) {
                if (!post.likedBy.add(call.account.id)) {
                    throw error("已经点过赞了");
                }
                return post.likedBy.size();
            }
        });
        server.route("POST", "/social/app/userPraise/delUserPraise/{id}", call -> {
            HomeState.Post post = post(home, Integer.parseInt(call.param("id")));
            synchronized (home) {
                if (!post.likedBy.remove(call.account.id)) {
                    throw error("还没有点赞");
                }
                return post.likedBy.size();
            }
        });
        server.route("POST", "/social/app/dynamicComment/addDynamicComment", call -> {
            HomeState.Post post = post(home, bodyInt(call, "dynamicId"));
            String content = call.body.has("commentContent") ? call.body.get("commentContent").getAsString().trim() : "";
            if (content.isEmpty()) {
                throw error("评论内容不能为空");
            }
            return home.addComment(post.id, call.account.id, content).id;
        });
        server.route("POST", "/social/app/userConcern/addUserConcern", call -> {
            int target = bodyInt(call, "beConcernId");
            if (target == call.account.id) {
                throw error("不能关注自己");
            }
            if (home.accountById(target) == null) {
                throw error("用户不存在");
            }
            synchronized (home) {
                if (!home.followsOf(call.account.id).add(target)) {
                    throw error("已经关注了");
                }
            }
            return null;
        });
        server.route("GET", "/social/app/userConcern/listRecommendConcern", call -> {
            List<Map<String, Object>> found = new ArrayList<>();
            synchronized (home) {
                for (Store.Account account : store.accounts.values()) {
                    if (account.id.equals(call.account.id) || home.followsOf(call.account.id).contains(account.id)
                            || home.blockedBy(call.account.id).contains(account.id)) {
                        continue;
                    }
                    Map<String, Object> friend = new LinkedHashMap<>();
                    friend.put("userId", account.id);
                    friend.put("nickName", account.nickName);
                    friend.put("headImg", account.headImg);
                    friend.put("gender", account.gender);
                    found.add(friend);
                }
            }
            return found.subList(0, Math.min(10, found.size()));
        });
        server.route("POST", "/social/app/userShield/updateUserShield", call -> {
            int resourceId = bodyInt(call, "resourceId");
            boolean on = bodyInt(call, "statusFlag") == 1;
            int type = bodyInt(call, "type");
            synchronized (home) {
                if (type == 1) {
                    post(home, resourceId);
                    if (on) home.hiddenBy(call.account.id).add(resourceId); else home.hiddenBy(call.account.id).remove(resourceId);
                } else if (type == 2) {
                    if (resourceId == call.account.id) {
                        throw error("不能屏蔽自己");
                    }
                    if (home.accountById(resourceId) == null) {
                        throw error("用户不存在");
                    }
                    if (on) home.blockedBy(call.account.id).add(resourceId); else home.blockedBy(call.account.id).remove(resourceId);
                } else {
                    throw error("参数错误: type");
                }
            }
            return null;
        });
        // Last among the dynamicDetail paths: deletes one's own post.
        server.route("POST", "/social/app/dynamicDetail/{id}", call -> {
            HomeState.Post post = post(home, Integer.parseInt(call.param("id")));
            if (post.userId != call.account.id) {
                throw error("只能删除自己的动态");
            }
            post.deleted = true;
            return null;
        });

        // Activities.
        server.route("GET", "/social/app/activityDetail/listHotActive", call -> {
            int num = intParam(call, "num", 5);
            int type = intParam(call, "type", 1);
            List<HomeState.Activity> found = new ArrayList<>();
            for (HomeState.Activity activity : home.activities.values()) {
                if (activity.type == type && activity.status != 4) {
                    found.add(activity);
                }
            }
            found.sort(Comparator.comparingInt((HomeState.Activity a) -> a.joined.size()).reversed());
            return views(found.subList(0, Math.min(num, found.size())), call.account.id);
        });
        server.route("GET", "/social/app/activityDetail/page", call -> {
            List<HomeState.Activity> found = new ArrayList<>();
            String type = call.param("type");
            String pub = call.param("publisherType");
            String status = call.param("status");
            for (HomeState.Activity activity : home.activities.values()) {
                if ((type == null || activity.type == Integer.parseInt(type))
                        && (pub == null || activity.publisherType == Integer.parseInt(pub))
                        && (status == null || activity.status == LIST_STATUS[Integer.parseInt(status)])) {
                    found.add(activity);
                }
            }
            return page(views(found, call.account.id), call);
        });
        server.route("GET", "/social/app/activityDetail/getActivityDetail/{id}", call ->
                view(activity(home, call.param("id")), call.account.id));
        server.route("POST", "/social/app/userActivity/addUserActivity", call -> {
            HomeState.Activity activity = activity(home, String.valueOf(bodyInt(call, "activityId")));
            synchronized (home) {
                if (activity.joined.contains(call.account.id)) {
                    throw error("已经报名了");
                }
                if (activity.status != 1) {
                    throw error("活动不在报名中");
                }
                if (activity.enrollQuota > 0 && activity.joined.size() >= activity.enrollQuota) {
                    throw error("报名名额已满");
                }
                activity.joined.add(call.account.id);
            }
            return null;
        });
        server.route("GET", "/social/app/userActivity/cancelReport/{id}", call -> {
            HomeState.Activity activity = activity(home, call.param("id"));
            synchronized (home) {
                if (!activity.joined.contains(call.account.id)) {
                    throw error("还没有报名该活动");
                }
                if (activity.status != 1) {
                    throw error("活动已开始，不能取消报名");
                }
                activity.joined.remove(call.account.id);
            }
            return null;
        });
        server.route("GET", "/social/app/userActivity/page", call -> {
            List<HomeState.Activity> mine = new ArrayList<>();
            String status = call.param("status");
            for (HomeState.Activity activity : home.activities.values()) {
                if (activity.joined.contains(call.account.id) && (status == null || activity.status == Integer.parseInt(status))) {
                    mine.add(activity);
                }
            }
            return page(views(mine, call.account.id), call);
        });
    }

    /** The post of that id, unless deleted; otherwise "动态不存在". */
    static HomeState.Post post(HomeState home, int id) {
        HomeState.Post post = home.posts.get(id);
        if (post == null || post.deleted) {
            throw error("动态不存在");
        }
        return post;
    }

    private static HomeState.Activity activity(HomeState home, String id) {
        HomeState.Activity activity = home.activities.get(Integer.parseInt(id));
        if (activity == null) {
            throw error("活动不存在");
        }
        return activity;
    }

    /** Newest first; startId > 0 continues after that post; concern keeps followed authors only. */
    private static Object feed(HomeState home, StandInServer.Call call, boolean concern) {
        int viewer = call.account.id;
        int startId = intParam(call, "startId", 0);
        int pageSize = intParam(call, "pageSize", 10);
        String userId = call.param("userId");
        String topicId = call.param("topicId");
        boolean hot = "1".equals(call.param("isHot"));
        List<Map<String, Object>> items = new ArrayList<>();
        int total = 0;
        synchronized (home) {
            List<HomeState.Post> all = new ArrayList<>(home.posts.values());
            all.sort(Comparator.comparingInt((HomeState.Post p) -> p.id).reversed());
            if (hot) {
                // The hot tab of a topic: most liked first (ties newest first).
                all.sort(Comparator.comparingInt((HomeState.Post p) -> p.likedBy.size()).reversed());
            }
            for (HomeState.Post post : all) {
                if (!home.visibleTo(post, viewer)
                        || (concern && !home.followsOf(viewer).contains(post.userId))
                        || (userId != null && post.userId != Integer.parseInt(userId))
                        || (topicId != null && post.topicId != Integer.parseInt(topicId))) {
                    continue;
                }
                total++;
                if ((startId <= 0 || post.id < startId) && items.size() < pageSize) {
                    items.add(view(home, post, viewer));
                }
            }
        }
        return StandInServer.page(items, total, StandInServer.pages(total, pageSize));
    }

    /** The post as the viewer sees it (the app's DynamicResult). */
    static Map<String, Object> view(HomeState home, HomeState.Post post, int viewer) {
        Store.Account author = home.accountById(post.userId);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", post.id);
        map.put("userId", post.userId);
        map.put("userName", author == null ? "" : author.nickName);
        map.put("headImg", author == null ? null : author.headImg);
        map.put("communityName", author == null || author.lastCommunityName == null ? "" : author.lastCommunityName);
        map.put("sysCommunityId", post.communityId);
        map.put("dynamicContent", post.content);
        map.put("images", post.images);
        map.put("video", post.video);
        map.put("createTime", post.createTime);
        map.put("thumbNum", post.likedBy.size());
        map.put("commentNum", post.comments.size());
        map.put("praise", post.likedBy.contains(viewer) ? 1 : 0);
        map.put("concern", home.followsOf(viewer).contains(post.userId) ? 1 : 0);
        map.put("topicId", post.topicId);
        map.put("topicTitle", post.topicTitle);
        return map;
    }

    private static List<Map<String, Object>> views(List<HomeState.Activity> activities, int viewer) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (HomeState.Activity activity : activities) {
            list.add(view(activity, viewer));
        }
        return list;
    }

    /** The activity as the viewer sees it (the app's ActiveResult). */
    private static Map<String, Object> view(HomeState.Activity activity, int viewer) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", activity.id);
        map.put("activityTitle", activity.title);
        map.put("activityImg", activity.images);
        map.put("activityAddress", activity.address);
        map.put("activityStartTime", activity.startTime);
        map.put("activityEndTime", activity.endTime);
        map.put("enrollDeadline", activity.enrollDeadline);
        map.put("activityDetails", activity.details);
        map.put("contacts", activity.contacts);
        map.put("contactNumber", activity.contactNumber);
        map.put("enrollQuota", activity.enrollQuota);
        map.put("joinNum", activity.joined.size());
        map.put("status", activity.status);
        map.put("publisherType", activity.publisherType);
        map.put("communityId", activity.communityId);
        map.put("joinActive", activity.joined.contains(viewer) ? 1 : 0);
        return map;
    }

    /** The page the call asks for: page (from 1) and pageSize (10 when absent). */
    static Map<String, Object> page(List<?> items, StandInServer.Call call) {
        return StandInServer.pageOf(items, Math.max(1, intParam(call, "page", 1)), intParam(call, "pageSize", 10));
    }
}
