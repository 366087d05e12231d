/*
 * A stand-in for the app store's server, written from the app's calls (RetrofitService.BSMarketService, the
 * data classes it decodes, the download checks and the web pages the app opens). Plain Java on the JDK's
 * com.sun.net.httpserver, JSON with Gson. It answers the POST endpoints under the API root with the envelope
 * {"Code","Message","Data"}, decrypting request bodies and encrypting responses with the same
 * com.mivarex.deviceinfosdk.EncryptUtils the app uses (key from the BsAppID and Timestamp headers); it checks
 * the "token" header (Code "108" when unknown). It works on the seed data in resources/storeserver/seed.json:
 * paging, search, subscriptions, coupons, gifts, likes, comments and message state change as calls come in;
 * reports and tracker hits are recorded for tests (records(kind)). It also serves icons and screenshots (PNGs
 * drawn at start), signed APKs made at run time (ApkFactory) with Range support, diff patches (BigNews) and a
 * few H5 pages.
 *
 * Use: StoreServer s = StoreServer.start(0); the app's API base is s.baseUrl() ("http://127.0.0.1:<port>/",
 * no path: some endpoints use absolute paths); s.stop(). From a shell: java storeserver.StoreServer <port>.
 */
package storeserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.mivarex.deviceinfosdk.EncryptUtils;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

import ha.excited.BigNews;

public final class StoreServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final String DEFAULT_APP_ID = "YOUR_BS_APP_ID";

    private final HttpServer http;
    private final JsonObject seed;
    private final List<Route> routes = new ArrayList<>();
    private final Map<String, JsonObject> sessions = new ConcurrentHashMap<>();
    private final Map<String, Apk> apks = new ConcurrentHashMap<>();
    private final Map<String, byte[]> patches = new ConcurrentHashMap<>();
    private final List<JsonObject> records = new CopyOnWriteArrayList<>();
    private final Map<Integer, Long> lastComment = new ConcurrentHashMap<>();
    private final Map<String, Object[]> nextAnswers = new ConcurrentHashMap<>();
    private int nextCommentId = 1000;
    private int hotWordTurn;

    // ---------------------------------------------------------------- life cycle

    private StoreServer(int port) throws IOException {
        try (InputStream in = StoreServer.class.getResourceAsStream("/storeserver/seed.json")) {
            seed = new JsonParser().parse(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        }
        for (JsonElement u : seed.getAsJsonArray("users")) {
            sessions.put(str(u, "Token"), u.getAsJsonObject());
        }
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "store-server");
            t.setDaemon(true);
            return t;
        }));
        http.start();
    }

    /** Starts the server on 127.0.0.1 (port 0 picks a free one). */
    public static StoreServer start(int port) {
        try {
            return new StoreServer(port);
        } catch (IOException e) {
            throw new IllegalStateException("store server did not start", e);
        }
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The API base the app must use: scheme, host and port, no path. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    /** The token of the seed user, as login would return it. */
    public String seedToken() {
        return str(seed.getAsJsonArray("users").get(0), "Token");
    }

    /** Reports and tracker hits received so far, of one kind (e.g. "download", "track"), oldest first. */
    public List<JsonObject> records(String kind) {
        return records.stream().filter(r -> kind.equals(str(r, "kind"))).collect(Collectors.toList());
    }

    /**
     * Makes the next call to the endpoint whose path starts with pathPrefix answer code with data instead of
     * its own answer (a code other than "0" answers as a failure, with no data), once.
     */
    public void answerNext(String pathPrefix, String code, JsonElement data) {
        nextAnswers.put(pathPrefix, new Object[] {code, data});
    }

    /** The seed data the answers are made from; a test may mark an entry (e.g. a version "forced") before the app asks. */
    public JsonObject seed() {
        return seed;
    }

    /** The seed's app of package {@code pkg}, for a test to mark before the app asks. */
    public JsonObject seedApp(String pkg) {
        return find(seed.getAsJsonArray("apps"), "pkg", pkg);
    }

    public static void main(String[] args) throws Exception {
        StoreServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("store stand-in at " + server.baseUrl());
        Thread.currentThread().join();
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceFirst("^/+", "").trim();
            if ("GET".equals(ex.getRequestMethod()) || "HEAD".equals(ex.getRequestMethod())) {
                serveFile(ex, path);
            } else {
                serveApi(ex, path);
            }
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    private void serveApi(HttpExchange ex, String path) throws Exception {
        Headers h = ex.getRequestHeaders();
        String appId = h.getFirst("BsAppID") != null ? h.getFirst("BsAppID") : DEFAULT_APP_ID;
        String ts = h.getFirst("Timestamp") != null ? h.getFirst("Timestamp") : "";
        String raw = new String(readAll(ex.getRequestBody()), StandardCharsets.UTF_8);
        // The app encrypts every body (the empty one too) while its encryption switch is on; plain JSON
        // is taken as it is and answered in plain JSON.
        boolean encrypted = false;
        String json = raw;
        if (!raw.trim().isEmpty() && !raw.trim().startsWith("{") && !raw.trim().startsWith("[")) {
            try {
                json = EncryptUtils.getBsDecryptBody(raw, appId, ts);
                encrypted = true;
            } catch (RuntimeException notEncrypted) {
                json = raw;
            }
        }
        JsonObject envelope = new JsonObject();
        try {
            Call c = new Call();
            c.headers = h;
            c.body = json.trim().isEmpty() ? JsonNull.INSTANCE : new JsonParser().parse(json);
            c.query = query(ex.getRequestURI().getRawQuery());
            Route route = null;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (m.matches()) {
                    route = r;
                    for (int i = 0; i < r.names.size(); i++) {
                        c.path.put(r.names.get(i), URLDecoder.decode(m.group(i + 1), "UTF-8"));
                    }
                    break;
                }
            }
            if (route == null) {
                send(ex, 404, "text/plain", ("no endpoint " + path).getBytes(StandardCharsets.UTF_8));
                return;
            }
            String token = h.getFirst("token");
            if (token != null && !token.isEmpty()) {
                c.user = sessions.get(token);
                if (c.user == null) throw new Fail("108", "token invalid");
            } else if (route.needsUser) {
                throw new Fail("108", "token missing");
            }
            Object data;
            Object[] given = nextAnswers.keySet().stream().filter(path::startsWith).findFirst()
                    .map(nextAnswers::remove).orElse(null);
            if (given != null && !"0".equals(given[0])) throw new Fail((String) given[0], "answer given by the test");
            synchronized (this) {
                data = given != null ? given[1] : route.handler.run(c);
            }
            envelope.addProperty("Code", "0");
            envelope.addProperty("Message", "ok");
            envelope.add("Data", data instanceof JsonElement ? (JsonElement) data : GSON.toJsonTree(data));
        } catch (Fail f) {
            envelope.addProperty("Code", f.code);
            envelope.addProperty("Message", f.getMessage());
            envelope.add("Data", JsonNull.INSTANCE);
        }
        String out = GSON.toJson(envelope);
        if (encrypted) out = EncryptUtils.getBsEncryptBody(out, appId, ts);
        ex.getResponseHeaders().set("X-Trace-Id", Long.toHexString(System.nanoTime()));
        send(ex, 200, "application/json; charset=utf-8", out.getBytes(StandardCharsets.UTF_8));
    }

    private void serveFile(HttpExchange ex, String path) throws Exception {
        String[] seg = path.split("/");
        String name = seg[seg.length - 1];
        switch (seg[0]) {
            case "icon":
                send(ex, 200, "image/png", png(48, 48, name));
                return;
            case "shot":
                send(ex, 200, "image/png", png(180, 320, name));
                return;
            case "video": // video/<name>.mp4
                sendRange(ex, "video/mp4", mp4(name));
                return;
            case "apk": { // apk/<pkg>-<versionCode>.apk
                Matcher m = Pattern.compile("(.+)-(\\d+)\\.apk").matcher(name);
                JsonObject app = m.matches() ? app(m.group(1)) : null;
                JsonObject v = app == null ? null : version(app, Integer.parseInt(m.group(2)));
                if (v == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                    return;
                }
                sendRange(ex, "application/vnd.android.package-archive", apk(app, v).bytes);
                return;
            }
            case "patch": { // patch/<pkg>-<from>-<to>.patch
                byte[] p = patches.get(name);
                if (p == null) {
                    send(ex, 404, "text/plain", new byte[0]);
                    return;
                }
                sendRange(ex, "application/octet-stream", p);
                return;
            }
            case "h5":
                send(ex, 200, "text/html; charset=utf-8", h5Page(name).getBytes(StandardCharsets.UTF_8));
                return;
            case "track": { // track/<impression|click|downloaded>/<pkg>
                JsonObject r = record("track");
                r.addProperty("event", seg.length > 1 ? seg[1] : "");
                r.addProperty("pkg", name);
                send(ex, 200, "text/plain", new byte[0]);
                return;
            }
            default:
                send(ex, 404, "text/plain", new byte[0]);
        }
    }

    private static void sendRange(HttpExchange ex, String type, byte[] data) throws IOException {
        String range = ex.getRequestHeaders().getFirst("Range");
        ex.getResponseHeaders().set("Accept-Ranges", "bytes");
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d*)-(\\d*)").matcher(range);
        if (m != null && m.matches() && !m.group(1).isEmpty()) {
            int from = Integer.parseInt(m.group(1));
            int to = m.group(2).isEmpty() ? data.length - 1 : Math.min(Integer.parseInt(m.group(2)), data.length - 1);
            if (from >= data.length || from > to) {
                ex.getResponseHeaders().set("Content-Range", "bytes */" + data.length);
                send(ex, 416, type, new byte[0]);
                return;
            }
            ex.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + data.length);
            send(ex, 206, type, java.util.Arrays.copyOfRange(data, from, to + 1));
        } else {
            send(ex, 200, type, data);
        }
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        if (head) ex.getResponseHeaders().set("Content-Length", String.valueOf(body.length));
        ex.sendResponseHeaders(status, head ? -1 : (body.length == 0 ? -1 : body.length));
        if (!head && body.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static Map<String, String> query(String raw) throws IOException {
        Map<String, String> q = new HashMap<>();
        if (raw != null) {
            for (String kv : raw.split("&")) {
                int eq = kv.indexOf('=');
                if (eq > 0) q.put(kv.substring(0, eq), URLDecoder.decode(kv.substring(eq + 1), "UTF-8"));
            }
        }
        return q;
    }

    // ---------------------------------------------------------------- routing

    private interface Handler {
        Object run(Call c) throws Exception;
    }

    private static final class Route {
        Pattern pattern;
        List<String> names = new ArrayList<>();
        boolean needsUser;
        Handler handler;
    }

    private static final class Call {
        Headers headers;
        JsonElement body;
        JsonObject user;
        Map<String, String> path = new HashMap<>();
        Map<String, String> query = new HashMap<>();

        int p(String name) {
            return Integer.parseInt(path.get(name));
        }

        String s(String name) {
            return path.get(name);
        }

        /** A body field, matched without regard to case (the request classes are not uniform). */
        JsonElement b(String key) {
            return field(body, key);
        }
    }

    private static final class Fail extends RuntimeException {
        final String code;

        Fail(String code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Endpoint open to everyone (the token, when sent, must still be valid). */
    private void open(String template, Handler h) {
        add(template, false, h);
    }

    /** Endpoint for a signed-in user. */
    private void user(String template, Handler h) {
        add(template, true, h);
    }

    private void add(String template, boolean needsUser, Handler h) {
        Route r = new Route();
        Matcher m = Pattern.compile("\\{(\\w+)}").matcher(template);
        StringBuffer re = new StringBuffer();
        while (m.find()) {
            r.names.add(m.group(1));
            m.appendReplacement(re, "([^/]+)");
        }
        m.appendTail(re);
        r.pattern = Pattern.compile(re.toString());
        r.needsUser = needsUser;
        r.handler = h;
        routes.add(r);
    }

    private void registerRoutes() {
        // ---- browse: home floors, rankings, categories, thematic lists, detail
        open("v4/home/resource/{id}/{start}/{limit}", c -> pageArray(floors(c.p("id"), c), c.p("start"), c.p("limit")));
        open("v4/home/resource/associate/{id}/{start}/{limit}", c -> pageArray(associate(c), c.p("start"), c.p("limit")));
        open("v4/game/category/recommend/{tagId}/{start}/{limit}", c -> {
            JsonObject o = new JsonObject();
            List<JsonObject> list = promotionsOf(c.p("tagId"), c.user);
            o.add("Games", pageArray(list, c.p("start"), c.p("limit")));
            o.add("PageContext", nextPage(list.size(), c.p("start"), c.p("limit")));
            o.addProperty("MixSourceId", 0);
            o.addProperty("MixCount", 0);
            return o;
        });
        open("v2/game/recommend/{id}/{start}/{limit}", c -> {
            JsonObject o = new JsonObject();
            List<JsonObject> list = promotionsOf(c.p("id"), c.user);
            o.add("Games", pageArray(list, c.p("start"), c.p("limit")));
            JsonArray tags = new JsonArray();
            for (JsonObject tag : childCategories(c.p("id"))) tags.add(tag);
            o.add("Tags", tags);
            JsonObject rank = find(seed.getAsJsonArray("ranks"), "id", c.p("id"));
            if (rank != null) {
                JsonObject info = new JsonObject();
                info.addProperty("Title", str(rank, "Title"));
                info.addProperty("Desc", str(rank, "Desc"));
                info.addProperty("ImgUrl", url("shot/rank-" + c.p("id") + ".png"));
                info.addProperty("VerticalImgUrl", url("shot/rank-" + c.p("id") + "-v.png"));
                o.add("RankPoolInfo", info);
            } else {
                o.add("RankPoolInfo", JsonNull.INSTANCE);
            }
            o.add("PageContext", nextPage(list.size(), c.p("start"), c.p("limit")));
            o.addProperty("MixSourceId", 0);
            o.addProperty("MixCount", 0);
            o.addProperty("FilterCount", 0);
            return o;
        });
        open("v2/thematic/list/{id}/{start}/{limit}", c -> {
            JsonObject t = seed.getAsJsonObject("thematic");
            if (num(t, "id") != c.p("id")) throw new Fail("104", "no such thematic list");
            List<JsonObject> items = new ArrayList<>();
            for (JsonElement e : t.getAsJsonArray("items")) {
                JsonObject i = new JsonObject();
                i.addProperty("ID", num(e, "ID"));
                i.addProperty("Title", str(e, "Title"));
                i.addProperty("VerticalImgUrl", url("shot/thematic-" + num(e, "ID") + ".png"));
                i.addProperty("PkgName", str(appById(num(e, "app")), "pkg"));
                items.add(dual(i));
            }
            JsonObject o = new JsonObject();
            o.addProperty("ThematicName", str(t, "ThematicName"));
            o.add("ThematicList", pageArray(items, c.p("start"), c.p("limit")));
            return dual(o);
        });
        open("v2/game/version/{pkgname}/{versioncode}", c -> {
            JsonObject app = app(c.s("pkgname"));
            return app != null && version(app, Integer.parseInt(c.s("versioncode"))) != null ? 1 : 0;
        });
        // registered before v2/game/{pkgname}, which would match it too
        open("v2/game/update", c -> upgrades(c, false));
        open("v2/sensitive/game/update", c -> upgrades(c, true));
        open("v2/game/{pkgname}", c -> details(c));
        open("v2/act/{id}", c -> campaign(c));

        // ---- search
        // "change word": each call starts one word further round the list
        open("v2/home/hotWord/{Limit}", c -> limit(turn(seed.getAsJsonArray("hotWords"), ++hotWordTurn), c.p("Limit")));
        open("v2/home/carouselWord/{Limit}", c -> limit(seed.getAsJsonArray("hotWords"), c.p("Limit")));
        open("v2/home/initSearchMulti/{Limit}", c -> {
            JsonObject o = new JsonObject();
            o.add("HotWords", limit(seed.getAsJsonArray("hotWords"), c.p("Limit")));
            JsonArray models = new JsonArray();
            JsonObject m = new JsonObject();
            m.addProperty("Title", "Popular");
            m.addProperty("SearchModelId", 1);
            List<JsonObject> top = apps(a -> true, c.user);
            top.sort(Comparator.comparingDouble((JsonObject a) -> -num(a, "TotalCount")));
            m.add("Games", pageArray(top, 0, c.p("Limit")));
            m.addProperty("RankId", 1001);
            m.addProperty("MixSourceId", 0);
            m.addProperty("MixCount", 0);
            models.add(m);
            o.add("Models", models);
            return o;
        });
        open("v2/game/search/{start}/{limit}", c -> {
            String word = text(c.b("Title"));
            List<JsonObject> found = search(word, c.user);
            JsonObject o = new JsonObject();
            o.add("Games", pageArray(found, c.p("start"), c.p("limit")));
            o.addProperty("Title", word);
            o.add("PageContext", nextPage(found.size(), c.p("start"), c.p("limit")));
            // a ranking bound to the searched word (the seed's rank "searchWord") shows among the first page's results
            JsonArray ranks = new JsonArray();
            for (JsonElement r : seed.getAsJsonArray("ranks")) {
                if (c.p("start") != 0 || word.isEmpty() || !word.equalsIgnoreCase(str(r, "searchWord"))) continue;
                JsonObject bound = new JsonObject();
                bound.addProperty("RankId", num(r, "id"));
                bound.addProperty("Position", num(r, "Position"));
                bound.addProperty("RankTitle", str(r, "Title"));
                bound.add("Games", pageArray(promotionsOf(num(r, "id"), c.user), 0, 10));
                ranks.add(bound);
            }
            o.add("BindRankInfo", ranks);
            o.addProperty("MixSourceId", 0);
            o.addProperty("MixCount", 0);
            o.addProperty("SearchId", "s-" + Integer.toHexString(word.hashCode()));
            o.addProperty("RiskTip", "");
            return o;
        });
        open("v2/game/tendency/suggest/{keyword}", c -> {
            String word = c.s("keyword");
            List<JsonObject> found = search(word, c.user);
            JsonObject o = new JsonObject();
            o.add("Games", pageArray(found, 0, 3));
            JsonArray words = new JsonArray();
            for (JsonObject g : found) words.add(str(g, "AppName"));
            for (JsonElement w : seed.getAsJsonArray("hotWords")) {
                if (w.getAsString().contains(word.toLowerCase(Locale.ROOT)) && !contains(words, w.getAsString())) words.add(w);
            }
            o.add("KeyWords", words);
            o.addProperty("MixSourceId", 0);
            o.addProperty("MixCount", 0);
            o.addProperty("SearchId", "s-" + Integer.toHexString(word.hashCode()));
            o.addProperty("KeyWordsStrategyType", "");
            o.addProperty("KeyWordsStrategyId", 0);
            return o;
        });

        // ---- boot: screen ad, announcements, privacy prompt, service cancel, pre-download
        open("v2/announce/screen", c -> {
            JsonObject ad = seed.getAsJsonObject("screenAd").deepCopy();
            JsonObject app = appById(num(ad, "app"));
            ad.remove("app");
            ad.addProperty("ImgUrlVertical", url("shot/screen-ad.png"));
            // the links the seed gives (lottery and deep link, H5), else none
            for (String k : new String[]{"JumpUrl", "DeepLink", "DeepLinkPkgName"}) if (!ad.has(k)) ad.addProperty(k, "");
            ad.addProperty("JumpPkgName", str(app, "pkg"));
            ad.add("Game", appJson(app, null));
            return ad;
        });
        open("v4/announce/resource", c -> {
            JsonArray list = new JsonArray();
            JsonObject map = new JsonObject();
            for (JsonElement e : seed.getAsJsonArray("announces")) {
                JsonObject a = e.getAsJsonObject().deepCopy();
                a.addProperty("ImgUrl", url("shot/announce-" + num(a, "ID") + ".png"));
                // the ad's target as the seed gives it (AdHelper.openAd reads these by JumpType), else none
                for (String k : new String[]{"JumpUrl", "DeepLink", "DeepLinkPkgName", "JumpPkgName"}) if (!a.has(k)) a.addProperty(k, "");
                if (!a.has("JumpTypeID")) a.addProperty("JumpTypeID", 0);
                if (!a.has("AppType")) a.addProperty("AppType", 0);
                if (!a.has("AutoInstall")) a.addProperty("AutoInstall", false);
                list.add(a);
                map.add(str(a, "ShowPosition"), a);
            }
            JsonObject o = new JsonObject();
            o.add("Announces", list);
            o.add("AnnMap", map);
            return o;
        });
        open("v2/user/prompt", c -> {
            JsonObject p = seed.getAsJsonObject("privacy").deepCopy();
            int known = Integer.parseInt(c.query.getOrDefault("version", "0"));
            p.addProperty("isUpdated", known < num(p, "version"));
            if (c.query.containsKey("type")) p.addProperty("type", Integer.parseInt(c.query.get("type")));
            p.addProperty("jumpUrl", url("h5/privacy.html"));
            p.addProperty("policy", url(str(p, "policy")));
            return p;
        });
        open("v2/user/cancel_path", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("start", true);
            o.addProperty("url", url("h5/cancel.html"));
            return o;
        });
        open("v2/mtgpa/getFindGameConfig", c -> {
            JsonObject o = seed.getAsJsonObject("preDownloadConfig").deepCopy();
            o.addProperty("CreatedAt", "2024-01-01 00:00:00");
            o.addProperty("UpdatedAt", "2024-01-01 00:00:00");
            return o;
        });
        open("v2/mtgpa/predownload/updatelist/{syncversion}", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("SyncVersion", c.p("syncversion"));
            o.add("PreDwons", new JsonArray());
            return o;
        });
        open("v2/mtgpa/predownload/list", c -> {
            JsonArray list = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("preDownload")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                JsonObject app = app(str(p, "PkgName"));
                p.addProperty("AppName", str(app, "name"));
                p.addProperty("AppIcon", icon(app));
                p.addProperty("CreatedAt", "2024-01-01 00:00:00");
                p.addProperty("UpdatedAt", "2024-01-01 00:00:00");
                list.add(p);
            }
            return list;
        });

        // ---- account
        open("v2/login/third", c -> {
            if (text(c.b("AuthCode")).isEmpty()) throw new Fail("3001", "auth code expired");
            JsonObject u = seed.getAsJsonArray("users").get(0).getAsJsonObject();
            String token = "token-" + num(u, "UserID") + "-" + Long.toHexString(System.nanoTime());
            sessions.put(token, u);
            return profile(u, token);
        });
        open("v2/logout", c -> {
            sessions.remove(text(c.b("Token")));
            return null;
        });
        user("v2/user/profile", c -> {
            JsonObject u = c.user;
            JsonObject o = new JsonObject();
            o.addProperty("userId", num(u, "UserID"));
            o.addProperty("ID", String.valueOf(num(u, "UserID")));
            for (String k : new String[]{"BSID", "NickName", "HsOpenID", "Phone", "CountryCode"}) o.addProperty(k, str(u, k));
            o.addProperty("HeadImg", url(str(u, "HeadImg")));
            o.addProperty("GiftCount", u.getAsJsonObject("gifts").size());
            o.addProperty("CouponCount", (int) u.getAsJsonObject("coupons").entrySet().stream()
                    .filter(e -> !e.getValue().getAsBoolean()).count());
            o.addProperty("SubscribeGameCount", u.getAsJsonArray("subscribed").size());
            o.add("SubscribeGame", u.getAsJsonArray("subscribed").deepCopy());
            o.addProperty("Blank", false);
            o.addProperty("VipLevel", num(u, "VipLevel"));
            return o;
        });
        open("v2/user/viph5", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("Url", url("h5/vip.html"));
            return dual(o);
        });

        // ---- subscriptions
        user("v2/game/subscribe/{pkgname}", c -> {
            JsonObject app = existing(c.s("pkgname"));
            JsonArray subs = c.user.getAsJsonArray("subscribed");
            if (!contains(subs, c.s("pkgname"))) {
                subs.add(c.s("pkgname"));
                app.addProperty("reservations", num(app, "reservations") + 1);
            }
            JsonObject o = new JsonObject();
            o.addProperty("PkgName", c.s("pkgname"));
            o.addProperty("IsSubscribe", true);
            o.addProperty("Reservations", num(app, "reservations"));
            return dual(o);
        });
        user("v2/subscribe/cancel/{pkgname}", c -> {
            JsonObject app = existing(c.s("pkgname"));
            if (c.user.getAsJsonArray("subscribed").remove(new com.google.gson.JsonPrimitive(c.s("pkgname")))) {
                app.addProperty("reservations", Math.max(0, num(app, "reservations") - 1));
            }
            return null;
        });
        open("v2/subscribe/me/check/{pkgname}", c -> c.user != null && subscribed(c.user, c.s("pkgname")));
        user("v2/subscribe/me/{start}/{limit}", c -> {
            int category = Integer.parseInt(c.headers.getFirst("category") == null ? "2" : c.headers.getFirst("category"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement p : c.user.getAsJsonArray("subscribed")) {
                JsonObject app = app(p.getAsString());
                // 1 online, 2 not yet online (status 3), 3 taken off the store (the seed's "offline")
                int state = num(app, "status") == 3 ? 2 : app.has("offline") ? 3 : 1;
                if (category == state) {
                    JsonObject g = appJson(app, c.user);
                    g.addProperty("UserID", num(c.user, "UserID"));
                    // this list shows TotalCount as the game's subscriber count
                    g.addProperty("TotalCount", num(app, "reservations"));
                    list.add(g);
                }
            }
            return pageArray(list, c.p("start"), c.p("limit"));
        });
        user("v2/game/user/sub_not_install/nearly_a_week", c -> {
            JsonArray games = new JsonArray();
            for (JsonElement p : c.user.getAsJsonArray("subscribed")) {
                JsonObject app = app(p.getAsString());
                if (num(app, "status") != 3 && !app.has("offline")) {
                    JsonObject g = appJson(app, c.user);
                    g.addProperty("IsCoverInstalled", 0);
                    g.addProperty("Importance", 1);
                    games.add(g);
                }
            }
            JsonObject o = new JsonObject();
            o.add("Games", games);
            return o;
        });
        user("v2/game/user/is_download/{pkgname}", c -> {
            boolean downloaded = records("download").stream().anyMatch(r ->
                    c.s("pkgname").equals(text(field(r.get("body"), "DownloadPkgName"))) && num(r.get("body"), "DownloadStatus") >= 4);
            JsonObject o = new JsonObject();
            o.addProperty("UserDownloadStatus", downloaded);
            o.addProperty("DeviceDownloadStatus", downloaded);
            return o;
        });

        // ---- welfare: coupons, gifts, Tencent-zone gifts, orders, awards
        user("v2/coupon/receive/{id}", c -> {
            JsonObject cp = find(seed.getAsJsonArray("coupons"), "Id", c.p("id"));
            if (cp == null) throw new Fail("104", "no such coupon");
            JsonObject mine = c.user.getAsJsonObject("coupons");
            if (mine.has(c.s("id"))) throw new Fail("202", "coupon already received");
            if (num(cp, "left") <= 0) throw new Fail("201", "coupons are all taken");
            if (num(cp, "end") < now()) throw new Fail("203", "coupon expired");
            cp.addProperty("left", num(cp, "left") - 1);
            mine.addProperty(c.s("id"), false);
            return coupon(cp, c.user);
        });
        user("v2/coupon/exchange/{key}", c -> {
            JsonObject cp = null;
            for (JsonElement e : seed.getAsJsonArray("coupons")) {
                if (c.s("key").equalsIgnoreCase(str(e, "key"))) cp = e.getAsJsonObject();
            }
            JsonObject mine = c.user.getAsJsonObject("coupons");
            if (cp == null || mine.has(String.valueOf(num(cp, "Id"))) || num(cp, "left") <= 0) {
                throw new Fail("205", "redemption failed");
            }
            cp.addProperty("left", num(cp, "left") - 1);
            mine.addProperty(String.valueOf(num(cp, "Id")), false);
            return coupon(cp, c.user);
        });
        user("v2/coupon/me/{category}/{start}/{limit}", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (Map.Entry<String, JsonElement> e : c.user.getAsJsonObject("coupons").entrySet()) {
                JsonObject cp = find(seed.getAsJsonArray("coupons"), "Id", Integer.parseInt(e.getKey()));
                boolean used = e.getValue().getAsBoolean();
                boolean expired = num(cp, "end") < now();
                int category = c.p("category");
                if ((category == 3 && used) || (category == 4 && expired && !used) || (category == 1 && !used && !expired)) {
                    list.add(coupon(cp, c.user));
                }
            }
            JsonObject o = new JsonObject();
            o.add("Coupons", pageArray(list, c.p("start"), c.p("limit")));
            return o;
        });
        user("v2/coupon/available/{id}/{start}/{limit}", c -> {
            JsonObject cp = find(seed.getAsJsonArray("coupons"), "Id", c.p("id"));
            if (cp == null) throw new Fail("104", "no such coupon");
            List<String> installed = new ArrayList<>();
            JsonElement games = c.b("Games");
            if (games != null && games.isJsonArray()) for (JsonElement g : games.getAsJsonArray()) installed.add(g.getAsString());
            Predicate<JsonObject> usable = a -> num(a, "type") == 1 && num(a, "status") != 3
                    && (!cp.has("pkg") || str(cp, "pkg").equals(str(a, "pkg")));
            JsonObject o = new JsonObject();
            o.add("Coupon", coupon(cp, c.user));
            o.add("InstallGames", pageArray(apps(usable.and(a -> installed.contains(str(a, "pkg"))), c.user), c.p("start"), c.p("limit")));
            o.add("NotInstallGames", pageArray(apps(usable.and(a -> !installed.contains(str(a, "pkg"))), c.user), c.p("start"), c.p("limit")));
            return o;
        });
        user("v2/gift/receive/{id}", c -> {
            JsonObject g = find(seed.getAsJsonArray("gifts"), "ID", c.p("id"));
            if (g == null) throw new Fail("104", "no such gift");
            JsonObject mine = c.user.getAsJsonObject("gifts");
            if (!mine.has(c.s("id"))) {
                JsonArray keys = g.getAsJsonArray("cdkeys");
                if (keys.size() == 0) throw new Fail("201", "gift codes are all taken");
                mine.add(c.s("id"), keys.remove(0));
            }
            return gift(g, c.user);
        });
        // categoryId 0 lists the expired gifts, 1 the usable ones
        user("v2/gift/me/{categoryId}/{start}/{limit}", c -> pageArray(mineGifts(c.user,
                g -> (num(g, "end") < now()) == (c.p("categoryId") == 0)), c.p("start"), c.p("limit")));
        user("v2/gift/me_list", c -> {
            JsonArray a = new JsonArray();
            mineGifts(c.user, g -> true).forEach(a::add);
            return a;
        });
        user("v2/tgz/gift/list", c -> {
            JsonArray games = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("tencentGifts")) {
                JsonObject g = appJson(app(str(e, "pkg")), c.user);
                JsonArray gifts = new JsonArray();
                gifts.add(tencentGift(e.getAsJsonObject(), c.user));
                g.add("TgzGifts", gifts);
                games.add(g);
            }
            JsonObject o = new JsonObject();
            o.add("games", games);
            o.addProperty("tgz_token", "tgz-" + num(c.user, "UserID"));
            return o;
        });
        user("v2/tgz/gift/receive", c -> {
            JsonObject g = find(seed.getAsJsonArray("tencentGifts"), "gift_id", text(c.b("gift_id")));
            if (g == null) throw new Fail("104", "no such gift");
            JsonObject mine = c.user.getAsJsonObject("gifts");
            String key = "tg:" + str(g, "gift_id");
            if (!mine.has(key)) {
                if (g.getAsJsonArray("cdkeys").size() == 0) throw new Fail("201", "gift codes are all taken");
                mine.add(key, g.getAsJsonArray("cdkeys").remove(0));
            }
            return tencentGift(g, c.user);
        });
        user("v2/tgz/gift/me", c -> {
            JsonArray records = new JsonArray();
            for (JsonElement e : seed.getAsJsonArray("tencentGifts")) {
                if (!c.user.getAsJsonObject("gifts").has("tg:" + str(e, "gift_id"))) continue;
                JsonObject app = app(str(e, "pkg"));
                JsonObject r = new JsonObject();
                r.addProperty("ID", num(app, "id"));
                r.addProperty("PkgName", str(app, "pkg"));
                r.addProperty("AppName", str(app, "name"));
                r.addProperty("AppIcon", icon(app));
                JsonArray gifts = new JsonArray();
                gifts.add(tencentGift(e.getAsJsonObject(), c.user));
                boolean expired = num(e, "end") < now();
                r.add("gifts", gifts);
                r.add("usableGifts", expired ? new JsonArray() : gifts.deepCopy());
                r.add("expiredGifts", expired ? gifts.deepCopy() : new JsonArray());
                r.addProperty("isUsable", !expired);
                r.addProperty("isExpired", expired);
                records.add(r);
            }
            JsonObject o = new JsonObject();
            o.add("Records", records);
            return dual(o);
        });
        user("v2/payment/order/list/{start}/{limit}", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("orders")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                JsonObject app = app(str(o, "pkg"));
                o.remove("pkg");
                o.addProperty("app_name", str(app, "name"));
                o.addProperty("app_icon", icon(app));
                list.add(o);
            }
            JsonObject o = new JsonObject();
            o.add("Orders", pageArray(list, c.p("start"), c.p("limit")));
            return o;
        });
        user("v4/draw/awards/{start}/{limit}", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("awards")) {
                JsonObject o = e.getAsJsonObject().deepCopy();
                o.addProperty("AppIcon", icon(app(str(o, "pkg"))));
                o.remove("pkg");
                list.add(o);
            }
            return pageArray(list, c.p("start"), c.p("limit"));
        });

        // ---- messages
        user("v2/message/{category}/{start}/{limit}", c -> {
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (messageCategory(num(m, "MessageType")) == c.p("category") && messageState(c.user, m) != 2) {
                    list.add(message(m, c.user));
                }
            }
            list.sort(Comparator.comparingLong((JsonObject m) -> -num(m, "CreatedAt")));
            JsonObject o = new JsonObject();
            o.add("Messages", pageArray(list, c.p("start"), c.p("limit")));
            return o;
        });
        user("v2/message/count", c -> {
            int[] n = new int[6];
            for (JsonElement e : seed.getAsJsonArray("messages")) {
                JsonObject m = e.getAsJsonObject();
                if (messageState(c.user, m) != 0) continue;
                int type = num(m, "MessageType");
                n[type == 8 ? 0 : type == 15 ? 1 : type == 5 || type == 11 ? 2 : type == 6 || type == 12 ? 3 : type == 9 ? 4 : 5]++;
            }
            JsonObject o = new JsonObject();
            String[] keys = {"CouponDistinct", "LocalMessageNum", "AppCommentMessageNum", "AppLikeMessageNum",
                    "CouponWillExpiredMessageNum", "GiftDistinctMessageNum"};
            for (int i = 0; i < keys.length; i++) o.addProperty(keys[i], n[i]);
            return dual(o);
        });
        user("v4/message/read", c -> markMessages(c, 1));
        user("v4/message/read_all", c -> markMessages(c, 1));
        user("v4/message/del", c -> {
            JsonElement list = c.b("Message");
            if (list != null && list.isJsonArray()) {
                for (JsonElement e : list.getAsJsonArray()) setMessageState(c.user, num(e, "Id"), 2);
            }
            return null;
        });
        user("v4/message/del_all", c -> markMessages(c, 2));
        user("v2/message/is_all_del", c -> {
            boolean all = true;
            for (JsonElement e : seed.getAsJsonArray("messages")) all &= messageState(c.user, e.getAsJsonObject()) == 2;
            JsonObject o = new JsonObject();
            o.addProperty("IsAllDel", all ? 1 : 0);
            return o;
        });

        // ---- comments
        open("v2/comment/list/{start}/{limit}", c -> {
            String pkg = text(c.b("PkgName"));
            int act = num(c.body, "ActId");
            int sort = num(c.body, "SortType");
            List<JsonObject> list = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("comments")) {
                JsonObject cm = e.getAsJsonObject();
                if (pkg.isEmpty() ? act != 0 && num(cm, "act") == act : pkg.equals(str(cm, "pkg"))) list.add(cm);
            }
            list.sort(commentOrder(sort, pkg.isEmpty()));
            List<JsonObject> out = new ArrayList<>();
            for (JsonObject cm : list) out.add(comment(cm, c.user));
            JsonObject o = new JsonObject();
            o.add("Comment", pageArray(out, c.p("start"), c.p("limit")));
            o.addProperty("Total", list.size());
            return dual(o);
        });
        open("v2/comment/detail", c -> {
            JsonObject cm = find(seed.getAsJsonArray("comments"), "ID", num(c.body, "CommentId"));
            if (cm == null) throw new Fail("104", "no such comment");
            return comment(cm, c.user);
        });
        user("v2/comment/checkban", c -> {
            JsonObject o = new JsonObject();
            o.addProperty("IsBanned", c.user.get("Banned").getAsBoolean());
            return dual(o);
        });
        user("v2/comment/like/{CommentID}/{Status}", c -> {
            JsonObject cm = find(seed.getAsJsonArray("comments"), "ID", c.p("CommentID"));
            if (cm == null) throw new Fail("104", "no such comment");
            if (!c.user.has("likes")) c.user.add("likes", new JsonArray());
            JsonArray likes = c.user.getAsJsonArray("likes");
            boolean liked = contains(likes, c.s("CommentID"));
            if (c.p("Status") == 1 && !liked) {
                likes.add(c.s("CommentID"));
                cm.addProperty("Like", num(cm, "Like") + 1);
            } else if (c.p("Status") != 1 && liked) {
                likes.remove(new com.google.gson.JsonPrimitive(c.s("CommentID")));
                cm.addProperty("Like", num(cm, "Like") - 1);
            }
            return null;
        });
        user("v2/comment/add", c -> postComment(c));

        // ---- reports (recorded for tests)
        open("v2/action/app/fail/report", c -> report("appFail", c));
        open("v2/action/{actiontype}", c -> {
            report("action", c).addProperty("action", c.s("actiontype"));
            return null;
        });
        open("v2/game/download/report", c -> report("download", c));
        open("v2/home/installApps/report", c -> report("installApps", c));
        open("v2/game/tgz/report", c -> report("tgz", c));
        open("v2/game/tencent/report", c -> report("tencent", c));
    }

    // ---------------------------------------------------------------- browse

    private List<JsonObject> floors(int collectionId, Call c) {
        JsonArray floors = seed.getAsJsonObject("floors").getAsJsonArray(String.valueOf(collectionId));
        if (floors == null) throw new Fail("104", "no such collection");
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : floors) {
            JsonObject f = e.getAsJsonObject();
            JsonObject h = new JsonObject();
            h.addProperty("ID", num(f, "ID"));
            h.addProperty("From", 0);
            h.addProperty("ModelType", num(f, "ModelType"));
            h.addProperty("Name", str(f, "Name"));
            h.addProperty("IsMore", f.has("IsMore") && f.get("IsMore").getAsBoolean());
            h.addProperty("MoreTitle", f.has("MoreTitle") ? str(f, "MoreTitle") : "");
            h.addProperty("ShowCount", 10);
            h.addProperty("ResourceID", f.has("ResourceID") ? num(f, "ResourceID") : num(f, "ID")); // what "more" opens
            h.addProperty("ResourceDesc", "");
            h.addProperty("BannerRule", 0);
            h.addProperty("FloorPageType", 0);
            JsonArray banners = new JsonArray();
            if (f.has("apps")) {
                for (JsonElement id : f.getAsJsonArray("apps")) {
                    JsonObject app = appById(id.getAsInt());
                    JsonObject b = banner(str(app, "name"), 3, app, icon(app), c.user);
                    if (f.has("tgz")) { // a gift zone floor: each app with its Tencent-zone gifts
                        JsonArray gifts = b.getAsJsonObject("AppInfo").getAsJsonArray("TgzGifts");
                        for (JsonElement g : seed.getAsJsonArray("tencentGifts")) {
                            if (str(g, "pkg").equals(str(app, "pkg"))) gifts.add(tencentGift(g.getAsJsonObject(), c.user));
                        }
                    }
                    banners.add(b);
                }
            }
            if (f.has("banners")) {
                for (JsonElement b : f.getAsJsonArray("banners")) {
                    JsonObject app = b.getAsJsonObject().has("app") ? appById(num(b, "app")) : null;
                    JsonObject made = banner(str(b, "Name"), num(b, "JumpType"), app,
                            url("shot/banner-" + num(f, "ID") + "-" + banners.size() + ".png"), c.user);
                    made.addProperty("FeedId", num(b, "FeedId"));
                    made.addProperty("FloorPageType", num(b, "FloorPageType")); // a jump-4 banner's floor page: 4 lists videos
                    if (b.getAsJsonObject().has("video")) made.addProperty("VideoUrl", url("video/" + str(b, "video") + ".mp4"));
                    // the home feed's type-4 floor shows only the banners that have a background image
                    if (b.getAsJsonObject().has("BackgroundUrl")) made.addProperty("BackgroundUrl", url(str(b, "BackgroundUrl")));
                    if (b.getAsJsonObject().has("h5")) {
                        // web banners (article, lottery, H5) open this page
                        made.addProperty("DeepLink", url(str(b, "h5")));
                        made.addProperty("AwardUrl", url(str(b, "h5")));
                    }
                    banners.add(made);
                }
            }
            h.add("Banners", banners);
            h.add("bannerList", new JsonArray());
            JsonArray cats = new JsonArray();
            if (f.has("categories")) {
                for (JsonElement cat : seed.getAsJsonArray("categories")) {
                    if (num(cat, "CategoryId") == num(f, "categories")) cats.add(category(cat.getAsJsonObject()));
                }
            }
            h.add("Categories", cats);
            h.add("PageContext", JsonNull.INSTANCE);
            // a Tencent zone floor's header image, which opens the collection ThematicId names
            h.addProperty("BackgroundUrl", f.has("BackgroundUrl") ? url(str(f, "BackgroundUrl")) : "");
            h.addProperty("BannerSortType", 0);
            h.addProperty("ThematicId", num(f, "ThematicId"));
            h.addProperty("MixSourceId", 0);
            h.addProperty("MixCount", 0);
            h.addProperty("FilterCount", 0);
            h.addProperty("InstantExtra", f.has("tgz") && c.user != null ? "tgz-" + num(c.user, "UserID") : "");
            out.add(h);
        }
        return out;
    }

    /** Detail-page recommendations: one floor of other apps of the same kind as the package sent. */
    private List<JsonObject> associate(Call c) {
        JsonObject self = app(text(c.b("PkgName")));
        List<JsonObject> out = floors(39, c).subList(1, 2);
        JsonArray banners = new JsonArray();
        for (JsonObject a : apps(a -> self == null || (num(a, "type") == num(self, "type") && a != self), c.user)) {
            banners.add(banner(str(a, "AppName"), 3, app(str(a, "PkgName")), str(a, "AppIcon"), c.user));
        }
        out.get(0).addProperty("Name", "You may also like");
        out.get(0).add("Banners", banners);
        return out;
    }

    private JsonObject banner(String name, int jumpType, JsonObject app, String link, JsonObject user) {
        JsonObject b = new JsonObject();
        b.addProperty("ID", app != null ? num(app, "id") : Math.abs(name.hashCode() % 10000));
        b.addProperty("Name", name);
        b.addProperty("Url", link);
        b.addProperty("VideoDuration", "");
        b.addProperty("Description", app != null ? str(app, "content") : "");
        b.addProperty("JumpType", jumpType);
        b.addProperty("FeedId", 0);
        b.addProperty("AwardUrl", "");
        b.addProperty("DeepLink", "");
        b.addProperty("FloorPageType", 0);
        b.add("AppInfo", app != null ? appJson(app, user) : emptyApp());
        b.addProperty("VideoUrl", "");
        b.addProperty("DeepLinkPkgName", "");
        b.addProperty("IsBindApp", app != null);
        b.addProperty("AppID", app != null ? String.valueOf(num(app, "id")) : "");
        for (String k : new String[]{"RankType", "ReqType", "CategoryId", "ParentCategoryId"}) b.addProperty(k, 0);
        b.addProperty("BackgroundUrl", "");
        b.addProperty("SmallPictureUrl", app != null ? icon(app) : "");
        return b;
    }

    private JsonObject category(JsonObject cat) {
        JsonObject o = new JsonObject();
        o.addProperty("CategoryId", num(cat, "CategoryId"));
        o.addProperty("CategoryName", str(cat, "CategoryName"));
        o.addProperty("IconUrl", url("icon/category-" + num(cat, "CategoryId") + ".png"));
        o.addProperty("ParentCategoryId", 0);
        o.addProperty("ReqType", num(cat, "ReqType"));
        JsonArray children = new JsonArray();
        for (JsonElement ch : cat.getAsJsonArray("children")) {
            JsonObject k = new JsonObject();
            k.addProperty("CategoryId", num(ch, "CategoryId"));
            k.addProperty("CategoryName", str(ch, "CategoryName"));
            k.addProperty("IconUrl", url("icon/category-" + num(ch, "CategoryId") + ".png"));
            k.addProperty("ParentCategoryId", num(cat, "CategoryId"));
            k.addProperty("ReqType", num(cat, "ReqType"));
            children.add(k);
        }
        o.add("ChildCategoryList", children);
        return o;
    }

    private List<JsonObject> childCategories(int parent) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement cat : seed.getAsJsonArray("categories")) {
            if (num(cat, "CategoryId") != parent) continue;
            for (JsonElement ch : cat.getAsJsonObject().getAsJsonArray("children")) {
                JsonObject t = new JsonObject();
                t.addProperty("TagId", num(ch, "CategoryId"));
                t.addProperty("TagName", str(ch, "CategoryName"));
                out.add(t);
            }
        }
        return out;
    }

    /** The apps of a category (parent or child), or of a ranking, in the ranking's order. */
    private List<JsonObject> promotionsOf(int id, JsonObject user) {
        JsonObject rank = find(seed.getAsJsonArray("ranks"), "id", id);
        if (rank != null) {
            List<JsonObject> list = apps(a -> num(a, "status") != 3 && num(a, "type") == num(rank, "type"), user);
            String key = str(rank, "sort").equals("downloads") ? "TotalCount" : str(rank, "sort").equals("online") ? "OnlineTime" : "Score";
            list.sort(Comparator.comparingDouble((JsonObject a) -> -num(a, key)));
            return list;
        }
        List<JsonObject> list = apps(a -> num(a, "cat") == id || num(a, "cat") / 10 == id, user);
        if (list.isEmpty() && find(seed.getAsJsonArray("categories"), "CategoryId", id) == null
                && childCategories(id / 10).stream().noneMatch(t -> num(t, "TagId") == id)) {
            throw new Fail("104", "no such category");
        }
        return list;
    }

    private Object details(Call c) {
        JsonObject app = existing(c.s("pkgname"));
        JsonObject d = appJson(app, c.user);
        JsonObject latest = latest(app);
        d.addProperty("timestamp", now());
        JsonArray shots = new JsonArray();
        for (int i = 1; i <= 3; i++) shots.add(url("shot/" + str(app, "pkg") + "-" + i + ".png"));
        d.add("ImgSource", shots);
        d.add("Feeds", new JsonArray());
        List<JsonObject> comments = new ArrayList<>();
        int[] stars = new int[5];
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            if (str(app, "pkg").equals(str(e, "pkg"))) {
                comments.add(e.getAsJsonObject());
                stars[Math.max(0, Math.min(4, (num(e, "Score") - 1) / 2))]++;
            }
        }
        d.addProperty("CommentNum", comments.size());
        d.addProperty("CommentScoreNum", comments.size());
        d.add("ScoreNum", GSON.toJsonTree(stars));
        // 1 closes an app's comments (no comment tab, writing refused); the seed's "commentsClosed" sets it
        d.addProperty("CommentStatus", num(app, "commentsClosed"));
        d.addProperty("privacyAgreement", url("h5/privacy.html?pkg=" + str(app, "pkg")));
        d.add("permissions", app.has("permissions") ? app.get("permissions").deepCopy() : new JsonArray());
        // an H5 intro page only for the seed's "h5" apps ("mars" ones on the Mars bridge); a blank IntroUrl makes
        // the native detail page
        d.addProperty("IntroUrl", !app.has("h5") ? "" : url("h5/intro.html?pkg=" + str(app, "pkg")
                + ("mars".equals(str(app, "h5")) ? "&viewroute=mars" : "")));
        d.addProperty("TagConfig", num(app, "tagConfig")); // 1: an intro tab beside the H5 page
        // with the intro tab, 1 puts the H5 tab first; an important title names the H5 tab (the seed's "tagFirst",
        // "importantTitle")
        d.addProperty("TagFirst", num(app, "tagFirst"));
        d.addProperty("ImportantTitle", str(app, "importantTitle"));
        // the seed's "immersion" makes the immersive page: its background image (a served shot) and focus colours
        // (the first for accents, the second the page's colour until the image shows)
        JsonObject immersion = null;
        if (app.has("immersion")) {
            JsonObject im = app.getAsJsonObject("immersion");
            immersion = new JsonObject();
            immersion.addProperty("GameDetailBgImg", url(str(im, "GameDetailBgImg")));
            immersion.add("GameDetailFocusColors", im.get("GameDetailFocusColors").deepCopy());
        }
        d.add("Immersion", immersion == null ? JsonNull.INSTANCE : immersion);
        JsonArray gifts = new JsonArray();
        for (JsonElement g : seed.getAsJsonArray("gifts")) {
            if (str(app, "pkg").equals(str(g, "pkg"))) gifts.add(gift(g.getAsJsonObject(), c.user));
        }
        JsonObject gift = new JsonObject();
        gift.add("Gifts", gifts);
        gift.addProperty("PkgName", str(app, "pkg"));
        gift.addProperty("Content", gifts.size() + " gifts");
        d.add("Gift", gifts.size() == 0 ? JsonNull.INSTANCE : dual(gift));
        JsonArray coupons = new JsonArray();
        for (JsonElement cp : seed.getAsJsonArray("coupons")) {
            if (str(app, "pkg").equals(str(cp, "pkg")) && num(cp, "end") > now()) coupons.add(coupon(cp.getAsJsonObject(), c.user));
        }
        d.add("Coupons", coupons);
        // the detail page's promotion row (the seed's "promotions" of an app), its picture made at run time
        JsonArray promotions = new JsonArray();
        if (app.has("promotions")) {
            for (JsonElement e : app.getAsJsonArray("promotions")) {
                JsonObject p = e.getAsJsonObject().deepCopy();
                p.addProperty("FeedPkgName", str(app, "pkg"));
                for (String k : new String[]{"DeepLink", "DeepLinkPkgName"}) p.addProperty(k, str(p, k));
                p.addProperty("PicUrl", url("shot/promotion-" + num(p, "ID") + ".png"));
                promotions.add(p);
            }
        }
        d.add("Promotions", promotions);
        d.addProperty("UpdateContent", str(latest, "log"));
        return d;
    }

    private Object campaign(Call c) {
        JsonObject act = find(seed.getAsJsonArray("campaigns"), "ID", c.p("id"));
        if (act == null) throw new Fail("104", "no such campaign");
        JsonObject d = appJson(appById(num(act, "app")), c.user);
        d.addProperty("ID", num(act, "ID"));
        d.addProperty("Title", str(act, "Title"));
        d.addProperty("BigBg", url("shot/act-" + num(act, "ID") + "-big.png"));
        d.addProperty("MidBg", url("shot/act-" + num(act, "ID") + "-mid.png"));
        d.addProperty("ActType", num(act, "ActType"));
        JsonArray cells = new JsonArray();
        for (JsonElement e : act.getAsJsonArray("Content")) {
            JsonObject cell = e.getAsJsonObject().deepCopy();
            if ("image".equals(str(cell, "type"))) cell.addProperty("value", url(str(cell, "value")));
            cells.add(dual(cell));
        }
        d.add("Content", cells);
        d.addProperty("CreatedAt", 1700000000);
        d.addProperty("CommentStatus", num(act, "CommentStatus"));
        // the bulletin's jump button (JumpType > 0), from the seed's campaign
        for (String k : new String[]{"DeepLinkPkgName", "DeepLink", "DeepLinkTitle", "JumpPkgName"}) d.addProperty(k, str(act, k));
        d.addProperty("JumpType", num(act, "JumpType"));
        d.addProperty("ResourceID", num(act, "ResourceID"));
        int limit = Math.max(1, num(c.body, "Limit"));
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            if (num(e, "act") == num(act, "ID")) list.add(e.getAsJsonObject());
        }
        list.sort(commentOrder(num(c.body, "SortType"), true));
        JsonArray comments = new JsonArray();
        for (JsonObject cm : list.subList(0, Math.min(limit, list.size()))) comments.add(comment(cm, c.user));
        d.add("Comments", comments);
        d.addProperty("CommentNum", list.size());
        return d;
    }

    // ---------------------------------------------------------------- search and updates

    private List<JsonObject> search(String word, JsonObject user) {
        String w = word.trim().toLowerCase(Locale.ROOT);
        if (w.isEmpty()) return new ArrayList<>();
        List<JsonObject> found = apps(a -> {
            if (str(a, "name").toLowerCase(Locale.ROOT).contains(w) || str(a, "pkg").contains(w)) return true;
            for (JsonElement t : a.getAsJsonArray("tags")) if (t.getAsString().toLowerCase(Locale.ROOT).contains(w)) return true;
            return false;
        }, user);
        for (JsonObject g : found) {
            double score = str(g, "AppName").toLowerCase(Locale.ROOT).startsWith(w) ? 2
                    : str(g, "AppName").toLowerCase(Locale.ROOT).contains(w) ? 1 : 0.5;
            g.addProperty("SearchScore", score);
        }
        found.sort(Comparator.comparingDouble((JsonObject g) -> -num(g, "SearchScore")).thenComparing(g -> str(g, "AppName")));
        return found;
    }

    /** The newer versions of the packages posted ({PkgName, VersionCode} each), as UpgradeApp rows. */
    private Object upgrades(Call c, boolean sensitive) throws Exception {
        JsonArray out = new JsonArray();
        if (c.body == null || !c.body.isJsonArray()) return out;
        for (JsonElement e : c.body.getAsJsonArray()) {
            JsonObject app = app(text(field(e, "PkgName")));
            if (app == null || num(app, "status") == 3) continue;
            int installed = num(e, "VersionCode");
            JsonObject v = latest(app);
            if (num(v, "code") <= installed) continue;
            Apk apk = apk(app, v);
            JsonObject u = new JsonObject();
            u.addProperty("ID", num(app, "id"));
            u.addProperty("PkgName", str(app, "pkg"));
            u.addProperty("AppName", str(app, "name"));
            u.addProperty("AppIcon", icon(app));
            u.addProperty("AppType", num(app, "type") - 1); // as appJson: 0 game, 1 app
            u.addProperty("ApkHash", apk.md5);
            u.addProperty("Size", String.valueOf(apk.bytes.length));
            u.addProperty("Provider", str(app, "provider"));
            u.addProperty("Title", str(app, "content"));
            u.addProperty("UpdateContent", str(v, "log"));
            u.addProperty("VersionCode", num(v, "code"));
            u.addProperty("VersionName", str(v, "name"));
            u.addProperty("DownloadURL", apk.url);
            u.addProperty("DownloadSource", 0);
            u.addProperty("UpdatedAt", String.valueOf(num(app, "online")));
            u.addProperty("InterfaceName", "");
            u.addProperty("IsForceUpdate", v.has("forced") && v.get("forced").getAsBoolean());
            for (String k : new String[]{"TencentAppID", "TencentApkID", "Rc", "ChannelId", "SignatureMd5", "SignatureMd5Molo",
                    "DataAnalysisId", "AdSource", "AdSlotId", "StrategyType"}) {
                u.addProperty(k, "");
            }
            u.addProperty("TencentSource", 0);
            u.addProperty("IsCheck", false);
            u.addProperty("IsAd", 0);
            u.addProperty("StrategyId", 0);
            JsonObject from = version(app, installed);
            if (from != null) {
                // A patch from the installed version (BigNews format); the app checks the merged file against
                // DiffHash, so it is the new APK's md5.
                String name = str(app, "pkg") + "-" + installed + "-" + num(v, "code") + ".patch";
                byte[] patch = patches.computeIfAbsent(name, n -> BigNews.diff(apk(app, from).bytes, apk.bytes));
                u.addProperty("DiffPatchSize", String.valueOf(patch.length));
                u.addProperty("DiffPatchUrl", url("patch/" + name));
                u.addProperty("DiffHash", apk.md5);
            } else {
                u.addProperty("DiffPatchSize", "0");
                u.addProperty("DiffPatchUrl", "");
                u.addProperty("DiffHash", "");
            }
            u.addProperty("IsCharging", num(v, "charging")); // 1: auto-updated only while the phone charges
            u.addProperty("IsWifi", sensitive ? 1 : 0);
            u.addProperty("Priority", 1);
            u.addProperty("SeparateNotice", num(app, "separateNotice"));
            out.add(u);
        }
        return out;
    }

    // ---------------------------------------------------------------- welfare

    private JsonObject coupon(JsonObject cp, JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", num(cp, "Id"));
        o.addProperty("CouponTitle", str(cp, "CouponTitle"));
        o.addProperty("ExpiredStart", num(cp, "start"));
        o.addProperty("ExpiredEnd", num(cp, "end"));
        for (String k : new String[]{"UseType", "RuleType", "Amount", "Discount", "ScopeType"}) o.addProperty(k, num(cp, k));
        JsonElement mine = user == null ? null : user.getAsJsonObject("coupons").get(String.valueOf(num(cp, "Id")));
        o.addProperty("Used", mine != null && mine.getAsBoolean());
        JsonObject app = cp.has("pkg") ? app(str(cp, "pkg")) : null;
        o.addProperty("AppName", app == null ? "" : str(app, "name"));
        o.addProperty("PkgName", app == null ? "" : str(app, "pkg"));
        o.addProperty("Icon", app == null ? "" : icon(app));
        o.addProperty("IsReceive", mine != null);
        o.addProperty("CouponTotalCount", num(cp, "total"));
        o.addProperty("CouponCount", num(cp, "left"));
        o.addProperty("ReceiveExpiredStart", num(cp, "start"));
        o.addProperty("ReceiveExpiredEnd", num(cp, "end"));
        o.addProperty("RxType", 0);
        o.addProperty("FilterLevel", "");
        o.addProperty("LevelUp", false);
        return o;
    }

    private JsonObject gift(JsonObject g, JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", num(g, "ID"));
        for (String k : new String[]{"Title", "Content", "Instruction"}) o.addProperty(k, str(g, k));
        o.addProperty("ExpiredEnd", num(g, "end"));
        JsonElement key = user == null ? null : user.getAsJsonObject("gifts").get(String.valueOf(num(g, "ID")));
        o.add("CDKey", key == null ? JsonNull.INSTANCE : key);
        // the app reads Limit as the codes still left and Count as the gift's total (the seed's "total")
        o.addProperty("Count", num(g, "total"));
        o.addProperty("Limit", g.getAsJsonArray("cdkeys").size());
        o.addProperty("GiftType", g.has("GiftType") ? num(g, "GiftType") : 1);
        o.addProperty("FilterLevel", "");
        o.addProperty("LevelUp", false);
        o.addProperty("isOpen", false);
        o.addProperty("isSubscribe", user != null && subscribed(user, str(g, "pkg")));
        o.addProperty("PkgName", str(g, "pkg"));
        return o;
    }

    private List<JsonObject> mineGifts(JsonObject user, Predicate<JsonObject> which) {
        Map<String, JsonArray> byApp = new LinkedHashMap<>();
        for (JsonElement g : seed.getAsJsonArray("gifts")) {
            if (user.getAsJsonObject("gifts").has(String.valueOf(num(g, "ID"))) && which.test(g.getAsJsonObject())) {
                byApp.computeIfAbsent(str(g, "pkg"), k -> new JsonArray()).add(gift(g.getAsJsonObject(), user));
            }
        }
        List<JsonObject> out = new ArrayList<>();
        for (Map.Entry<String, JsonArray> e : byApp.entrySet()) {
            JsonObject app = app(e.getKey());
            JsonObject o = new JsonObject();
            o.addProperty("PkgName", e.getKey());
            o.addProperty("AppName", str(app, "name"));
            o.addProperty("AppIcon", icon(app));
            o.add("Gifts", e.getValue());
            out.add(dual(o));
        }
        return out;
    }

    private JsonObject tencentGift(JsonObject g, JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("gift_id", str(g, "gift_id"));
        o.addProperty("name", str(g, "gift_name"));
        o.addProperty("gift_name", str(g, "gift_name"));
        o.addProperty("effective_time", "2024-01-01");
        // the gift's end (the seed's "end", seconds) as the app parses it, "yyyy-MM-dd HH:mm:ss" in local time
        o.addProperty("expiration_time", new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT)
                .format(new java.util.Date(num(g, "end") * 1000L)));
        o.addProperty("exchange_path", "Settings > Gift code");
        JsonElement key = user == null ? null : user.getAsJsonObject("gifts").get("tg:" + str(g, "gift_id"));
        o.addProperty("cdkey", key == null ? "" : key.getAsString());
        JsonArray keys = new JsonArray();
        if (key != null) keys.add(key);
        o.add("cdkeys", keys);
        o.addProperty("desc", str(g, "desc"));
        // the app reads "limited" as: this user holds codes of the gift (its button then shows and copies them)
        o.addProperty("limited", key != null);
        o.add("content", new JsonArray());
        o.addProperty("PkgName", str(g, "pkg"));
        o.addProperty("isOpen", false);
        return o;
    }

    // ---------------------------------------------------------------- messages and comments

    private static int messageCategory(int type) {
        return type == 5 || type == 11 ? 5 : type == 6 || type == 12 ? 6 : 1;
    }

    /** 0 unread, 1 read, 2 deleted. */
    private static int messageState(JsonObject user, JsonObject m) {
        JsonObject states = user.getAsJsonObject("messages");
        return states == null || !states.has(String.valueOf(num(m, "Id"))) ? 0 : num(states, String.valueOf(num(m, "Id")));
    }

    private static void setMessageState(JsonObject user, int id, int state) {
        if (!user.has("messages")) user.add("messages", new JsonObject());
        JsonObject states = user.getAsJsonObject("messages");
        if (!states.has(String.valueOf(id)) || num(states, String.valueOf(id)) < state) states.addProperty(String.valueOf(id), state);
    }

    /** Marks the listed Ids, or (no Ids) every message of MessageType / MessageParentTypes categories. */
    private Object markMessages(Call c, int state) {
        List<Integer> ids = new ArrayList<>();
        JsonElement listed = c.b("Ids");
        if (listed != null && listed.isJsonArray()) for (JsonElement e : listed.getAsJsonArray()) ids.add(e.getAsInt());
        List<Integer> categories = new ArrayList<>();
        JsonElement parents = c.b("MessageParentTypes");
        if (parents != null && parents.isJsonArray()) for (JsonElement e : parents.getAsJsonArray()) categories.add(messageCategory(e.getAsInt()));
        int type = num(c.body, "MessageType");
        if (type > 0) categories.add(messageCategory(type));
        for (JsonElement e : seed.getAsJsonArray("messages")) {
            JsonObject m = e.getAsJsonObject();
            boolean hit = ids.isEmpty() ? categories.contains(messageCategory(num(m, "MessageType"))) : ids.contains(num(m, "Id"));
            if (hit) setMessageState(c.user, num(m, "Id"), state);
        }
        return null;
    }

    private JsonObject message(JsonObject m, JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("Id", num(m, "Id"));
        o.addProperty("MessageType", num(m, "MessageType"));
        o.addProperty("ToId", String.valueOf(num(user, "UserID")));
        o.addProperty("MessageStatus", messageState(user, m) + 1); // the app's numbering: 1 unread, 2 read
        JsonObject content = new JsonObject();
        content.addProperty("Content", str(m, "Content"));
        content.addProperty("ToContent", m.has("ToContent") ? str(m, "ToContent") : "");
        content.addProperty("PkgName", str(m, "PkgName"));
        o.add("Content", content);
        o.addProperty("CreatedAt", num(m, "CreatedAt"));
        o.add("UserInfo", m.has("from") ? userInfo(str(m, "from")) : JsonNull.INSTANCE);
        return o;
    }

    private JsonObject userInfo(String nick) {
        JsonObject u = new JsonObject();
        u.addProperty("NickName", nick);
        u.addProperty("HeaderImg", url("icon/user-" + nick.toLowerCase(Locale.ROOT).replace(' ', '-') + ".png"));
        return dual(u);
    }

    private JsonObject comment(JsonObject cm, JsonObject user) {
        JsonObject o = new JsonObject();
        o.addProperty("ID", num(cm, "ID"));
        o.add("UserInfo", userInfo(str(cm, "user")));
        o.addProperty("Score", num(cm, "Score"));
        o.addProperty("Content", str(cm, "Content"));
        o.addProperty("Like", num(cm, "Like"));
        o.addProperty("LikeStatus", user != null && user.has("likes") && contains(user.getAsJsonArray("likes"), String.valueOf(num(cm, "ID"))));
        o.addProperty("CreatedAt", num(cm, "CreatedAt"));
        JsonArray replies = new JsonArray();
        for (JsonElement r : cm.getAsJsonArray("replies")) {
            JsonObject rep = new JsonObject();
            rep.add("UserInfo", userInfo(str(r, "user")));
            rep.addProperty("Content", str(r, "content"));
            replies.add(dual(rep));
        }
        o.add("Replies", replies);
        JsonArray imgs = new JsonArray();
        if (cm.has("imgs")) for (JsonElement i : cm.getAsJsonArray("imgs")) imgs.add(url(i.getAsString()));
        o.add("ImgUrls", imgs);
        o.addProperty("Position", 0);
        return o;
    }

    /**
     * The order a comment list's SortType asks for: 1 most liked first, 3 best scored first, "earliest" oldest
     * first (0 on a game's comments, 4 on a campaign's), else ("newest", 0 on a campaign's) newest first.
     */
    private static Comparator<JsonObject> commentOrder(int sort, boolean campaign) {
        return sort == 1 ? Comparator.comparingDouble(m -> -num(m, "Like"))
                : sort == 3 ? Comparator.comparingDouble(m -> -num(m, "Score"))
                : sort == 4 || (sort == 0 && !campaign) ? Comparator.comparingDouble(m -> num(m, "CreatedAt"))
                : Comparator.comparingDouble(m -> -num(m, "CreatedAt"));
    }

    /** Adds a comment: "401" when this user already rated the app, "404" within 10 s of the user's last post. */
    private Object postComment(Call c) {
        int type = num(c.body, "CommentType");
        String pkg = text(c.b("PkgName"));
        int act = num(c.body, "ActId");
        String nick = str(c.user, "NickName");
        int userId = num(c.user, "UserID");
        Long last = lastComment.get(userId);
        if (last != null && System.currentTimeMillis() - last < 10_000) throw new Fail("404", "too frequent");
        for (JsonElement e : seed.getAsJsonArray("comments")) {
            if (type == 1 && pkg.equals(str(e, "pkg")) && nick.equals(str(e, "user"))) throw new Fail("401", "already commented");
        }
        if (type == 1) existing(pkg);
        String text = text(c.b("Content"));
        if (text.isEmpty()) throw new Fail("400", "empty comment");
        JsonObject cm = new JsonObject();
        cm.addProperty("ID", ++nextCommentId);
        if (type == 1) cm.addProperty("pkg", pkg);
        else cm.addProperty("act", act);
        cm.addProperty("user", nick);
        cm.addProperty("Score", num(c.body, "Score"));
        cm.addProperty("Content", text);
        cm.addProperty("Like", 0);
        cm.addProperty("CreatedAt", now());
        cm.add("replies", new JsonArray());
        JsonArray imgs = new JsonArray();
        JsonElement posted = c.b("ImgUrls");
        if (posted != null && posted.isJsonArray()) {
            int n = 0;
            for (JsonElement img : posted.getAsJsonArray()) {
                byte[] bytes = Base64.getMimeDecoder().decode(img.getAsString());
                if (bytes.length > 0) imgs.add("shot/comment-" + num(cm, "ID") + "-" + (++n) + "-" + bytes.length + ".png");
            }
        }
        cm.add("imgs", imgs);
        seed.getAsJsonArray("comments").add(cm);
        lastComment.put(userId, System.currentTimeMillis());
        return comment(cm, c.user);
    }

    private JsonObject report(String kind, Call c) {
        JsonObject r = record(kind);
        r.add("body", c.body);
        r.addProperty("token", c.headers.getFirst("token"));
        return r;
    }

    private JsonObject record(String kind) {
        JsonObject r = new JsonObject();
        r.addProperty("kind", kind);
        records.add(r);
        return r;
    }

    // ---------------------------------------------------------------- apps and files

    private static final class Apk {
        byte[] bytes;
        String md5;
        String url;
    }

    /** A listed app, or the store's own package (kept out of the lists, answered to its self-update check). */
    private JsonObject app(String pkg) {
        JsonObject app = seedApp(pkg);
        JsonObject store = seed.getAsJsonObject("store");
        return app != null || !str(store, "pkg").equals(pkg) ? app : store;
    }

    private JsonObject existing(String pkg) {
        JsonObject app = app(pkg);
        if (app == null) throw new Fail("104", "no such app");
        return app;
    }

    private JsonObject appById(int id) {
        return find(seed.getAsJsonArray("apps"), "id", id);
    }

    private static JsonObject latest(JsonObject app) {
        JsonArray v = app.getAsJsonArray("versions");
        return v.get(v.size() - 1).getAsJsonObject();
    }

    private static JsonObject version(JsonObject app, int code) {
        return find(app.getAsJsonArray("versions"), "code", code);
    }

    private Apk apk(JsonObject app, JsonObject v) {
        String name = str(app, "pkg") + "-" + num(v, "code") + ".apk";
        return apks.computeIfAbsent(name, n -> {
            try {
                Apk a = new Apk();
                a.bytes = ApkFactory.make(str(app, "pkg"), num(v, "code"), str(v, "name"), str(app, "name"));
                a.md5 = md5(a.bytes);
                a.url = url("apk/" + n);
                return a;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });
    }

    private List<JsonObject> apps(Predicate<JsonObject> which, JsonObject user) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : seed.getAsJsonArray("apps")) {
            if (!e.getAsJsonObject().has("offline") && which.test(e.getAsJsonObject())) out.add(appJson(e.getAsJsonObject(), user));
        }
        return out;
    }

    /**
     * One app as the union of the keys of Game, Promotion, AppInfo, GameDetails, MySubscribe and CampaignDetail
     * (the app ignores keys a class lacks), for its latest version. Numbers stay numbers: Gson reads them into
     * String fields too.
     */
    private JsonObject appJson(JsonObject app, JsonObject user) {
        JsonObject v = latest(app);
        boolean online = num(app, "status") != 3;
        Apk apk = apk(app, v);
        String pkg = str(app, "pkg");
        JsonObject g = new JsonObject();
        g.addProperty("ID", num(app, "id"));
        g.addProperty("AppID", num(app, "id"));
        g.addProperty("PkgName", pkg);
        g.addProperty("AppName", str(app, "name"));
        // the seed's type: 1 game, 2 app; the app's AppType: 0 game, 1 app
        g.addProperty("AppType", num(app, "type") - 1);
        g.addProperty("appType", num(app, "type") - 1);
        g.addProperty("AppIcon", icon(app));
        g.addProperty("Size", String.valueOf(apk.bytes.length));
        g.addProperty("DownloadSource", 0);
        g.addProperty("DownloadURL", online ? apk.url : "");
        g.addProperty("ApkHash", apk.md5);
        g.addProperty("Provider", str(app, "provider"));
        g.addProperty("Author", str(app, "provider"));
        g.addProperty("VersionCode", num(v, "code"));
        g.addProperty("VersionName", str(v, "name"));
        g.addProperty("Title", str(app, "content"));
        g.addProperty("Count", 0);
        g.addProperty("Limit", 0);
        g.addProperty("Status", num(app, "status"));
        g.addProperty("CategoryName", categoryName(num(app, "cat")));
        g.add("Tags", app.getAsJsonArray("tags").deepCopy());
        // the seed's "videos": each a "url" (video/<name>.mp4) and a cover "thumbnail" (shot/<name>.png)
        JsonArray videos = new JsonArray();
        if (app.has("videos")) for (JsonElement e : app.getAsJsonArray("videos")) {
            JsonObject video = new JsonObject();
            if (e.getAsJsonObject().has("thumbnail")) video.addProperty("thumbnail", url(str(e, "thumbnail")));
            video.addProperty("url", url(str(e, "url")));
            videos.add(video);
        }
        g.add("videos", videos);
        g.add("Videos", videos.deepCopy());
        g.add("ImgSource", new JsonArray());
        g.addProperty("UpdatedAt", num(app, "online"));
        g.addProperty("Content", str(app, "content"));
        g.addProperty("UpdateContent", str(v, "log"));
        g.addProperty("OnlineTime", num(app, "online"));
        g.addProperty("AppOnlineTime", num(app, "online"));
        g.addProperty("OnlineTimeDesc", online ? "" : "Coming soon");
        g.addProperty("TotalCount", num(app, "downloads"));
        g.addProperty("Reservations", num(app, "reservations"));
        g.addProperty("IsSubscribe", user != null && subscribed(user, pkg));
        g.addProperty("Score", (app.get("score")).getAsDouble());
        g.addProperty("CommentNum", 0);
        g.addProperty("GiftNum", 0);
        g.addProperty("FeedNum", 0);
        for (String k : new String[]{"Rc", "TencentAppID", "TencentApkID", "ChannelId", "DataAnalysisId", "InterfaceName",
                "AdSlotId", "StrategyType", "RequestId", "ReleaseTypeDesc", "ReleasePeriodDesc", "TgzID"}) {
            g.addProperty(k, "");
        }
        g.addProperty("IsCheck", false);
        g.addProperty("TencentSource", 0);
        g.addProperty("TgzTag", 0);
        g.addProperty("TgzSence", 0);
        g.add("TgzGifts", new JsonArray());
        // An app with an ad source in the seed is an ad: its trackers point back here and are recorded as "track".
        boolean ad = !str(app, "adSource").isEmpty();
        g.addProperty("IsAd", ad ? 1 : 0);
        g.addProperty("AdSource", str(app, "adSource"));
        g.addProperty("ImpressionTracker", ad ? url("track/impression/" + pkg) : "");
        g.addProperty("ClickTracker", ad ? url("track/click/" + pkg) : "");
        g.addProperty("DownloadedTracker", ad ? url("track/downloaded/" + pkg) : "");
        g.addProperty("StrategyId", 0);
        g.addProperty("BidType", -1);
        g.addProperty("Price", 0);
        g.addProperty("ShowAdFlag", ad ? 1 : 0);
        g.addProperty("ReleaseType", 0);
        g.addProperty("SearchScore", 0);
        g.addProperty("RelySwitch", true);
        g.addProperty("RequireWifi", false);
        g.addProperty("RequireMinBattery", -1);
        return g;
    }

    private JsonObject emptyApp() {
        JsonObject g = new JsonObject();
        for (String k : new String[]{"ID", "PkgName", "AppName", "AppIcon", "Size", "CategoryName", "DownloadURL", "ApkHash",
                "Provider", "VersionCode", "VersionName", "Title", "OnlineTimeDesc", "TencentAppID", "TencentApkID", "Rc",
                "ChannelId", "DataAnalysisId", "InterfaceName", "TgzID", "AdSource", "AdSlotId", "StrategyType", "RequestId",
                "ImpressionTracker", "ClickTracker", "DownloadedTracker", "ReleaseTypeDesc", "ReleasePeriodDesc"}) {
            g.addProperty(k, "");
        }
        for (String k : new String[]{"Status", "AppType", "TencentSource", "DownloadSource", "TgzTag", "TgzSence", "IsAd",
                "StrategyId", "Price", "ShowAdFlag", "ReleaseType", "Reservations", "OnlineTime", "UpdatedAt"}) {
            g.addProperty(k, 0);
        }
        g.addProperty("BidType", -1);
        g.addProperty("IsCheck", false);
        g.add("Tags", new JsonArray());
        g.add("TgzGifts", new JsonArray());
        return g;
    }

    private String categoryName(int id) {
        for (JsonElement cat : seed.getAsJsonArray("categories")) {
            for (JsonElement ch : cat.getAsJsonObject().getAsJsonArray("children")) {
                if (num(ch, "CategoryId") == id) return str(ch, "CategoryName");
            }
        }
        return "";
    }

    private static boolean subscribed(JsonObject user, String pkg) {
        return contains(user.getAsJsonArray("subscribed"), pkg);
    }

    private JsonObject profile(JsonObject u, String token) {
        JsonObject p = new JsonObject();
        p.addProperty("UserID", num(u, "UserID"));
        p.add("AuthCode", JsonNull.INSTANCE);
        for (String k : new String[]{"BSID", "HsOpenID", "NickName", "CountryCode", "Phone"}) p.addProperty(k, str(u, k));
        p.addProperty("RegID", "");
        p.addProperty("Token", token);
        p.addProperty("HeadImg", url(str(u, "HeadImg")));
        p.addProperty("ThirdParty", 1);
        return p;
    }

    private String icon(JsonObject app) {
        return url("icon/" + str(app, "pkg") + ".png");
    }

    private String url(String path) {
        return baseUrl() + path;
    }

    private String h5Page(String name) {
        String title = name.replace(".html", "");
        String body;
        switch (title) {
            case "privacy":
                body = "<p>We keep your download history to offer updates.</p>"
                        + "<button onclick=\"window.userPrivacyCheck&&userPrivacyCheck.btnAction('{&quot;type&quot;:1}')\">Agree</button>"
                        + "<button onclick=\"window.userPrivacyCheck&&userPrivacyCheck.btnAction('{&quot;type&quot;:2}')\">Exit</button>";
                break;
            case "vip":
                body = "<p>VIP level benefits.</p><p id=\"token\"></p><script>if(window.bsamagent)"
                        + "document.getElementById('token').textContent=bsamagent.getAccountToken();</script>";
                break;
            case "cancel":
                body = "<p>Cancel the store service and delete your data.</p>"
                        + "<button onclick=\"window.bsamagent&&bsamagent.onCancelServiceSuccess()\">Cancel service</button>";
                break;
            default:
                body = "<p>" + title + "</p><script>var q=location.search;document.body.insertAdjacentHTML('beforeend','<p>'+q+'</p>');</script>";
        }
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head><body><h1>" + title
                + "</h1>" + body + "</body></html>";
    }

    /** A solid PNG whose colour follows the name, drawn here (no image files ship with the server). */
    static byte[] png(int w, int h, String name) {
        int rgb = name.hashCode() & 0xffffff;
        byte[] raw = new byte[h * (1 + 3 * w)];
        for (int y = 0; y < h; y++) {
            int row = y * (1 + 3 * w);
            for (int x = 0; x < w; x++) {
                boolean border = x < 2 || y < 2 || x >= w - 2 || y >= h - 2;
                raw[row + 1 + 3 * x] = (byte) (border ? 255 : rgb >> 16);
                raw[row + 2 + 3 * x] = (byte) (border ? 255 : rgb >> 8);
                raw[row + 3 + 3 * x] = (byte) (border ? 255 : rgb);
            }
        }
        Deflater d = new Deflater();
        d.setInput(raw);
        d.finish();
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        while (!d.finished()) z.write(buf, 0, d.deflate(buf));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', 13, 10, 26, 10}, 0, 8);
        java.nio.ByteBuffer ihdr = java.nio.ByteBuffer.allocate(13).putInt(w).putInt(h).put((byte) 8).put((byte) 2)
                .put((byte) 0).put((byte) 0).put((byte) 0);
        pngChunk(out, "IHDR", ihdr.array());
        pngChunk(out, "IDAT", z.toByteArray());
        pngChunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    /** A small MP4 made here: its file-type box and a media box naming the video (nothing is fetched). */
    static byte[] mp4(String name) {
        byte[] data = name.getBytes(StandardCharsets.UTF_8);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(24 + 8 + data.length);
        b.putInt(24).put("ftypisom".getBytes(StandardCharsets.US_ASCII)).putInt(0x200)
                .put("isommp41".getBytes(StandardCharsets.US_ASCII));
        b.putInt(8 + data.length).put("mdat".getBytes(StandardCharsets.US_ASCII)).put(data);
        return b.array();
    }

    private static void pngChunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        java.nio.ByteBuffer b = java.nio.ByteBuffer.allocate(12 + data.length);
        b.putInt(data.length).put(t).put(data).putInt((int) crc.getValue());
        out.write(b.array(), 0, b.capacity());
    }

    // ---------------------------------------------------------------- JSON helpers

    private static JsonArray pageArray(List<JsonObject> list, int start, int limit) {
        JsonArray out = new JsonArray();
        for (int i = Math.max(0, start); i < list.size() && i < start + limit; i++) out.add(list.get(i));
        return out;
    }

    /** The next offset while more rows remain, else null. */
    private static JsonElement nextPage(int total, int start, int limit) {
        if (start + limit >= total) return JsonNull.INSTANCE;
        JsonArray a = new JsonArray();
        a.add(start + limit);
        return a;
    }

    /** The list started at its k-th element, the ones before it moved to its end. */
    private static JsonArray turn(JsonArray a, int k) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < a.size(); i++) out.add(a.get((i + k) % a.size()));
        return out;
    }

    private static JsonArray limit(JsonArray a, int n) {
        JsonArray out = new JsonArray();
        for (int i = 0; i < a.size() && i < n; i++) out.add(a.get(i));
        return out;
    }

    /**
     * For objects whose keys the seed and the app spell with different first-letter case (ContentCell's Type,
     * ...): every key also under its other first-letter case (ThematicName and thematicName, type and Type).
     */
    private static JsonObject dual(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : new ArrayList<>(o.entrySet())) {
            String k = e.getKey();
            char first = k.charAt(0);
            String other = k.equals("ID") ? "id" : (Character.isUpperCase(first) ? Character.toLowerCase(first)
                    : Character.toUpperCase(first)) + k.substring(1);
            if (!o.has(other)) o.add(other, e.getValue());
        }
        return o;
    }

    private static JsonElement field(JsonElement o, String key) {
        if (o == null || !o.isJsonObject()) return null;
        for (Map.Entry<String, JsonElement> e : o.getAsJsonObject().entrySet()) {
            if (e.getKey().equalsIgnoreCase(key)) return e.getValue();
        }
        return null;
    }

    private static String text(JsonElement e) {
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static String str(JsonElement o, String key) {
        return text(field(o, key));
    }

    private static int num(JsonElement o, String key) {
        JsonElement e = field(o, key);
        return e == null || e.isJsonNull() ? 0 : (int) e.getAsDouble();
    }

    private static boolean contains(JsonArray a, String s) {
        for (JsonElement e : a) if (e.getAsString().equals(s)) return true;
        return false;
    }

    private static JsonObject find(JsonArray a, String key, Object value) {
        for (JsonElement e : a) {
            JsonElement v = field(e, key);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(String.valueOf(value))) return e.getAsJsonObject();
        }
        return null;
    }

    private static long now() {
        return System.currentTimeMillis() / 1000;
    }

    static String md5(byte[] data) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(data)) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
