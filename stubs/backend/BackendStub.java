// Stand-in for the app's backend, which can't be had: a small HTTP server on localhost serving the paths the app calls.
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class BackendStub {
    private static final String CODE_CHARS = "ABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";
    /** adId of every /api/ad/click, in order. */
    public final List<String> clicks = new CopyOnWriteArrayList<>();
    /** domain of every /api/sys/reportError, in order. */
    public final List<String> errors = new CopyOnWriteArrayList<>();
    private final JsonObject data;
    private final Map<String, JsonObject> usersByDevId = new HashMap<>();
    private final Map<String, JsonObject> usersByToken = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private final ExecutorService executor = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "backend-stub");
        t.setDaemon(true);
        return t;
    });
    private final HttpServer server;

    public BackendStub(int port, String dataJson) {
        data = JsonParser.parseString(dataJson).getAsJsonObject();
        try {
            server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        server.createContext("/", this::handle);
        server.setExecutor(executor);
        server.start();
    }

    public String url() {
        return "http://localhost:" + server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private synchronized void handle(HttpExchange ex) throws IOException {
        Map<String, String> q = query(ex.getRequestURI().getRawQuery());
        String token = ex.getRequestHeaders().getFirst("token");
        JsonObject user = usersByToken.get(token);
        switch (ex.getRequestURI().getPath()) {
            case "/api/sys/live":
                answer(ex, 200, "ok", null);
                break;
            case "/api/user/traveler":
                JsonObject registered = usersByDevId.get(q.get("devId"));
                if (registered == null) {
                    registered = new JsonObject();
                    registered.addProperty("imgDomain", data.get("imgDomain").getAsString());
                    registered.addProperty("inviteCode", randomCode(6));
                    registered.addProperty("inviteUserNum", 0);
                    registered.addProperty("nickName", "游客" + (1000 + random.nextInt(9000)));
                    usersByDevId.put(q.get("devId"), registered);
                }
                String newToken = randomCode(32);
                usersByToken.put(newToken, registered);
                answer(ex, 200, "ok", withToken(registered, newToken));
                break;
            case "/api/user/info":
                if (user == null) answer(ex, 1001, "登录已失效", null);
                else answer(ex, 200, "ok", withToken(user, token));
                break;
            case "/api/user/share":
                if (user == null) {
                    answer(ex, 1001, "登录已失效", null);
                } else {
                    JsonObject share = new JsonObject();
                    share.addProperty("url", data.get("shareBase").getAsString() + "/"
                            + user.get("inviteCode").getAsString() + "?videoId=" + q.get("videoId"));
                    answer(ex, 200, "ok", share);
                }
                break;
            case "/api/sys/reportError":
                errors.add(q.get("domain"));
                System.out.println("reportError domain=" + q.get("domain"));
                answer(ex, 200, "ok", null);
                break;
            case "/api/ad/click":
                clicks.add(q.get("adId"));
                System.out.println("ad click adId=" + q.get("adId"));
                answer(ex, 200, "ok", null);
                break;
            case "/api/sys/indexWords":
                JsonObject words = new JsonObject();
                words.add("infoText", data.get("indexWords"));
                answer(ex, 200, "ok", words);
                break;
            case "/api/sys/area":
                answer(ex, 200, "ok", wrap(data.get("area")));
                break;
            case "/api/sys/entranceConfig":
                answer(ex, 200, "ok", wrap(data.get("entranceConfig")));
                break;
            case "/api/classify/list":
                answer(ex, 200, "ok", wrap(data.get("classifyList")));
                break;
            case "/api/ad/list":
                answer(ex, 200, "ok", data.get("ads"));
                break;
            case "/api/community/topicList":
                JsonObject topics = data.getAsJsonObject("topics");
                JsonElement list = topics == null ? null : topics.get(q.get("classify"));
                answer(ex, 200, "ok", wrap(list == null ? new JsonArray() : list));
                break;
            default:
                ex.sendResponseHeaders(404, -1);
                ex.close();
        }
    }

    private static void answer(HttpExchange ex, int code, String msg, JsonElement payload) throws IOException {
        JsonObject res = new JsonObject();
        res.addProperty("code", code);
        res.addProperty("msg", msg);
        res.add("data", payload);
        byte[] body = res.toString().getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(200, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static JsonObject wrap(JsonElement inner) {
        JsonObject o = new JsonObject();
        o.add("data", inner);
        return o;
    }

    private static JsonObject withToken(JsonObject user, String token) {
        JsonObject copy = user.deepCopy();
        copy.addProperty("token", token);
        return copy;
    }

    private String randomCode(int length) {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CODE_CHARS.charAt(random.nextInt(CODE_CHARS.length())));
        }
        return sb.toString();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> params = new HashMap<>();
        if (raw == null) return params;
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(key, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
        return params;
    }

    /** Args: port (0 = any free port) and the data file's path. */
    public static void main(String[] args) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8);
        System.out.println(new BackendStub(Integer.parseInt(args[0]), json).url());
    }
}
