/*
 * The stand-in server's endpoints of the messages tab and the group (qun) screens (see
 * StandInServer):
 * - GET /estate/app/estateGroup/getGroupList: the chat groups of the signed-in user's current
 *   community (the app's QunInfo: id, groupName, groupId = the chat group id, type 1 community /
 *   2 building / 3 unit, count of members and the members' avatars);
 * - GET /estate/app/estateGroup/groupUsers/{groupId}: a group's members (the app's QunMemberInfo;
 *   type 1 is the group's administrator), for members of the group only;
 * - GET /admin/app/housekeeper/getUserHousekeeper: the housekeeper bound to the user (from the
 *   housekeepers of KeeperApi), or code 2003 when none is bound;
 * - POST /admin/app/housekeeper/bindHousekeeper, JSON {housekeeperId}: binds one.
 * State (Groups): three groups seeded for each community, each with a property-staff
 * administrator; every account whose current community is the group's community is a member, so
 * changing community changes the groups and the member lists. The keeper bound to each account.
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

    /** The groups of each community and the housekeeper bound to each account. */
    public static final class Groups {
        public final List<Group> groups = new ArrayList<>();
        private final Map<Integer, Integer> keeperOfAccount = new LinkedHashMap<>();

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
            members.add(group.admin);
            synchronized (store) {
                for (Store.Account account : store.accounts.values()) {
                    if (account.lastCommunityId != null && account.lastCommunityId == group.communityId) {
                        Member member = new Member();
                        member.userId = account.id;
                        member.headImg = account.headImg == null ? "" : account.headImg;
                        member.nickName = account.nickName;
                        member.hxName = account.hxName;
                        member.type = 0;
                        members.add(member);
                    }
                }
            }
            for (Member member : members) {
                member.count = members.size();
            }
            return members;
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

        public synchronized Integer keeperOf(int accountId) {
            return keeperOfAccount.get(accountId);
        }

        public synchronized void bind(int accountId, int keeperAccountId) {
            keeperOfAccount.put(accountId, keeperAccountId);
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
        server.route("GET", "/admin/app/housekeeper/getUserHousekeeper", call -> {
            Integer keeperAccountId = groups.keeperOf(call.account.id);
            KeeperApi.Keeper keeper = keeperAccountId == null || store.keepers == null ? null : store.keepers.keeper(keeperAccountId);
            if (keeper == null) {
                return StandInServer.envelope(2003, "未绑定管家", null);
            }
            return keeper;
        });
        server.route("POST", "/admin/app/housekeeper/bindHousekeeper", call -> {
            JsonElement value = call.body == null ? null : call.body.get("housekeeperId");
            if (value == null || value.isJsonNull()) {
                throw new StandInServer.ApiError(1, "缺少参数 housekeeperId");
            }
            KeeperApi.Keeper chosen = null;
            if (store.keepers != null) {
                for (KeeperApi.Keeper keeper : store.keepers.keepers) {
                    if (keeper.housekeeperId == value.getAsInt()) {
                        chosen = keeper;
                    }
                }
            }
            if (chosen == null) {
                throw new StandInServer.ApiError(1, "管家不存在");
            }
            groups.bind(call.account.id, chosen.accountId);
            return chosen.accountId;
        });
    }
}
