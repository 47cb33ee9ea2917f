package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

/** Paths of HomePageModule for the home tab (FragmentHome): the banners and the station list by the device position. */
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
