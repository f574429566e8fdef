/*
 * Stand-in for the platform's API server (AppConfig.baseUrl), which can't be had here.
 * A plain in-memory server on 127.0.0.1 for the tests, not the real server rebuilt: the
 * sign-in service is not rebuilt (any non-empty token is a signed-in user, made on first
 * sight), but every answer is computed from the request and the state below.
 */
package app.stub;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.kyzh.sdk2.utils.RequestUtils;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.function.Function;

public class ApiServerStub {
    public static final String GAME_ID = "1001";
    public static final String APP_KEY = "game1001key";
    public static final String SEED_TOKEN = "seed-token";
    public static final String SEED_PHONE = "13800000000";
    private static final int PAGE_SIZE = 2;

    public static class User {
        public String uid, phone = "", email = "", password = "", imei;
        public boolean realName;
        public final Map<String, String> giftCodes = new HashMap<>();
        public final List<String> coupons = new ArrayList<>();
        public final List<Map<String, Object>> roles = new ArrayList<>();
    }

    static class Game {
        String appKey;
        final List<Map<String, Object>> gifts = new ArrayList<>(), coupons = new ArrayList<>(), news = new ArrayList<>(), orders = new ArrayList<>();
    }

    private final HttpServer server;
    private final Random random = new Random();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, Game> games = new HashMap<>();
    private final Map<String, String[]> sessions = new HashMap<>(); // session id -> {address, code}
    public int requests;

    public ApiServerStub() throws IOException {
        Game game = new Game();
        game.appKey = APP_KEY;
        for (int i = 1; i <= 3; i++) {
            game.gifts.add(item("id", "g" + i, "name", "新手礼包" + i));
            game.coupons.add(item("id", "c" + i, "name", "代金券" + i, "money", String.valueOf(i * 5)));
            game.news.add(item("id", "n" + i, "title", "公告" + i, "content", "公告" + i + "的内容"));
        }
        games.put(GAME_ID, game);
        User seed = user(SEED_TOKEN);
        seed.phone = SEED_PHONE;
        seed.password = "123456";
        for (int i = 1; i <= 5; i++)
            game.orders.add(item("uid", seed.uid, "orderid", "o" + i, "money", i * 6 + ".00", "time", "2026-01-0" + i));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    public synchronized User user(String token) {
        return users.computeIfAbsent(token, t -> {
            User u = new User();
            u.uid = String.valueOf(10001 + users.size());
            return u;
        });
    }

    /** Starts a verification session for an address: the code is what the mail or SMS would carry. */
    public synchronized String startSession(String address) {
        String id = Long.toHexString(random.nextLong());
        sessions.put(id, new String[]{address, String.format("%06d", random.nextInt(1000000))});
        return id;
    }

    public synchronized String codeOf(String sessionId) {
        return sessions.get(sessionId)[1];
    }

    private static Map<String, Object> item(Object... kv) {
        Map<String, Object> map = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2)
            map.put((String) kv[i], kv[i + 1]);
        return map;
    }

    private synchronized void handle(HttpExchange exchange) throws IOException {
        requests++;
        Map<String, String> q = new HashMap<>();
        String raw = exchange.getRequestURI().getRawQuery();
        for (String pair : raw == null ? new String[0] : raw.split("&")) {
            int eq = pair.indexOf('=');
            q.put(URLDecoder.decode(pair.substring(0, eq), "UTF-8"), URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
        Object answer = answer(q.getOrDefault("ac", ""), q, exchange.getRequestHeaders().getFirst("imei"));
        byte[] body = JSON.toJSONString(answer).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static Map<String, Object> ok(String message, Object data) {
        return item("code", 1, "message", message, "data", data);
    }

    private static Map<String, Object> refuse(String message) {
        return item("code", 0, "message", message);
    }

    private Object answer(String ac, Map<String, String> q, String imei) {
        JSONObject value = q.containsKey("value") ? JSON.parseObject(RequestUtils.aesEcbDecode(q.get("value"))) : new JSONObject();
        if (ac.equals("Retrieve"))
            return retrieve(value);
        String token = q.get("token");
        if (token == null || token.isEmpty())
            return ac.equals("checkwhuid") ? item("state", 0, "message", "请先登录") : refuse("请先登录");
        User user = user(token);
        user.imei = imei;
        Game game = games.get(q.getOrDefault("appid", GAME_ID));
        if (game == null)
            return refuse("游戏不存在");
        switch (ac) {
            case "user":
            case "ball_config":
                return ok("获取成功", RequestUtils.aesEcb(JSON.toJSONString(item("name", "用户" + user.uid,
                        "phone", user.phone, "email", user.email, "realName", user.realName))));
            case "Emailcode": {
                String email = q.getOrDefault("email", "");
                return email.contains("@") ? ok("验证码已发送", startSession(email)) : refuse("邮箱格式不正确");
            }
            case "Bindemail":
            case "BindMobile":
            case "ClearEmail":
            case "RemoveMobile":
                return binding(ac, user, value);
            case "Idcard":
                user.realName = true;
                return ok("实名认证成功", "");
            case "pay": {
                List<Map<String, Object>> mine = new ArrayList<>();
                double sum = 0;
                for (Map<String, Object> order : game.orders)
                    if (order.get("uid").equals(user.uid)) {
                        mine.add(order);
                        sum += Double.parseDouble((String) order.get("money"));
                    }
                return ok("获取成功", page(mine, q, item("num", mine.size(), "money", String.format("%.2f", sum))));
            }
            case "lb":
                return ok("获取成功", game.gifts);
            case "get_lb":
                if (find(q.get("id"), g -> g.gifts) == null)
                    return refuse("礼包不存在");
                return ok("领取成功", user.giftCodes.computeIfAbsent(q.get("id"), id -> Long.toHexString(random.nextLong()).substring(0, 8).toUpperCase()));
            case "Coupon":
                return ok("获取成功", game.coupons);
            case "GetCoupon": {
                String id = q.get("id");
                if (game.coupons.stream().noneMatch(c -> c.get("id").equals(id)))
                    return refuse("代金券不存在");
                if (user.coupons.contains(id))
                    return refuse("已领取过该代金券");
                user.coupons.add(id);
                return ok("领取成功", "");
            }
            case "contact":
                return ok("获取成功", item("qq", "800" + GAME_ID, "tel", "400-000-" + GAME_ID));
            case "checkwhuid":
                return user.uid.equals(q.get("uid")) ? item("state", 1, "message", "校验成功") : item("state", 0, "message", "uid不匹配");
            case "news":
                return ok("获取成功", page(game.news, q, item()));
            case "news_info": {
                Map<String, Object> news = find(q.get("id"), g -> g.news);
                return news == null ? refuse("公告不存在") : ok("获取成功", news);
            }
            case "user_info":
                return ok("获取成功", RequestUtils.aesEcb(JSON.toJSONString(item("uid", user.uid))));
            case "role": {
                Game roleGame = games.get(value.getString("appid"));
                if (roleGame == null)
                    return refuse("游戏不存在");
                String sign = RequestUtils.md5(user.uid + value.getString("charid") + value.getString("level") + value.getString("power") + roleGame.appKey);
                if (!sign.equals(value.getString("sign")))
                    return refuse("签名错误");
                user.roles.add(value);
                return ok("上传成功", "");
            }
            default:
                return refuse("未知请求");
        }
    }

    private Map<String, Object> find(String id, Function<Game, List<Map<String, Object>>> list) {
        for (Game game : games.values())
            for (Map<String, Object> entry : list.apply(game))
                if (entry.get("id").equals(id))
                    return entry;
        return null;
    }

    private static Map<String, Object> page(List<Map<String, Object>> all, Map<String, String> q, Map<String, Object> into) {
        int p = Math.max(1, Integer.parseInt(q.getOrDefault("p", "1")));
        int from = Math.min(all.size(), (p - 1) * PAGE_SIZE);
        into.put("p", p);
        into.put("max_p", (all.size() + PAGE_SIZE - 1) / PAGE_SIZE);
        into.put("list", all.subList(from, Math.min(all.size(), from + PAGE_SIZE)));
        return into;
    }

    private boolean codeMatches(JSONObject value) {
        String[] session = sessions.get(value.getString("sessionid"));
        return session != null && session[0].equals(value.getString("phone")) && session[1].equals(value.getString("code"));
    }

    private Map<String, Object> binding(String ac, User user, JSONObject value) {
        if (!codeMatches(value))
            return refuse("验证码错误");
        boolean email = ac.equalsIgnoreCase("Bindemail") || ac.equals("ClearEmail");
        boolean bind = ac.startsWith("Bind");
        if (!bind && (email ? user.email : user.phone).isEmpty())
            return refuse(email ? "未绑定邮箱" : "未绑定手机号");
        sessions.remove(value.getString("sessionid"));
        String address = bind ? value.getString("phone") : "";
        if (email)
            user.email = address;
        else
            user.phone = address;
        return ok(bind ? "绑定成功" : "解除绑定成功", "");
    }

    private Map<String, Object> retrieve(JSONObject value) {
        String sign = RequestUtils.md5(value.getString("phone") + value.getString("passwd") + value.getString("sessionid")
                + value.getString("code") + value.getString("time") + "YOUR_SIGN_SECRET");
        if (!sign.equals(value.getString("sign")))
            return refuse("签名错误");
        if (!codeMatches(value))
            return refuse("验证码错误");
        for (User user : users.values())
            if (user.phone.equals(value.getString("phone"))) {
                user.password = value.getString("passwd");
                sessions.remove(value.getString("sessionid"));
                return ok("密码修改成功", "");
            }
        return refuse("该手机号未绑定账号");
    }
}
