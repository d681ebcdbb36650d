/*
 * Stand-in for the app's backend server: the HTTP API behind com.selvavia.shell.ApiService (base EnvHelper.host)
 * and the game side's com.network.ApiService (base SdgContentProvider's api_env). That server cannot be reached
 * here, so this one answers the calls of the app's jobs from a plain data file of its own
 * (stubs/backend/data/backend.json, or -Dbackend.data) and the state it keeps while it runs.
 * Success: the bare JSON object or array. Failure: HTTP non-2xx with {code, desc, detail, data, toast},
 * code = HTTP status x 1000 + sub-code. Listens on 127.0.0.1 only; start with main([port]) or start(port),
 * port 0 = any free port. It publishes its base URL in the system property "backend.url".
 */
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class BackendServer {

    /** A failed call; the HTTP status is code / 1000. */
    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String desc) { super(desc); this.code = code; }
    }

    /** One request as the handlers see it. */
    final class Call {
        final String method;
        final Matcher path;
        final Map<String, String> query;
        final HttpExchange ex;
        final byte[] raw;
        JsonObject json;

        Call(String method, Matcher path, Map<String, String> query, HttpExchange ex, byte[] raw) {
            this.method = method; this.path = path; this.query = query; this.ex = ex; this.raw = raw;
        }
        String p(int i) { return path.group(i); }
        String q(String k) { return query.getOrDefault(k, ""); }
        int page() { return Math.max(1, toInt(query.get("page"), 1)); }
        int size() { return Math.max(1, toInt(query.get("page_size"), 20)); }
        String header(String k) { String v = ex.getRequestHeaders().getFirst(k); return v == null ? "" : v; }
        JsonObject body() {
            if (json == null) {
                try {
                    JsonElement e = JsonParser.parseString(new String(raw, StandardCharsets.UTF_8));
                    json = e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
                } catch (RuntimeException e) {
                    json = new JsonObject();
                }
            }
            return json;
        }
        String b(String k) { JsonElement e = body().get(k); return e == null || e.isJsonNull() ? "" : e.isJsonPrimitive() ? e.getAsString() : e.toString(); }
        /** The signed-in user, from the token header, or null. */
        JsonObject userOrNull() {
            String t = header("token");
            Session s = t.isEmpty() ? null : access.get(t);
            if (s == null || s.expire < now()) return null;
            return users.get(s.userId);
        }
        JsonObject user() {
            JsonObject u = userOrNull();
            if (u == null) throw new Fail(401001, "未登录");
            return u;
        }
        String device() {
            String d = header("device");
            if (d.isEmpty()) throw new Fail(400001, "缺少设备标识");
            return d;
        }
    }

    interface Handler { Object handle(Call c); }

    record Route(String method, Pattern path, Handler handler) {}

    record Session(String userId, long expire) {}

    /** A sent SMS code: for login (login_id), a mobile change (modify_id) or a cancellation (cancel_id). */
    record Sms(String mobile, String code, long sentAt) {}

    private static final Pattern API_PREFIX = Pattern.compile("^v\\d+d\\d+/");
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().serializeNulls().create();
    private final SecureRandom random = new SecureRandom();
    private final JsonObject db;
    private final JsonObject cfg;
    private final List<Route> routes = new ArrayList<>();
    /**
     * Games, files, accounts, sessions, codes, comments, reservations and votes live only in these
     * in-memory maps and lists. The data file is read once in the constructor and never written
     * back, so all of this state is lost when the process ends, unlike a production backend, which
     * keeps accounts and comments.
     */
    private final Map<String, JsonObject> games = new LinkedHashMap<>();
    private final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> users = new ConcurrentHashMap<>();
    private final Map<String, Session> access = new ConcurrentHashMap<>();
    private final Map<String, Session> refresh = new ConcurrentHashMap<>();
    private final Map<String, Sms> codes = new ConcurrentHashMap<>();
    private final Map<String, Long> lastSms = new ConcurrentHashMap<>();
    private final Map<String, String> registers = new ConcurrentHashMap<>();
    private final Map<String, String> cancelCommits = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> appointments = new ConcurrentHashMap<>();
    private final Map<String, JsonObject> certifications = new ConcurrentHashMap<>();
    private final List<JsonObject> comments = new CopyOnWriteArrayList<>();
    private final Map<String, List<JsonObject>> replies = new ConcurrentHashMap<>();
    private final Map<String, Set<String>> likes = new ConcurrentHashMap<>();
    private final Map<String, String> receivedCodes = new ConcurrentHashMap<>();
    private final Map<String, Integer> articleVotes = new ConcurrentHashMap<>();
    private final List<JsonObject> suggestions = new ArrayList<>();
    private final Map<String, String> lastCode = new ConcurrentHashMap<>();
    private HttpServer http;
    private String root;

    public BackendServer(Path dataFile) throws IOException {
        try (Reader r = Files.newBufferedReader(dataFile, StandardCharsets.UTF_8)) {
            db = JsonParser.parseReader(r).getAsJsonObject();
        }
        cfg = db.getAsJsonObject("server");
        for (JsonElement e : db.getAsJsonArray("games")) {
            JsonObject g = e.getAsJsonObject();
            games.put(str(g, "_id"), g);
            JsonObject apk = g.getAsJsonObject("apk");
            if (apk != null) apkFile(str(g, "_id") + ".apk", str(apk, "package"), str(apk, "version"), versionCode(str(apk, "version")), apk);
        }
        JsonObject up = db.getAsJsonObject("upgrade");
        apkFile("app-" + str(up, "version") + ".apk", str(up, "package"), str(up, "version"), up.get("version_code").getAsInt(), up);
        JsonElement plugin = obj(obj(db, "settings"), "va_launch_setting").get("one_click_plugin");
        if (plugin instanceof JsonObject p) apkFile("plugin-" + str(p, "version") + ".apk", str(p, "_id"), str(p, "version"), p.get("version_code").getAsInt(), p);
        for (JsonElement e : arr(db, "users")) users.put(str(e.getAsJsonObject(), "_id"), e.getAsJsonObject());
        for (JsonElement e : arr(db, "comments")) comments.add(e.getAsJsonObject());
        files.put("icon.png", png());
        for (Map.Entry<String, JsonElement> f : obj(db, "files").entrySet()) files.put(f.getKey(), gson.toJson(f.getValue()).getBytes(StandardCharsets.UTF_8));
        routes();
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with the data file of -Dbackend.data. */
    public static BackendServer start(int port) throws IOException {
        BackendServer s = new BackendServer(Path.of(System.getProperty("backend.data", "stubs/backend/data/backend.json")));
        s.listen(port);
        return s;
    }

    private static BackendServer shared;

    /** One server per JVM, started on first use at -Dbackend.port (default any free port), for tests and the start command. */
    public static synchronized BackendServer shared() throws IOException {
        if (shared == null) shared = start(Integer.getInteger("backend.port", 0));
        return shared;
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("backend.port", 0);
        BackendServer s = start(port);
        System.out.println("backend stand-in listening at " + s.url());
    }

    public void listen(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "backend"); t.setDaemon(true); return t; }));
        http.start();
        root = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        System.setProperty("backend.url", url());
    }

    /** The API base URL, as the app's Retrofit clients expect it (ends in the API path and a slash). */
    public String url() { return root + str(cfg, "api_path") + "/"; }

    public void stop() { http.stop(0); }

    /** The last SMS code sent to a mobile number (the server also logs it), for a run or a test to type in. */
    public String smsCode(String mobile) { return lastCode.get(mobile); }

    // ---------------------------------------------------------------- routes

    private void on(String method, String regex, Handler h) { routes.add(new Route(method, Pattern.compile(regex), h)); }

    private void routes() {
        // files the server serves itself (APKs, icons, uploaded images) are answered in serve(); others are missing
        on("GET", "files/(.+)", c -> { throw new Fail(404001, "文件不存在"); });
        // session
        on("POST", "tokens:validate", c -> c.user());
        on("POST", "tokens:refresh", this::refreshToken);
        on("POST", "logout", c -> { String uid = str(c.user(), "_id"); access.values().removeIf(s -> s.userId().equals(uid)); refresh.values().removeIf(s -> s.userId().equals(uid)); return new JsonObject(); });
        on("POST", "login/mobile", this::loginMobile);
        on("POST", "login/(wechat|qq)", c -> { throw new Fail(403001, "第三方登录不可用"); });
        on("POST", "users/([^/]+)/(wechat|qq):(bind|unbind)", c -> { self(c); throw new Fail(403001, "第三方登录不可用"); });
        on("POST", "users/([^/]+)/cancellation", this::cancellation);
        on("POST", "users/([^/]+)", this::changeUser);
        on("POST", "images", this::uploadImage);
        // certification
        on("GET", "certification", c -> {
            JsonObject cert = certifications.get(certKey(c));
            if (cert == null) throw new Fail(404001, "未实名认证");
            return cert.get("id_card");
        });
        on("POST", "certification", this::certify);
        on("POST", "certification:check", this::checkCertification);
        // settings, upgrade, tabs, ads, region
        on("GET", "settings", this::settings);
        on("GET", "upgrade", this::upgrade);
        on("GET", "index_pages", c -> db.get("index_page"));
        on("GET", "index_pages/contents", c -> page(expandModules(arr(db, "index_contents")), c));
        on("GET", "advertisings", c -> filter(arr(db, "advertisings"), a -> !a.has("channels") || contains(a.getAsJsonArray("channels"), c.q("channel"))));
        on("GET", "region_setting", c -> db.get("region_setting"));
        on("GET", "ip_region", c -> db.get("ip_region"));
        on("GET", "ip_region_ban", c -> { game(c.q("game_id")); JsonObject o = new JsonObject(); o.add("regions", obj(db, "ip_region_bans").get(c.q("game_id"))); return o; });
        on("GET", "games/([^/]+)/va/map_module", c -> lookup("map_modules", c.p(1)));
        on("POST", "games/va_launches", c -> new JsonObject());
        on("POST", "games/va_upgrades", c -> new JsonObject());
        on("POST", "suggestions", c -> { if (c.body().size() == 0) throw new Fail(400001, "内容不能为空"); synchronized (suggestions) { suggestions.add(c.body()); } return new JsonObject(); });
        // search
        on("GET", "games:search", this::search);
        on("GET", "search/hot_word", c -> db.getAsJsonObject("search").get("hot_words"));
        on("GET", "search/hot_rank", c -> db.getAsJsonObject("search").get("hot_rank"));
        on("GET", "search/default", c -> db.getAsJsonObject("search").get("default"));
        // reservations (keyed by the device header)
        on("GET", "games/appointments/game_ids", c -> gson.toJsonTree(appointments.getOrDefault(c.device(), Set.of())));
        on("GET", "games/appointments/pops", c -> gamesOf(appointments.getOrDefault(c.device(), Set.of()).stream().filter(id -> !reservable(id)).toList()));
        on("GET", "games/appointments", c -> { c.device(); return page(gamesOf(ids(arr(db, "reservable_game_ids"))), c); });
        on("POST", "games/([^/]+)/appointments", this::reserve);
        on("POST", "games/([^/]+)/appointments:cancel", c -> { game(c.p(1)); appointments.getOrDefault(c.device(), new LinkedHashSet<>()).remove(c.p(1)); return new JsonObject(); });
        // games
        on("POST", "games", c -> gamesOf(ids(c.body().getAsJsonArray("game_ids"))));
        on("POST", "packages:check_v2", this::packagesCheck);
        on("GET", "games/([^/]+)", c -> detail(c.p(1), c.userOrNull()));
        on("GET", "games/([^/]+)/ranks", c -> { game(c.p(1)); return rankOf(c.p(1)); });
        on("GET", "games/([^/]+)/sorts", c -> lookup("sorts", c.p(1)));
        on("GET", "games/([^/]+)/permissions", c -> lookup("permissions", c.p(1)));
        on("GET", "games/([^/]+)/speeds", c -> lookup("speeds", c.p(1)));
        on("GET", "games/([^/]+)/package_check", c -> lookup("package_checks", c.p(1)));
        on("GET", "games/([^/]+)/articles", c -> { game(c.p(1)); return page(filter(arr(db, "articles"), a -> c.p(1).equals(str(a, "game_id"))), c); });
        // comments
        on("GET", "games/([^/]+)/comments", this::listComments);
        on("POST", "games/([^/]+)/comments", this::postComment);
        on("POST", "games/([^/]+)/comments/([^/]+)", this::editComment);
        on("DELETE", "games/([^/]+)/comments/([^/]+)", c -> { comments.remove(ownComment(c)); return new JsonObject(); });
        on("POST", "games/([^/]+)/comments/([^/]+)/(vote|unvote|dislike|undislike)", this::voteComment);
        on("GET", "games/([^/]+)/comments/([^/]+)/replies", c -> { comment(c.p(1), c.p(2)); return page(replyViews(c.p(2), c.userOrNull()), c); });
        on("POST", "games/([^/]+)/comments/([^/]+)/replies", this::postReply);
        on("DELETE", "games/([^/]+)/comments/([^/]+)/replies/([^/]+)", c -> { JsonObject r = reply(c); if (!str(r.getAsJsonObject("user"), "_id").equals(str(c.user(), "_id"))) throw new Fail(403000, "只能删除自己的回复"); replies.get(c.p(2)).remove(r); return new JsonObject(); });
        on("POST", "games/([^/]+)/comments/([^/]+)/replies/([^/]+)/(like|unlike)", c -> { reply(c); toggle("reply:" + c.p(3), str(c.user(), "_id"), c.p(4).equals("like")); return new JsonObject(); });
        on("GET", "users/([^/]+)/games/([^/]+)/comments", c -> {
            String uid = self(c); game(c.p(2));
            return comments.stream().filter(m -> c.p(2).equals(str(m, "game_id")) && uid.equals(str(m.getAsJsonObject("user"), "_id")))
                    .findFirst().map(m -> commentView(m, c.userOrNull())).orElseGet(JsonObject::new); // none yet: an empty object, as the app reads it
        });
        // lists and pages
        on("GET", "rank_pages", c -> page(arr(db, "rank_pages"), c));
        on("GET", "rank_pages/([^/]+)/games", c -> page(gamesOf(ids(find("rank_pages", c.p(1)).getAsJsonArray("game_ids"))), c));
        on("GET", "rank_page_collections/([^/]+)", c -> {
            JsonObject col = find("rank_page_collections", c.p(1)).deepCopy();
            JsonArray pages = new JsonArray();
            for (String id : ids(col.getAsJsonArray("rank_page_ids"))) pages.add(find("rank_pages", id));
            col.add("rank_pages", pages);
            return col;
        });
        on("GET", "rank_page_collections/([^/]+)/rank_pages/([^/]+)/games", c -> page(gamesOf(ids(find("rank_pages", c.p(2)).getAsJsonArray("game_ids"))), c));
        on("GET", "rank/(hot|new)", c -> page(sortedGames(c.p(1).equals("hot") ? "hot_num" : "update_time"), c));
        on("GET", "category_pages/([^/]+)", c -> lookup("category_pages", c.p(1)));
        on("GET", "category_pages/([^/]+)/modules/([^/]+)/games", c -> {
            for (JsonElement m : ((JsonObject) lookup("category_pages", c.p(1))).getAsJsonArray("modules"))
                if (c.p(2).equals(str(m.getAsJsonObject(), "_id"))) return page(gamesOf(ids(m.getAsJsonObject().getAsJsonArray("game_ids"))), c);
            throw new Fail(404001, "分类不存在");
        });
        on("GET", "game_library_pages/([^/]+)/contents", c -> page(expandModules(arr((JsonObject) lookup("game_library_pages", c.p(1)), "contents")), c));
        on("GET", "customized_pages/([^/]+)", c -> ((JsonObject) lookup("customized_pages", c.p(1))).get("info"));
        on("GET", "customized_pages/([^/]+)/contents", c -> page(expandModules(arr((JsonObject) lookup("customized_pages", c.p(1)), "contents")), c));
        on("GET", "recommend_pages/([^/]+)", c -> ((JsonObject) lookup("recommend_pages", c.p(1))).get("info"));
        on("GET", "recommend_pages/([^/]+)/contents", c -> page(expandContents(arr((JsonObject) lookup("recommend_pages", c.p(1)), "contents")), c));
        on("GET", "index/recommends/games", c -> page(gamesOf(ids(arr(db, "editor_recommend_game_ids"))), c));
        // articles
        on("GET", "articles", c -> page(filter(arr(db, "articles"), a -> true), c));
        on("GET", "articles/banners", c -> db.get("article_banners"));
        on("GET", "articles/([^/]+)", c -> find("articles", c.p(1)));
        on("POST", "articles/([^/]+)/vote", c -> { find("articles", c.p(1)); articleVotes.merge(c.p(1), "like".equals(c.q("type")) ? 1 : -1, Integer::sum); return new JsonObject(); });
        // gift packs
        on("GET", "libao_pages/([^/]+)", c -> { JsonObject p = find("libao_pages", c.p(1)).deepCopy(); p.remove("libaos"); return p; });
        on("GET", "libao_pages/([^/]+)/libaos", this::giftPacks);
        on("POST", "libao_pages/([^/]+)/libaos/([^/]+)/receive", this::receiveGiftPack);
        // WeChat reminders are a sign-in service: no account is ever bound here
        on("GET", "wechat/(bind|access_token)", c -> { throw new Fail(404001, "微信未绑定"); });
        on("POST", "wechat:(bind|unbind)", c -> { throw new Fail(403001, "微信授权失败"); });
        on("GET", "notify/wechat", c -> { throw new Fail(404001, "微信未绑定"); });
        on("POST", "notify/wechat:(on|off)", c -> { throw new Fail(404001, "微信未绑定"); });
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod();
        String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
        path = API_PREFIX.matcher(path).replaceFirst("");
        if (path.startsWith("./")) path = path.substring(2);
        Map<String, String> query = new HashMap<>();
        String rq = ex.getRequestURI().getRawQuery();
        if (rq != null) for (String kv : rq.split("&")) {
            int i = kv.indexOf('=');
            if (i > 0) query.put(dec(kv.substring(0, i)), dec(kv.substring(i + 1)));
        }
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) { raw = in.readAllBytes(); }
        int status = 200;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            if (method.equals("GET") && path.startsWith("files/") && files.containsKey(path.substring(6))) {
                out = files.get(path.substring(6));
                type = path.endsWith(".png") ? "image/png" : path.endsWith(".json") ? type : path.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
            } else {
                Object result = route(method, path, query, ex, raw);
                out = (result instanceof JsonElement je ? gson.toJson(je) : gson.toJson(result)).replace("{base}", root).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Fail f) {
            status = f.code / 1000;
            out = error(f.code, f.getMessage()).getBytes(StandardCharsets.UTF_8);
        } catch (RuntimeException e) {
            status = 500;
            out = error(500000, String.valueOf(e)).getBytes(StandardCharsets.UTF_8);
        }
        System.err.println("backend: " + method + " " + ex.getRequestURI() + " -> " + status);
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    private Object route(String method, String path, Map<String, String> query, HttpExchange ex, byte[] raw) {
        boolean pathKnown = false;
        for (Route r : routes) {
            Matcher m = r.path.matcher(path);
            if (!m.matches()) continue;
            pathKnown = true;
            if (r.method.equals(method)) return r.handler.handle(new Call(method, m, query, ex, raw));
        }
        throw new Fail(pathKnown ? 405000 : 404001, "接口不存在: " + method + " " + path);
    }

    private String error(int code, String desc) {
        JsonObject e = new JsonObject();
        e.addProperty("code", code);
        e.addProperty("desc", desc);
        e.addProperty("detail", desc);
        e.add("data", JsonNull.INSTANCE);
        e.addProperty("toast", desc);
        return gson.toJson(e);
    }

    // ---------------------------------------------------------------- accounts

    private Object loginMobile(Call c) {
        switch (c.q("step")) {
            case "1": {
                String id = sendCode(c.b("mobile"));
                JsonObject o = new JsonObject();
                o.addProperty("login_id", id);
                return o;
            }
            case "2": {
                String mobile = checkCode(c.b("login_id"), c.b("mobile"), c.b("code"));
                JsonObject user = users.values().stream().filter(u -> mobile.equals(str(u, "mobile"))).findFirst().orElse(null);
                if (user != null) return issueToken(str(user, "_id"));
                String rid = id("r");
                registers.put(rid, mobile);
                JsonObject o = new JsonObject();
                o.addProperty("register_id", rid);
                return o;
            }
            case "3": {
                String mobile = registers.get(c.b("register_id"));
                if (mobile == null) throw new Fail(400001, "注册信息已失效");
                String name = checkName(c.b("name"), null);
                registers.remove(c.b("register_id"));
                JsonObject u = new JsonObject();
                u.addProperty("_id", id("u"));
                u.addProperty("name", name);
                u.addProperty("icon", c.b("icon"));
                u.addProperty("mobile", mobile);
                u.addProperty("icon_audit", c.b("icon_audit").isEmpty() ? "pass" : c.b("icon_audit"));
                users.put(str(u, "_id"), u);
                return issueToken(str(u, "_id"));
            }
            default: throw new Fail(400001, "参数有误");
        }
    }

    /** Sends (here: generates and logs) a code for a mobile; returns the id the next step must quote. */
    private String sendCode(String mobile) { return sendCode(mobile, 6); }

    /** The cancellation screen takes a 4-digit code (DeleteAccountAuthenticationFragment.VERIFY_CODE_LENGTH), the others 6. */
    private String sendCode(String mobile, int digits) {
        if (!mobile.matches("1\\d{10}")) throw new Fail(400001, "手机号码格式有误");
        long now = System.currentTimeMillis();
        Long last = lastSms.get(mobile);
        if (last != null && now - last < cfg.get("sms_interval_seconds").getAsLong() * 1000) throw new Fail(400001, "发送过于频繁，请稍后再试");
        lastSms.put(mobile, now);
        String code = String.format(Locale.ROOT, "%0" + digits + "d", random.nextInt((int) Math.pow(10, digits)));
        String id = id("s");
        codes.put(id, new Sms(mobile, code, now));
        lastCode.put(mobile, code);
        System.err.println("backend: SMS code for " + mobile + " is " + code);
        return id;
    }

    /** Checks a code sent by sendCode; returns its mobile. A wrong code is 403005. */
    private String checkCode(String id, String mobile, String code) {
        Sms sms = codes.get(id);
        if (sms == null || !sms.mobile.equals(mobile)) throw new Fail(400001, "请先获取验证码");
        if (System.currentTimeMillis() - sms.sentAt > cfg.get("sms_valid_seconds").getAsLong() * 1000) throw new Fail(403005, "验证码已过期");
        if (!sms.code.equals(code)) throw new Fail(403005, "验证码错误");
        codes.remove(id);
        return mobile;
    }

    private String checkName(String name, String selfId) {
        if (name.isBlank()) throw new Fail(400001, "昵称不能为空");
        for (JsonElement w : arr(cfg, "sensitive_words")) if (name.contains(w.getAsString())) throw new Fail(403006, "昵称包含敏感词");
        for (JsonObject u : users.values())
            if (name.equals(str(u, "name")) && !str(u, "_id").equals(selfId)) throw new Fail(403007, "昵称已被使用");
        return name;
    }

    private JsonObject issueToken(String userId) {
        long t = now();
        Session a = new Session(userId, t + cfg.get("access_token_seconds").getAsLong());
        Session r = new Session(userId, t + cfg.get("refresh_token_seconds").getAsLong());
        String av = id("at"), rv = id("rt");
        access.put(av, a);
        refresh.put(rv, r);
        JsonObject o = new JsonObject();
        o.add("access_token", tokenData(av, a.expire));
        o.add("refresh_token", tokenData(rv, r.expire));
        return o;
    }

    private Object refreshToken(Call c) {
        Session s = refresh.remove(c.b("refresh_token"));
        if (s == null || s.expire < now() || !users.containsKey(s.userId)) throw new Fail(403008, "刷新凭证错误");
        return issueToken(s.userId);
    }

    /** The path's user id must be the signed-in user. */
    private String self(Call c) {
        String uid = str(c.user(), "_id");
        if (!uid.equals(c.p(1))) throw new Fail(403000, "无权操作该用户");
        return uid;
    }

    private Object changeUser(Call c) {
        String uid = self(c);
        JsonObject u = users.get(uid);
        switch (c.q("step")) {
            case "1": {
                String mobile = c.b("mobile");
                if (users.values().stream().anyMatch(o -> mobile.equals(str(o, "mobile")))) throw new Fail(400001, "该手机号已被绑定");
                JsonObject o = new JsonObject();
                o.addProperty("modify_id", sendCode(mobile));
                return o;
            }
            case "2":
                u.addProperty("mobile", checkCode(c.b("modify_id"), c.b("mobile"), c.b("code")));
                return new JsonObject();
            case "":
                for (Map.Entry<String, JsonElement> e : c.body().entrySet()) {
                    if (e.getKey().equals("_id") || e.getKey().equals("mobile") || e.getValue().isJsonNull()) continue;
                    if (e.getKey().equals("name")) checkName(e.getValue().getAsString(), uid);
                    u.add(e.getKey(), e.getValue());
                }
                return new JsonObject();
            default: throw new Fail(400001, "参数有误");
        }
    }

    private Object cancellation(Call c) {
        String uid = self(c);
        JsonObject u = users.get(uid);
        JsonObject o = new JsonObject();
        switch (c.q("step")) {
            case "1":
                if (!c.b("mobile").equals(str(u, "mobile"))) throw new Fail(400001, "手机号与账号不符");
                o.addProperty("cancel_id", sendCode(c.b("mobile"), 4));
                return o;
            case "2": {
                checkCode(c.b("cancel_id"), c.b("mobile"), c.b("code"));
                String commit = id("cc");
                cancelCommits.put(commit, uid);
                o.addProperty("cancel_commit_id", commit);
                return o;
            }
            case "3":
                if (!uid.equals(cancelCommits.remove(c.b("cancel_commit_id")))) throw new Fail(400001, "注销申请已失效");
                users.remove(uid);
                access.values().removeIf(s -> s.userId.equals(uid));
                refresh.values().removeIf(s -> s.userId.equals(uid));
                return o;
            default: throw new Fail(400001, "参数有误");
        }
    }

    private Object uploadImage(Call c) {
        byte[] data = multipartFile(c.raw);
        if (data.length == 0) throw new Fail(400001, "没有图片");
        if (data.length > cfg.get("image_max_bytes").getAsLong()) throw new Fail(403009, "图片过大");
        String name = "images/" + id(c.q("type").isEmpty() ? "img" : c.q("type")) + ".jpg";
        files.put(name, data);
        JsonObject o = new JsonObject();
        o.addProperty("url", "{base}files/" + name);
        return o;
    }

    /** The first part's content of a multipart body. */
    private static byte[] multipartFile(byte[] raw) {
        String s = new String(raw, StandardCharsets.ISO_8859_1);
        int start = s.indexOf("\r\n\r\n");
        if (!s.startsWith("--") || start < 0) return new byte[0];
        String boundary = s.substring(0, s.indexOf("\r\n"));
        int end = s.indexOf("\r\n" + boundary, start + 4);
        return s.substring(start + 4, end < 0 ? s.length() : end).getBytes(StandardCharsets.ISO_8859_1);
    }

    /** Certifications are kept per signed-in user, or per device (Device header) for a guest. */
    private String certKey(Call c) {
        JsonObject u = c.userOrNull();
        return u != null ? str(u, "_id") : "device:" + c.device();
    }

    private Object certify(Call c) {
        String key = certKey(c);
        JsonObject card = c.body().getAsJsonObject("id_card");
        if (card == null) throw new Fail(400001, "参数有误");
        String id = str(card, "id").toUpperCase(Locale.ROOT), name = str(card, "name");
        if (!id.matches("\\d{17}[\\dX]") || name.isBlank()) throw new Fail(400001, "身份证信息有误");
        LocalDate birth;
        try {
            birth = LocalDate.of(Integer.parseInt(id.substring(6, 10)), Integer.parseInt(id.substring(10, 12)), Integer.parseInt(id.substring(12, 14)));
        } catch (RuntimeException e) {
            throw new Fail(400001, "身份证信息有误");
        }
        JsonObject stored = new JsonObject();
        JsonObject idCard = new JsonObject();
        idCard.addProperty("id", id.substring(0, 3) + "*".repeat(11) + id.substring(14));
        idCard.addProperty("name", name.charAt(0) + "*".repeat(name.length() - 1));
        idCard.addProperty("minor", birth.plusYears(18).isAfter(LocalDate.now()));
        idCard.addProperty("revise", certifications.containsKey(key));
        stored.addProperty("_id", key);
        stored.add("id_card", idCard);
        certifications.put(key, stored);
        JsonObject o = new JsonObject();
        o.addProperty("verification_system", str(cfg, "verification_system"));
        return o;
    }

    private Object checkCertification(Call c) {
        JsonObject g = game(c.b("game_id"));
        JsonObject rule = g.has("certification") ? g.getAsJsonObject("certification") : new JsonObject();
        JsonObject cert = certifications.get(certKey(c));
        JsonObject o = new JsonObject();
        o.addProperty("va_hint", str(rule, "va_hint"));
        o.addProperty("download_hint", rule.has("download_hint") && rule.get("download_hint").getAsBoolean());
        o.addProperty("status", cert == null ? "none" : cert.getAsJsonObject("id_card").get("minor").getAsBoolean() ? "minor" : "adult");
        return o;
    }

    // ---------------------------------------------------------------- settings

    private Object settings(Call c) {
        JsonObject all = db.getAsJsonObject("settings");
        if (c.q("fields").isEmpty()) return all;
        JsonObject o = new JsonObject();
        for (String f : c.q("fields").split(",")) {
            // the app asks for the field game_speed and reads the list under the key game_speed_games
            String key = f.trim().equals("game_speed") ? "game_speed_games" : f.trim();
            if (all.has(key)) o.add(key, all.get(key));
        }
        return o;
    }

    private Object upgrade(Call c) {
        JsonObject up = db.getAsJsonObject("upgrade");
        if (compareVersions(str(up, "version"), c.q("version")) > 0) return up;
        JsonObject none = new JsonObject();
        none.addProperty("version", c.q("version"));
        none.addProperty("version_code", 0);
        none.addProperty("force", false);
        none.addProperty("url", "");
        return none;
    }

    // ---------------------------------------------------------------- games

    private JsonObject game(String id) {
        JsonObject g = games.get(id);
        if (g == null) throw new Fail(404001, "游戏不存在");
        return g;
    }

    private JsonArray gamesOf(List<String> ids) {
        JsonArray a = new JsonArray();
        for (String id : ids) if (games.containsKey(id)) a.add(games.get(id));
        return a;
    }

    private JsonObject detail(String id, JsonObject user) {
        JsonObject g = game(id).deepCopy();
        List<JsonObject> mine = comments.stream().filter(m -> id.equals(str(m, "game_id"))).toList();
        if (!mine.isEmpty()) g.addProperty("score", Math.round(mine.stream().mapToInt(m -> m.get("star").getAsInt()).average().orElse(0) * 2 * 10) / 10.0);
        JsonArray top = new JsonArray();
        mine.stream().sorted(Comparator.comparingInt((JsonObject m) -> -votes(m))).limit(3).forEach(m -> top.add(commentView(m, user)));
        g.add("comments", top);
        g.add("rank:", rankOf(id));
        return g;
    }

    /** The game's place in the first rank list that holds it. */
    private JsonObject rankOf(String id) {
        JsonObject r = new JsonObject();
        for (JsonElement e : arr(db, "rank_pages")) {
            List<String> ids = ids(e.getAsJsonObject().getAsJsonArray("game_ids"));
            if (ids.contains(id)) {
                r.addProperty("type", "rank_page");
                r.addProperty("link", str(e.getAsJsonObject(), "_id"));
                r.addProperty("text", str(e.getAsJsonObject(), "name"));
                r.addProperty("value", ids.indexOf(id) + 1);
                return r;
            }
        }
        return r;
    }

    private boolean reservable(String id) { return ids(arr(db, "reservable_game_ids")).contains(id); }

    private Object reserve(Call c) {
        game(c.p(1));
        if (!reservable(c.p(1))) throw new Fail(400001, "该游戏不可预约");
        String type = c.b("type"), target = c.b("notify_target");
        if (type.equals("sms") && !target.matches("1\\d{10}")) throw new Fail(400001, "手机号码格式有误");
        appointments.computeIfAbsent(c.device(), k -> new LinkedHashSet<>()).add(c.p(1));
        return new JsonObject();
    }

    private Object packagesCheck(Call c) {
        List<String> pkgs = ids(c.body().getAsJsonArray("packages"));
        List<String> found = new ArrayList<>();
        for (JsonObject g : games.values()) {
            JsonObject apk = g.getAsJsonObject("apk");
            if (apk != null && pkgs.contains(str(apk, "package"))) found.add(str(g, "_id"));
        }
        return page(gamesOf(found), c);
    }

    private Object search(Call c) {
        String k = c.q("keyword").trim().toLowerCase(Locale.ROOT);
        if (k.isEmpty()) throw new Fail(400001, "请输入关键词");
        JsonArray hits = new JsonArray();
        for (JsonObject g : games.values()) {
            StringBuilder text = new StringBuilder(str(g, "name")).append(' ').append(str(g, "brief"));
            for (JsonElement t : arr(g, "type_tags")) text.append(' ').append(str(t.getAsJsonObject(), "name"));
            if (g.has("apk")) text.append(' ').append(str(g.getAsJsonObject("apk"), "package"));
            if (text.toString().toLowerCase(Locale.ROOT).contains(k)) hits.add(g);
        }
        return page(hits, c);
    }

    private JsonArray sortedGames(String key) {
        List<JsonObject> l = new ArrayList<>(games.values());
        l.sort(Comparator.comparingLong((JsonObject g) -> g.has(key) ? g.get(key).getAsLong() : 0).reversed());
        JsonArray a = new JsonArray();
        l.forEach(a::add);
        return a;
    }

    /** Page modules: each content that names a game_id gets the game itself. */
    private JsonArray expandModules(JsonArray modules) {
        JsonArray out = new JsonArray();
        for (JsonElement m : modules) {
            JsonObject mod = m.getAsJsonObject().deepCopy();
            for (String key : new String[]{"content", "content_kingkong_icon"}) if (mod.has(key)) mod.add(key, expandContents(mod.getAsJsonArray(key)));
            out.add(mod);
        }
        return out;
    }

    private JsonArray expandContents(JsonArray contents) {
        JsonArray out = new JsonArray();
        for (JsonElement e : contents) {
            JsonObject ct = e.getAsJsonObject().deepCopy();
            if (ct.has("game_id")) {
                if (!games.containsKey(str(ct, "game_id"))) continue;
                ct.add("game", games.get(str(ct, "game_id")));
                if (!ct.has("content_id")) ct.addProperty("content_id", str(ct, "game_id"));
            }
            out.add(ct);
        }
        return out;
    }

    // ---------------------------------------------------------------- comments

    private JsonObject comment(String gameId, String id) {
        game(gameId);
        for (JsonObject m : comments) if (id.equals(str(m, "_id")) && gameId.equals(str(m, "game_id"))) return m;
        throw new Fail(404001, "评论不存在");
    }

    private JsonObject ownComment(Call c) {
        JsonObject m = comment(c.p(1), c.p(2));
        if (!str(m.getAsJsonObject("user"), "_id").equals(str(c.user(), "_id"))) throw new Fail(403000, "只能修改自己的评论");
        return m;
    }

    private int votes(JsonObject m) { return likes.getOrDefault("vote:" + str(m, "_id"), Set.of()).size(); }

    private JsonObject commentView(JsonObject m, JsonObject user) {
        String id = str(m, "_id"), uid = user == null ? "" : str(user, "_id");
        JsonObject v = m.deepCopy();
        v.addProperty("vote", votes(m));
        v.addProperty("dislike", likes.getOrDefault("dislike:" + id, Set.of()).size());
        List<JsonObject> rs = replies.getOrDefault(id, List.of());
        v.addProperty("reply_count", rs.size());
        if (!rs.isEmpty()) {
            JsonObject last = new JsonObject();
            last.addProperty("content", str(rs.get(rs.size() - 1), "content"));
            v.add("reply", last);
        }
        JsonObject me = new JsonObject();
        me.addProperty("is_voted", likes.getOrDefault("vote:" + id, Set.of()).contains(uid));
        me.addProperty("like", me.get("is_voted").getAsBoolean());
        me.addProperty("dislike", likes.getOrDefault("dislike:" + id, Set.of()).contains(uid));
        v.add("me", me);
        return v;
    }

    private Object listComments(Call c) {
        game(c.p(1));
        JsonObject user = c.userOrNull();
        List<JsonObject> l = new ArrayList<>(comments.stream().filter(m -> c.p(1).equals(str(m, "game_id"))).toList());
        Comparator<JsonObject> latest = Comparator.comparingLong((JsonObject m) -> -m.getAsJsonObject("time").get("create").getAsLong());
        l.sort(c.q("sort_by").equals("latest") ? latest : Comparator.comparingInt((JsonObject m) -> -votes(m)).thenComparing(latest));
        JsonArray a = new JsonArray();
        l.forEach(m -> a.add(commentView(m, user)));
        return page(a, c);
    }

    private void checkComment(Call c, boolean rated) {
        String text = c.b("content").trim();
        if (text.isEmpty()) throw new Fail(400001, "内容不能为空");
        for (JsonElement w : arr(cfg, "sensitive_words")) if (text.contains(w.getAsString())) throw new Fail(403014, "内容包含敏感词");
        int star = toInt(c.b("star"), 0);
        if (rated && (star < 1 || star > 5)) throw new Fail(400001, "请评分");
    }

    private Object postComment(Call c) {
        JsonObject u = c.user();
        game(c.p(1));
        checkComment(c, true);
        synchronized (comments) {
            if (comments.stream().anyMatch(m -> c.p(1).equals(str(m, "game_id")) && str(u, "_id").equals(str(m.getAsJsonObject("user"), "_id"))))
                throw new Fail(400001, "已经评论过该游戏");
            JsonObject m = new JsonObject();
            m.addProperty("_id", id("c"));
            m.addProperty("game_id", c.p(1));
            m.addProperty("content", c.b("content").trim());
            m.addProperty("star", toInt(c.b("star"), 0));
            m.add("user", author(u));
            if (c.body().get("device") instanceof JsonObject d) m.add("device", d);
            JsonObject time = new JsonObject();
            time.addProperty("create", now());
            m.add("time", time);
            m.addProperty("modified", false);
            comments.add(m);
            return commentView(m, u);
        }
    }

    private Object editComment(Call c) {
        JsonObject m = ownComment(c);
        checkComment(c, true);
        m.addProperty("content", c.b("content").trim());
        m.addProperty("star", toInt(c.b("star"), 0));
        m.addProperty("modified", true);
        m.getAsJsonObject("time").addProperty("update", now());
        return commentView(m, c.user());
    }

    private Object voteComment(Call c) {
        String uid = str(c.user(), "_id");
        comment(c.p(1), c.p(2));
        String act = c.p(3);
        boolean on = !act.startsWith("un");
        String kind = act.replace("un", "");
        if (on && kind.equals("vote")) toggle("dislike:" + c.p(2), uid, false);
        if (on && kind.equals("dislike")) toggle("vote:" + c.p(2), uid, false);
        toggle(kind + ":" + c.p(2), uid, on);
        return new JsonObject();
    }

    private void toggle(String key, String uid, boolean on) {
        Set<String> s = likes.computeIfAbsent(key, k -> ConcurrentHashMap.newKeySet());
        if (on) s.add(uid); else s.remove(uid);
    }

    private JsonObject reply(Call c) {
        comment(c.p(1), c.p(2));
        for (JsonObject r : replies.getOrDefault(c.p(2), List.of())) if (c.p(3).equals(str(r, "_id"))) return r;
        throw new Fail(404001, "回复不存在");
    }

    private Object postReply(Call c) {
        JsonObject u = c.user();
        comment(c.p(1), c.p(2));
        checkComment(c, false);
        JsonObject r = new JsonObject();
        r.addProperty("_id", id("re"));
        r.addProperty("game_id", c.p(1));
        r.addProperty("comment_id", c.p(2));
        r.addProperty("content", c.b("content").trim());
        r.add("user", author(u));
        if (c.body().get("device") instanceof JsonObject d) r.add("device", d);
        JsonObject time = new JsonObject();
        time.addProperty("create", now());
        r.add("time", time);
        replies.computeIfAbsent(c.p(2), k -> new CopyOnWriteArrayList<>()).add(r);
        return replyView(r, u);
    }

    private JsonArray replyViews(String commentId, JsonObject user) {
        JsonArray a = new JsonArray();
        for (JsonObject r : replies.getOrDefault(commentId, List.of())) a.add(replyView(r, user));
        return a;
    }

    private JsonObject replyView(JsonObject r, JsonObject user) {
        JsonObject v = r.deepCopy();
        Set<String> s = likes.getOrDefault("reply:" + str(r, "_id"), Set.of());
        v.addProperty("like", s.size());
        JsonObject me = new JsonObject();
        me.addProperty("like", user != null && s.contains(str(user, "_id")));
        v.add("me", me);
        return v;
    }

    private static JsonObject author(JsonObject u) {
        JsonObject a = new JsonObject();
        for (String k : new String[]{"_id", "name", "icon"}) a.addProperty(k, str(u, k));
        return a;
    }

    // ---------------------------------------------------------------- gift packs

    private Object giftPacks(Call c) {
        JsonObject page = find("libao_pages", c.p(1));
        JsonObject u = c.userOrNull();
        JsonArray out = new JsonArray();
        long t = now();
        for (JsonElement e : arr(page, "libaos")) {
            JsonObject p = e.getAsJsonObject().deepCopy();
            JsonArray left = p.has("codes") ? p.remove("codes").getAsJsonArray() : new JsonArray();
            String mine = u == null ? null : receivedCodes.get(str(p, "_id") + ":" + str(u, "_id"));
            int remain = (int) ids(left).stream().filter(x -> !receivedCodes.containsValue(x)).count();
            p.addProperty("code_remain", remain);
            JsonObject me = new JsonObject();
            me.addProperty("is_receive", mine != null);
            p.add("me", me);
            if (mine != null) p.addProperty("code", mine);
            p.addProperty("status", p.get("end_time").getAsLong() < t ? "expire" : mine == null && remain == 0 ? "finish" : "effect");
            out.add(p);
        }
        return out;
    }

    private Object receiveGiftPack(Call c) {
        JsonObject u = c.user();
        JsonObject pack = null;
        for (JsonElement e : arr(find("libao_pages", c.p(1)), "libaos")) if (c.p(2).equals(str(e.getAsJsonObject(), "_id"))) pack = e.getAsJsonObject();
        if (pack == null) throw new Fail(404001, "礼包不存在");
        if (pack.get("end_time").getAsLong() < now()) throw new Fail(400001, "礼包已过期");
        String key = c.p(2) + ":" + str(u, "_id");
        synchronized (receivedCodes) {
            String code = receivedCodes.get(key);
            if (code == null) {
                code = ids(arr(pack, "codes")).stream().filter(x -> !receivedCodes.containsValue(x)).findFirst().orElseThrow(() -> new Fail(400001, "礼包已领完"));
                receivedCodes.put(key, code);
            }
            JsonObject o = new JsonObject();
            o.addProperty("code", code);
            return o;
        }
    }

    // ---------------------------------------------------------------- data helpers

    /** Makes an APK of the package and version, serves it as files/name and puts its url, size and md5 into apk. */
    private void apkFile(String name, String pkg, String version, int versionCode, JsonObject apk) throws IOException {
        byte[] bytes = apk(pkg, version, versionCode);
        files.put(name, bytes);
        apk.addProperty("url", "{base}files/" + name);
        apk.addProperty("size", bytes.length);
        try {
            StringBuilder hex = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(bytes)) hex.append(String.format("%02x", b));
            apk.addProperty("md5", hex.toString());
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * A real (unsigned) APK holding just a manifest with the package and version, packaged by aapt
     * (-Dbackend.aapt, default aapt on the PATH) against the framework jar the build links with
     * (-Dbackend.framework, default target/framework/android-all-link.jar), in a temp dir.
     */
    private static byte[] apk(String pkg, String version, int versionCode) throws IOException {
        Path dir = Files.createTempDirectory("backend-apk");
        Path manifest = dir.resolve("AndroidManifest.xml"), out = dir.resolve("package.apk");
        try {
            Files.writeString(manifest, "<manifest xmlns:android=\"http://schemas.android.com/apk/res/android\" package=\"" + pkg
                    + "\" android:versionCode=\"" + versionCode + "\" android:versionName=\"" + version + "\">\n"
                    + "    <uses-sdk android:minSdkVersion=\"21\" android:targetSdkVersion=\"28\"/>\n    <application/>\n</manifest>\n");
            Process p = new ProcessBuilder(System.getProperty("backend.aapt", "aapt"), "package", "-f", "-M", manifest.toString(),
                    "-I", System.getProperty("backend.framework", "target/framework/android-all-link.jar"), "-F", out.toString())
                    .redirectErrorStream(true).start();
            String log = new String(p.getInputStream().readAllBytes(), StandardCharsets.UTF_8);
            if (p.waitFor() != 0) throw new IOException("aapt could not package " + pkg + ": " + log);
            return Files.readAllBytes(out);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            throw new IOException(e);
        } finally {
            Files.deleteIfExists(out);
            Files.deleteIfExists(manifest);
            Files.deleteIfExists(dir);
        }
    }

    /** The version code of a version name, as the app's own: 2.7.1 is 20701. */
    private static int versionCode(String version) {
        String[] v = version.split("\\.");
        int code = 0;
        for (int i = 0; i < 3; i++) code = code * 100 + (i < v.length ? toInt(v[i], 0) : 0);
        return code;
    }

    private static byte[] png() {
        try {
            java.awt.image.BufferedImage img = new java.awt.image.BufferedImage(4, 4, java.awt.image.BufferedImage.TYPE_INT_RGB);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            javax.imageio.ImageIO.write(img, "png", out);
            return out.toByteArray();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private JsonArray page(JsonArray all, Call c) {
        int from = (c.page() - 1) * c.size();
        JsonArray out = new JsonArray();
        for (int i = from; i < Math.min(all.size(), from + c.size()); i++) out.add(all.get(i));
        return out;
    }

    private JsonObject find(String list, String id) {
        for (JsonElement e : arr(db, list)) if (id.equals(str(e.getAsJsonObject(), "_id"))) return e.getAsJsonObject();
        throw new Fail(404001, "资源不存在");
    }

    /** Per-id entries of a map in the data file. */
    private JsonElement lookup(String map, String id) {
        JsonElement e = obj(db, map).get(id);
        if (e == null) throw new Fail(404001, "资源不存在");
        return e;
    }

    private static JsonArray filter(JsonArray a, java.util.function.Predicate<JsonObject> p) {
        JsonArray out = new JsonArray();
        for (JsonElement e : a) if (p.test(e.getAsJsonObject())) out.add(e);
        return out;
    }

    private static List<String> ids(JsonArray a) {
        List<String> l = new ArrayList<>();
        if (a != null) for (JsonElement e : a) l.add(e.getAsString());
        return l;
    }

    private static boolean contains(JsonArray a, String s) { return ids(a).contains(s); }

    private static JsonArray arr(JsonObject o, String k) { return o != null && o.has(k) ? o.getAsJsonArray(k) : new JsonArray(); }

    private static JsonObject obj(JsonObject o, String k) { return o.has(k) ? o.getAsJsonObject(k) : new JsonObject(); }

    private static String str(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static JsonObject tokenData(String value, long expire) {
        JsonObject o = new JsonObject();
        o.addProperty("value", value);
        o.addProperty("expire", expire);
        return o;
    }

    private static int compareVersions(String a, String b) {
        String[] x = a.split("\\."), y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int d = Integer.compare(i < x.length ? toInt(x[i], 0) : 0, i < y.length ? toInt(y[i], 0) : 0);
            if (d != 0) return d;
        }
        return 0;
    }

    private static int toInt(String s, int def) {
        try { return s == null ? def : Integer.parseInt(s.trim()); } catch (NumberFormatException e) { return def; }
    }

    private static String dec(String s) { return URLDecoder.decode(s, StandardCharsets.UTF_8); }

    private static long now() { return System.currentTimeMillis() / 1000; }

    private String id(String prefix) { return prefix + Long.toHexString(random.nextLong() & Long.MAX_VALUE); }
}
