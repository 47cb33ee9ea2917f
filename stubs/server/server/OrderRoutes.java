package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * Paths of OrderModule (and FindModule.orderGetNumSupply). An order is an OrderBean in the seed's
 * "orders" with its buyer "userId" (and "supplierId" for a 农联 goods order); status 1 待支付,
 * 8 拼团待支付, 2 待发货, 3 待收货, 4 已完成, 5 已取消; a line of a finished order waits for its
 * review until its "evaluated" is true.
 */
class OrderRoutes {

    static void register(final Backend b) {
        final Store s = b.store;

        // OrderModule.orderGetNum(token) -> JsonUtil.getOrderNum: {waitPayNum, waitGroupNum, waitSendNum, waitTake,
        // waitEvaluteNum} over the user's orders. With ifFarmer=1 (FindModule.orderGetNumSupply) the counts are
        // over the orders the user supplies.
        b.route("order/getNum.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            String owner = "1".equals(req.get("ifFarmer").trim()) ? "supplierId" : "userId";
            int pay = 0, group = 0, send = 0, take = 0, evaluate = 0;
            for (JsonElement e : s.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (!uid.equals(Store.str(o, owner))) {
                    continue;
                }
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
                        if (o.has("orderDetailList")) {
                            for (JsonElement d : o.getAsJsonArray("orderDetailList")) {
                                if (!"true".equals(Store.str(d.getAsJsonObject(), "evaluated"))) {
                                    evaluate++;
                                }
                            }
                        }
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
    }
}
