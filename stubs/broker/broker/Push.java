package broker;

import static broker.BrokerServer.m;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.StringJoiner;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.WebSocketServer;

/**
 * Part of the broker stand-in: the push feed at /push.v1/websocket. It answers PING, keeps each
 * connection's SUBSCRIBE/DELSUBSCRIBE keys ({@code MARKET|TYPE|CHANNEL|SYMBOL|flag}, channel Q, O,
 * T, B or A; a four-part key is a Q key) and sends {action, data, code 200} frames whose data is
 * the pipe-separated form utils.WebSocketManager's listener reads (O the book's ten levels, a US
 * security's best one; A a US security's auction fields).
 */
final class Push extends WebSocketServer {
    private final BrokerServer server;
    private final CountDownLatch started = new CountDownLatch(1);

    Push(BrokerServer server, int port) throws InterruptedException {
        super(new InetSocketAddress("127.0.0.1", port));
        this.server = server;
        setReuseAddr(true);
        setDaemon(true);
        start();
        started.await(10, TimeUnit.SECONDS);
    }

    int port() {
        return getPort();
    }

    @Override
    public void onStart() {
        started.countDown();
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if (!handshake.getResourceDescriptor().startsWith("/push.v1/websocket")) {
            conn.close(1008, "unknown path");
            return;
        }
        conn.setAttachment(ConcurrentHashMap.<String>newKeySet());
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JsonObject o = JsonParser.parseString(message).getAsJsonObject();
        String action = o.has("action") ? o.get("action").getAsString() : "";
        Set<String> keys = conn.getAttachment();
        String symbols = o.has("symbols") ? o.get("symbols").getAsString() : "";
        synchronized (server) {
            switch (action) {
                case "PING":
                    conn.send(frame("PONG", String.valueOf(System.currentTimeMillis())));
                    return;
                case "SUBSCRIBE":
                    for (String k : symbols.split(",")) {
                        if (!k.isBlank() && keys.add(k.trim())) {
                            send(conn, k.trim(), true);
                        }
                    }
                    break;
                case "DELSUBSCRIBE":
                    for (String k : symbols.split(",")) {
                        keys.remove(k.trim());
                    }
                    break;
                default:
                    conn.send(BrokerServer.GSON.toJson(m("action", action, "code", 400, "data", "unknown action")));
                    return;
            }
        }
        conn.send(frame(action, symbols));
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        BrokerServer.log("push: " + ex);
    }

    private static String frame(String action, String data) {
        return BrokerServer.GSON.toJson(m("action", action, "data", data, "code", 200));
    }

    /** Sends every subscription whose security changed since the last step; the caller holds the server lock. */
    void publish() {
        for (WebSocket conn : getConnections()) {
            Set<String> keys = conn.getAttachment();
            if (keys != null && conn.isOpen()) {
                for (String k : keys) {
                    send(conn, k, false);
                }
            }
        }
        for (Market.Sec s : server.market.byKey.values()) {
            s.changed = false;
        }
    }

    private void send(WebSocket conn, String key, boolean always) {
        String[] k = key.split("\\|");
        Market.Sec s = server.market.instrument(key);
        if (s == null || !(always || s.changed)) {
            return;
        }
        String channel = k.length >= 5 ? k[2] : "Q";
        String data = data(s, channel);
        if (data != null) {
            conn.send(frame(channel, data));
        }
    }

    private static String data(Market.Sec s, String channel) {
        StringJoiner j = new StringJoiner("|");
        j.add(s.market).add(s.type);
        switch (channel) {
            case "Q":
                j.add(String.valueOf(s.time)).add(s.symbol);
                for (double v : new double[] {s.last, s.high, s.open, s.low, s.close, s.volume, s.amount,
                        s.volume > 0 ? s.amount / s.volume : s.last}) {
                    j.add(String.valueOf(v));
                }
                return j.toString();
            case "A":
                if (!s.market.equals("US")) {
                    return null;
                }
                Map<String, Object> b = Market.bidding(s);
                j.add(String.valueOf(b.get("biddingTime"))).add(s.symbol);
                for (String f : new String[] {"biddingPrice", "biddingGain", "biddingChg", "biddingHigh", "biddingLow", "biddingVolume", "biddingAmount"}) {
                    j.add(String.valueOf(b.get(f)));
                }
                return j.toString();
            case "O":
                j.add(String.valueOf(s.time)).add(s.symbol);
                if (s.market.equals("US")) {
                    return j.add(str(s.asks[0][0])).add(str(s.asks[0][2])).add(str(s.bids[0][0])).add(str(s.bids[0][2])).toString();
                }
                for (double[][] side : new double[][][] {s.asks, s.bids}) {
                    for (int i = 0; i < side.length; i++) {
                        j.add(str(side[i][0])).add(str(side[i][1])).add(str(side[i][2]));
                    }
                }
                return j.toString();
            case "T":
                double[] t = s.ticks.peekFirst();
                return t == null ? null : j.add(String.valueOf((long) t[0])).add(s.symbol).add(str(t[1])).add(str(t[2])).add(String.valueOf((int) t[3])).toString();
            case "B":
                j.add(s.symbol);
                for (String[][] side : new String[][][] {s.bidBrokers, s.askBrokers}) {
                    StringJoiner pairs = new StringJoiner("|");
                    int n = 0;
                    for (int level = 0; level < side.length; level++) {
                        for (String id : side[level]) {
                            pairs.add(id).add(String.valueOf(level + 1));
                            n++;
                        }
                    }
                    j.add(String.valueOf(n));
                    if (n > 0) {
                        j.add(pairs.toString());
                    }
                }
                return j.toString();
            default:
                return null;
        }
    }

    private static String str(double v) {
        // Whole values below 1e15 print without a fraction, so 12.0 becomes "12" while 12.5 stays
        // "12.5".
        return v == Math.rint(v) && Math.abs(v) < 1e15 ? String.valueOf((long) v) : String.valueOf(v);
    }
}
