package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Paths of OrderModule (and FindModule.orderList / orderGetNumSupply), the reviews
 * (productEvaluate/*) and a shipment's trace (express/info.do).
 *
 * An order is an OrderBean in the seed's "orders" with its buyer "userId" (and "supplierId", the
 * farmer, for a 农联 goods order). Status 1 and 8 both show 待成团 (counted as waitPayNum and
 * waitGroupNum), 2 待发货, 3 待收货, 4 已完成, 5 已取消, 6 取消审核中, 7 退款审核中. The
 * buyer (or the supplier) may cancel a 1/8 (→5), ask to cancel or refund a 2 (→6 / →7), confirm a 3
 * (→4) and delete a 4/5, which hides it from that side only ("userDeleted" / "supplierDeleted").
 * With ifFarmer=1 order/list.do and order/getNum.do are over the orders the user supplies.
 *
 * A group order's members are the orders with the same joinNo (not cancelled), the earliest being
 * the host; syJoinNum is groupNum less the members. "supportmethod" is stored as the pay type code
 * (1 支付宝, 2 微信, 3 货到付款) and answered as its name.
 *
 * A line of a finished order waits for its review until its "evaluated" is true; a review is kept in
 * "evaluations" as an EvaluateListBean (pic, nickname, isAnonymous, content, reply, evaPic, time,
 * createTime) with its productId, userId and orderDetailId. A shipment's trace is in "expressTraces"
 * by waybillNo and expressId: state (2 在途中, 3 已签收, 4 疑难件), expressName and the dated steps.
 */
class OrderRoutes {
    /** "no orders" on an empty first page (Order shows its empty view on it). */
    static final String CODE_NO_ORDERS = "30000";

    static void register(final Backend b) {
        final Store s = b.store;

        // OrderModule.orderGetNum(token) -> JsonUtil.getOrderNum: {waitPayNum, waitGroupNum, waitSendNum, waitTake,
        // waitEvaluteNum} over the user's orders. With ifFarmer=1 (FindModule.orderGetNumSupply) the counts are
        // over the orders the user supplies.
        b.route("order/getNum.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            boolean farmer = farmer(req);
            int pay = 0, group = 0, send = 0, take = 0, evaluate = 0;
            for (JsonObject o : orders(s, uid, farmer)) {
                switch (Store.num(o, "status", 0)) {
                    case 1:
                        pay++;
                        break;
                    case 8:
                        group++;
                        break;
                    case 2:
                        send++;
                        break;
                    case 3:
                        take++;
                        break;
                    case 4:
                        evaluate += awaitingReview(o).size();
                        break;
                    default:
                        break;
                }
            }
            JsonObject r = new JsonObject();
            r.addProperty("waitPayNum", String.valueOf(pay));
            r.addProperty("waitGroupNum", String.valueOf(group));
            r.addProperty("waitSendNum", String.valueOf(send));
            r.addProperty("waitTake", String.valueOf(take));
            r.addProperty("waitEvaluteNum", String.valueOf(evaluate));
            return Backend.ok(r);
        });

        // OrderModule.myOrderList / FindModule.orderList: {token, pageSize, pageNumber, status ("" or "null" = all),
        // ifFarmer} -> List<OrderBean>, newest first. An empty first page answers 30000.
        b.route("order/list.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            String status = req.get("status").trim();
            boolean all = status.isEmpty() || "null".equals(status);
            int want = req.getInt("status", -1);
            if (!all && want < 0) {
                throw new ApiError(Backend.CODE_FAILED, "订单状态错误");
            }
            int pageSize = req.getInt("pageSize", 20);
            int pageNumber = req.getInt("pageNumber", 1);
            if (pageSize < 1 || pageNumber < 1) {
                throw new ApiError(Backend.CODE_FAILED, "分页参数错误");
            }
            List<JsonObject> found = new ArrayList<JsonObject>();
            for (JsonObject o : orders(s, uid, farmer(req))) {
                if (all || Store.num(o, "status", 0) == want) {
                    found.add(o);
                }
            }
            found.sort((x, y) -> Store.str(y, "createTime").compareTo(Store.str(x, "createTime")));
            JsonArray page = new JsonArray();
            for (int i = (pageNumber - 1) * pageSize; i < found.size() && i < pageNumber * pageSize; i++) {
                page.add(answer(s, found.get(i)));
            }
            if (page.size() == 0 && pageNumber == 1) {
                throw new ApiError(CODE_NO_ORDERS, "暂无订单");
            }
            return Backend.ok(page);
        });

        // OrderModule.getOrderDetail: {token, orderId} -> OrderBean, for its buyer or its supplier.
        b.route("order/detail.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            return Backend.ok(answer(s, order(s, uid, req.need("orderId"))));
        });

        // OrderModule.updatePersonOrder: {token, orderId, status} along the flow the order screens show.
        b.route("order/updateStatus.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            JsonObject o = order(s, uid, req.need("orderId"));
            String to = req.need("status").trim();
            int from = Store.num(o, "status", 0);
            boolean allowed = ("5".equals(to) && (from == 1 || from == 8))
                    || (("6".equals(to) || "7".equals(to)) && from == 2)
                    || ("4".equals(to) && from == 3);
            if (!allowed) {
                throw new ApiError(Backend.CODE_FAILED, "订单当前状态不能进行此操作");
            }
            o.addProperty("status", Integer.parseInt(to));
            if ("4".equals(to)) {
                o.addProperty("finishTime", now());
            }
            return Backend.ok(null);
        });

        // OrderModule.delOrder: {token, orderId}; a finished or cancelled order leaves the lists of the side
        // that deletes it (with ifFarmer=1, or when the user only supplies it, the supplier's).
        b.route("order/delOrder.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            JsonObject o = order(s, uid, req.need("orderId"));
            int status = Store.num(o, "status", 0);
            if (status != 4 && status != 5) {
                throw new ApiError(Backend.CODE_FAILED, "该订单不能删除");
            }
            boolean supplier = farmer(req) || !uid.equals(Store.str(o, "userId"));
            o.addProperty(supplier ? "supplierDeleted" : "userDeleted", true);
            return Backend.ok(null);
        });

        // OrderModule.getEvaluateList: {token} -> List<PendingEvaluationBean>: the lines of the user's finished
        // orders not reviewed yet (id = the line's id, which addEva.do takes as orderDetailId).
        b.route("productEvaluate/list.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            List<JsonObject> orders = orders(s, uid, false);
            orders.sort((x, y) -> Store.str(y, "finishTime").compareTo(Store.str(x, "finishTime")));
            JsonArray list = new JsonArray();
            for (JsonObject o : orders) {
                if (Store.num(o, "status", 0) != 4) {
                    continue;
                }
                for (JsonObject d : awaitingReview(o)) {
                    JsonObject p = new JsonObject();
                    p.addProperty("id", Store.str(d, "id"));
                    p.addProperty("productId", Store.str(d, "itemId"));
                    p.addProperty("img", Store.str(d, "img"));
                    p.addProperty("title", Store.str(d, "title"));
                    double pay = Double.parseDouble(Store.str(d, "price")) * Store.num(d, "quantity", 1);
                    p.addProperty("realPay", String.format(Locale.ROOT, "%.2f", pay));
                    p.addProperty("quantity", Store.str(d, "quantity"));
                    p.addProperty("storePic", Store.str(o, "storePic"));
                    p.addProperty("storeName", Store.str(o, "storeName"));
                    list.add(p);
                }
            }
            return Backend.ok(list);
        });

        // ManageModule.addEvaluate: {token, productId, evaPic (comma-joined, may be empty), content, orderDetailId}.
        b.route("productEvaluate/addEva.do", req -> {
            JsonObject user = b.userOf(req);
            String uid = Store.str(user, "id");
            String lineId = req.need("orderDetailId");
            String content = req.need("content");
            String productId = req.need("productId");
            JsonObject line = null;
            for (JsonObject o : orders(s, uid, false)) {
                for (JsonElement e : lines(o)) {
                    if (lineId.equals(Store.str(e.getAsJsonObject(), "id"))) {
                        line = e.getAsJsonObject();
                        if (Store.num(o, "status", 0) != 4) {
                            throw new ApiError(Backend.CODE_FAILED, "订单完成后才能评价");
                        }
                    }
                }
            }
            if (line == null || !productId.equals(Store.str(line, "itemId"))) {
                throw new ApiError(Backend.CODE_FAILED, "订单商品不存在");
            }
            if ("true".equals(Store.str(line, "evaluated"))) {
                throw new ApiError(Backend.CODE_FAILED, "该商品已评价");
            }
            String time = now();
            JsonObject eva = new JsonObject();
            eva.addProperty("id", s.nextId("evaluations"));
            eva.addProperty("productId", productId);
            eva.addProperty("userId", uid);
            eva.addProperty("orderDetailId", lineId);
            eva.addProperty("pic", Store.str(user, "pic"));
            eva.addProperty("nickname", Store.str(user, "nickname"));
            eva.addProperty("isAnonymous", "0");
            eva.addProperty("content", content);
            eva.addProperty("reply", "");
            eva.addProperty("evaPic", req.get("evaPic"));
            eva.addProperty("time", time.substring(0, 10));
            eva.addProperty("createTime", time);
            s.list("evaluations").add(eva);
            line.addProperty("evaluated", true);
            return Backend.ok(null);
        });

        // ExpressModule.lookWuLiu: {token, waybillNo, expressId} -> LogisticsBean {state, expressName,
        // expressId (the waybill number the screen shows), data: [{context, time}], newest first}.
        b.route("express/info.do", req -> {
            b.userOf(req);
            String waybillNo = req.need("waybillNo").trim();
            String expressId = req.need("expressId").trim();
            for (JsonElement e : s.list("expressTraces")) {
                JsonObject t = e.getAsJsonObject();
                if (waybillNo.equals(Store.str(t, "waybillNo")) && expressId.equals(Store.str(t, "expressId"))) {
                    JsonObject r = new JsonObject();
                    r.addProperty("state", Store.str(t, "state"));
                    r.addProperty("expressName", Store.str(t, "expressName"));
                    r.addProperty("expressId", waybillNo);
                    List<JsonObject> steps = new ArrayList<JsonObject>();
                    for (JsonElement d : t.getAsJsonArray("data")) {
                        steps.add(d.getAsJsonObject());
                    }
                    steps.sort((x, y) -> Store.str(y, "time").compareTo(Store.str(x, "time")));
                    JsonArray data = new JsonArray();
                    steps.forEach(data::add);
                    r.add("data", data);
                    return Backend.ok(r);
                }
            }
            throw new ApiError(Backend.CODE_FAILED, "暂无物流信息");
        });
    }

    private static boolean farmer(Request req) {
        return "1".equals(req.get("ifFarmer").trim());
    }

    /** The user's orders as buyer, or with farmer as supplier, that side has not deleted. */
    private static List<JsonObject> orders(Store s, String uid, boolean farmer) {
        String owner = farmer ? "supplierId" : "userId";
        String deleted = farmer ? "supplierDeleted" : "userDeleted";
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (uid.equals(Store.str(o, owner)) && !"true".equals(Store.str(o, deleted))) {
                found.add(o);
            }
        }
        return found;
    }

    /** The order with that id that the user bought or supplies (and has not deleted); else 60000. */
    private static JsonObject order(Store s, String uid, String orderId) {
        JsonObject o = s.find("orders", "orderId", orderId);
        boolean buyer = o != null && uid.equals(Store.str(o, "userId")) && !"true".equals(Store.str(o, "userDeleted"));
        boolean supplier = o != null && uid.equals(Store.str(o, "supplierId"))
                && !"true".equals(Store.str(o, "supplierDeleted"));
        if (!buyer && !supplier) {
            throw new ApiError(Backend.CODE_FAILED, "订单不存在");
        }
        return o;
    }

    private static JsonArray lines(JsonObject o) {
        return o.has("orderDetailList") ? o.getAsJsonArray("orderDetailList") : new JsonArray();
    }

    private static List<JsonObject> awaitingReview(JsonObject o) {
        List<JsonObject> found = new ArrayList<JsonObject>();
        for (JsonElement e : lines(o)) {
            if (!"true".equals(Store.str(e.getAsJsonObject(), "evaluated"))) {
                found.add(e.getAsJsonObject());
            }
        }
        return found;
    }

    /** The order as OrderBean reads it: the pay type's name, and a group order's members and places left. */
    private static JsonObject answer(Store s, JsonObject o) {
        JsonObject r = o.deepCopy();
        switch (Store.str(o, "supportmethod")) {
            case "1":
                r.addProperty("supportmethod", "支付宝支付");
                break;
            case "2":
                r.addProperty("supportmethod", "微信支付");
                break;
            case "3":
                r.addProperty("supportmethod", "货到付款");
                break;
            default:
                break;
        }
        String joinNo = Store.str(o, "joinNo");
        if (!joinNo.isEmpty()) {
            List<JsonObject> members = new ArrayList<JsonObject>();
            for (JsonElement e : s.list("orders")) {
                JsonObject m = e.getAsJsonObject();
                if (joinNo.equals(Store.str(m, "joinNo")) && Store.num(m, "status", 0) != 5) {
                    members.add(m);
                }
            }
            members.sort((x, y) -> Store.str(x, "createTime").compareTo(Store.str(y, "createTime")));
            JsonArray joined = new JsonArray();
            for (int i = 0; i < members.size(); i++) {
                JsonObject member = new JsonObject();
                JsonObject user = s.find("users", "id", Store.str(members.get(i), "userId"));
                member.addProperty("pic", Store.str(user, "pic"));
                member.addProperty("ifHost", i == 0 ? "1" : "0");
                joined.add(member);
            }
            r.add("joinUserList", joined);
            int groupNum = Store.num(o, "groupNum", -1);
            if (groupNum > 0) {
                r.addProperty("syJoinNum", String.valueOf(Math.max(0, groupNum - members.size())));
            }
        }
        return r;
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
    }
}
