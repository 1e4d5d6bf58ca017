/*
 * Stand-in for the app's backend (the real server can't be had): the in-memory store behind every
 * api.ApiService path, seeded from /backend/seed.json. Sign-in is plain (the SMS code is printed to
 * stdout, see smsCode), billing is plain (an order stays unpaid until markPaid), cloud play only
 * keeps a queue and issues tokens.
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.UUID;

import com.bralatro.qfyyx.utils.Md5Utils;

import security.TokenUtils;

public class Store {
    /** Failure reply: the envelope carries code and msg and no data. */
    public static class Fail extends RuntimeException {
        public final int code;

        public Fail(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A user, sent as the app's UserBean; transient fields stay on the server. */
    static class User {
        long memberId;
        String nickname, mobile, header, createTime;
        int authenticateStatus, status = 1;
        String zennoRioVipExpireTime, memberExpiryDate;
        int zennoRioVipStatus = 2, zennoRioDayGiveVipStatus = 2;
        int zennoRioRemainTime, todayOrdinaryVipTime; // 分钟
        double ordinaryVipDuration; // 小时
        boolean isShowQueueing;
        transient String token, name, idcard, playDay;
        transient boolean deactivated;
        transient List<JsonObject> accounts = new ArrayList<>(), history = new ArrayList<>(), exchanges = new ArrayList<>();
        transient LinkedList<String> searches = new LinkedList<>(), recent = new LinkedList<>();
    }

    /** An order, sent as the app's OrderHistoryBean. */
    static class Order {
        String orderSn, gameName, createTime;
        int orderType;
        double payAmount;
        transient long memberId;
        transient boolean paid;
        transient JsonObject sku, account;
    }

    /** The cloud session of one user: queued, ready, or playing once startGame came. */
    static class Session {
        JsonObject game;
        int channelType;
        long startMs;
    }

    static class Room {
        int id, num, roomStatus = 1; // 1 准备中 2 确认中 3 游戏中
        long ownerId, checkedAt = System.currentTimeMillis();
        JsonObject game;
        String title, pswd, pinCode, cid;
        List<Long> members = new ArrayList<>();
        Set<Long> ready = new HashSet<>();
        List<JsonObject> chats = new ArrayList<>();
    }

    static final Gson GSON = new Gson();
    /** The owner is asked to confirm he is still there after this long without a check. */
    static final long CHECK_MS = 10 * 60 * 1000L;

    private final JsonObject seed;
    private final List<JsonObject> games = new ArrayList<>();
    private final Map<Long, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, Order> orders = new LinkedHashMap<>();
    private final Map<Long, Session> sessions = new HashMap<>();
    /** 排队: channel 1 (free) and 2 (paid); negative ids are people already waiting at start. */
    private final Map<Integer, LinkedList<Long>> queues = new HashMap<>();
    private final Map<Integer, Room> rooms = new LinkedHashMap<>();
    private final Map<String, Integer> playCounts = new HashMap<>();
    private final Set<String> usedCodes = new HashSet<>();
    private final List<JsonObject> applications = new ArrayList<>(), reports = new ArrayList<>();
    private final Random rnd = new Random();
    private long nextMemberId = 10001;
    private int nextRoomId = 1001, nextSeq = 1;
    private String lastOrderSn;
    /** The server's own address ("http://127.0.0.1:PORT/"), that the seed's packageUrl and pictures are relative to. */
    private final String address;

    public Store(String address) {
        this.address = address;
        seed = pictures(JsonParser.parseReader(new InputStreamReader(
                Store.class.getResourceAsStream("/backend/seed.json"), StandardCharsets.UTF_8))).getAsJsonObject();
        for (JsonElement e : seed.getAsJsonArray("games")) addGame(e.getAsJsonObject());
        queues.put(1, new LinkedList<>());
        queues.put(2, new LinkedList<>());
        for (long i = 1; i <= seed.get("freeQueue").getAsInt(); i++) queues.get(1).add(-i);
    }

    // ---- for tests ----

    /** Puts a game into the catalogue (as the seed's games), with the names of its categories. */
    public synchronized void addGame(JsonObject g) {
        JsonArray names = new JsonArray();
        for (JsonElement c : seed.getAsJsonArray("categories")) {
            if (g.getAsJsonArray("categoryIds").contains(c.getAsJsonObject().get("id"))) names.add(str(c.getAsJsonObject(), "categoryName"));
        }
        g.add("categoryNameList", names);
        games.add(pictures(g).getAsJsonObject());
    }

    /** The last SMS code sent to mobile (also printed to stdout), or null. */
    public synchronized String smsCode(String mobile) {
        return smsCodes.get(mobile);
    }

    public synchronized String lastOrderSn() {
        return lastOrderSn;
    }

    /** The id of the account that the user last marked (account/select) for the game, or null. */
    public synchronized String accountInUse(String mobile, String gameInfoId) {
        for (JsonObject a : accounts(byMobile(mobile), gameInfoId)) if (a.has("inUse") && a.get("inUse").getAsBoolean()) return str(a, "id");
        return null;
    }

    /** 支付成功: marks the order paid and gives the buyer what it bought. */
    public synchronized void markPaid(String orderSn) {
        Order o = orders.get(orderSn);
        if (o == null || o.paid) return;
        o.paid = true;
        User u = users.get(o.memberId);
        String kind = str(o.sku, "kind");
        if ("vip".equals(kind) && num(o.sku, "vipType", 1) == 1) {
            u.zennoRioVipExpireTime = extend(u.zennoRioVipExpireTime, num(o.sku, "days", 0));
        } else if ("vip".equals(kind)) {
            u.memberExpiryDate = extend(u.memberExpiryDate, num(o.sku, "days", 0));
        } else if ("time".equals(kind)) {
            u.zennoRioRemainTime += num(o.sku, "gameTime", 0);
        } else {
            JsonArray pool = seed.getAsJsonObject("accountPool").getAsJsonArray(str(o.sku, "id"));
            if (pool == null || pool.size() == 0) return;
            o.account = pool.remove(0).getAsJsonObject();
            o.account.addProperty("orderSn", orderSn);
            JsonObject acc = new JsonObject();
            acc.addProperty("id", String.valueOf(nextSeq++));
            acc.addProperty("account", str(o.account, "account"));
            acc.addProperty("password", str(o.account, "password"));
            acc.addProperty("remark", o.gameName);
            acc.addProperty("orderSn", orderSn);
            acc.addProperty("yyxGameConfigId", str(o.sku, "gameInfoId"));
            u.accounts.add(acc);
        }
    }

    /** Releases a new app version: checkAppUpgrade offers it to clients below versionCode. */
    public synchronized void releaseAppVersion(int versionCode, String versionName) {
        JsonObject v = seed.getAsJsonObject("appVersion");
        v.addProperty("versionCode", versionCode);
        v.addProperty("versionName", versionName);
        v.addProperty("packageUrl", "downloads/qfyx_v" + versionName + ".apk");
    }

    // ---- requests ----

    /**
     * Runs one request. token is the header value; a path that needs login gets code 401 when it
     * names no user.
     */
    synchronized Object call(Route route, String token, boolean needLogin, JsonObject q) {
        User u = token == null ? null : tokens.get(token);
        if (needLogin && u == null) throw new Fail(401, "登录已过期，请重新登录");
        return route.run(u, q);
    }

    interface Route {
        Object run(User u, JsonObject q);
    }

    // 用户

    Object sendVerifyCode(User u, JsonObject q) {
        String mobile = str(q, "mobile");
        if (mobile == null || !mobile.matches("1\\d{10}")) throw fail("手机号格式不正确");
        String code = String.format(Locale.ROOT, "%06d", rnd.nextInt(1000000));
        smsCodes.put(mobile, code);
        System.out.println("[backend] SMS code for " + mobile + ": " + code);
        return result(null);
    }

    Object login(User u, JsonObject q) {
        String mobile = str(q, "mobile");
        if (mobile == null || !q.has("verifyCode") || !str(q, "verifyCode").equals(smsCodes.get(mobile))) {
            throw fail("验证码错误");
        }
        smsCodes.remove(mobile);
        u = byMobile(mobile);
        if (u == null) {
            u = new User();
            u.memberId = nextMemberId++;
            u.mobile = mobile;
            u.nickname = "玩家" + mobile.substring(7);
            u.createTime = fmt(System.currentTimeMillis());
            users.put(u.memberId, u);
        }
        if (u.deactivated) throw fail("账号已注销");
        tokens.remove(u.token);
        String random = UUID.randomUUID().toString();
        u.token = TokenUtils.computeToken(random);
        tokens.put(u.token, u);
        JsonObject bean = new JsonObject();
        bean.addProperty("memberId", u.memberId);
        bean.addProperty("token", u.token);
        bean.addProperty("random", random);
        return bean;
    }

    Object userInfo(User u, JsonObject q) {
        refresh(u);
        return u;
    }

    /** 1 绑定成功, 2 验证码错误, 3 号码已被注册 (type "2" moves it over). */
    Object bindMobile(User u, JsonObject q) {
        String mobile = str(q, "mobile");
        if (mobile == null || !q.has("code") || !str(q, "code").equals(smsCodes.get(mobile))) return 2;
        User other = byMobile(mobile);
        if (other != null && other != u) {
            if (!"2".equals(str(q, "type"))) return 3;
            other.mobile = null;
        }
        smsCodes.remove(mobile);
        u.mobile = mobile;
        return 1;
    }

    Object realNameAuth(User u, JsonObject q) {
        String name = str(q, "name"), idcard = str(q, "idcard");
        if (name == null || name.trim().isEmpty()) throw fail("请输入姓名");
        if (idcard == null || !idcard.matches("\\d{17}[\\dXx]")) throw fail("身份证号码有误");
        u.name = name.trim();
        u.idcard = idcard;
        u.authenticateStatus = 1;
        return result(null);
    }

    /** Below 3 the app asks for real-name data first. */
    Object checkRealAuth(User u, JsonObject q) {
        return u.authenticateStatus == 1 ? 3 : 1;
    }

    Object deactivate(User u, JsonObject q) {
        u.deactivated = true;
        tokens.remove(u.token);
        stopGame(u, q);
        return result(null);
    }

    Object exchangeCode(User u, JsonObject q) {
        String code = str(q, "exchangeCode");
        JsonObject c = null;
        for (JsonElement e : seed.getAsJsonArray("exchangeCodes")) {
            if (e.getAsJsonObject().get("code").getAsString().equalsIgnoreCase(String.valueOf(code).trim())) c = e.getAsJsonObject();
        }
        if (c == null || !usedCodes.add(str(c, "code"))) throw fail("兑换码无效或已被使用");
        // cdkType 6 gives minutes of play time; any other gives days of 普通会员.
        if (num(c, "cdkType", 0) == 6) u.zennoRioRemainTime += num(c, "gameTime", 0);
        else u.memberExpiryDate = extend(u.memberExpiryDate, num(c, "gameTime", 0));
        JsonObject h = c.deepCopy();
        h.addProperty("createTime", fmt(System.currentTimeMillis()));
        u.exchanges.add(0, h);
        return result(str(c, "name"));
    }

    Object exchangeHistory(User u, JsonObject q) {
        return page(u.exchanges, q, 200).get("list");
    }

    Object gameHistory(User u, JsonObject q) {
        return page(u.history, q, 10);
    }

    Object recentlyPlayed(User u, JsonObject q) {
        List<JsonObject> list = new ArrayList<>();
        for (String id : u.recent) list.add(game(id));
        return list;
    }

    Object searchHistory(User u, JsonObject q) {
        return u.searches;
    }

    Object applyGame(User u, JsonObject q) {
        String name = str(q, "gameName"), reason = str(q, "applyReason");
        if (name == null || name.trim().isEmpty() || reason == null || reason.trim().isEmpty()) throw fail("请填写游戏名和申请理由");
        if (u != null) q.addProperty("memberId", u.memberId);
        applications.add(q);
        return applications.size();
    }

    // 游戏目录

    Object banners(User u, JsonObject q) {
        List<JsonObject> shown = catalogue(q), list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("banners")) {
            if (shown.contains(game(str(e.getAsJsonObject(), "zennoRioConfigId")))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    Object hotGames(User u, JsonObject q) {
        List<JsonObject> list = catalogue(q);
        list.removeIf(g -> num(g, "hot", 0) != 1);
        return list;
    }

    Object latestGames(User u, JsonObject q) {
        List<JsonObject> list = catalogue(q);
        list.sort(Comparator.comparing((JsonObject g) -> str(g, "createDate")).reversed());
        return list;
    }

    Object categories(User u, JsonObject q) {
        return seed.get("categories");
    }

    /** categoryId 0 is 全部. */
    Object categoryGames(User u, JsonObject q) {
        int categoryId = num(q, "categoryId", 0);
        List<JsonObject> list = catalogue(q);
        if (categoryId != 0) list.removeIf(g -> !g.getAsJsonArray("categoryIds").contains(new JsonPrimitive(categoryId)));
        return page(list, q, 18);
    }

    Object search(User u, JsonObject q) {
        String key = str(q, "gameName");
        if (key == null || key.trim().isEmpty()) return new ArrayList<>();
        key = key.trim();
        if (u != null) {
            u.searches.remove(key);
            u.searches.addFirst(key);
            if (u.searches.size() > 20) u.searches.removeLast();
        }
        List<JsonObject> list = catalogue(q);
        String k = key.toLowerCase(Locale.ROOT);
        list.removeIf(g -> !str(g, "gameName").toLowerCase(Locale.ROOT).contains(k));
        return list;
    }

    /** 人气榜: most started first. */
    Object peopleChart(User u, JsonObject q) {
        List<JsonObject> list = catalogue(q);
        list.sort(Comparator.comparing((JsonObject g) -> playCounts.getOrDefault(str(g, "id"), 0))
                .thenComparing(g -> num(g, "hot", 0)).reversed());
        return list;
    }

    Object detail(User u, JsonObject q) {
        JsonObject g = game(str(q, "id")), d = g.deepCopy();
        JsonArray strategies = new JsonArray(), versions = new JsonArray();
        for (JsonElement s : seed.getAsJsonArray("strategies")) {
            if (str(g, "id").equals(str(s.getAsJsonObject(), "gameConfigId"))) strategies.add(s);
        }
        for (JsonObject o : games) {
            if (!str(o, "versionGroup").equals(str(g, "versionGroup"))) continue;
            JsonObject v = new JsonObject();
            v.addProperty("gameConfigId", str(o, "id"));
            v.addProperty("gameConfigName", str(o, "gameConfigName"));
            versions.add(v);
        }
        JsonObject version = new JsonObject();
        version.addProperty("gameConfigJson", versions.toString());
        d.add("strategyList", strategies);
        d.add("version", version);
        d.addProperty("hasAccount", u != null && !accounts(u, str(g, "gameInfoId")).isEmpty());
        return d;
    }

    /** Games sharing a category with the given one. */
    Object recommend(User u, JsonObject q) {
        JsonObject g = game(str(q, "gameInfoId"));
        List<JsonObject> list = catalogue(q);
        list.removeIf(o -> o == g || !shareCategory(o, g));
        return list;
    }

    Object checkMember(User u, JsonObject q) {
        JsonObject g = game(str(q, "gameInfoId")), r = new JsonObject();
        r.addProperty("superVip", num(g, "superVip", 0) == 1);
        r.addProperty("maintenanceTime", str(g, "maintenanceTime"));
        return r;
    }

    Object dictValue(User u, JsonObject q) {
        String v = str(seed.getAsJsonObject("dict"), str(q, "dictType") + "." + str(q, "dictName"));
        if (v == null) throw fail("字典不存在");
        return v;
    }

    /** The latest version with packageUrl under the server's address, or no packageUrl when the caller already has it. */
    Object appUpgrade(User u, JsonObject q) {
        JsonObject latest = seed.getAsJsonObject("appVersion").deepCopy();
        latest.addProperty("packageUrl", address + str(latest, "packageUrl"));
        return num(latest, "versionCode", 0) > num(q, "versionCode", 0) ? latest : new JsonObject();
    }

    // 上号助手

    Object accountList(User u, JsonObject q) {
        return accounts(u, str(q, "yyxGameConfigId"));
    }

    Object addAccount(User u, JsonObject q) {
        JsonObject a = new JsonObject();
        a.addProperty("id", String.valueOf(nextSeq++));
        for (String k : new String[]{"account", "password", "remark", "yyxGameConfigId", "yyxGameConfigName"}) {
            a.addProperty(k, str(q, k));
        }
        u.accounts.add(a);
        return result(null);
    }

    Object updateAccount(User u, JsonObject q) {
        JsonObject a = account(u, str(q, "userAccountId"));
        for (String k : new String[]{"account", "password", "remark"}) a.addProperty(k, str(q, k));
        return result(null);
    }

    Object deleteAccount(User u, JsonObject q) {
        u.accounts.remove(account(u, str(q, "userAccountId")));
        return result(null);
    }

    /**
     * Marks one account of the game as the one to log in with; release clears the mark. It is sent as
     * inUse: the bean's "selected" is the app's own check mark in the list.
     */
    Object selectAccount(User u, JsonObject q) {
        String id = str(q, "userAccountId");
        for (JsonObject a : accounts(u, str(q, "yyxGameConfigId"))) a.addProperty("inUse", a.get("id").getAsString().equals(id));
        return result(null);
    }

    // 商城 / 订单

    /** vipType given: VIP SKUs of that type; none: play-time SKUs. */
    Object skus(User u, JsonObject q) {
        String vipType = str(q, "vipType");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("skus")) {
            JsonObject s = e.getAsJsonObject();
            if (vipType == null ? "time".equals(str(s, "kind")) : "vip".equals(str(s, "kind")) && vipType.equals(str(s, "vipType"))) list.add(s);
        }
        return list;
    }

    Object accountSkus(User u, JsonObject q) {
        String gameInfoId = str(game(str(q, "yyxGameConfigId")), "gameInfoId");
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("accountSkus")) {
            if (gameInfoId.equals(str(e.getAsJsonObject(), "gameInfoId"))) list.add(e.getAsJsonObject());
        }
        return list;
    }

    /** 下单: the order stays unpaid (markPaid is the only way to pay it). */
    Object submitOrder(User u, JsonObject q) {
        JsonObject sku = sku(str(q, "shelvesId"));
        if (sku.has("gameInfoId")) {
            JsonArray pool = seed.getAsJsonObject("accountPool").getAsJsonArray(str(sku, "id"));
            if (pool == null || pool.size() == 0) throw fail("该套餐已售罄");
        }
        Order o = new Order();
        o.orderSn = "QF" + System.currentTimeMillis() + (nextSeq++);
        o.memberId = u.memberId;
        o.sku = sku;
        o.orderType = num(q, "orderType", 0);
        o.payAmount = sku.get("price").getAsDouble();
        o.gameName = sku.has("gameInfoId") ? str(game(str(sku, "gameInfoId")), "gameName") : str(sku, "name");
        o.createTime = fmt(System.currentTimeMillis());
        orders.put(o.orderSn, o);
        lastOrderSn = o.orderSn;
        String timeStamp = String.valueOf(System.currentTimeMillis() / 1000);
        String nonce = UUID.randomUUID().toString().replace("-", "");
        JsonObject r = new JsonObject();
        r.addProperty("orderSn", o.orderSn);
        r.addProperty("payAmount", o.payAmount);
        r.addProperty("totalAmount", o.payAmount);
        r.addProperty("goodsName", str(sku, "name"));
        r.addProperty("payStatus", false);
        r.addProperty("appId", "wx-backend-stand-in");
        r.addProperty("mchid", "1000000001");
        r.addProperty("prepayId", "prepay_" + o.orderSn);
        r.addProperty("nonceStr", nonce);
        r.addProperty("timeStamp", timeStamp);
        r.addProperty("signType", "RSA");
        r.addProperty("packageValue", "Sign=WXPay");
        r.addProperty("paySign", Md5Utils.md5(o.orderSn + nonce + timeStamp));
        r.addProperty("formBody", "out_trade_no=" + o.orderSn + "&total_amount=" + o.payAmount + "&subject=" + str(sku, "name"));
        return r;
    }

    Object payStatus(User u, JsonObject q) {
        Order o = order(u, str(q, "orderSn"));
        JsonObject r = new JsonObject();
        r.addProperty("payStatus", o.paid);
        r.addProperty("payStatusMsg", o.paid ? "0" : "2");
        return r;
    }

    /** Paid orders, newest first. */
    Object orderHistory(User u, JsonObject q) {
        List<Order> list = new ArrayList<>();
        for (Order o : orders.values()) if (o.memberId == u.memberId && o.paid) list.add(0, o);
        return page(list, q, 20);
    }

    Object accountInfo(User u, JsonObject q) {
        Order o = order(u, str(q, "orderSn"));
        if (o.account == null) throw fail("暂无账号信息");
        return o.account;
    }

    // 云游戏

    /** 进入队列: the caller's session starts (or is reported) on channel 2 if he has VIP or time, else 1. */
    Object yunCheck(User u, JsonObject q) {
        checkRandom(u, q);
        JsonObject g = game(str(q, "gameInfoId"));
        Session s = sessions.get(u.memberId);
        if (s != null && s.game != g) throw new Fail(10006, "请勿重复进入游戏");
        if (num(g, "isMaintenance", 0) == 1) throw fail("游戏维护中");
        if (s == null) {
            s = new Session();
            s.game = g;
            s.channelType = paid(u) ? 2 : 1;
            sessions.put(u.memberId, s);
            queues.get(s.channelType).add(u.memberId);
        }
        return ball(u, s, false);
    }

    /** 游戏球: each poll moves the caller's queue one place forward. */
    Object gameBall(User u, JsonObject q) {
        checkRandom(u, q);
        Session s = sessions.get(u.memberId);
        if (s != null) return ball(u, s, true);
        JsonObject r = new JsonObject();
        r.addProperty("random", TokenUtils.createRandom(u.memberId, u.token));
        return r;
    }

    Object startGame(User u, JsonObject q) {
        JsonObject g = game(str(q, "gameInfoId"));
        Session s = sessions.get(u.memberId);
        if (s == null || s.game != g) {
            s = new Session();
            s.game = g;
            s.channelType = paid(u) ? 2 : 1;
            sessions.put(u.memberId, s);
        }
        queues.get(s.channelType).remove(u.memberId);
        s.startMs = System.currentTimeMillis();
        playCounts.merge(str(g, "id"), 1, Integer::sum);
        u.recent.remove(str(g, "id"));
        u.recent.addFirst(str(g, "id"));
        return result(null);
    }

    /** 退出游戏: ends the session, records it and charges the minutes played. */
    Object stopGame(User u, JsonObject q) {
        Session s = sessions.remove(u.memberId);
        if (s == null) return result(null);
        queues.get(s.channelType).remove(u.memberId);
        if (s.startMs == 0) return result(null);
        long end = System.currentTimeMillis(), secs = (end - s.startMs) / 1000;
        int minutes = (int) ((secs + 59) / 60);
        refresh(u);
        if (u.zennoRioVipStatus != 1) {
            if (u.zennoRioDayGiveVipStatus == 1 && u.todayOrdinaryVipTime < u.ordinaryVipDuration * 60) u.todayOrdinaryVipTime += minutes;
            else u.zennoRioRemainTime = Math.max(0, u.zennoRioRemainTime - minutes);
        }
        JsonObject h = new JsonObject();
        h.addProperty("id", String.valueOf(nextSeq++));
        h.addProperty("gid", str(s.game, "zennoRioId"));
        h.addProperty("memberId", String.valueOf(u.memberId));
        h.addProperty("gameConsumeTime", secs);
        h.addProperty("gameName", str(s.game, "gameName"));
        h.addProperty("gameInfoId", str(s.game, "gameInfoId"));
        h.addProperty("chargingStartTime", fmt(s.startMs));
        h.addProperty("chargingEndTime", fmt(end));
        h.addProperty("chargingCreateTime", fmt(end));
        u.history.add(0, h);
        return result(null);
    }

    Object hmToken(User u, JsonObject q) {
        checkRandom(u, q);
        JsonObject r = new JsonObject();
        r.addProperty("random", TokenUtils.createRandom(u.memberId, u.token));
        r.addProperty("ctoken", UUID.randomUUID().toString());
        r.addProperty("hmyUid", String.valueOf(u.memberId));
        r.addProperty("priority", paid(u) ? 1 : 0);
        r.addProperty("playingTime", u.history.isEmpty() ? 0 : parse(str(u.history.get(0), "chargingEndTime")));
        return r;
    }

    Object gameToken(User u, JsonObject q) {
        JsonObject r = new JsonObject();
        r.addProperty("userid", String.valueOf(u.memberId));
        r.addProperty("app_userid", String.valueOf(u.memberId));
        r.addProperty("token", UUID.randomUUID().toString());
        return r;
    }

    /** 组队进入游戏: channelType 2 only with VIP or time; the owner's check starts the room's game. */
    Object teamCheck(User u, JsonObject q) {
        checkRandom(u, q);
        Room r = myRoom(u, q);
        JsonObject y = new JsonObject();
        y.addProperty("random", TokenUtils.createRandom(u.memberId, u.token));
        y.addProperty("channelType", paid(u) ? 2 : 1);
        y.addProperty("zennoRioId", str(r.game, "zennoRioId"));
        y.addProperty("zennoRioConfigId", str(r.game, "id"));
        y.addProperty("defaultStart", str(r.game, "defaultStart"));
        y.addProperty("mainImg", str(r.game, "mainImg"));
        y.addProperty("gameInfoName", str(r.game, "gameName"));
        if (r.ownerId == u.memberId && paid(u)) r.roomStatus = 3;
        return y;
    }

    Object pinCode(User u, JsonObject q) {
        Room r = ownRoom(u, q);
        r.pinCode = str(q, "pinCode");
        r.cid = str(q, "cid");
        return result(null);
    }

    Object reportException(User u, JsonObject q) {
        if (str(q, "description") == null || str(q, "description").trim().isEmpty()) throw fail("请输入异常描述");
        q.addProperty("memberId", u.memberId);
        reports.add(q);
        return result(null);
    }

    // 组队

    Object teamGames(User u, JsonObject q) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : catalogue(q)) {
            if (num(g, "multiNum", 1) < 2 || !"hmy".equals(str(g, "defaultStart"))) continue;
            JsonObject t = new JsonObject();
            t.addProperty("id", g.get("id").getAsInt());
            t.addProperty("gameName", str(g, "gameName"));
            t.addProperty("multiNum", num(g, "multiNum", 1));
            t.addProperty("coverImg", str(g, "coverImg"));
            list.add(t);
        }
        return list;
    }

    Object roomList(User u, JsonObject q) {
        String key = str(q, "keywords"), gameId = str(q, "gameConfigId");
        List<JsonObject> shown = catalogue(q), list = new ArrayList<>();
        for (Room r : rooms.values()) {
            if (!shown.contains(r.game) || gameId != null && !gameId.equals(str(r.game, "id"))) continue;
            if (key != null && !key.isEmpty() && !(r.title + str(r.game, "gameName") + r.id).contains(key)) continue;
            list.add(roomBean(u, r));
        }
        return page(list, q, 20);
    }

    Object preparingRoom(User u, JsonObject q) {
        for (Room r : rooms.values()) if (r.members.contains(u.memberId)) return roomBean(u, r);
        return null;
    }

    Object createRoom(User u, JsonObject q) {
        if (preparingRoom(u, q) != null) throw fail("您已在其他房间中");
        JsonObject g = game(str(q, "gameConfigId"));
        int num = num(q, "num", 0);
        if (num < 2 || num > num(g, "multiNum", 1)) throw fail("房间人数不正确");
        Room r = new Room();
        r.id = nextRoomId++;
        r.game = g;
        r.num = num;
        r.title = str(q, "title");
        r.pswd = str(q, "pswd");
        r.ownerId = u.memberId;
        r.members.add(u.memberId);
        rooms.put(r.id, r);
        return r.id;
    }

    Object joinRoom(User u, JsonObject q) {
        Room r = rooms.get(num(q, "roomId", 0));
        if (r == null) throw fail("房间不存在");
        if (r.members.contains(u.memberId)) return result(null);
        if (preparingRoom(u, q) != null) throw fail("您已在其他房间中");
        if (r.roomStatus != 1) throw fail("房间已开始游戏");
        if (r.members.size() >= r.num) throw fail("房间已满员");
        if (r.pswd != null && !r.pswd.isEmpty() && !r.pswd.equals(str(q, "pswd"))) throw fail("房间密码错误");
        r.members.add(u.memberId);
        return result(null);
    }

    /** The owner leaving dissolves the room. */
    Object leaveRoom(User u, JsonObject q) {
        Room r = myRoom(u, q);
        if (r.ownerId == u.memberId) rooms.remove(r.id);
        r.members.remove(u.memberId);
        r.ready.remove(u.memberId);
        return result(null);
    }

    Object dissolveRoom(User u, JsonObject q) {
        rooms.remove(ownRoom(u, q).id);
        return result(null);
    }

    Object roomDetail(User u, JsonObject q) {
        JsonObject d = roomState(u, q);
        Room r = rooms.get(num(q, "roomId", 0));
        if (d.get("isNormal").getAsInt() != 1) return d;
        d.addProperty("id", r.id);
        d.addProperty("isOwner", r.ownerId == u.memberId ? 1 : 0);
        d.addProperty("gameConfigId", r.game.get("id").getAsInt());
        d.addProperty("gameName", str(r.game, "gameName"));
        d.addProperty("mainImg", str(r.game, "mainImg"));
        d.addProperty("title", r.title);
        d.addProperty("pswd", r.ownerId == u.memberId ? r.pswd : null);
        d.addProperty("hasPswd", r.pswd == null || r.pswd.isEmpty() ? 0 : 1);
        d.addProperty("num", r.num);
        d.addProperty("teamTutorial", str(seed, "teamTutorial"));
        return d;
    }

    /** 房间状态 for owner and members alike; the flags are worked out for the caller. */
    Object roomStatus(User u, JsonObject q) {
        JsonObject d = roomState(u, q);
        Room r = rooms.get(num(q, "roomId", 0));
        if (d.get("isNormal").getAsInt() != 1) return d;
        boolean owner = r.ownerId == u.memberId;
        d.addProperty("roomStatus", r.roomStatus);
        d.addProperty("currentNum", r.members.size());
        d.addProperty("needCheck", owner && r.roomStatus == 1 && System.currentTimeMillis() - r.checkedAt > CHECK_MS ? 1 : 0);
        boolean allReady = r.members.stream().allMatch(id -> id == r.ownerId || r.ready.contains(id));
        d.addProperty("isConfirmStart", r.roomStatus == 2 && allReady ? 1 : 0);
        d.addProperty("needConfirmStart", !owner && r.roomStatus == 2 && !r.ready.contains(u.memberId) ? 1 : 0);
        d.addProperty("pinCode", r.pinCode);
        d.addProperty("cid", r.cid);
        JsonArray members = new JsonArray();
        for (long id : r.members) {
            User m = users.get(id);
            JsonObject o = new JsonObject();
            o.addProperty("memberId", id);
            o.addProperty("role", id == r.ownerId ? 1 : 2);
            o.addProperty("nickname", m.nickname);
            o.addProperty("header", m.header);
            members.add(o);
        }
        d.add("members", members);
        d.add("chatInfos", GSON.toJsonTree(r.chats));
        return d;
    }

    Object readyStart(User u, JsonObject q) {
        Room r = myRoom(u, q);
        if (r.roomStatus != 2) throw fail("房主尚未开始游戏");
        r.ready.add(u.memberId);
        return result(null);
    }

    /** A member calling off takes the room back to 准备中. */
    Object cancelStart(User u, JsonObject q) {
        Room r = myRoom(u, q);
        r.ready.clear();
        if (r.roomStatus == 2) r.roomStatus = 1;
        return result(null);
    }

    Object confirmCheck(User u, JsonObject q) {
        ownRoom(u, q).checkedAt = System.currentTimeMillis();
        return result(null);
    }

    Object kick(User u, JsonObject q) {
        Room r = ownRoom(u, q);
        long id = Long.parseLong(str(q, "slaveMid"));
        if (id == r.ownerId || !r.members.remove(id)) throw fail("该成员不在房间中");
        r.ready.remove(id);
        return result(null);
    }

    Object startRoomGame(User u, JsonObject q) {
        Room r = ownRoom(u, q);
        if (r.members.size() < 2) throw fail("至少需要2人才能开始游戏");
        r.roomStatus = 2;
        r.ready.clear();
        return result(null);
    }

    Object updateRoom(User u, JsonObject q) {
        Room r = ownRoom(u, q);
        if (q.has("title")) r.title = str(q, "title");
        if (q.has("pswd")) r.pswd = str(q, "pswd");
        return result(null);
    }

    Object chat(User u, JsonObject q) {
        Room r = myRoom(u, q);
        String content = str(q, "content");
        if (content == null || content.trim().isEmpty()) throw fail("不可发送空内容");
        JsonObject c = new JsonObject();
        c.addProperty("memberId", u.memberId);
        c.addProperty("nickname", u.nickname);
        c.addProperty("header", u.header);
        c.addProperty("content", content);
        r.chats.add(c);
        return r.chats;
    }

    // ---- helpers ----

    private JsonObject roomState(User u, JsonObject q) {
        Room r = rooms.get(num(q, "roomId", 0));
        JsonObject d = new JsonObject();
        boolean in = r != null && r.members.contains(u.memberId);
        d.addProperty("isNormal", in ? 1 : 0);
        if (!in) d.addProperty("errorMsg", r == null ? "房间已解散" : "您已不在该房间中");
        return d;
    }

    private JsonObject roomBean(User u, Room r) {
        JsonObject b = new JsonObject();
        b.addProperty("id", r.id);
        b.addProperty("title", r.title);
        b.addProperty("gameName", str(r.game, "gameName"));
        b.addProperty("mainImg", str(r.game, "mainImg"));
        b.addProperty("num", r.num);
        b.addProperty("currentNum", r.members.size());
        b.addProperty("roomStatus", r.roomStatus);
        b.addProperty("isFull", r.members.size() >= r.num ? 1 : 0);
        b.addProperty("hasPswd", r.pswd == null || r.pswd.isEmpty() ? 0 : 1);
        b.addProperty("isOwner", u != null && r.ownerId == u.memberId ? 1 : 0);
        return b;
    }

    private Room myRoom(User u, JsonObject q) {
        Room r = rooms.get(num(q, "roomId", 0));
        if (r == null || !r.members.contains(u.memberId)) throw fail("房间已失效");
        return r;
    }

    private Room ownRoom(User u, JsonObject q) {
        Room r = myRoom(u, q);
        if (r.ownerId != u.memberId) throw fail("只有房主可以操作");
        return r;
    }

    /** The caller's queue position; with advance the head of his queue goes in first. */
    private JsonObject ball(User u, Session s, boolean advance) {
        LinkedList<Long> queue = queues.get(s.channelType);
        if (advance && queue.indexOf(u.memberId) > 0) queue.removeFirst();
        if (queue.indexOf(u.memberId) == 0) queue.removeFirst();
        int ahead = Math.max(0, queue.indexOf(u.memberId));
        boolean queued = queue.contains(u.memberId);
        JsonObject g = s.game, b = new JsonObject();
        b.addProperty("random", TokenUtils.createRandom(u.memberId, u.token));
        b.addProperty("channelType", s.channelType);
        b.addProperty("queueNum", s.channelType == 2 ? ahead : 0);
        b.addProperty("freeQueueNum", s.channelType == 1 ? ahead : 0);
        b.addProperty("freeQueueTotalNum", queues.get(1).size());
        b.addProperty("zennoRioUserStatus", queued ? 1 : 2);
        b.addProperty("gameInfoId", str(g, "gameInfoId"));
        b.addProperty("zennoRioId", str(g, "zennoRioId"));
        b.addProperty("zennoRioConfigId", str(g, "id"));
        b.addProperty("defaultStart", str(g, "defaultStart"));
        b.addProperty("mainImg", str(g, "mainImg"));
        b.addProperty("gameInfoName", str(g, "gameName"));
        b.addProperty("gameType", num(g, "gameType", 0));
        b.addProperty("maintenanceTime", str(g, "maintenanceTime"));
        return b;
    }

    private void checkRandom(User u, JsonObject q) {
        if (!TokenUtils.verifyRandom(u.memberId, u.token, str(q, "random"))) throw fail("验证失败");
    }

    /** Brings the VIP flags and today's minutes up to date. */
    private void refresh(User u) {
        long now = System.currentTimeMillis();
        String today = fmt(now).substring(0, 10);
        if (!today.equals(u.playDay)) {
            u.playDay = today;
            u.todayOrdinaryVipTime = 0;
        }
        u.ordinaryVipDuration = seed.get("ordinaryVipHours").getAsDouble();
        u.zennoRioVipStatus = parse(u.zennoRioVipExpireTime) > now ? 1 : 2;
        u.zennoRioDayGiveVipStatus = parse(u.memberExpiryDate) > now ? 1 : 2;
    }

    /** 付费通道: 包天会员, 普通会员 with minutes left today, or bought time. */
    private boolean paid(User u) {
        refresh(u);
        return u.zennoRioVipStatus == 1 || u.zennoRioRemainTime > 0
                || u.zennoRioDayGiveVipStatus == 1 && u.todayOrdinaryVipTime < u.ordinaryVipDuration * 60;
    }

    /** Games that pass the hmOnly ("1" = Hm only) and showDenuvo ("0" = hide) filters. */
    private List<JsonObject> catalogue(JsonObject q) {
        boolean hmOnly = "1".equals(str(q, "hmOnly")), hideDenuvo = "0".equals(str(q, "showDenuvo"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject g : games) {
            if (hmOnly && !"hmy".equals(str(g, "defaultStart")) || hideDenuvo && num(g, "isDenuvo", 0) == 1) continue;
            list.add(g);
        }
        return list;
    }

    private boolean shareCategory(JsonObject a, JsonObject b) {
        for (JsonElement c : a.getAsJsonArray("categoryIds")) if (b.getAsJsonArray("categoryIds").contains(c)) return true;
        return false;
    }

    /** A game by its id or its gameInfoId (callers send either). */
    private JsonObject game(String key) {
        for (JsonObject g : games) if (str(g, "id").equals(key) || str(g, "gameInfoId").equals(key)) return g;
        throw fail("游戏不存在");
    }

    private JsonObject sku(String id) {
        for (String list : new String[]{"skus", "accountSkus"}) {
            for (JsonElement e : seed.getAsJsonArray(list)) if (str(e.getAsJsonObject(), "id").equals(id)) return e.getAsJsonObject();
        }
        throw fail("商品不存在");
    }

    private Order order(User u, String orderSn) {
        Order o = orders.get(orderSn);
        if (o == null || o.memberId != u.memberId) throw fail("订单不存在");
        return o;
    }

    private List<JsonObject> accounts(User u, String gameInfoId) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject a : u.accounts) if (String.valueOf(gameInfoId).equals(str(a, "yyxGameConfigId"))) list.add(a);
        return list;
    }

    private JsonObject account(User u, String id) {
        for (JsonObject a : u.accounts) if (a.get("id").getAsString().equals(id)) return a;
        throw fail("账号不存在");
    }

    private User byMobile(String mobile) {
        for (User u : users.values()) if (mobile.equals(u.mobile)) return u;
        return null;
    }

    private static JsonObject page(List<?> all, JsonObject q, int defaultSize) {
        int size = Math.max(1, num(q, "pageSize", defaultSize)), curr = Math.max(1, num(q, "currPage", 1));
        int from = Math.min(all.size(), (curr - 1) * size), to = Math.min(all.size(), from + size);
        JsonObject p = new JsonObject();
        p.addProperty("totalCount", all.size());
        p.addProperty("pageSize", size);
        p.addProperty("totalPage", (all.size() + size - 1) / size);
        p.addProperty("currPage", curr);
        p.add("list", GSON.toJsonTree(all.subList(from, to)));
        return p;
    }

    private static JsonObject result(String name) {
        JsonObject r = new JsonObject();
        r.addProperty("name", name);
        r.addProperty("result", true);
        return r;
    }

    static Fail fail(String msg) {
        return new Fail(500, msg);
    }

    /** Puts the server's address before every picture path ("img/...") in e, so that the app can load it. */
    private JsonElement pictures(JsonElement e) {
        if (e.isJsonObject()) {
            for (Map.Entry<String, JsonElement> m : e.getAsJsonObject().entrySet()) m.setValue(pictures(m.getValue()));
        } else if (e.isJsonArray()) {
            for (int i = 0; i < e.getAsJsonArray().size(); i++) e.getAsJsonArray().set(i, pictures(e.getAsJsonArray().get(i)));
        } else if (e.isJsonPrimitive() && e.getAsString().startsWith("img/")) {
            return new JsonPrimitive(address + e.getAsString());
        }
        return e;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    static int num(JsonObject o, String key, int def) {
        try {
            String v = str(o, key);
            return v == null || v.isEmpty() ? def : (int) Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return def;
        }
    }

    private static String fmt(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(ms);
    }

    private static long parse(String time) {
        try {
            return time == null ? 0 : new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).parse(time).getTime();
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    /** The later of now and expiry, plus days. */
    private static String extend(String expiry, int days) {
        return fmt(Math.max(System.currentTimeMillis(), parse(expiry)) + days * 86400000L);
    }
}
