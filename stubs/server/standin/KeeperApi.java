/*
 * The stand-in server's housekeeper endpoints (see StandInServer), for a signed-in user:
 * - GET /admin/app/housekeeper/listHousekeeper: the housekeepers of the user's current community;
 * - POST /admin/app/housekeeper/bindHousekeeper, JSON {housekeeperId} (one picked from that list)
 *   or {bindInfo} (a housekeeper's invite code): binds the user to that housekeeper;
 * - GET /admin/app/housekeeper/getUserHousekeeper: the bound housekeeper with the services it
 *   offers, or code 2003 when none is bound; GET /admin/app/housekeeper/getUserHouseKeeperHxName:
 *   its chat name and phone;
 * - POST /order/app/housekeeperOrder/addHousekeeperOrder, JSON {housekeeperAccountId,
 *   housekeeperServiceId, appointTime, remarks}: requests a service of a housekeeper;
 *   GET /order/app/housekeeperOrder/page (page, pageSize): the user's requests, newest first;
 * - POST /admin/app/houseKeeperComplain/addComplain?complainContent&houseKeeperAccountId: a
 *   complaint about a housekeeper;
 * - GET /order/common/getQiNiuToken: the upload token the app's Kotlin screens fetch, a Qiniu token
 *   that the form upload on this server's root (DynamicApi) takes.
 * The state is kept in Keepers: the housekeepers with the services each offers (seeded with two
 * housekeepers in community 1 and one in community 2; services 6 takeaway, 9 errands, 10 parcel
 * pick-up, as the app's service buttons name them), the housekeeper bound to each account, the
 * requests and complaints of each user (upload tokens are DynamicApi's). The app names a housekeeper
 * by one number (its housekeeperId, which it sends back as housekeeperAccountId), so each
 * housekeeper's housekeeperId is its account id.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class KeeperApi {
    private KeeperApi() {
    }

    /** A service a housekeeper offers (the app's KeeperResult.KeeperService). */
    public static final class Service {
        public int id;
        public String serviceName;
        public String serviceIcon = "";
        public int freeServiceSurplusNum;
        public int payServiceSurplusNum;
        public String serviceTimeStart = "08:00";
        public String serviceTimeStop = "20:00";
    }

    /** A housekeeper (the app's KeeperResult); accountId is what the app sends as housekeeperAccountId. */
    public static final class Keeper {
        public int accountId;
        public int housekeeperId;
        public String name;
        public String phone;
        public String hxName;
        public String headImg = "";
        /** 1 man, 2 woman. */
        public int gender;
        public int age;
        public final List<Service> services = new ArrayList<>();
        /** The community the housekeeper serves. */
        transient int communityId;
        /** The code a resident binds this housekeeper with. */
        transient String inviteCode;

        Service service(int id) {
            for (Service service : services) {
                if (service.id == id) {
                    return service;
                }
            }
            return null;
        }
    }

    /** One service request of a user. */
    public static final class Order {
        public int id;
        public int accountId;
        public int housekeeperAccountId;
        public int housekeeperServiceId;
        public String serviceName;
        public String appointTime;
        public String remarks;
        /** 0 waiting for the housekeeper. */
        public int status;
        public String createTime;
        /** The app's KeeperOrderResult reads these two. */
        public String orderNum;
        public String orderTime;
    }

    /** A complaint of a user about a housekeeper. */
    public static final class Complaint {
        public int accountId;
        public int housekeeperAccountId;
        public String content;
        public String createTime;
    }

    /** The housekeepers, the orders per user, the bound housekeepers and the complaints. */
    public static final class Keepers {
        public final List<Keeper> keepers = new ArrayList<>();
        private final Map<Integer, List<Order>> ordersByAccount = new LinkedHashMap<>();
        private final Map<Integer, Integer> keeperOfAccount = new LinkedHashMap<>();
        public final List<Complaint> complaints = new ArrayList<>();
        private int nextOrderId = 1;

        Keepers() {
            Keeper keeper = keeper(501, "王管家", 1, 35, 1, "K501");
            keeper.services.add(service(6, "外卖"));
            keeper.services.add(service(9, "跑腿代购"));
            keeper.services.add(service(10, "取快递"));
            keeper = keeper(502, "李管家", 2, 29, 1, "K502");
            keeper.services.add(service(9, "跑腿代购"));
            keeper.services.add(service(10, "取快递"));
            keeper = keeper(503, "赵管家", 1, 41, 2, "K503");
            keeper.services.add(service(6, "外卖"));
        }

        private Keeper keeper(int accountId, String name, int gender, int age, int communityId, String inviteCode) {
            Keeper keeper = new Keeper();
            keeper.accountId = accountId;
            keeper.housekeeperId = accountId;
            keeper.name = name;
            keeper.phone = "13800000" + accountId;
            keeper.hxName = "keeper" + accountId;
            keeper.gender = gender;
            keeper.age = age;
            keeper.communityId = communityId;
            keeper.inviteCode = inviteCode;
            keepers.add(keeper);
            return keeper;
        }

        /** The housekeepers serving the community. */
        public synchronized List<Keeper> ofCommunity(Integer communityId) {
            List<Keeper> list = new ArrayList<>();
            for (Keeper keeper : keepers) {
                if (communityId != null && keeper.communityId == communityId) {
                    list.add(keeper);
                }
            }
            return list;
        }

        /** The account id of the housekeeper bound to the account, or null. */
        public synchronized Integer keeperOf(int accountId) {
            return keeperOfAccount.get(accountId);
        }

        public synchronized void bind(int accountId, int keeperAccountId) {
            keeperOfAccount.put(accountId, keeperAccountId);
        }

        /**
         * Binds the account to a housekeeper picked from its community's list (by id) or named by
         * an invite code; returns the housekeeper.
         */
        synchronized Keeper bind(Store.Account account, Integer housekeeperId, String inviteCode) {
            Keeper chosen = null;
            if (housekeeperId != null) {
                chosen = keeper(housekeeperId);
                if (chosen == null) {
                    throw new StandInServer.ApiError(1, "管家不存在");
                }
                if (account.lastCommunityId == null || chosen.communityId != account.lastCommunityId) {
                    throw new StandInServer.ApiError(1, "该管家不服务您的小区");
                }
            } else {
                if (inviteCode == null || inviteCode.trim().isEmpty()) {
                    throw new StandInServer.ApiError(1, "邀请码不能为空");
                }
                for (Keeper keeper : keepers) {
                    if (keeper.inviteCode.equalsIgnoreCase(inviteCode.trim())) {
                        chosen = keeper;
                    }
                }
                if (chosen == null) {
                    throw new StandInServer.ApiError(1, "邀请码无效");
                }
            }
            bind(account.id, chosen.accountId);
            return chosen;
        }

        /** The housekeeper bound to the account; code 2003 when there is none. */
        synchronized Keeper boundKeeper(Store.Account account) {
            Integer keeperAccountId = keeperOf(account.id);
            Keeper keeper = keeperAccountId == null ? null : keeper(keeperAccountId);
            if (keeper == null) {
                throw new StandInServer.ApiError(2003, "未绑定管家");
            }
            return keeper;
        }

        synchronized Complaint complain(Store.Account account, Integer keeperAccountId, String content) {
            if (keeperAccountId == null || keeper(keeperAccountId) == null) {
                throw new StandInServer.ApiError(1, "管家不存在");
            }
            if (content == null || content.trim().isEmpty()) {
                throw new StandInServer.ApiError(1, "投诉内容不能为空");
            }
            Complaint complaint = new Complaint();
            complaint.accountId = account.id;
            complaint.housekeeperAccountId = keeperAccountId;
            complaint.content = content;
            complaint.createTime = StandInServer.now();
            complaints.add(complaint);
            return complaint;
        }

        /** The user's requests, newest first. */
        synchronized List<Order> newestFirst(int accountId) {
            List<Order> list = orders(accountId);
            java.util.Collections.reverse(list);
            return list;
        }

        private static Service service(int id, String name) {
            Service service = new Service();
            service.id = id;
            service.serviceName = name;
            service.freeServiceSurplusNum = 3;
            return service;
        }

        public synchronized Keeper keeper(int accountId) {
            for (Keeper keeper : keepers) {
                if (keeper.accountId == accountId) {
                    return keeper;
                }
            }
            return null;
        }

        /** The user's orders, oldest first. */
        public synchronized List<Order> orders(int accountId) {
            return new ArrayList<>(ordersByAccount.getOrDefault(accountId, new ArrayList<>()));
        }

        /**
         * Records a request of the given keeper's service; service 0 is a request that names no
         * service (the app's complaint / suggestion button sends 0).
         */
        public synchronized Order add(Store.Account account, int keeperAccountId, int serviceId, String appointTime, String remarks) {
            Keeper keeper = keeper(keeperAccountId);
            if (keeper == null) {
                throw new StandInServer.ApiError(1, "管家不存在");
            }
            Service service = serviceId == 0 ? null : keeper.service(serviceId);
            if (serviceId != 0 && service == null) {
                throw new StandInServer.ApiError(1, "该管家没有此项服务");
            }
            if (appointTime == null || appointTime.isEmpty()) {
                throw new StandInServer.ApiError(1, "预约时间不能为空");
            }
            LocalDateTime when;
            try {
                when = LocalDateTime.parse(appointTime, StandInServer.TIME);
            } catch (RuntimeException e) {
                throw new StandInServer.ApiError(1, "预约时间格式不正确");
            }
            if (when.isBefore(LocalDateTime.now().minusMinutes(5))) {
                throw new StandInServer.ApiError(1, "预约时间不能早于现在");
            }
            Order order = new Order();
            order.id = nextOrderId++;
            order.accountId = account.id;
            order.housekeeperAccountId = keeperAccountId;
            order.housekeeperServiceId = serviceId;
            order.serviceName = service == null ? "投诉建议" : service.serviceName;
            order.appointTime = appointTime;
            order.remarks = remarks == null ? "" : remarks;
            order.createTime = StandInServer.now();
            order.orderTime = order.createTime;
            order.orderNum = String.format("HK%d%04d", account.id, order.id);
            ordersByAccount.computeIfAbsent(account.id, id -> new ArrayList<>()).add(order);
            return order;
        }

    }

    private static String bodyString(JsonObject body, String name) {
        JsonElement value = body == null ? null : body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static void register(StandInServer server) {
        Keepers keepers = new Keepers();
        server.store.keepers = keepers;

        server.route("POST", "/order/app/housekeeperOrder/addHousekeeperOrder", call -> {
            Order order = keepers.add(call.account, StandInServer.bodyInt(call, "housekeeperAccountId"),
                    StandInServer.bodyInt(call, "housekeeperServiceId"), bodyString(call.body, "appointTime"),
                    bodyString(call.body, "remarks"));
            return StandInServer.envelope(0, "操作成功", order.id);
        });
        server.route("GET", "/order/common/getQiNiuToken", call -> server.store.social.issueToken());
        server.route("GET", "/admin/app/housekeeper/listHousekeeper", call -> keepers.ofCommunity(call.account.lastCommunityId));
        server.route("POST", "/admin/app/housekeeper/bindHousekeeper", call -> {
            JsonElement id = call.body == null ? null : call.body.get("housekeeperId");
            Integer housekeeperId = id == null || id.isJsonNull() ? null : id.getAsInt();
            return keepers.bind(call.account, housekeeperId, bodyString(call.body, "bindInfo")).accountId;
        });
        server.route("GET", "/admin/app/housekeeper/getUserHousekeeper", call -> keepers.boundKeeper(call.account));
        server.route("GET", "/admin/app/housekeeper/getUserHouseKeeperHxName", call -> {
            Keeper keeper = keepers.boundKeeper(call.account);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("hxName", keeper.hxName);
            answer.put("phone", keeper.phone);
            return answer;
        });
        server.route("GET", "/order/app/housekeeperOrder/page", call -> StandInServer.pageOf(keepers.newestFirst(call.account.id), call));
        server.route("POST", "/admin/app/houseKeeperComplain/addComplain", call -> {
            String keeper = call.param("houseKeeperAccountId");
            Integer keeperAccountId;
            try {
                keeperAccountId = keeper == null ? null : Integer.valueOf(keeper);
            } catch (NumberFormatException e) {
                keeperAccountId = null;
            }
            keepers.complain(call.account, keeperAccountId, call.param("complainContent"));
            return keepers.complaints.size();
        });
    }
}
