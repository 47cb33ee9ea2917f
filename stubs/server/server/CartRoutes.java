package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

/**
 * Cart paths of HomePageModule (the 购物车 tab, FragmentShopCart, and the add button of the goods
 * screens). A cart line is {id, userId, serstationId, productId, num, cate} in the seed's "carts";
 * its product is looked up in "products" (sermanagerId = the station id).
 */
class CartRoutes {

    static void register(final Backend b) {
        final Store s = b.store;

        // HomePageModule.catALLList(token): resultCode [ShopCartAllListBean]: one block per station holding
        // lines of the user, in the seed's station order: {id, name, cartList:[{id, productId, num, cate,
        // product:{pic, title, price, sermanagerId}}]}.
        b.route("cart/allList.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            JsonArray blocks = new JsonArray();
            for (JsonElement e : s.list("stations")) {
                JsonObject st = e.getAsJsonObject();
                JsonArray lines = new JsonArray();
                for (JsonElement c : s.list("carts")) {
                    JsonObject line = c.getAsJsonObject();
                    JsonObject p = s.find("products", "id", Store.str(line, "productId"));
                    if (p != null && uid.equals(Store.str(line, "userId"))
                            && Store.str(st, "id").equals(Store.str(line, "serstationId"))) {
                        lines.add(lineAnswer(line, p));
                    }
                }
                if (lines.size() > 0) {
                    JsonObject block = new JsonObject();
                    block.addProperty("id", Store.str(st, "id"));
                    block.addProperty("name", Store.str(st, "name"));
                    block.add("cartList", lines);
                    blocks.add(block);
                }
            }
            return Backend.ok(blocks);
        });

        // HomePageModule.getCartNum(token, serstationId): resultCode the number of pieces in the user's cart of
        // that station.
        b.route("cart/getNum.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            String station = req.get("serstationId").trim();
            int n = 0;
            for (JsonElement c : s.list("carts")) {
                JsonObject line = c.getAsJsonObject();
                if (uid.equals(Store.str(line, "userId")) && station.equals(Store.str(line, "serstationId"))) {
                    n += Store.num(line, "num", 0);
                }
            }
            return Backend.ok(String.valueOf(n));
        });

        // HomePageModule.updateShopCartNum(token, cartId, num): the line's new quantity (at least 1).
        b.route("cart/edit.do", req -> {
            JsonObject line = lineOf(s, Store.str(b.userOf(req), "id"), req.need("cartId").trim());
            int num = req.getInt("num", 0);
            if (num < 1) {
                throw new ApiError(Backend.CODE_FAILED, "数量不能小于1");
            }
            line.addProperty("num", num);
            return Backend.ok(null);
        });

        // HomePageModule.deleteCart(token, cartId = "id1,id2"): deletes those lines of the user.
        b.route("cart/del.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            Set<String> ids = new HashSet<String>();
            for (String id : Arrays.asList(req.need("cartId").split(","))) {
                if (!id.trim().isEmpty()) {
                    ids.add(id.trim());
                }
            }
            int removed = 0;
            for (Iterator<JsonElement> it = s.list("carts").iterator(); it.hasNext(); ) {
                JsonObject line = it.next().getAsJsonObject();
                if (uid.equals(Store.str(line, "userId")) && ids.contains(Store.str(line, "id"))) {
                    it.remove();
                    removed++;
                }
            }
            if (removed == 0) {
                throw new ApiError(Backend.CODE_FAILED, "购物车中没有这些商品");
            }
            return Backend.ok(null);
        });

        // HomePageModule.addToCart(token, serstationId, productId, num, cate): adds to the user's line of the same
        // station, product and cate, or makes a new line; resultCode is the line id. Without serstationId the
        // product's own station is used.
        b.route("cart/add.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            JsonObject p = s.find("products", "id", req.need("productId").trim());
            if (p == null) {
                throw new ApiError(Backend.CODE_FAILED, "商品不存在");
            }
            int num = req.getInt("num", 0);
            if (num < 1) {
                throw new ApiError(Backend.CODE_FAILED, "数量不能小于1");
            }
            String station = req.get("serstationId").trim();
            if (station.isEmpty() || "null".equals(station)) {
                station = Store.str(p, "sermanagerId");
            }
            String cate = req.get("cate");
            for (JsonElement c : s.list("carts")) {
                JsonObject line = c.getAsJsonObject();
                if (uid.equals(Store.str(line, "userId")) && station.equals(Store.str(line, "serstationId"))
                        && Store.str(p, "id").equals(Store.str(line, "productId")) && cate.equals(Store.str(line, "cate"))) {
                    line.addProperty("num", Store.num(line, "num", 0) + num);
                    return Backend.ok(Store.str(line, "id"));
                }
            }
            JsonObject line = new JsonObject();
            line.addProperty("id", s.nextId("carts"));
            line.addProperty("userId", uid);
            line.addProperty("serstationId", station);
            line.addProperty("productId", Store.str(p, "id"));
            line.addProperty("num", num);
            line.addProperty("cate", cate);
            s.list("carts").add(line);
            return Backend.ok(Store.str(line, "id"));
        });
    }

    /** The user's cart line; another user's or an unknown line is refused with 60000. */
    static JsonObject lineOf(Store s, String uid, String cartId) {
        JsonObject line = s.find("carts", "id", cartId);
        if (line == null || !uid.equals(Store.str(line, "userId"))) {
            throw new ApiError(Backend.CODE_FAILED, "购物车中没有该商品");
        }
        return line;
    }

    /** A line as CartListBean reads it. */
    static JsonObject lineAnswer(JsonObject line, JsonObject p) {
        JsonObject product = new JsonObject();
        product.addProperty("pic", Store.str(p, "pic"));
        product.addProperty("title", Store.str(p, "title"));
        product.addProperty("price", Store.str(p, "price"));
        product.addProperty("sermanagerId", Store.str(p, "sermanagerId"));
        JsonObject r = new JsonObject();
        r.addProperty("id", Store.str(line, "id"));
        r.addProperty("productId", Store.str(line, "productId"));
        r.addProperty("num", Store.str(line, "num"));
        r.addProperty("cate", Store.str(line, "cate"));
        r.add("product", product);
        return r;
    }
}
