package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * Paths of the 发现 tab (FragmentReadNewspaper / EntertainmentFragment): the news topics of one category,
 * page by page, and the web page of a topic. A topic's "type" is the category key the tab sends
 * (70003 ... 70009); its "topicType" "2" is a web article, which the app opens in WebView at
 * Constants.READ_NEWSPAPER_SHARE + id (Backend.start points that prefix at PAGE).
 */
class TopicRoutes {
    /** The topic page, followed by the topic id. */
    static final String PAGE = "topic/page.html?id=";

    static void register(final Backend b) {
        final Store s = b.store;

        // HomePageModule.getCommunityIndexNewList(token, pageNumber, pageSize, publishDate, type): resultCode
        // {topicList:[TopicListBean...], isNew, pageNumber}. Newest first. The app asks for the next page with
        // the pageNumber it was given, so pageNumber is the page after this one (the same page once the list
        // has run out). isNew is "2" when the first page holds a topic newer than the publishDate sent (the
        // app then keeps the newest date for its next refresh), else "1".
        b.route("topic/listOne.do", req -> {
            String type = req.get("type").trim();
            int page = Math.max(1, req.getInt("pageNumber", 1));
            int size = req.getInt("pageSize", 10);
            if (size < 1) {
                size = 10;
            }
            String since = req.get("publishDate").trim();
            if ("null".equals(since)) {
                since = "";
            }
            List<JsonObject> topics = new ArrayList<JsonObject>();
            for (JsonElement e : s.list("topics")) {
                JsonObject t = e.getAsJsonObject();
                if (type.isEmpty() || type.equals(Store.str(t, "type"))) {
                    topics.add(t);
                }
            }
            topics.sort((x, y) -> {
                int c = Store.str(y, "publishDate").compareTo(Store.str(x, "publishDate"));
                return c != 0 ? c : Integer.compare(Store.num(y, "id", 0), Store.num(x, "id", 0));
            });
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * size; i < topics.size() && i < page * size; i++) {
                list.add(topics.get(i).deepCopy());
            }
            boolean isNew = page == 1 && list.size() > 0
                    && (since.isEmpty() || Store.str(topics.get(0), "publishDate").compareTo(since) > 0);
            JsonObject r = new JsonObject();
            r.add("topicList", list);
            r.addProperty("isNew", isNew ? "2" : "1");
            r.addProperty("pageNumber", String.valueOf(list.size() > 0 ? page + 1 : page));
            return Backend.ok(r);
        });

        // The web page of a topic (WebView, url = Constants.READ_NEWSPAPER_SHARE + id). Each view counts one read.
        b.route("topic/page.html", req -> {
            JsonObject t = s.find("topics", "id", req.get("id").trim());
            if (t == null) {
                return new Reply(404, "text/html; charset=UTF-8",
                        page("文章不存在", "<p>该文章不存在或已下架。</p>").getBytes(StandardCharsets.UTF_8));
            }
            t.addProperty("readnum", Store.num(t, "readnum", 0) + 1);
            String body = "<h1>" + html(Store.str(t, "title")) + "</h1>"
                    + "<p class=\"meta\">" + html(Store.str(t, "topicSource")) + "&nbsp;&nbsp;"
                    + html(Store.str(t, "publishDate")) + "&nbsp;&nbsp;" + Store.num(t, "readnum", 0) + "阅读</p>"
                    + "<img src=\"" + html(picUrl(b, Store.str(t, "pic"))) + "\" alt=\"\">"
                    + "<p>" + html(Store.str(t, "content")).replace("\n", "</p><p>") + "</p>";
            return Reply.bytes("text/html; charset=UTF-8", page(Store.str(t, "title"), body).getBytes(StandardCharsets.UTF_8));
        });
    }

    /** A picture name as the app loads it: a full URL as it is, else under the backend's img/. */
    static String picUrl(Backend b, String pic) {
        return pic.startsWith("http") ? pic : b.imgUrl(pic);
    }

    static String page(String title, String body) {
        return "<!DOCTYPE html><html><head><meta charset=\"UTF-8\">"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1\">"
                + "<title>" + html(title) + "</title>"
                + "<style>body{font-family:sans-serif;margin:16px;line-height:1.6}h1{font-size:20px}"
                + ".meta{color:#888;font-size:13px}img{max-width:100%}</style>"
                + "</head><body>" + body + "</body></html>";
    }

    static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
