package broker;

import static broker.BrokerServer.m;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.math.BigDecimal;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.Deque;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * Part of the broker stand-in: the securities from market.json and a simulated session. Each
 * second every price takes a random step; the ticks build today's bar, minute bars, order book,
 * broker queue and auction price, and what changed is pushed to the websocket subscribers.
 */
final class Market {
    static final String[] ZONE = {"HK", "Asia/Hong_Kong", "US", "America/New_York", "CN", "Asia/Shanghai"};
    /** The exchanges' price steps, as the order screen checks a price: a step, the price from which the next step holds, that step... (HK types 14 and 41 the second table). */
    private static final double[] HK_STEPS = {0.001, 0.25, 0.005, 0.5, 0.01, 10, 0.02, 20, 0.05, 100, 0.1, 200, 0.2, 500, 0.5, 1000, 1, 2000, 2, 5000, 5};
    private static final double[] HK_FINE_STEPS = {0.001, 1, 0.002, 5, 0.005, 10, 0.01, 20, 0.02, 100, 0.05, 200, 0.1, 500, 0.2, 1000, 0.5, 2000, 1};
    private static final double[] US_STEPS = {0.001, 1, 0.01}, CN_STEPS = {0.01};

    final Map<String, Sec> byKey = new LinkedHashMap<>();
    final List<Map<String, Object>> brokers = new ArrayList<>();
    private final Random random = new Random(11);

    /** One security: its static data, its daily bars and today's live session. */
    static final class Sec {
        String market, type, symbol, name, currency, plate, underlying, maturity;
        int lot, precision;
        double shares, strike;
        final List<double[]> days = new ArrayList<>(); // {time s, open, high, low, close, volume}
        double close, open, high, low, last, volume, amount;
        long time;
        final List<double[]> minutes = new ArrayList<>(); // {time s, open, high, low, close, volume, amount}
        final Deque<double[]> ticks = new ArrayDeque<>(); // {time s, price, volume, direction}
        double[][] asks = new double[10][3], bids = new double[10][3]; // {price, orders, volume}
        String[][] askBrokers = new String[4][], bidBrokers = new String[4][];
        boolean changed;

        String mk() {
            return market + "|" + symbol;
        }

        String cnType() {
            return Market.cnType(market);
        }

        /** The price step up from p, or down from it (on a band's lower bound, the step of the band below); an index moves by its precision. */
        double step(double p, boolean up) {
            double[] t = type.equals("2") ? new double[] {Math.pow(10, -precision)} : cnType().equals("US") ? US_STEPS : cnType().equals("CN") ? CN_STEPS
                    : type.equals("14") || type.equals("41") ? HK_FINE_STEPS : HK_STEPS;
            int i = 0;
            while (i + 2 < t.length && (up ? p >= t[i + 1] : p > t[i + 1])) {
                i += 2;
            }
            return t[i];
        }

        /** p on its nearest price step. */
        double onStep(double p) {
            double st = step(p, true);
            return BigDecimal.valueOf(st).multiply(BigDecimal.valueOf(Math.round(p / st))).doubleValue();
        }

        double round(double p) {
            double f = Math.pow(10, precision);
            return Math.round(p * f) / f;
        }
    }

    Market(JsonObject data) {
        for (JsonElement e : data.getAsJsonArray("brokers")) {
            JsonObject b = e.getAsJsonObject();
            String n = b.get("name").getAsString();
            brokers.add(m("brokerId", b.get("brokerId").getAsString(), "name", m("en", n, "tc", n, "vi", n, "zh_CN", n)));
        }
        long now = System.currentTimeMillis();
        for (JsonElement e : data.getAsJsonArray("securities")) {
            JsonObject o = e.getAsJsonObject();
            Sec s = new Sec();
            s.market = o.get("market").getAsString();
            s.type = o.get("securityType").getAsString();
            s.symbol = o.get("symbol").getAsString();
            s.name = o.get("name").getAsString();
            s.currency = o.get("currency").getAsString();
            s.lot = o.get("lotSize").getAsInt();
            s.precision = o.get("precision").getAsInt();
            s.shares = o.get("totalShares").getAsDouble();
            s.plate = o.has("plate") ? o.get("plate").getAsString() : null;
            s.underlying = o.has("underlyingSymbol") ? o.get("underlyingSymbol").getAsString() : null;
            s.strike = o.has("strikePrice") ? o.get("strikePrice").getAsDouble() : 0;
            s.maturity = o.has("maturityDate") ? o.get("maturityDate").getAsString() : null;
            JsonArray bars = o.getAsJsonArray("kline");
            List<LocalDate> dates = pastWeekdays(s, bars.size());
            for (int i = 0; i < bars.size(); i++) {
                JsonArray b = bars.get(i).getAsJsonArray();
                s.days.add(new double[] {open(s, dates.get(i)), s.onStep(b.get(0).getAsDouble()), s.onStep(b.get(1).getAsDouble()),
                        s.onStep(b.get(2).getAsDouble()), s.onStep(b.get(3).getAsDouble()), b.get(4).getAsDouble()});
            }
            s.close = s.days.get(s.days.size() - 1)[4];
            s.last = s.open = s.high = s.low = s.onStep(s.close * (1 + random.nextGaussian() * 0.004));
            byKey.put(s.mk(), s);
        }
        // Today's session so far: ninety minutes of steps every 20 s before now.
        for (long t = now - 90 * 60_000L; t < now; t += 20_000L) {
            for (Sec s : byKey.values()) {
                step(s, t);
            }
        }
    }

    /** HK, US or CN for a market code (HKEX, US, SSE, SZSE) or a market type. */
    static String cnType(String market) {
        return market.equals("HKEX") || market.equals("HK") ? "HK" : market.equals("US") ? "US" : "CN";
    }

    static ZoneId zone(String cnType) {
        for (int i = 0; i < ZONE.length; i += 2) {
            if (ZONE[i].equals(cnType)) {
                return ZoneId.of(ZONE[i + 1]);
            }
        }
        return ZoneId.of("UTC");
    }

    private static List<LocalDate> pastWeekdays(Sec s, int n) {
        List<LocalDate> out = new ArrayList<>();
        LocalDate d = LocalDate.now(zone(s.cnType()));
        while (out.size() < n) {
            d = d.minusDays(1);
            if (d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) {
                out.add(0, d);
            }
        }
        return out;
    }

    static long open(Sec s, LocalDate d) {
        return d.atTime(LocalTime.of(9, 30)).atZone(zone(s.cnType())).toEpochSecond();
    }

    /** Today's open and close (epoch seconds) in the market's zone and its status 0..4. */
    static Map<String, Object> status(String cnType) {
        ZonedDateTime now = ZonedDateTime.now(zone(cnType));
        LocalTime close = cnType.equals("CN") ? LocalTime.of(15, 0) : LocalTime.of(16, 0);
        long open = now.toLocalDate().atTime(LocalTime.of(9, 30)).atZone(now.getZone()).toEpochSecond();
        long end = now.toLocalDate().atTime(close).atZone(now.getZone()).toEpochSecond();
        long t = now.toEpochSecond();
        boolean weekend = now.getDayOfWeek() == DayOfWeek.SATURDAY || now.getDayOfWeek() == DayOfWeek.SUNDAY;
        int before = cnType.equals("CN") ? 900 : cnType.equals("HK") ? 1800 : 19800;
        int after = cnType.equals("CN") ? 180 : cnType.equals("HK") ? 600 : 14400;
        int st = weekend ? 4 : t < open - before ? 0 : t < open ? 1 : t < end ? 2 : t < end + after ? 3 : 4;
        String[] names = {"Closed", "Pre-market", "Trading", "Post-market", "Closed"};
        return m("openTime", open, "closeTime", end, "status", st, "statusStr", names[st]);
    }

    void step(long millis) {
        for (Sec s : byKey.values()) {
            step(s, millis);
        }
    }

    /** One random step of a security's price at the given time, with the tick it trades. */
    private void step(Sec s, long millis) {
        double sigma = s.type.equals("2") ? 0.0003 : 0.0009;
        double drift = (s.close - s.last) / s.close * 0.01;
        double p = s.onStep(Math.max(s.step(0, true), s.last * (1 + drift + random.nextGaussian() * sigma)));
        if (s.cnType().equals("CN") && !s.type.equals("2")) {
            p = Math.min(s.onStep(s.close * 1.1), Math.max(s.onStep(s.close * 0.9), p));
        }
        double vol = s.type.equals("2") ? 0 : s.lot * (1 + random.nextInt(30));
        long t = millis / 1000;
        trade(s, t, p, vol);
        book(s);
    }

    void trade(Sec s, long t, double p, double vol) {
        int dir = p > s.last ? 1 : p < s.last ? 2 : 0;
        s.last = p;
        s.high = Math.max(s.high, p);
        s.low = Math.min(s.low, p);
        s.volume += vol;
        s.amount += vol * p;
        s.time = t;
        s.ticks.addFirst(new double[] {t, p, vol, dir});
        while (s.ticks.size() > 500) {
            s.ticks.removeLast();
        }
        long minute = t / 60 * 60;
        double[] bar = s.minutes.isEmpty() ? null : s.minutes.get(s.minutes.size() - 1);
        if (bar == null || bar[0] != minute) {
            s.minutes.add(new double[] {minute, p, p, p, p, vol, vol * p});
        } else {
            bar[2] = Math.max(bar[2], p);
            bar[3] = Math.min(bar[3], p);
            bar[4] = p;
            bar[5] += vol;
            bar[6] += vol * p;
        }
        s.changed = true;
    }

    /** Rebuilds the ten-level book a price step apart around the latest price and the broker queue of its top levels. */
    private void book(Sec s) {
        double ask = s.last, bid = s.last;
        for (int i = 0; i < 10; i++) {
            ask = s.onStep(ask + s.step(ask, true));
            s.asks[i] = new double[] {ask, 1 + random.nextInt(9), s.lot * (1 + random.nextInt(40))};
            s.bids[i] = new double[] {bid, 1 + random.nextInt(9), s.lot * (1 + random.nextInt(40))};
            bid = s.onStep(bid - s.step(bid, false));
        }
        for (int i = 0; i < 4; i++) {
            s.askBrokers[i] = pickBrokers();
            s.bidBrokers[i] = pickBrokers();
        }
    }

    private String[] pickBrokers() {
        String[] ids = new String[1 + random.nextInt(3)];
        for (int i = 0; i < ids.length; i++) {
            ids[i] = (String) brokers.get(random.nextInt(brokers.size())).get("brokerId");
        }
        return ids;
    }

    Sec find(String market, String symbol) {
        if (market == null || symbol == null) {
            return null;
        }
        Sec s = byKey.get(market + "|" + symbol);
        if (s == null && market.length() == 2) { // HK, US, CN
            for (Sec x : byKey.values()) {
                if (x.symbol.equals(symbol) && x.cnType().equals(market)) {
                    return x;
                }
            }
        }
        return s;
    }

    /** The security a request names: "instrument" (MARKET|TYPE|SYMBOL|flag or MARKET|TYPE|CHANNEL|SYMBOL|flag) or market and symbol. */
    Sec of(BrokerServer.Req r) {
        String ins = r.s("instrument");
        Sec s = ins != null ? instrument(ins) : find(r.s("market"), r.s("symbol"));
        if (s == null) {
            throw new BrokerServer.Fail(1010110, "security not found");
        }
        return s;
    }

    Sec instrument(String key) {
        String[] k = key.split("\\|");
        if (k.length == 2) { // MARKET|SYMBOL
            return find(k[0], k[1]);
        }
        if (k.length < 3) {
            return null;
        }
        Sec s = find(k[0], k[2]);
        return s != null || k.length < 4 ? s : find(k[0], k[3]);
    }

    boolean inMarket(Sec s, String marketType) {
        if (marketType == null || marketType.isEmpty() || marketType.equalsIgnoreCase("ALL")) {
            return true;
        }
        for (String t : marketType.split(",")) {
            if (t.equals(s.market) || t.equals(s.cnType())) {
                return true;
            }
        }
        return false;
    }

    List<Sec> list(String marketType, String securityType) {
        List<Sec> out = new ArrayList<>();
        for (Sec s : byKey.values()) {
            if (inMarket(s, marketType) && (securityType == null || List.of(securityType.split(",")).contains(s.type))) {
                out.add(s);
            }
        }
        return out;
    }

    static Map<String, Object> base(Sec s) {
        return m("market", s.market, "securityType", s.type, "symbol", s.symbol, "name", s.name, "greyFlag", 3,
                "precision", s.precision, "lotSize", s.lot, "currency", s.currency);
    }

    /** The QuoteBean of a security now. */
    Map<String, Object> quote(Sec s) {
        Map<String, Object> q = base(s);
        double chg = s.last - s.close;
        q.putAll(m("securityStatus", 1, "latestPrice", s.last, "latestTime", s.time, "chg", s.round(chg),
                "gain", chg / s.close, "close", s.close, "open", s.open, "high", s.high, "low", s.low,
                "volume", s.volume, "amount", s.amount, "VWAP", s.volume > 0 ? s.amount / s.volume : s.last,
                "totalShares", s.shares, "floatShare", s.shares, "marketValue", s.shares * s.last,
                "turnover", s.shares > 0 ? s.volume / s.shares : 0, "amplitude", (s.high - s.low) / s.close,
                "priceUpLimited", s.cnType().equals("CN") ? s.round(s.close * 1.1) : 0,
                "priceDownLimited", s.cnType().equals("CN") ? s.round(s.close * 0.9) : 0,
                "high52w", maxHigh(s), "low52w", minLow(s), "industryPlate", s.plate, "biddingInfo", bidding(s)));
        Sec u = s.underlying == null ? null : find(s.market, s.underlying);
        if (u != null) { // premium and leverage of a call warrant with entitlement ratio 10
            q.put("warrantInfo", m("quoteUnderlying", quote(u), "exercisePrice", s.strike, "strikePrice1", s.strike, "exchangeRatio", 10.0,
                    "premium", (s.strike + s.last * 10 - u.last) / u.last, "leverageRatio", u.last / (s.last * 10), "maturityDate", s.maturity));
        }
        return q;
    }

    /**
     * The auction fields (BiddingBean) of a security now: its auction price is where the book's buyers
     * meet its sellers, the best bid, which is the latest trade's price and so on the price step; the
     * change and gain are against the previous close; high, low, volume and amount are the session's.
     */
    static Map<String, Object> bidding(Sec s) {
        double chg = s.last - s.close;
        return m("biddingTime", s.time, "biddingPrice", s.last, "biddingGain", chg / s.close, "biddingChg", s.round(chg),
                "biddingHigh", s.high, "biddingLow", s.low, "biddingVolume", s.volume, "biddingAmount", s.amount);
    }

    private static double maxHigh(Sec s) {
        return s.days.stream().mapToDouble(d -> d[2]).max().orElse(s.high);
    }

    private static double minLow(Sec s) {
        return s.days.stream().mapToDouble(d -> d[3]).min().orElse(s.low);
    }

    /** Time-line points {time s, price, avgPrice, volume, amount} of today, or of the last five days. */
    List<Map<String, Object>> timeLine(Sec s, boolean fiveDays, int everyMinutes) {
        List<Map<String, Object>> out = new ArrayList<>();
        if (fiveDays) {
            for (double[] d : s.days.subList(Math.max(0, s.days.size() - 4), s.days.size())) {
                Random r = new Random((long) d[0] ^ s.symbol.hashCode());
                double p = d[1];
                for (int i = 0; i < 24; i++) { // a path from the day's open to its close within its range
                    p = i == 23 ? d[4] : Math.min(d[2], Math.max(d[3], p + (d[4] - p) / (24 - i) + r.nextGaussian() * (d[2] - d[3]) * 0.1));
                    out.add(point((long) d[0] + i * 900L, s.onStep(p), p, d[5] / 24, d[5] / 24 * p));
                }
            }
        }
        double vol = 0, amount = 0;
        for (int i = 0; i < s.minutes.size(); i++) {
            double[] b = s.minutes.get(i);
            vol += b[5];
            amount += b[6];
            if (i % everyMinutes == 0 || i == s.minutes.size() - 1) {
                out.add(point((long) b[0], b[4], vol > 0 ? amount / vol : b[4], b[5], b[6]));
            }
        }
        return out;
    }

    private static Map<String, Object> point(long t, double price, double avg, double vol, double amount) {
        return m("time", t, "price", price, "avgPrice", avg, "open", price, "high", price, "low", price,
                "close", price, "volume", vol, "amount", amount);
    }

    /** K-line bars {time s, open, high, low, close, volume, amount} of a period: Nmin, day, week, month, quarter, year. */
    List<Map<String, Object>> kline(Sec s, String period, int count, long endSeconds) {
        List<double[]> src = new ArrayList<>();
        int minutes = period.endsWith("min") ? Math.max(1, Integer.parseInt(period.replaceAll("\\D", "").isEmpty() ? "1" : period.replaceAll("\\D", ""))) : 0;
        if (minutes > 0) {
            src.addAll(s.minutes);
        } else {
            for (double[] d : s.days) {
                src.add(new double[] {d[0], d[1], d[2], d[3], d[4], d[5], d[5] * d[4]});
            }
            src.add(new double[] {s.minutes.isEmpty() ? s.time : s.minutes.get(0)[0], s.open, s.high, s.low, s.last, s.volume, s.amount});
        }
        List<double[]> bars = new ArrayList<>();
        String last = null;
        for (double[] b : src) {
            String group = group((long) b[0], period, minutes, s);
            if (!group.equals(last)) {
                bars.add(b.clone());
                last = group;
            } else {
                double[] cur = bars.get(bars.size() - 1);
                cur[2] = Math.max(cur[2], b[2]);
                cur[3] = Math.min(cur[3], b[3]);
                cur[4] = b[4];
                cur[5] += b[5];
                cur[6] += b[6];
            }
        }
        List<Map<String, Object>> out = new ArrayList<>();
        for (double[] b : bars) {
            if (endSeconds <= 0 || b[0] < endSeconds) {
                out.add(m("time", (long) b[0], "open", b[1], "high", b[2], "low", b[3], "close", b[4],
                        "price", b[4], "volume", b[5], "amount", b[6]));
            }
        }
        return out.subList(Math.max(0, out.size() - (count > 0 ? count : 300)), out.size());
    }

    private static String group(long t, String period, int minutes, Sec s) {
        if (minutes > 0) {
            return String.valueOf(t / (60L * minutes));
        }
        LocalDate d = java.time.Instant.ofEpochSecond(t).atZone(zone(s.cnType())).toLocalDate();
        switch (period) {
            case "week":
                return d.getYear() + "w" + d.get(java.time.temporal.IsoFields.WEEK_OF_WEEK_BASED_YEAR);
            case "month":
                return d.getYear() + "m" + d.getMonthValue();
            case "quarter":
                return d.getYear() + "q" + (d.getMonthValue() - 1) / 3;
            case "year":
                return String.valueOf(d.getYear());
            default:
                return d.toString();
        }
    }

    List<Map<String, Object>> ticks(Sec s) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (double[] t : s.ticks) {
            out.add(m("market", s.market, "securityType", s.type, "symbol", s.symbol, "tradeTime", (long) t[0],
                    "tradePrice", t[1], "tradeVolume", t[2], "direction", (int) t[3], "precision", s.precision));
        }
        return out;
    }

    Map<String, Object> depth(Sec s, int levels) {
        Map<String, Object> d = m("market", s.market, "securityType", s.type, "symbol", s.symbol,
                "latestPrice", s.last, "close", s.close);
        d.put("ask", side(s.asks, levels));
        d.put("bid", side(s.bids, levels));
        return d;
    }

    private static List<Map<String, Object>> side(double[][] book, int levels) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < Math.min(levels, book.length); i++) {
            out.add(m("depthNo", i + 1, "price", book[i][0], "no", (int) book[i][1], "vol", book[i][2]));
        }
        return out;
    }

    Map<String, Object> queue(Sec s) {
        Map<String, Object> q = m("market", s.market, "securityType", s.type, "symbol", s.symbol);
        q.put("buy", queueSide(s.bidBrokers, s.bids, 1));
        q.put("sell", queueSide(s.askBrokers, s.asks, 2));
        return q;
    }

    private List<Map<String, Object>> queueSide(String[][] ids, double[][] book, int type) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (int i = 0; i < ids.length; i++) {
            List<Map<String, Object>> list = new ArrayList<>();
            for (String id : ids[i]) {
                list.add(brokerById(id));
            }
            out.add(m("level", i + 1, "list", list, "num", ids[i].length, "price", book[i][0], "type", type));
        }
        return out;
    }

    Map<String, Object> brokerById(String id) {
        for (Map<String, Object> b : brokers) {
            if (b.get("brokerId").equals(id)) {
                return b;
            }
        }
        return m("brokerId", id);
    }

    /** Capital distribution of today's ticks by size (in on up-ticks, out on down-ticks) and the daily net flow. */
    Map<String, Object> distAndFlow(Sec s) {
        double[] in = new double[6], out = new double[6]; // max, mid, min: amount then number
        double big = s.lot * 20 * s.close, mid = s.lot * 8 * s.close;
        for (double[] t : s.ticks) {
            double amount = t[1] * t[2];
            int level = amount >= big ? 0 : amount >= mid ? 1 : 2;
            double[] side = t[3] == 2 ? out : in;
            side[level * 2] += amount;
            side[level * 2 + 1] += 1;
        }
        List<Map<String, Object>> flow = new ArrayList<>();
        for (double[] d : s.days) {
            double amount = d[5] * d[4], share = d[4] >= d[1] ? 0.55 : 0.45;
            flow.add(m("date", (long) d[0], "chg", (d[4] - d[1]) / d[1], "in", amount * share, "out", amount * (1 - share)));
        }
        Map<String, Object> r = m("market", s.market, "securityType", s.type, "symbol", s.symbol, "updateTime", s.time);
        r.put("dist", m("in", levels(in), "out", levels(out)));
        r.put("flow", flow);
        return r;
    }

    private static Map<String, Object> levels(double[] v) {
        return m("maxAmount", v[0], "maxNum", v[1], "midAmount", v[2], "midNum", v[3], "minAmount", v[4], "minNum", v[5]);
    }

    /** Securities sorted by a quote field ("gain", "chg", "latestPrice", "volume", "amount"...), order 0/desc or 1/asc. */
    List<Map<String, Object>> sorted(List<Sec> secs, String field, String order) {
        List<Map<String, Object>> out = new ArrayList<>();
        for (Sec s : secs) {
            out.add(quote(s));
        }
        String f = field == null ? "gain" : field;
        Comparator<Map<String, Object>> c = Comparator.comparingDouble(q -> q.get(f) instanceof Number ? ((Number) q.get(f)).doubleValue() : 0);
        boolean asc = "1".equals(order) || "asc".equalsIgnoreCase(order);
        out.sort(asc ? c : c.reversed());
        return out;
    }
}
