/*
 * The stand-in server's state for the home feed and the activities (see HomeApi): posts with their
 * likes and comments, who follows whom, hidden posts and blocked users, activities and who joined
 * them, banners, community introductions and community articles. Seeded with a small plain data
 * set (three neighbours with a dozen posts, four activities, two banners, three articles); every
 * request that changes something changes it here, and later reads return it.
 */
package standin;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class HomeState {
    /** A post (the app's DynamicResult, less the per-viewer flags). */
    public static final class Post {
        public int id;
        public int userId;
        public String content;
        public String images;
        public String video;
        public int communityId;
        public String createTime;
        public final Set<Integer> likedBy = new LinkedHashSet<>();
        public final List<Comment> comments = new ArrayList<>();
        public boolean deleted;
        /** The topic the post was written under (0: none; see DynamicApi's topics). */
        public int topicId;
        public String topicTitle;
    }

    public static final class Comment {
        public int id;
        public int dynamicId;
        public int fromUid;
        public String content;
        public String createTime;
        public final List<Reply> replies = new ArrayList<>();
    }

    /** A reply under a comment: to the comment itself (type 1) or to another reply (type 2). */
    public static final class Reply {
        public int id;
        public int commentId;
        public int fromUid;
        public int toUid;
        public int replyType;
        public String content;
        public String createTime;
    }

    /** An activity (the app's ActiveResult, less the viewer's joinActive). */
    public static final class Activity {
        public int id;
        public int type;
        public String title;
        public String images;
        public String address;
        public String startTime;
        public String endTime;
        public String enrollDeadline;
        public String details;
        public String contacts;
        public String contactNumber;
        public int enrollQuota;
        public int status;
        public int publisherType;
        public int communityId;
        public final List<Integer> joined = new ArrayList<>();
    }

    public static final class Banner {
        public String bannerPicture;
        public String bannerUrl;
        public int type;

        Banner(String picture, String url, int type) {
            this.bannerPicture = picture;
            this.bannerUrl = url;
            this.type = type;
        }
    }

    public static final class Article {
        public int id;
        public int communityId;
        public String articleTitle;
        public String thumbnail;
        public String publisher;
        public String createTime;
    }

    final Store store;
    public final Map<Integer, Post> posts = new LinkedHashMap<>();
    public final Map<Integer, Activity> activities = new LinkedHashMap<>();
    public final List<Banner> banners = new ArrayList<>();
    public final List<Article> articles = new ArrayList<>();
    /** follower id -> the ids of the users they follow. */
    public final Map<Integer, Set<Integer>> follows = new LinkedHashMap<>();
    /** user id -> posts they hid. */
    public final Map<Integer, Set<Integer>> hiddenPosts = new LinkedHashMap<>();
    /** user id -> users they blocked. */
    public final Map<Integer, Set<Integer>> blockedUsers = new LinkedHashMap<>();
    private int nextPostId = 1;
    private int nextCommentId = 1;
    private int nextReplyId = 1;

    HomeState(Store store) {
        this.store = store;
        Store.Account aunt = neighbour("13800000101", "张阿姨");
        Store.Account fixer = neighbour("13800000102", "李师傅");
        Store.Account student = neighbour("13800000103", "王同学");
        Store.Account[] authors = {aunt, fixer, student};
        String[] texts = {"今天小区的桂花开了，好香", "谁家的快递放错门口了？", "周末一起去跑步吗", "电梯维修好了，大家放心使用",
                "小区门口新开了一家面馆", "求推荐靠谱的家政阿姨", "楼下的猫咪又来晒太阳了", "明天停水，记得储水",
                "有没有一起拼车上班的邻居", "孩子的自行车找到了，谢谢大家", "社区活动中心的乒乓球桌修好了", "晚上散步看到好大的月亮"};
        LocalDateTime start = LocalDateTime.now().minusHours(texts.length + 1);
        for (int i = 0; i < texts.length; i++) {
            addPost(authors[i % authors.length].id, texts[i], 1, start.plusHours(i).format(StandInServer.TIME));
        }
        LocalDateTime now = LocalDateTime.now();
        activity(1, "中秋游园会", "社区广场", now.plusDays(7), 1, 1, 30, "猜灯谜、做月饼，欢迎全家参加");
        activity(1, "亲子绘本阅读", "社区图书室", now.plusDays(3), 1, 2, 2, "适合3到8岁的孩子");
        activity(1, "清晨健步走", "小区中心花园", now.minusHours(1), 3, 3, 0, "每天早上七点集合");
        activity(2, "垃圾分类讲座", "社区会议室", now.minusDays(10), 4, 1, 0,"学习垃圾分类的小知识");
        banners.add(new Banner("https://img.example/banner/1.png", "https://h5.example/activity/1", 1));
        banners.add(new Banner("https://img.example/banner/2.png", "", 1));
        article(1, "关于开展消防安全检查的通知", now.minusDays(1));
        article(1, "小区绿化改造征求意见", now.minusDays(2));
        article(1, "物业服务中心春节值班安排", now.minusDays(5));
    }

    private Store.Account neighbour(String phone, String name) {
        Store.Account account = store.newAccount(phone);
        account.nickName = name;
        account.lastCommunityId = 1;
        account.lastCommunityName = "春华苑";
        return account;
    }

    private void activity(int type, String title, String address, LocalDateTime start, int status, int publisherType, int quota, String details) {
        Activity activity = new Activity();
        activity.id = activities.size() + 1;
        activity.type = type;
        activity.title = title;
        activity.images = "https://img.example/activity/" + activity.id + ".png";
        activity.address = address;
        activity.startTime = start.format(StandInServer.TIME);
        activity.endTime = start.plusHours(3).format(StandInServer.TIME);
        activity.enrollDeadline = start.minusDays(1).format(StandInServer.TIME);
        activity.details = details;
        activity.contacts = "物业小刘";
        activity.contactNumber = "0571-88880000";
        activity.enrollQuota = quota;
        activity.status = status;
        activity.publisherType = publisherType;
        activity.communityId = 1;
        activities.put(activity.id, activity);
    }

    private void article(int communityId, String title, LocalDateTime time) {
        Article article = new Article();
        article.id = articles.size() + 1;
        article.communityId = communityId;
        article.articleTitle = title;
        article.thumbnail = "https://img.example/article/" + article.id + ".png";
        article.publisher = "春华苑物业";
        article.createTime = time.format(StandInServer.TIME);
        articles.add(article);
    }

    public synchronized Post addPost(int userId, String content, int communityId, String createTime) {
        Post post = new Post();
        post.id = nextPostId++;
        post.userId = userId;
        post.content = content;
        post.communityId = communityId;
        post.createTime = createTime == null ? StandInServer.now() : createTime;
        posts.put(post.id, post);
        return post;
    }

    public synchronized Comment addComment(int dynamicId, int fromUid, String content) {
        Comment comment = new Comment();
        comment.id = nextCommentId++;
        comment.dynamicId = dynamicId;
        comment.fromUid = fromUid;
        comment.content = content;
        comment.createTime = StandInServer.now();
        posts.get(dynamicId).comments.add(comment);
        return comment;
    }

    public synchronized Reply addReply(Comment comment, int fromUid, int toUid, int replyType, String content) {
        Reply reply = new Reply();
        reply.id = nextReplyId++;
        reply.commentId = comment.id;
        reply.fromUid = fromUid;
        reply.toUid = toUid;
        reply.replyType = replyType;
        reply.content = content;
        reply.createTime = StandInServer.now();
        comment.replies.add(reply);
        return reply;
    }

    /** The comment with that id, on a post that is not deleted; null if there is none. */
    public synchronized Comment comment(int id) {
        for (Post post : posts.values()) {
            for (Comment comment : post.comments) {
                if (comment.id == id && !post.deleted) {
                    return comment;
                }
            }
        }
        return null;
    }

    /** The users who follow the given user, in the order they followed. */
    public synchronized List<Integer> fansOf(int userId) {
        List<Integer> fans = new ArrayList<>();
        for (Map.Entry<Integer, Set<Integer>> entry : follows.entrySet()) {
            if (entry.getValue().contains(userId)) {
                fans.add(entry.getKey());
            }
        }
        return fans;
    }

    public Set<Integer> followsOf(int userId) {
        return follows.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    public Set<Integer> hiddenBy(int userId) {
        return hiddenPosts.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    public Set<Integer> blockedBy(int userId) {
        return blockedUsers.computeIfAbsent(userId, k -> new LinkedHashSet<>());
    }

    /** Whether the viewer sees the post in a feed: not deleted, not hidden, author not blocked. */
    boolean visibleTo(Post post, int viewerId) {
        return !post.deleted && !hiddenBy(viewerId).contains(post.id) && !blockedBy(viewerId).contains(post.userId);
    }

    public Store.Account accountById(int id) {
        for (Store.Account account : store.accounts.values()) {
            if (account.id == id) {
                return account;
            }
        }
        return null;
    }
}
