/*
 * The stand-in server's endpoints of the messages tab and the group (qun) screens (see
 * StandInServer):
 * - GET /estate/app/estateGroup/getGroupList: the chat groups of the signed-in user's current
 *   community (the app's QunInfo: id, groupName, groupId = the chat group id, type 1 community /
 *   2 building / 3 unit, count of members and the members' avatars);
 * - GET /estate/app/estateGroup/groupUsers/{groupId}: a group's members (the app's QunMemberInfo;
 *   type 1 is the group's administrator, the property staff unless the role was handed to a
 *   member), for members of the group only;
 * - GET /social/app/message/searchUser?nickname: the accounts whose nickname holds the text, with
 *   whether the caller follows each (concern 1/0; follows are HomeApi's and DynamicApi's);
 * - GET /social/app/message/searchTopic?topic: the topics (DynamicApi's) whose title holds the text.
 * (The housekeeper bound to the user, GET /admin/app/housekeeper/getUserHousekeeper and POST
 * /admin/app/housekeeper/bindHousekeeper, is served by KeeperApi, which keeps the binding.)
 * State (Groups): three groups seeded for each community, each with a property-staff
 * administrator; every account whose current community is the group's community is a member, so
 * changing community changes the groups and the member lists.
 */
package standin;

import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class ChatApi {
    private ChatApi() {
    }

    /** A chat group of a community (the app's QunInfo). */
    public static final class Group {
        public int id;
        public String groupName;
        public String groupId;
        public int type;
        public Integer count;
        public List<String> hendImgList;
        transient int communityId;
        transient Member admin;
        /** The account the administrator role was handed to; null while the property staff hold it. */
        public transient Integer adminAccountId;
    }

    /** A member of a group (the app's QunMemberInfo). */
    public static final class Member {
        public int userId;
        public String headImg;
        public String nickName;
        public String hxName;
        public int count;
        /** 1 for the group's administrator, 0 for the others. */
        public int type;
    }

    /** The groups of each community. */
    public static final class Groups {
        public final List<Group> groups = new ArrayList<>();

        Groups(Store store) {
            String[] kinds = {"小区群", "1栋楼栋群", "1栋1单元群"};
            int id = 1;
            for (Store.Community community : store.communities) {
                for (int type = 1; type <= kinds.length; type++) {
                    Group group = new Group();
                    group.id = id;
                    group.groupName = community.communityName + kinds[type - 1];
                    group.groupId = "g" + (1000 + id);
                    group.type = type;
                    group.communityId = community.id;
                    Member admin = new Member();
                    admin.userId = 9000 + community.id;
                    admin.nickName = community.communityName + "物业";
                    admin.hxName = "staff" + community.id;
                    admin.headImg = "";
                    admin.type = 1;
                    group.admin = admin;
                    groups.add(group);
                    id++;
                }
            }
        }

        public synchronized Group group(String groupId) {
            for (Group group : groups) {
                if (group.groupId.equals(groupId)) {
                    return group;
                }
            }
            return null;
        }

        /** The group's members now: its administrator, then every account living in its community. */
        List<Member> members(Store store, Group group) {
            List<Member> members = new ArrayList<>();
            group.admin.type = group.adminAccountId == null ? 1 : 0;
            members.add(group.admin);
            synchronized (store) {
                for (Store.Account account : store.accounts.values()) {
                    if (account.lastCommunityId != null && account.lastCommunityId == group.communityId) {
                        Member member = new Member();
                        member.userId = account.id;
                        member.headImg = account.headImg == null ? "" : account.headImg;
                        member.nickName = account.nickName;
                        member.hxName = account.hxName;
                        member.type = account.id.equals(group.adminAccountId) ? 1 : 0;
                        members.add(member);
                    }
                }
            }
            for (Member member : members) {
                member.count = members.size();
            }
            return members;
        }

        /** The account's entry among the group's members, or null when it is not a member. */
        synchronized Member memberOf(Store store, Group group, int accountId) {
            for (Member member : members(store, group)) {
                if (member.userId == accountId) {
                    return member;
                }
            }
            return null;
        }

        /** The groups of the account's current community, with their member counts and avatars. */
        synchronized List<Group> groupsOf(Store store, Store.Account account) {
            List<Group> list = new ArrayList<>();
            for (Group group : groups) {
                if (account.lastCommunityId != null && group.communityId == account.lastCommunityId) {
                    List<Member> members = members(store, group);
                    group.count = members.size();
                    group.hendImgList = new ArrayList<>();
                    for (Member member : members) {
                        group.hendImgList.add(member.headImg);
                    }
                    list.add(group);
                }
            }
            return list;
        }
    }

    static void register(StandInServer server) {
        Store store = server.store;
        Groups groups = new Groups(store);
        store.groups = groups;

        server.route("GET", "/estate/app/estateGroup/getGroupList", call -> groups.groupsOf(store, call.account));
        server.route("GET", "/estate/app/estateGroup/groupUsers/{groupId}", call -> {
            Group group = groups.group(call.param("groupId"));
            if (group == null) {
                throw new StandInServer.ApiError(1, "群组不存在");
            }
            List<Member> members = groups.members(store, group);
            for (Member member : members) {
                if (member.userId == call.account.id) {
                    return members;
                }
            }
            throw new StandInServer.ApiError(1, "您不在该群组中");
        });

        // Finding people and topics (the messages tab's search page).
        server.route("GET", "/social/app/message/searchUser", call -> {
            String nickname = call.param("nickname") == null ? "" : call.param("nickname").trim();
            if (nickname.isEmpty()) {
                throw new StandInServer.ApiError(1, "搜索内容不能为空");
            }
            java.util.Set<Integer> follows;
            synchronized (store.home) {
                follows = new java.util.HashSet<>(store.home.followsOf(call.account.id));
            }
            List<Map<String, Object>> found = new ArrayList<>();
            synchronized (store) {
                for (Store.Account account : store.accounts.values()) {
                    if (account.nickName != null && account.nickName.contains(nickname)) {
                        Map<String, Object> person = new LinkedHashMap<>();
                        person.put("userId", account.id);
                        person.put("nickName", account.nickName);
                        person.put("headImg", account.headImg == null ? "" : account.headImg);
                        person.put("gender", account.gender);
                        person.put("signature", account.signature);
                        person.put("concern", follows.contains(account.id) ? 1 : 0);
                        found.add(person);
                    }
                }
            }
            return found;
        });
        server.route("GET", "/social/app/message/searchTopic", call -> {
            String topic = call.param("topic") == null ? "" : call.param("topic").trim();
            if (topic.isEmpty()) {
                throw new StandInServer.ApiError(1, "搜索内容不能为空");
            }
            List<Map<String, Object>> found = new ArrayList<>();
            synchronized (store.social) {
                for (DynamicApi.Topic t : store.social.topics.values()) {
                    if (t.title != null && t.title.contains(topic)) {
                        Map<String, Object> item = new LinkedHashMap<>();
                        item.put("id", t.id);
                        item.put("topicTitle", t.title);
                        item.put("topicImg", t.img);
                        item.put("topicDetail", t.detail);
                        found.add(item);
                    }
                }
            }
            return found;
        });
    }
}
