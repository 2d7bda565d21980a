// Stand-in for the app's update service, which can't be had here. Not the real service: a plain
// JDK HTTP server that answers the release check AppUpdate makes and serves the release's APK.
//
//   java stubs/UpdateService.java <port> [release.json]     (default stubs/update-release.json)
//   then set the app's "update" service endpoint to http://127.0.0.1:<port>
//
// The release file holds one release's fields as AppUpdate reads them (versionCode, version,
// title, notesFormat, notes, updateType or force, minSupportedCode), without assets: the stand-in
// adds assets[0] = {name, downloadUrl, fileSize, sha256} for the APK it serves itself (a zip that
// holds the release file; it is not a real APK).
//   GET .../apps/<appId>/releases/check?versionCode=<n>&...
//       -> {"code":200,"message":"ok","data":{"hasUpdate": <release's versionCode > n>, "release": {...}}}
//   GET /download/<name>  the APK bytes
//   PUT /admin/release    body = a new release (same form as the file); replaces the one served.
//                         For tests and tries: "no newer release", "forced", and so on.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.util.HexFormat;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

public class UpdateService {
    static String release;
    static long versionCode;
    static String apkName;
    static byte[] apk;

    public static void main(String[] args) throws Exception {
        setRelease(Files.readString(Path.of(args.length > 1 ? args[1] : "stubs/update-release.json")));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
        server.createContext("/", UpdateService::handle);
        server.start();
        System.out.println("UpdateService on port " + args[0] + ", release " + versionCode);
    }

    static void setRelease(String json) throws Exception {
        Matcher code = Pattern.compile("\"versionCode\"\\s*:\\s*(\\d+)").matcher(json);
        if (!code.find()) throw new IllegalArgumentException("release has no versionCode");
        Matcher name = Pattern.compile("\"version\"\\s*:\\s*\"([\\w.-]+)\"").matcher(json);
        versionCode = Long.parseLong(code.group(1));
        apkName = "jialing-music-" + (name.find() ? name.group(1) : code.group(1)) + ".apk";
        release = json.trim();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("release.json"));
            zip.write(release.getBytes(StandardCharsets.UTF_8));
        }
        apk = out.toByteArray();
    }

    static synchronized void handle(HttpExchange ex) throws java.io.IOException {
        String path = ex.getRequestURI().getPath();
        try {
            if (ex.getRequestMethod().equals("PUT") && path.equals("/admin/release")) {
                setRelease(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8));
                send(ex, 200, "application/json; charset=utf-8", "{\"code\":200,\"message\":\"ok\"}".getBytes(StandardCharsets.UTF_8));
            } else if (path.equals("/download/" + apkName)) {
                send(ex, 200, "application/vnd.android.package-archive", apk);
            } else if (path.matches(".*/apps/[^/]+/releases/check")) {
                Matcher asked = Pattern.compile("(?:^|&)versionCode=(\\d+)").matcher(String.valueOf(ex.getRequestURI().getRawQuery()));
                String json = !asked.find() ? "{\"code\":40001,\"message\":\"缺少 versionCode\",\"data\":null}"
                        : "{\"code\":200,\"message\":\"ok\",\"data\":{\"hasUpdate\":" + (versionCode > Long.parseLong(asked.group(1)))
                        + ",\"release\":" + withAsset("http://" + ex.getRequestHeaders().getFirst("Host")) + "}}";
                send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            } else {
                send(ex, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 400, "text/plain", String.valueOf(e.getMessage()).getBytes(StandardCharsets.UTF_8));
        }
    }

    // The release with "assets" added before its closing brace.
    static String withAsset(String base) throws Exception {
        String sha = HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(apk));
        String asset = "{\"name\":\"" + apkName + "\",\"downloadUrl\":\"" + base + "/download/" + apkName
                + "\",\"fileSize\":" + apk.length + ",\"sha256\":\"" + sha + "\"}";
        return release.substring(0, release.lastIndexOf('}')) + ",\"assets\":[" + asset + "]}";
    }

    static void send(HttpExchange ex, int status, String type, byte[] bytes) throws java.io.IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        ex.getResponseBody().write(bytes);
        ex.close();
    }
}
