package server;

import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;

/** Paths of FindModule and UserModule.productIfTo: the 发现 entry switch and the user's income. */
class FindRoutes {

    static void register(final Backend b) {
        final Store s = b.store;

        // UserModule.productIfTo: resultCode is the int the app reads with getInt: 1 the find entry shows, 2 it
        // does not (the seed's find.ifFind).
        b.route("findProduct/ifFind.do", req -> Backend.ok(Store.num(s.object("find"), "ifFind", 2)));

        // FindModule.myIncomeMoney(token) -> JsonUtil.getIncome: {money, cash, cashStatus}: the user's balance,
        // the amount asked to be paid out and whether that is under way ("1").
        b.route("findProduct/myIncomeMoney.do", req -> {
            JsonObject user = b.userOf(req);
            JsonObject r = new JsonObject();
            r.addProperty("money", amount(Store.str(user, "money")));
            r.addProperty("cash", amount(Store.str(user, "cash")));
            r.addProperty("cashStatus", Store.str(user, "cashStatus").isEmpty() ? "0" : Store.str(user, "cashStatus"));
            return Backend.ok(r);
        });
    }

    /** An amount as "0.00" text (the app reads it with Double.parseDouble); "0.00" when missing. */
    static String amount(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP).toPlainString();
        } catch (NumberFormatException e) {
            return "0.00";
        }
    }
}
