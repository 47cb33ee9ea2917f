package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * Address paths of CommonModule. The seed's "serviceAreas" are the service areas (小区/街道) of each
 * station, {id, serstationId, address}; "regions" is the province/city/district tree, {regionId,
 * regionName, parentId} ("0" for a province). A user's addresses are in "addresses": a station address
 * (kind "station": serstationId, manageAddressId = its service area, address = the detail) or a
 * self-run address (kind "zy": province/city/regionName and their ids, address = the detail); each has
 * name, mobile and isdefault ("1"/"0"). Lists answer the default first.
 */
class AddressRoutes {

    static void register(final Backend b) {
        final Store s = b.store;

        // CommonModule.addressList(token, serstationId): [AddressListBean] of the user's station addresses in
        // that station (or in each of a comma list of stations); all of them when no station is named.
        b.route("address/managerAddressUserList.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            Set<String> stations = stationsOf(req.get("serstationId"));
            JsonArray r = new JsonArray();
            for (JsonObject a : mine(s, uid, "station")) {
                if (stations.isEmpty() || stations.contains(Store.str(a, "serstationId"))) {
                    r.add(stationAnswer(s, a));
                }
            }
            return Backend.ok(r);
        });

        // CommonModule.managerAddressList(token, mid, serstationId): [AddressListBean {id, address,
        // serstationId}] the service areas of the station; of every open station when no station is named.
        b.route("address/managerAddressList.do", req -> {
            b.userOf(req);
            Set<String> stations = stationsOf(req.get("serstationId"));
            JsonArray r = new JsonArray();
            for (JsonElement e : s.list("serviceAreas")) {
                JsonObject area = e.getAsJsonObject();
                String st = Store.str(area, "serstationId");
                if (stations.isEmpty() ? isOpen(s, st) : stations.contains(st)) {
                    r.add(areaAnswer(area));
                }
            }
            return Backend.ok(r);
        });

        // CommonModule.addAddress(token, id, mobile, name, address, manageAddressId): saves a station address
        // (a new one when id is empty, else the user's address id); resultCode is its id.
        b.route("address/managerAddAddress.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            String name = req.need("name").trim();
            String mobile = mobileOf(req);
            String detail = req.need("address").trim();
            JsonObject area = s.find("serviceAreas", "id", req.get("manageAddressId").trim());
            if (area == null) {
                throw new ApiError(Backend.CODE_FAILED, "请选择区/街道");
            }
            String station = Store.str(area, "serstationId");
            JsonObject a = saved(s, uid, "station", req.get("id"));
            boolean moved = !station.equals(Store.str(a, "serstationId"));
            a.addProperty("serstationId", station);
            a.addProperty("manageAddressId", Store.str(area, "id"));
            a.addProperty("address", detail);
            a.addProperty("name", name);
            a.addProperty("mobile", mobile);
            if (moved) {
                a.addProperty("isdefault", hasDefault(s, uid, "station", station, a) ? "0" : "1");
            }
            return Backend.ok(Store.str(a, "id"));
        });

        // CommonModule.setAddressDefault / setAddressDefaultPQ(token, addressId): that address becomes the
        // default among the user's addresses of its kind (of its station for a station address).
        b.route("address/setDefault.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            JsonObject a = own(s, uid, req.need("addressId").trim());
            for (JsonObject o : mine(s, uid, Store.str(a, "kind"))) {
                if (Store.str(o, "serstationId").equals(Store.str(a, "serstationId"))) {
                    o.addProperty("isdefault", o == a ? "1" : "0");
                }
            }
            return Backend.ok(null);
        });

        // CommonModule.deleteAddress(token, addressId): deletes the user's address; when it was the default,
        // the next one of the same kind and station becomes the default.
        b.route("address/del.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            JsonObject a = own(s, uid, req.need("addressId").trim());
            for (Iterator<JsonElement> it = s.list("addresses").iterator(); it.hasNext(); ) {
                if (it.next().getAsJsonObject() == a) {
                    it.remove();
                }
            }
            if ("1".equals(Store.str(a, "isdefault"))) {
                for (JsonObject o : mine(s, uid, Store.str(a, "kind"))) {
                    if (Store.str(o, "serstationId").equals(Store.str(a, "serstationId"))) {
                        o.addProperty("isdefault", "1");
                        break;
                    }
                }
            }
            return Backend.ok(null);
        });

        // CommonModule.addressListZy(token): [AddressListBean] the user's self-run addresses.
        b.route("address/list.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            JsonArray r = new JsonArray();
            for (JsonObject a : mine(s, uid, "zy")) {
                r.add(zyAnswer(a));
            }
            return Backend.ok(r);
        });

        // CommonModule.managerAddressListZy(token): [AddressListBean {id, address}] the service addresses of
        // every open station.
        b.route("address/managerList.do", req -> {
            b.userOf(req);
            JsonArray r = new JsonArray();
            for (JsonElement e : s.list("serviceAreas")) {
                JsonObject area = e.getAsJsonObject();
                if (isOpen(s, Store.str(area, "serstationId"))) {
                    r.add(areaAnswer(area));
                }
            }
            return Backend.ok(r);
        });

        // CommonModule.addAddressZy(token, id, mobile, name, address, province, city, regionName, provinceId,
        // cityId, regionId): saves a self-run address (new when id is empty); the three ids must be a province,
        // a city of it and a district of that city. resultCode is its id.
        b.route("address/add.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            String name = req.need("name").trim();
            String mobile = mobileOf(req);
            String detail = req.need("address").trim();
            JsonObject province = region(s, req.need("provinceId").trim(), "0");
            JsonObject city = region(s, req.need("cityId").trim(), Store.str(province, "regionId"));
            JsonObject district = region(s, req.need("regionId").trim(), Store.str(city, "regionId"));
            JsonObject a = saved(s, uid, "zy", req.get("id"));
            a.addProperty("name", name);
            a.addProperty("mobile", mobile);
            a.addProperty("address", detail);
            a.addProperty("province", Store.str(province, "regionName"));
            a.addProperty("city", Store.str(city, "regionName"));
            a.addProperty("regionName", Store.str(district, "regionName"));
            a.addProperty("provinceId", Store.str(province, "regionId"));
            a.addProperty("cityId", Store.str(city, "regionId"));
            a.addProperty("regionId", Store.str(district, "regionId"));
            if (Store.str(a, "isdefault").isEmpty()) {
                a.addProperty("isdefault", hasDefault(s, uid, "zy", "", a) ? "0" : "1");
            }
            return Backend.ok(Store.str(a, "id"));
        });

        // CommonModule.getProvince(token): [RegionBean {regionId, regionName}] the provinces.
        b.route("address/province.do", req -> Backend.ok(children(s, "0")));

        // CommonModule.getRegion(token, regionId): [RegionBean] the regions directly below regionId.
        b.route("address/region.do", req -> {
            String parent = req.need("regionId").trim();
            if (s.find("regions", "regionId", parent) == null) {
                throw new ApiError(Backend.CODE_FAILED, "地区不存在");
            }
            return Backend.ok(children(s, parent));
        });
    }

    /** The station ids a serstationId parameter names: "", "null" name none; "1,3," names 1 and 3. */
    private static Set<String> stationsOf(String param) {
        Set<String> r = new HashSet<String>();
        for (String id : param.split(",")) {
            if (!id.trim().isEmpty() && !"null".equals(id.trim())) {
                r.add(id.trim());
            }
        }
        return r;
    }

    private static boolean isOpen(Store s, String stationId) {
        return Store.num(s.find("stations", "id", stationId), "ifOpen", 0) == 1;
    }

    private static String mobileOf(Request req) {
        String mobile = req.need("mobile").trim();
        if (!mobile.matches("1\\d{10}")) {
            throw new ApiError(Backend.CODE_FAILED, "手机号码格式不正确");
        }
        return mobile;
    }

    /** The user's addresses of that kind, the defaults first, otherwise in the seed's order. */
    private static List<JsonObject> mine(Store s, String uid, String kind) {
        List<JsonObject> first = new ArrayList<JsonObject>();
        List<JsonObject> rest = new ArrayList<JsonObject>();
        for (JsonElement e : s.list("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (uid.equals(Store.str(a, "userId")) && kind.equals(Store.str(a, "kind"))) {
                ("1".equals(Store.str(a, "isdefault")) ? first : rest).add(a);
            }
        }
        first.addAll(rest);
        return first;
    }

    /** The user's address with that id; another user's or an unknown one is refused with 60000. */
    static JsonObject own(Store s, String uid, String id) {
        JsonObject a = s.find("addresses", "id", id);
        if (a == null || !uid.equals(Store.str(a, "userId"))) {
            throw new ApiError(Backend.CODE_FAILED, "地址不存在");
        }
        return a;
    }

    /** The address a save writes: the user's address id of that kind, or a new one when id is empty. */
    private static JsonObject saved(Store s, String uid, String kind, String id) {
        if (!id.trim().isEmpty()) {
            JsonObject a = own(s, uid, id.trim());
            if (!kind.equals(Store.str(a, "kind"))) {
                throw new ApiError(Backend.CODE_FAILED, "地址不存在");
            }
            return a;
        }
        JsonObject a = new JsonObject();
        a.addProperty("id", s.nextId("addresses"));
        a.addProperty("userId", uid);
        a.addProperty("kind", kind);
        s.list("addresses").add(a);
        return a;
    }

    private static boolean hasDefault(Store s, String uid, String kind, String station, JsonObject except) {
        for (JsonObject o : mine(s, uid, kind)) {
            if (o != except && station.equals(Store.str(o, "serstationId")) && "1".equals(Store.str(o, "isdefault"))) {
                return true;
            }
        }
        return false;
    }

    /** The region with that id under parent; else 60000 "请选择地址". */
    private static JsonObject region(Store s, String id, String parent) {
        JsonObject r = s.find("regions", "regionId", id);
        if (r == null || !parent.equals(Store.str(r, "parentId"))) {
            throw new ApiError(Backend.CODE_FAILED, "请选择地址");
        }
        return r;
    }

    private static JsonArray children(Store s, String parent) {
        JsonArray r = new JsonArray();
        for (JsonElement e : s.list("regions")) {
            JsonObject o = e.getAsJsonObject();
            if (parent.equals(Store.str(o, "parentId"))) {
                JsonObject x = new JsonObject();
                x.addProperty("regionId", Store.str(o, "regionId"));
                x.addProperty("regionName", Store.str(o, "regionName"));
                r.add(x);
            }
        }
        return r;
    }

    private static JsonObject areaAnswer(JsonObject area) {
        JsonObject r = new JsonObject();
        r.addProperty("id", Store.str(area, "id"));
        r.addProperty("address", Store.str(area, "address"));
        r.addProperty("serstationId", Store.str(area, "serstationId"));
        return r;
    }

    /** A station address as AddressListBean reads it; managerAddress and addressDetail are its service area's text. */
    private static JsonObject stationAnswer(Store s, JsonObject a) {
        JsonObject area = s.find("serviceAreas", "id", Store.str(a, "manageAddressId"));
        JsonObject r = new JsonObject();
        r.addProperty("id", Store.str(a, "id"));
        r.addProperty("name", Store.str(a, "name"));
        r.addProperty("mobile", Store.str(a, "mobile"));
        r.addProperty("address", Store.str(a, "address"));
        r.addProperty("managerAddress", Store.str(area, "address"));
        r.addProperty("addressDetail", Store.str(area, "address"));
        r.addProperty("serstationId", Store.str(a, "serstationId"));
        r.addProperty("manageAddressId", Store.str(a, "manageAddressId"));
        r.addProperty("isdefault", Store.str(a, "isdefault"));
        return r;
    }

    /** A self-run address as AddressListBean reads it; addressDetail is its province, city and district. */
    private static JsonObject zyAnswer(JsonObject a) {
        JsonObject r = new JsonObject();
        for (String k : new String[]{"id", "name", "mobile", "address", "province", "city", "regionName",
                "provinceId", "cityId", "regionId", "isdefault"}) {
            r.addProperty(k, Store.str(a, k));
        }
        r.addProperty("addressDetail", Store.str(a, "province") + Store.str(a, "city") + Store.str(a, "regionName"));
        return r;
    }
}
