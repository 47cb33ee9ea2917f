package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Paths of FindModule (find products: list, detail, confirm and order; the share key), HomePageModule.findDetail and
 * UserModule.productIfTo. A find product is an entry of the seed's "findProducts": {id, supId (a "suppliers"
 * id), typeId (its category), title, content, price (整件), singlePrice (半件), num (pieces put up), saleNum
 * (pieces sold), minNum, areaState, createTime, pics [names], cates [names]}; its stock is num - saleNum.
 * A supplier is {id, userId (the app user who supplies, may be ""), uname, pic, phone, serverStatus (0 个人,
 * 1 企业), source (area), reason (description), message (shop description), money, supPicList [{name, pics}]}.
 */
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

        // FindModule.getKey (MainActivity, with or without a token) -> JsonUtil.getAppKey: {appKey, appSecret}, the
        // seed's shareKey, which the app keeps as Constants.SHARE_WX_APP_ID and SHARE_WX_APP_SECRET.
        b.route("user/getKey.do", req -> {
            JsonObject key = s.object("shareKey");
            JsonObject r = new JsonObject();
            r.addProperty("appKey", Store.str(key, "appKey"));
            r.addProperty("appSecret", Store.str(key, "appSecret"));
            return Backend.ok(r);
        });

        // FindModule.findProductList(pageNumber, pageSize, px, typeId, title) -> [FindBean]: the find products of
        // the category typeId ("" or "null": all) whose title or text holds title, sorted by px ("" newest first,
        // "1" most sold first, "3" price rising, "2" price falling), one page. Used by Find, RindRW and the
        // union's supply list (FragmentSupply).
        b.route("findProduct/list.do", req -> {
            int page = req.getInt("pageNumber", 0);
            int size = req.getInt("pageSize", 0);
            if (page < 1 || size < 1) {
                throw new ApiError(Backend.CODE_FAILED, "分页参数错误");
            }
            String type = blank(req.get("typeId"));
            String title = blank(req.get("title"));
            final String px = blank(req.get("px"));
            List<JsonObject> hits = new ArrayList<JsonObject>();
            for (JsonElement e : s.list("findProducts")) {
                JsonObject p = e.getAsJsonObject();
                if (!type.isEmpty() && !type.equals(Store.str(p, "typeId"))) {
                    continue;
                }
                if (!title.isEmpty() && !Store.str(p, "title").contains(title) && !Store.str(p, "content").contains(title)) {
                    continue;
                }
                hits.add(p);
            }
            Comparator<JsonObject> order;
            if ("1".equals(px)) {
                order = (x, y) -> Integer.compare(Store.num(y, "saleNum", 0), Store.num(x, "saleNum", 0));
            } else if ("3".equals(px)) {
                order = (x, y) -> money(x, "price").compareTo(money(y, "price"));
            } else if ("2".equals(px)) {
                order = (x, y) -> money(y, "price").compareTo(money(x, "price"));
            } else {
                order = (x, y) -> Store.str(y, "createTime").compareTo(Store.str(x, "createTime"));
            }
            Collections.sort(hits, order);
            JsonArray r = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(hits.size(), page * size); i++) {
                r.add(answer(s, hits.get(i)));
            }
            return Backend.ok(r);
        });

        // HomePageModule.findDetail(productId) -> FindBean: one find product with its supplier.
        b.route("findProduct/detail.do", req -> Backend.ok(answer(s, product(s, req.need("productId").trim()))));

        // FindModule.orderConfirmOrder(token, productId, productNum, provinceId) -> JsonUtil.getForthWithBuyShop:
        // {orderPrice (整件 price x pieces), addressMap (the user's default station address, the list FindPayOrder
        // checks against; its fields are empty when the user has none)}.
        b.route("order/findConfirmOrder.do", req -> {
            JsonObject user = b.userOf(req);
            JsonObject p = product(s, req.need("productId").trim());
            int num = pieces(p, req.need("productNum"));
            JsonObject r = new JsonObject();
            r.addProperty("orderPrice", total(p, num).doubleValue());
            r.add("addressMap", addressMap(s, defaultAddress(s, Store.str(user, "id"))));
            return Backend.ok(r);
        });

        // FindModule.oneAddOrderPQ(token, productId, productNum, order_Price, addressId, note, category): a new
        // order of the user for the product, paid on delivery (status 2 待发货), supplied by the product's
        // supplier; the stock goes down by the pieces. resultCode is the order id.
        b.route("order/findAddOrder.do", req -> {
            JsonObject user = b.userOf(req);
            String uid = Store.str(user, "id");
            JsonObject p = product(s, req.need("productId").trim());
            int num = pieces(p, req.need("productNum"));
            JsonObject address = AddressRoutes.own(s, uid, req.need("addressId").trim());
            String cate = req.get("category").trim();
            if (!cate.isEmpty() && !names(p, "cates").contains(cate)) {
                throw new ApiError(Backend.CODE_FAILED, "没有该规格");
            }
            JsonObject sup = supplier(s, p);
            BigDecimal total = total(p, num);
            String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
            String orderId = new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA).format(new Date())
                    + String.format("%03d", s.list("orders").size() + 1);

            JsonObject line = new JsonObject();
            line.addProperty("id", nextDetailId(s));
            line.addProperty("itemId", Store.num(p, "id", 0));
            line.addProperty("title", Store.str(p, "title"));
            line.addProperty("img", names(p, "pics").isEmpty() ? "" : names(p, "pics").get(0));
            line.addProperty("price", money(p, "price").doubleValue());
            line.addProperty("quantity", num);
            line.addProperty("category", cate);
            line.addProperty("commission", 0.0);
            line.addProperty("evaluated", false);
            JsonArray lines = new JsonArray();
            lines.add(line);

            JsonObject o = new JsonObject();
            o.addProperty("orderId", orderId);
            o.addProperty("userId", uid);
            o.addProperty("sermanagerId", "");
            o.addProperty("status", 2);
            o.addProperty("type", "1");
            o.addProperty("order_sumPrice", total.doubleValue());
            o.addProperty("freight", 0.0);
            o.addProperty("storeName", Store.str(sup, "uname"));
            o.addProperty("storePic", Store.str(sup, "pic"));
            o.addProperty("userName", Store.str(address, "name"));
            o.addProperty("mobile", Store.str(address, "mobile"));
            o.addProperty("address", place(s, address));
            o.addProperty("supportmethod", "3");
            o.addProperty("serverTel", Store.str(sup, "phone"));
            o.addProperty("createTime", now);
            o.addProperty("add_time", now);
            o.addProperty("note", req.get("note").trim());
            o.add("orderDetailList", lines);
            o.add("joinUserList", new JsonArray());
            o.addProperty("supplierId", Store.str(sup, "userId"));
            o.addProperty("findProductId", Store.str(p, "id"));
            s.list("orders").add(o);

            p.addProperty("saleNum", String.valueOf(Store.num(p, "saleNum", 0) + num));
            return Backend.ok(orderId);
        });
    }

    /** A find product as FindBean reads it (also what the union's lists answer). */
    static JsonObject answer(Store s, JsonObject p) {
        JsonObject sup = supplier(s, p);
        JsonObject r = new JsonObject();
        r.addProperty("id", Store.str(p, "id"));
        r.addProperty("content", Store.str(p, "content"));
        r.addProperty("price", money(p, "price").toPlainString());
        r.addProperty("singlePrice", money(p, "singlePrice").toPlainString());
        r.addProperty("num", String.valueOf(Store.num(p, "num", 0)));
        r.addProperty("saleNum", String.valueOf(Store.num(p, "saleNum", 0)));
        r.addProperty("kcNum", String.valueOf(stock(p)));
        r.addProperty("minNum", Math.max(1, Store.num(p, "minNum", 1)));
        r.addProperty("phone", Store.str(sup, "phone"));
        r.addProperty("areaState", Store.str(p, "areaState"));
        r.addProperty("createTime", Store.str(p, "createTime"));
        JsonArray pics = new JsonArray();
        for (String name : names(p, "pics")) {
            JsonObject pic = new JsonObject();
            pic.addProperty("pic", name);
            pics.add(pic);
        }
        r.add("picList", pics);
        JsonArray cates = new JsonArray();
        for (String name : names(p, "cates")) {
            JsonObject cate = new JsonObject();
            cate.addProperty("categoryName", name);
            cates.add(cate);
        }
        r.add("cateList", cates);
        JsonObject supplier = new JsonObject();
        for (String key : new String[]{"uname", "pic", "serverStatus", "source", "reason", "message", "money"}) {
            supplier.addProperty(key, Store.str(sup, key));
        }
        r.add("supplier", supplier);
        r.add("supPicList", sup != null && sup.has("supPicList") ? sup.get("supPicList").deepCopy() : new JsonArray());
        return r;
    }

    /** The find product; an unknown one is refused with 60000. */
    static JsonObject product(Store s, String id) {
        JsonObject p = s.find("findProducts", "id", id);
        if (p == null) {
            throw new ApiError(Backend.CODE_FAILED, "商品不存在");
        }
        return p;
    }

    static JsonObject supplier(Store s, JsonObject p) {
        return s.find("suppliers", "id", Store.str(p, "supId"));
    }

    /** Pieces left: put up minus sold. */
    static int stock(JsonObject p) {
        return Math.max(0, Store.num(p, "num", 0) - Store.num(p, "saleNum", 0));
    }

    /** The number of pieces asked for, checked against the minimum and the stock. */
    private static int pieces(JsonObject p, String text) {
        int num;
        try {
            num = Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            throw new ApiError(Backend.CODE_FAILED, "数量错误");
        }
        int min = Math.max(1, Store.num(p, "minNum", 1));
        if (stock(p) <= 0) {
            throw new ApiError(Backend.CODE_FAILED, "已售罄");
        }
        if (num < min) {
            throw new ApiError(Backend.CODE_FAILED, "最少购买" + min);
        }
        if (num > stock(p)) {
            throw new ApiError(Backend.CODE_FAILED, "库存不足，仅剩" + stock(p) + "件");
        }
        return num;
    }

    private static BigDecimal total(JsonObject p, int num) {
        return money(p, "price").multiply(BigDecimal.valueOf(num)).setScale(2, RoundingMode.HALF_UP);
    }

    /** The user's default station address, else the user's first; null when none. */
    private static JsonObject defaultAddress(Store s, String uid) {
        JsonObject first = null;
        for (JsonElement e : s.list("addresses")) {
            JsonObject a = e.getAsJsonObject();
            if (uid.equals(Store.str(a, "userId")) && "station".equals(Store.str(a, "kind"))) {
                if ("1".equals(Store.str(a, "isdefault"))) {
                    return a;
                }
                if (first == null) {
                    first = a;
                }
            }
        }
        return first;
    }

    /** An address (null: none) as JsonUtil.getForthWithBuyShop reads addressMap; content is its service area. */
    private static JsonObject addressMap(Store s, JsonObject a) {
        JsonObject m = new JsonObject();
        for (String key : new String[]{"id", "uid", "name", "mobile", "address", "manageAddressId", "province",
                "provinceId", "city", "cityId", "regionName", "regionId", "isdefault"}) {
            m.addProperty(key, Store.str(a, "uid".equals(key) ? "userId" : key));
        }
        m.addProperty("content", Store.str(s.find("serviceAreas", "id", Store.str(a, "manageAddressId")), "address"));
        m.addProperty("addressDetail", a == null ? "" : place(s, a));
        return m;
    }

    /** Where an address is: a station address's service area and detail, or a self-run address's region and detail. */
    private static String place(Store s, JsonObject a) {
        if ("station".equals(Store.str(a, "kind"))) {
            return Store.str(s.find("serviceAreas", "id", Store.str(a, "manageAddressId")), "address") + Store.str(a, "address");
        }
        return Store.str(a, "province") + Store.str(a, "city") + Store.str(a, "regionName") + Store.str(a, "address");
    }

    private static String nextDetailId(Store s) {
        long max = 0;
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("orderDetailList")) {
                for (JsonElement d : o.getAsJsonArray("orderDetailList")) {
                    max = Math.max(max, Store.num(d.getAsJsonObject(), "id", 0));
                }
            }
        }
        return String.valueOf(max + 1);
    }

    /** A list of texts of the entry ("pics", "cates"); empty when missing. */
    static List<String> names(JsonObject p, String key) {
        List<String> r = new ArrayList<String>();
        if (p != null && p.has(key) && p.get(key).isJsonArray()) {
            for (JsonElement e : p.getAsJsonArray(key)) {
                r.add(e.getAsString());
            }
        }
        return r;
    }

    private static BigDecimal money(JsonObject o, String key) {
        return new BigDecimal(amount(Store.str(o, key)));
    }

    /** "" for a parameter that was not sent or was sent as the text "null". */
    private static String blank(String v) {
        v = v.trim();
        return "null".equals(v) ? "" : v;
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
