package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

/**
 * A station's notices (Notice) and the community pages: the businesses settled in a community ("settledShops":
 * {id, uid = the member, communityId, title, pic, content, phone, time, adTop}), their posts ("adlifePosts":
 * {id, uid, communityId, content, time, pics}), and a community admin's publishing and deleting of posts.
 * A community admin is a user with adTypeId "2" whose adAdmin (community ids, comma-separated) holds the
 * community.
 */
class CommunityRoutes {

    static void register(final Backend b) {
        final Store s = b.store;

        // HomePageModule.managerNotice(token, mid): resultCode [NoticeBean {title, content, time}], the notices of
        // the station manager mid, newest first.
        b.route("managerNotice/list.do", req -> {
            String mid = req.need("mid").trim();
            List<JsonObject> found = new ArrayList<JsonObject>();
            for (JsonElement e : s.list("notices")) {
                if (mid.equals(Store.str(e.getAsJsonObject(), "managerId"))) {
                    found.add(e.getAsJsonObject());
                }
            }
            found.sort((x, y) -> Store.str(y, "time").compareTo(Store.str(x, "time")));
            JsonArray answer = new JsonArray();
            for (JsonObject n : found) {
                JsonObject r = new JsonObject();
                r.addProperty("title", Store.str(n, "title"));
                r.addProperty("content", Store.str(n, "content"));
                r.addProperty("time", Store.str(n, "time"));
                answer.add(r);
            }
            return Backend.ok(answer);
        });

        // HomePageModule.adlifeList(pageNumber, pageSize, communityId, title): resultCode
        // [CommunitySettledBusinessesBean {uid, pic, title, content, time, phone, adTop}], one page of the
        // community's businesses whose name holds title; the pinned ones (adTop 1) first, then the newest.
        b.route("adlife/list.do", req -> {
            int page = ProductRoutes.positive(req, "pageNumber");
            int size = ProductRoutes.positive(req, "pageSize");
            String community = req.need("communityId").trim();
            String title = ProductRoutes.given(req.get("title"));
            List<JsonObject> found = new ArrayList<JsonObject>();
            for (JsonElement e : s.list("settledShops")) {
                JsonObject m = e.getAsJsonObject();
                if (community.equals(Store.str(m, "communityId"))
                        && (title == null || Store.str(m, "title").contains(title))) {
                    found.add(m);
                }
            }
            found.sort((x, y) -> Store.num(x, "adTop", 0) != Store.num(y, "adTop", 0)
                    ? Store.num(y, "adTop", 0) - Store.num(x, "adTop", 0)
                    : Store.str(y, "time").compareTo(Store.str(x, "time")));
            JsonArray answer = new JsonArray();
            for (JsonObject m : page(found, page, size)) {
                JsonObject r = new JsonObject();
                r.addProperty("uid", Store.str(m, "uid"));
                r.addProperty("pic", Store.str(m, "pic"));
                r.addProperty("title", Store.str(m, "title"));
                r.addProperty("content", Store.str(m, "content"));
                r.addProperty("time", Store.str(m, "time"));
                r.addProperty("phone", Store.str(m, "phone"));
                r.addProperty("adTop", Store.num(m, "adTop", 0));
                answer.add(r);
            }
            return Backend.ok(answer);
        });

        // HomePageModule.adlifeDetail(uid, pageNumber, pageSize, communityId): resultCode [AdLifeDetailBean {id,
        // uid, title, phone, accountId, content, time, picList:[{pic}]}], one page of the business's posts in
        // that community, newest first (title and phone are the business's).
        b.route("adlife/detail.do", req -> {
            String uid = req.need("uid").trim();
            int page = ProductRoutes.positive(req, "pageNumber");
            int size = ProductRoutes.positive(req, "pageSize");
            String community = ProductRoutes.given(req.get("communityId"));
            List<JsonObject> found = new ArrayList<JsonObject>();
            for (JsonElement e : s.list("adlifePosts")) {
                JsonObject p = e.getAsJsonObject();
                if (uid.equals(Store.str(p, "uid")) && (community == null || community.equals(Store.str(p, "communityId")))) {
                    found.add(p);
                }
            }
            found.sort((x, y) -> Store.str(y, "time").compareTo(Store.str(x, "time")));
            JsonObject user = s.find("users", "id", uid);
            JsonArray answer = new JsonArray();
            for (JsonObject p : page(found, page, size)) {
                JsonObject shop = merchant(s, uid, Store.str(p, "communityId"));
                JsonArray pics = new JsonArray();
                for (JsonElement pic : p.getAsJsonArray("pics")) {
                    JsonObject r = new JsonObject();
                    r.addProperty("pic", pic.getAsString());
                    pics.add(r);
                }
                JsonObject r = new JsonObject();
                r.addProperty("id", Store.str(p, "id"));
                r.addProperty("uid", uid);
                r.addProperty("title", Store.str(shop, "title"));
                r.addProperty("phone", Store.str(shop, "phone"));
                r.addProperty("accountId", Store.str(user, "accountId"));
                r.addProperty("content", Store.str(p, "content"));
                r.addProperty("time", Store.str(p, "time"));
                r.add("picList", pics);
                answer.add(r);
            }
            return Backend.ok(answer);
        });

        // HomePageModule.delAdlife(token, id): deletes the user's own post; another's or an unknown one is
        // refused with 60000.
        b.route("memberFwyx/delAdlife.do", req -> {
            String uid = Store.str(b.userOf(req), "id");
            String id = req.need("id").trim();
            for (Iterator<JsonElement> it = s.list("adlifePosts").iterator(); it.hasNext(); ) {
                JsonObject p = it.next().getAsJsonObject();
                if (id.equals(Store.str(p, "id"))) {
                    if (!uid.equals(Store.str(p, "uid"))) {
                        throw new ApiError(Backend.CODE_FAILED, "只能删除自己发布的信息");
                    }
                    it.remove();
                    return Backend.ok(null);
                }
            }
            throw new ApiError(Backend.CODE_FAILED, "该信息不存在");
        });

        // HomePageModule.addLifeEdit(token, content, pics = "p1,p2", typeId = the community): a community admin
        // publishes a post in that community; anyone else is refused with 60000.
        b.route("memberFwyx/addAdlife.do", req -> {
            JsonObject user = b.userOf(req);
            String content = req.need("content").trim();
            String pics = req.need("pics").trim();
            String community = req.need("typeId").trim();
            if (!"2".equals(Store.str(user, "adTypeId"))
                    || !Arrays.asList(Store.str(user, "adAdmin").split(",")).contains(community)) {
                throw new ApiError(Backend.CODE_FAILED, "您不是该社区的管理员");
            }
            JsonArray list = new JsonArray();
            for (String pic : pics.split(",")) {
                if (!pic.trim().isEmpty()) {
                    list.add(pic.trim());
                }
            }
            JsonObject p = new JsonObject();
            p.addProperty("id", s.nextId("adlifePosts"));
            p.addProperty("uid", Store.str(user, "id"));
            p.addProperty("communityId", community);
            p.addProperty("content", content);
            p.addProperty("time", new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ROOT).format(new Date()));
            p.add("pics", list);
            s.list("adlifePosts").add(p);
            return Backend.ok(null);
        });
    }

    /** The business of member uid in the community, or null. */
    static JsonObject merchant(Store s, String uid, String community) {
        for (JsonElement e : s.list("settledShops")) {
            JsonObject m = e.getAsJsonObject();
            if (uid.equals(Store.str(m, "uid")) && community.equals(Store.str(m, "communityId"))) {
                return m;
            }
        }
        return null;
    }

    /** Page number page (from 1) of size entries. */
    static List<JsonObject> page(List<JsonObject> all, int page, int size) {
        int from = Math.min(all.size(), (page - 1) * size);
        return all.subList(from, Math.min(all.size(), from + size));
    }
}
