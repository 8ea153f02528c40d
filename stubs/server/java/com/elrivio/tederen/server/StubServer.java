/*
 * Backend stand-in for the app's REST server (test code, never compiled into the app): a small JDK HTTP server on
 * 127.0.0.1 that answers the app's /api/app/ routes from an in-memory store seeded from /seed.json.
 */
package com.elrivio.tederen.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.Locale;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Start with {@link #start()}; point the app at {@link #baseUrl()} (system property tederen.server); read the SMS
 * code a sign-in printed with {@link #lastSmsCode(String)}; {@link #stop()} when done.
 * <p>
 * Routes match the path after {@code /api/app/} whatever the host, scheme or port the URL named (the app calls
 * many hosts). Bodies are JSON with PascalCase keys; success is 200; errors are 4xx with {@code {"Message": ...}}.
 * Every route except sign-in and files needs the header {@code Authorization} with an issued token (bare, or
 * "Bearer token"). Route groups: {@link AuthRoutes}, {@link UserRoutes}, {@link WorkRoutes}, {@link HomeRoutes},
 * {@link MessageRoutes}, {@link MiddleRoutes}, {@link FileRoutes}, and one class per area registered in the constructor.
 */
public class StubServer {
    static final String LOG = "[stub-server] ";
    static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final HttpServer http;
    private final ExecutorService executor;
    private final Router router = new Router();
    private final Store store;
    private final String baseUrl;
    private final boolean quiet = Boolean.getBoolean("stub.server.quiet");

    private StubServer(HttpServer http, ExecutorService executor) throws IOException {
        this.http = http;
        this.executor = executor;
        this.baseUrl = "http://127.0.0.1:" + http.getAddress().getPort();
        this.store = new Store(baseUrl);
        store.loadSeed();
        AuthRoutes.register(router, store);
        UserRoutes.register(router, store);
        WorkRoutes.register(router, store);
        HomeRoutes.register(router, store);
        MessageRoutes.register(router, store);
        MiddleRoutes.register(router, store);
        FileRoutes.register(router, store);
        FlowRoutes.register(router, store);
        NoticeRoutes.register(router, store);
        SettingRoutes.register(router, store);
        MeetingRoutes.register(router, store);
        LetterRoutes.register(router, store);
        ScheduleRoutes.register(router, store);
        GroupRoutes.register(router, store);
        TopicRoutes.register(router, store);
        NoteRoutes.register(router, store);
        CollectionRoutes.register(router, store);
        SearchRoutes.register(router, store);
        CommentRoutes.register(router, store);
        ChatRoutes.register(router, store);
        AddressBookRoutes.register(router, store);
    }

    /** Binds 127.0.0.1 on a free port and returns the running server. */
    public static StubServer start() {
        try {
            HttpServer http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0);
            ExecutorService executor = Executors.newCachedThreadPool(r -> {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            });
            StubServer server = new StubServer(http, executor);
            http.createContext("/", server::serve);
            http.setExecutor(executor);
            http.start();
            System.out.println(LOG + "listening on " + server.baseUrl);
            return server;
        } catch (IOException e) {
            throw new IllegalStateException("stub server could not start", e);
        }
    }

    /** e.g. "http://127.0.0.1:8123" */
    public String baseUrl() {
        return baseUrl;
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
        System.out.println(LOG + "stopped");
    }

    /** The last SMS code printed for this phone (null if none was asked for). */
    public String lastSmsCode(String phone) {
        synchronized (store) {
            return store.lastSmsCode(phone);
        }
    }

    /** The store, for tests that want to look at or prepare data directly. */
    public Store store() {
        return store;
    }

    /** Starts the server, prints its URL, and runs until the process is stopped. */
    public static void main(String[] args) throws InterruptedException {
        StubServer server = start();
        System.out.println(server.baseUrl());
        new CountDownLatch(1).await();
    }

    /** The part of a request path that routes match: what follows /api/app/, else the path without its leading "/". */
    static String routePath(String path) {
        String p = path == null ? "" : path.trim();
        int i = p.toLowerCase(Locale.ROOT).indexOf("/api/app/");
        p = i >= 0 ? p.substring(i + "/api/app/".length()) : p.replaceFirst("^/+", "");
        while (p.endsWith("/")) {
            p = p.substring(0, p.length() - 1);
        }
        return p.trim();
    }

    private void serve(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase(Locale.ROOT);
        String path = routePath(ex.getRequestURI().getPath());
        int status;
        byte[] out;
        String type = "application/json; charset=utf-8";
        try {
            byte[] body = Req.readAll(ex.getRequestBody());
            Router.Match match = router.find(method, path);
            if (match == null) {
                throw new HttpError(router.hasPath(path) ? 405 : 404, "没有这个接口: " + method + " " + path);
            }
            Req req = new Req(method, path, match.vars, ex.getRequestURI().getRawQuery(),
                    ex.getRequestHeaders().getFirst("Content-Type"), body);
            Object result;
            synchronized (store) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                req.user = store.userOfToken(auth);
                req.token = req.user == null ? null : auth;
                if (!match.route.open && req.user == null) {
                    throw new HttpError(401, auth == null || auth.trim().isEmpty() ? "请先登录" : "登录已失效，请重新登录");
                }
                result = match.route.handler.handle(req);
            }
            status = 200;
            if (result instanceof Handler.Raw) {
                type = ((Handler.Raw) result).contentType;
                out = ((Handler.Raw) result).bytes;
            } else {
                out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (HttpError e) {
            status = e.status;
            out = message(e.getMessage());
        } catch (JsonParseException | IllegalArgumentException | IllegalStateException | ClassCastException
                 | UnsupportedOperationException e) {
            status = 400;
            out = message("请求有误: " + e.getMessage());
        } catch (Exception e) {
            e.printStackTrace(System.out);
            status = 500;
            out = message("服务器错误: " + e);
        }
        if (!quiet) {
            System.out.println(LOG + method + " " + ex.getRequestURI() + " -> " + status
                    + (status >= 400 ? " " + new String(out, StandardCharsets.UTF_8) : ""));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        OutputStream os = ex.getResponseBody();
        os.write(out);
        os.close();
    }

    private static byte[] message(String text) {
        JsonObject o = new JsonObject();
        o.addProperty("Message", text);
        return GSON.toJson(o).getBytes(StandardCharsets.UTF_8);
    }
}
