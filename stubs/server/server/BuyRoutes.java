package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Buying paths of HomePageModule: a product's detail, a station's cart, placing an order (from the buy
 * button or a cart), group buying (open a group or join one by its number), paying an order from the
 * earnings balance (order/nowPay.do) and starting an online payment (pay/begin.do).
 *
 * A product is in the seed's "products": "num" is the stock left and "sale_num" the pieces sold (the detail
 * answers num as stock plus sold, because the app shows 库存 as num − sale_num); "group_num" set means the
 * product is sold in groups of that many at pref_price (price is then the market price). "productDetails"
 * adds, by productId, the place of origin, the picture pager ("pics"), the description pictures
 * ("descPics": {pic, description}) and a hotline ("serverTel", else the station's contactMobile). Its reviews
 * are the "evaluations" of that product, newest first.
 *
 * An order is written as OrderRoutes reads it. The pay screens only offer 货到付款 (pay type 3), so a placed
 * order waits for shipping (status 2). A group order (type "1") carries its group's joinNo; the group's
 * members are the orders with that joinNo that are not cancelled, the earliest being its host; a group order
 * is 待成团 (status 8) until the group is full, then every member's order waits for shipping (2).
 */
class BuyRoutes {
    /** How long a new group stays open, in seconds (OrderBean.groupSyMin). */
    static final String GROUP_SECONDS = "86400";
    /** The most pieces of a product one order may hold, unless its productDetails entry says "buyNum". */
    static final int LIMIT = 99;

    static void register(final Backend b) {
        final Store s = b.store;

        // HomePageModule.productDetail(token, productId, serstationId, ifGroup) -> JsonUtil.getProductDetails:
        // {product:{...}, picMainList:[{pic}], picList:[{pic, description}], evaluateList:[EvaluateListBean],
        // ifBuy, buyNum, peachNum, ifOpen, ifJoin, storeName, storePic}. Viewing needs no log-in; ifOpen and
        // ifJoin are then 1. ifOpen 0: the user is in an unfinished group of the product; ifJoin 0: the user
        // joined a group of it already. peachNum is the number of its groups still open; buyNum the most pieces
        // an order may hold (the app shows a product with buyNum 0 as free).
        b.route("product/detail.do", req -> {
            JsonObject p = product(s, req.need("productId").trim());
            String station = given(req.get("serstationId"));
            if (station != null && !station.equals(Store.str(p, "sermanagerId"))) {
                throw new ApiError(Backend.CODE_FAILED, "该服务站没有此商品");
            }
            boolean group = !Store.str(p, "group_num").isEmpty();
            if ("1".equals(req.get("ifGroup").trim()) && !group) {
                throw new ApiError(Backend.CODE_FAILED, "该商品暂无拼团");
            }
            String token = given(req.get("token"));
            String uid = token == null || !s.tokens.containsKey(token) ? null : Store.str(b.userOf(token), "id");
            JsonObject st = s.find("stations", "id", Store.str(p, "sermanagerId"));
            JsonObject more = s.find("productDetails", "productId", Store.str(p, "id"));
            int stock = Store.num(p, "num", 0);
            int sold = Store.num(p, "sale_num", 0);

            JsonObject product = new JsonObject();
            product.addProperty("id", Store.str(p, "id"));
            product.addProperty("type", group ? "1" : "2");
            product.addProperty("mid", Store.str(p, "sermanagerId"));
            product.addProperty("sermanagerId", Store.str(p, "sermanagerId"));
            product.addProperty("title", Store.str(p, "title"));
            product.addProperty("spec", Store.str(p, "spec"));
            product.addProperty("price", Store.str(p, "price"));
            product.addProperty("pref_price", Store.str(p, "pref_price"));
            product.addProperty("pic", Store.str(p, "pic"));
            product.addProperty("num", String.valueOf(stock + sold));
            product.addProperty("sale_num", String.valueOf(sold));
            product.addProperty("surplus_num", String.valueOf(stock));
            product.addProperty("sale_percent", stock + sold == 0 ? "0" : String.valueOf(sold * 100 / (stock + sold)));
            product.addProperty("status", stock > 0 ? "1" : "2");
            product.addProperty("cate", Store.str(p, "cate"));
            product.addProperty("content", Store.str(p, "content"));
            product.addProperty("ship_address", Store.str(more, "ship_address"));
            product.addProperty("serverTel", more != null && more.has("serverTel")
                    ? Store.str(more, "serverTel") : Store.str(st, "contactMobile"));
            product.addProperty("group_num", Store.str(p, "group_num"));

            JsonArray pager = new JsonArray();
            JsonArray described = new JsonArray();
            if (more != null && more.has("pics")) {
                for (JsonElement e : more.getAsJsonArray("pics")) {
                    JsonObject pic = new JsonObject();
                    pic.addProperty("pic", e.getAsString());
                    pager.add(pic);
                }
            } else {
                JsonObject pic = new JsonObject();
                pic.addProperty("pic", Store.str(p, "pic"));
                pager.add(pic);
            }
            if (more != null && more.has("descPics")) {
                described = more.getAsJsonArray("descPics").deepCopy();
            } else {
                JsonObject pic = new JsonObject();
                pic.addProperty("pic", Store.str(p, "pic"));
                pic.addProperty("description", "");
                described.add(pic);
            }

            List<JsonObject> reviews = new ArrayList<JsonObject>();
            for (JsonElement e : s.list("evaluations")) {
                if (Store.str(p, "id").equals(Store.str(e.getAsJsonObject(), "productId"))) {
                    reviews.add(e.getAsJsonObject());
                }
            }
            reviews.sort((x, y) -> Store.str(y, "createTime").compareTo(Store.str(x, "createTime")));
            JsonArray evaluations = new JsonArray();
            for (JsonObject e : reviews) {
                JsonObject r = new JsonObject();
                for (String key : new String[]{"pic", "nickname", "isAnonymous", "content", "reply", "evaPic", "time",
                        "createTime"}) {
                    r.addProperty(key, Store.str(e, key));
                }
                evaluations.add(r);
            }

            int openGroups = 0;
            for (List<JsonObject> members : groups(s, Store.str(p, "id")).values()) {
                if (members.size() < Store.num(p, "group_num", 0)) {
                    openGroups++;
                }
            }
            JsonObject r = new JsonObject();
            r.add("product", product);
            r.add("picMainList", pager);
            r.add("picList", described);
            r.add("evaluateList", evaluations);
            r.addProperty("ifBuy", stock > 0 ? 1 : 0);
            r.addProperty("buyNum", Store.num(more, "buyNum", LIMIT));
            r.addProperty("peachNum", openGroups);
            r.addProperty("ifOpen", uid == null || !inOpenGroup(s, p, uid) ? 1 : 0);
            r.addProperty("ifJoin", uid == null || !joinedGroup(s, p, uid) ? 1 : 0);
            r.addProperty("storeName", Store.str(st, "name") + "服务站");
            r.addProperty("storePic", Store.str(st, "pic"));
            return Backend.ok(r);
        });

        // HomePageModule.catList(token, serstationId): resultCode [ShopCartListBean] the user's lines in the
        // cart of that station, as cart/allList.do answers them.
        b.route("cart/list.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            String station = req.need("serstationId").trim();
            JsonArray lines = new JsonArray();
            for (JsonElement c : s.list("carts")) {
                JsonObject line = c.getAsJsonObject();
                JsonObject p = s.find("products", "id", Store.str(line, "productId"));
                if (p != null && uid.equals(Store.str(line, "userId")) && station.equals(Store.str(line, "serstationId"))) {
                    lines.add(CartRoutes.lineAnswer(line, p));
                }
            }
            return Backend.ok(lines);
        });

        // HomePageModule.oneAddOrderPQ(token, productId, productNum, order_Price, addressId, note, category,
        // sermanagerId): productId, productNum and category are comma lists of the same length (one item: the buy
        // button; several: a cart's checkout); order_Price is the total the app shows, which must be what the
        // items cost. One order is made per station of the items; the user's cart lines of those items leave the
        // cart and the stock goes down. resultCode: the new order ids, comma-joined.
        b.route("order/addOrder.do", req -> {
            JsonObject user = b.userOf(req);
            String uid = Store.str(user, "id");
            String[] ids = req.need("productId").split(",", -1);
            String[] nums = req.need("productNum").split(",", -1);
            String category = req.get("category");
            String[] cates = category.isEmpty() ? new String[ids.length] : category.split(",", -1);
            if (nums.length != ids.length || cates.length != ids.length) {
                throw new ApiError(Backend.CODE_FAILED, "商品参数有误");
            }
            JsonObject address = AddressRoutes.own(s, uid, req.need("addressId").trim());
            BigDecimal sent = price(req.need("order_Price"));
            Map<String, List<JsonObject>> byStation = new LinkedHashMap<String, List<JsonObject>>();
            BigDecimal total = BigDecimal.ZERO;
            for (int i = 0; i < ids.length; i++) {
                JsonObject p = product(s, ids[i].trim());
                int n;
                try {
                    n = Integer.parseInt(nums[i].trim());
                } catch (NumberFormatException e) {
                    n = 0;
                }
                if (n < 1) {
                    throw new ApiError(Backend.CODE_FAILED, "数量不能小于1");
                }
                if (n > Store.num(s.find("productDetails", "productId", Store.str(p, "id")), "buyNum", LIMIT)) {
                    throw new ApiError(Backend.CODE_FAILED, Store.str(p, "title") + "超出限购数量");
                }
                String cate = cates[i] == null ? "" : cates[i].trim();
                checkCate(p, cate);
                JsonObject line = new JsonObject();
                line.addProperty("productId", Store.str(p, "id"));
                line.addProperty("num", n);
                line.addProperty("cate", cate);
                line.addProperty("price", Store.str(p, "price"));
                byStation.computeIfAbsent(Store.str(p, "sermanagerId"), k -> new ArrayList<JsonObject>()).add(line);
                total = total.add(new BigDecimal(Store.str(p, "price")).multiply(BigDecimal.valueOf(n)));
            }
            if (total.setScale(2, RoundingMode.HALF_UP).compareTo(sent) != 0) {
                throw new ApiError(Backend.CODE_FAILED, "订单金额有误");
            }
            takeStock(s, byStation.values());
            List<String> made = new ArrayList<String>();
            for (Map.Entry<String, List<JsonObject>> e : byStation.entrySet()) {
                JsonObject o = newOrder(s, uid, e.getKey(), address, e.getValue(), req.get("note"));
                o.addProperty("type", "2");
                o.addProperty("status", 2);
                made.add(Store.str(o, "orderId"));
                for (JsonObject line : e.getValue()) {
                    leaveCart(s, uid, Store.str(line, "productId"), Store.str(line, "cate"));
                }
            }
            return Backend.ok(String.join(",", made));
        });

        // HomePageModule.checkJoinNo(token, productId, joinNo): whether the user may join that group of the
        // product (it exists, is the product's, is not full, and the user is not in it nor joined another).
        b.route("order/checkJoinNo.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            JsonObject p = product(s, req.need("productId").trim());
            joinable(s, p, uid, req.need("joinNo").trim());
            return Backend.ok(null);
        });

        // HomePageModule.addGroupOrder(token, productId, joinNo, order_Price, addressId, note, category): one
        // piece at the group price (pref_price); joinNo "0" opens a new group with the user as its host, another
        // joins that group. resultCode {orderId, joinNo}.
        b.route("order/addGroupOrder.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            JsonObject p = product(s, req.need("productId").trim());
            int groupNum = Store.num(p, "group_num", 0);
            if (groupNum < 2) {
                throw new ApiError(Backend.CODE_FAILED, "该商品暂无拼团");
            }
            String joinNo = req.need("joinNo").trim();
            JsonObject address = AddressRoutes.own(s, uid, req.need("addressId").trim());
            if (price(req.need("order_Price")).compareTo(price(Store.str(p, "pref_price"))) != 0) {
                throw new ApiError(Backend.CODE_FAILED, "订单金额有误");
            }
            String cate = req.get("category").trim();
            checkCate(p, cate);
            if ("0".equals(joinNo)) {
                if (inOpenGroup(s, p, uid)) {
                    throw new ApiError(Backend.CODE_FAILED, "有未结束的团，暂时不能开团");
                }
                joinNo = nextJoinNo(s);
            } else {
                joinable(s, p, uid, joinNo);
            }
            JsonObject line = new JsonObject();
            line.addProperty("productId", Store.str(p, "id"));
            line.addProperty("num", 1);
            line.addProperty("cate", cate);
            line.addProperty("price", Store.str(p, "pref_price"));
            List<JsonObject> lines = new ArrayList<JsonObject>();
            lines.add(line);
            List<List<JsonObject>> all = new ArrayList<List<JsonObject>>();
            all.add(lines);
            takeStock(s, all);
            JsonObject o = newOrder(s, uid, Store.str(p, "sermanagerId"), address, lines, req.get("note"));
            o.addProperty("type", "1");
            o.addProperty("joinNo", joinNo);
            o.addProperty("yuanPrice", Store.str(p, "price"));
            o.addProperty("groupNum", String.valueOf(groupNum));
            o.addProperty("groupSyMin", GROUP_SECONDS);
            List<JsonObject> members = groups(s, Store.str(p, "id")).get(joinNo);
            for (JsonObject m : members) {
                m.addProperty("syJoinNum", String.valueOf(Math.max(0, groupNum - members.size())));
                int status = Store.num(m, "status", 0);
                if (members.size() >= groupNum && (status == 1 || status == 8)) {
                    m.addProperty("status", 2);
                }
            }
            if (members.size() < groupNum) {
                o.addProperty("status", 8);
            }
            JsonObject r = new JsonObject();
            r.addProperty("orderId", Store.str(o, "orderId"));
            r.addProperty("joinNo", joinNo);
            return Backend.ok(r);
        });

        // HomePageModule.nowPay(token, orderId): pays an order waiting for payment (status 1 or 8) of which the
        // user is the buyer or the supplier, from the earnings balance: it is then paid (pay type 3) and waits for
        // shipping (2), or, a group order short of members, stays 待成团 (1).
        b.route("order/nowPay.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            JsonObject o = payable(s, uid, req.need("orderId").trim());
            o.addProperty("supportmethod", "3");
            o.addProperty("paid", true);
            boolean short_ = !Store.str(o, "joinNo").isEmpty()
                    && Store.num(o, "syJoinNum", 0) > 0;
            o.addProperty("status", short_ ? 1 : 2);
            return Backend.ok(Store.str(o, "orderId"));
        });

        // HomePageModule.pay(token, payType, orderId): starts an online payment of an order waiting for payment:
        // payType "1" (Alipay) answers the order string the Alipay app takes, "2" (WeChat) the request fields
        // {appid, noncestr, partnerid, timestamp, package, sign, prepayid}. The payment itself is confirmed by the
        // payment service, which this stand-in has not: the order stays unpaid.
        b.route("pay/begin.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            String type = req.need("payType").trim();
            JsonObject o = payable(s, uid, req.need("orderId").trim());
            String total = price(Store.str(o, "order_sumPrice")).toPlainString();
            String subject = Store.str(o, "storeName") + "订单" + Store.str(o, "orderId");
            if ("1".equals(type)) {
                return Backend.ok("out_trade_no=\"" + Store.str(o, "orderId") + "\"&subject=\"" + subject
                        + "\"&total_fee=\"" + total + "\"&service=\"mobile.securitypay.pay\"&_input_charset=\"utf-8\"");
            }
            if ("2".equals(type)) {
                JsonObject r = new JsonObject();
                r.addProperty("appid", com.elratro.common.base.Constants.SHARE_WX_APP_ID);
                r.addProperty("noncestr", s.randomHex());
                r.addProperty("partnerid", "");
                r.addProperty("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
                r.addProperty("package", "Sign=WXPay");
                r.addProperty("sign", "");
                r.addProperty("prepayid", "wx" + Store.str(o, "orderId"));
                return Backend.ok(r.toString());
            }
            throw new ApiError(Backend.CODE_FAILED, "不支持的支付方式");
        });
    }

    /** The product of the station whose group is bought in the storefront (the first with group_num), or null. */
    static JsonObject groupProductOf(Store s, String station) {
        for (JsonElement e : s.list("products")) {
            JsonObject p = e.getAsJsonObject();
            if (station.equals(Store.str(p, "sermanagerId")) && !Store.str(p, "group_num").isEmpty()) {
                return p;
            }
        }
        return null;
    }

    private static String given(String v) {
        v = v == null ? "" : v.trim();
        return v.isEmpty() || "null".equals(v) ? null : v;
    }

    private static JsonObject product(Store s, String id) {
        JsonObject p = s.find("products", "id", id);
        if (p == null) {
            throw new ApiError(Backend.CODE_FAILED, "商品不存在");
        }
        return p;
    }

    /** A money amount to 2 places; not a number is refused. */
    private static BigDecimal price(String text) {
        try {
            return new BigDecimal(text.trim()).setScale(2, RoundingMode.HALF_UP);
        } catch (NumberFormatException e) {
            throw new ApiError(Backend.CODE_FAILED, "订单金额有误");
        }
    }

    /** A product with categories needs one of them. */
    private static void checkCate(JsonObject p, String cate) {
        String cates = Store.str(p, "cate");
        if (cates.isEmpty() ? !cate.isEmpty() : !("," + cates + ",").contains("," + cate + ",") || cate.isEmpty()) {
            throw new ApiError(Backend.CODE_FAILED, "请选择商品分类");
        }
    }

    /** Takes the pieces from the stock and counts them as sold; refuses all when one has too few. */
    private static void takeStock(Store s, Iterable<List<JsonObject>> orders) {
        Map<String, Integer> wanted = new LinkedHashMap<String, Integer>();
        for (List<JsonObject> lines : orders) {
            for (JsonObject line : lines) {
                wanted.merge(Store.str(line, "productId"), Store.num(line, "num", 0), Integer::sum);
            }
        }
        for (Map.Entry<String, Integer> e : wanted.entrySet()) {
            JsonObject p = product(s, e.getKey());
            if (Store.num(p, "num", 0) < e.getValue()) {
                throw new ApiError(Backend.CODE_FAILED, Store.str(p, "title") + "库存不足");
            }
        }
        for (Map.Entry<String, Integer> e : wanted.entrySet()) {
            JsonObject p = product(s, e.getKey());
            p.addProperty("num", String.valueOf(Store.num(p, "num", 0) - e.getValue()));
            p.addProperty("sale_num", String.valueOf(Store.num(p, "sale_num", 0) + e.getValue()));
        }
    }

    /** A new order of the user in that station, to the address, of the lines {productId, num, cate, price}. */
    private static JsonObject newOrder(Store s, String uid, String station, JsonObject address, List<JsonObject> lines,
                                       String note) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA).format(new Date());
        JsonObject st = s.find("stations", "id", station);
        JsonObject area = s.find("serviceAreas", "id", Store.str(address, "manageAddressId"));
        JsonArray details = new JsonArray();
        int lineId = nextLineId(s);
        BigDecimal sum = BigDecimal.ZERO;
        for (JsonObject line : lines) {
            JsonObject p = product(s, Store.str(line, "productId"));
            BigDecimal price = price(Store.str(line, "price"));
            int n = Store.num(line, "num", 1);
            JsonObject d = new JsonObject();
            d.addProperty("id", String.valueOf(lineId++));
            d.addProperty("itemId", Integer.parseInt(Store.str(p, "id")));
            d.addProperty("title", Store.str(p, "title"));
            d.addProperty("img", Store.str(p, "pic"));
            d.addProperty("price", price.doubleValue());
            d.addProperty("quantity", n);
            d.addProperty("category", Store.str(line, "cate"));
            d.addProperty("commission", 0.0);
            d.addProperty("evaluated", false);
            details.add(d);
            sum = sum.add(price.multiply(BigDecimal.valueOf(n)));
        }
        JsonObject o = new JsonObject();
        o.addProperty("orderId", nextOrderId(s, now));
        o.addProperty("userId", uid);
        o.addProperty("sermanagerId", station);
        o.addProperty("status", 2);
        o.addProperty("type", "2");
        o.addProperty("order_sumPrice", sum.doubleValue());
        o.addProperty("freight", 0.0);
        o.addProperty("storeName", Store.str(st, "name") + "服务站");
        o.addProperty("storePic", Store.str(st, "pic"));
        o.addProperty("userName", Store.str(address, "name"));
        o.addProperty("mobile", Store.str(address, "mobile"));
        o.addProperty("address", (area == null ? "" : Store.str(area, "address")) + Store.str(address, "address"));
        o.addProperty("supportmethod", "3");
        o.addProperty("serverTel", Store.str(st, "contactMobile"));
        o.addProperty("note", note);
        o.addProperty("createTime", now);
        o.addProperty("add_time", now);
        o.addProperty("joinNo", "");
        o.addProperty("yuanPrice", "");
        o.addProperty("groupNum", "");
        o.addProperty("syJoinNum", "");
        o.addProperty("groupSyMin", "");
        o.add("orderDetailList", details);
        o.add("joinUserList", new JsonArray());
        s.list("orders").add(o);
        Backend.log("order " + Store.str(o, "orderId") + " of user " + uid + ": " + sum.toPlainString());
        return o;
    }

    /** yyyyMMdd and a number of 3 digits, one more than that day's last. */
    private static String nextOrderId(Store s, String now) {
        String day = now.substring(0, 10).replace("-", "");
        int last = 0;
        for (JsonElement e : s.list("orders")) {
            String id = Store.str(e.getAsJsonObject(), "orderId");
            if (id.startsWith(day) && id.length() == day.length() + 3) {
                last = Math.max(last, Integer.parseInt(id.substring(day.length())));
            }
        }
        return day + String.format(Locale.ROOT, "%03d", last + 1);
    }

    private static int nextLineId(Store s) {
        int max = 0;
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            if (o.has("orderDetailList")) {
                for (JsonElement d : o.getAsJsonArray("orderDetailList")) {
                    max = Math.max(max, Store.num(d.getAsJsonObject(), "id", 0));
                }
            }
        }
        return max + 1;
    }

    private static String nextJoinNo(Store s) {
        int max = 1000;
        for (JsonElement e : s.list("orders")) {
            String no = Store.str(e.getAsJsonObject(), "joinNo");
            if (no.matches("G\\d+")) {
                max = Math.max(max, Integer.parseInt(no.substring(1)));
            }
        }
        return "G" + (max + 1);
    }

    /** The user's cart lines of that product and category leave the cart. */
    private static void leaveCart(Store s, String uid, String productId, String cate) {
        for (Iterator<JsonElement> it = s.list("carts").iterator(); it.hasNext(); ) {
            JsonObject line = it.next().getAsJsonObject();
            if (uid.equals(Store.str(line, "userId")) && productId.equals(Store.str(line, "productId"))
                    && cate.equals(Store.str(line, "cate"))) {
                it.remove();
            }
        }
    }

    /** The groups of the product: joinNo -> its member orders (not cancelled), the host first. */
    private static Map<String, List<JsonObject>> groups(Store s, String productId) {
        Map<String, List<JsonObject>> groups = new LinkedHashMap<String, List<JsonObject>>();
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            String joinNo = Store.str(o, "joinNo");
            if (joinNo.isEmpty() || Store.num(o, "status", 0) == 5 || !o.has("orderDetailList")
                    || o.getAsJsonArray("orderDetailList").size() == 0
                    || !productId.equals(Store.str(o.getAsJsonArray("orderDetailList").get(0).getAsJsonObject(), "itemId"))) {
                continue;
            }
            groups.computeIfAbsent(joinNo, k -> new ArrayList<JsonObject>()).add(o);
        }
        for (List<JsonObject> members : groups.values()) {
            members.sort((x, y) -> Store.str(x, "createTime").compareTo(Store.str(y, "createTime")));
        }
        return groups;
    }

    /** Whether the user is in a group of the product that is not full yet. */
    private static boolean inOpenGroup(Store s, JsonObject p, String uid) {
        for (List<JsonObject> members : groups(s, Store.str(p, "id")).values()) {
            if (members.size() < Store.num(p, "group_num", Store.num(members.get(0), "groupNum", 0))) {
                for (JsonObject m : members) {
                    if (uid.equals(Store.str(m, "userId"))) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /** Whether the user joined (not hosts) a group of the product. */
    private static boolean joinedGroup(Store s, JsonObject p, String uid) {
        for (List<JsonObject> members : groups(s, Store.str(p, "id")).values()) {
            for (int i = 1; i < members.size(); i++) {
                if (uid.equals(Store.str(members.get(i), "userId"))) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Refuses, with the reason, a join number the user may not join for the product. */
    private static void joinable(Store s, JsonObject p, String uid, String joinNo) {
        boolean anywhere = false;
        for (JsonElement e : s.list("orders")) {
            JsonObject o = e.getAsJsonObject();
            anywhere |= joinNo.equals(Store.str(o, "joinNo")) && Store.num(o, "status", 0) != 5;
        }
        List<JsonObject> members = groups(s, Store.str(p, "id")).get(joinNo);
        if (members == null) {
            throw new ApiError(Backend.CODE_FAILED, anywhere ? "该参团号不是此商品的团" : "参团号不存在");
        }
        for (JsonObject m : members) {
            if (uid.equals(Store.str(m, "userId"))) {
                throw new ApiError(Backend.CODE_FAILED, "您已在该团中");
            }
        }
        if (members.size() >= Store.num(members.get(0), "groupNum", Store.num(p, "group_num", 0))) {
            throw new ApiError(Backend.CODE_FAILED, "该团已满员");
        }
        if (joinedGroup(s, p, uid)) {
            throw new ApiError(Backend.CODE_FAILED, "每个商品只能参团一次");
        }
    }

    /** An order of the user (buyer or supplier) that waits for payment (status 1 or 8, not paid). */
    private static JsonObject payable(Store s, String uid, String orderId) {
        JsonObject o = s.find("orders", "orderId", orderId);
        if (o == null || !uid.equals(Store.str(o, "userId")) && !uid.equals(Store.str(o, "supplierId"))) {
            throw new ApiError(Backend.CODE_FAILED, "订单不存在");
        }
        int status = Store.num(o, "status", 0);
        if (status != 1 && status != 8 || "true".equals(Store.str(o, "paid"))) {
            throw new ApiError(Backend.CODE_FAILED, "该订单无需支付");
        }
        return o;
    }
}
