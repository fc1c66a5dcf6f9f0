/*
 * Keeps one WebSocket client for the whole process, connected to a relay server, and passes its
 * events to a single registered listener. createWebSocketClient builds the client and connects it.
 * Its HTTP headers are copied by reflection from the app's base header, plus language and Origin.
 * The inner SceneWebSocketClient forwards open, message and close events to the listener. A
 * failure shows up as onError, as onClose with code 1006 or 1002, or as a send on an unconnected
 * socket, and each of these calls reConnectService. After a 5 second delay, reConnectService tears
 * the client down and rebuilds it from the stored URL and listener.
 */
package cn.com.broadlink.unify.libs.data_logic.websocket_server;

import android.net.Uri;

import cn.com.broadlink.tool.libs.common.http.data.BaseHttpHeader;
import cn.com.broadlink.tool.libs.common.rxjava.AppServiceFactory;
import cn.com.broadlink.tool.libs.common.tools.BLLogUtils;
import cn.com.broadlink.tool.libs.common.tools.BLPhoneUtils;
import cn.com.broadlink.tool.libs.common.tools.DataParseUtils;

import java.lang.reflect.Field;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.java_websocket.client.WebSocketClient;
import org.java_websocket.exceptions.WebsocketNotConnectedException;
import org.java_websocket.handshake.ServerHandshake;

public class WebSocketClientFactory {
    
    private static final String TAG = "AppWebSocketFactory";
    
    /**
     * Marked volatile so that the double-checked locking in getInstance never hands a partly built
     * instance to another thread.
     */
    private static volatile WebSocketClientFactory mInstance = null;
    
    /**
     * The live client, or null when none exists. createWebSocketClient does nothing while this is
     * set, so a new connection needs destroyWebSocketClient first.
     */
    private SceneWebSocketClient mSceneWebSocketClient;
    
    private OnWebSocketClientListener         mOnWebSocketClientListener;
    
    /**
     * Non-null only while a reconnect is pending. reConnectService uses it as a guard, so a burst
     * of failures schedules a single attempt.
     */
    private Timer mReConnectTimer;
    /**
     * The last non-null URL passed in. Reconnects reuse it, and initDefaultHeader reads it to
     * build the Origin header.
     */
    private String mUrl;
    
    public static WebSocketClientFactory getInstance() {
        if (mInstance == null) {
            synchronized (WebSocketClientFactory.class) {
                if (mInstance == null) {
                    mInstance = new WebSocketClientFactory();
                }
            }
        }
        return mInstance;
    }
    
    private WebSocketClientFactory() {
    }
    
    /**
     * Locks on the factory so that concurrent error callbacks and failed sends cannot both create
     * a timer. Any later caller only logs and returns.
     */
    private void reConnectService() {
        synchronized (this) {
            if (mReConnectTimer != null) {
                BLLogUtils.d("mReConnectTimer exist");
                return;
            }
            mReConnectTimer = new Timer();
            mReConnectTimer.schedule(new TimerTask() {
                @Override
                public void run() {
                    try {
                        // Clearing the timer lets a later failure schedule another reconnect; it
                        // is done before connecting so a quick failure of this attempt is not lost.
                        synchronized (WebSocketClientFactory.this) {
                            if (mReConnectTimer != null) {
                                mReConnectTimer.cancel();
                                mReConnectTimer = null;
                            }
                        }
                        // Destroying first is required because createWebSocketClient returns early
                        // while a client exists. If mUrl is still null, the create call does
                        // nothing.
                        destroyWebSocketClient();
                        createWebSocketClient(mUrl, mOnWebSocketClientListener);
                    } catch (Exception e) {
                        BLLogUtils.e(TAG, "reConnectService" + e.getMessage());
                    }
                }
            }, 5000);
        }
    }
    
    /**
     * 创建WebSocketClient
     */
    public void createWebSocketClient(String url, OnWebSocketClientListener onAppWebSocketClientListener) {
        // The listener is replaced even when a client already exists, so a later caller takes over
        // event delivery for the current connection.
        mOnWebSocketClientListener = onAppWebSocketClientListener;
        if (mSceneWebSocketClient != null) {
            return;
        }
        // 创建WebSocket连接
        if (url != null) {
            // Must be stored before initDefaultHeader runs a few lines below, because the Origin
            // header is derived from mUrl.
            mUrl = url;
            try {
                URI uri = new URI(url);
                mSceneWebSocketClient = new SceneWebSocketClient(uri, initDefaultHeader());
                // connect() returns without waiting for the handshake. The outcome arrives later
                // through onOpen, onError or onClose on the library's own thread.
                mSceneWebSocketClient.connect();
            } catch (URISyntaxException e) {
                BLLogUtils.d(TAG, "URISyntaxException:" + e.getMessage());
            }
        }
    }
    
    /**
     * The server URL of the last connection made, or null before the first one.
     */
    public String getUrl() {
        return mUrl;
    }

    public void destroyWebSocketClient() {
        if (mSceneWebSocketClient != null) {
            mSceneWebSocketClient.close();
            mSceneWebSocketClient = null;
        }
    }
    
    public boolean isOpen() {
        // True only when a client exists and the library reports it open, so it is false while a
        // reconnect is pending.
        return mSceneWebSocketClient != null && mSceneWebSocketClient.isOpen();
    }
    
    public void sendData(String data) {
        try {
            if (mSceneWebSocketClient != null) {
                BLLogUtils.d(TAG, "send Message:" + data);
                mSceneWebSocketClient.send(data);
            }
        } catch (Exception e) {
            BLLogUtils.d("sendDataError" + e.getMessage());
            // Only a not-connected failure schedules a reconnect. Other send errors are logged,
            // and that data is not sent.
            if (e instanceof WebsocketNotConnectedException) {
                reConnectService();
            }
        }
    }
    
    /**
     * Each field of the header object, as listed by DataParseUtils.getFields with Object.class as
     * the bound, becomes a header named after the field, with its String.valueOf value. Null
     * fields are skipped. If reflection throws, the fields already copied stay, the loop stops,
     * and language and Origin are still added.
     */
    private HashMap<String, String> initDefaultHeader() {
        BaseHttpHeader baseHttpHeader = AppServiceFactory.getBaseHttpHeader();
        HashMap<String, String> headerMap = new HashMap<>();
        
        try {
            for (Field field : DataParseUtils.getFields(baseHttpHeader.getClass(), Object.class)) {
                field.setAccessible(true);
                if (field.get(baseHttpHeader) != null) {
                    headerMap.put(field.getName(), String.valueOf(field.get(baseHttpHeader)));
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        headerMap.put("language", BLPhoneUtils.getSystemLanguage());
        headerMap.put("Origin", "https://" + Uri.parse(mUrl).getHost());
        return headerMap;
    }
    
    /**
     * Adapter for the library's callbacks. It forwards each event to the factory's current
     * listener and asks for a reconnect on failure.
     */
    public class SceneWebSocketClient extends WebSocketClient {
        
        private SceneWebSocketClient(URI serverURI, Map<String, String> httpHeaders) {
            super(serverURI, httpHeaders);
        }
        
        /**
         * 连接关闭
         *
         * @param code integer,after list   1000 用户，正常关闭
         *                 1002 因协议错误中关闭，      1003 因接收到无法接收的数据而关闭（例如，端点仅理解文本数据，但收到二进制消息）
         */
        @Override
        public void onClose(int code, String reason, boolean remote) {
            BLLogUtils.d(TAG, "onClose->code:" + code + ", reason:" + reason + ", remote:" + remote);
            if (mOnWebSocketClientListener != null) {
                mOnWebSocketClientListener.onClose(code);
            }
            // 1006 (abnormal closure) and 1002 (protocol error) trigger a reconnect. A normal 1000
            // close, such as the one from destroyWebSocketClient, does not, so a deliberate
            // teardown is not undone.
            if (code == 1006 || code == 1002) {
                reConnectService();
            }
        }
        
        /**
         * 连接错误
         */
        @Override
        public void onError(Exception e) {
            BLLogUtils.e(TAG, "SceneWebSocketClient__" + e.getMessage(), e);
            // Every error schedules a reconnect, whatever its type.
            reConnectService();
        }
        
        /**
         * 接收到消息
         */
        @Override
        public void onMessage(String message) {
            // The listener is read when each message arrives, so replacing it redirects all later
            // messages.
            if (mOnWebSocketClientListener != null) {
                mOnWebSocketClientListener.onMessage(message);
            }
        }
        
        /**
         * 打开连接
         */
        @Override
        public void onOpen(ServerHandshake handshakedata) {
            BLLogUtils.d(TAG, "onOpen:" + String.format(Locale.ENGLISH, "[Welcome：%s]", getURI()));
            if (mOnWebSocketClientListener != null) {
                mOnWebSocketClientListener.onOpen();
            }
        }
    }
    
    /**
     * Its callbacks are invoked on the WebSocket library's thread, not on the Android main thread.
     */
    public interface OnWebSocketClientListener {
        
        void onOpen();
        
        void onMessage(String data);
        
        void onClose(int code);
        
    }
}
