/*
 * Stand-in for the app's backend server (the real one can't be had): answers every api.ApiService
 * path on 127.0.0.1 with the {code,msg,data} envelope, from the in-memory Store.
 * Start on its own: java -cp <classes>:<gson> backend.BackendServer [port]   (or -Dbackend.port=N;
 * 0 = any free port). Tests: new BackendServer(0).start(), then getPort() and getStore().
 */
package backend;

import com.bralatro.qfyyx.utils.Md5Utils;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class BackendServer {
    public static final int DEFAULT_PORT = 18080;
    /** The agreement pages under private_url, by name, with their titles. */
    private static final Map<String, String> AGREEMENTS = Map.of("userAgreement", "用户服务协议", "privacy", "隐私政策",
            "rechargeAgreement", "充值协议", "vipAgreement", "会员服务协议");

    private final Store store;
    private final Map<String, Store.Route> routes = new HashMap<>();
    private final HttpServer http;

    public BackendServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        Store s = store = new Store("http://127.0.0.1:" + getPort() + "/");
        routes.put("user/public/sendVerifyCode", s::sendVerifyCode);
        routes.put("user/public/login", s::login);
        routes.put("user/info", s::userInfo);
        routes.put("user/bindMobile", s::bindMobile);
        routes.put("user/realNameAuth", s::realNameAuth);
        routes.put("user/checkRealAuth", s::checkRealAuth);
        routes.put("user/deactivate", s::deactivate);
        routes.put("user/exchangeCode", s::exchangeCode);
        routes.put("user/exchangeHistory", s::exchangeHistory);
        routes.put("user/gameHistory", s::gameHistory);
        routes.put("user/recentlyPlayed", s::recentlyPlayed);
        routes.put("user/searchHistory", s::searchHistory);
        routes.put("game/public/applyGame", s::applyGame);
        routes.put("game/public/bannerList", s::banners);
        routes.put("game/public/hotList", s::hotGames);
        routes.put("game/public/latestList", s::latestGames);
        routes.put("game/public/latestGames", s::latestGames);
        routes.put("game/public/categoryList", s::categories);
        routes.put("game/public/categoryGameList", s::categoryGames);
        routes.put("game/public/search", s::search);
        routes.put("game/public/peopleChart", s::peopleChart);
        routes.put("game/public/latestChart", s::latestGames);
        routes.put("game/public/detail", s::detail);
        routes.put("game/public/recommend", s::recommend);
        routes.put("game/checkMember", s::checkMember);
        routes.put("sys/public/dictValue", s::dictValue);
        routes.put("sys/public/appUpgrade", s::appUpgrade);
        routes.put("account/list", s::accountList);
        routes.put("account/add", s::addAccount);
        routes.put("account/update", s::updateAccount);
        routes.put("account/delete", s::deleteAccount);
        routes.put("account/select", s::selectAccount);
        routes.put("account/release", s::selectAccount);
        routes.put("shop/public/skuList", s::skus);
        routes.put("shop/public/accountSkuList", s::accountSkus);
        routes.put("shop/public/vipSkuList", s::skus);
        routes.put("shop/public/timeSkuList", s::skus);
        routes.put("order/submit", s::submitOrder);
        routes.put("order/payStatus", s::payStatus);
        routes.put("order/history", s::orderHistory);
        routes.put("order/accountInfo", s::accountInfo);
        routes.put("public/yungame/yunCheck", s::yunCheck);
        routes.put("public/yungame/gameBall", s::gameBall);
        routes.put("public/yungame/startGame", s::startGame);
        routes.put("public/yungame/stopGame", s::stopGame);
        routes.put("public/yungame/stopZennoRio", s::stopGame);
        routes.put("public/yungame/hmToken", s::hmToken);
        routes.put("public/yungame/gameToken", s::gameToken);
        routes.put("public/yungame/teamCheck", s::teamCheck);
        routes.put("public/yungame/pinCode", s::pinCode);
        routes.put("public/yungame/reportException", s::reportException);
        routes.put("team/public/gameList", s::teamGames);
        routes.put("team/public/roomList", s::roomList);
        routes.put("team/preparingRoom", s::preparingRoom);
        routes.put("team/create", s::createRoom);
        routes.put("team/join", s::joinRoom);
        routes.put("team/leave", s::leaveRoom);
        routes.put("team/dissolve", s::dissolveRoom);
        routes.put("team/detail", s::roomDetail);
        routes.put("team/ownerStatus", s::roomStatus);
        routes.put("team/memberStatus", s::roomStatus);
        routes.put("team/ready", s::readyStart);
        routes.put("team/cancel", s::cancelStart);
        routes.put("team/confirmCheck", s::confirmCheck);
        routes.put("team/kick", s::kick);
        routes.put("team/start", s::startRoomGame);
        routes.put("team/update", s::updateRoom);
        routes.put("team/chat", s::chat);
        http.createContext("/", this::handle);
        http.createContext("/downloads/", this::download);
        http.createContext("/agreement/", this::agreement);
        http.createContext("/img/", this::picture);
    }

    public BackendServer start() {
        http.start();
        return this;
    }

    public void stop() {
        http.stop(0);
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    public Store getStore() {
        return store;
    }

    /**
     * Paths with "public/" need no login, except the cloud-play ones under "public/yungame/",
     * which act for the caller (the app leaves their 401 out of its logout check).
     */
    private void handle(HttpExchange ex) throws IOException {
        JsonObject reply = new JsonObject();
        try {
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            Store.Route route = routes.get(path);
            if (route == null) throw new Store.Fail(404, "接口不存在: " + path);
            Headers h = ex.getRequestHeaders();
            String sign = Md5Utils.signRequest(String.valueOf(h.getFirst("version")), "", String.valueOf(h.getFirst("timestamp")));
            if (!sign.equals(h.getFirst("sign"))) throw new Store.Fail(403, "签名错误");
            JsonElement body = JsonParser.parseReader(new InputStreamReader(ex.getRequestBody(), StandardCharsets.UTF_8));
            boolean needLogin = !path.contains("public/") || path.startsWith("public/yungame/");
            Object data = store.call(route, h.getFirst("token"), needLogin,
                    body.isJsonObject() ? body.getAsJsonObject() : new JsonObject());
            reply.addProperty("code", 200);
            reply.addProperty("msg", "success");
            reply.add("data", Store.GSON.toJsonTree(data));
        } catch (Store.Fail f) {
            reply.addProperty("code", f.code);
            reply.addProperty("msg", f.getMessage());
        } catch (RuntimeException e) {
            e.printStackTrace();
            reply.addProperty("code", 500);
            reply.addProperty("msg", "服务器错误: " + e);
        }
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(ex, 200, reply.toString().getBytes(StandardCharsets.UTF_8));
    }

    /** The agreement pages that private_url names: a plain HTML page with the title only, the text being the operator's. */
    private void agreement(HttpExchange ex) throws IOException {
        String name = ex.getRequestURI().getPath().substring("/agreement/".length());
        String title = AGREEMENTS.getOrDefault(name, "页面不存在");
        ex.getResponseHeaders().set("Content-Type", "text/html; charset=utf-8");
        send(ex, AGREEMENTS.containsKey(name) ? 200 : 404, ("<html><head><meta charset=\"utf-8\"><title>" + title
                + "</title></head><body><h1>" + title + "</h1></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    /** The packages that packageUrl names: a few placeholder bytes naming the file, as no apk is built here. */
    private void download(HttpExchange ex) throws IOException {
        send(ex, 200, ("placeholder for " + ex.getRequestURI().getPath()).getBytes(StandardCharsets.UTF_8));
    }

    /** The pictures that the seed names: a plain colour file each from stubs/backend/img; the query (resize) is ignored. */
    private void picture(HttpExchange ex) throws IOException {
        try (InputStream in = BackendServer.class.getResourceAsStream("/backend" + ex.getRequestURI().getPath())) {
            if (in == null) {
                ex.getResponseHeaders().set("Content-Type", "text/plain; charset=utf-8");
                send(ex, 404, "图片不存在".getBytes(StandardCharsets.UTF_8));
                return;
            }
            ex.getResponseHeaders().set("Content-Type", "image/png");
            send(ex, 200, in.readAllBytes());
        }
    }

    private static void send(HttpExchange ex, int status, byte[] body) throws IOException {
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", DEFAULT_PORT);
        BackendServer server = new BackendServer(port).start();
        System.out.println("[backend] listening on http://127.0.0.1:" + server.getPort() + "/");
    }
}
