/*
 * The stand-in server's service-order endpoints (see StandInServer), for a signed-in user:
 * - POST /order/app/serviceOrder/addOrder, JSON {addressId, appointmentTime, num, remarks,
 *   serviceParameterId}: a new unpaid order (status 0) of a service parameter of the catalogue, at
 *   one of the user's delivery addresses (MineApi); answers {orderId, orderNum};
 * - POST /order/app/serviceOrder/orderPay, JSON {orderId, orderNum, payType}: starts paying an
 *   unpaid order, payType 1 Alipay (answers {sign, tradeNo}) or 2 WeChat (answers the PayReq
 *   fields); the payment stand-ins never pay, so the order stays unpaid; an unpaid order expires
 *   15 minutes after it was made;
 * - GET /order/app/serviceOrder/queryMyOrdersByStatus (page, pageSize, orderStatus): the user's
 *   orders, newest first: -1 all, 0 unpaid, 1 to serve (1 and 2), 4 done (4 and 5), 7 those with a
 *   refund; GET /order/app/serviceOrder/queryMyOrderInfoById?orderId: one order in full;
 * - GET /order/app/serviceOrder/cancelMyOrder?orderId (unpaid orders), deleteMyOrder?orderId
 *   (cancelled, done or refunded orders), cancelRefund?orderId (a refund under review);
 * - POST /order/app/serviceOrder/refund, JSON {orderId, orderNum, reason, description, proof,
 *   refundType}: asks for a refund of a paid order (refund status 1, under review);
 * - GET /order/app/userEvaluation/listNotEvaluatedOrders and listEvaluatedOrders (page, pageSize):
 *   done orders waiting for an evaluation / evaluated ones; POST /order/app/userEvaluation/
 *   addEvaluation, JSON {orderId, serviceQuality, serviceAttitude, workEfficiency, serviceRating,
 *   comments, img}: evaluates a done order once (its status becomes 5).
 * Order status: 0 unpaid, 1 paid (to serve), 2 accepted, 3 in service, 4 done, 5 done and
 * evaluated, 6 cancelled; refund status: 0 none, 1 under review, 2 refunded, 3 refused. The
 * service provider's side (a payment arriving by another channel, the service being done, a
 * refund decided) has no endpoint; Orders' public methods play it.
 */
package standin;


import static standin.StandInServer.integerParam;
import static standin.StandInServer.pageOf;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class OrderApi {
    private OrderApi() {
    }

    /** A bookable service parameter (the app's ServiceResult.ServiceInfo). */
    public static final class Param {
        public int id;
        public String serviceName;
        public String parameterName;
        public double charges;
        public String thumbnail = "";
    }

    /** A service order, serialised as the app's OrderResult / OrderDetailResult. */
    public static final class Order {
        public Integer id;
        public transient int accountId;
        public String orderNum;
        public Integer serviceParameterId;
        public String serviceName;
        public String serviceParameterName;
        public String serviceType = "上门服务";
        public String thumbnail;
        public Integer num;
        public Double unitPrice;
        public Double orderPrice;
        public Double couponPrice = 0d;
        public Double actualPrice;
        public String appointmentTime;
        public String createTime;
        public String updateTime;
        public String paymentTime;
        public Integer paymentType;
        public Integer status = 0;
        public Integer refundStatus = 0;
        public String refundFailReason;
        public Integer exceptionStatus = 0;
        public String address;
        public String communityName;
        public String userName;
        public String userPhone;
        public String remarks;
        public transient boolean deleted;
        public transient Refund refund;
        public transient Evaluation evaluation;
        /** The payment requests made for this order (payType and trade number). */
        public final transient List<String> payRequests = new ArrayList<>();
    }

    /** A refund request. */
    public static final class Refund {
        public String reason;
        public String description;
        public String proof;
        public Integer refundType;
        public String createTime;
    }

    /** An evaluation of a done order. */
    public static final class Evaluation {
        public int id;
        public int serviceQuality;
        public int serviceAttitude;
        public int workEfficiency;
        public float serviceRating;
        public String comments;
        public String img;
        public String createTime;
    }

    /** The catalogue of service parameters, and every user's orders. */
    public static final class Orders {
        public final Map<Integer, Param> params = new LinkedHashMap<>();
        private final Map<Integer, Order> orders = new LinkedHashMap<>();
        private final Store store;
        private int nextOrderId = 1;
        private int nextEvaluationId = 1;

        Orders(Store store) {
            this.store = store;
            param(101, "家庭保洁", "日常保洁 2小时", 80);
            param(102, "家庭保洁", "深度保洁 4小时", 168.5);
            param(201, "家电清洗", "空调清洗 挂机", 99);
        }

        private void param(int id, String serviceName, String parameterName, double charges) {
            Param param = new Param();
            param.id = id;
            param.serviceName = serviceName;
            param.parameterName = parameterName;
            param.charges = charges;
            params.put(id, param);
        }

        /** The user's order of that id (not deleted); otherwise "订单不存在". */
        public synchronized Order order(int accountId, Integer orderId) {
            Order order = orderId == null ? null : orders.get(orderId);
            if (order == null || order.accountId != accountId || order.deleted) {
                throw new StandInServer.ApiError(1, "订单不存在");
            }
            expire(order);
            return order;
        }

        /** An unpaid order is cancelled 15 minutes after it was made. */
        private void expire(Order order) {
            if (order.status == 0 && LocalDateTime.parse(order.createTime, StandInServer.TIME).plusMinutes(15).isBefore(LocalDateTime.now())) {
                order.status = 6;
                order.updateTime = StandInServer.now();
            }
        }

        public synchronized Order create(Store.Account account, JsonObject body) {
            Param param = params.get(integer(body, "serviceParameterId"));
            if (param == null) {
                throw new StandInServer.ApiError(1, "服务不存在");
            }
            Integer num = integer(body, "num");
            if (num == null || num < 1) {
                throw new StandInServer.ApiError(1, "数量不正确");
            }
            if (store.mine == null) {
                throw new StandInServer.ApiError(1, "地址不存在");
            }
            MineApi.Address address = store.mine.address(account.id, integer(body, "addressId"));
            String appointmentTime = string(body, "appointmentTime");
            try {
                if (LocalDateTime.parse(appointmentTime, StandInServer.TIME).isBefore(LocalDateTime.now())) {
                    throw new StandInServer.ApiError(1, "预约时间不能早于现在");
                }
            } catch (RuntimeException e) {
                if (e instanceof StandInServer.ApiError) {
                    throw e;
                }
                throw new StandInServer.ApiError(1, "预约时间格式不正确");
            }
            Order order = new Order();
            order.id = nextOrderId++;
            order.accountId = account.id;
            order.orderNum = String.format("SO%d%05d", account.id, order.id);
            order.serviceParameterId = param.id;
            order.serviceName = param.serviceName;
            order.serviceParameterName = param.parameterName;
            order.thumbnail = param.thumbnail;
            order.num = num;
            order.unitPrice = param.charges;
            order.orderPrice = param.charges * num;
            order.actualPrice = order.orderPrice - order.couponPrice;
            order.appointmentTime = appointmentTime;
            order.createTime = StandInServer.now();
            order.updateTime = order.createTime;
            order.address = (address.communityName == null ? "" : address.communityName + " ")
                    + (address.detailAddress == null ? "" : address.detailAddress)
                    + (address.buildingNumber == null ? "" : " " + address.buildingNumber);
            order.communityName = address.communityName;
            order.userName = address.consigneeName;
            order.userPhone = address.phone;
            String remarks = string(body, "remarks");
            order.remarks = remarks == null ? "" : remarks;
            orders.put(order.id, order);
            return order;
        }

        /** Starts paying an unpaid order: the answer the payment SDK of that payType is handed. */
        synchronized Map<String, Object> pay(Store.Account account, JsonObject body) {
            Order order = order(account.id, integer(body, "orderId"));
            if (order.status != 0) {
                throw new StandInServer.ApiError(1, order.status == 6 ? "订单已失效" : "订单已支付");
            }
            Integer payType = integer(body, "payType");
            if (payType == null || (payType != 1 && payType != 2)) {
                throw new StandInServer.ApiError(1, "支付方式不正确");
            }
            String tradeNo = "T" + UUID.randomUUID().toString().replace("-", "").substring(0, 20);
            order.payRequests.add(payType + ":" + tradeNo);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("tradeNo", tradeNo);
            if (payType == 1) {
                // The order string is built from a few fields and has no sign parameter, whereas
                // an Alipay app payment hands the SDK an order string signed by the merchant's
                // key, so this answer cannot start a real Alipay payment; total_amount is the
                // Double as Java prints it, e.g. 168.5 × 2 gives "337.0".
                answer.put("sign", "app_id=standin&out_trade_no=" + tradeNo + "&total_amount=" + order.actualPrice);
            } else {
                answer.put("appid", "standin");
                answer.put("partnerid", "standin");
                answer.put("prepayid", tradeNo);
                answer.put("noncestr", UUID.randomUUID().toString().replace("-", ""));
                answer.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                // paySign and signType are fixed values here rather than a signature computed over
                // the other fields, which WeChat Pay checks before it lets the SDK pay.
                answer.put("paySign", "standin");
                answer.put("signType", "MD5");
            }
            return answer;
        }

        /** The user's orders of a list, newest first. */
        synchronized List<Order> list(int accountId, int status) {
            List<Order> list = new ArrayList<>();
            for (Order order : orders.values()) {
                if (order.accountId != accountId || order.deleted) {
                    continue;
                }
                expire(order);
                boolean in;
                switch (status) {
                    case -1: in = true; break;
                    case 0: in = order.status == 0; break;
                    case 1: in = order.refundStatus == 0 && (order.status == 1 || order.status == 2); break;
                    case 4: in = order.refundStatus == 0 && (order.status == 4 || order.status == 5); break;
                    case 7: in = order.refundStatus > 0; break;
                    default: in = order.status == status; break;
                }
                if (in) {
                    list.add(0, order);
                }
            }
            return list;
        }

        synchronized void cancel(Store.Account account, Integer orderId) {
            Order order = order(account.id, orderId);
            if (order.status != 0) {
                throw new StandInServer.ApiError(1, "只能取消待付款的订单");
            }
            order.status = 6;
            order.updateTime = StandInServer.now();
        }

        synchronized void delete(Store.Account account, Integer orderId) {
            Order order = order(account.id, orderId);
            boolean closed = order.status == 4 || order.status == 5 || order.status == 6
                    || order.refundStatus == 2 || order.refundStatus == 3;
            if (!closed || order.refundStatus == 1) {
                throw new StandInServer.ApiError(1, "订单进行中，不能删除");
            }
            order.deleted = true;
        }

        synchronized void refund(Store.Account account, JsonObject body) {
            Order order = order(account.id, integer(body, "orderId"));
            if (order.status < 1 || order.status > 5) {
                throw new StandInServer.ApiError(1, "该订单不能申请退款");
            }
            if (order.refundStatus == 1 || order.refundStatus == 2) {
                throw new StandInServer.ApiError(1, "退款已在处理");
            }
            String reason = string(body, "reason");
            if (reason == null || reason.trim().isEmpty()) {
                throw new StandInServer.ApiError(1, "请选择退款原因");
            }
            Refund refund = new Refund();
            refund.reason = reason;
            refund.description = string(body, "description");
            refund.proof = string(body, "proof");
            refund.refundType = integer(body, "refundType");
            refund.createTime = StandInServer.now();
            order.refund = refund;
            order.refundStatus = 1;
            order.refundFailReason = null;
            order.updateTime = refund.createTime;
        }

        synchronized void cancelRefund(Store.Account account, Integer orderId) {
            Order order = order(account.id, orderId);
            if (order.refundStatus != 1) {
                throw new StandInServer.ApiError(1, "没有审核中的退款");
            }
            order.refundStatus = 0;
            order.refund = null;
            order.updateTime = StandInServer.now();
        }

        /** Done orders waiting for an evaluation (evaluated false) or evaluated ones, newest first. */
        synchronized List<Map<String, Object>> evaluations(int accountId, boolean evaluated) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (Order order : orders.values()) {
                if (order.accountId != accountId || order.deleted || order.refundStatus != 0) {
                    continue;
                }
                boolean in = evaluated ? order.evaluation != null : order.status == 4 && order.evaluation == null;
                if (!in) {
                    continue;
                }
                Map<String, Object> row = new LinkedHashMap<>();
                row.put("id", order.id);
                row.put("ordernum", order.orderNum);
                row.put("serviceName", order.serviceName);
                row.put("serviceParameterName", order.serviceParameterName);
                row.put("thumbnail", order.thumbnail);
                row.put("num", order.num);
                row.put("actualprice", order.actualPrice);
                row.put("paymenttime", order.paymentTime);
                if (order.evaluation != null) {
                    row.put("evaluationId", order.evaluation.id);
                    row.put("serviceRating", order.evaluation.serviceRating);
                    row.put("comments", order.evaluation.comments);
                }
                list.add(0, row);
            }
            return list;
        }

        synchronized Evaluation evaluate(Store.Account account, JsonObject body) {
            Order order = order(account.id, integer(body, "orderId"));
            if (order.status != 4 || order.refundStatus != 0) {
                throw new StandInServer.ApiError(1, order.evaluation != null ? "该订单已评价" : "订单未完成，不能评价");
            }
            Evaluation evaluation = new Evaluation();
            evaluation.serviceQuality = rating(body, "serviceQuality");
            evaluation.serviceAttitude = rating(body, "serviceAttitude");
            evaluation.workEfficiency = rating(body, "workEfficiency");
            evaluation.serviceRating = (evaluation.serviceQuality + evaluation.serviceAttitude + evaluation.workEfficiency) / 3f;
            evaluation.comments = string(body, "comments");
            if (evaluation.comments == null || evaluation.comments.trim().isEmpty()) {
                throw new StandInServer.ApiError(1, "评价内容不能为空");
            }
            evaluation.img = string(body, "img");
            evaluation.id = nextEvaluationId++;
            evaluation.createTime = StandInServer.now();
            order.evaluation = evaluation;
            order.status = 5;
            order.updateTime = evaluation.createTime;
            return evaluation;
        }

        private static int rating(JsonObject body, String name) {
            Integer value = integer(body, name);
            if (value == null || value < 1 || value > 5) {
                throw new StandInServer.ApiError(1, "评分须为1到5星");
            }
            return value;
        }

        // The service provider's side, which has no endpoint.

        /** A payment of the order arrived (by a channel other than the stand-in SDKs). */
        public synchronized void paid(int orderId, int payType) {
            Order order = orders.get(orderId);
            order.status = 1;
            order.paymentType = payType;
            order.paymentTime = StandInServer.now();
            order.updateTime = order.paymentTime;
        }

        /** The provider did the service. */
        public synchronized void done(int orderId) {
            Order order = orders.get(orderId);
            order.status = 4;
            order.updateTime = StandInServer.now();
        }

        /** The provider decided a refund: refunded (2) or refused (3) with a reason. */
        public synchronized void decideRefund(int orderId, boolean refunded, String reason) {
            Order order = orders.get(orderId);
            order.refundStatus = refunded ? 2 : 3;
            order.refundFailReason = reason;
            order.updateTime = StandInServer.now();
        }

        /** Every order of the account, deleted ones included, oldest first. */
        public synchronized List<Order> all(int accountId) {
            List<Order> list = new ArrayList<>();
            for (Order order : orders.values()) {
                if (order.accountId == accountId) {
                    list.add(order);
                }
            }
            return list;
        }

        public synchronized Refund refundOf(int orderId) {
            return orders.get(orderId).refund;
        }

        public synchronized Evaluation evaluationOf(int orderId) {
            return orders.get(orderId).evaluation;
        }
    }

    private static Integer integer(JsonObject body, String name) {
        JsonElement value = body == null ? null : body.get(name);
        if (value == null || value.isJsonNull()) {
            return null;
        }
        try {
            return value.getAsInt();
        } catch (RuntimeException e) {
            throw new StandInServer.ApiError(1, "参数 " + name + " 不正确");
        }
    }

    private static String string(JsonObject body, String name) {
        JsonElement value = body == null ? null : body.get(name);
        return value == null || value.isJsonNull() ? null : value.getAsString();
    }

    static void register(StandInServer server) {
        Orders orders = new Orders(server.store);
        server.store.orders = orders;
        String base = "/order/app/serviceOrder/";
        server.route("POST", base + "addOrder", call -> {
            Order order = orders.create(call.account, call.body);
            Map<String, Object> answer = new LinkedHashMap<>();
            answer.put("orderId", order.id);
            answer.put("orderNum", order.orderNum);
            return answer;
        });
        server.route("POST", base + "orderPay", call -> orders.pay(call.account, call.body));
        server.route("GET", base + "queryMyOrdersByStatus", call ->
                pageOf(orders.list(call.account.id, integerParam(call, "orderStatus", -1)), call));
        server.route("GET", base + "queryMyOrderInfoById", call -> orders.order(call.account.id, integerParam(call, "orderId", null)));
        server.route("GET", base + "cancelMyOrder", call -> {
            orders.cancel(call.account, integerParam(call, "orderId", null));
            return integerParam(call, "orderId", null);
        });
        server.route("GET", base + "deleteMyOrder", call -> {
            orders.delete(call.account, integerParam(call, "orderId", null));
            return integerParam(call, "orderId", null);
        });
        server.route("POST", base + "refund", call -> {
            orders.refund(call.account, call.body);
            return call.body.get("orderId").getAsInt();
        });
        server.route("GET", base + "cancelRefund", call -> {
            orders.cancelRefund(call.account, integerParam(call, "orderId", null));
            return integerParam(call, "orderId", null);
        });
        String evaluation = "/order/app/userEvaluation/";
        server.route("GET", evaluation + "listNotEvaluatedOrders", call -> pageOf(orders.evaluations(call.account.id, false), call));
        server.route("GET", evaluation + "listEvaluatedOrders", call -> pageOf(orders.evaluations(call.account.id, true), call));
        server.route("POST", evaluation + "addEvaluation", call -> orders.evaluate(call.account, call.body).id);
    }
}
