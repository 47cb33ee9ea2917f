package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/** Paths of common/data/mode/commonModule/CommonModule: the region check and the version check. */
class CommonRoutes {

    static void register(final Backend b) {
        final Store s = b.store;

        // CommonModule.ifOpen -> JsonUtil.getIfOpen: {ifOpen, managerId, managerName, shopNum, contactMobile}.
        // A station serving the region answers with its ifOpen (1 open, 0 not yet: the home page then
        // shows its "not open" panel); a region no station serves is refused with 60000.
        b.route("home/ifOpen.do", req -> {
            JsonObject st = stationOf(s, req.get("regionCode").trim());
            if (st == null) {
                throw new ApiError(Backend.CODE_FAILED, "您所在的地区暂未开通服务");
            }
            JsonObject r = new JsonObject();
            r.addProperty("ifOpen", Store.num(st, "ifOpen", 0));
            r.addProperty("managerId", Store.str(st, "id"));
            r.addProperty("managerName", Store.str(st, "managerName"));
            r.addProperty("shopNum", Store.str(st, "shopNum"));
            r.addProperty("contactMobile", Store.str(st, "contactMobile"));
            return Backend.ok(r);
        });

        // CommonModule.upgrade(version = the app's versionCode): "update" is "Yes" only when the
        // app is older than the seed's version.versionCode.
        b.route("version/check.do", req -> {
            JsonObject v = s.object("version");
            int latest = Store.num(v, "versionCode", 0);
            int sent = req.getInt("version", 0);
            JsonObject r = new JsonObject();
            r.addProperty("update", sent < latest ? "Yes" : "No");
            r.addProperty("update_log", Store.str(v, "updateLog"));
            r.addProperty("path", b.url + Store.str(v, "apk"));
            r.addProperty("versionName", Store.str(v, "versionName"));
            r.addProperty("versionCode", latest);
            return Backend.ok(r);
        });
    }

    /** The station whose "regions" list holds the region code, or null. */
    static JsonObject stationOf(Store s, String regionCode) {
        for (JsonElement e : s.list("stations")) {
            JsonObject st = e.getAsJsonObject();
            if (st.has("regions")) {
                for (JsonElement code : st.getAsJsonArray("regions")) {
                    if (code.getAsString().equals(regionCode)) {
                        return st;
                    }
                }
            }
        }
        return null;
    }
}
