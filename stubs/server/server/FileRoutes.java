package server;

import com.google.gson.JsonObject;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.ByteArrayOutputStream;
import java.net.URLConnection;

/**
 * Files: uploaded pictures (POST IMG_SERVE + "upload/<name>" stores the body, GET IMG_SERVE + "<name>"
 * serves it; a name may hold folders; a name not uploaded is looked up in stubs/server/img/) and the app download the version
 * check points to (download/app.apk).
 */
class FileRoutes {
    static final String IMG_DIR = "stubs/server/img/";

    static void register(final Backend b) {
        final Store s = b.store;

        b.prefix("img/upload/", req -> {
            String name = safeName(req.path.substring("img/upload/".length()));
            if (name == null || !("POST".equals(req.method) || "PUT".equals(req.method))) {
                return Reply.notFound();
            }
            s.images.put(name, req.body);
            JsonObject r = new JsonObject();
            r.addProperty("name", name);
            r.addProperty("url", b.imgUrl(name));
            return Backend.ok(r);
        });

        b.prefix("img/", req -> {
            String name = safeName(req.path.substring("img/".length()));
            if (name == null) {
                return Reply.notFound();
            }
            byte[] bytes = s.images.get(name);
            if (bytes == null) {
                File f = new File(IMG_DIR + name);
                if (!f.isFile()) {
                    return Reply.notFound();
                }
                bytes = read(f);
            }
            String type = URLConnection.guessContentTypeFromName(name);
            return Reply.bytes(type == null ? "application/octet-stream" : type, bytes);
        });

        // An empty zip archive stands in for the app's package.
        b.route("download/app.apk", req -> {
            byte[] emptyZip = new byte[22];
            emptyZip[0] = 'P';
            emptyZip[1] = 'K';
            emptyZip[2] = 5;
            emptyZip[3] = 6;
            return Reply.bytes("application/vnd.android.package-archive", emptyZip);
        });
    }

    /**
     * The name if it is a plain file name or a relative path of such names (the upload stand-in stores
     * "resource/<folder>/<name>"), else null.
     */
    static String safeName(String name) {
        if (name.isEmpty() || name.contains("\\")) {
            return null;
        }
        for (String part : name.split("/", -1)) {
            if (part.isEmpty() || part.startsWith(".")) {
                return null;
            }
        }
        return name;
    }

    static byte[] read(File f) throws IOException {
        try (InputStream in = new FileInputStream(f)) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        }
    }
}
