package server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Paths of ExpressModule but express/info.do (a shipment's trace, in OrderRoutes): the express service of a
 * station. A pickup request is an entry of the seed's "expressEvents" {id (the pickup code), uid, mid (the
 * station), addressId, address, sendUser, mobile, createDate, status (0 waiting for the courier, 1 picked up),
 * ifPush}; the courier service's phone is the station's contactMobile. A user's sent parcels are in
 * "expressHistory" {id, uid, expressEventId, expressCompanyId, expressName, waybillNum, time}.
 */
class ExpressRoutes {

    static void register(final Backend b) {
        final Store s = b.store;

        // ExpressModule.getExpressInfo(token; managerId) -> JsonUtil.getDefaultAddress: the user's latest pickup
        // request at the station, or {id 0} when there is none; mid and wangwang (the courier service's phone)
        // are the station's.
        b.route("express/getExpress.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            String mid = req.get("managerId").trim();
            JsonObject latest = null;
            for (JsonElement e : s.list("expressEvents")) {
                JsonObject ev = e.getAsJsonObject();
                if (uid.equals(Store.str(ev, "uid")) && mid.equals(Store.str(ev, "mid"))
                        && (latest == null || Store.num(ev, "id", 0) > Store.num(latest, "id", 0))) {
                    latest = ev;
                }
            }
            JsonObject r = latest == null ? new JsonObject() : latest.deepCopy();
            if (latest == null) {
                r.addProperty("id", 0);
                r.addProperty("status", 0);
                r.addProperty("uid", uid);
            } else {
                r.addProperty("id", Store.num(latest, "id", 0));
                r.addProperty("status", Store.num(latest, "status", 0));
            }
            r.addProperty("mid", mid);
            r.addProperty("wangwang", Store.str(s.find("stations", "id", mid), "contactMobile"));
            return Backend.ok(r);
        });

        // ExpressModule.expressEventAdd(token, addressId): asks the courier of the address's station to pick a
        // parcel up there; resultCode is the new request's id, the pickup code. One waiting request a station.
        b.route("express/expressEventAdd.do", req -> {
            JsonObject user = b.userOf(req);
            String uid = Store.str(user, "id");
            JsonObject a = AddressRoutes.own(s, uid, req.need("addressId").trim());
            if (!"station".equals(Store.str(a, "kind"))) {
                throw new ApiError(Backend.CODE_FAILED, "地址不存在");
            }
            String mid = Store.str(a, "serstationId");
            for (JsonElement e : s.list("expressEvents")) {
                JsonObject ev = e.getAsJsonObject();
                if (uid.equals(Store.str(ev, "uid")) && mid.equals(Store.str(ev, "mid")) && Store.num(ev, "status", 1) == 0) {
                    throw new ApiError(Backend.CODE_FAILED, "您已有待取件的快件，取件码" + Store.str(ev, "id"));
                }
            }
            JsonObject area = s.find("serviceAreas", "id", Store.str(a, "manageAddressId"));
            JsonObject ev = new JsonObject();
            ev.addProperty("id", s.nextId("expressEvents"));
            ev.addProperty("uid", uid);
            ev.addProperty("mid", mid);
            ev.addProperty("addressId", Store.str(a, "id"));
            ev.addProperty("address", Store.str(area, "address") + Store.str(a, "address"));
            ev.addProperty("sendUser", Store.str(a, "name"));
            ev.addProperty("mobile", Store.str(a, "mobile"));
            ev.addProperty("createDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
            ev.addProperty("status", 0);
            ev.addProperty("ifPush", "0");
            s.list("expressEvents").add(ev);
            Backend.log("pickup " + Store.str(ev, "id") + " at " + Store.str(ev, "address") + " (station " + mid + ")");
            return Backend.ok(Store.str(ev, "id"));
        });

        // ExpressModule.getUserExpressList(token, pageNumber, pageSize) -> [ExpressDeliveryBean]: one page of the
        // user's sent parcels, the newest first.
        b.route("express/getUserExpressList.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            int page = ProductRoutes.positive(req, "pageNumber");
            int size = ProductRoutes.positive(req, "pageSize");
            List<JsonObject> mine = new ArrayList<JsonObject>();
            for (JsonElement e : s.list("expressHistory")) {
                if (uid.equals(Store.str(e.getAsJsonObject(), "uid"))) {
                    mine.add(e.getAsJsonObject());
                }
            }
            mine.sort((x, y) -> Store.str(y, "time").compareTo(Store.str(x, "time")));
            List<JsonObject> r = new ArrayList<JsonObject>();
            for (JsonObject h : CommunityRoutes.page(mine, page, size)) {
                JsonObject x = h.deepCopy();
                x.remove("uid");
                r.add(x);
            }
            return Backend.ok(r);
        });

        // ExpressModule.deleteExpress(token, id): removes one of the user's sent parcels from the list.
        b.route("express/delExpress.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            JsonObject h = s.find("expressHistory", "id", req.need("id").trim());
            if (h == null || !uid.equals(Store.str(h, "uid"))) {
                throw new ApiError(Backend.CODE_FAILED, "快件不存在");
            }
            s.list("expressHistory").remove(h);
            return Backend.ok(null);
        });
    }
}
