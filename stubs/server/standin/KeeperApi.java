/*
 * The stand-in server's housekeeper endpoints (see StandInServer): a signed-in user requests a
 * service of a housekeeper (POST /order/app/housekeeperOrder/addHousekeeperOrder, JSON
 * {housekeeperAccountId, housekeeperServiceId, appointTime, remarks}), and the upload token that
 * the app's Kotlin screens fetch when they open (GET /order/common/getQiNiuToken). The state is
 * kept in Keepers: the housekeepers with the services each offers (seeded with one housekeeper and
 * the services the app's service buttons name: 6 takeaway, 9 errands, 10 parcel pick-up), the
 * orders of each user, and the upload tokens issued.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class KeeperApi {
    private static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    private KeeperApi() {
    }

    /** A service a housekeeper offers (the app's KeeperResult.KeeperService). */
    public static final class Service {
        public int id;
        public String serviceName;
        public String serviceIcon = "";
        public int freeServiceSurplusNum;
        public int payServiceSurplusNum;
    }

    /** A housekeeper (the app's KeeperResult); accountId is what the app sends as housekeeperAccountId. */
    public static final class Keeper {
        public int accountId;
        public int housekeeperId;
        public String name;
        public String phone;
        public String hxName;
        public final List<Service> services = new ArrayList<>();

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
    }

    /** The housekeepers, the orders per user and the upload tokens issued. */
    public static final class Keepers {
        public final List<Keeper> keepers = new ArrayList<>();
        private final Map<Integer, List<Order>> ordersByAccount = new LinkedHashMap<>();
        private final List<String> uploadTokens = new ArrayList<>();
        private int nextOrderId = 1;

        Keepers() {
            Keeper keeper = new Keeper();
            keeper.accountId = 501;
            keeper.housekeeperId = 1;
            keeper.name = "王管家";
            keeper.phone = "13800000501";
            keeper.hxName = "keeper501";
            keeper.services.add(service(6, "外卖"));
            keeper.services.add(service(9, "跑腿代购"));
            keeper.services.add(service(10, "取快递"));
            keepers.add(keeper);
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
        synchronized Order add(Store.Account account, int keeperAccountId, int serviceId, String appointTime, String remarks) {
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
                when = LocalDateTime.parse(appointTime, TIME);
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
            order.createTime = LocalDateTime.now().format(TIME);
            ordersByAccount.computeIfAbsent(account.id, id -> new ArrayList<>()).add(order);
            return order;
        }

        synchronized String issueUploadToken() {
            String token = "standin-upload-" + UUID.randomUUID();
            uploadTokens.add(token);
            return token;
        }

        public synchronized boolean isUploadToken(String token) {
            return uploadTokens.contains(token);
        }
    }

    private static int bodyInt(JsonObject body, String name) {
        JsonElement value = body == null ? null : body.get(name);
        if (value == null || value.isJsonNull()) {
            throw new StandInServer.ApiError(1, "缺少参数 " + name);
        }
        return value.getAsInt();
    }

    private static String bodyString(JsonObject body, String name) {
        JsonElement value = body == null ? null : body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static void register(StandInServer server) {
        Keepers keepers = new Keepers();
        server.store.keepers = keepers;

        server.route("POST", "/order/app/housekeeperOrder/addHousekeeperOrder", call -> {
            Order order = keepers.add(call.account, bodyInt(call.body, "housekeeperAccountId"),
                    bodyInt(call.body, "housekeeperServiceId"), bodyString(call.body, "appointTime"),
                    bodyString(call.body, "remarks"));
            return StandInServer.envelope(0, "操作成功", order.id);
        });
        server.route("GET", "/order/common/getQiNiuToken", call -> keepers.issueUploadToken());
    }
}
