/*
 * The stand-in server's endpoints of a chat group's own pages (the qun screens; see StandInServer
 * and ChatApi for the groups and their members). Every endpoint is for members of the group only;
 * publishing announcements and activities is for the group's administrator (the member of type 1).
 * - GET  /social/app/groupNotice/pageList?hxGroupId&page&pageSize&sidx: announcements, newest first;
 * - POST /social/app/groupNotice/add {content, hxGroupId};
 * - GET  /social/app/groupNotice/noticeDetails/{id}: one announcement; the reader joins its viewers;
 * - GET  /social/app/groupVote/pageList: votes, newest first; an option the reader chose has status 1;
 * - POST /social/app/groupVote/addVote {title, content, endDate, hxGroupId, type (0 single choice,
 *   else multiple), voteOptionList [{content, sort}]}, two options at least;
 * - POST /social/app/groupVote/addVoteOpUser {voteId, voteOptionIds}: one vote per member, before
 *   the end date, one option for a single-choice vote;
 * - GET  /social/app/groupPhoto/pageList, POST /social/app/groupPhoto/savePhoto {content, urls, hxGroupId};
 * - GET  /social/app/groupActivity/pageList, POST /social/app/groupActivity/addActivity {title, content,
 *   activityAddress, activityStartTime, activityEndTime, contacts, contactNumber, enrollFee,
 *   enrollQuota, activityImg (comma-separated), hxGroupId}, PUT /social/app/groupActivity/joinActivity/{id}:
 *   once per member, while places are left;
 * - POST /estate/app/estateGroup/changeGroupAdmin {groupId, userId}: the administrator hands the role
 *   to a member (ChatApi's Group.adminAccountId; to the property staff, it goes back to them).
 * State: per group, in memory, as the requests leave it.
 */
package standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public final class QunApi {
    private QunApi() {
    }

    /** A viewer, voter or participant (the app's AnnouncementUser / UserBasicInfo). */
    public static final class User {
        public String headImg;
        public String nickName;
        public int userId;

        User(Store.Account account) {
            headImg = account.headImg == null ? "" : account.headImg;
            nickName = account.nickName;
            userId = account.id;
        }
    }

    /** An announcement (the app's Announcement). */
    public static final class Notice {
        public int id;
        public String content;
        public String createTime;
        public String publishHeadimg;
        public int publishId;
        public String publishName;
        public int seeNum;
        public List<User> userInfoList = new ArrayList<>();
        transient String groupId;
    }

    /** A vote option (the app's VoteOptionLists). */
    public static final class Option {
        public String content;
        public int sort;
        public int status;
        public int voteNum;
        public int voteOptionId;
        transient List<Integer> voters = new ArrayList<>();
    }

    /** A vote (the app's Vote). */
    public static final class Vote {
        public int id;
        public String title;
        public String content;
        public String createTime;
        public String endDate;
        public List<Option> optionList = new ArrayList<>();
        public String publishHeadimg;
        public int publishId;
        public String publishName;
        public int totalNum;
        public int type;
        public List<User> userInfoList = new ArrayList<>();
        transient String groupId;
    }

    /** Photos added to a group's album at once (the app's QunAlbum). */
    public static final class Photos {
        public int id;
        public String content;
        public String createTime;
        public String headImg;
        public String nickname;
        public List<String> urls;
        public String userId;
        transient String groupId;
    }

    /** A group activity (the app's QunActivity). */
    public static final class Activity {
        public int id;
        public String title;
        public String content;
        public String activityAddress;
        public String activityStartTime;
        public String activityEndTime;
        public String activityImg;
        public String contacts;
        public String contactNumber;
        public int enrollFee;
        public int enrollQuota;
        public int joinNum;
        public String publishHeadimg;
        public int publishId;
        public String publishName;
        public List<User> userInfoList = new ArrayList<>();
        transient String groupId;
    }

    /** Everything the groups' pages keep. */
    public static final class State {
        public final List<Notice> notices = new ArrayList<>();
        public final List<Vote> votes = new ArrayList<>();
        public final List<Photos> photos = new ArrayList<>();
        public final List<Activity> activities = new ArrayList<>();
        private int nextId = 1;
        private int nextOptionId = 1;
    }

    private static String text(JsonObject body, String name) {
        JsonElement value = body == null ? null : body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    private static String required(JsonObject body, String name, String what) {
        String value = text(body, name);
        if (value == null || value.trim().isEmpty()) {
            throw new StandInServer.ApiError(1, what + "不能为空");
        }
        return value;
    }

    /** The group, checked to have the caller as a member (and as its administrator when asked). */
    private static ChatApi.Group group(Store store, StandInServer.Call call, String groupId, boolean admin) {
        ChatApi.Group group = groupId == null ? null : store.groups.group(groupId);
        if (group == null) {
            throw new StandInServer.ApiError(1, "群组不存在");
        }
        ChatApi.Member member = store.groups.memberOf(store, group, call.account.id);
        if (member == null) {
            throw new StandInServer.ApiError(1, "您不在该群组中");
        }
        if (admin && member.type != 1) {
            throw new StandInServer.ApiError(1, "仅群管理员可发布");
        }
        return group;
    }

    /** One page (page 1 first) of the group's items, newest first. */
    private static <T> Map<String, Object> page(List<T> all, StandInServer.Call call) {
        int page = Math.max(1, parse(call.param("page"), 1));
        int size = Math.max(1, parse(call.param("pageSize"), 10));
        List<T> newest = new ArrayList<>(all);
        java.util.Collections.reverse(newest);
        return StandInServer.pageOf(newest, page, size);
    }

    private static int parse(String value, int otherwise) {
        try {
            return value == null ? otherwise : Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return otherwise;
        }
    }

    static void register(StandInServer server) {
        Store store = server.store;
        State state = new State();
        store.qun = state;

        server.route("GET", "/social/app/groupNotice/pageList", call -> {
            group(store, call, call.param("hxGroupId"), false);
            synchronized (state) {
                List<Notice> list = new ArrayList<>();
                for (Notice notice : state.notices) {
                    if (notice.groupId.equals(call.param("hxGroupId"))) {
                        list.add(notice);
                    }
                }
                return page(list, call);
            }
        });
        server.route("POST", "/social/app/groupNotice/add", call -> {
            ChatApi.Group group = group(store, call, text(call.body, "hxGroupId"), true);
            String content = required(call.body, "content", "公告内容");
            synchronized (state) {
                Notice notice = new Notice();
                notice.id = state.nextId++;
                notice.groupId = group.groupId;
                notice.content = content;
                notice.createTime = StandInServer.now();
                notice.publishId = call.account.id;
                notice.publishName = call.account.nickName;
                notice.publishHeadimg = call.account.headImg == null ? "" : call.account.headImg;
                state.notices.add(notice);
                return String.valueOf(notice.id);
            }
        });
        server.route("GET", "/social/app/groupNotice/noticeDetails/{id}", call -> {
            Notice found = null;
            synchronized (state) {
                for (Notice notice : state.notices) {
                    if (String.valueOf(notice.id).equals(call.param("id"))) {
                        found = notice;
                    }
                }
            }
            if (found == null) {
                throw new StandInServer.ApiError(1, "公告不存在");
            }
            group(store, call, found.groupId, false);
            synchronized (state) {
                boolean seen = false;
                for (User user : found.userInfoList) {
                    seen |= user.userId == call.account.id;
                }
                if (!seen) {
                    found.userInfoList.add(new User(call.account));
                    found.seeNum = found.userInfoList.size();
                }
                return found;
            }
        });

        server.route("GET", "/social/app/groupVote/pageList", call -> {
            group(store, call, call.param("hxGroupId"), false);
            synchronized (state) {
                List<Vote> list = new ArrayList<>();
                for (Vote vote : state.votes) {
                    if (vote.groupId.equals(call.param("hxGroupId"))) {
                        for (Option option : vote.optionList) {
                            option.status = option.voters.contains(call.account.id) ? 1 : 0;
                        }
                        list.add(vote);
                    }
                }
                return page(list, call);
            }
        });
        server.route("POST", "/social/app/groupVote/addVote", call -> {
            ChatApi.Group group = group(store, call, text(call.body, "hxGroupId"), false);
            String title = required(call.body, "title", "投票主题");
            String endDate = required(call.body, "endDate", "截止时间");
            JsonElement options = call.body.get("voteOptionList");
            if (options == null || !options.isJsonArray() || options.getAsJsonArray().size() < 2) {
                throw new StandInServer.ApiError(1, "投票选项不能少于2个");
            }
            synchronized (state) {
                Vote vote = new Vote();
                vote.id = state.nextId++;
                vote.groupId = group.groupId;
                vote.title = title;
                vote.content = text(call.body, "content");
                vote.endDate = endDate;
                vote.type = parse(text(call.body, "type"), 0);
                vote.createTime = StandInServer.now();
                vote.publishId = call.account.id;
                vote.publishName = call.account.nickName;
                vote.publishHeadimg = call.account.headImg == null ? "" : call.account.headImg;
                for (JsonElement element : (JsonArray) options) {
                    Option option = new Option();
                    option.voteOptionId = state.nextOptionId++;
                    option.content = text(element.getAsJsonObject(), "content");
                    option.sort = parse(text(element.getAsJsonObject(), "sort"), vote.optionList.size());
                    vote.optionList.add(option);
                }
                state.votes.add(vote);
                return String.valueOf(vote.id);
            }
        });
        server.route("POST", "/social/app/groupVote/addVoteOpUser", call -> {
            int voteId = parse(text(call.body, "voteId"), -1);
            Vote vote = null;
            synchronized (state) {
                for (Vote v : state.votes) {
                    if (v.id == voteId) {
                        vote = v;
                    }
                }
            }
            if (vote == null) {
                throw new StandInServer.ApiError(1, "投票不存在");
            }
            group(store, call, vote.groupId, false);
            JsonElement ids = call.body.get("voteOptionIds");
            if (ids == null || !ids.isJsonArray() || ids.getAsJsonArray().size() == 0) {
                throw new StandInServer.ApiError(1, "请至少选择一个选项");
            }
            if (vote.type == 0 && ids.getAsJsonArray().size() > 1) {
                throw new StandInServer.ApiError(1, "单选投票只能选择一个选项");
            }
            try {
                if (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(vote.endDate).getTime() < System.currentTimeMillis()) {
                    throw new StandInServer.ApiError(1, "投票已截止");
                }
            } catch (ParseException ignored) {
                // An end date in another form does not end the vote.
            }
            synchronized (state) {
                for (User user : vote.userInfoList) {
                    if (user.userId == call.account.id) {
                        throw new StandInServer.ApiError(1, "您已投过票");
                    }
                }
                List<Option> chosen = new ArrayList<>();
                for (JsonElement id : (JsonArray) ids) {
                    Option match = null;
                    for (Option option : vote.optionList) {
                        if (option.voteOptionId == id.getAsInt()) {
                            match = option;
                        }
                    }
                    if (match == null) {
                        throw new StandInServer.ApiError(1, "选项不存在");
                    }
                    chosen.add(match);
                }
                for (Option option : chosen) {
                    option.voters.add(call.account.id);
                    option.voteNum++;
                    vote.totalNum++;
                }
                vote.userInfoList.add(new User(call.account));
                return "投票成功";
            }
        });

        server.route("GET", "/social/app/groupPhoto/pageList", call -> {
            group(store, call, call.param("hxGroupId"), false);
            synchronized (state) {
                List<Photos> list = new ArrayList<>();
                for (Photos photos : state.photos) {
                    if (photos.groupId.equals(call.param("hxGroupId"))) {
                        list.add(photos);
                    }
                }
                return page(list, call);
            }
        });
        server.route("POST", "/social/app/groupPhoto/savePhoto", call -> {
            ChatApi.Group group = group(store, call, text(call.body, "hxGroupId"), false);
            JsonElement urls = call.body.get("urls");
            if (urls == null || !urls.isJsonArray() || urls.getAsJsonArray().size() == 0) {
                throw new StandInServer.ApiError(1, "请选择照片");
            }
            synchronized (state) {
                Photos photos = new Photos();
                photos.id = state.nextId++;
                photos.groupId = group.groupId;
                photos.content = text(call.body, "content");
                photos.createTime = StandInServer.now();
                photos.headImg = call.account.headImg == null ? "" : call.account.headImg;
                photos.nickname = call.account.nickName;
                photos.userId = String.valueOf(call.account.id);
                photos.urls = new ArrayList<>();
                for (JsonElement url : (JsonArray) urls) {
                    photos.urls.add(url.getAsString());
                }
                state.photos.add(photos);
                return String.valueOf(photos.id);
            }
        });

        server.route("POST", "/estate/app/estateGroup/changeGroupAdmin", call -> {
            ChatApi.Group group = group(store, call, text(call.body, "groupId"), true);
            ChatApi.Member member = store.groups.memberOf(store, group, parse(text(call.body, "userId"), -1));
            if (member == null) {
                throw new StandInServer.ApiError(1, "该用户不在群组中");
            }
            synchronized (store.groups) {
                group.adminAccountId = member.userId == group.admin.userId ? null : member.userId;
            }
            return "移交成功";
        });

        server.route("GET", "/social/app/groupActivity/pageList", call -> {
            group(store, call, call.param("hxGroupId"), false);
            synchronized (state) {
                List<Activity> list = new ArrayList<>();
                for (Activity activity : state.activities) {
                    if (activity.groupId.equals(call.param("hxGroupId"))) {
                        list.add(activity);
                    }
                }
                return page(list, call);
            }
        });
        server.route("POST", "/social/app/groupActivity/addActivity", call -> {
            ChatApi.Group group = group(store, call, text(call.body, "hxGroupId"), true);
            String title = required(call.body, "title", "活动主题");
            synchronized (state) {
                Activity activity = new Activity();
                activity.id = state.nextId++;
                activity.groupId = group.groupId;
                activity.title = title;
                activity.content = text(call.body, "content");
                activity.activityAddress = required(call.body, "activityAddress", "活动地点");
                activity.activityStartTime = required(call.body, "activityStartTime", "开始时间");
                activity.activityEndTime = required(call.body, "activityEndTime", "结束时间");
                activity.activityImg = text(call.body, "activityImg");
                activity.contacts = text(call.body, "contacts");
                activity.contactNumber = text(call.body, "contactNumber");
                activity.enrollFee = parse(text(call.body, "enrollFee"), 0);
                activity.enrollQuota = parse(text(call.body, "enrollQuota"), 0);
                activity.publishId = call.account.id;
                activity.publishName = call.account.nickName;
                activity.publishHeadimg = call.account.headImg == null ? "" : call.account.headImg;
                state.activities.add(activity);
                return String.valueOf(activity.id);
            }
        });
        server.route("PUT", "/social/app/groupActivity/joinActivity/{activityId}", call -> {
            Activity activity = null;
            synchronized (state) {
                for (Activity a : state.activities) {
                    if (String.valueOf(a.id).equals(call.param("activityId"))) {
                        activity = a;
                    }
                }
            }
            if (activity == null) {
                throw new StandInServer.ApiError(1, "活动不存在");
            }
            group(store, call, activity.groupId, false);
            synchronized (state) {
                for (User user : activity.userInfoList) {
                    if (user.userId == call.account.id) {
                        throw new StandInServer.ApiError(1, "您已参加该活动");
                    }
                }
                if (activity.enrollQuota > 0 && activity.joinNum >= activity.enrollQuota) {
                    throw new StandInServer.ApiError(1, "活动名额已满");
                }
                activity.userInfoList.add(new User(call.account));
                activity.joinNum = activity.userInfoList.size();
                return "参加成功";
            }
        });
    }
}
