// Stand-in for the app's HTTP backend: a com.sun.net.httpserver server on 127.0.0.1 (free port) that
// answers every ServerApi path and the two upload URLs from state kept in memory (users, sessions,
// SMS codes, adverts, merchants, income, withdrawals, cards, WeChat accounts, notices, suggestions,
// blacklists, remarks, red envelopes, devices). Requests are form posts whose values the client
// URL-encodes twice; answers are {code, message, result, data} with data.access_token for logged-in
// clients. Success is result:true, code 1010002.
package com.fenrozo.tab.server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.math.BigDecimal;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.*;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.stream.Collectors;

/**
 * Within this class the maps and lists below are read and written only inside synchronized code:
 * the hooks are synchronized methods, and answerExchange takes the monitor around each lookup and
 * each handler. Requests therefore run one after another even though the executor is a thread
 * pool. quiet() is the exception: it reads only the atomic counter and the volatile time.
 */
public class BackendServer {
    public static final int OK = 1010002;            // ServerApi.successCode
    public static final int ERROR = 1010001;         // any refused request
    public static final int RELOGIN = 1010101;       // token missing or no longer valid
    public static final int PAY_PWD_WRONG = 2042101; // checkPaymentPassword / takeCash
    public static final int LUCK_PWD_WRONG = 2180101; // addLuckmoney
    /**
     * Page size used by page(), by the first rows of checkIncome, and by the limit on
     * getMyLuckmoneyList.
     */
    static final int PAGE = 10;
    /**
     * Lifetime of a red envelope: Envelope.expired() compares its age against this.
     */
    static final long DAY = 24L * 3600 * 1000;

    /**
     * Handlers throw this to refuse a request. answer() turns it into result:false with this code
     * and this message, so no handler builds an error reply itself. Any other RuntimeException
     * reaches answerExchange instead, which answers code 500.
     */
    static class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    /**
     * Amounts are whole cents held in longs (money, income rows, envelope totals and shares) and
     * are formatted by money() only when written out. register creates a record with active false
     * and no pwd; registerSetPassword or activeUser sets active. Only active users are found by
     * byCode and counted by children().
     */
    static class User {
        String id, mobile, pwd, payPwd, code, hxPwd, channel;
        boolean active, isRemove;
        User parent;
        long money, created = System.currentTimeMillis();
        int sex, member;
        /**
         * prof holds the changeUserinfo fields under their field names and is copied as-is into
         * userInfo. location holds what changeUserAddress last sent.
         */
        final Map<String, String> prof = new LinkedHashMap<>(), location = new LinkedHashMap<>();
        /**
         * income rows carry money as a Long in cents, newest first, and incomeRows formats them on
         * the way out. withdrawals rows are stored already formatted. wx holds {id, openid,
         * nick_name, head_img}.
         */
        final List<Map<String, Object>> income = new ArrayList<>(), withdrawals = new ArrayList<>(), wx = new ArrayList<>();
        /**
         * Keyed by bank_id, so a user holds at most one card per bank; addCard and modifyCard rely
         * on that key.
         */
        final Map<String, Map<String, Object>> cards = new LinkedHashMap<>();
        /**
         * viewed drives getUnreadNum; shared makes the adShareStatistics payout happen once per
         * ad; readNotices drives is_read. black is a LinkedHashSet so the blacklist comes back in
         * the order it was added.
         */
        final Set<String> viewed = new HashSet<>(), collected = new HashSet<>(), shared = new HashSet<>(), readNotices = new HashSet<>(), black = new LinkedHashSet<>();
        final Map<String, Long> myAds = new LinkedHashMap<>(); // ad id -> income from it
        final Map<String, String> remarks = new LinkedHashMap<>();
    }

    /**
     * total is the number of paid shares the budget buys and left is how many are still unpaid.
     * price is cents per share and budget is the formatted amount. An ad with left at 0 drops out
     * of liveAds but can still be looked up by id.
     */
    static class Ad {
        String id, title, desc, shop, budget, contact, phone, email, category, area;
        long price;
        int total = 100, left = 100, views, finishes;
        User owner;
    }

    /**
     * A suggestion with a parent is an addition to it. Only top-level suggestions fill additions,
     * and suggestInfo lists them under "addition".
     */
    static class Suggest {
        String id, content, images, category, time, reply;
        User user;
        Suggest parent;
        final List<Suggest> additions = new ArrayList<>();
    }

    /**
     * shares holds the amounts, worked out when the envelope is sent, that are still to be handed
     * out; reciveLuckmoney takes them from the front. type 3 means equal shares, and any other
     * type splits at random.
     */
    static class Envelope {
        String id;
        User sender;
        int type, number;
        long total, created = System.currentTimeMillis();
        String remark;
        final LinkedList<Long> shares = new LinkedList<>();
        final List<Object[]> receipts = new ArrayList<>(); // {User, Long cents, String time}
        /**
         * Strictly more than DAY since creation, so an envelope is still open at exactly 24 hours.
         */
        boolean expired() { return System.currentTimeMillis() - created > DAY; }
    }

    /**
     * State of one request. u is the logged-in user, token is the session the request came with or
     * the one login() just issued, and echo is a session remembered for the device when the
     * request carried no valid token.
     */
    static class Req {
        String path, token, echo, device;
        User u;
        final Map<String, String> p = new HashMap<>();
        final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> fileNames = new HashMap<>();
        /**
         * Trimmed, and "" for a missing key, so handlers test isEmpty() rather than null.
         * Passwords are read with p.get instead, so they stay untrimmed and a missing one stays
         * null.
         */
        String s(String k) { String v = p.get(k); return v == null ? "" : v.trim(); }
        /**
         * Handlers that need a session call this first. It throws RELOGIN, so the client is sent
         * back to sign in.
         */
        User me() { if (u == null) throw new Fail(RELOGIN, "登录已失效，请重新登录"); return u; }
    }

    private HttpServer http;
    private ExecutorService pool;
    private String base;
    private static int seq = 1000; // one count for the process: chat accounts (hx_id = user id) outlive a server
    /**
     * force is written to version_info as 0 or 1.
     */
    private int versionNum = 1, force;
    private String versionNo = "1.0";
    private final Random random = new Random();
    /**
     * Keyed by user id and kept in insertion order, so byMobile and byCode return the earliest
     * registered match.
     */
    final Map<String, User> users = new LinkedHashMap<>();
    /**
     * Session token to user. login() adds a new token each time and leaves older ones valid, so
     * one user can have several.
     */
    final Map<String, User> sessions = new HashMap<>();
    /**
     * deviceSession maps a device id to the last token issued on it (used for the echo in
     * answer()). deviceChannel holds the push channel per device, and devices holds the
     * description sent by deviceInfo.
     */
    final Map<String, String> deviceSession = new HashMap<>(), deviceChannel = new HashMap<>(), devices = new HashMap<>();
    /**
     * smsCodes maps "mobile|type" to the pending code. lastSms keeps the newest code per mobile
     * for the test hook. smsTokens maps a one-use proof token to the "mobile|type" it was issued
     * for.
     */
    final Map<String, String> smsCodes = new HashMap<>(), lastSms = new HashMap<>(), smsTokens = new HashMap<>();
    final Map<String, Object> config = new LinkedHashMap<>();
    final List<Ad> ads = new ArrayList<>();
    final List<Map<String, Object>> merchants = new ArrayList<>(), notices = new ArrayList<>();
    final List<Suggest> suggests = new ArrayList<>();
    final List<Envelope> envelopes = new ArrayList<>();
    /**
     * Download files served under files/<name>: uploads and the package stored by setNewestVersion
     * share this map.
     */
    final Map<String, byte[]> files = new HashMap<>();

    public BackendServer() {
        // The area and bank ids are strings while the other ids are ints. configRow compares with
        // String.valueOf, so either kind matches a request value such as "1".
        config.put("suggest_category", List.of(m("id", 1, "name", "功能建议"), m("id", 2, "name", "问题反馈")));
        List<Object> categories = List.of(m("id", 1, "name", "餐饮美食"), m("id", 2, "name", "购物"), m("id", 3, "name", "休闲娱乐"));
        List<Object> areas = List.of(m("id", "1", "name", "北京"), m("id", "2", "name", "上海"), m("id", "3", "name", "广州"));
        config.put("ad_category", categories);
        config.put("merchant_category", categories);
        config.put("ad_area", areas);
        config.put("merchant_area", areas);
        config.put("banks", List.of(m("id", "1", "name", "中国工商银行"), m("id", "2", "name", "中国建设银行"), m("id", "3", "name", "中国农业银行")));
        config.put("hobby", List.of(m("id", 1, "name", "读书"), m("id", 2, "name", "旅游"), m("id", 3, "name", "运动"), m("id", 4, "name", "音乐")));
        // Two-level table read by workName: a child id turns into "parent work/child work".
        // occupation and works point at the same list object.
        List<Object> works = List.of(m("id", 1, "work", "互联网", "childs", List.of(m("id", 11, "work", "程序员"), m("id", 12, "work", "设计师"))),
                m("id", 2, "work", "服务业", "childs", List.of(m("id", 21, "work", "销售"), m("id", 22, "work", "餐饮"))));
        config.put("occupation", works);
        config.put("works", works);
        config.put("addresses", List.of(m("id", 1, "work", "北京", "childs", List.of(m("id", 101, "work", "朝阳区"), m("id", 102, "work", "海淀区"))),
                m("id", 2, "work", "上海", "childs", List.of(m("id", 201, "work", "浦东新区"), m("id", 202, "work", "徐汇区")))));
    }

    // ---------------------------------------------------------------- life cycle and test hooks

    /** Starts on 127.0.0.1 at a free port and returns the base URL, ending with "/". */
    public synchronized String start() {
        try {
            // Port 0 lets the system pick a free port, and the real one is read back below to
            // build base.
            http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        http.createContext("/", this::exchange);
        // A cached pool lets slow clients wait in parallel, but the synchronized blocks in
        // answerExchange still run the handlers one at a time.
        pool = Executors.newCachedThreadPool();
        http.setExecutor(pool);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return base;
    }

    public void stop() {
        // stop(0) closes at once without waiting for exchanges in progress, and shutdownNow
        // interrupts pool threads. base is left as it was, so baseUrl() still returns the old
        // address.
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
    }

    public String baseUrl() { return base; }
    /**
     * Both upload URLs go through dispatch like any other path. They differ from the API paths
     * only in taking multipart bodies.
     */
    public String uploadImageUrl() { return base + "utility/upload_img.php"; }
    public String uploadFileUrl() { return base + "utility/upload_file.php"; }

    /** The code last "sent" by SMS to this number (there is no phone), or null. */
    public synchronized String lastSmsCode(String mobile) { return lastSms.get(mobile); }

    /** The newest app version the server offers (initApp's version_info), and its package at files/app-<versionNo>.apk. */
    public synchronized void setNewestVersion(int versionNum, String versionNo, boolean force) {
        this.versionNum = versionNum;
        this.versionNo = versionNo;
        this.force = force ? 1 : 0;
        byte[] apk = new byte[64 * 1024 + random.nextInt(1024)]; // no real package stands behind it: bytes of its own
        random.nextBytes(apk);
        // The key matches the android_down_url that api/init/index builds, because answerExchange
        // strips the six characters of "files/" before the lookup. For example, version "2.0" is
        // served at files/app-2.0.apk.
        files.put("app-" + versionNo + ".apk", apk);
    }

    /** Replaces a getSysConfig table (lists of maps as the client reads them). */
    public synchronized void setConfig(String key, Object value) { config.put(key, value); }

    /** Merchants have no endpoint that creates them. Returns the merchant_id. */
    public synchronized String addMerchant(String categoryId, String areaId, String name, String offer, String address, String telephone, String content) {
        // The id is taken before nameOf runs. An unknown categoryId therefore throws Fail out of
        // this hook after one id has been used, and no merchant is added. desc is the first 40
        // characters of content.
        String id = next();
        merchants.add(m("merchant_id", id, "category_id", categoryId, "area_id", areaId, "merchant_name", name, "title", offer,
                "desc", content.length() > 40 ? content.substring(0, 40) : content, "merchant_address", address, "telephone", telephone,
                "content", content, "category_name", nameOf("merchant_category", categoryId)));
        return id;
    }

    /** The operator takes a merchant down: getMerchantInfo then answers 商家不存在. */
    public synchronized void removeMerchant(String merchantId) {
        // Does nothing for an unknown id.
        merchants.removeIf(x -> x.get("merchant_id").equals(merchantId));
    }

    /** Takes a setting out of utility/system/getSysConfig, which then answers 配置不存在. */
    public synchronized void removeConfig(String key) {
        config.remove(key);
    }

    /** releaseAd sends no category or area: the operator files the advert under them. */
    public synchronized void placeAd(String adId, String categoryId, String areaId) {
        // ad() throws Fail for an unknown id. searchAd compares these values through matches(), so
        // an ad never placed is found only when no filter is given.
        Ad a = ad(adId);
        a.category = categoryId;
        a.area = areaId;
    }

    /** Notices are published by the operator, not by the app. Returns the notice_id. */
    public synchronized String addNotice(String title, String content) {
        String id = next();
        // Inserted at the front so page 1 of getNoticeList shows the newest notice.
        notices.add(0, m("notice_id", id, "title", title, "effect_time", now(), "content", content));
        return id;
    }

    /** The operator's answer to a suggestion (no endpoint answers). */
    public synchronized void replySuggest(String questionId, String reply) { suggest(questionId, null).reply = reply; }

    // ---------------------------------------------------------------- transport

    /** True when no request is being answered and none was answered in the last quietMs. */
    public boolean quiet(long quietMs) {
        // lastAnswer starts at 0, so before the first request this is true as soon as nothing is
        // active.
        return active.get() == 0 && System.currentTimeMillis() - lastAnswer > quietMs;
    }

    private final java.util.concurrent.atomic.AtomicInteger active = new java.util.concurrent.atomic.AtomicInteger();
    private volatile long lastAnswer;

    /**
     * The counter goes up before the answer and down in finally, so quiet() cannot report true
     * while a handler is still running, even when writing the reply throws IOException.
     */
    private void exchange(HttpExchange ex) throws IOException {
        active.incrementAndGet();
        try {
            answerExchange(ex);
        } finally {
            // The time is written before the decrement. A poller that sees zero active requests
            // therefore also sees this answer's time. In the other order, a poll between the two
            // steps could pair zero with an old time and report quiet too early.
            lastAnswer = System.currentTimeMillis();
            active.decrementAndGet();
        }
    }

    private void answerExchange(HttpExchange ex) throws IOException {
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            // "/api/user/login" becomes "api/user/login", the form the switch in dispatch uses.
            String path = ex.getRequestURI().getPath().replaceFirst("^/+", "");
            if (path.startsWith("files/")) {
                byte[] f;
                synchronized (this) { f = files.get(path.substring(6)); }
                // Raw bytes, or HTTP 404 with an empty body; these never get the JSON envelope.
                send(ex, f == null ? 404 : 200, "application/octet-stream", f == null ? new byte[0] : f);
                return;
            }
            Req r = new Req();
            r.path = path;
            String query = ex.getRequestURI().getRawQuery();
            // Query and body fields land in the same map. The body is parsed second, so its value
            // wins when both carry a key.
            if (query != null) form(query, r.p);
            byte[] body = ex.getRequestBody().readAllBytes();
            String ct = ex.getRequestHeaders().getFirst("Content-Type");
            if (ct != null && ct.startsWith("multipart/")) multipart(body, ct, r);
            else form(new String(body, StandardCharsets.UTF_8), r.p);
            if (path.startsWith("page/")) {
                type = "text/html; charset=utf-8";
                synchronized (this) { out = page(path.substring(5), r).getBytes(StandardCharsets.UTF_8); }
            } else {
                synchronized (this) { out = json(answer(r)).getBytes(StandardCharsets.UTF_8); }
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            // The HTTP status stays 200 and only the JSON code says 500.
            out = json(m("code", 500, "message", "服务器错误", "result", false)).getBytes(StandardCharsets.UTF_8);
        }
        send(ex, 200, type, out);
    }

    private static void send(HttpExchange ex, int status, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // -1 tells HttpExchange there is no body. Writing the empty array and closing the stream
        // then finishes the exchange.
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = ex.getResponseBody()) { os.write(out); }
    }

    /** Form fields: decoded once by the form rules and once more for the client's own URLEncoder pass. */
    private static void form(String s, Map<String, String> p) {
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) continue;
            int i = pair.indexOf('=');
            // A key is decoded once and a value twice. For example, the client turns "a b" into
            // "a+b" with URLEncoder, and form encoding makes that "a%2Bb". The first dec gives
            // "a+b" and the second gives "a b". A pair without '=' maps its key to "", and a later
            // duplicate key replaces an earlier one.
            p.put(dec(i < 0 ? pair : pair.substring(0, i)), i < 0 ? "" : dec(dec(pair.substring(i + 1))));
        }
    }

    private static String dec(String s) {
        try {
            // A malformed escape such as "%zz" makes URLDecoder throw. The string is then kept
            // undecoded, so in form's double pass a value may come back decoded only once.
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    /** multipart/form-data: text fields carry the client's one URLEncoder pass; file parts are kept as bytes. */
    private static void multipart(byte[] body, String ct, Req r) {
        // The boundary is taken from the Content-Type, and "--" is put in front as it appears in
        // the body. The body is read as ISO-8859-1 so each byte maps to one char. File bytes then
        // come back unchanged through getBytes(ISO_8859_1), while text fields are turned back into
        // bytes and decoded as UTF-8.
        String boundary = "--" + ct.replaceFirst(".*boundary=\"?([^\";]+)\"?.*", "$1");
        String all = new String(body, StandardCharsets.ISO_8859_1);
        int at = all.indexOf(boundary);
        while (at >= 0) {
            int start = at + boundary.length();
            int end = all.indexOf(boundary, start);
            // The closing "--boundary--" has no boundary after it, so the walk stops there.
            if (end < 0) break;
            // Drops the CRLF that ends the boundary line and the CRLF that comes before the next
            // boundary; neither belongs to the part.
            String part = all.substring(start, end).replaceFirst("^\r\n", "").replaceFirst("\r\n$", "");
            int split = part.indexOf("\r\n\r\n");
            // A part needs a header before the blank line; anything else is skipped. For a field
            // name sent twice, the later part wins.
            if (split > 0) {
                String head = part.substring(0, split), content = part.substring(split + 4);
                String name = head.replaceFirst("(?s).*\\bname=\"([^\"]*)\".*", "$1");
                if (head.contains("filename=")) {
                    r.files.put(name, content.getBytes(StandardCharsets.ISO_8859_1));
                    r.fileNames.put(name, head.replaceFirst("(?s).*filename=\"([^\"]*)\".*", "$1"));
                } else {
                    // Decoded once only: multipart adds no form encoding, so only the client's own
                    // URLEncoder pass is left to undo.
                    r.p.put(name, dec(new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8)));
                }
            }
            at = end;
        }
    }

    // ---------------------------------------------------------------- envelope

    private Map<String, Object> answer(Req r) {
        // The user is found in three steps. First comes the token field. Next comes the device_id
        // value, in case it is itself a session token. If neither matches, there is no user and
        // token is cleared. Even then, echo takes the last token issued to the device if that
        // session is still live. In that case the reply carries access_token, but handlers that
        // call me() still answer RELOGIN.
        r.device = r.s("device_id");
        r.token = r.s("token");
        r.u = sessions.get(r.token);
        if (r.u == null && sessions.containsKey(r.device)) r.u = sessions.get(r.token = r.device);
        if (r.u == null) {
            r.token = null;
            String t = deviceSession.get(r.device);
            if (t != null && sessions.containsKey(t)) r.echo = t;
        }
        try {
            Map<String, Object> data = dispatch(r);
            if (data == null) data = new LinkedHashMap<>();
            // A token set by login() during the request beats the echo. logout clears both, so its
            // reply carries no access_token.
            String t = r.token != null ? r.token : r.echo;
            if (t != null) data.put("access_token", t);
            return m("code", OK, "message", "", "result", true, "data", data);
        } catch (Fail f) {
            Map<String, Object> res = m("code", f.code, "message", f.getMessage(), "result", false);
            // A refusal repeats the token only when the request came in with a live session.
            if (r.u != null && r.token != null && sessions.containsKey(r.token)) res.put("data", m("access_token", r.token));
            return res;
        }
    }

    private static void check(boolean ok, String message) { if (!ok) throw new Fail(ERROR, message); }

    // ---------------------------------------------------------------- endpoints

    private Map<String, Object> dispatch(Req r) {
        // Each case returns the data object, or an empty map when there is nothing to report. An
        // unknown path is answered as result:false with code 404 inside the normal envelope.
        switch (r.path) {
            // account
            case "utility/message/sendMsg": {
                // The mobile must be 11 digits starting with 1. Type 2 (register) needs an
                // unregistered or inactive number, types 3 and 8 need a registered one, and other
                // types are not checked. The code is zero-padded, so a draw of 42 is sent as
                // "000042". It is stored per mobile and type, so a register code cannot pass
                // findPwd, and sending again replaces the pending code.
                String mobile = r.s("mobile_no"), type = r.s("msg_type");
                check(mobile.matches("1\\d{10}"), "手机号码格式不正确");
                User u = byMobile(mobile);
                if (type.equals("2")) check(u == null || !u.active, "该手机号已注册");
                if (type.equals("3") || type.equals("8")) check(u != null, "该手机号未注册");
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(mobile + "|" + type, code);
                lastSms.put(mobile, code);
                return m("msg", "验证码已发送");
            }
            case "utility/message/checkMsgCode":
                // Spends the code and returns a one-use sms_token tied to the same mobile and
                // type.
                return m("sms_token", useCode(r.s("mobile_no"), r.s("msg_type"), r.s("sms_code")));
            case "api/user/register": {
                String mobile = r.s("mobile_no");
                User u = byMobile(mobile);
                // Every check runs before useCode, so a refused request leaves the SMS code
                // unspent.
                check(u == null || !u.active, "该手机号已注册");
                User parent = r.s("recommend_code").isEmpty() ? null : byCode(r.s("recommend_code"));
                check(r.s("recommend_code").isEmpty() || parent != null, "推荐码不存在");
                String smsToken = useCode(mobile, "2", r.s("sms_code"));
                if (u == null) {
                    u = new User();
                    // Ids come from the static seq, so the first id of a process is "1001" and the
                    // code is then "T1001". Ids are shared by all kinds of records, so a user, an
                    // ad and a notice never share one.
                    u.id = next();
                    u.mobile = mobile;
                    u.code = "T" + u.id;
                    u.hxPwd = UUID.randomUUID().toString().substring(0, 8);
                    users.put(u.id, u);
                }
                // Set even when null, so registering again over an inactive record replaces or
                // clears the earlier recommender.
                u.parent = parent;
                // The session is issued at once so registerSetPassword can call me(). The
                // sms_token returned here is the proof it then spends.
                return m("sms_token", smsToken, "access_token", login(r, u));
            }
            case "api/user/registerSetPassword": {
                User u = r.me();
                // Needs both the session from register and the type 2 token from that step. Only
                // after both checks and setPassword does the account become active.
                useToken(r.s("sms_token"), u.mobile, "2");
                setPassword(u, r);
                u.active = true;
                return m("page_info", pageInfo(u));
            }
            case "api/user/activeUser": {
                User u = byMobile(r.s("mobile_no"));
                check(u != null, "该手机号未注册");
                check(!u.active, "该账号已激活");
                // Activation proves the number with a type 8 token. A recommender is only added
                // when the account has none, and must be an active user.
                useToken(r.s("sms_token"), u.mobile, "8");
                if (u.parent == null && !r.s("recommend_code").isEmpty()) {
                    u.parent = byCode(r.s("recommend_code"));
                    check(u.parent != null, "推荐码不存在");
                }
                u.active = true;
                return m("msg", "激活成功");
            }
            case "api/user/login": {
                User u = byMobile(r.s("user_name"));
                // The password is compared untrimmed. The null checks stop a missing user or an
                // account without a password before u.active is read on the next line.
                check(u != null && u.pwd != null && u.pwd.equals(r.p.get("user_pwd")), "用户名或密码错误");
                check(u.active, "该账号未激活");
                login(r, u);
                return m("page_info", pageInfo(u));
            }
            case "api/user/logout":
                // Works on a request without a token too: the removal of a null key finds nothing.
                // Device mappings that pointed at the token are dropped as well, so answer() stops
                // echoing it.
                sessions.remove(r.token);
                deviceSession.values().remove(r.token);
                r.token = null;
                r.echo = null;
                return m("msg", "已退出");
            case "api/user/findPwd": {
                User u = byMobile(r.s("mobile_no"));
                check(u != null, "该手机号未注册");
                // Type 3 token. Every session of this user is removed, and then one fresh session
                // is issued for this device.
                useToken(r.s("sms_token"), u.mobile, "3");
                setPassword(u, r);
                sessions.values().removeIf(x -> x == u);
                login(r, u);
                return m("page_info", pageInfo(u));
            }
            case "api/user/resetPwd": {
                User u = r.me();
                check(Objects.equals(r.p.get("user_pwd"), u.pwd), "原密码错误");
                // The new password is stored untrimmed. Existing sessions stay valid.
                check(!r.s("new_pwd").isEmpty() && r.s("new_pwd").equals(r.s("re_pwd")), "两次输入的密码不一致");
                u.pwd = r.p.get("new_pwd");
                return m("msg", "修改成功");
            }
            case "api/user/resetMobile": {
                User u = r.me();
                String mobile = r.s("new_mobile_no");
                check(u.mobile.equals(r.s("mobile_no")), "原手机号不正确");
                check(byMobile(mobile) == null, "该手机号已注册");
                // Both tokens are type 5, the first for the old number and the second for the new
                // one. The first is spent even if the second check then fails, so a retry needs a
                // fresh code for the old number too.
                useToken(r.s("sms_token"), u.mobile, "5");
                useToken(r.s("new_sms_token"), mobile, "5");
                u.mobile = mobile;
                return m("msg", "修改成功");
            }
            // user, profile, team
            case "api/user/getUserInfo": return m("user_info", userInfo(r.me()));
            case "api/user/checkUserInfo": {
                // Any logged-in user may read any other user's info.
                r.me();
                User o = users.get(r.s("user_id"));
                check(o != null, "用户不存在");
                return m("user_info", userInfo(o));
            }
            case "api/user/changeUserinfo": {
                User u = r.me();
                String field = r.s("field"), value = r.s("value");
                check(List.of("work", "birthday", "hobby", "id_card", "address", "photo_url", "real_name").contains(field), "字段不存在");
                // work and address arrive as second-level ids and are stored as "parent/child"
                // names through workName. hobby arrives as an id list such as "1,3", and each id
                // is turned into its name. An unknown id refuses the whole change. Other fields
                // are stored as sent.
                if (field.equals("work") || field.equals("address")) value = workName(field.equals("work") ? "occupation" : "addresses", value);
                if (field.equals("hobby")) value = Arrays.stream(value.split(",")).filter(s -> !s.isEmpty()).map(id -> nameOf("hobby", id)).collect(Collectors.joining(","));
                u.prof.put(field, value);
                return m();
            }
            case "api/user/changeUserAddress": {
                User u = r.me();
                // A missing key is stored as "", which json() then leaves out.
                for (String k : List.of("province", "city", "area", "street", "lng", "lat")) u.location.put(k, r.s(k));
                return m();
            }
            case "api/user/getUserPage": return m("page_info", pageInfo(r.me()));
            case "api/user/getMyArmy": {
                User u = r.me();
                // day_grow compares the "yyyy-MM-dd" prefix of each creation time with today's.
                // For update_condition, a team of 7 at grade 1 needs 10 − 7 = 3 more. A team of 30
                // at grade 2 needs 50 − 30 = 20 more.
                List<User> all = descendants(u);
                String today = now().substring(0, 10);
                int grade = grade(all.size());
                Map<String, Object> d = m("overview", m("day_grow", all.stream().filter(x -> time(x.created).startsWith(today)).count(),
                                "all_sub", all.size(), "straight", children(u).size()),
                        "army_list", children(u).stream().map(this::member).collect(Collectors.toList()),
                        "honor", honor(grade), "grade", grade,
                        "update_condition", grade == 3 ? "已是最高等级" : "再发展" + ((grade == 1 ? 10 : 50) - all.size()) + "名成员可升级");
                if (u.parent != null) {
                    User t = u.parent;
                    // The recommender's honor comes from the size of the recommender's own
                    // downline, not this user's.
                    d.put("teacher", m("user_id", t.id, "hx_id", t.id, "name", name(t), "duty", honor(grade(descendants(t).size())),
                            "num", children(t).size(), "photo_url", t.prof.get("photo_url"), "mobile_no", t.mobile, "address", t.prof.get("address")));
                }
                return d;
            }
            case "api/user/replaceStright": {
                User u = r.me(), c = users.get(r.s("remove_id"));
                check(c != null && c.parent == u, "该用户不是您的直推成员");
                // action "1" marks the direct member; any other value clears the mark.
                c.isRemove = r.s("action").equals("1");
                return m();
            }
            case "api/user/myShareInfo": {
                User u = r.me();
                return m("recommended_encode", u.code, "share_info", m("title", "邀请你加入", "link", base + "page/share?code=" + u.code,
                        "recommend", name(u) + "邀请你加入，注册时填写推荐码" + u.code));
            }
            case "api/user/loginToMSB": {
                User u = r.me();
                // me() has made sure r.token is set, so the link carries the token of this
                // request.
                return m("link", base + "page/msb?user=" + u.id + "&token=" + r.token);
            }
            // adverts
            case "api/ad/getAdList": {
                User u = r.me();
                // Only ads with unpaid shares appear, newest first, because releaseAd inserts at
                // the front.
                return m("list", adList(u, page(liveAds(), r)));
            }
            case "api/ad/searchAd": {
                User u = r.me();
                // category_id and area_id may each be empty, "0" or a comma list (see matches).
                List<Ad> found = liveAds().stream().filter(a -> matches(r.s("category_id"), a.category) && matches(r.s("area_id"), a.area)).collect(Collectors.toList());
                return m("list", adList(u, page(found, r)));
            }
            case "api/ad/getMyAd": {
                User u = r.me();
                // Ads the user has asked to share or has shared, in the order first touched (myAds
                // is a LinkedHashMap). Finished ads stay on this list.
                return m("list", adList(u, page(u.myAds.keySet().stream().map(this::ad).collect(Collectors.toList()), r)));
            }
            case "api/ad/adCollectList": {
                User u = r.me();
                // Collections include finished ads, since this filters all ads rather than
                // liveAds().
                return m("list", adList(u, page(ads.stream().filter(a -> u.collected.contains(a.id)).collect(Collectors.toList()), r)));
            }
            case "api/ad/getAdInfo": {
                User u = r.me();
                Ad a = ad(r.s("ad_id"));
                // Every call counts as a view and marks the ad read for getUnreadNum.
                a.views++;
                u.viewed.add(a.id);
                return m("ad_info", adInfo(u, a));
            }
            case "api/ad/getProfit": {
                User u = r.me();
                Ad a = ad(r.s("ad_id"));
                // Puts the ad on the user's own list with 0 income without changing any income
                // already earned.
                u.myAds.putIfAbsent(a.id, 0L);
                return m("recommended_encode", u.code, "share_info", m("title", a.title, "link", shareLink(a) + "&code=" + u.code,
                        "recommend", a.desc));
            }
            // ad() refuses unknown ids. A set keeps a repeated collect or cancel harmless.
            case "api/ad/addAdCollect": r.me().collected.add(ad(r.s("ad_id")).id); return m();
            case "api/ad/cancelAdCollect": r.me().collected.remove(ad(r.s("ad_id")).id); return m();
            case "api/ad/adShareStatistics": {
                User u = r.me();
                Ad a = ad(r.s("ad_id"));
                u.myAds.putIfAbsent(a.id, 0L);
                // Pays only the first share per user per ad, and only while shares are left. When
                // left is 0 the set is never touched, so a share of a finished ad is not recorded.
                // For example, a budget of 100.00 buys 100 shares of 1.00. After 100 different
                // users, the ad leaves liveAds.
                if (a.left > 0 && u.shared.add(a.id)) {
                    a.left--;
                    a.finishes++;
                    u.money += a.price;
                    u.myAds.put(a.id, u.myAds.get(a.id) + a.price);
                    u.income.add(0, m("task_id", next(), "title", a.title, "etime", now(), "money", a.price));
                }
                return m();
            }
            case "api/ad/getUnreadNum": {
                User u = r.me();
                // Counts live ads this user has never opened with getAdInfo.
                return m("unread_num", liveAds().stream().filter(a -> !u.viewed.contains(a.id)).count());
            }
            case "api/ad/releaseAd": {
                User u = r.me();
                check(!r.s("contact").isEmpty() && !r.s("tellphone").isEmpty() && !r.s("desc").isEmpty(), "请填写完整信息");
                Ad a = new Ad();
                a.id = next();
                a.owner = u;
                a.contact = r.s("contact");
                a.phone = r.s("tellphone");
                a.email = r.s("email");
                a.desc = r.s("desc");
                a.title = a.desc.length() > 20 ? a.desc.substring(0, 20) : a.desc;
                a.shop = a.contact;
                // The budget must cover one cent per share. price rounds down: "1.99" is 199
                // cents, and 199 / 100 gives 1 cent per share. title is the first 20 characters of
                // desc, and category and area stay unset until placeAd.
                long budget = cents(r.s("budget"));
                check(budget >= a.total, "预算不能少于" + money(a.total));
                a.budget = money(budget);
                a.price = budget / a.total;
                ads.add(0, a);
                return m("ad_id", a.id);
            }
            // merchants
            case "api/merchant/getMerchantList":
            // Listing and search share one handler. With no filters, every merchant is returned,
            // in the order added.
            case "api/merchant/searchMerchant": {
                r.me();
                return m("merchant_list", page(merchants.stream().filter(x -> matches(r.s("category_id"), (String) x.get("category_id"))
                        && matches(r.s("area_id"), (String) x.get("area_id"))).collect(Collectors.toList()), r));
            }
            case "api/merchant/getMerchantInfo": {
                r.me();
                // The stored map itself goes into the reply, including the 40-character desc made
                // by addMerchant.
                return m("merchant_info", merchants.stream().filter(x -> x.get("merchant_id").equals(r.s("merchant_id"))).findFirst().orElseThrow(() -> new Fail(ERROR, "商家不存在")));
            }
            // income, cash, cards, payment password
            case "api/cash/checkIncome": {
                // Today's income is matched by the date prefix of etime. profit_space is today's
                // share of all income as a whole percent, for example 50 of 200 cents gives 25. It
                // is 0 when nothing was ever earned, which keeps the division away from zero.
                User u = r.me();
                String today = now().substring(0, 10);
                long day = u.income.stream().filter(i -> ((String) i.get("etime")).startsWith(today)).mapToLong(i -> (Long) i.get("money")).sum();
                long total = u.income.stream().mapToLong(i -> (Long) i.get("money")).sum();
                return m("today_income", money(day), "total_income", money(total), "user_money", money(u.money),
                        "profit_space", total == 0 ? 0 : (int) (day * 100 / total), "task_list", incomeRows(u.income.subList(0, Math.min(PAGE, u.income.size()))));
            }
            // incomeRows formats copies, so the stored rows keep their Long cents.
            case "api/cash/incomeList": return m("task_list", incomeRows(page(r.me().income, r)));
            case "api/cash/getWithdrawalList": return m("withdrawal_list", page(r.me().withdrawals, r));
            case "api/cash/takeCash": {
                User u = r.me();
                // The payment password is checked before the amount. A wrong one answers
                // PAY_PWD_WRONG rather than ERROR so the client can tell it apart.
                checkPayPwd(u, r, PAY_PWD_WRONG);
                // cents() refuses more than two decimals. "12.345" fails, while "12.3" gives 1230.
                long amount = cents(r.s("money"));
                check(amount > 0, "请输入提现金额");
                check(amount <= u.money, "余额不足");
                Map<String, Object> w = m("money", money(amount), "type", r.s("type"), "apply_time", now(), "status", "0", "finish_time", "0");
                // Type 3 pays out to a WeChat account whose id is sent in bank_id. Any other type
                // uses the card stored under that bank_id.
                if (r.s("type").equals("3")) {
                    Map<String, Object> acc = u.wx.stream().filter(x -> x.get("id").equals(r.s("bank_id"))).findFirst().orElseThrow(() -> new Fail(ERROR, "微信账号不存在"));
                    w.put("nick_name", acc.get("nick_name"));
                } else {
                    Map<String, Object> card = u.cards.get(r.s("bank_id"));
                    check(card != null, "银行卡不存在");
                    w.put("bank_no", card.get("card_num"));
                    w.put("bank_name", card.get("bank_name"));
                }
                // The balance drops as soon as the request is recorded, with status "0" and no
                // finish time.
                u.money -= amount;
                u.withdrawals.add(0, w);
                return m("user_money", money(u.money));
            }
            case "api/user/setPaymentPassword": {
                User u = r.me();
                check(!r.s("payment_pwd").isEmpty(), "请输入支付密码");
                // Replaces any earlier payment password without asking for it.
                u.payPwd = r.s("payment_pwd");
                return m();
            }
            case "api/user/checkPaymentPassword": checkPayPwd(r.me(), r, PAY_PWD_WRONG); return m();
            case "api/cash/getCardList": return m("bank_info", new ArrayList<>(r.me().cards.values()));
            case "api/cash/addCard":
            case "api/cash/modifyCard": {
                User u = r.me();
                // One handler for both. add != containsKey passes for add on a bank with no card,
                // and for modify on a bank with one. The number must be 12 to 19 digits. logo and
                // config come from the bank's config row, so with the default table they are null
                // and left out of the reply.
                boolean add = r.path.endsWith("addCard");
                Map<String, Object> bank = configRow("banks", r.s("bank_id"));
                check(bank != null, "银行不存在");
                check(add != u.cards.containsKey(r.s("bank_id")), add ? "该银行已绑定银行卡" : "银行卡不存在");
                check(r.s("bank_no").matches("\\d{12,19}"), "银行卡号不正确");
                check(!r.s("owner_name").isEmpty(), "请填写持卡人姓名");
                u.cards.put(r.s("bank_id"), m("bank_id", r.s("bank_id"), "bank_name", bank.get("name"), "card_type", "储蓄卡", "card_num", r.s("bank_no"),
                        "bank_logo", bank.get("logo"), "config", bank.get("config"), "owner_name", r.s("owner_name")));
                return m();
            }
            // Removing a card and unlocking it both delete it here.
            case "api/cash/unlockCard": check(r.me().cards.remove(r.s("bank_id")) != null, "银行卡不存在"); return m();
            case "api/cash/deleteCard": check(r.me().cards.remove(r.s("bank_id")) != null, "银行卡不存在"); return m();
            // WeChat accounts
            case "api/cash/getWxAccount": return m("account_list", r.me().wx);
            case "api/cash/addWxAccount": {
                User u = r.me();
                check(!r.s("openid").isEmpty(), "微信授权失败");
                // An openid can be added once per user, and the account gets its own id from
                // next(), which deleteWxAccount and takeCash use.
                check(u.wx.stream().noneMatch(x -> x.get("openid").equals(r.s("openid"))), "该微信账号已添加");
                u.wx.add(m("id", next(), "openid", r.s("openid"), "nick_name", r.s("nick_name"), "head_img", r.s("head_img")));
                return m();
            }
            case "api/cash/deleteWxAccount": check(r.me().wx.removeIf(x -> x.get("id").equals(r.s("wx_id"))), "微信账号不存在"); return m();
            // notices
            case "api/notice/unreadNotice": {
                User u = r.me();
                // Counts notices this user has not opened with getNotice.
                return m("unread_num", notices.stream().filter(n -> !u.readNotices.contains(n.get("notice_id"))).count());
            }
            case "api/notice/getNoticeList": {
                User u = r.me();
                return m("notice_list", page(notices, r).stream().map(n -> notice(u, n)).collect(Collectors.toList()));
            }
            case "api/notice/getNotice": {
                User u = r.me();
                Map<String, Object> n = notices.stream().filter(x -> x.get("notice_id").equals(r.s("notice_id"))).findFirst().orElseThrow(() -> new Fail(ERROR, "消息不存在"));
                // Opening a notice marks it read for this user only.
                u.readNotices.add(r.s("notice_id"));
                return m("notice_info", notice(u, n));
            }
            // suggestions
            case "api/suggest/getMySuggestList": {
                User u = r.me();
                // Top-level suggestions only, newest first. Additions appear nested inside their
                // parents.
                return m("suggest_info", page(suggests.stream().filter(s -> s.user == u && s.parent == null).collect(Collectors.toList()), r)
                        .stream().map(this::suggestInfo).collect(Collectors.toList()));
            }
            // Limited to the caller's own suggestions. Asking for an addition returns it without
            // an addition list.
            case "api/suggest/getMySuggest": return m("suggest_info", suggestInfo(suggest(r.s("question_id"), r.me())));
            case "api/suggest/sendSuggest": {
                User u = r.me();
                check(!r.s("content").isEmpty(), "请输入反馈内容");
                Suggest s = new Suggest();
                s.id = next();
                s.user = u;
                s.content = r.s("content");
                s.images = r.s("images");
                s.category = r.s("category_id");
                s.time = now();
                // pid attaches the new text to one of the caller's own top-level suggestions. A
                // missing, unknown or foreign pid makes it a new top-level one. An addition is
                // also put at the front of suggests.
                s.parent = suggests.stream().filter(x -> x.id.equals(r.s("pid")) && x.user == u && x.parent == null).findFirst().orElse(null);
                if (s.parent != null) s.parent.additions.add(s);
                suggests.add(0, s);
                return m("question_id", s.id);
            }
            // IM (Easemob) and contacts
            case "api/hx/getHxAccount": {
                User u = r.me();
                // The chat id is the user id itself, so the chat lookups below read it straight
                // from users.
                return m("hx_info", m("hx_id", u.id, "hx_pwd", u.hxPwd));
            }
            case "api/hx/userInfoByHxId": {
                User u = r.me();
                List<Object> list = new ArrayList<>();
                // Ids that match no user are skipped. is_child is 1 when the other user is
                // anywhere in the caller's downline, not only a direct member.
                for (String id : r.s("hx_id").split(",")) {
                    User o = users.get(id.trim());
                    if (o != null) list.add(m("hx_id", o.id, "user_id", o.id, "user_name", name(o), "head_url", o.prof.get("photo_url"),
                            "is_child", descendants(u).contains(o) ? 1 : 0, "duty", honor(grade(descendants(o).size())), "member", o.member,
                            "telephone", o.mobile, "address", o.prof.get("address")));
                }
                return m("user_info", list);
            }
            case "api/hx/getBlackList": return m("black_list", new ArrayList<>(r.me().black));
            case "api/hx/addBlack": {
                User u = r.me();
                // Only existing users can be added; removal does not check.
                check(users.containsKey(r.s("target_id")), "用户不存在");
                u.black.add(r.s("target_id"));
                return m("black_list", new ArrayList<>(u.black));
            }
            case "api/hx/delBlack": {
                User u = r.me();
                u.black.remove(r.s("target_id"));
                return m("black_list", new ArrayList<>(u.black));
            }
            case "api/hx/getRemarkNameList":
                return m("remark_list", r.me().remarks.entrySet().stream().map(e -> m("hx_id", e.getKey(), "remark_name", e.getValue())).collect(Collectors.toList()));
            case "api/hx/editRemarkName": {
                User u = r.me();
                check(users.containsKey(r.s("target_id")), "用户不存在");
                // An empty name removes the remark instead of storing "".
                if (r.s("remark_name").isEmpty()) u.remarks.remove(r.s("target_id"));
                else u.remarks.put(r.s("target_id"), r.s("remark_name"));
                return m();
            }
            // red envelopes
            case "api/luckymoney/addLuckmoney": {
                User u = r.me();
                // A wrong payment password answers LUCK_PWD_WRONG here.
                checkPayPwd(u, r, LUCK_PWD_WRONG);
                Envelope e = new Envelope();
                // Non-digits are stripped, and "0" in front turns an empty field into 0, which the
                // next checks refuse. At least one cent per share is required.
                e.number = Integer.parseInt("0" + r.s("send_nubmer").replaceAll("\\D", ""));
                e.total = cents(r.s("send_money"));
                e.type = Integer.parseInt("0" + r.s("send_type").replaceAll("\\D", ""));
                check(e.number > 0, "请输入红包个数");
                check(e.total >= e.number, "单个红包金额不能少于0.01元");
                check(e.total <= u.money, "余额不足");
                long left = e.total;
                for (int i = e.number; i > 0; i--) {
                    // The last share takes what is left. Type 3 gives equal shares: 1000 cents for
                    // 3 shares are 333, 333 and 334. Otherwise a share is drawn from 1 to 2*left/i
                    // − 1, so it is about twice the fair part at most. Because left is at least i
                    // at each step, what stays after the draw is at least i − 1, so no share is 0.
                    // With 1000 cents and i = 3, the first draw lies between 1 and 665.
                    long share = i == 1 ? left : e.type == 3 ? e.total / e.number : 1 + (long) (random.nextDouble() * (2 * left / i - 1));
                    e.shares.add(share);
                    left -= share;
                }
                e.id = next();
                e.sender = u;
                e.remark = r.s("remark");
                // The whole total leaves the sender's balance when the envelope is sent.
                u.money -= e.total;
                envelopes.add(0, e);
                return m("luckymoney_id", e.id, "send_type", e.type);
            }
            case "api/luckymoney/getLuckmoneyStatus": {
                User u = r.me();
                Envelope e = envelope(r.s("luckymoney_id"));
                boolean got = received(e, u) != null;
                // luckmoney_status is 1 while shares remain. For the message, an earlier receipt
                // comes first, then expiry, then running out.
                return m("luckmoney_status", e.shares.isEmpty() ? 0 : 1, "is_recive", got ? 1 : 0, "is_expire", e.expired() ? 1 : 0,
                        "msg", got ? "已领取" : e.expired() ? "红包已过期" : e.shares.isEmpty() ? "手慢了，红包派完了" : "");
            }
            case "api/luckymoney/reciveLuckmoney": {
                User u = r.me();
                Envelope e = envelope(r.s("luckymoney_id"));
                // Checks run in the order expired, own envelope, already received, none left, and
                // the first failure sets the message. Shares go out in the order drawn, so the
                // first claimant gets the first amount.
                check(!e.expired(), "红包已过期");
                check(e.sender != u, "不能领取自己发的红包");
                check(received(e, u) == null, "您已领取过该红包");
                check(!e.shares.isEmpty(), "手慢了，红包派完了");
                long share = e.shares.removeFirst();
                e.receipts.add(new Object[]{u, share, now()});
                u.money += share;
                return m("money", money(share));
            }
            case "api/luckymoney/getReceiveList": {
                User u = r.me();
                Envelope e = envelope(r.s("luckymoney_id"));
                // best is set only after every share is gone; until then -1 matches no receipt,
                // since each share is at least one cent. Equal top amounts are all marked best.
                long best = e.shares.isEmpty() ? e.receipts.stream().mapToLong(x -> (Long) x[1]).max().orElse(0) : -1;
                Object[] mine = received(e, u);
                return m("luckmoney_info", m("send_nubmer", e.number, "receive_number", e.receipts.size(), "head_img", e.sender.prof.get("photo_url"),
                                "remark", e.remark, "real_name", name(e.sender), "is_expire", e.expired() ? 1 : 0, "user_id", e.sender.id),
                        "my_receive_money", money(mine == null ? 0 : (Long) mine[1]),
                        "receive_info", e.receipts.stream().map(x -> m("user_id", ((User) x[0]).id, "money", money((Long) x[1]),
                                "head_img", ((User) x[0]).prof.get("photo_url"), "real_name", name((User) x[0]), "receive_time", x[2],
                                "is_best", (Long) x[1] == best ? 1 : 0)).collect(Collectors.toList()));
            }
            case "api/luckymoney/getMyLuckmoneyList": {
                User u = r.me();
                String year = r.s("year");
                List<Map<String, Object>> sent = new ArrayList<>(), got = new ArrayList<>();
                for (Envelope e : envelopes) {
                    // year is a prefix of the creation time, so an empty year lists every year.
                    // Sent envelopes are dated by their creation and received ones by the receipt
                    // time.
                    if (!time(e.created).startsWith(year)) continue;
                    if (e.sender == u) sent.add(m("user_id", u.id, "money", money(e.total), "real_name", name(u), "receive_time", time(e.created),
                            "luckymoney_id", e.id, "type", e.type, "over_due", e.expired() ? 1 : 0));
                    Object[] x = received(e, u);
                    if (x != null) got.add(m("user_id", e.sender.id, "money", money((Long) x[1]), "real_name", name(e.sender), "receive_time", x[2],
                            "luckymoney_id", e.id, "type", e.type, "over_due", e.expired() ? 1 : 0));
                }
                List<Map<String, Object>> rows = r.s("type").equals("2") ? sent : got;
                // type "2" lists sent envelopes and anything else lists received ones. Ids are
                // numeric and envelopes are kept newest first, so last_id 1050 returns the next
                // PAGE rows whose id is below 1050. Both totals cover the whole year, not just the
                // page.
                long last = Long.parseLong("0" + r.s("last_id").replaceAll("\\D", ""));
                return m("my_info", m("send_number", sent.size(), "receiv_number", got.size(),
                                "send_money", money(sum(sent)), "receiv_money", money(sum(got))),
                        "luckmoney_list", rows.stream().filter(x -> last == 0 || Long.parseLong((String) x.get("luckymoney_id")) < last).limit(PAGE).collect(Collectors.toList()));
            }
            // system, version, device, push
            case "api/init/index":
                // Until setNewestVersion is called, no package is stored under this name, so the
                // download URL answers 404.
                return m("error_upload_switch", 0, "version_info", m("version_no", versionNo, "version_num", versionNum, "force", force,
                        "android_down_url", base + "files/app-" + versionNo + ".apk", "down_url", base + "files/app-" + versionNo + ".apk",
                        "ctime", now(), "desc", "新版本" + versionNo));
            case "api/init/deviceInfo": devices.put(r.device, r.s("device")); return m();
            case "utility/system/getSysConfig": {
                String key = r.s("config_key");
                // agreement and helps are answered with a page URL rather than a config table.
                // Other keys must exist.
                if (key.equals("agreement") || key.equals("helps")) return m("config", m("url", base + "page/" + key));
                check(config.containsKey(key), "配置不存在");
                return m("config", config.get(key));
            }
            case "api/push/setBdAccount": deviceChannel.put(r.device, r.s("channel_id")); return m();
            // Without a session, the token field is tried as a mobile number, and then the
            // device's echoed session.
            case "api/push/userBdAccount": {
                User u = r.u != null ? r.u : byMobile(r.s("token"));
                if (u == null && r.echo != null) u = sessions.get(r.echo);
                check(u != null, "用户不存在");
                u.channel = r.s("channel_id");
                return m();
            }
            // uploads
            case "utility/upload_img.php":
            // Only the first file part is kept. It is stored under a new id plus the original
            // file's extension, so "a.jpg" may become "1042.jpg", and it is served from files/.
            case "utility/upload_file.php": {
                check(!r.files.isEmpty(), "没有上传文件");
                String field = r.files.keySet().iterator().next(), original = r.fileNames.get(field);
                String name = next() + (original.contains(".") ? original.substring(original.lastIndexOf('.')) : "");
                files.put(name, r.files.get(field));
                return m("img_path", base + "files/" + name, "file_name", name);
            }
            default:
                throw new Fail(404, "接口不存在: " + r.path);
        }
    }

    // ---------------------------------------------------------------- helpers over the state

    private String next() { return String.valueOf(++seq); }

    /**
     * Matches the mobile exactly, active or not, so register and sendMsg can find an inactive
     * record.
     */
    private User byMobile(String mobile) { return users.values().stream().filter(u -> u.mobile.equals(mobile)).findFirst().orElse(null); }

    /**
     * Case-insensitive, and only active users, so the code of an unfinished registration is
     * refused.
     */
    private User byCode(String code) { return users.values().stream().filter(u -> u.code.equalsIgnoreCase(code) && u.active).findFirst().orElse(null); }

    private String login(Req r, User u) {
        // A new token each time; older tokens of the user stay in sessions. The device now points
        // at the newest.
        String token = UUID.randomUUID().toString().replace("-", "");
        sessions.put(token, u);
        deviceSession.put(r.device, token);
        r.u = u;
        r.token = token;
        return token;
    }

    private String useCode(String mobile, String type, String code) {
        String key = mobile + "|" + type;
        // An empty code is refused even before it is looked up. The code is removed on success, so
        // it works once.
        check(!code.isEmpty() && code.equals(smsCodes.get(key)), "验证码错误");
        smsCodes.remove(key);
        String token = UUID.randomUUID().toString().replace("-", "");
        smsTokens.put(token, key);
        return token;
    }

    private void useToken(String token, String mobile, String type) {
        // The token is removed before the comparison, so a token sent with the wrong mobile or
        // type is spent as well. A missing token is "" and matches nothing.
        check((mobile + "|" + type).equals(smsTokens.remove(token)), "短信验证已失效，请重新获取验证码");
    }

    private static void setPassword(User u, Req r) {
        String pwd = r.p.get("user_pwd");
        // Read untrimmed. At least 6 characters, and re_pwd must match exactly.
        check(pwd != null && pwd.length() >= 6, "密码不能少于6位");
        check(pwd.equals(r.p.get("re_pwd")), "两次输入的密码不一致");
        u.pwd = pwd;
    }

    private static void checkPayPwd(User u, Req r, int wrongCode) {
        // No payment password answers ERROR. A wrong one answers the code the caller passes.
        check(u.payPwd != null, "请先设置支付密码");
        if (!u.payPwd.equals(r.s("payment_pwd"))) throw new Fail(wrongCode, "支付密码错误");
    }

    /**
     * Inactive members are left out, so they count toward no team size or grade.
     */
    private List<User> children(User u) { return users.values().stream().filter(c -> c.parent == u && c.active).collect(Collectors.toList()); }

    /**
     * Depth-first over active members. Order is children first, then each child's own downline in
     * turn.
     */
    private List<User> descendants(User u) {
        List<User> all = new ArrayList<>();
        for (User c : children(u)) {
            all.add(c);
            all.addAll(descendants(c));
        }
        return all;
    }

    /**
     * 0–9 members give grade 1, 10–49 give 2, and 50 or more give 3.
     */
    private static int grade(int team) { return team < 10 ? 1 : team < 50 ? 2 : 3; }

    private static String honor(int grade) { return grade == 1 ? "铜牌会员" : grade == 2 ? "银牌会员" : "金牌会员"; }

    /**
     * Falls back to the mobile when no real_name was set or it is empty.
     */
    private static String name(User u) { String n = u.prof.get("real_name"); return n == null || n.isEmpty() ? u.mobile : n; }

    private Map<String, Object> member(User c) {
        // num counts direct members, while duty is graded on the member's whole downline.
        Map<String, Object> x = m("user_id", c.id, "hx_id", c.id, "num", children(c).size(), "duty", honor(grade(descendants(c).size())),
                "mobile_no", c.mobile, "name", name(c), "photo_url", c.prof.get("photo_url"), "address", c.prof.get("address"),
                "unread_num", 0, "is_remove", c.isRemove ? 1 : 0);
        List<Object> kids = children(c).stream().map(this::member).collect(Collectors.toList());
        if (!kids.isEmpty()) x.put("straight", kids); // an int 0/1 in TeamChildInfo, a member array for parseTeamChildren
        return x;
    }

    private Map<String, Object> userInfo(User u) {
        int grade = grade(descendants(u).size());
        // Profile fields go in first, so the fixed keys below overwrite a profile field of the
        // same name. payment_pwd only tells whether one is set.
        Map<String, Object> x = new LinkedHashMap<>(u.prof);
        x.putAll(m("mobile_no", u.mobile, "recommended_encode", u.code, "member", u.member, "sex", u.sex, "honor", honor(grade),
                "honor_grade", grade, "payment_pwd", u.payPwd == null ? "0" : "1"));
        return x;
    }

    /**
     * increment is the balance in formatted cents.
     */
    private static Map<String, Object> pageInfo(User u) { return m("increment", money(u.money)); }

    private List<Ad> liveAds() { return ads.stream().filter(a -> a.left > 0).collect(Collectors.toList()); }

    private Ad ad(String id) { return ads.stream().filter(a -> a.id.equals(id)).findFirst().orElseThrow(() -> new Fail(ERROR, "广告不存在")); }

    private String shareLink(Ad a) { return base + "page/ad?id=" + a.id; }

    private List<Object> adList(User u, List<Ad> list) { return list.stream().map(a -> adInfo(u, a)).collect(Collectors.toList()); }

    private Map<String, Object> adInfo(User u, Ad a) {
        // finish_percent is a whole percent of shares paid: total 100 with left 37 gives 63.
        // income is what this user has earned from the ad, and 0.00 if nothing.
        return m("ad_id", a.id, "title", a.title, "desc", a.desc, "cost", money(a.price), "shop_name", a.shop, "ad_status", a.left > 0,
                "ad_title", a.title, "budget", a.budget, "price", money(a.price), "number", a.left, "intro", a.desc, "link", shareLink(a),
                "finish_percent", (a.total - a.left) * 100 / a.total, "view_times", a.views, "finish_times", a.finishes,
                "income", money(u.myAds.getOrDefault(a.id, 0L)), "ad_type", 1, "recommend", "分享赚" + money(a.price) + "元",
                "share_link", shareLink(a) + "&code=" + u.code, "limit_grade", 0, "is_collect", u.collected.contains(a.id) ? 1 : 0);
    }

    private static List<Object> incomeRows(List<Map<String, Object>> rows) {
        // Copies each row before formatting, so the stored Long amounts stay usable for sums.
        return rows.stream().map(i -> { Map<String, Object> x = new LinkedHashMap<>(i); x.put("money", money((Long) i.get("money"))); return x; }).collect(Collectors.toList());
    }

    private static Map<String, Object> notice(User u, Map<String, Object> n) {
        Map<String, Object> x = new LinkedHashMap<>(n);
        // is_read is worked out per user on a copy, so the shared notice map is never changed.
        x.put("is_read", u.readNotices.contains(n.get("notice_id")) ? "1" : "0");
        return x;
    }

    private Suggest suggest(String id, User u) {
        // A null user matches any owner; replySuggest uses that.
        return suggests.stream().filter(s -> s.id.equals(id) && (u == null || s.user == u)).findFirst().orElseThrow(() -> new Fail(ERROR, "反馈不存在"));
    }

    private Map<String, Object> suggestInfo(Suggest s) {
        // status is "1" once the operator has replied. A null reply is left out of the JSON.
        Map<String, Object> x = m("question_id", s.id, "content", s.content, "status", s.reply == null ? "0" : "1", "time", s.time, "images", s.images, "reply", s.reply);
        if (s.parent == null) x.put("addition", s.additions.stream().map(this::suggestInfo).collect(Collectors.toList()));
        return x;
    }

    private Envelope envelope(String id) { return envelopes.stream().filter(e -> e.id.equals(id)).findFirst().orElseThrow(() -> new Fail(ERROR, "红包不存在")); }

    /**
     * Users are compared by identity, which is sound because each user has one record.
     */
    private static Object[] received(Envelope e, User u) { return e.receipts.stream().filter(x -> x[0] == u).findFirst().orElse(null); }

    /**
     * Reads the formatted amounts back into cents, so "1.50" adds 150.
     */
    private static long sum(List<Map<String, Object>> rows) { return rows.stream().mapToLong(x -> cents((String) x.get("money"))).sum(); }

    @SuppressWarnings("unchecked")
    private Map<String, Object> configRow(String key, String id) {
        // Returns null when the table is missing or is not a list. Ids are compared as strings, so
        // int 1 and "1" both match "1".
        Object table = config.get(key);
        if (!(table instanceof List)) return null;
        for (Object row : (List<Object>) table) {
            Map<String, Object> x = (Map<String, Object>) row;
            if (String.valueOf(x.get("id")).equals(id)) return x;
        }
        return null;
    }

    private String nameOf(String key, String id) {
        Map<String, Object> row = configRow(key, id);
        // An unknown option refuses the whole request.
        check(row != null, "选项不存在");
        return String.valueOf(row.get("name"));
    }

    /** A second-level id of the occupation/addresses tables as "Parent/Child". */
    @SuppressWarnings("unchecked")
    private String workName(String key, String id) {
        // Only second-level ids are searched, so a first-level id matches nothing unless some
        // child has the same id.
        for (Object row : (List<Object>) config.get(key))
            for (Object child : (List<Object>) ((Map<String, Object>) row).get("childs"))
                if (String.valueOf(((Map<String, Object>) child).get("id")).equals(id))
                    return ((Map<String, Object>) row).get("work") + "/" + ((Map<String, Object>) child).get("work");
        throw new Fail(ERROR, "选项不存在");
    }

    /** A filter value of "", "0" or a comma list; an item without that attribute matches only "no filter". */
    private static boolean matches(String filter, String value) {
        if (filter.isEmpty() || filter.equals("0")) return true;
        // For example, filter "1,3" matches an item whose value is "1" or "3".
        return value != null && Arrays.stream(filter.split(",")).anyMatch(f -> f.trim().equals(value));
    }

    private static <T> List<T> page(List<T> all, Req r) {
        // Non-digits are stripped, and "" or "0" mean page 1. Page 2 gives items 10 to 19, and a
        // page past the end gives an empty list. The result is a copy, not a view of the source
        // list.
        int page = Math.max(1, Integer.parseInt("0" + r.s("page").replaceAll("\\D", "")));
        int from = Math.min(all.size(), (page - 1) * PAGE);
        return new ArrayList<>(all.subList(from, Math.min(all.size(), from + PAGE)));
    }

    private String page(String name, Req r) {
        String body = name;
        // The ad page shows the ad's text and the share page shows the code. Any other name is
        // shown as its own body. Only "<" is escaped.
        if (name.equals("ad")) body = ads.stream().filter(a -> a.id.equals(r.s("id"))).map(a -> a.desc).findFirst().orElse("广告不存在");
        if (name.equals("share")) body = "推荐码 " + r.s("code");
        return "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body>" + body.replace("<", "&lt;") + "</body></html>";
    }

    private static long cents(String s) {
        try {
            // "1.5" gives 150. More than two decimals, or text that is not a number, throws, and
            // the exception becomes an ERROR refusal. Negative amounts pass here and are caught by
            // the callers' own checks.
            return new BigDecimal(s.trim()).movePointRight(2).longValueExact();
        } catch (RuntimeException e) {
            throw new Fail(ERROR, "金额格式不正确");
        }
    }

    /**
     * 150 gives "1.50" and 5 gives "0.05".
     */
    private static String money(long cents) { return String.format("%d.%02d", cents / 100, Math.abs(cents % 100)); }

    private static String now() { return time(System.currentTimeMillis()); }

    /**
     * Local time zone. A new formatter is made on each call, since SimpleDateFormat must not be
     * shared between threads.
     */
    private static String time(long ms) { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date(ms)); }

    // ---------------------------------------------------------------- JSON out

    static Map<String, Object> m(Object... kv) {
        Map<String, Object> x = new LinkedHashMap<>();
        // Arguments go in key, value pairs, and keys must be Strings. Insertion order is kept, and
        // it becomes the order of the JSON fields.
        for (int i = 0; i < kv.length; i += 2) x.put((String) kv[i], kv[i + 1]);
        return x;
    }

    /** Keys whose value is null or "" are left out: the client's mapper turns those into null fields. */
    static String json(Object o) {
        StringBuilder b = new StringBuilder();
        write(b, o);
        return b.toString();
    }

    /**
     * Maps become objects without their null or "" values, and any Collection (sets too) becomes
     * an array. Numbers and booleans are written bare. Everything else becomes a string through
     * String.valueOf.
     */
    private static void write(StringBuilder b, Object o) {
        if (o instanceof Map) {
            b.append('{');
            String sep = "";
            for (Map.Entry<?, ?> e : ((Map<?, ?>) o).entrySet()) {
                if (e.getValue() == null || "".equals(e.getValue())) continue;
                b.append(sep);
                write(b, e.getKey().toString());
                b.append(':');
                write(b, e.getValue());
                sep = ",";
            }
            b.append('}');
        } else if (o instanceof Collection) {
            b.append('[');
            String sep = "";
            for (Object x : (Collection<?>) o) {
                b.append(sep);
                write(b, x);
                sep = ",";
            }
            b.append(']');
        } else if (o instanceof Number || o instanceof Boolean) {
            b.append(o);
        } else {
            b.append('"');
            for (char c : String.valueOf(o).toCharArray()) {
                // Only quote, backslash and control characters are escaped; other characters go
                // out as they are, since the reply is UTF-8.
                if (c == '"' || c == '\\') b.append('\\').append(c);
                else if (c < 0x20) b.append(String.format("\\u%04x", (int) c));
                else b.append(c);
            }
            b.append('"');
        }
    }
}
