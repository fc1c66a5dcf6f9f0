/*
 * Stand-in for the app maker's cloud: a small HTTPS server on 127.0.0.1 that serves the paths the
 * app's Retrofit services and raw OkHttp calls reach, keeping what the app posts (see CloudStore),
 * with a websocket relay (CloudRelay) on a second loopback port for live device status. Not the
 * maker's code. Start it with start() (tests) or main() (the README's start command); the app
 * reaches it through the host "127.0.0.1:28443" in res/xml/app_servers.xml, which AppServiceManager
 * reads and APPSettingConfig stores (AppServiceFactory builds "https://" + host).
 */
package standin.cloud;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsParameters;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLParameters;

public final class CloudServer {
    /** The port that res/xml/app_servers.xml names (host "127.0.0.1:28443"). */
    public static final int DEFAULT_PORT = 28443;

    private static volatile CloudServer current;

    private final CloudStore store = new CloudStore();
    private HttpsServer server;
    private ExecutorService executor;
    private CloudRelay relay;

    /** The server started last in this JVM (null if none runs), for stand-ins that share its state. */
    public static CloudServer current() {
        return current;
    }

    /** Starts on DEFAULT_PORT, the port app_servers.xml names. */
    public CloudServer start() throws Exception {
        return start(DEFAULT_PORT);
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) and makes this JVM trust its certificate. */
    public synchronized CloudServer start(int port) throws Exception {
        SSLContext context = CloudTls.serverContext();
        server = HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.setHttpsConfigurator(new HttpsConfigurator(context) {
            @Override
            public void configure(HttpsParameters params) {
                // TLS 1.2 with ECDHE_RSA suites: the app's MyX509TrustManager accepts only that auth type.
                SSLParameters ssl = context.getDefaultSSLParameters();
                ssl.setProtocols(new String[]{"TLSv1.2"});
                List<String> suites = new ArrayList<>();
                for (String suite : context.getSupportedSSLParameters().getCipherSuites()) {
                    if (suite.startsWith("TLS_ECDHE_RSA_")) {
                        suites.add(suite);
                    }
                }
                ssl.setCipherSuites(suites.toArray(new String[0]));
                params.setSSLParameters(ssl);
            }
        });
        executor = Executors.newCachedThreadPool(task -> {
            Thread thread = new Thread(task, "standin-cloud");
            thread.setDaemon(true);
            return thread;
        });
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
        store.setBaseUrl("https://" + host());
        relay = new CloudRelay(context, store);
        relay.startAndWait();
        store.setRelay(relay);
        current = this;
        return this;
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
            store.setRelay(null);
            try {
                relay.stop(1000);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        if (current == this) {
            current = null;
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** "127.0.0.1:port": the value the app keeps as its host (APPSettingConfig / app_servers.xml). */
    public String host() {
        return "127.0.0.1:" + port();
    }

    /** What the server holds; tests and other stand-ins read and seed it here. */
    public CloudStore store() {
        return store;
    }

    private void handle(HttpExchange exchange) throws IOException {
        CloudResponse response;
        try {
            response = store.handle(new CloudRequest(exchange));
        } catch (Exception e) {
            response = CloudResponse.json(500, CloudStore.result(-1, "server error: " + e));
        }
        try {
            for (Map.Entry<String, String> header : response.headers.entrySet()) {
                exchange.getResponseHeaders().add(header.getKey(), header.getValue());
            }
            exchange.getResponseHeaders().set("Content-Type", response.contentType);
            exchange.sendResponseHeaders(response.code, response.body.length == 0 ? -1 : response.body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(response.body);
            }
        } finally {
            exchange.close();
        }
    }

    /** Runs the server until the process ends: java standin.cloud.CloudServer [port] [resource folder]. */
    public static void main(String[] args) throws Exception {
        CloudServer cloud = new CloudServer().start(args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT);
        if (args.length > 1) {
            cloud.store().loadFolder(new java.io.File(args[1]));
        }
        System.out.println("cloud stand-in on https://" + cloud.host());
        Thread.currentThread().join();
    }

    /** One request: method, path, query, headers, body. */
    public static final class CloudRequest {
        public final String method;
        public final String path;
        public final Map<String, String> query = new LinkedHashMap<>();
        public final byte[] body;
        private final HttpExchange exchange;

        CloudRequest(HttpExchange exchange) throws IOException {
            this.exchange = exchange;
            method = exchange.getRequestMethod().toUpperCase(Locale.ROOT);
            path = exchange.getRequestURI().getPath();
            String raw = exchange.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    int eq = pair.indexOf('=');
                    String key = eq < 0 ? pair : pair.substring(0, eq);
                    String value = eq < 0 ? "" : pair.substring(eq + 1);
                    query.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
                }
            }
            try (InputStream in = exchange.getRequestBody()) {
                body = in.readAllBytes();
            }
        }

        /** A request header, any case. */
        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String text() {
            return new String(body, StandardCharsets.UTF_8);
        }

        /** Multipart form parts by name (file parts keep their bytes); empty if the body is not multipart. */
        public Map<String, byte[]> parts() {
            Map<String, byte[]> parts = new LinkedHashMap<>();
            String type = header("Content-Type");
            int at = type == null ? -1 : type.indexOf("boundary=");
            if (at < 0) {
                return parts;
            }
            byte[] boundary = ("--" + type.substring(at + 9).replace("\"", "").split(";")[0].trim()).getBytes(StandardCharsets.ISO_8859_1);
            int start = indexOf(body, boundary, 0);
            while (start >= 0) {
                int headerStart = start + boundary.length + 2;
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), headerStart);
                int next = indexOf(body, boundary, headerStart);
                if (headerEnd < 0 || next < 0) {
                    break;
                }
                String headers = new String(body, headerStart, headerEnd - headerStart, StandardCharsets.UTF_8);
                int nameAt = headers.indexOf("name=\"");
                if (nameAt >= 0) {
                    String name = headers.substring(nameAt + 6, headers.indexOf('"', nameAt + 6));
                    ByteArrayOutputStream value = new ByteArrayOutputStream();
                    value.write(body, headerEnd + 4, Math.max(0, next - 2 - (headerEnd + 4)));
                    parts.put(name, value.toByteArray());
                }
                start = next;
            }
            return parts;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }
    }

    /** One answer: HTTP code, content type, extra headers, body. */
    public static final class CloudResponse {
        final int code;
        final String contentType;
        final byte[] body;
        final Map<String, String> headers = new LinkedHashMap<>();

        CloudResponse(int code, String contentType, byte[] body) {
            this.code = code;
            this.contentType = contentType;
            this.body = body;
        }

        static CloudResponse json(int code, Object json) {
            return new CloudResponse(code, "application/json; charset=utf-8",
                    com.alibaba.fastjson.JSON.toJSONString(json, com.alibaba.fastjson.serializer.SerializerFeature.DisableCircularReferenceDetect)
                            .getBytes(StandardCharsets.UTF_8));
        }

        static CloudResponse bytes(byte[] body, String contentType) {
            return new CloudResponse(200, contentType, body);
        }

        CloudResponse header(String name, String value) {
            headers.put(name, value);
            return this;
        }
    }
}
