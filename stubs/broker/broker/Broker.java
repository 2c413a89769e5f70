/*
 * Keeps all of its state in in-memory maps and registers its handlers through routes(), keyed by
 * HTTP method and path. Session tokens issued at login map each later request to its User.
 * afterTick re-runs order matching on every counter and TRS account and on each user's simulated
 * accounts, refreshes each simulated account's profit point for today, and fires each price-alert
 * condition once.
 */
package broker;

import static broker.BrokerServer.RANDOM;
import static broker.BrokerServer.m;
import static broker.BrokerServer.page;
import static broker.BrokerServer.trans;

import broker.BrokerServer.Fail;
import broker.BrokerServer.Handler;
import broker.BrokerServer.Req;
import broker.Market.Sec;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Part of the broker stand-in: what it holds in memory (users, their watchlists, alerts,
 * messages and settings, trading-counter, TRS and simulated accounts with cash, positions and
 * orders, IPO subscriptions, comments) and the endpoints that read and change it. Codes: 1
 * success, 401 log in again, 402 counter logged out, 1100201 TRS account logged out, others with
 * a message to show.
 */
final class Broker {
    private final BrokerServer srv;
    private final Market mk;
    private final JsonObject data;
    private final long started = System.currentTimeMillis() / 1000;
    private final Map<String, User> users = new LinkedHashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, String> codes = new HashMap<>();
    private final Map<String, Account> accounts = new LinkedHashMap<>();
    private final Map<String, Account> trsTokens = new HashMap<>();
    private final List<Map<String, Object>> comments = new ArrayList<>();
    private int seq = 1000;

    static final class User {
        int id;
        String mobile, countryCode, password, tradePwd, nickname, avatar = "", profiles = "";
        int sex, points;
        Long destroyAt;
        Account counter, trs;
        int openStatus; // the account application: 0 none, 1 in review, 4 failed, 6 opened
        final List<Map<String, Object>> openFail = new ArrayList<>();
        final Map<String, Integer> level = new LinkedHashMap<>(Map.of("HK", 1, "US", 1, "CN", 1));
        final List<Map<String, Object>> optionals = new ArrayList<>(), warns = new ArrayList<>(),
                messages = new ArrayList<>(), search = new ArrayList<>(), devices = new ArrayList<>(), ipo = new ArrayList<>();
        final Map<String, JsonElement> config = new HashMap<>();
        final Set<LocalDate> signs = new HashSet<>();
        final Set<String> trusted = new HashSet<>();
        final Map<Integer, Account> sims = new LinkedHashMap<>();
    }

    /** A trading-counter, TRS or simulated account: cash per currency, positions, orders. */
    static final class Account {
        String id, kind, password, marketType;
        int assetType = 1; // 1 cash, 2 margin
        User user;
        boolean loggedIn;
        double initial;
        final Map<String, double[]> cash = new LinkedHashMap<>(); // currency -> {balance, frozen}
        final Map<String, Pos> positions = new LinkedHashMap<>();
        final List<Order> orders = new ArrayList<>();
        final List<Map<String, Object>> flows = new ArrayList<>();
        final Map<LocalDate, double[]> days = new LinkedHashMap<>(); // {time, profitRate, indexGain}

        double[] cash(String currency) {
            return cash.computeIfAbsent(currency, c -> new double[2]);
        }
    }

    static final class Pos {
        Sec sec;
        double num, frozen, cost;
    }

    static final class Order {
        String id;
        Account acct;
        Sec sec;
        int direction, priceType, expireType, tradeType, status;
        double price, num, dealNum, dealPrice, frozen, fare;
        long time, dealTime;
    }

    // Order status: 1 pending, 2 filled, 3 cancelled, 4 rejected. IPO status: 1 submitted, 9 cancelled.
    static final int PENDING = 1, FILLED = 2, CANCELLED = 3;

    Broker(BrokerServer srv, JsonObject data) {
        this.srv = srv;
        this.mk = srv.market;
        this.data = data;
    }

    private String next() {
        return String.valueOf(++seq);
    }

    // ---- callers ----

    private User user(Req r) {
        User u = tokens.get(r.bearer("Authorization"));
        if (u == null) {
            throw new Fail(401, "Please log in again");
        }
        return u;
    }

    /** A visitor (no token) is null; a token the stand-in no longer holds is a session that ended: 401. */
    private User userOrNull(Req r) {
        String t = r.bearer("Authorization");
        return t == null || t.isEmpty() ? null : user(r);
    }

    /** The user's securities account; none until the account application is approved. */
    private Account own(User u) {
        if (u.counter == null) {
            throw new Fail(1070003, "No securities account yet");
        }
        return u.counter;
    }

    private Account counter(Req r) {
        Account a = own(user(r));
        if (!a.loggedIn) {
            throw new Fail(402, "Trading account logged out, please log in again");
        }
        return a;
    }

    private Account trs(Req r) {
        Account a = trsTokens.get(r.bearer("Trs-Account-Token"));
        if (a == null || !a.loggedIn) {
            throw new Fail(1100201, "TRS account logged out, please log in again");
        }
        return a;
    }

    private Account sim(Req r) {
        User u = user(r);
        Account a = u.sims.get(r.i("assetId", 0));
        for (Account s : u.sims.values()) { // no assetId: the market's account
            a = a == null && r.i("assetId", 0) == 0 && s.marketType.equals(r.s("marketType")) ? s : a;
        }
        if (a == null) {
            throw new Fail(1030001, "No such simulated account");
        }
        return a;
    }

    // ---- SMS codes: recorded and logged, since no message leaves this machine ----

    private String send(String mobile, String event) {
        String code = String.format("%06d", RANDOM.nextInt(1_000_000));
        codes.put(mobile + "|" + event, code);
        BrokerServer.lastSms = code;
        BrokerServer.log("SMS code for " + mobile + " (" + event + "): " + code);
        return "Code sent";
    }

    private void check(String mobile, String event, String captcha, boolean consume) {
        String key = null;
        for (Map.Entry<String, String> e : codes.entrySet()) {
            if (e.getKey().startsWith(mobile + "|") && e.getValue().equals(captcha)
                    && (event == null || e.getKey().equals(mobile + "|" + event))) {
                key = e.getKey();
            }
        }
        if (captcha == null || key == null) {
            throw new Fail(1010201, "Wrong verification code");
        }
        if (consume) {
            codes.remove(key);
        }
    }

    private User byMobile(String mobile) {
        User u = mobile == null ? null : users.get(mobile);
        if (u == null) {
            throw new Fail(1010101, "This number is not registered");
        }
        return u;
    }

    // ---- users ----

    private Map<String, Object> userJson(User u, String token) {
        Map<String, Object> level = new LinkedHashMap<>();
        u.level.forEach((k, v) -> level.put(k, m("level", v)));
        return m("token", token, "id", u.id, "account", u.mobile, "mobile", u.mobile, "avatar", u.avatar,
                "countryCode", u.countryCode, "sex", u.sex, "isOpen", u.counter != null, "isOpenTrs", u.trs != null,
                "isSetTradePass", u.tradePwd != null, "isCheckTradePass", u.tradePwd != null, "level", level,
                "nickname", u.nickname, "profiles", u.profiles);
    }

    private Map<String, Object> session(User u, Req r) {
        String token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
        tokens.put(token, u);
        String device = r.s("ssid", r.header("X-Custom-Device-Id"));
        long now = System.currentTimeMillis() / 1000;
        u.devices.removeIf(d -> d.get("deviceId").equals(String.valueOf(device)));
        u.devices.add(0, m("id", ++seq, "userId", u.id, "deviceId", String.valueOf(device), "device", r.s("platform", "Android"),
                "deviceName", r.header("X-Custom-Device-Name"), "deviceModel", r.header("X-Custom-Device-Model"),
                "deviceSystem", r.header("X-Custom-Device-System"), "lastLoginIp", "127.0.0.1", "lastLoginRegion", "local",
                "lastLoginTime", now, "createTime", now));
        return m("userinfo", userJson(u, token));
    }

    private Account open(User u, String kind, String password) {
        Account a = new Account();
        a.id = (kind.equals("TRS") ? "T" : "8") + String.format("%07d", ++seq);
        a.kind = kind;
        a.user = u;
        a.password = password;
        data.getAsJsonObject("cash").entrySet().forEach(e -> a.cash(e.getKey())[0] = e.getValue().getAsDouble());
        accounts.put(a.id, a);
        BrokerServer.log(kind + " account " + a.id + " opened for " + u.mobile + "; its password is the login password");
        return a;
    }

    private void message(User u, String type, String title, String content) {
        u.messages.add(0, m("id", next(), "messageType", type.equals("system") ? 1 : 2, "type", type, "title", title,
                "content", content, "pushTime", System.currentTimeMillis() / 1000, "status", 0));
    }

    private Map<String, Object> register(Req r) {
        String mobile = r.need("mobile"), password = r.need("password");
        if (users.containsKey(mobile)) {
            throw new Fail(1010102, "This number is already registered");
        }
        if (r.s("repassword") != null && !password.equals(r.s("repassword"))) {
            throw new Fail(1010103, "The passwords do not match");
        }
        check(mobile, "register", r.s("captcha"), true);
        User u = new User();
        u.id = ++seq;
        u.mobile = mobile;
        u.countryCode = r.s("countryCode", "+852");
        u.password = password;
        u.nickname = "user" + mobile.substring(Math.max(0, mobile.length() - 4));
        for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("simCash").entrySet()) {
            simOpen(u, e.getKey(), e.getValue().getAsJsonArray());
        }
        users.put(mobile, u);
        return session(u, r);
    }

    private Map<String, Object> login(User u, Req r) {
        if (u.destroyAt != null && !"1".equals(r.s("ignoreDestroy")) && !"true".equals(r.s("ignoreDestroy"))) {
            throw new Fail(1010602, "This account is being deleted. Log in to keep using it?");
        }
        u.destroyAt = null;  // logging in anyway cancels the deletion
        return session(u, r);
    }

    private void password(User u, Req r, String key) {
        String pwd = r.need(key);
        String again = r.s("reNewPwd");
        if (again != null && !again.equals(pwd)) {
            throw new Fail(1010103, "The passwords do not match");
        }
        u.password = pwd;
    }

    private static String val(Map<String, Object> map, String k) {
        return String.valueOf(map.get(k));
    }

    // ---- securities held by the user ----

    private Map<String, Object> optional(Map<String, Object> o) {
        Sec s = mk.find(val(o, "market"), val(o, "symbol"));
        Map<String, Object> j = new LinkedHashMap<>(o);
        if (s != null) {
            j.putAll(Market.base(s));
            j.put("quote", mk.quote(s));
        }
        return j;
    }

    private List<Map<String, Object>> watchlist(User u, String marketType) {
        List<Map<String, Object>> out = new ArrayList<>();
        List<Map<String, Object>> all = new ArrayList<>(u.optionals);
        all.sort((a, b) -> {
            int pa = (int) a.get("putSort"), pb = (int) b.get("putSort");
            if (pa > 0 || pb > 0) {
                return Integer.compare(pa == 0 ? Integer.MAX_VALUE : pa, pb == 0 ? Integer.MAX_VALUE : pb);
            }
            return Integer.compare((int) a.get("sort"), (int) b.get("sort"));
        });
        for (Map<String, Object> o : all) {
            Sec s = mk.find(val(o, "market"), val(o, "symbol"));
            if (s != null && mk.inMarket(s, marketType)) {
                Map<String, Object> j = optional(o);
                j.put("isWarning", warn(u, s) != null);
                out.add(j);
            }
        }
        return out;
    }

    private Map<String, Object> findOptional(User u, Sec s) {
        for (Map<String, Object> o : u.optionals) {
            if (o.get("market").equals(s.market) && o.get("symbol").equals(s.symbol)) {
                return o;
            }
        }
        return null;
    }

    private Map<String, Object> addOptional(User u, Sec s) {
        Map<String, Object> o = findOptional(u, s);
        if (o == null) {
            o = m("id", next(), "market", s.market, "securityType", s.type, "symbol", s.symbol, "name", s.name,
                    "sort", u.optionals.size() + 1, "putSort", 0, "isNotice", 0);
            u.optionals.add(o);
        }
        return o;
    }

    private Map<String, Object> warn(User u, Sec s) {
        for (Map<String, Object> w : u.warns) {
            if (w.get("market").equals(s.market) && w.get("symbol").equals(s.symbol)) {
                return w;
            }
        }
        return null;
    }

    private Map<String, Object> details(Sec s, User u) {
        Map<String, Object> d = Market.base(s);
        d.put("quote", mk.quote(s));
        d.putAll(m("totalShares", s.shares, "industryPlate", s.plate));
        if (u != null) {
            Map<String, Object> o = findOptional(u, s);
            Map<String, Object> w = warn(u, s);
            d.put("optionId", o == null ? "0" : o.get("id"));
            d.put("warnId", w == null ? "0" : w.get("id"));
        }
        Map<String, Object> ipo = ipo(s.market, s.symbol);
        if (ipo != null) {
            d.put("IPOInfo", ipo);
        }
        return d;
    }

    // ---- IPOs: dates relative to today ----

    private List<Map<String, Object>> ipos(String stage, User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        long day = 86400, today = LocalDate.now().toEpochDay() * day;
        for (JsonElement e : data.getAsJsonArray("ipos")) {
            JsonObject o = e.getAsJsonObject();
            String st = o.get("stage").getAsString();
            if (stage != null && !stage.equals(st)) {
                continue;
            }
            long shift = st.equals("subscribe") ? 0 : st.equals("waitListed") ? -4 * day : -10 * day;
            double max = Double.parseDouble(o.get("maxPrice").getAsString());
            int lot = o.get("lotSize").getAsInt();
            Map<String, Object> j = m("market", o.get("market").getAsString(), "securityType", "1", "symbol", o.get("symbol").getAsString(),
                    "name", o.get("name").getAsString(), "currency", o.get("currency").getAsString(), "lotSize", String.valueOf(lot),
                    "minPrice", o.get("minPrice").getAsString(), "maxPrice", o.get("maxPrice").getAsString(),
                    "issuePrice", o.get("maxPrice").getAsString(),
                    "minAmount", String.format("%.2f", lot * max * IPO_FEES), "maxFinanceMultiple", o.has("maxFinanceMultiple") ? o.get("maxFinanceMultiple").getAsString() : "0",
                    "isSupportFinance", o.has("maxFinanceMultiple") && o.get("maxFinanceMultiple").getAsDouble() > 0,
                    "cashBeginTime", today + shift - 2 * day, "cashEndTime", today + shift + 3 * day, "financeEndTime", today + shift + 2 * day,
                    "publishTime", today + shift + 5 * day, "listingTime", today + shift + 7 * day, "financeInterestDay", 7,
                    "listingDay", LocalDate.ofEpochDay((today + shift) / day + 7).toString(), "greyFlag", st.equals("listed") ? 3 : 1,
                    "status", st.equals("subscribe") ? 1 : st.equals("waitListed") ? 2 : 3, "isSupportGrey", false,
                    "cashFare", ipoFare(1), "financeFare", ipoFare(2), "financeInterestRatio", o.has("financeInterestRatio") ? o.get("financeInterestRatio").getAsDouble() : 0);
            Sec listed = mk.find(val(j, "market"), val(j, "symbol"));
            if (listed != null) {
                j.put("latestPrice", listed.last);
                j.put("firstClose", String.valueOf(listed.days.get(0)[4]));
                j.put("firstGain", (listed.days.get(0)[4] - max) / max);
            }
            if (u != null) {
                for (Map<String, Object> rec : u.ipo) {
                    if (rec.get("symbol").equals(j.get("symbol")) && (int) rec.get("status") == 1) {
                        j.put("isSubscribe", true);
                    }
                }
            }
            out.add(j);
        }
        return out;
    }

    private Map<String, Object> ipo(String market, String symbol) {
        for (Map<String, Object> j : ipos(null, null)) {
            if (j.get("symbol").equals(symbol) && (market == null || j.get("market").equals(market))) {
                return j;
            }
        }
        return null;
    }

    /** The handling fee of one subscription of applyType 1 (cash) or 2 (financed), from the data: shown before and charged after. */
    private double ipoFare(int applyType) {
        return data.getAsJsonObject("ipoFare").get(applyType == 2 ? "finance" : "cash").getAsDouble();
    }

    /** An IPO lot's cost on top of its price: brokerage 1%, levies 0.0027% + 0.00565%, trading fee 0.00015%. */
    private static final double IPO_FEES = 1.0100857;

    private List<Map<String, Object>> gears(Map<String, Object> ipo) {
        int lot = Integer.parseInt(val(ipo, "lotSize"));
        double max = Double.parseDouble(val(ipo, "maxPrice"));
        List<Map<String, Object>> out = new ArrayList<>();
        for (int n : new int[] {1, 2, 3, 4, 5, 10, 20, 50, 100}) {
            out.add(m("id", String.valueOf(n), "qty", n * lot, "amount", Math.round(n * lot * max * IPO_FEES * 100) / 100.0));
        }
        return out;
    }

    // ---- trading: one engine for counter, TRS and simulated accounts ----

    static Map<String, Object> fare(double amount) {
        double commission = Math.max(3, amount * 0.0003), charge = amount > 0 ? 15 : 0, other = amount * 0.00118;
        return m("fareInfo", m("commission", String.format("%.2f", commission), "charge", String.format("%.2f", charge),
                "other", String.format("%.2f", other)), "totalFare", String.format("%.2f", commission + charge + other));
    }

    static double fareTotal(double amount) {
        return Double.parseDouble((String) fare(amount).get("totalFare"));
    }

    private Order place(Account a, Req r) {
        Sec s = mk.of(r);
        Order o = new Order();
        o.id = next();
        o.acct = a;
        o.sec = s;
        o.direction = r.i("direction", 1);
        o.priceType = r.i("priceType", 1);
        o.expireType = r.i("expireType", 1);
        o.tradeType = r.i("tradeType", o.direction);
        o.num = r.d("tradeNum", 0);
        o.price = o.priceType == 2 ? s.last : r.d("tradePrice", 0);
        o.time = System.currentTimeMillis() / 1000;
        if (s.type.equals("2")) {
            throw new Fail(1020004, "An index cannot be traded");
        }
        hold(a, o);
        a.orders.add(0, o);
        match(o);
        return o;
    }

    /** Checks an order against the account and freezes its cash (a buy) or shares (a sell); the order is then pending. */
    private void hold(Account a, Order o) {
        Sec s = o.sec;
        if (o.num <= 0 || o.num % s.lot != 0) {
            throw new Fail(1020001, "The quantity must be a multiple of the lot size " + s.lot);
        }
        if (o.price <= 0) {
            throw new Fail(1020005, "Enter a price");
        }
        if (o.direction == 1) {
            double need = o.num * o.price + fareTotal(o.num * o.price);
            double[] c = a.cash(s.currency);
            if (need > c[0] - c[1]) {
                throw new Fail(1020002, "Insufficient buying power");
            }
            c[1] += need;
            o.frozen = need;
        } else {
            Pos p = a.positions.get(s.mk());
            if (p == null || o.num > p.num - p.frozen) {
                throw new Fail(1020003, "Insufficient position to sell");
            }
            p.frozen += o.num;
        }
        o.status = PENDING;
    }

    /** Fills a pending order in full when the latest price reaches it; market orders fill at once. */
    private void match(Order o) {
        Sec s = o.sec;
        boolean hit = o.priceType == 2 || (o.direction == 1 ? s.last <= o.price : s.last >= o.price);
        if (o.status != PENDING || !hit) {
            return;
        }
        Account a = o.acct;
        double price = s.last, amount = o.num * price, fee = fareTotal(amount);
        double[] c = a.cash(s.currency);
        Pos p = a.positions.computeIfAbsent(s.mk(), k -> {
            Pos n = new Pos();
            n.sec = s;
            return n;
        });
        if (o.direction == 1) {
            c[1] -= o.frozen;
            c[0] -= amount + fee;
            p.num += o.num;
            p.cost += amount + fee;
        } else {
            p.frozen -= o.num;
            p.cost -= p.cost * o.num / p.num;
            p.num -= o.num;
            c[0] += amount - fee;
            if (p.num <= 0) {
                a.positions.remove(s.mk());
            }
        }
        o.status = FILLED;
        o.dealNum = o.num;
        o.dealPrice = price;
        o.fare = fee;
        o.dealTime = s.time;
        a.flows.add(0, m("id", next(), "fromType", o.direction == 1 ? 4 : 5, "type", 2, "trsAccountId", a.id, "updateNum",
                o.direction == 1 ? -(amount + fee) : amount - fee, "createTime", o.dealTime, "currency", s.currency,
                "market", s.market, "securityType", s.type, "symbol", s.symbol, "name", s.name));
        message(a.user, "trade", "Order filled", (o.direction == 1 ? "Bought " : "Sold ") + (long) o.num + " " + s.name
                + " at " + price + " (" + a.kind.toLowerCase() + " account " + (a.id == null ? "" : a.id) + ")");
    }

    private void cancel(Account a, String orderId) {
        for (Order o : a.orders) {
            if (o.id.equals(orderId)) {
                if (o.status != PENDING) {
                    throw new Fail(1020006, "This order can no longer be cancelled");
                }
                o.status = CANCELLED;
                if (o.direction == 1) {
                    a.cash(o.sec.currency)[1] -= o.frozen;
                } else {
                    a.positions.get(o.sec.mk()).frozen -= o.num;
                }
                return;
            }
        }
        throw new Fail(1020007, "No such order");
    }

    void afterTick() {
        for (Account a : accounts.values()) {
            for (Order o : new ArrayList<>(a.orders)) {
                match(o);
            }
        }
        for (User u : users.values()) {
            for (Account a : u.sims.values()) {
                for (Order o : new ArrayList<>(a.orders)) {
                    match(o);
                }
                mark(a);
            }
            for (Map<String, Object> w : u.warns) {
                Sec s = mk.find(val(w, "market"), val(w, "symbol"));
                double gain = (s.last - s.close) / s.close;
                String hit = reached(w, "targetUpPrice", s.last, 1) ? "rose to " + s.last
                        : reached(w, "targetDownPrice", s.last, -1) ? "fell to " + s.last
                        : reached(w, "targetUpGain", gain, 1) ? String.format("is up %.2f%%", gain * 100)
                        : reached(w, "targetDownGain", -gain, 1) ? String.format("is down %.2f%%", -gain * 100) : null;
                if (hit != null) {
                    message(u, "stock_news", "Price alert: " + s.name, s.name + " " + hit);
                }
            }
        }
    }

    /** Whether an alert condition is met; a met condition is cleared so that it fires once. */
    private static boolean reached(Map<String, Object> w, String k, double v, int sign) {
        Object t = w.get(k);
        if (!(t instanceof Number) || ((Number) t).doubleValue() <= 0 || (v - ((Number) t).doubleValue()) * sign < 0) {
            return false;
        }
        w.put(k, 0.0);
        return true;
    }

    private static final Map<String, Double> HKD = Map.of("HKD", 1.0, "USD", 7.8, "CNY", 1.08);

    private static double convert(double v, String from, String to) {
        return v * HKD.getOrDefault(from, 1.0) / HKD.getOrDefault(to, 1.0);
    }

    private Map<String, Object> position(Pos p) {
        Sec s = p.sec;
        double value = p.num * s.last, avg = p.num > 0 ? p.cost / p.num : 0;
        Map<String, Object> j = Market.base(s);
        j.putAll(m("id", s.mk(), "avgPrice", String.format("%.3f", avg), "costPrice", String.format("%.3f", avg), "direction", 1,
                "totalNum", p.num, "enableNum", p.num - p.frozen, "ableNum", p.num - p.frozen, "latestPrice", s.last,
                "prevClose", s.close, "close", s.close, "marketValue", value, "profit", value - p.cost,
                "profitRate", p.cost > 0 ? (value - p.cost) / p.cost : 0, "tradeType", 1, "margin", 0, "splitsRecord", 0,
                "isMargin", 0, "isFinance", 0, "securityInfo", m("close", s.close, "latestPrice", s.last, "lotSize", s.lot,
                        "name", s.name, "precision", s.precision, "securityStatus", 1)));
        return j;
    }

    private Map<String, Object> order(Order o) {
        Map<String, Object> j = Market.base(o.sec);
        j.putAll(m("orderId", o.id, "id", o.id, "status", o.status, "priceType", o.priceType, "tradeType", o.tradeType,
                "direction", o.direction, "tradePrice", String.valueOf(o.price), "tradeNum", o.num, "dealNum", o.dealNum,
                "dealAfterNum", o.dealNum, "dealPrice", o.dealNum > 0 ? String.valueOf(o.dealPrice) : "", "tradeTime", o.time, "dealTime", o.dealTime,
                "restNum", o.num - o.dealNum, "tradeFare", o.num * o.price, "dealFare", o.dealNum * o.dealPrice,
                "fare", o.fare, "tradeFreeze", o.frozen, "expireType", o.expireType, "expireTime", o.time + 86400, "isSys", 0, "isFinance", 0,
                "isMargin", 0, "assetId", o.acct.id, "latestPrice", o.sec.last, "securityInfo", m("name", o.sec.name,
                "close", o.sec.close, "latestPrice", o.sec.last, "lotSize", o.sec.lot, "precision", o.sec.precision)));
        return j;
    }

    private List<Map<String, Object>> orders(Account a, Req r, boolean today) {
        long from = r.d("startCreateTime", r.d("startDate", 0)) > 0 ? (long) r.d("startCreateTime", r.d("startDate", 0)) : 0;
        long dayStart = LocalDate.now().atStartOfDay(java.time.ZoneId.systemDefault()).toEpochSecond();
        String status = r.s("status"), direction = r.s("direction"), keyword = r.s("keyword");
        List<Map<String, Object>> out = new ArrayList<>();
        for (Order o : a.orders) {
            if ((today && o.time < dayStart) || o.time < from / (from > 1e11 ? 1000 : 1)
                    || (status != null && !status.equals("0") && !status.equals(String.valueOf(o.status)))
                    || (direction != null && !direction.equals("0") && !direction.equals(String.valueOf(o.direction)))
                    || (keyword != null && !o.sec.symbol.contains(keyword) && !o.sec.name.toLowerCase().contains(keyword.toLowerCase()))) {
                continue;
            }
            out.add(order(o));
        }
        return out;
    }

    private double[] totals(Account a, String currency) {
        double cash = 0, frozen = 0, value = 0, cost = 0;
        for (Map.Entry<String, double[]> c : a.cash.entrySet()) {
            cash += convert(c.getValue()[0], c.getKey(), currency);
            frozen += convert(c.getValue()[1], c.getKey(), currency);
        }
        for (Pos p : a.positions.values()) {
            value += convert(p.num * p.sec.last, p.sec.currency, currency);
            cost += convert(p.cost, p.sec.currency, currency);
        }
        return new double[] {cash + value, cash - frozen, frozen, value, value - cost, cost > 0 ? (value - cost) / cost : 0};
    }

    /** Whether the account qualifies for margin: total assets of HKD 100,000 or more. */
    private boolean marginable(Account a) {
        return totals(a, "HKD")[0] >= 100_000;
    }

    private Map<String, Object> summary(Account a, String currency) {
        double[] t = totals(a, currency);
        List<Map<String, Object>> positions = new ArrayList<>();
        a.positions.values().forEach(p -> positions.add(position(p)));
        return m("assetSummary", m("assetType", a.assetType, "clientId", a.id, "totalAsset", t[0], "enableBalance", t[1],
                "frozenBalance", t[2], "ablePower", String.format("%.2f", t[1]), "financeAmount", 0, "loanLimit", 0,
                "totalMarketValue", t[3], "totalProfit", t[4], "totalProfitRate", t[5], "currency", currency, "type", a.kind),
                "positionList", positions);
    }

    /** Order page config and the account's buying power or sellable quantity for one security. */
    private Map<String, Object> orderConfig(Account a, Req r) {
        Sec s = mk.of(r);
        double[] c = a.cash(s.currency);
        Pos p = a.positions.get(s.mk());
        List<Map<String, Object>> types = new ArrayList<>();
        for (int pt : new int[] {1, 2}) {
            types.add(m("priceType", pt, "isDefault", pt == 1, "name", pt == 1 ? "Limit" : "Market",
                    "allowExpireTypeList", List.of(m("expireType", 1), m("expireType", 2)),
                    "allowDirectionList", List.of(m("direction", 1), m("direction", 2))));
        }
        double free = c[0] - c[1];
        return m("user", m("enableBalance", free, "usablePower", free, "ablePower", free, "assetType", a.assetType,
                "restNum", p == null ? 0 : p.num - p.frozen, "direction", r.i("direction", 1), "tradeType", 1),
                "config", m("allowPriceTypeList", types));
    }

    private List<Map<String, Object>> sims(User u) {
        List<Map<String, Object>> out = new ArrayList<>();
        u.sims.forEach((id, a) -> out.add(m("assetId", id, "type", a.marketType, "currency", a.cash.keySet().iterator().next(),
                "matchId", 0, "availableAsset", a.cash.values().iterator().next()[0] - a.cash.values().iterator().next()[1], "status", 1)));
        return out;
    }

    private Account simOpen(User u, String marketType, JsonArray cash) {
        Account a = new Account();
        a.kind = "SIM";
        a.id = next();
        a.user = u;
        a.marketType = marketType;
        a.initial = cash.get(1).getAsDouble();
        a.cash(cash.get(0).getAsString())[0] = a.initial;
        u.sims.put(Integer.parseInt(a.id), a);
        mark(a);
        return a;
    }

    /** Today's point of a simulated account's profit line, moved with its value as prices tick. */
    private void mark(Account a) {
        double total = totals(a, a.cash.keySet().iterator().next())[0];
        Sec index = mk.list(a.marketType, "2").isEmpty() ? null : mk.list(a.marketType, "2").get(0);
        a.days.put(LocalDate.now(), new double[] {System.currentTimeMillis() / 1000, (total - a.initial) / a.initial,
                index == null ? 0 : (index.last - index.close) / index.close});
    }

    private Map<String, Object> simAccount(Account a) {
        String cur = a.cash.keySet().iterator().next();
        double[] t = totals(a, cur);
        double total = t[0], profitRate = (total - a.initial) / a.initial, prev = a.initial;
        for (Map.Entry<LocalDate, double[]> d : a.days.entrySet()) { // the value at the end of the last day before today
            prev = d.getKey().isBefore(LocalDate.now()) ? a.initial * (1 + d.getValue()[1]) : prev;
        }
        List<Map<String, Object>> positions = new ArrayList<>(), entrust = new ArrayList<>();
        a.positions.values().forEach(p -> positions.add(position(p)));
        a.orders.forEach(o -> entrust.add(order(o)));
        return m("asset", m("assetId", Integer.parseInt(a.id), "type", a.marketType, "currency", cur, "matchId", 0,
                "totalAsset", total, "availableAsset", t[1], "freezeBalance", t[2], "availableDraw", t[1], "prevTotalAsset", prev,
                "totalMarketValue", t[3], "positionsProfit", t[4], "positionsProfitRate", t[5], "todayProfit", total - prev,
                "todayProfitRate", (total - prev) / prev, "totalProfit", total - a.initial, "totalProfitRate", profitRate),
                "positions", m("list", positions), "entrust", m("list", entrust));
    }

    // ---- news, notices, calendar from the data file, times relative to now ----

    private List<Map<String, Object>> news() {
        List<Map<String, Object>> out = new ArrayList<>();
        long now = System.currentTimeMillis() / 1000;
        for (JsonElement e : data.getAsJsonArray("news")) {
            JsonObject o = e.getAsJsonObject();
            long t = o.has("minutesAgo") ? now - o.get("minutesAgo").getAsLong() * 60 : started + o.get("dayOffset").getAsLong() * 86400;
            List<Map<String, Object>> symbols = new ArrayList<>();
            for (JsonElement k : o.getAsJsonArray("symbols")) {
                Sec s = mk.instrument(k.getAsString());
                if (s != null) {
                    symbols.add(Market.base(s));
                }
            }
            String id = o.get("id").getAsString();
            out.add(m("id", id, "articleTitle", o.get("articleTitle").getAsString(), "articleAuth", o.get("articleAuth").getAsString(),
                    "articleContent", o.get("articleContent").getAsString(), "articleMarket", o.get("articleMarket").getAsString(),
                    "articleType", o.get("articleType").getAsString(), "articleTime", t, "articleSymbolList", symbols,
                    "url", srv.base + "/app_page/news/" + id));
        }
        out.sort((a, b) -> Long.compare((long) b.get("articleTime"), (long) a.get("articleTime")));
        return out;
    }

    private List<Map<String, Object>> newsFor(Req r) {
        String types = r.s("types", r.s("type"));
        long from = (long) r.d("startTime", 0), to = (long) r.d("endTime", Long.MAX_VALUE);
        Sec s = r.s("symbol") != null || r.s("instrument") != null ? mk.of(r) : null;
        List<Map<String, Object>> out = new ArrayList<>();
        for (Map<String, Object> n : news()) {
            long t = (long) n.get("articleTime");
            // articleType holds the app's codes (1, 2, 5 and 9 the news tabs, 10 calendar)
            boolean typeOk = types == null ? !"10".equals(n.get("articleType")) : List.of(types.split(",")).contains(val(n, "articleType"));
            boolean symbolOk = s == null || ((List<?>) n.get("articleSymbolList")).stream().anyMatch(x -> ((Map<?, ?>) x).get("symbol").equals(s.symbol));
            if (typeOk && symbolOk && t >= from / (from > 1e11 ? 1000 : 1) && t <= to / (to > 1e11 && to != Long.MAX_VALUE ? 1000 : 1)) {
                out.add(n);
            }
        }
        return out;
    }

    // ---- plates ----

    private List<Sec> plateMembers(String code) {
        List<Sec> out = new ArrayList<>();
        for (Sec s : mk.byKey.values()) {
            if (code != null && code.equals(s.plate)) {
                out.add(s);
            }
        }
        return out;
    }

    private Map<String, Object> plate(JsonObject p) {
        String code = p.get("code").getAsString();
        List<Sec> members = plateMembers(code);
        double gain = 0;
        Sec lead = null;
        for (Sec s : members) {
            double g = (s.last - s.close) / s.close;
            gain += g / members.size();
            if (lead == null || g > (lead.last - lead.close) / lead.close) {
                lead = s;
            }
        }
        Map<String, Object> j = m("code", code, "plateId", code, "id", code, "name", p.get("name").getAsString(),
                "title", p.get("name").getAsString(), "key", code, "market", p.get("market").getAsString(), "securityType", "PLATE",
                "symbol", code, "plateType", p.get("plateType").getAsInt(), "gain", gain, "chg", gain, "count", members.size());
        if (lead != null) {
            Map<String, Object> l = Market.base(lead);
            l.putAll(m("gain", (lead.last - lead.close) / lead.close, "chg", lead.last - lead.close,
                    "latestPrice", String.valueOf(lead.last), "industryPlate", lead.plate, "conceptPlate", lead.plate));
            j.put("leadUp", l);
        }
        return j;
    }

    private List<Map<String, Object>> plates(String markets, String plateType) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (JsonElement e : data.getAsJsonArray("plates")) {
            JsonObject p = e.getAsJsonObject();
            String pm = p.get("market").getAsString();
            boolean marketOk = markets == null || List.of(markets.split(",")).stream().anyMatch(x -> x.equals(pm)
                    || (x.equals("CN") && (pm.equals("SSE") || pm.equals("SZSE"))) || (x.equals("HK") && pm.equals("HKEX")));
            if (marketOk && (plateType == null || plateType.equals(p.get("plateType").getAsString()))) {
                out.add(plate(p));
            }
        }
        return out;
    }

    private JsonObject plateData(String code) {
        for (JsonElement e : data.getAsJsonArray("plates")) {
            if (e.getAsJsonObject().get("code").getAsString().equals(code)) {
                return e.getAsJsonObject();
            }
        }
        throw new Fail(1010109, "No such plate");
    }

    // ---- routes ----

    private void on(Map<String, Handler> routes, String keys, Handler h) {
        for (String k : keys.split(", ")) {
            routes.put(k, h);
        }
    }

    void routes(Map<String, Handler> rt) {
        // system, config, info
        on(rt, "GET /ping", r -> "pong");
        on(rt, "GET /system.v1/common/app/init/config/list", r -> {
            Map<String, Object> node = m("name", trans("This machine", "本機"), "httpHost", srv.base, "pushHost", srv.pushHost(), "newsChannel", "local");
            List<Map<String, Object>> markets = new ArrayList<>(), currencies = new ArrayList<>();
            for (String t : new String[] {"HK", "US", "CN"}) {
                markets.add(m("isSupportTrade", true, "value", t));
            }
            for (String c : data.getAsJsonObject("cash").keySet()) {
                currencies.add(m("isSupportTrade", true, "value", c));
            }
            return m("info", m("infoNodeList", List.of(node)),
                    "market", m("quoteNodeList", List.of(node), "allowMarketTypeList", markets, "greyChannel", "G",
                            "diagnosisSharesInfo", m("uri", "/app_page/#/dashboard/diagnosis", "marketList", List.of())),
                    "user", m("privacyPolicyUpdateTime", data.get("privacyPolicyUpdateTime").getAsLong()),
                    "order", m("allowCurrencyList", currencies));
        });
        on(rt, "GET /system.v1/common/enum", r -> m(
                "market", m("marketStatus", List.of(item("Closed", "休市", 0), item("Pre-market", "盤前", 1), item("Trading", "交易中", 2),
                        item("Post-market", "盤後", 3), item("Closed", "已收盤", 4))),
                "order", m("trade", m("direction", List.of(item("Buy", "買入", 1), item("Sell", "賣出", 2)),
                        "expireType", List.of(item("Day", "當日有效", 1), item("Good till cancelled", "撤單前有效", 2)),
                        "ipoSubStatus", List.of(item("Submitted", "已提交", 1), item("Allotted", "已中籤", 2), item("Not allotted", "未中籤", 8), item("Cancelled", "已撤銷", 9)),
                        "priceType", List.of(item("Limit", "限價", 1), item("Market", "市價", 2)),
                        "status", List.of(item("Pending", "待成交", PENDING), item("Filled", "已成交", FILLED), item("Cancelled", "已撤單", CANCELLED), item("Rejected", "已拒絕", 4)),
                        "tradeType", List.of(item("Open", "開倉", 1), item("Close", "平倉", 2)))),
                "system", m("business", m("currency", List.of(item("HKD", "港幣", "HKD"), item("USD", "美元", "USD"), item("CNY", "人民幣", "CNY")))),
                "user", m("message", m("type", List.of(item("System", "系統消息", "system"), item("Price alerts", "股價提醒", "stock_news"), item("Trades", "交易通知", "trade"))))));
        on(rt, "GET /system.v1/common/init", r -> {
            // The release offered is read from the data file at each check, so one published there while running is offered.
            JsonObject rel = srv.readData().getAsJsonObject("release");
            return m("version", rel.get("version").getAsString(), "enforce", rel.get("enforce").getAsBoolean(),
                    "link", srv.base + rel.get("apk").getAsString(), "content", rel.get("content").getAsString());
        });
        on(rt, "GET /system.v1/common/menu/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            data.getAsJsonArray("menus").forEach(e -> out.add(m("key", e.getAsJsonObject().get("key").getAsString(),
                    "name", e.getAsJsonObject().get("name").getAsString(), "type", 1, "icon", srv.base + "/static/menu.png")));
            return page(out, r);
        });
        on(rt, "POST /system.v1/common/uploads", r -> {
            List<String> urls = new ArrayList<>();
            for (byte[] f : r.files) {
                srv.uploads.add(f);
                urls.add(srv.base + "/uploads/" + (srv.uploads.size() - 1));
            }
            return m("url", urls);
        });
        on(rt, "POST /system.v1/log/upload", r -> {
            BrokerServer.log("log uploaded: " + r.p);
            return null;
        });
        on(rt, "GET /info.v1/screen/adv", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            long now = System.currentTimeMillis() / 1000;
            data.getAsJsonArray("ads").forEach(e -> {
                JsonObject o = e.getAsJsonObject();
                out.add(m("id", o.get("id").getAsInt(), "image", srv.base + o.get("image").getAsString(), "linkType", o.get("linkType").getAsInt(),
                        "linkUrl", srv.base + o.get("linkUrl").getAsString(), "startTime", now - 86400, "endTime", now + 30 * 86400));
            });
            return m("list", out);
        });
        on(rt, "GET /info.v1/discover/banner", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            data.getAsJsonArray("banners").forEach(e -> {
                JsonObject o = e.getAsJsonObject();
                out.add(m("image", srv.base + o.get("image").getAsString(), "link", srv.base + o.get("link").getAsString(),
                        "isNeedLogin", o.get("isNeedLogin").getAsBoolean()));
            });
            return m("list", out);
        });
        on(rt, "GET /info.v1/system/tip", r -> m("tip", data.getAsJsonObject("tips").has(r.s("type", "")) ? data.getAsJsonObject("tips").get(r.s("type")).getAsString()
                : data.getAsJsonObject("tips").get("default").getAsString()));

        // users
        on(rt, "POST /system.v1/sms/send/mobile, POST /prod/api/system.v1/sms/send/mobile", r -> {
            String event = r.s("event", "");
            String mobile = r.s("mobile");
            if (mobile == null && r.s("accountId") != null && accounts.containsKey(r.s("accountId"))) {
                mobile = accounts.get(r.s("accountId")).user.mobile;
            }
            if (mobile == null) {
                throw new Fail(400, "missing mobile");
            }
            if (event.equals("register") && users.containsKey(mobile)) {
                throw new Fail(1010102, "This number is already registered");
            }
            if (!event.equals("register") && !event.equals("changeMobile")) {
                byMobile(mobile);
            }
            return send(mobile, event);
        });
        on(rt, "POST /system.v1/sms/send/user", r -> send(user(r).mobile, r.s("event", "")));
        on(rt, "POST /system.v1/sms/check/mobile", r -> {
            check(r.need("mobile"), r.s("event"), r.s("captcha"), false);
            return null;
        });
        on(rt, "POST /system.v1/sms/check/user", r -> {
            check(user(r).mobile, r.s("event"), r.s("captcha"), false);
            return null;
        });
        on(rt, "POST /user.v1/user/register", this::register);
        on(rt, "POST /user.v1/user/login", r -> {
            User u = byMobile(r.s("account", r.s("mobile")));
            if (!u.password.equals(r.s("password"))) {
                throw new Fail(1010104, "Wrong account or password");
            }
            return login(u, r);
        });
        on(rt, "POST /user.v1/user/mobilelogin", r -> {
            User u = byMobile(r.need("mobile"));
            check(u.mobile, "mobileLogin", r.s("captcha"), false);
            Map<String, Object> session = login(u, r);  // a refused login keeps the code for the retry
            check(u.mobile, "mobileLogin", r.s("captcha"), true);
            return session;
        });
        on(rt, "POST /user.v1/user/login/renewal", r -> {
            User u = user(r);  // the old token stays valid: the app may renew twice at once
            return session(u, r).get("userinfo");
        });
        on(rt, "POST /user.v1/user/logout", r -> {
            user(r);
            tokens.remove(r.bearer("Authorization"));
            return m();
        });
        on(rt, "GET /user.v1/user/index", r -> userJson(user(r), null));
        on(rt, "POST /user.v1/user/profile", r -> {
            User u = user(r);
            u.nickname = r.s("nickname", u.nickname);
            u.avatar = r.s("avatar", u.avatar);
            u.sex = r.i("sex", u.sex);
            u.profiles = r.s("profiles", u.profiles);
            return null;
        });
        on(rt, "POST /user.v1/user/resetpwd", r -> {
            User u = byMobile(r.need("mobile"));
            check(u.mobile, null, r.s("captcha"), true);
            password(u, r, "newPwd");
            return m();
        });
        on(rt, "POST /user.v1/user/forgetpwd", r -> {
            User u = user(r);
            check(u.mobile, null, r.s("captcha"), true);
            password(u, r, "newPwd");
            return m();
        });
        on(rt, "POST /user.v1/user/changePwd", r -> {
            User u = user(r);
            if (!u.password.equals(r.s("oldPwd"))) {
                throw new Fail(1010105, "The old password is wrong");
            }
            password(u, r, "newPwd");
            return null;
        });
        on(rt, "POST /user.v1/validate/checkPassword", r -> {
            if (!user(r).password.equals(r.s("password"))) {
                throw new Fail(1010105, "Wrong password");
            }
            return null;
        });
        on(rt, "GET /user.v1/device/list", r -> m("list", user(r).devices));
        on(rt, "GET /user.v1/destroy/submit", r -> {
            User u = user(r);
            u.destroyAt = System.currentTimeMillis() / 1000 + 7 * 86400;
            return null;
        });
        on(rt, "GET /user.v1/counter/info/supplement/need", r -> {
            User u = user(r);
            return m("id", String.valueOf(u.id), "userId", String.valueOf(u.id), "accountId", u.counter == null ? null : u.counter.id, "mobile", u.mobile,
                    "countryCode", u.countryCode, "sex", u.sex == 0 ? null : String.valueOf(u.sex),
                    "needSupplement", u.sex == 0 || u.countryCode == null ? 1 : 0, // info on file lacks a field
                    "destroyStatus", u.destroyAt == null ? 0 : 1, "destroyOpen", 1);
        });
        on(rt, "GET /active.v1/integration/getSignInfo", r -> {
            User u = user(r);
            return m("hasSign", u.signs.contains(LocalDate.now()), "points", u.points, "days", u.signs.size());
        });
        on(rt, "POST /active.v1/integration/signIn", r -> {
            User u = user(r);
            if (!u.signs.add(LocalDate.now())) {
                throw new Fail(1040001, "Already signed in today");
            }
            u.points += 10;
            return m("points", u.points);
        });

        // watchlist, search history, alerts, messages, settings
        on(rt, "GET /user.v1/optional/index", r -> page(watchlist(user(r), r.s("marketType")), r));
        on(rt, "POST /user.v1/optional/insert", r -> {
            User u = user(r);
            Sec s = mk.of(r);
            if (findOptional(u, s) != null) {
                throw new Fail(1050001, "Already in the watchlist");
            }
            return m("optionId", addOptional(u, s).get("id"));
        });
        on(rt, "POST /user.v1/optional/batch/insert", r -> {
            User u = user(r);
            JsonArray list = BrokerServer.array(r, r.p.has("instruments") ? "instruments" : "list");
            for (JsonElement e : list) {
                Sec s = e.isJsonObject() ? mk.find(e.getAsJsonObject().get("market").getAsString(), e.getAsJsonObject().get("symbol").getAsString())
                        : mk.instrument(e.getAsString());
                if (s != null) {
                    addOptional(u, s);
                }
            }
            return null;
        });
        on(rt, "POST /user.v1/optional/delete", r -> {
            User u = user(r);
            List<String> ids = new ArrayList<>();
            BrokerServer.array(r, "id").forEach(e -> ids.add(e.getAsString()));
            if (!u.optionals.removeIf(o -> ids.contains(val(o, "id")))) {
                throw new Fail(1050002, "Not in the watchlist");
            }
            return null;
        });
        on(rt, "POST /user.v1/optional/sort", r -> {
            User u = user(r);
            JsonArray ids = BrokerServer.array(r, "sort");
            for (Map<String, Object> o : u.optionals) {
                for (int i = 0; i < ids.size(); i++) {
                    if (ids.get(i).getAsString().equals(o.get("id"))) {
                        o.put("sort", i + 1);
                    }
                }
            }
            return null;
        });
        on(rt, "POST /user.v1/optional/putSort", r -> {
            User u = user(r);
            JsonArray ids = BrokerServer.array(r, "putSort");
            for (Map<String, Object> o : u.optionals) {
                o.put("putSort", 0);
                for (int i = 0; i < ids.size(); i++) {
                    if (ids.get(i).getAsString().equals(o.get("id"))) {
                        o.put("putSort", i + 1);
                    }
                }
            }
            return null;
        });
        on(rt, "GET /user.v1/optional/recommend/list", r -> {
            User u = userOrNull(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> q : mk.sorted(mk.list(r.s("marketType"), "1"), "amount", "0")) {
                Sec s = mk.find(val(q, "market"), val(q, "symbol"));
                if (out.size() < 6 && (u == null || findOptional(u, s) == null)) {
                    q.put("id", s.mk());
                    out.add(q);
                }
            }
            return page(out, r);
        });
        on(rt, "GET /user.v1/search/history", r -> page(userOrNull(r) == null ? List.of() : userOrNull(r).search, r)); // a visitor has none
        on(rt, "POST /user.v1/search/history", r -> {
            User u = userOrNull(r);
            Sec s = mk.of(r);
            if (u == null) { // a visitor's pick isn't kept
                return null;
            }
            u.search.removeIf(h -> h.get("symbol").equals(s.symbol) && h.get("market").equals(s.market));
            Map<String, Object> h = Market.base(s);
            h.put("id", next());
            u.search.add(0, h);
            return null;
        });
        on(rt, "POST /user.v1/search/delete", r -> {
            User u = user(r);
            String id = r.s("id");
            if (id == null) {
                u.search.clear();
            } else {
                u.search.removeIf(h -> h.get("id").equals(id));
            }
            return null;
        });
        on(rt, "POST /user.v1/warn/setWarn", r -> {
            User u = user(r);
            Sec s = mk.of(r);
            Map<String, Object> w = warn(u, s);
            if (w == null) {
                w = Market.base(s);
                w.put("id", next());
                u.warns.add(w);
            }
            w.putAll(m("targetUpPrice", r.d("targetHigh", 0), "targetDownPrice", r.d("targetLow", 0),
                    "targetUpGain", r.d("dayGain", 0) / 100, "targetDownGain", r.d("dayDecline", 0) / 100)); // the form sends percents
            return null;
        });
        on(rt, "GET /user.v1/warn/getWarn", r -> {
            Map<String, Object> w = user(r).warns.stream().filter(x -> x.get("id").equals(r.s("warnId"))).findFirst().orElse(null);
            return w == null ? m("targetHigh", null) : m("warnId", w.get("id"), "targetHigh", w.get("targetUpPrice"),
                    "targetLow", w.get("targetDownPrice"), "dayGain", w.get("targetUpGain"), "dayDecline", w.get("targetDownGain"));
        });
        on(rt, "GET /user.v1/warn/warnList", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> w : user(r).warns) {
                Sec s = mk.find(val(w, "market"), val(w, "symbol"));
                if (mk.inMarket(s, r.s("marketType"))) {
                    Map<String, Object> j = new LinkedHashMap<>(w);
                    j.putAll(m("latestPrice", s.last, "gain", (s.last - s.close) / s.close, "quote", mk.quote(s)));
                    out.add(j);
                }
            }
            return page(out, r);
        });
        on(rt, "POST /user.v1/warn/delete", r -> {
            List<String> ids = new ArrayList<>();
            BrokerServer.array(r, "id").forEach(e -> ids.add(e.getAsString()));
            user(r).warns.removeIf(w -> ids.contains(val(w, "id")));
            return null;
        });
        on(rt, "GET /user.v1/message/type/list", r -> {
            User u = user(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (String type : new String[] {"system", "stock_news", "trade"}) {
                Map<String, Object> t = m("type", type, "icon", srv.base + "/static/" + type + ".png", "unReadCount", 0, "pushTime", 0L, "content", "");
                for (Map<String, Object> msg : u.messages) {
                    if (msg.get("type").equals(type)) {
                        if ((int) msg.get("status") == 0) {
                            t.put("unReadCount", (int) t.get("unReadCount") + 1);
                        }
                        if ((long) t.get("pushTime") == 0L) {
                            t.put("pushTime", msg.get("pushTime"));
                            t.put("content", msg.get("content"));
                        }
                    }
                }
                out.add(t);
            }
            return page(out, r);
        });
        on(rt, "GET /user.v1/message/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> msg : user(r).messages) {
                if (r.s("type") == null || r.s("type").equals(msg.get("type")) || r.s("type").equals(String.valueOf(msg.get("messageType")))) {
                    out.add(msg);
                }
            }
            return page(out, r);
        });
        on(rt, "GET /user.v1/message/summary", r -> {
            long n = user(r).messages.stream().filter(x -> (int) x.get("status") == 0).count();
            return m("count", n, "unReadCount", n);
        });
        on(rt, "POST /user.v1/message/read/all", r -> {
            user(r).messages.forEach(x -> x.put("status", 1));
            return null;
        });
        on(rt, "GET /user.v1/config/info", r -> {
            User u = user(r);
            String key = r.need("key");
            JsonElement v = u.config.get(key);
            if (v == null) {
                JsonArray def = new JsonArray();
                for (String t : new String[] {"system", "stock_news", "trade"}) {
                    JsonObject o = new JsonObject();
                    o.addProperty("status", 1);
                    o.addProperty("type", t);
                    def.add(o);
                }
                v = def;
            }
            return m("key", key, "value", v);
        });
        on(rt, "POST /user.v1/config/update", r -> {
            user(r).config.put(r.need("key"), r.p.get("value"));
            return null;
        });

        // comments
        on(rt, "GET /user.v1/comment/index", r -> {
            User u = userOrNull(r);
            Sec s = r.s("symbol") == null ? null : mk.of(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> c : comments) {
                if (s == null || c.get("symbol").equals(s.symbol)) {
                    Map<String, Object> j = new LinkedHashMap<>(c);
                    Set<?> likes = (Set<?>) c.get("likes");
                    j.remove("likes");
                    j.put("fabulousNum", likes.size());
                    j.put("isFabulous", u != null && likes.contains(u.id) ? 1 : 0);
                    out.add(j);
                }
            }
            return page(out, r);
        });
        on(rt, "POST /user.v1/comment/setComment", r -> {
            User u = user(r);
            Sec s = mk.of(r);
            List<String> images = new ArrayList<>();
            BrokerServer.array(r, "image").forEach(e -> images.add(e.getAsString()));
            comments.add(0, m("id", ++seq, "market", s.market, "symbol", s.symbol, "content", r.need("content"),
                    "createTime", System.currentTimeMillis() / 1000, "image", images, "reply", new ArrayList<>(),
                    "userId", u.id, "userInfo", m("id", u.id, "avatar", u.avatar, "nickname", u.nickname), "likes", new HashSet<Integer>()));
            return null;
        });
        on(rt, "POST /user.v1/comment/setReply", r -> {
            User u = user(r);
            Map<String, Object> c = comment(r.i("commentId", 0));
            @SuppressWarnings("unchecked")
            List<Map<String, Object>> replies = (List<Map<String, Object>>) c.get("reply");
            User to = users.values().stream().filter(x -> x.id == r.i("toUid", -1)).findFirst().orElse(null);
            replies.add(m("id", ++seq, "commentId", c.get("id"), "userId", u.id, "toUid", r.i("toUid", 0), "type", to == null ? 1 : 2,
                    "content", r.need("content"), "replyId", r.i("replyId", 0), "createTime", System.currentTimeMillis() / 1000,
                    "fromUser", m("id", u.id, "avatar", u.avatar, "nickname", u.nickname),
                    "replyUser", to == null ? null : m("id", to.id, "avatar", to.avatar, "nickname", to.nickname)));
            return null;
        });
        on(rt, "POST /user.v1/comment/giveFabulous", r -> {
            User u = user(r);
            @SuppressWarnings("unchecked")
            Set<Integer> likes = (Set<Integer>) comment(r.i("commentId", 0)).get("likes");
            if (!likes.remove(u.id)) {
                likes.add(u.id);
            }
            return null;
        });

        // quotes and market data (quote and news nodes)
        on(rt, "GET /quote.v2/security/list", r -> {
            Map<String, Object> out = new LinkedHashMap<>();
            JsonArray ins = BrokerServer.array(r, "instruments");
            if (ins.size() == 0) {
                mk.list(r.s("marketType"), r.s("securityType")).forEach(s -> out.put(s.mk(), mk.quote(s)));
            }
            for (JsonElement e : ins) {
                Sec s = mk.instrument(e.getAsString());
                if (s != null) {
                    out.put(s.mk(), mk.quote(s));
                }
            }
            return m("list", out, "totalNum", out.size());
        });
        on(rt, "GET /quote.v2/security/info", r -> mk.quote(mk.of(r)));
        on(rt, "GET /quote.v1/market/status", r -> Market.status(r.s("symbol") == null && r.s("instrument") == null
                ? Market.cnType(r.need("market")) : mk.of(r).cnType()));
        on(rt, "GET /quote.v1/market/status/combine", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (String t : new String[] {"HK", "US", "CN"}) {
                out.add(m("marketType", t, "statusInfo", Market.status(t)));
            }
            return m("list", out);
        });
        on(rt, "GET /quote.v1/time/line", r -> m("list", mk.timeLine(mk.of(r), "5day".equals(r.s("period")), 1), "detail", mk.quote(mk.of(r))));
        on(rt, "GET /quote.v1/time/line/mini", r -> m("list", mk.timeLine(mk.of(r), false, 5), "detail", mk.quote(mk.of(r))));
        on(rt, "GET /quote.v1/kline", r -> {
            String end = r.s("endDate");
            long endSeconds = end == null ? 0 : end.matches("\\d+") ? Long.parseLong(end) / (end.length() > 11 ? 1000 : 1)
                    : LocalDate.parse(end.substring(0, 10)).toEpochDay() * 86400;
            return m("list", mk.kline(mk.of(r), r.s("period", "day"), r.i("count", 300), endSeconds), "detail", mk.quote(mk.of(r)));
        });
        on(rt, "GET /quote.v1/tick/list", r -> page(mk.ticks(mk.of(r)), r));
        on(rt, "GET /quote.v1/depth/quote/l2", r -> mk.depth(mk.of(r), r.i("depth", 10)));
        on(rt, "GET /quote.v1/broker/queue", r -> mk.queue(mk.of(r)));
        on(rt, "GET /quote.v1/broker/list", r -> m("list", mk.brokers, "totalNum", mk.brokers.size()));
        on(rt, "GET /quote.v1/distAndFlow", r -> mk.distAndFlow(mk.of(r)));
        on(rt, "GET /quote.v1/amt/flow/combine", r -> flows());
        on(rt, "GET /market.v1/quota/getDetail", r -> {
            Map<String, Object> ipo = r.s("symbol") == null ? null : ipo(r.s("market"), r.s("symbol"));
            if (ipo != null && mk.find(val(ipo, "market"), val(ipo, "symbol")) == null) { // not listed yet
                Map<String, Object> d = m("market", ipo.get("market"), "securityType", "1", "symbol", ipo.get("symbol"), "name", ipo.get("name"),
                        "greyFlag", ipo.get("greyFlag"), "precision", 3, "lotSize", ipo.get("lotSize"), "currency", ipo.get("currency"));
                d.put("IPOInfo", ipo);
                return d;
            }
            return details(mk.of(r), userOrNull(r));
        });
        on(rt, "GET /market.v1/symbol/index/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            mk.list(r.s("marketType"), "2").forEach(s -> out.add(Market.base(s)));
            return page(out, r);
        });
        on(rt, "GET /market.v1/symbol/popular", r -> {
            List<Map<String, Object>> out = mk.sorted(mk.list(r.s("marketType"), "1"), "amount", "0");
            out.forEach(q -> q.putAll(m("title", q.get("name"), "desc", String.format("Turnover %.0f", (double) q.get("amount")))));
            return page(out, r);
        });
        on(rt, "GET /market.v1/market/preferred/plate", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (Map<String, Object> p : plates(r.s("marketType"), null)) {
                out.add(m("code", p.get("code"), "id", p.get("code"), "title", p.get("name"), "key", p.get("code"), "market", p.get("market"),
                        "securityType", "PLATE", "symbol", p.get("code"), "background", srv.base + "/static/plate.png", "plateQuote", p,
                        "list", mk.sorted(plateMembers(val(p, "code")), "gain", "0")));
            }
            return page(out, r);
        });
        on(rt, "GET /market.v1/market/preferred/info", r -> {
            Map<String, Object> p = plate(plateData(r.need("plateId")));
            p.putAll(m("source", "Broker stand-in", "createTime", started, "content", p.get("name") + " plate"));
            p.put("list", mk.sorted(plateMembers(val(p, "code")), "gain", "0"));
            return p;
        });
        on(rt, "GET /basic.v1/plate/list", r -> {
            List<String> ids = r.s("preferIds") == null ? null : List.of(r.s("preferIds").split(","));
            // preferred plates are asked for by code under one plate type, whatever their own type
            List<Map<String, Object>> out = plates(r.s("markets", r.s("market")), ids == null ? r.s("plateType") : null);
            out.removeIf(p -> ids != null && !ids.contains(val(p, "code")));
            out.sort((a, b) -> Double.compare((double) b.get("gain"), (double) a.get("gain")) * ("1".equals(r.s("order")) || "asc".equalsIgnoreCase(r.s("order")) ? -1 : 1));
            return page(out, r);
        });
        on(rt, "GET /basic.v1/plate/info", r -> page(mk.sorted(plateMembers(r.s("plateId", r.s("plate"))), r.s("field"), r.s("order")), r));
        on(rt, "GET /basic.v1/gain/distribution", r -> {
            int[] buckets = new int[11]; // >=10%, 7-10, 5-7, 3-5, 0-3, 0, then the same falls mirrored
            int up = 0, down = 0, flat = 0;
            for (Sec s : mk.list(r.s("marketType", r.s("market")), "1")) {
                double g = (s.last - s.close) / s.close * 100, a = Math.abs(g);
                int k = a >= 10 ? 0 : a >= 7 ? 1 : a >= 5 ? 2 : a >= 3 ? 3 : 4;
                buckets[g > 0 ? k : g < 0 ? 10 - k : 5]++;
                up += g > 0 ? 1 : 0;
                down += g < 0 ? 1 : 0;
                flat += g == 0 ? 1 : 0;
            }
            List<Integer> list = new ArrayList<>();
            for (int b : buckets) {
                list.add(b);
            }
            return m("total", m("up", up, "low", down, "zero", flat), "list", list);
        });
        on(rt, "GET /basic.v1/component/stock", r -> {
            Sec index = mk.find(r.need("marketType"), r.need("component"));
            if (index == null) {
                throw new Fail(1010110, "security not found");
            }
            return page(mk.sorted(mk.list(index.cnType(), "1"), r.s("field"), r.s("order")), r);
        });
        on(rt, "GET /basic.v1/market/plate/list, GET /basic.v1/ranking", r ->
                page(mk.sorted(mk.list(r.s("marketType", r.s("market")), r.s("securityType", "1")), r.s("field", "gain"), r.s("order")), r));
        on(rt, "GET /basic.v1/ETFs", r -> page(mk.sorted(mk.list(r.s("marketType", r.s("market")), "14,41"), r.s("field"), r.s("order")), r));
        on(rt, "GET /basic.v1/search/security/combine", r -> {
            String k = r.s("keyword", "").toLowerCase();
            List<Map<String, Object>> out = new ArrayList<>();
            for (Sec s : mk.byKey.values()) {
                if (!k.isEmpty() && (s.symbol.toLowerCase().startsWith(k) || s.name.toLowerCase().contains(k)) && mk.inMarket(s, r.s("markets"))) {
                    Map<String, Object> j = Market.base(s);
                    j.put("underlyingSymbol", s.underlying);
                    out.add(j);
                }
            }
            return page(out, r);
        });
        on(rt, "GET /basic.v1/warrants/filter", r -> {
            List<Map<String, Object>> args = new ArrayList<>();
            Set<String> seen = new HashSet<>();
            for (Sec s : mk.byKey.values()) {
                if (s.underlying != null && seen.add(s.type)) {
                    args.add(m("id", s.type, "name", s.type.equals("11") ? "Call" : s.type.equals("12") ? "Put" : "CBBC"));
                }
            }
            return m("filter", List.of(m("type", "securityType", "name", "Type", "args", args)));
        });
        on(rt, "GET /basic.v1/warrants/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            String under = r.s("underlyingSymbol", r.s("symbol"));
            for (Sec s : mk.byKey.values()) {
                if (s.underlying != null && (under == null || under.equals(s.underlying)) && (r.s("securityType") == null || r.s("securityType").contains(s.type))) {
                    Map<String, Object> j = Market.base(s);
                    j.putAll(m("latestPrice", String.valueOf(s.last), "chg", String.valueOf(s.round(s.last - s.close)),
                            "gain", String.valueOf((s.last - s.close) / s.close), "volume", String.valueOf(s.volume), "amount", String.valueOf(s.amount),
                            "exercisePrice", String.valueOf(s.strike), "strikePrice1", String.valueOf(s.strike), "maturityDate", s.maturity,
                            "underlyingSymbol", s.underlying));
                    out.add(j);
                }
            }
            String f = r.s("field");
            if (f != null) {  // sorted by the field asked, numbers by value and dates as written; order 0/desc or 1/asc as Market.sorted
                java.util.Comparator<Map<String, Object>> c = java.util.Comparator.comparing(j -> String.valueOf(j.get(f)),
                        (a, b) -> a.matches("-?[\\d.]+(E-?\\d+)?") && b.matches("-?[\\d.]+(E-?\\d+)?") ? Double.compare(Double.parseDouble(a), Double.parseDouble(b)) : a.compareTo(b));
                out.sort("1".equals(r.s("order")) || "asc".equalsIgnoreCase(r.s("order")) ? c : c.reversed());
            }
            return page(out, r);
        });

        // news node
        on(rt, "GET /f10.v2/news/list", r -> page(newsFor(r), r));
        on(rt, "GET /f10.v1/news/info", r -> {
            for (Map<String, Object> n : news()) {
                if (n.get("id").equals(r.need("id"))) {
                    return n;
                }
            }
            throw new Fail(1010109, "No such article");
        });
        on(rt, "GET /f10.v1/notice/list", r -> {
            Sec s = mk.of(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("notices")) {
                JsonObject o = e.getAsJsonObject();
                if (o.get("symbol").getAsString().equals(s.symbol)) {
                    String file = srv.base + "/app_page/notice/" + s.symbol + "-" + o.get("daysAgo").getAsInt();
                    out.add(m("noticeTitle", o.get("noticeTitle").getAsString(), "noticeType", o.get("noticeType").getAsString(),
                            "noticeTime", started - o.get("daysAgo").getAsLong() * 86400, "ossFile", file, "sourceFile", file));
                }
            }
            return page(out, r);
        });
        on(rt, "GET /f10.v1/company/action/list", r -> {
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("actions")) {
                JsonObject o = e.getAsJsonObject();
                Sec s = mk.find(o.get("market").getAsString(), o.get("symbol").getAsString());
                if (mk.inMarket(s, r.s("marketType"))) {
                    Map<String, Object> j = Market.base(s);
                    j.putAll(m("type", o.get("type").getAsString(), "desc", o.get("desc").getAsString(),
                            "time", started + o.get("daysAhead").getAsLong() * 86400));
                    out.add(j);
                }
            }
            return page(out, r);
        });

        // IPOs
        on(rt, "GET /market.v1/IPO/IPOs", r -> page(ipos("subscribe", userOrNull(r)), r));
        on(rt, "GET /market.v1/IPO/waitListed", r -> page(ipos("waitListed", userOrNull(r)), r));
        on(rt, "GET /market.v1/IPO/listed", r -> page(ipos("listed", userOrNull(r)), r));
        on(rt, "GET /market.v1/IPO/gear/list", r -> m("list", gears(ipoOf(r))));
        on(rt, "GET /market.v1/IPO/finance/list", r -> {
            int max = Integer.parseInt(val(ipoOf(r), "maxFinanceMultiple"));
            List<Map<String, Object>> out = new ArrayList<>();
            for (int x = 2; x <= max; x += 2) {
                out.add(m("ratio", 1 - 1.0 / x, "multiple", String.valueOf(x)));
            }
            return m("list", out);
        });
        on(rt, "POST /order.v1/IPO/create", r -> {
            Account a = counter(r);
            Map<String, Object> ipo = ipoOf(r);
            if ((int) ipo.get("status") != 1) {
                throw new Fail(1060001, "Subscription for this IPO is closed");
            }
            Map<String, Object> gear = null;
            for (Map<String, Object> g : gears(ipo)) {
                if (g.get("id").equals(r.s("id", r.s("gearId"))) || String.valueOf(g.get("qty")).equals(r.s("applyNum", r.s("tradeNum"))) || gear == null) {
                    gear = g;
                }
            }
            double amount = (double) gear.get("amount"), ratio = r.d("financeRatio", 0), own = amount * (1 - ratio);
            int applyType = ratio > 0 ? 2 : 1;
            double fare = ipoFare(applyType);
            double[] c = a.cash(val(ipo, "currency"));
            if (own + fare > c[0] - c[1]) {
                throw new Fail(1020002, "Insufficient buying power");
            }
            c[1] += own + fare;
            a.user.ipo.add(0, m("orderId", next(), "market", ipo.get("market"), "securityType", "1", "symbol", ipo.get("symbol"),
                    "name", ipo.get("name"), "currency", ipo.get("currency"), "applyNum", gear.get("qty"), "applyAmount", own,
                    "financeAmount", amount - own, "financeInterest", (amount - own) * (double) ipo.get("financeInterestRatio")
                            * (int) ipo.get("financeInterestDay") / 365, "applyFare", fare,
                    "applyType", applyType, "createTime", System.currentTimeMillis() / 1000, "dealTime", 0L,
                    "publishTime", ipo.get("publishTime"), "status", 1, "allottedNum", null, "refundAmount", null));
            message(a.user, "trade", "IPO subscription", "Subscribed " + gear.get("qty") + " shares of " + ipo.get("name"));
            return null;
        });
        on(rt, "GET /order.v1/IPO/record", r -> page(user(r).ipo, r));
        on(rt, "GET /order.v1/IPO/record/info", r -> ipoRecord(user(r), r));
        on(rt, "POST /order.v1/IPO/cancel", r -> {
            Account a = counter(r);
            Map<String, Object> rec = ipoRecord(a.user, r);
            if ((int) rec.get("status") != 1) {
                throw new Fail(1060002, "This subscription can no longer be cancelled");
            }
            double frozen = (double) rec.get("applyAmount") + (double) rec.get("applyFare");
            a.cash(val(rec, "currency"))[1] -= frozen;
            rec.putAll(m("status", 9, "allottedNum", 0.0, "refundAmount", String.format("%.2f", frozen)));
            return rec;
        });

        // trading counter (order.v1, user.v1/account, api.v3)
        on(rt, "GET /api.v3/user/counter/list", r -> {
            User u = user(r);
            List<Map<String, Object>> out = new ArrayList<>();
            if (u.counter != null) {
                out.add(m("accountId", u.counter.id, "counterChannel", "COUNTER", "type", 2, "status", 1,
                        "amount", String.format("%.2f", totals(u.counter, "HKD")[0])));
            }
            if (u.trs != null) {
                out.add(m("accountId", u.trs.id, "counterChannel", "TRS", "type", 4, "status", 1,
                        "amount", String.format("%.2f", totals(u.trs, "HKD")[0])));
            }
            return page(out, r);
        });
        on(rt, "GET /api.v3/user/counter/trsStatus", r -> {
            User u = user(r);
            return m("status", u.trs == null ? 0 : 1, "statusDesc", u.trs == null ? "Not opened" : "Opened");
        });
        on(rt, "GET /uzen/api/open/account/getOpenStatus", r -> m("status", user(r).openStatus, "failFlow", user(r).openFail));
        on(rt, "POST /uzen/api/open/account/submit", r -> { // the open-account page's form
            User u = user(r);
            if (u.openStatus == 1 || u.openStatus == 6) {
                throw new Fail(1080001, "The application is already " + (u.openStatus == 1 ? "in review" : "approved"));
            }
            List<String> en = new ArrayList<>(), zh = new ArrayList<>(); // the reasons, '#'-separated as the app reads them
            for (String[] f : new String[][] {{"name", "The name is missing", "未填寫姓名"}, {"idNo", "The ID number is missing", "未填寫證件號碼"}}) {
                if (r.s(f[0], "").isBlank()) {
                    en.add(f[1]);
                    zh.add(f[2]);
                }
            }
            u.openFail.clear();
            if (!en.isEmpty()) {
                u.openFail.add(m("reason", m("en", String.join("#", en), "tc", String.join("#", zh), "zh-CN", String.join("#", zh))));
            }
            // an ID card is checked at once; another document (a passport) waits for a staff review
            u.openStatus = !en.isEmpty() ? 4 : r.i("idType", 1) != 1 ? 1 : 6;
            if (u.openStatus == 6) {
                u.counter = open(u, "COUNTER", u.password);
                u.trs = open(u, "TRS", u.password);
                message(u, "system", "Welcome", "Your securities account " + u.counter.id + " and TRS account " + u.trs.id + " are open.");
            }
            return m("status", u.openStatus);
        });
        on(rt, "POST /user.v1/account/login", r -> {
            User u = user(r);
            Account a = own(u);
            if (!a.id.equals(r.s("accountId", a.id)) || !a.password.equals(r.s("password"))) {
                throw new Fail(1070001, "Wrong trading account or password");
            }
            String device = String.valueOf(r.header("X-Custom-Device-Id"));
            boolean need = !u.trusted.contains(device);
            a.loggedIn = !need;
            return m("isNeed2Fa", need, "auth2FaMethod", "sms", "isAllowInternetTrade", true);
        });
        on(rt, "POST /user.v1/account/send/2fa", r -> {
            return send(user(r).mobile, "counter2fa");
        });
        on(rt, "POST /user.v1/account/login/2fa", r -> {
            User u = user(r);
            if (r.s("password") != null && !own(u).password.equals(r.s("password"))) {
                throw new Fail(1070001, "Wrong trading account or password");
            }
            check(u.mobile, "counter2fa", r.s("token", r.s("code", r.s("captcha"))), true);
            u.trusted.add(String.valueOf(r.header("X-Custom-Device-Id")));
            u.counter.loggedIn = true;
            return m("isNeed2Fa", false, "auth2FaMethod", "sms", "isAllowInternetTrade", true);
        });
        on(rt, "POST /user.v1/account/logout", r -> {
            own(user(r)).loggedIn = false;
            return null;
        });
        on(rt, "POST /user.v1/account/change/pass", r -> {
            Account a = own(user(r));
            if (!a.password.equals(r.s("oldPass"))) {
                throw new Fail(1070002, "The old password is wrong");
            }
            a.password = r.need("newPass");
            return m("isNeed2Fa", false);
        });
        on(rt, "POST /user.v1/account/reset/pass, POST /prod/api/trs.v1/trs/account/reset/password", r -> {
            Account a = accounts.get(r.need("accountId"));
            if (a == null) {
                throw new Fail(1070003, "No such account");
            }
            a.password = String.format("%08d", RANDOM.nextInt(100_000_000));
            a.loggedIn = false;
            BrokerServer.log("new password for " + a.id + " sent to " + r.s("email") + ": " + a.password);
            return m("isNeed2Fa", false);
        });
        on(rt, "POST /api.v3/user/trade/pwd/set", r -> {
            User u = user(r);
            if (r.s("captcha") != null) {
                check(u.mobile, null, r.s("captcha"), true);
            }
            u.tradePwd = r.s("password", r.s("tradePwd", r.s("newPwd")));
            if (u.tradePwd == null) {
                throw new Fail(400, "missing password");
            }
            return null;
        });
        on(rt, "POST /api.v3/user/trade/pwd/check, POST /prod/api/trs.v1/trs/account/trade/pwd/check", r -> {
            User u = user(r);
            if (u.tradePwd == null) {
                throw new Fail(1070004, "Set a trade password first");
            }
            if (!u.tradePwd.equals(r.s("password"))) {
                throw new Fail(1070005, "Wrong trade password");
            }
            return null;
        });
        on(rt, "POST /api.v3/user/trade/pwd/change", r -> {
            User u = user(r);
            if (u.tradePwd != null && !u.tradePwd.equals(r.s("oldPwd", r.s("oldPassword")))) {
                throw new Fail(1070005, "Wrong trade password");
            }
            u.tradePwd = r.s("newPwd", r.s("password"));
            return null;
        });
        on(rt, "GET /order.v1/validate/checkAssetAccount", r -> {
            own(user(r));
            return null;
        });
        on(rt, "GET /order.v1/asset/summary", r -> summary(counter(r), r.s("currency", "HKD")));
        on(rt, "GET /order.v1/asset/list", r -> {
            Account a = counter(r);
            List<Map<String, Object>> out = new ArrayList<>();
            a.cash.forEach((cur, c) -> {
                if (r.s("currency") == null || r.s("currency").equals(cur)) {
                    out.add(m("assetType", a.assetType, "clientId", a.id, "enableBalance", c[0] - c[1], "currency", cur));
                }
            });
            return m("list", out);
        });
        on(rt, "GET /order.v1/asset/upgrade", r -> {
            Account a = counter(r);
            List<Map<String, Object>> out = new ArrayList<>();
            String[] names = {"Cash account", "Margin account"};
            for (int t = 1; t <= 2; t++) { // 1 the current type, 2 a type passed, 0 offered, 3 not available
                int st = t == a.assetType ? 1 : t < a.assetType ? 2 : marginable(a) ? 0 : 3;
                out.add(m("type", t, "name", names[t - 1], "status", st, "statusStr", new String[] {"Available", "Current", "Upgraded", "Not available"}[st]));
            }
            return page(out, r);
        });
        on(rt, "POST /order.v1/asset/upgrade", r -> {
            Account a = counter(r);
            if (a.assetType >= 2 || !marginable(a)) {
                throw new Fail(1070006, a.assetType >= 2 ? "This is already a margin account" : "A margin account needs total assets of HKD 100,000");
            }
            a.assetType = 2;
            return m("assetType", a.assetType);
        });
        on(rt, "GET /order.v1/order/createOrder", r -> orderConfig(counter(r), r));
        on(rt, "POST /order.v1/order/check", r -> fare(r.d("tradeNum", 0) * r.d("tradePrice", 0)));
        on(rt, "POST /order.v1/order/createOrder", r -> m("orderId", place(counter(r), r).id));
        on(rt, "POST /order.v1/order/cancelOrder", r -> {
            cancel(counter(r), r.need("orderId"));
            return null;
        });
        on(rt, "POST /order.v1/order/amendOrder", r -> {
            Account a = counter(r);
            for (Order o : a.orders) {
                if (o.id.equals(r.s("orderId")) && o.status == PENDING) {
                    cancel(a, o.id); // releases what the order holds, then holds the amended order
                    double price = o.price, num = o.num;
                    o.price = r.d("amendPrice", price);
                    o.num = r.d("amendNum", num);
                    try {
                        hold(a, o);
                    } catch (Fail f) { // a refused amend leaves the order as it was
                        o.price = price;
                        o.num = num;
                        hold(a, o);
                        throw f;
                    }
                    match(o);
                    return m("orderId", o.id);
                }
            }
            throw new Fail(1020006, "This order can no longer be amended");
        });
        on(rt, "GET /order.v1/tradeRecord/record", r -> page(orders(counter(r), r, false), r));
        on(rt, "GET /order.v1/tradeRecord/record/today", r -> page(orders(counter(r), r, true), r));
        on(rt, "GET /v1/asset/position/splits", r -> {
            counter(r);
            List<Map<String, Object>> out = new ArrayList<>();
            for (JsonElement e : data.getAsJsonArray("actions")) {
                JsonObject o = e.getAsJsonObject();
                if (o.has("split") && o.get("split").getAsBoolean() && r.s("positionsId", "").endsWith(o.get("symbol").getAsString())) {
                    out.add(m("type", 1, "symbol", o.get("symbol").getAsString(), "scheme", o.get("desc").getAsString(),
                            "dealTime", started + o.get("daysAhead").getAsLong() * 86400));
                }
            }
            return m("list", out);
        });

        // TRS host
        on(rt, "POST /prod/api/trs.v1/trs/account/login", r -> {
            Account a = accounts.get(r.s("account", r.s("accountId")));
            if (a == null || !"TRS".equals(a.kind) || !a.password.equals(r.s("password"))) {
                throw new Fail(1070001, "Wrong TRS account or password");
            }
            return trsLogin(a, false);
        });
        on(rt, "POST /prod/api/trs.v1/trs/account/login/verify", r -> {
            Account a = accounts.get(r.s("account", r.s("accountId")));
            if (a == null || !"TRS".equals(a.kind) || (r.s("password") != null && !a.password.equals(r.s("password")))) {
                throw new Fail(1070001, "Wrong TRS account or password");
            }
            check(a.user.mobile, "TRSAccountLogin", r.s("captcha", r.s("code")), true);
            return trsLogin(a, true);
        });
        on(rt, "POST /prod/api/trs.v1/trs/account/logout", r -> {
            Account a = trs(r);
            a.loggedIn = false;
            trsTokens.remove(r.bearer("Trs-Account-Token"));
            return null;
        });
        on(rt, "POST /prod/api/trs.v1/trs/account/change/password", r -> {
            Account a = accounts.get(r.s("account", r.s("accountId")));
            if (a == null || !a.password.equals(r.s("oldPwd"))) {
                throw new Fail(1070002, "The old password is wrong");
            }
            a.password = r.need("newPwd");
            return m("isNeed2Fa", false);
        });
        on(rt, "GET /prod/api/trs.v1/trs/account/info", r -> {
            Account a = trs(r);
            Map<String, Object> j = userJson(a.user, null);
            j.put("account", a.id);
            return j;
        });
        on(rt, "GET /prod/api/trs.v1/trs/account/investment/scope/info", r -> {
            Account a = trs(r);
            Sec s = mk.of(r);
            // a stock in a currency the account holds is in its scope (1); other products need a limit application (2); an index none (0)
            int rate = s.type.equals("2") || !a.cash.containsKey(s.currency) ? 0 : s.type.equals("1") ? 1 : 2;
            return m("id", Integer.parseInt(a.id.substring(1)), "type", Integer.parseInt(s.type), "investmentRate", rate);
        });
        on(rt, "GET /prod/api/trs.v1/trs/account/asset", r -> {
            Account a = trs(r);
            double[] t = totals(a, "HKD");
            Map<String, Object> s = summary(a, "HKD");
            return m("id", Integer.parseInt(a.id.substring(1)), "currency", "HKD", "totalAsset", String.format("%.2f", t[0]),
                    "totalCash", String.format("%.2f", t[0] - t[3]), "totalPower", String.format("%.2f", t[1]), "freezePower", String.format("%.2f", t[2]),
                    "marketValue", t[3], "positionProfit", t[4], "positionProfitRate", t[5], "totalProfit", t[4], "status", 1, "tradeStatus", 1,
                    "positionList", s.get("positionList"), "exchangeInfo", m("currency", "HKD", "exchangeRate", 1.0, "positionProfit", t[4], "totalAsset", t[0]));
        });
        on(rt, "GET /prod/api/trs.v1/trs/account/asset/flow/list", r -> page(trs(r).flows, r));
        on(rt, "GET /prod/api/trs.v1/order/create", r -> orderConfig(trs(r), r));
        on(rt, "POST /prod/api/trs.v1/order/fare", r -> m("tradeFare", fareTotal(r.d("tradeNum", 0) * r.d("tradePrice", 0))));
        on(rt, "POST /prod/api/trs.v1/order/create", r -> m("orderId", place(trs(r), r).id));
        on(rt, "POST /prod/api/trs.v1/order/cancel", r -> {
            cancel(trs(r), r.need("orderId"));
            return null;
        });
        on(rt, "GET /prod/api/trs.v1/order/list/today", r -> page(orders(trs(r), r, true), r));
        on(rt, "GET /prod/api/trs.v1/order/list", r -> page(orders(trs(r), r, false), r));

        // simulated trading
        on(rt, "GET /simulate.v1/asset/list", r -> page(sims(user(r)), r));
        on(rt, "GET /simulate.v1/asset/account", r -> simAccount(sim(r)));
        on(rt, "POST /simulate.v1/asset/reset", r -> {
            Account a = sim(r);
            User u = a.user;
            u.sims.remove(Integer.parseInt(a.id));
            JsonArray cash = data.getAsJsonObject("simCash").getAsJsonArray(a.marketType);
            Account fresh = simOpen(u, a.marketType, cash);
            u.sims.remove(Integer.parseInt(fresh.id));
            fresh.id = a.id;
            u.sims.put(Integer.parseInt(a.id), fresh);
            return null;
        });
        on(rt, "POST /simulate.v1/asset/delete", r -> {
            Account a = sim(r);
            a.user.sims.remove(Integer.parseInt(a.id));
            return null;
        });
        on(rt, "POST /simulate.v1/order/create", r -> m("orderId", place(sim(r), r).id));
        on(rt, "POST /simulate.v1/order/cancel", r -> {
            User u = user(r);
            for (Account a : u.sims.values()) {
                for (Order o : a.orders) {
                    if (o.id.equals(r.s("orderId"))) {
                        cancel(a, o.id);
                        return null;
                    }
                }
            }
            throw new Fail(1020007, "No such order");
        });
        on(rt, "GET /simulate.v1/order/record", r -> {
            String type = r.s("type", "0"); // 1 filled, 2 cancelled, 0 all
            if (!type.equals("0")) {
                r.p.addProperty("status", type.equals("1") ? FILLED : CANCELLED);
            }
            return page(orders(sim(r), r, false), r);
        });
        on(rt, "GET /simulate.v1/asset/position/info", r -> {
            Account a = sim(r);
            Sec s = mk.of(r);
            Pos p = a.positions.get(s.mk());
            Map<String, Object> j = p == null ? Market.base(s) : position(p);
            double[] c = a.cash(s.currency);
            j.putAll(m("availableAsset", c[0] - c[1], "quote", mk.quote(s)));
            return j;
        });
        on(rt, "GET /simulate.v1/asset/profit/line", r -> {
            Account a = sim(r);
            List<Map<String, Object>> out = new ArrayList<>();
            a.days.values().forEach(d -> out.add(m("time", (long) d[0], "profitRate", d[1], "indexGain", d[2])));
            return page(out, r);
        });
    }

    private static Map<String, Object> item(String en, String zh, Object value) {
        return m("trans", trans(en, zh), "value", value);
    }

    private Map<String, Object> comment(int id) {
        for (Map<String, Object> c : comments) {
            if ((int) c.get("id") == id) {
                return c;
            }
        }
        throw new Fail(1010109, "No such comment");
    }

    private Map<String, Object> ipoOf(Req r) {
        Map<String, Object> ipo = ipo(r.s("market"), r.need("symbol"));
        if (ipo == null) {
            throw new Fail(1010110, "No such IPO");
        }
        return ipo;
    }

    private Map<String, Object> ipoRecord(User u, Req r) {
        for (Map<String, Object> rec : u.ipo) {
            if (rec.get("orderId").equals(r.s("orderId")) || (r.s("orderId") == null && rec.get("symbol").equals(r.s("symbol")) && (int) rec.get("status") == 1)) {
                return rec;
            }
        }
        throw new Fail(1010109, "No such subscription");
    }

    private Map<String, Object> trsLogin(Account a, boolean verified) {
        String token = "";
        if (verified) {
            token = Long.toHexString(RANDOM.nextLong()) + Long.toHexString(RANDOM.nextLong());
            trsTokens.put(token, a);
            a.loggedIn = true;
        }
        String mobile = a.user.mobile;
        return m("countryCode", a.user.countryCode, "currency", "HKD", "isCheckTradePass", a.user.tradePwd != null,
                "isNeedSmsCheck", !verified, "isSetTradePass", a.user.tradePwd != null, "marketType", "HK",
                "mobile", mobile.length() > 4 ? "****" + mobile.substring(mobile.length() - 4) : mobile, "token", token);
    }

    /** Stock Connect flows per day from the daily bars, northbound into SSE/SZSE stocks, southbound into HK stocks, and today's quota use. */
    private Map<String, Object> flows() {
        Sec hk = mk.find("HKEX", "HKI"), sh = mk.find("SSE", "000100");
        List<Map<String, Object>> north = new ArrayList<>(), south = new ArrayList<>();
        for (int i = 0; i < hk.days.size(); i++) {
            String date = LocalDate.ofEpochDay((long) hk.days.get(i)[0] / 86400).toString();
            north.add(m("date", date, "hk2sh", net("SSE", i), "hk2sz", net("SZSE", i), "shIndex", sh.days.get(i)[4], "szIndex", sh.days.get(i)[4]));
            south.add(m("date", date, "sh2hk", net("HKEX", i) * 0.6, "sz2hk", net("HKEX", i) * 0.4, "hkIndex", hk.days.get(i)[4]));
        }
        String now = java.time.LocalDateTime.now().withNano(0).toString();
        return m("flow", m("hk2cn", m("updateTime", now, "kline", north, "total", m("hk2sh", days(north, "hk2sh"), "hk2sz", days(north, "hk2sz"))),
                        "cn2hk", m("updateTime", now, "kline", south, "total", m("sh2hk", days(south, "sh2hk"), "sz2hk", days(south, "sz2hk")))),
                "amount", m("hk2sh", quota("SSE", 52e9, 1), "hk2sz", quota("SZSE", 52e9, 1), "sh2hk", quota("HKEX", 42e9, 0.6), "sz2hk", quota("HKEX", 42e9, 0.4)));
    }

    private static Map<String, Object> days(List<Map<String, Object>> kline, String k) {
        double[] sums = new double[3];
        int[] n = {5, 20, 60};
        for (int i = 0; i < kline.size(); i++) {
            for (int j = 0; j < 3; j++) {
                sums[j] += i >= kline.size() - n[j] ? (double) kline.get(i).get(k) : 0;
            }
        }
        return m("d5", sums[0], "d20", sums[1], "d60", sums[2]);
    }

    /** Today's net buying through one channel and what is left of its daily quota. */
    private Map<String, Object> quota(String market, double quota, double share) {
        double in = 0;
        for (Sec s : mk.byKey.values()) {
            if (s.market.equals(market) && s.type.equals("1")) {
                in += (s.last - s.open) / s.open * s.amount * 0.1 * share;
            }
        }
        return m("netIn", in, "amtRemain", quota - in);
    }

    private double net(String market, int day) {
        double sum = 0;
        for (Sec s : mk.byKey.values()) {
            if (s.market.equals(market) && s.type.equals("1") && day < s.days.size()) {
                double[] d = s.days.get(day);
                sum += (d[4] - d[1]) / d[1] * d[5] * d[4] * 0.1;
            }
        }
        return sum;
    }
}
