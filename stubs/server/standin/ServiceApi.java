/*
 * The stand-in server's property-service endpoints (see StandInServer), for a signed-in user:
 * - repairs: POST /estate/app/estateRepair/addEstateRepair, JSON {type 1-7, content, bookingTime,
 *   roomId (0 or one of the user's rooms, DoorApi), img, video, coverUrl, voice, communityId}: a new
 *   repair, waiting (status 1); GET /estate/app/estateRepair/page (page, pageSize): the user's
 *   repairs, newest first; GET /estate/app/estateRepair/updateStatus/{id}: the user finishes a
 *   repair that is being handled (status 3 -> 4); POST /estate/app/estateRepair/updateEvaluate,
 *   JSON {id, finishReply, finishImg}: the evaluation of a finished repair;
 * - complaints: POST /estate/app/estateComplain/addEstateComplain, JSON {type 1-8, content,
 *   anonymous, img, video, coverUrl, voice, communityId}; GET /estate/app/estateComplain/page;
 * - property fees: GET /estate/app/feebill/list/{type}: the unpaid bills of that fee type (1
 *   property, 2 parking) of the user's houses in the current community, for an owner there only
 *   (DoorApi's houses); POST /estate/app/feebill/pay, JSON {payType 1 Alipay / 2 WeChat,
 *   referenceId (a bill), type}: starts paying an unpaid bill of the user (answers Alipay's
 *   {sign, tradeNo} or WeChat's PayReq fields); the payment stand-ins never pay, so the bill stays
 *   unpaid; POST /estate/app/feebill/history, JSON {type (1 or 2; absent: all), payTime (a day,
 *   yyyy-MM-dd; absent: any time)}: the user's paid bills in the current community of that type,
 *   paid in that day's month, newest payment first, as the app's PayFeeResult (the app's sources
 *   name no records endpoint: this path is the build's, beside feebill/list and feebill/pay);
 * - notices: GET /estate/app/estateNotice/page (page, pageSize): the property notices of the
 *   user's current community, newest first;
 * - service detail: GET /admin/app/service/getServiceInfo?serviceId: a service of the services
 *   tab's classes (TabsApi); GET /admin/app/service/listAvailableParam/{serviceId}: the bookable
 *   parameters of that service, taken from the order catalogue (OrderApi) they are offered under.
 * The property side (handling a repair, answering a complaint, issuing a bill or a
 * notice, offering a service parameter) has no endpoint; Property's public methods play it, and
 * Property.paid plays the payment provider's (a bill paid).
 */
package standin;

import static standin.StandInServer.error;
import static standin.StandInServer.integerParam;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class ServiceApi {
    private ServiceApi() {
    }

    /** A repair, serialised as the app's RepairsResult. */
    public static final class Repair {
        public Integer id;
        public transient int accountId;
        public transient int communityId;
        public Integer type;
        public String content;
        public String bookingTime;
        public Integer roomId;
        public String buildName;
        public String unitNum;
        public String roomNum;
        public String img;
        public String video;
        public String coverUrl;
        public String voice;
        public Integer status = 1;
        public String createTime;
        public String masterName;
        public String masterPhone;
        public String finishReply;
        public String finishImg;
    }

    /** A complaint, serialised as the app's ComplainResult. */
    public static final class Complaint {
        public Integer id;
        public transient int accountId;
        public transient int communityId;
        public transient int anonymous;
        public Integer type;
        public String content;
        public String img;
        public String video;
        public String coverUrl;
        public String voice;
        public Integer status = 0;
        public String complainTime;
        public String contentReply;
    }

    /** A property or parking bill, serialised as the app's PropertyFeeResult. */
    public static final class Bill {
        public transient int id;
        public transient int accountId;
        public transient int communityId;
        public transient int type;
        public transient boolean paid;
        /** The payment requests made for this bill ("payType:tradeNo"). */
        public final transient List<String> payRequests = new ArrayList<>();
        public transient String createTime;
        /** Set once paid (Property.paid): the trade number, 1 Alipay / 2 WeChat, and when. */
        public transient String orderNo;
        public transient int payType;
        public transient String payTime;
        public Integer referenceId;
        public String referenceNo;
        public String address;
        public String estateName;
        public String ownerName;
        public String ownerPhone;
        public Double payableAmount;
    }

    /** A property notice, serialised as the app's CommunityNoticeResult. */
    public static final class Notice {
        public Integer id;
        public transient int communityId;
        public String title;
        public String note;
        public String estateName;
        public String createTime;
    }

    /** Repairs, complaints, bills and notices, and which order parameters each service offers. */
    public static final class Property {
        public final List<Repair> repairs = new ArrayList<>();
        public final List<Complaint> complaints = new ArrayList<>();
        public final List<Bill> bills = new ArrayList<>();
        public final List<Notice> notices = new ArrayList<>();
        /** Service id (TabsApi) -> ids of the order parameters (OrderApi) it offers. */
        private final Map<Integer, List<Integer>> offers = new LinkedHashMap<>();
        private final Store store;
        private int nextId = 1;

        Property(Store store) {
            this.store = store;
            addNotice(1, "停水通知", "本周六上午9点至12点小区停水检修，请提前储水。", "春华苑物业");
            addNotice(1, "电梯年检", "3幢电梯下周一年检，暂停使用半天。", "春华苑物业");
            addNotice(2, "绿化修剪", "本周进行绿化修剪。", "秋实园物业");
        }

        /** The property takes the repair in hand (status 3) and names its worker. */
        public synchronized void handle(int repairId, String masterName, String masterPhone) {
            Repair repair = repair(repairId);
            repair.status = 3;
            repair.masterName = masterName;
            repair.masterPhone = masterPhone;
        }

        /** The property answers a complaint (status 1). */
        public synchronized void reply(int complaintId, String text) {
            for (Complaint complaint : complaints) {
                if (complaint.id == complaintId) {
                    complaint.contentReply = text;
                    complaint.status = 1;
                }
            }
        }

        /** A new unpaid bill of the account's house (referenceNo, e.g. "5幢1单元101") in a community. */
        public synchronized Bill addBill(Store.Account owner, int communityId, int type, String referenceNo, double amount) {
            Store.Community community = store.community(communityId);
            Bill bill = new Bill();
            bill.id = nextId++;
            bill.referenceId = bill.id;
            bill.accountId = owner.id;
            bill.communityId = communityId;
            bill.type = type;
            bill.referenceNo = referenceNo;
            bill.address = (community == null ? "" : community.communityName) + referenceNo;
            bill.estateName = (community == null ? "" : community.communityName) + "物业";
            bill.ownerName = owner.nickName;
            bill.ownerPhone = owner.phone;
            bill.payableAmount = amount;
            bill.createTime = StandInServer.now();
            bills.add(bill);
            return bill;
        }

        /** The payment provider's side: the bill is paid (payType 1 Alipay, 2 WeChat) at that time. */
        public synchronized void paid(int billId, int payType, LocalDateTime at) {
            Bill bill = bill(billId);
            bill.paid = true;
            bill.payType = payType;
            bill.payTime = at.format(StandInServer.TIME);
            bill.orderNo = "FEE" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
        }

        public synchronized Notice addNotice(int communityId, String title, String note, String estateName) {
            Notice notice = new Notice();
            notice.id = nextId++;
            notice.communityId = communityId;
            notice.title = title;
            notice.note = note;
            notice.estateName = estateName;
            notice.createTime = StandInServer.now();
            notices.add(notice);
            return notice;
        }

        /** The service (TabsApi) offers the order parameter (OrderApi) for booking. */
        public synchronized void offer(int serviceId, int paramId) {
            offers.computeIfAbsent(serviceId, k -> new ArrayList<>()).add(paramId);
        }

        public synchronized Repair repair(int id) {
            for (Repair repair : repairs) {
                if (repair.id == id) {
                    return repair;
                }
            }
            throw error("报修不存在");
        }

        public synchronized List<Repair> repairsOf(int accountId) {
            List<Repair> found = new ArrayList<>();
            for (Repair repair : repairs) {
                if (repair.accountId == accountId) {
                    found.add(0, repair);
                }
            }
            return found;
        }

        public synchronized List<Complaint> complaintsOf(int accountId) {
            List<Complaint> found = new ArrayList<>();
            for (Complaint complaint : complaints) {
                if (complaint.accountId == accountId) {
                    found.add(0, complaint);
                }
            }
            return found;
        }

        public synchronized Bill bill(int id) {
            for (Bill bill : bills) {
                if (bill.id == id) {
                    return bill;
                }
            }
            return null;
        }

        public synchronized Repair addRepair(Store.Account account, JsonObject body) {
            int type = type(body, 7, "请选择报修类型");
            String content = required(body, "content", "请填写报修详情");
            String bookingTime = required(body, "bookingTime", "请选择预约时间");
            Repair repair = new Repair();
            int roomId = integer(body, "roomId", 0);
            if (roomId != 0) {
                DoorApi.Room room = roomOf(account, roomId);
                repair.roomId = roomId;
                repair.buildName = room.buildingName;
                repair.unitNum = room.unitNum;
                repair.roomNum = room.roomNum;
            }
            repair.id = nextId++;
            repair.accountId = account.id;
            repair.communityId = integer(body, "communityId", account.lastCommunityId);
            repair.type = type;
            repair.content = content;
            repair.bookingTime = bookingTime;
            repair.img = text(body, "img");
            repair.video = text(body, "video");
            repair.coverUrl = text(body, "coverUrl");
            repair.voice = text(body, "voice");
            repair.createTime = StandInServer.now();
            repairs.add(repair);
            return repair;
        }

        /** One of the account's rooms (the account a member of it, DoorApi); otherwise "房屋不存在". */
        private DoorApi.Room roomOf(Store.Account account, int roomId) {
            DoorApi.Room room = store.houses.room(roomId);
            if (room != null) {
                for (DoorApi.Member member : store.houses.members(roomId)) {
                    if (account.phone.equals(member.phone)) {
                        return room;
                    }
                }
            }
            throw error("房屋不存在");
        }

        synchronized Repair finish(Store.Account account, int id) {
            Repair repair = repair(id);
            if (repair.accountId != account.id) {
                throw error("报修不存在");
            }
            if (repair.status != 3) {
                throw error("报修未在处理中");
            }
            repair.status = 4;
            return repair;
        }

        synchronized Repair evaluate(Store.Account account, JsonObject body) {
            Repair repair = repair(integer(body, "id", 0));
            if (repair.accountId != account.id) {
                throw error("报修不存在");
            }
            if (repair.status != 4) {
                throw error("报修尚未完成");
            }
            repair.finishReply = required(body, "finishReply", "请输入评价内容");
            repair.finishImg = text(body, "finishImg");
            return repair;
        }

        public synchronized Complaint addComplaint(Store.Account account, JsonObject body) {
            int type = type(body, 8, "请选择投诉类型");
            String content = required(body, "content", "请填写投诉详情");
            Complaint complaint = new Complaint();
            complaint.id = nextId++;
            complaint.accountId = account.id;
            complaint.communityId = integer(body, "communityId", account.lastCommunityId);
            complaint.anonymous = integer(body, "anonymous", 0);
            complaint.type = type;
            complaint.content = content;
            complaint.img = text(body, "img");
            complaint.video = text(body, "video");
            complaint.coverUrl = text(body, "coverUrl");
            complaint.voice = text(body, "voice");
            complaint.complainTime = StandInServer.now();
            complaints.add(complaint);
            return complaint;
        }

        synchronized List<Bill> unpaidBills(Store.Account account, int type) {
            Integer communityId = account.lastCommunityId;
            if (communityId == null || !store.houses.isOwner(account, communityId)) {
                throw error("您不是本小区业主");
            }
            List<Bill> found = new ArrayList<>();
            for (Bill bill : bills) {
                if (bill.accountId == account.id && bill.communityId == communityId && bill.type == type && !bill.paid) {
                    found.add(bill);
                }
            }
            return found;
        }

        synchronized Map<String, Object> pay(Store.Account account, JsonObject body) {
            Bill bill = bill(integer(body, "referenceId", 0));
            if (bill == null || bill.accountId != account.id) {
                throw error("账单不存在");
            }
            if (!store.houses.isOwner(account, bill.communityId)) {
                throw error("您不是本小区业主");
            }
            if (bill.paid) {
                throw error("账单已缴清");
            }
            int payType = integer(body, "payType", 0);
            String tradeNo = "FEE" + UUID.randomUUID().toString().replace("-", "").substring(0, 16);
            Map<String, Object> answer = new LinkedHashMap<>();
            if (payType == 1) {
                answer.put("sign", "app_id=standin&biz_content={\"out_trade_no\":\"" + tradeNo + "\",\"total_amount\":\"" + bill.payableAmount + "\"}");
                answer.put("tradeNo", tradeNo);
            } else if (payType == 2) {
                answer.put("appid", "YOUR_WECHAT_APP_ID");
                answer.put("partnerid", "standin");
                answer.put("prepayid", "wx" + tradeNo);
                answer.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                answer.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                answer.put("package", "Sign=WXPay");
                answer.put("paySign", tradeNo);
                answer.put("signType", "MD5");
                answer.put("tradeNo", tradeNo);
            } else {
                throw error("不支持的支付方式");
            }
            bill.payRequests.add(payType + ":" + tradeNo);
            return answer;
        }

        /** The user's paid bills (see the header), as the app's PayFeeResult. */
        synchronized List<Map<String, Object>> payRecords(Store.Account account, JsonObject body) {
            int type = integer(body, "type", 0);
            String day = text(body, "payTime");
            String month = day == null ? "" : day.substring(0, Math.min(7, day.length()));
            List<Bill> paid = new ArrayList<>();
            for (Bill bill : bills) {
                if (bill.paid && bill.accountId == account.id && account.lastCommunityId != null
                        && bill.communityId == account.lastCommunityId && (type == 0 || bill.type == type)
                        && bill.payTime.startsWith(month)) {
                    paid.add(bill);
                }
            }
            paid.sort((a, b) -> b.payTime.compareTo(a.payTime));
            List<Map<String, Object>> found = new ArrayList<>();
            for (Bill bill : paid) {
                Store.Community community = store.community(bill.communityId);
                Map<String, Object> record = new LinkedHashMap<>();
                record.put("id", bill.id);
                record.put("orderNo", bill.orderNo);
                record.put("type", bill.type);
                record.put("payableAmount", bill.payableAmount);
                record.put("paymentAmount", bill.payableAmount);
                record.put("communityId", bill.communityId);
                record.put("communityName", community == null ? "" : community.communityName);
                record.put("estateName", bill.estateName);
                record.put("referenceId", bill.referenceId);
                record.put("referenceNo", bill.referenceNo);
                record.put("ownerName", bill.ownerName);
                record.put("ownerPhone", bill.ownerPhone);
                record.put("payType", bill.payType);
                record.put("payTypeName", bill.payType == 1 ? "支付宝" : "微信");
                record.put("address", bill.address);
                record.put("createTime", bill.createTime);
                record.put("payTime", bill.payTime);
                found.add(record);
            }
            return found;
        }

        public synchronized List<Notice> noticesOf(Integer communityId) {
            List<Notice> found = new ArrayList<>();
            for (Notice notice : notices) {
                if (communityId != null && notice.communityId == communityId) {
                    found.add(0, notice);
                }
            }
            return found;
        }

        synchronized TabsApi.Service service(int serviceId) {
            for (TabsApi.Service group : store.services.classes()) {
                for (TabsApi.Service service : group.children) {
                    if (service.id == serviceId) {
                        return service;
                    }
                }
            }
            throw error("服务不存在");
        }

        synchronized List<Map<String, Object>> params(int serviceId) {
            service(serviceId);
            List<Map<String, Object>> found = new ArrayList<>();
            for (int paramId : offers.getOrDefault(serviceId, new ArrayList<>())) {
                OrderApi.Param param = store.orders.params.get(paramId);
                if (param == null) {
                    continue;
                }
                Map<String, Object> info = new LinkedHashMap<>();
                info.put("id", param.id);
                info.put("pid", serviceId);
                info.put("serviceName", param.serviceName);
                info.put("parameterName", param.parameterName);
                info.put("charges", param.charges);
                info.put("doorToDoorFee", 0d);
                info.put("thumbnail", param.thumbnail);
                found.add(info);
            }
            return found;
        }
    }

    private static String text(JsonObject body, String name) {
        if (body == null || !body.has(name) || body.get(name).isJsonNull()) {
            return null;
        }
        return body.get(name).getAsString();
    }

    /** A text field that must be there and not empty; otherwise refused with msg. */
    private static String required(JsonObject body, String name, String msg) {
        String value = text(body, name);
        if (value == null || value.isEmpty()) {
            throw error(msg);
        }
        return value;
    }

    /** The body's type, which must be 1 to max; otherwise refused with msg. */
    private static int type(JsonObject body, int max, String msg) {
        int type = integer(body, "type", 0);
        if (type < 1 || type > max) {
            throw error(msg);
        }
        return type;
    }

    private static int integer(JsonObject body, String name, Integer otherwise) {
        JsonElement value = body == null ? null : body.get(name);
        if (value == null || value.isJsonNull()) {
            if (otherwise == null) {
                throw error("参数错误: " + name);
            }
            return otherwise;
        }
        try {
            return value.getAsInt();
        } catch (NumberFormatException e) {
            throw error("参数错误: " + name);
        }
    }

    static void register(StandInServer server) {
        Property property = new Property(server.store);
        server.store.property = property;
        // The home-cleaning service of the services tab books the catalogue's cleaning parameters.
        for (TabsApi.Service group : server.store.services.classes()) {
            for (TabsApi.Service service : group.children) {
                if ("家政保洁".equals(service.label)) {
                    property.offer(service.id, 101);
                    property.offer(service.id, 102);
                }
            }
        }

        String repair = "/estate/app/estateRepair/";
        server.route("POST", repair + "addEstateRepair", call -> property.addRepair(call.account, call.body).id);
        server.route("GET", repair + "page", call -> StandInServer.pageOf(property.repairsOf(call.account.id), call));
        server.route("GET", repair + "updateStatus/{id}", call -> property.finish(call.account, integerParam(call, "id", 0)).id);
        server.route("POST", repair + "updateEvaluate", call -> property.evaluate(call.account, call.body).id);

        String complain = "/estate/app/estateComplain/";
        server.route("POST", complain + "addEstateComplain", call -> property.addComplaint(call.account, call.body).id);
        server.route("GET", complain + "page", call -> StandInServer.pageOf(property.complaintsOf(call.account.id), call));

        server.route("GET", "/estate/app/feebill/list/{type}", call -> property.unpaidBills(call.account, integerParam(call, "type", 1)));
        server.route("POST", "/estate/app/feebill/pay", call -> property.pay(call.account, call.body));
        server.route("POST", "/estate/app/feebill/history", call -> {
            List<Map<String, Object>> records = property.payRecords(call.account, call.body);
            return StandInServer.page(records, records.size(), 1);
        });

        server.route("GET", "/estate/app/estateNotice/page", call -> StandInServer.pageOf(property.noticesOf(call.account.lastCommunityId), call));

        server.route("GET", "/admin/app/service/getServiceInfo", call -> property.service(integerParam(call, "serviceId", 0)));
        server.route("GET", "/admin/app/service/listAvailableParam/{serviceId}", call -> property.params(integerParam(call, "serviceId", 0)));
    }
}
