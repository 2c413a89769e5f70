/*
 * Keeps one process-wide WebSocket connection to the quotes push endpoint at
 * AppConfig.getHostQuotesWebsocket() plus "/push.v1/websocket". connect blocks until the handshake
 * finishes, while connectAsync returns at once. Both build a new socket with a new event handler
 * and mark the state CONNECTING, and on a setup exception they call reconnect, which is
 * connectAsync again. The inner handler moves the state to CONNECT_SUCCESS, CONNECT_FAIL or
 * CONNECT_DISCONNECT and passes connection headers and text messages to the one registered
 * MessageListener. sendAction and sendMessage write text frames to whichever socket was created
 * last.
 */
package utils;

import app.AppConfig;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.neovisionaries.ws.client.WebSocket;
import com.neovisionaries.ws.client.WebSocketAdapter;
import com.neovisionaries.ws.client.WebSocketException;
import com.neovisionaries.ws.client.WebSocketFactory;
import com.neovisionaries.ws.client.WebSocketFrame;

import java.io.IOException;
import java.util.List;
import java.util.Map;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

public class WebSocketManager {

    // 连接超时（毫秒）
    private static final int CONNECT_TIMEOUT_MS = 5000;
    /**
     * Converted to 5000 ms when passed to setPingInterval.
     */
    private static final int PING_INTERVAL_SECONDS = 5;

    /**
     * volatile so the unlocked first check in getInstance sees a fully built manager.
     */
    private static volatile WebSocketManager instance; // 单例实例
    /**
     * volatile so getState reads without the lock; writes go through setState.
     */
    private volatile ConnectionState state = ConnectionState.CONNECT_DISCONNECT; // 初始断开
    private final Lock stateLock = new ReentrantLock();

    WebSocket socket;
    private String host;
    /**
     * Shared factory; every socket it creates gets the 5000 ms connect timeout.
     */
    WebSocketFactory socketFactory = new WebSocketFactory().setConnectionTimeout(CONNECT_TIMEOUT_MS);
    /**
     * Set to 0 after a send in sendAction and on a message with code 200; sendAction reconnects
     * first when it is above 15.
     */
    private int sendCounter;

    // 监听器接口
    public interface MessageListener {
        /**
         * Called from the event handler, on the thread where the WebSocket library delivers
         * events.
         */
        void onConnected(Map<String, List<String>> headers);          // 连接成功
        void onMessage(String message);           // 消息回调
    }
    MessageListener listener;
    private WebSocketManager() {}

    public enum ConnectionState {
        CONNECT_DISCONNECT,
        CONNECT_SUCCESS,
        CONNECT_FAIL,
        CONNECTING
    }

    // 单例获取
    public static WebSocketManager getInstance() {
        // Double-checked locking: the lock is taken only while no instance exists, and the second
        // check stops two threads from each building one.
        if (instance == null) {
            synchronized (WebSocketManager.class) {
                if (instance == null) {
                    instance = new WebSocketManager();
                }
            }
        }
        return instance;
    }

    // -------------------------- 核心状态管理 --------------------------

    /**
     * 释放单例
     */
    public static void release() {
        // Only drops the static reference and does not disconnect; the next getInstance builds a
        // fresh manager in CONNECT_DISCONNECT.
        if (instance != null) {
            instance = null;
        }
    }
    // 内部统一更新状态
    private void setState(ConnectionState state) {
        // The lock serializes writers so each state change and its log line stay together.
        stateLock.lock();
        try {
            this.state = state;
            LogUtils.log("TradeFragment,webSocketStatus:" + state);
        } finally {
            stateLock.unlock();
        }
    }

    private class WebSocketEventHandler extends WebSocketAdapter {
        @Override
        public void onConnected(WebSocket websocket, Map<String, List<String>> headers) throws Exception {
            super.onConnected(websocket, headers);
            setState(ConnectionState.CONNECT_SUCCESS);
            LogUtils.log("TradeFragment,webSocket_Connected Option=连接成功");
            if (listener != null) {
                listener.onConnected(headers);
            }
        }

        @Override
        public void onConnectError(WebSocket websocket, WebSocketException exception) throws Exception {
            super.onConnectError(websocket, exception);
            // A failed handshake ends here as CONNECT_FAIL, not CONNECT_DISCONNECT.
            setState(ConnectionState.CONNECT_FAIL);
            LogUtils.log("TradeFragment,webSocket_onConnectError=" + exception.getMessage());
        }

        @Override
        public void onDisconnected(WebSocket websocket, WebSocketFrame serverCloseFrame,
                                   WebSocketFrame clientCloseFrame, boolean closedByServer) throws Exception {
            super.onDisconnected(websocket, serverCloseFrame, clientCloseFrame, closedByServer);
            setState(ConnectionState.CONNECT_DISCONNECT);
            LogUtils.log("TradeFragment,webSocket_Connected Disconnected=断开连接");
        }

        @Override
        public void onTextMessage(WebSocket websocket, String message) throws Exception {
            super.onTextMessage(websocket, message);
            // The listener gets the raw text before parsing, so it sees every message even if
            // parsing below throws.
            if (listener != null) {
                listener.onMessage(message);
            }
            // A message that is not a JSON object makes the parse or cast throw out of this
            // handler, after the listener has already received it.
            JSONObject jsonObject = (JSONObject) JSON.parse(message);
            // getIntValue gives 0 when "code" is missing, so only an explicit 200 resets the
            // counter.
            int code = jsonObject.getIntValue("code");
            if(code == 200){
                sendCounter =0;
            }
        }
    }

    public void connect() {
        host = AppConfig.getHostQuotesWebsocket();
        LogUtils.log("TradeFragment,连接webSocketHost:"+host);
        try {
            socket = socketFactory.createSocket(host + "/push.v1/websocket")
                    .setPingInterval(PING_INTERVAL_SECONDS * 1000L)
                    .setMissingCloseFrameAllowed(false)
                    .addListener(new WebSocketEventHandler());
            // Set before connecting so that the handler's callbacks overwrite it with the outcome.
            setState(ConnectionState.CONNECTING);
            // Blocks until the handshake succeeds or fails, so on Android it must run off the main
            // thread.
            socket.connect();
        } catch (IOException e) {
            e.printStackTrace();
            // Falls back to an asynchronous attempt with a newly created socket.
            reconnect();
        } catch (WebSocketException e) {
            e.printStackTrace();
            reconnect();
        }
    }

    public void connectAsync() {
        host = AppConfig.getHostQuotesWebsocket();
        LogUtils.log("TradeFragment,连接webSocketHost:"+host);
        try {
            socket = socketFactory.createSocket(host + "/push.v1/websocket")
                    .setPingInterval(PING_INTERVAL_SECONDS * 1000L)
                    .setMissingCloseFrameAllowed(false)
                    .addListener(new WebSocketEventHandler());
            setState(ConnectionState.CONNECTING);
            // Returns at once; the state stays CONNECTING until the handler reports the result.
            socket.connectAsynchronously();
        } catch (IOException e) {
            e.printStackTrace();
            reconnect();
        }
    }

    public void disconnect() {
        // Goes ahead from CONNECTING and CONNECT_FAIL as well as CONNECT_SUCCESS.
        if (getState() != ConnectionState.CONNECT_DISCONNECT) {
            LogUtils.log("TradeFragment,断开webSocketHost:"+host);
            if (socket != null) {
                // Starts the closing handshake; the handler's onDisconnected later sets
                // CONNECT_DISCONNECT as well.
                socket.disconnect();
            }
            // The state becomes CONNECT_DISCONNECT, so a later disconnect skips the check above.
            setState(ConnectionState.CONNECT_DISCONNECT);
        }
    }

    public ConnectionState getState() {
        return state;
    }

    public String getHost() {
        return host;
    }

    // 重连
    public void reconnect() {
        // Replaces the socket reference through connectAsync without disconnecting the current
        // socket here.
        connectAsync();
    }

    public void sendAction(String action, String symbols) {
        try {
            // Builds a payload such as {"action":"sub","symbols":"S1,S2"}.
            JSONObject params = new JSONObject();
            params.put("action", action);
            params.put("symbols", symbols);
            LogUtils.log("TradeFragment,webSocket_send" + params.toJSONString());
            if (socket != null){
                // reconnect reassigns socket before it returns, so the sendText below goes to the
                // new socket while it is still connecting.
                if (sendCounter > 15){
                    reconnect();
                }
                socket.sendText(params.toString());
                sendCounter = 0;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    public void sendMessage(String msg){
        try {
            LogUtils.log("TradeFragment,webSocket_send" + msg);
            if (socket != null) {
                // Sends the text unchanged and leaves sendCounter alone.
                socket.sendText(msg);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    // 设置监听器
    public void setListener(MessageListener listener) {
        // Holds a single listener; each call replaces it, and null stops callbacks.
        this.listener = listener;
    }
}
