package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Paths of FindModule for the farmers' union (农联): the products a user has forwarded, forwarding one, the
 * user's income orders and a withdrawal. A forward is {id, userId, productId (a "findProducts" id),
 * createTime} in the seed's "shares". The balance is the user's "money"; a withdrawal moves the amount
 * asked for from "money" to "cash" (the amount being paid out) and marks "cashStatus" "1" (under way).
 */
class UnionRoutes {

    static void register(final Backend b) {
        final Store s = b.store;

        // FindModule.findProductShareList(token, pageNumber, pageSize) -> [FindBean]: the find products the user
        // forwarded, the latest forward first, one page (each as findProduct/list.do answers it).
        b.route("findProduct/shareList.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            int page = req.getInt("pageNumber", 0);
            int size = req.getInt("pageSize", 0);
            if (page < 1 || size < 1) {
                throw new ApiError(Backend.CODE_FAILED, "分页参数错误");
            }
            List<JsonObject> mine = new ArrayList<JsonObject>();
            for (JsonElement e : s.list("shares")) {
                JsonObject share = e.getAsJsonObject();
                if (uid.equals(Store.str(share, "userId"))
                        && s.find("findProducts", "id", Store.str(share, "productId")) != null) {
                    mine.add(share);
                }
            }
            Collections.sort(mine, (x, y) -> Store.str(y, "createTime").compareTo(Store.str(x, "createTime")));
            JsonArray r = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                r.add(FindRoutes.answer(s, s.find("findProducts", "id", Store.str(mine.get(i), "productId"))));
            }
            return Backend.ok(r);
        });

        // FindModule.addShare(token, productId): records that the user forwarded the find product; forwarding it
        // again moves it to the top of the user's list.
        b.route("findProduct/addShare.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            String productId = req.need("productId").trim();
            if (s.find("findProducts", "id", productId) == null) {
                throw new ApiError(Backend.CODE_FAILED, "商品不存在");
            }
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            for (JsonElement e : s.list("shares")) {
                JsonObject share = e.getAsJsonObject();
                if (uid.equals(Store.str(share, "userId")) && productId.equals(Store.str(share, "productId"))) {
                    share.addProperty("createTime", now);
                    return Backend.ok(null);
                }
            }
            JsonObject share = new JsonObject();
            share.addProperty("id", s.nextId("shares"));
            share.addProperty("userId", uid);
            share.addProperty("productId", productId);
            share.addProperty("createTime", now);
            s.list("shares").add(share);
            return Backend.ok(null);
        });

        // FindModule.myIncomeOrder(token, pageNumber, pageSize) -> [OrderBean]: the finished orders (status 4) of
        // the goods the user supplies, the latest first, one page; each line's commission is what the user earned.
        b.route("findProduct/myIncomeOrder.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            int page = req.getInt("pageNumber", 0);
            int size = req.getInt("pageSize", 0);
            if (page < 1 || size < 1) {
                throw new ApiError(Backend.CODE_FAILED, "分页参数错误");
            }
            List<JsonObject> mine = new ArrayList<JsonObject>();
            for (JsonElement e : s.list("orders")) {
                JsonObject o = e.getAsJsonObject();
                if (uid.equals(Store.str(o, "supplierId")) && Store.num(o, "status", 0) == 4) {
                    mine.add(o);
                }
            }
            Collections.sort(mine, (x, y) -> Store.str(y, "createTime").compareTo(Store.str(x, "createTime")));
            JsonArray r = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(mine.size(), page * size); i++) {
                r.add(mine.get(i).deepCopy());
            }
            return Backend.ok(r);
        });

        // FindModule.withdrawals(token, applyMoney): asks for applyMoney (yuan, at most two decimals, above 0 and
        // not above the balance) to be paid out. resultCode is the balance left.
        b.route("findProduct/applyMoney.do", req -> {
            JsonObject user = b.userOf(req);
            BigDecimal amount;
            try {
                amount = new BigDecimal(req.need("applyMoney").trim());
            } catch (NumberFormatException e) {
                throw new ApiError(Backend.CODE_FAILED, "提现金额格式错误");
            }
            if (amount.signum() <= 0 || amount.scale() > 2) {
                throw new ApiError(Backend.CODE_FAILED, "提现金额格式错误");
            }
            BigDecimal balance = yuan(Store.str(user, "money"));
            if (amount.compareTo(balance) > 0) {
                throw new ApiError(Backend.CODE_FAILED, "提现金额超出可提现余额");
            }
            BigDecimal left = balance.subtract(amount).setScale(2, RoundingMode.HALF_UP);
            user.addProperty("money", left.doubleValue());
            user.addProperty("cash", yuan(Store.str(user, "cash")).add(amount).setScale(2, RoundingMode.HALF_UP).toPlainString());
            user.addProperty("cashStatus", "1");
            Backend.log("withdrawal of user " + Store.str(user, "id") + ": " + amount.toPlainString() + " yuan");
            return Backend.ok(left.toPlainString());
        });
    }

    /** An amount in yuan with two decimals; 0.00 when missing. */
    static BigDecimal yuan(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO.setScale(2);
        }
    }
}
