/*
 * The stand-in server's endpoints for the social feed (page/dynamic; see StandInServer): a post's
 * detail, publishing a post, replies under comments (cursor paging by startId), deleting a comment
 * or a reply, unfollowing, a user's follows and fans (cursor paging by startId), the "about me"
 * lists (replies, likes and follows of the signed-in user), the report types and reporting a post,
 * the blocked users, topics (search, create, detail, joining a topic's group chat), the upload
 * token and Qiniu's form upload (POST / with token, key and file, answered {key, hash}; the app's
 * Qiniu zone is this server's address), which keeps the bytes.
 *
 * Posts, comments, likes, follows, hidden posts and blocked users are HomeState's (shared with
 * HomeApi and MediaApi); replies live on HomeState's comments. Topics, reports, upload tokens and
 * uploaded files are kept here in Social. Seeded with two topics; the restaurant post of the home
 * feed's seed belongs to the first.
 */
package standin;

import static standin.StandInServer.bodyInt;
import static standin.StandInServer.error;
import static standin.StandInServer.intParam;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

public final class DynamicApi {
    private DynamicApi() {
    }

    /** A topic (the app's TopicResult); joined holds who joined its group chat. */
    public static final class Topic {
        public int id;
        public String title;
        public String img;
        public String detail;
        public String groupId;
        public int userId;
        public String createTime;
        public final Set<Integer> joined = new LinkedHashSet<>();
    }

    public static final class Report {
        public int id;
        public int userId;
        public int dynamicId;
        public int reportTypeId;
    }

    /** The social feed's own state: topics, report types and reports, upload tokens and files. */
    public static final class Social {
        public final Map<Integer, Topic> topics = new LinkedHashMap<>();
        /** report type id -> its label (the app's DynamicReportTypeResult: id, label). */
        public final Map<Integer, String> reportTypes = new LinkedHashMap<>();
        public final List<Report> reports = new ArrayList<>();
        public final Set<String> uploadTokens = new LinkedHashSet<>();
        /** stored key -> the uploaded bytes. */
        public final Map<String, byte[]> uploads = new LinkedHashMap<>();

        Social() {
            MediaApi.addReportTypes(reportTypes);
        }

        public synchronized Topic addTopic(String title, int userId) {
            for (Topic topic : topics.values()) {
                if (topic.title.equals(title)) {
                    throw error("话题已存在");
                }
            }
            Topic topic = new Topic();
            topic.id = topics.size() + 1;
            topic.title = title;
            topic.img = "https://img.example/topic/" + topic.id + ".png";
            topic.detail = "";
            topic.groupId = "topic-group-" + topic.id;
            topic.userId = userId;
            topic.createTime = StandInServer.now();
            topics.put(topic.id, topic);
            return topic;
        }

        synchronized Report report(int userId, int dynamicId, int typeId) {
            for (Report report : reports) {
                if (report.userId == userId && report.dynamicId == dynamicId) {
                    throw error("已经举报过该动态");
                }
            }
            Report report = new Report();
            report.id = reports.size() + 1;
            report.userId = userId;
            report.dynamicId = dynamicId;
            report.reportTypeId = typeId;
            reports.add(report);
            return report;
        }

        /** A Qiniu upload token: access key, a signature and the encoded put policy. */
        synchronized String issueToken() {
            // The put policy sets a deadline one hour ahead, but the upload route only checks that
            // the token is in uploadTokens. Qiniu refuses a token whose deadline has passed and
            // checks the scope. This stub never lets a token expire and ignores both scope and
            // deadline.
            String policy = "{\"scope\":\"ufamily\",\"deadline\":" + (System.currentTimeMillis() / 1000 + 3600) + "}";
            // The middle part is a random UUID. Qiniu expects the URL-safe Base64 of an HMAC-SHA1
            // of the encoded policy under the secret key, and it rejects a token whose signature
            // does not match. The stub's upload accepts any token that issueToken handed out, with
            // no signature check.
            String token = "standin:" + UUID.randomUUID().toString().replace("-", "") + ":"
                    + Base64.getUrlEncoder().encodeToString(policy.getBytes(StandardCharsets.UTF_8));
            uploadTokens.add(token);
            return token;
        }
    }

    private static String bodyString(StandInServer.Call call, String name) {
        if (call.body == null || !call.body.has(name) || call.body.get(name).isJsonNull()) {
            return "";
        }
        return call.body.get(name).getAsString().trim();
    }

    static void register(StandInServer server) {
        Store store = server.store;
        HomeState home = store.home;
        Social social = new Social();
        store.social = social;
        Topic food = social.addTopic("小区美食", 0);
        food.detail = "分享小区周边的好吃的";
        social.addTopic("邻里互助", 0).detail = "有困难，邻居帮";
        for (HomeState.Post post : home.posts.values()) {
            if (post.content.contains("面馆")) {
                post.topicId = food.id;
                post.topicTitle = food.title;
            }
        }

        // Posts.
        server.route("GET", "/social/app/dynamicDetail/getDynamicDetail/{id}", call -> {
            HomeState.Post post = HomeApi.post(home, Integer.parseInt(call.param("id")));
            synchronized (home) {
                return HomeApi.view(home, post, call.account.id);
            }
        });
        server.route("POST", "/social/app/dynamicDetail/addDynamicDetail", call -> {
            String content = bodyString(call, "dynamicContent");
            String images = bodyString(call, "images");
            String video = bodyString(call, "video");
            if (content.isEmpty() && images.isEmpty() && video.isEmpty()) {
                throw error("内容不能为空");
            }
            int topicId = call.body.has("topicId") && !call.body.get("topicId").isJsonNull() ? call.body.get("topicId").getAsInt() : 0;
            Topic topic = null;
            if (topicId > 0) {
                topic = social.topics.get(topicId);
                if (topic == null) {
                    throw error("话题不存在");
                }
            }
            synchronized (home) {
                HomeState.Post post = home.addPost(call.account.id, content, call.account.lastCommunityId, null);
                post.images = images.isEmpty() ? null : images;
                post.video = video.isEmpty() ? null : video;
                if (topic != null) {
                    post.topicId = topic.id;
                    post.topicTitle = topic.title;
                }
                return post.id;
            }
        });

        // Comments and replies.
        server.route("POST", "/social/app/dynamicCommentReply/addDynamicCommentReply", call -> {
            HomeState.Comment comment = comment(home, bodyInt(call, "replyId"));
            String content = bodyString(call, "commentContent");
            if (content.isEmpty()) {
                throw error("回复内容不能为空");
            }
            int toUid = bodyInt(call, "toUid");
            if (home.accountById(toUid) == null) {
                throw error("用户不存在");
            }
            int type = call.body.has("replyType") ? call.body.get("replyType").getAsInt() : 1;
            return home.addReply(comment, call.account.id, toUid, type, content).id;
        });
        server.route("GET", "/social/app/dynamicCommentReply/page", call -> {
            HomeState.Comment comment = comment(home, intParam(call, "replyId", -1));
            int startId = intParam(call, "startId", 0);
            int pageSize = intParam(call, "pageSize", 10);
            List<Map<String, Object>> items = new ArrayList<>();
            synchronized (home) {
                for (HomeState.Reply reply : comment.replies) {
                    if (reply.id > startId && items.size() < pageSize) {
                        items.add(replyView(home, reply));
                    }
                }
                int total = comment.replies.size();
                return StandInServer.page(items, total, StandInServer.pages(total, pageSize));
            }
        });
        server.route("POST", "/social/app/dynamicComment/{id}", call -> {
            HomeState.Comment comment = comment(home, Integer.parseInt(call.param("id")));
            HomeState.Post post = home.posts.get(comment.dynamicId);
            if (comment.fromUid != call.account.id && post.userId != call.account.id) {
                throw error("只能删除自己的评论");
            }
            synchronized (home) {
                post.comments.remove(comment);
            }
            return null;
        });
        server.route("POST", "/social/app/dynamicCommentReply/{id}", call -> {
            int id = Integer.parseInt(call.param("id"));
            synchronized (home) {
                for (HomeState.Post post : home.posts.values()) {
                    for (HomeState.Comment comment : post.comments) {
                        for (HomeState.Reply reply : comment.replies) {
                            if (reply.id == id) {
                                if (reply.fromUid != call.account.id) {
                                    throw error("只能删除自己的回复");
                                }
                                comment.replies.remove(reply);
                                return null;
                            }
                        }
                    }
                }
            }
            throw error("回复不存在");
        });

        // Follows and fans.
        server.route("POST", "/social/app/userConcern/{id}", call -> {
            int target = Integer.parseInt(call.param("id"));
            synchronized (home) {
                if (!home.followsOf(call.account.id).remove(target)) {
                    throw error("还没有关注TA");
                }
            }
            return null;
        });
        server.route("GET", "/social/app/userConcern/pageConcernList", call -> {
            int userId = intParam(call, "id", call.account.id);
            synchronized (home) {
                List<Integer> others = new ArrayList<>(home.followsOf(userId));
                return relations(home, call, userId, others, true);
            }
        });
        server.route("GET", "/social/app/userConcern/pageBeConcernList", call -> {
            int userId = intParam(call, "id", call.account.id);
            synchronized (home) {
                return relations(home, call, userId, home.fansOf(userId), false);
            }
        });

        // About me.
        server.route("GET", "/social/app/message/pageRelatedReply", call -> {
            int me = call.account.id;
            List<Map<String, Object>> items = new ArrayList<>();
            synchronized (home) {
                for (HomeState.Post post : home.posts.values()) {
                    if (post.deleted) {
                        continue;
                    }
                    for (HomeState.Comment comment : post.comments) {
                        if (post.userId == me && comment.fromUid != me) {
                            items.add(about(home, post, comment.fromUid, comment.createTime, comment.content, me));
                        }
                        for (HomeState.Reply reply : comment.replies) {
                            if (reply.toUid == me && reply.fromUid != me) {
                                items.add(about(home, post, reply.fromUid, reply.createTime, reply.content, me));
                            }
                        }
                    }
                }
            }
            items.sort(Comparator.comparing((Map<String, Object> m) -> (String) m.get("time")).reversed());
            return HomeApi.page(items, call);
        });
        server.route("GET", "/social/app/message/pageRelatedPraise", call -> {
            int me = call.account.id;
            List<Map<String, Object>> items = new ArrayList<>();
            synchronized (home) {
                for (HomeState.Post post : home.posts.values()) {
                    if (post.deleted || post.userId != me) {
                        continue;
                    }
                    for (int liker : post.likedBy) {
                        if (liker != me) {
                            items.add(about(home, post, liker, post.createTime, null, me));
                        }
                    }
                }
            }
            return HomeApi.page(items, call);
        });
        server.route("GET", "/social/app/message/pageRelatedConcern", call -> {
            int me = call.account.id;
            List<Map<String, Object>> items = new ArrayList<>();
            synchronized (home) {
                for (int fan : home.fansOf(me)) {
                    items.add(about(home, null, fan, StandInServer.now(), null, me));
                }
            }
            return HomeApi.page(items, call);
        });

        // Reports.
        server.route("GET", "/social/app/userDynamicReport/listReportType", call -> MediaApi.typeList(social.reportTypes, "label"));
        server.route("POST", "/social/app/userDynamicReport/addUserDynamicReport", call -> {
            HomeState.Post post = HomeApi.post(home, bodyInt(call, "dynamicId"));
            int typeId = bodyInt(call, "reportTypeId");
            if (!social.reportTypes.containsKey(typeId)) {
                throw error("举报类型不存在");
            }
            social.report(call.account.id, post.id, typeId);
            return null;
        });

        // Blocked users.
        server.route("GET", "/social/app/userShield/page", call -> {
            if (intParam(call, "type", 2) != 2) {
                throw error("参数错误: type");
            }
            List<Map<String, Object>> items = new ArrayList<>();
            synchronized (home) {
                for (int blocked : home.blockedBy(call.account.id)) {
                    Store.Account account = home.accountById(blocked);
                    Map<String, Object> map = new LinkedHashMap<>();
                    map.put("resourceId", blocked);
                    map.put("nickname", account == null ? "" : account.nickName);
                    map.put("headImg", account == null ? null : account.headImg);
                    map.put("signature", account == null ? null : account.signature);
                    items.add(map);
                }
            }
            return HomeApi.page(items, call);
        });

        // Topics.
        server.route("GET", "/social/app/topicDetail/page", call -> {
            String title = call.param("topicTitle");
            List<Map<String, Object>> items = new ArrayList<>();
            synchronized (social) {
                for (Topic topic : social.topics.values()) {
                    if (title == null || title.isEmpty() || topic.title.contains(title)) {
                        items.add(topicView(home, topic));
                    }
                }
            }
            return HomeApi.page(items, call);
        });
        server.route("POST", "/social/app/topicDetail/addTopicDetail", call -> {
            String title = bodyString(call, "topicTitle");
            if (title.isEmpty()) {
                throw error("话题不能为空");
            }
            return social.addTopic(title, call.account.id).id;
        });
        server.route("GET", "/social/app/topicDetail/getTopicDetail/{id}", call -> {
            Topic topic = social.topics.get(Integer.parseInt(call.param("id")));
            if (topic == null) {
                throw error("话题不存在");
            }
            return topicView(home, topic);
        });
        server.route("PUT", "/social/app/topicDetail/joinGroupChat/{groupId}", call -> {
            synchronized (social) {
                for (Topic topic : social.topics.values()) {
                    if (topic.groupId.equals(call.param("groupId"))) {
                        topic.joined.add(call.account.id);
                        return topic.groupId;
                    }
                }
            }
            throw error("群聊不存在");
        });

        // Uploads: the token, Qiniu's form upload on this server's root, and the stored files
        // served back at the app's CDN address (AppUrls.cloudUrl: this server's /cdn/).
        server.open("GET", "/cdn/{key}", call -> {
            synchronized (social) {
                byte[] file = social.uploads.get(call.param("key"));
                if (file == null) {
                    throw new StandInServer.ApiError(404, "no such file");
                }
                return file;
            }
        });
        server.route("GET", "/social/common/getQiNiuToken", call -> social.issueToken());
        server.open("POST", "/", call -> {
            Map<String, byte[]> parts = multipart(call);
            String token = parts.containsKey("token") ? new String(parts.get("token"), StandardCharsets.UTF_8) : "";
            byte[] file = parts.get("file");
            synchronized (social) {
                // Only membership in uploadTokens is checked here. A token stays valid for the
                // life of the server and can be used any number of times, whatever deadline its
                // policy names.
                if (!social.uploadTokens.contains(token)) {
                    // Qiniu answers 401 to a bad token; the stand-in answers a server error.
                    throw new IllegalStateException("invalid upload token");
                }
                if (file == null) {
                    throw new IllegalStateException("file is empty");
                }
                // The stub's hash is the lowercase hex SHA-1 of the whole file. Qiniu's hash is
                // its etag: the URL-safe Base64 of a prefixed SHA-1, taken over 4 MB blocks for
                // larger files. So the value differs from Qiniu's, and so does the default key
                // built from it when no key part is sent.
                String hash = sha1(file);
                String key = parts.containsKey("key") ? new String(parts.get("key"), StandardCharsets.UTF_8) : hash;
                social.uploads.put(key, file);
                Map<String, Object> answer = new LinkedHashMap<>();
                answer.put("key", key);
                answer.put("hash", hash);
                answer.put("code", 200);
                return answer;
            }
        });
    }

    private static HomeState.Comment comment(HomeState home, int id) {
        HomeState.Comment comment = home.comment(id);
        if (comment == null) {
            throw error("评论不存在");
        }
        return comment;
    }

    /** A reply as the app's CommentResult: replyId is the comment it belongs to. */
    static Map<String, Object> replyView(HomeState home, HomeState.Reply reply) {
        Store.Account from = home.accountById(reply.fromUid);
        Store.Account to = home.accountById(reply.toUid);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", reply.id);
        map.put("replyId", reply.commentId);
        map.put("replyType", reply.replyType);
        map.put("fromUid", reply.fromUid);
        map.put("fromNickname", from == null ? "" : from.nickName);
        map.put("toUid", reply.toUid);
        map.put("toNickname", to == null ? "" : to.nickName);
        map.put("commentContent", reply.content);
        map.put("createTime", reply.createTime);
        return map;
    }

    /**
     * A user's follows (concern: the rows are whom userId follows) or fans, as the app's
     * FansResult: id is the row's place (the cursor), concernFans whether the viewer follows the
     * other user of the row.
     */
    private static Map<String, Object> relations(HomeState home, StandInServer.Call call, int userId, List<Integer> others, boolean concern) {
        int startId = intParam(call, "startId", 0);
        int pageSize = intParam(call, "pageSize", 12);
        List<Map<String, Object>> items = new ArrayList<>();
        for (int i = 0; i < others.size(); i++) {
            int other = others.get(i);
            if (i + 1 <= startId || items.size() >= pageSize) {
                continue;
            }
            Store.Account account = home.accountById(other);
            Map<String, Object> map = new LinkedHashMap<>();
            map.put("id", i + 1);
            map.put("concernId", concern ? userId : other);
            map.put("beConcernId", concern ? other : userId);
            map.put("nickname", account == null ? "" : account.nickName);
            map.put("headImg", account == null ? null : account.headImg);
            map.put("signature", account == null ? null : account.signature);
            map.put("concernFans", home.followsOf(call.account.id).contains(other) ? 1 : 0);
            items.add(map);
        }
        return StandInServer.page(items, others.size(), StandInServer.pages(others.size(), pageSize));
    }

    /** One row of "about me" (the app's AboutGoodsResult). */
    private static Map<String, Object> about(HomeState home, HomeState.Post post, int userId, String time, String reply, int me) {
        Store.Account account = home.accountById(userId);
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("userId", userId);
        map.put("nickname", account == null ? "" : account.nickName);
        map.put("headImg", account == null ? null : account.headImg);
        map.put("time", time);
        if (post != null) {
            map.put("dynamicId", post.id);
            map.put("dynamicContent", post.content);
            map.put("images", post.images);
            map.put("video", post.video);
        }
        map.put("replyContent", reply);
        map.put("concern", home.followsOf(me).contains(userId) ? 1 : 0);
        return map;
    }

    private static Map<String, Object> topicView(HomeState home, Topic topic) {
        Map<String, Object> map = new LinkedHashMap<>();
        map.put("id", topic.id);
        map.put("topicTitle", topic.title);
        map.put("topicImg", topic.img);
        map.put("topicDetail", topic.detail);
        map.put("topicGroupId", topic.groupId);
        map.put("userId", topic.userId);
        map.put("createTime", topic.createTime);
        Set<Integer> people = new LinkedHashSet<>(topic.joined);
        synchronized (home) {
            for (HomeState.Post post : home.posts.values()) {
                if (!post.deleted && post.topicId == topic.id) {
                    people.add(post.userId);
                }
            }
        }
        List<String> heads = new ArrayList<>();
        for (int id : people) {
            Store.Account account = home.accountById(id);
            if (account != null && account.headImg != null) {
                heads.add(account.headImg);
            }
        }
        map.put("joinTopicNum", people.size());
        map.put("headList", heads);
        return map;
    }

    /** The parts of a multipart/form-data body: field name -> its bytes. */
    private static Map<String, byte[]> multipart(StandInServer.Call call) {
        Map<String, byte[]> parts = new HashMap<>();
        String type = call.contentType;
        if (type == null || !type.startsWith("multipart/form-data") || !type.contains("boundary=")) {
            throw new IllegalStateException("not a form upload");
        }
        String boundary = type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0].trim();
        byte[] body = call.raw;
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int at = indexOf(body, delimiter, 0);
        while (at >= 0) {
            int start = at + delimiter.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2; // CRLF after the delimiter
            int next = indexOf(body, delimiter, start);
            if (next < 0) {
                break;
            }
            int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd < 0 || headerEnd > next) {
                break;
            }
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            int contentStart = headerEnd + 4;
            int contentEnd = next - 2; // CRLF before the delimiter
            int nameAt = headers.indexOf("name=\"");
            if (nameAt >= 0 && contentEnd >= contentStart) {
                String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                byte[] content = new byte[contentEnd - contentStart];
                System.arraycopy(body, contentStart, content, 0, content.length);
                parts.put(name, content);
            }
            at = next;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
                hex.append(String.format("%02x", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
