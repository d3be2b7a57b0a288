/*
 * Stand-ins for the servers the app calls, all on one port of this machine:
 *   /v5/..., /v4/...   the tools web service (toolsServiceBase)            -> ToolsService
 *   /cdn/...           the config CDN (DtoConfig, DtoAppSettings, auth)    -> ConfigCdn
 *   /signin/...        the OAuth sign-in server (Okta authn + OIDC)        -> SignInServer
 *   /push/...          push registration (pushBase)                        -> PushService
 *   /feedback/...      the feedback mail service (feedback_base_url)       -> FeedbackService
 * Data comes from stubs/data/tools-data.json (or -Dstubs.data=FILE). The bundled test config of
 * the app (src/main/res/raw/android_config_test.json) names DEFAULT_PORT.
 * Start: main [port]; in tests: StubServers.start(port) ... stop().
 */
package stubs;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;
import java.util.concurrent.Executors;

public final class StubServers {
    /** The port that the app's bundled TEST config points at. */
    public static final int DEFAULT_PORT = 8089;
    public static final String DEFAULT_DATA = "stubs/data/tools-data.json";

    private final HttpServer server;
    public final ToolsService tools;
    public final ConfigCdn cdn;
    public final SignInServer signIn;
    public final PushService push;
    public final FeedbackService feedback;

    private StubServers(HttpServer server, Map<String, Object> data) {
        this.server = server;
        String base = baseUrl();
        this.signIn = new SignInServer(base + "signin", Store.map(data, "signIn"));
        this.push = new PushService();
        this.tools = new ToolsService(Store.map(data, "tools"), signIn, push);
        this.cdn = new ConfigCdn(base, Store.map(data, "cdn"));
        this.feedback = new FeedbackService();
        server.createContext("/", exchange -> {
            String path = exchange.getRequestURI().getPath();
            try {
                boolean handled;
                if (path.startsWith("/v5/") || path.startsWith("/v4/")) handled = tools.handle(new Http(exchange, path.substring(1)));
                else if (path.startsWith("/cdn/")) handled = cdn.handle(new Http(exchange, path.substring(5)));
                else if (path.startsWith("/signin/")) handled = signIn.handle(new Http(exchange, path.substring(8)));
                else if (path.startsWith("/push/")) handled = push.handle(new Http(exchange, path.substring(6)));
                else if (path.startsWith("/feedback/")) handled = feedback.handle(new Http(exchange, path.substring(10)));
                else handled = false;
                if (!handled) new Http(exchange, path).json(404, Map.of("error", "not found", "path", path));
            } catch (Exception e) {
                e.printStackTrace();
                try {
                    new Http(exchange, path).json(500, Map.of("error", String.valueOf(e)));
                } catch (IOException ignored) {
                    exchange.close();
                }
            }
        });
    }

    /** Starts all stand-ins on 127.0.0.1:port (0 = a free port) with the default data file. */
    public static StubServers start(int port) throws IOException {
        return start(port, Path.of(System.getProperty("stubs.data", DEFAULT_DATA)));
    }

    public static StubServers start(int port, Path dataFile) throws IOException {
        Map<String, Object> data = Json.parseObject(new String(Files.readAllBytes(dataFile), StandardCharsets.UTF_8));
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.setExecutor(Executors.newFixedThreadPool(4, r -> {
            Thread t = new Thread(r, "stub-server");
            t.setDaemon(true);
            return t;
        }));
        StubServers stubs = new StubServers(server, data);
        server.start();
        return stubs;
    }

    public void stop() {
        server.stop(0);
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:PORT/ ; the tools web service answers at its root. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public String toolsBase() { return baseUrl(); }
    public String configBase() { return baseUrl() + "cdn/mobile/config/tools/v5/"; }
    public String signInBase() { return baseUrl() + "signin"; }
    public String pushBase() { return baseUrl() + "push/ws/mobile-platform-push/"; }
    public String feedbackBase() { return baseUrl() + "feedback/" + FeedbackService.PATH; }

    public static void main(String[] args) throws Exception {
        String p = args.length > 0 ? args[0] : System.getProperty("stubs.port", System.getenv().getOrDefault("STUBS_PORT", ""));
        int port = p.isEmpty() ? DEFAULT_PORT : Integer.parseInt(p);
        StubServers s = start(port);
        System.out.println("Stand-ins listening on " + s.baseUrl());
        System.out.println("  tools web service  " + s.toolsBase() + "v5/...");
        System.out.println("  config CDN         " + s.configBase() + "android_config_test.json");
        System.out.println("  sign-in (OAuth)    " + s.signInBase() + "/oauth2/default/.well-known/openid-configuration");
        System.out.println("  push registration  " + s.pushBase() + "v1.0/rest/registration/appInstances");
        System.out.println("  feedback mail      " + s.feedbackBase());
        Thread.currentThread().join();
    }
}
