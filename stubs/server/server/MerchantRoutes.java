package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * Paths of ManageModule for community merchants (memberFwyx/*): the merchants a user has authorised, the
 * communities a merchant can be authorised in, authorising, extending and cancelling. A merchant is an entry of
 * the seed's "fwyxMerchants" with the user who authorised it ("ownerId"), its account ("mobile"), its communities
 * ("adTypeId", ids of "communities") and its expiry day ("adTime", yyyy-MM-dd). A seeded merchant may give
 * "daysLeft" instead of adTime: its expiry is then that many days from the day the backend starts.
 */
class MerchantRoutes {

    static void register(final Backend b) {
        final Store s = b.store;
        for (JsonElement e : s.list("fwyxMerchants")) {
            JsonObject m = e.getAsJsonObject();
            if (Store.str(m, "adTime").isEmpty() && m.has("daysLeft")) {
                m.addProperty("adTime", LocalDate.now().plusDays(Store.num(m, "daysLeft", 0)).toString());
                m.remove("daysLeft");
            }
        }

        // ManageModule.fwyxList(token) -> List<CommunityMerchantsBean>: the merchants the user authorised, newest
        // first, with adAdmin "2" while the expiry day has not passed and "1" after it.
        b.route("memberFwyx/list.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            List<JsonObject> mine = new ArrayList<JsonObject>();
            for (JsonElement e : s.list("fwyxMerchants")) {
                if (uid.equals(Store.str(e.getAsJsonObject(), "ownerId"))) {
                    mine.add(0, answer(e.getAsJsonObject()));
                }
            }
            return Backend.ok(mine);
        });

        // ManageModule.getAdlifeType(token) -> List<CommunityMerchantsClassificationBean> {id, name, selected}:
        // the communities a merchant can be authorised in, none selected.
        b.route("memberFwyx/adlifeCommunity.do", req -> {
            b.userOf(req);
            JsonArray r = new JsonArray();
            for (JsonElement e : s.list("communities")) {
                JsonObject c = new JsonObject();
                c.addProperty("id", Store.str(e.getAsJsonObject(), "id"));
                c.addProperty("name", Store.str(e.getAsJsonObject(), "name"));
                c.addProperty("selected", "0");
                r.add(c);
            }
            return Backend.ok(r);
        });

        // ManageModule.lwPower(token, pic, mobile, title, phone, mNum, type, address): authorises the account
        // mobile (one with no running authorisation) as a merchant for mNum days in the communities
        // type (comma-separated ids).
        b.route("memberFwyx/doPower.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            String pic = req.need("pic");
            String mobile = req.need("mobile").trim();
            String title = req.need("title").trim();
            String phone = req.need("phone").trim();
            int days = days(req.need("mNum"));
            String type = req.need("type");
            String address = req.need("address").trim();
            for (JsonElement e : s.list("fwyxMerchants")) {
                JsonObject m = e.getAsJsonObject();
                if (mobile.equals(Store.str(m, "mobile")) && "2".equals(status(m))) {
                    throw new ApiError(Backend.CODE_FAILED, "该账号已是社区商家");
                }
            }
            StringBuilder names = new StringBuilder();
            Set<String> seen = new LinkedHashSet<String>();
            for (String id : type.split(",")) {
                JsonObject c = s.find("communities", "id", id.trim());
                if (c == null) {
                    throw new ApiError(Backend.CODE_FAILED, "所属社区不存在");
                }
                if (seen.add(id.trim())) {
                    names.append(names.length() == 0 ? "" : ",").append(Store.str(c, "name"));
                }
            }
            JsonObject m = new JsonObject();
            m.addProperty("id", s.nextId("fwyxMerchants"));
            m.addProperty("ownerId", uid);
            m.addProperty("mobile", mobile);
            m.addProperty("adTitle", title);
            m.addProperty("adTypeId", String.join(",", seen));
            m.addProperty("adTypeName", names.toString());
            m.addProperty("adPhone", phone);
            m.addProperty("imPhone", phone);
            m.addProperty("adAddress", address);
            m.addProperty("adPic", pic);
            m.addProperty("adTime", LocalDate.now().plusDays(days).toString());
            s.list("fwyxMerchants").add(m);
            Backend.log("merchant " + Store.str(m, "id") + " " + mobile + " authorised until " + Store.str(m, "adTime"));
            return Backend.ok(null);
        });

        // ManageModule.addAdDay(token, id, dayNum): extends one of the user's merchants by dayNum days, counted
        // from its expiry or, once that has passed, from today.
        b.route("memberFwyx/addAdDay.do", req -> {
            JsonObject m = own(b, req);
            int days = days(req.need("dayNum"));
            LocalDate from = expiry(m);
            if (from.isBefore(LocalDate.now())) {
                from = LocalDate.now();
            }
            m.addProperty("adTime", from.plusDays(days).toString());
            return Backend.ok(null);
        });

        // ManageModule.delAdIm(token, id): cancels one of the user's merchants.
        b.route("memberFwyx/cancellation.do", req -> {
            JsonObject m = own(b, req);
            s.list("fwyxMerchants").remove(m);
            return Backend.ok(null);
        });
    }

    /** The merchant of the request's id, authorised by the request's user; else 60000. */
    private static JsonObject own(Backend b, Request req) {
        String uid = Store.str(b.userOf(req), "id");
        JsonObject m = b.store.find("fwyxMerchants", "id", req.need("id").trim());
        if (m == null || !uid.equals(Store.str(m, "ownerId"))) {
            throw new ApiError(Backend.CODE_FAILED, "商家不存在");
        }
        return m;
    }

    /** A number of days, at least 1; else 60000. */
    private static int days(String text) {
        int days;
        try {
            days = Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(Backend.CODE_FAILED, "时限须为整数天数");
        }
        if (days < 1) {
            throw new ApiError(Backend.CODE_FAILED, "时限不能小于1");
        }
        return days;
    }

    private static LocalDate expiry(JsonObject m) {
        try {
            return LocalDate.parse(Store.str(m, "adTime"));
        } catch (DateTimeParseException e) {
            return LocalDate.now().minusDays(1);
        }
    }

    /** "2" while the merchant's expiry day has not passed, else "1". */
    private static String status(JsonObject m) {
        return expiry(m).isBefore(LocalDate.now()) ? "1" : "2";
    }

    /** The merchant as CommunityMerchantsBean reads it. */
    private static JsonObject answer(JsonObject m) {
        JsonObject r = new JsonObject();
        for (String key : new String[]{"id", "mobile", "adTitle", "adTypeName", "adPhone", "adTime", "adAddress",
                "adPic", "imPhone"}) {
            r.addProperty(key, Store.str(m, key));
        }
        r.addProperty("adAdmin", status(m));
        return r;
    }
}
