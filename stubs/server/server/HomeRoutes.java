package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/**
 * Paths of HomePageModule for the home tab (FragmentHome: the banners and the station list by the device
 * position), a station's storefront (HomePageRW) and the community list (SmartCommunity).
 */
class HomeRoutes {

    static void register(final Backend b) {
        final Store s = b.store;

        // HomePageModule.homeList(lng, lat) -> JsonUtil.homeList: {bannerList:[{pic}], serverList:[{id, name, pic,
        // address, distance, ifFwOpen}]}. Every station, the nearest first; ifFwOpen is the station's ifOpen (the
        // app opens the station only when it is 1). Without a usable position the distance is "" and the seed's
        // order is kept.
        b.route("home/list.do", req -> {
            double lng = coord(req.get("lng"));
            double lat = coord(req.get("lat"));
            List<JsonObject> stations = new ArrayList<JsonObject>();
            for (JsonElement e : s.list("stations")) {
                stations.add(e.getAsJsonObject());
            }
            final boolean located = !Double.isNaN(lng) && !Double.isNaN(lat);
            if (located) {
                stations.sort((x, y) -> Double.compare(meters(lat, lng, x), meters(lat, lng, y)));
            }
            JsonArray servers = new JsonArray();
            for (JsonObject st : stations) {
                JsonObject r = new JsonObject();
                r.addProperty("id", Store.str(st, "id"));
                r.addProperty("name", Store.str(st, "name"));
                r.addProperty("pic", Store.str(st, "pic"));
                r.addProperty("address", Store.str(st, "address"));
                double m = located ? meters(lat, lng, st) : Double.NaN;
                r.addProperty("distance", Double.isNaN(m) ? "" : distanceText(m));
                r.addProperty("ifFwOpen", Store.num(st, "ifOpen", 0));
                servers.add(r);
            }
            JsonArray banners = new JsonArray();
            for (JsonElement e : s.list("banners")) {
                JsonObject r = new JsonObject();
                r.addProperty("pic", Store.str(e.getAsJsonObject(), "pic"));
                banners.add(r);
            }
            JsonObject r = new JsonObject();
            r.add("bannerList", banners);
            r.add("serverList", servers);
            return Backend.ok(r);
        });

        // HomePageModule.homeInList(serstationId) -> JsonUtil.homeInList: the storefront of an open station:
        // {bannerList:[{pic}], productTypeList:[{typePic, typeName, towTypelist:[{id, productId, typePic, typeName,
        // num, ifZy}]}], communityList:[{id, name, pic, attentionNum}], ifJoinCommunity, ifGroup, groupProductId}. A sub-category's num is
        // how many of its products the station sells and productId the first of them (the app opens the product
        // itself when num is 1, the list when more, "暂未开通" when 0; id "0" is the express service).
        b.route("home/inList.do", req -> {
            JsonObject st = openStation(s, req.need("serstationId").trim());
            String station = Store.str(st, "id");
            JsonArray banners = new JsonArray();
            for (JsonElement e : s.list("storeBanners")) {
                if (station.equals(Store.str(e.getAsJsonObject(), "serstationId"))) {
                    JsonObject r = new JsonObject();
                    r.addProperty("pic", Store.str(e.getAsJsonObject(), "pic"));
                    banners.add(r);
                }
            }
            JsonArray types = new JsonArray();
            for (JsonElement e : s.list("productTypes")) {
                JsonObject type = e.getAsJsonObject();
                if (!station.equals(Store.str(type, "serstationId"))) {
                    continue;
                }
                JsonArray subs = new JsonArray();
                for (JsonElement se : s.list("subTypes")) {
                    JsonObject sub = se.getAsJsonObject();
                    if (!Store.str(type, "id").equals(Store.str(sub, "typeId"))) {
                        continue;
                    }
                    List<String> sold = new ArrayList<String>();
                    for (JsonElement id : sub.getAsJsonArray("productIds")) {
                        JsonObject p = s.find("products", "id", id.getAsString());
                        if (p != null && station.equals(Store.str(p, "sermanagerId"))) {
                            sold.add(Store.str(p, "id"));
                        }
                    }
                    JsonObject r = new JsonObject();
                    r.addProperty("id", Store.str(sub, "id"));
                    r.addProperty("productId", sold.isEmpty() ? "" : sold.get(0));
                    r.addProperty("typePic", Store.str(sub, "typePic"));
                    r.addProperty("typeName", Store.str(sub, "typeName"));
                    r.addProperty("num", sold.size());
                    r.addProperty("ifZy", Store.num(sub, "ifZy", 0));
                    subs.add(r);
                }
                JsonObject r = new JsonObject();
                r.addProperty("typePic", Store.str(type, "typePic"));
                r.addProperty("typeName", Store.str(type, "typeName"));
                r.add("towTypelist", subs);
                types.add(r);
            }
            JsonObject r = new JsonObject();
            r.add("bannerList", banners);
            r.add("productTypeList", types);
            r.add("communityList", communities(s, station));
            r.addProperty("ifJoinCommunity", 0);
            JsonObject group = BuyRoutes.groupProductOf(s, station);
            r.addProperty("ifGroup", group == null ? 0 : 1);
            r.addProperty("groupProductId", Store.str(group, "id"));
            return Backend.ok(r);
        });

        // CommonModule.addClickNum(token, serstationId): counts a visit of the station's storefront (its
        // clickNum, kept in memory).
        b.route("home/addClickNum.do", req -> {
            JsonObject st = openStation(s, req.need("serstationId").trim());
            st.addProperty("clickNum", Store.num(st, "clickNum", 0) + 1);
            return Backend.ok(null);
        });

        // HomePageModule.communityList(): resultCode [CommunityListBean {id, name, pic, attentionNum}], every
        // community (SmartCommunity).
        b.route("home/communityList.do", req -> Backend.ok(communities(s, null)));
    }

    /** An open station by id; an unknown one or one not open yet is refused with 60000. */
    static JsonObject openStation(Store s, String id) {
        JsonObject st = s.find("stations", "id", id);
        if (st == null) {
            throw new ApiError(Backend.CODE_FAILED, "服务站不存在");
        }
        if (Store.num(st, "ifOpen", 0) != 1) {
            throw new ApiError(Backend.CODE_FAILED, "暂未开通");
        }
        return st;
    }

    /** The communities of the station (every community when station is null) as CommunityListBean. */
    static JsonArray communities(Store s, String station) {
        JsonArray list = new JsonArray();
        for (JsonElement e : s.list("communities")) {
            JsonObject c = e.getAsJsonObject();
            if (station == null || station.equals(Store.str(c, "serstationId"))) {
                JsonObject r = new JsonObject();
                r.addProperty("id", Store.str(c, "id"));
                r.addProperty("name", Store.str(c, "name"));
                r.addProperty("pic", Store.str(c, "pic"));
                r.addProperty("attentionNum", Store.str(c, "attentionNum"));
                list.add(r);
            }
        }
        return list;
    }

    /** A coordinate sent as text; NaN when it is missing or not a number (the app may send "null"). */
    static double coord(String text) {
        try {
            return Double.parseDouble(text.trim());
        } catch (NumberFormatException e) {
            return Double.NaN;
        }
    }

    /** The distance in metres from (lat, lng) to the station's lat/lng (great circle); NaN when the station has none. */
    static double meters(double lat, double lng, JsonObject st) {
        double lat2 = coord(Store.str(st, "lat"));
        double lng2 = coord(Store.str(st, "lng"));
        if (Double.isNaN(lat2) || Double.isNaN(lng2)) {
            return Double.NaN;
        }
        double dLat = Math.toRadians(lat2 - lat);
        double dLng = Math.toRadians(lng2 - lng);
        double a = Math.sin(dLat / 2) * Math.sin(dLat / 2)
                + Math.cos(Math.toRadians(lat)) * Math.cos(Math.toRadians(lat2)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 6371000 * 2 * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** "850m" under a kilometre, else "3.2km". */
    static String distanceText(double m) {
        return m < 1000 ? Math.round(m) + "m" : String.format(Locale.ROOT, "%.1fkm", m / 1000);
    }
}
