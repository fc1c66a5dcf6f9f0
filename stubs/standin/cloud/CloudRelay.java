/*
 * Stand-in for the cloud's live-status relay (the websocket that /appsync/apprelay/geturl names):
 * part of the local cloud server (standin.cloud), not the maker's code. Answers init, ping, sub,
 * subreset, unsub and transit.opencontrol frames; pushes each device status put into the
 * CloudStore to the connections that subscribed to that device and may read it.
 */
package standin.cloud;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;

import org.java_websocket.WebSocket;
import org.java_websocket.handshake.ClientHandshake;
import org.java_websocket.server.DefaultSSLWebSocketServerFactory;
import org.java_websocket.server.WebSocketServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.SSLContext;

final class CloudRelay extends WebSocketServer {
    static final String PATH = "/appfront/v1/scenewb/runningstatus";

    private final CloudStore store;
    private final Map<WebSocket, String> users = new ConcurrentHashMap<>();
    private final Map<WebSocket, Set<String>> subscriptions = new ConcurrentHashMap<>();

    CloudRelay(SSLContext context, CloudStore store) {
        super(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0));
        this.store = store;
        setWebSocketFactory(new DefaultSSLWebSocketServerFactory(context));
        setReuseAddr(true);
    }

    @Override
    public void onOpen(WebSocket conn, ClientHandshake handshake) {
        if (store.sessionValid(handshake.getFieldValue("userid"), handshake.getFieldValue("loginsession"))) {
            users.put(conn, handshake.getFieldValue("userid"));
        }
    }

    @Override
    public void onClose(WebSocket conn, int code, String reason, boolean remote) {
        users.remove(conn);
        subscriptions.remove(conn);
    }

    @Override
    public void onMessage(WebSocket conn, String message) {
        JSONObject frame = JSON.parseObject(message);
        String type = String.valueOf(frame.getString("msgtype"));
        JSONObject data = frame.getJSONObject("data");
        JSONObject reply = new JSONObject();
        reply.put("msgtype", type + "k");
        reply.put("messageid", frame.getString("messageid"));
        reply.put("status", 0);
        switch (type) {
            case "init": {
                JSONObject scope = frame.getJSONObject("scope");
                if (scope != null && store.sessionValid(scope.getString("userid"), scope.getString("loginsession"))) {
                    users.put(conn, scope.getString("userid"));
                } else {
                    users.remove(conn);
                    reply.put("status", CloudStore.SESSION_INVALID);
                }
                break;
            }
            case "sub":
            case "subreset":
            case "unsub": {
                Set<String> subscribed = subscriptions.computeIfAbsent(conn, k -> ConcurrentHashMap.newKeySet());
                if (type.equals("subreset")) {
                    subscribed.clear();
                }
                JSONArray devList = new JSONArray();
                for (Object item : data == null || data.getJSONArray("devList") == null ? new JSONArray() : data.getJSONArray("devList")) {
                    String did = ((JSONObject) item).getString("endpointId");
                    if (type.equals("unsub")) {
                        subscribed.remove(did);
                        continue;
                    }
                    if (did == null || !store.mayReadDevice(users.get(conn), did)) {
                        continue;
                    }
                    subscribed.add(did);
                    JSONObject status = store.deviceStatus(did);
                    if (status != null) {
                        devList.add(new JSONObject(Map.of("endpointId", did, "data", status)));
                    }
                }
                reply.put("topic", frame.getString("topic"));
                reply.put("data", new JSONObject(Map.of("devList", devList)));
                break;
            }
            case "transit.opencontrol": {
                JSONArray responses = new JSONArray();
                for (Object item : data == null || data.getJSONArray("bodyList") == null ? new JSONArray() : data.getJSONArray("bodyList")) {
                    JSONObject directive = ((JSONObject) item).getJSONObject("directive");
                    JSONObject endpoint = directive == null ? null : directive.getJSONObject("endpoint");
                    String did = endpoint == null ? null : endpoint.getString("endpointId");
                    JSONObject payload = did != null && store.mayReadDevice(users.get(conn), did)
                            ? store.relayDirective((JSONObject) item) : null;
                    JSONObject event = new JSONObject();
                    event.put("endpoint", new JSONObject(Map.of("endpointId", String.valueOf(did))));
                    event.put("payload", payload != null ? payload : new JSONObject(Map.of("status", CloudStore.NOT_FOUND)));
                    responses.add(new JSONObject(Map.of("event", event)));
                }
                reply.put("data", new JSONObject(Map.of("responseList", responses)));
                break;
            }
            default:
                break;
        }
        conn.send(JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect));
    }

    /** Sends a device's new status to every connection subscribed to it. */
    void push(String did, JSONObject status) {
        JSONObject frame = new JSONObject();
        frame.put("msgtype", "push");
        frame.put("topic", "devpush");
        frame.put("messageid", String.valueOf(System.currentTimeMillis()));
        JSONArray devList = new JSONArray();
        devList.add(new JSONObject(Map.of("endpointId", did, "data", status)));
        frame.put("data", new JSONObject(Map.of("devList", devList)));
        for (Map.Entry<WebSocket, Set<String>> entry : subscriptions.entrySet()) {
            if (entry.getValue().contains(did) && entry.getKey().isOpen()) {
                entry.getKey().send(JSON.toJSONString(frame, SerializerFeature.DisableCircularReferenceDetect));
            }
        }
    }

    @Override
    public void onError(WebSocket conn, Exception ex) {
        // a broken connection is dropped by onClose
    }

    private final CountDownLatch started = new CountDownLatch(1);

    @Override
    public void onStart() {
        started.countDown();
    }

    /** Starts listening on a free loopback port and waits until it is bound. */
    void startAndWait() throws InterruptedException {
        start();
        if (!started.await(30, TimeUnit.SECONDS)) {
            throw new IllegalStateException("relay did not start");
        }
    }

    String url() {
        return "wss://127.0.0.1:" + getPort() + PATH;
    }
}
