package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The goods list of a station's sub-category (HomePageModule.productList, HomePageToHomeGoodsList). A
 * sub-category ("subTypes" in the seed) names its products by id in "productIds"; a product belongs to the
 * station in its sermanagerId.
 */
class ProductRoutes {

    static void register(final Backend b) {
        final Store s = b.store;

        // HomePageModule.productList(pageNumber, pageSize, px, categoryId, title, serstationId): resultCode
        // [ProductsBean {id, title, spec, price, sale_num, img, num}], one page. categoryId is the sub-category
        // and serstationId the station (each narrows the list when sent); title keeps the products whose title
        // holds it. px: "" the catalogue's order, "1" best-selling first, "3" cheapest first, "2" dearest first.
        b.route("product/list.do", req -> {
            int page = positive(req, "pageNumber");
            int size = positive(req, "pageSize");
            String category = given(req.get("categoryId"));
            String station = given(req.get("serstationId"));
            String title = given(req.get("title"));
            Set<String> ids = null;
            if (category != null) {
                JsonObject sub = s.find("subTypes", "id", category);
                if (sub == null) {
                    throw new ApiError(Backend.CODE_FAILED, "分类不存在");
                }
                ids = new HashSet<String>();
                for (JsonElement id : sub.getAsJsonArray("productIds")) {
                    ids.add(id.getAsString());
                }
            }
            List<JsonObject> found = new ArrayList<JsonObject>();
            for (JsonElement e : s.list("products")) {
                JsonObject p = e.getAsJsonObject();
                if ((ids == null || ids.contains(Store.str(p, "id")))
                        && (station == null || station.equals(Store.str(p, "sermanagerId")))
                        && (title == null || Store.str(p, "title").contains(title))) {
                    found.add(p);
                }
            }
            String px = req.get("px").trim();
            if ("1".equals(px)) {
                found.sort(Comparator.comparingInt((JsonObject p) -> Store.num(p, "sale_num", 0)).reversed());
            } else if ("3".equals(px)) {
                found.sort(Comparator.comparingDouble((JsonObject p) -> price(p)));
            } else if ("2".equals(px)) {
                found.sort(Comparator.comparingDouble((JsonObject p) -> price(p)).reversed());
            }
            JsonArray answer = new JsonArray();
            for (int i = (page - 1) * size; i < Math.min(found.size(), page * size); i++) {
                JsonObject p = found.get(i);
                JsonObject r = new JsonObject();
                r.addProperty("id", Store.str(p, "id"));
                r.addProperty("title", Store.str(p, "title"));
                r.addProperty("spec", Store.str(p, "spec"));
                r.addProperty("price", Store.str(p, "price"));
                r.addProperty("sale_num", Store.str(p, "sale_num"));
                r.addProperty("img", Store.str(p, "pic"));
                r.addProperty("num", Store.str(p, "num"));
                answer.add(r);
            }
            return Backend.ok(answer);
        });
    }

    /** A page number or size: a missing or non-positive one is refused with 60000. */
    static int positive(Request req, String name) {
        req.need(name);
        int n = req.getInt(name, 0);
        if (n < 1) {
            throw new ApiError(Backend.CODE_FAILED, "参数" + name + "有误");
        }
        return n;
    }

    /** The value, or null when it was not sent (the app sends a null value as "null"). */
    static String given(String v) {
        v = v.trim();
        return v.isEmpty() || "null".equals(v) ? null : v;
    }

    static double price(JsonObject p) {
        try {
            return Double.parseDouble(Store.str(p, "price"));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
