/*
 * The stand-in server's endpoints for the mine tab's screens (see StandInServer):
 * - delivery addresses: GET /admin/app/userAddress/page (page, pageSize), POST
 *   /admin/app/userAddress/addUserAddress and PUT /admin/app/userAddress/updateUserAddress (JSON as
 *   the app's MyAddressUpdateParams), PUT /admin/app/userAddress/deleteById?id=;
 * - the wallet: GET /admin/app/usercapital/detail (balance) and GET /admin/app/userBill/userBillPage
 *   (bills, newest first, page and pageSize);
 * - feedback: POST /admin/app/feedBack/addSysFeedback (JSON as the app's OpinionParams).
 * The state is kept in Mine: each account's addresses (one default at most), wallet and bills, and
 * the feedback received. The VIP flag is the account's payMemberStatus (Store.Account), 0 unless a
 * test sets it.
 */
package standin;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class MineApi {
    private MineApi() {
    }

    /** A delivery address, serialised as the app's MyAddressResult. */
    public static final class Address {
        public Integer id;
        public transient int accountId;
        public String consigneeName;
        public String phone;
        public Integer gender;
        public Integer sysCommunityId;
        public String communityName;
        public String detailAddress;
        public String buildingNumber;
        public Integer whetherDefault;
    }

    /** One wallet entry, serialised as the app's BillPage (type 1 money in, 2 money out). */
    public static final class Bill {
        public String transactionName;
        public int transactionAmount;
        public int transactionType;
        public int payType;
        public String createTime;
    }

    /** An account's wallet, serialised as the app's CapitalResult. */
    public static final class Wallet {
        public double balanceAmount;
        public double jylAmout;
        public final transient List<Bill> bills = new ArrayList<>();
    }

    /** One feedback message. */
    public static final class Feedback {
        public int accountId;
        public String content;
        public String phoneNo;
        public int type;
        public int fromType;
    }

    /** The mine tab's state. */
    public static final class Mine {
        private final Map<Integer, Address> addresses = new LinkedHashMap<>();
        private final Map<Integer, Wallet> wallets = new LinkedHashMap<>();
        private final List<Feedback> feedback = new ArrayList<>();
        private int nextAddressId = 1;

        /** The account's addresses, the default one first, then in the order they were added. */
        public synchronized List<Address> addresses(int accountId) {
            List<Address> list = new ArrayList<>();
            for (Address address : addresses.values()) {
                if (address.accountId == accountId && Integer.valueOf(1).equals(address.whetherDefault)) {
                    list.add(address);
                }
            }
            for (Address address : addresses.values()) {
                if (address.accountId == accountId && !Integer.valueOf(1).equals(address.whetherDefault)) {
                    list.add(address);
                }
            }
            return list;
        }

        synchronized Address address(int accountId, Integer id) {
            Address address = id == null ? null : addresses.get(id);
            if (address == null || address.accountId != accountId) {
                throw new StandInServer.ApiError(1, "地址不存在");
            }
            return address;
        }

        public synchronized Address save(int accountId, Address address, JsonObject body) {
            address.consigneeName = string(body, "consigneeName", address.consigneeName);
            address.phone = string(body, "phone", address.phone);
            address.gender = integer(body, "gender", address.gender);
            address.sysCommunityId = integer(body, "sysCommunityId", address.sysCommunityId);
            address.communityName = string(body, "communityName", address.communityName);
            address.detailAddress = string(body, "detailAddress", address.detailAddress);
            address.buildingNumber = string(body, "buildingNumber", address.buildingNumber);
            address.whetherDefault = integer(body, "whetherDefault", address.whetherDefault);
            if (address.consigneeName == null || address.consigneeName.isEmpty()) {
                throw new StandInServer.ApiError(1, "收货人不能为空");
            }
            if (address.phone == null || !address.phone.matches("1\\d{10}")) {
                throw new StandInServer.ApiError(1, "手机号格式不正确");
            }
            if (address.id == null) {
                address.id = nextAddressId++;
                address.accountId = accountId;
                addresses.put(address.id, address);
            }
            if (Integer.valueOf(1).equals(address.whetherDefault)) {
                // One default address per account: the one saved last.
                for (Address other : addresses.values()) {
                    if (other.accountId == accountId && other != address) {
                        other.whetherDefault = 0;
                    }
                }
            }
            return address;
        }

        synchronized void delete(int accountId, Integer id) {
            addresses.remove(address(accountId, id).id);
        }

        /** The account's wallet, empty at first. */
        public synchronized Wallet wallet(int accountId) {
            return wallets.computeIfAbsent(accountId, id -> new Wallet());
        }

        /**
         * Records a wallet entry (as a payment or a refund elsewhere would): type 1 adds the amount
         * to the balance, any other type takes it off.
         */
        public synchronized Bill record(int accountId, String name, int amount, int type, int payType) {
            Wallet wallet = wallet(accountId);
            Bill bill = new Bill();
            bill.transactionName = name;
            bill.transactionAmount = amount;
            bill.transactionType = type;
            bill.payType = payType;
            bill.createTime = StandInServer.now();
            wallet.bills.add(0, bill);
            wallet.balanceAmount += type == 1 ? amount : -amount;
            wallet.jylAmout = wallet.balanceAmount;
            return bill;
        }

        synchronized List<Bill> bills(int accountId) {
            return new ArrayList<>(wallet(accountId).bills);
        }

        synchronized void addFeedback(Feedback item) {
            feedback.add(item);
        }

        /** The feedback received from the account, oldest first. */
        public synchronized List<Feedback> feedback(int accountId) {
            List<Feedback> list = new ArrayList<>();
            for (Feedback item : feedback) {
                if (item.accountId == accountId) {
                    list.add(item);
                }
            }
            return list;
        }
    }

    static void register(StandInServer server) {
        Mine mine = new Mine();
        server.store.mine = mine;
        server.route("GET", "/admin/app/userAddress/page", call ->
                StandInServer.pageOf(mine.addresses(call.account.id), call.param("page"), call.param("pageSize")));
        server.route("POST", "/admin/app/userAddress/addUserAddress", call -> {
            if (call.body == null) {
                throw new StandInServer.ApiError(1, "参数错误");
            }
            return mine.save(call.account.id, new Address(), call.body).id;
        });
        server.route("PUT", "/admin/app/userAddress/updateUserAddress", call -> {
            if (call.body == null || !call.body.has("id")) {
                throw new StandInServer.ApiError(1, "地址不存在");
            }
            Address address = mine.address(call.account.id, call.body.get("id").getAsInt());
            return mine.save(call.account.id, address, call.body).id;
        });
        server.route("PUT", "/admin/app/userAddress/deleteById", call -> {
            mine.delete(call.account.id, call.param("id") == null ? null : Integer.valueOf(call.param("id")));
            return 1;
        });
        server.route("GET", "/admin/app/usercapital/detail", call -> mine.wallet(call.account.id));
        server.route("GET", "/admin/app/userBill/userBillPage", call ->
                StandInServer.pageOf(mine.bills(call.account.id), call.param("page"), call.param("pageSize")));
        server.route("POST", "/admin/app/feedBack/addSysFeedback", call -> {
            Feedback item = new Feedback();
            item.accountId = call.account.id;
            item.content = string(call.body, "content", null);
            item.phoneNo = string(call.body, "phoneNo", null);
            item.type = integer(call.body, "type", 0);
            item.fromType = integer(call.body, "fromType", 0);
            if (item.content == null || item.content.trim().isEmpty()) {
                throw new StandInServer.ApiError(1, "反馈内容不能为空");
            }
            mine.addFeedback(item);
            return 1;
        });
    }

    private static String string(JsonObject body, String name, String otherwise) {
        JsonElement value = body == null ? null : body.get(name);
        return value == null || value.isJsonNull() ? otherwise : value.getAsString();
    }

    private static Integer integer(JsonObject body, String name, Integer otherwise) {
        JsonElement value = body == null ? null : body.get(name);
        return value == null || value.isJsonNull() ? otherwise : Integer.valueOf(value.getAsInt());
    }
}
