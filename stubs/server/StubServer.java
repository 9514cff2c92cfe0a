/*
 * Stand-in for the outside services the app talks to, for tests and local runs:
 *  - the ministry's content server: the configuration XML, images, RSS feeds, web pages and media,
 *    served as files from stubs/www/ (URL path = file path);
 *  - the YouTube and Vimeo video feeds (files under www/feeds/youtube/ and www/feeds/vimeo/);
 *  - Vimeo's player configuration: GET /vimeo/config/<id> answers www/vimeo/config/<id>.json;
 *  - the viewer-IP lookup: GET /ip answers the caller's address as plain text;
 *  - the live-stats web service: GET /livestats?... records and prints each hit and answers OK;
 *    GET /livestats/hits lists the recorded query strings, one a line; GET or DELETE
 *    /livestats/clear empties the list.
 * In text files (xml, json, html, m3u8) every {{BASE}} becomes http://127.0.0.1:<port>, so links
 * point back here whatever the port.
 *
 * Run from the repository root: java stubs/server/StubServer.java [port]   (default 8765)
 * The www directory is -Dstub.www=DIR, else $STUB_WWW, else the first of stubs/www, ../www, www.
 */
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public class StubServer {

    private static final Map<String, String> TYPES = Map.of(
            "xml", "text/xml; charset=utf-8", "json", "application/json; charset=utf-8",
            "png", "image/png", "jpg", "image/jpeg", "mp3", "audio/mpeg", "mp4", "video/mp4",
            "m3u8", "application/vnd.apple.mpegurl", "ts", "video/mp2t",
            "html", "text/html; charset=utf-8");
    private static final List<String> TEXT = List.of("xml", "json", "html", "m3u8");

    private static final List<String> hits = new CopyOnWriteArrayList<>();
    private static Path www;
    private static String base;

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8765;
        www = findWww();
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        base = "http://127.0.0.1:" + server.getAddress().getPort();
        server.createContext("/", StubServer::file);
        server.createContext("/ip", ex -> {
            if (!ex.getRequestURI().getPath().equals("/ip")) notFound(ex);
            else send(ex, 200, "text/plain; charset=utf-8",
                    ex.getRemoteAddress().getAddress().getHostAddress().getBytes(StandardCharsets.UTF_8));
        });
        server.createContext("/livestats", StubServer::liveStats);
        server.setExecutor(Executors.newCachedThreadPool());
        server.start();
        System.out.println("Stub server on " + base + " serving " + www);
    }

    private static Path findWww() {
        String dir = System.getProperty("stub.www", System.getenv("STUB_WWW"));
        if (dir != null) return Paths.get(dir).toAbsolutePath().normalize();
        for (String candidate : new String[] {"stubs/www", "../www", "www"}) {
            Path p = Paths.get(candidate).toAbsolutePath().normalize();
            if (Files.isDirectory(p)) return p;
        }
        throw new IllegalStateException("www directory not found; set -Dstub.www=DIR");
    }

    private static void liveStats(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        if (path.equals("/livestats/hits")) {
            send(ex, 200, "text/plain; charset=utf-8",
                    String.join("\n", hits).concat(hits.isEmpty() ? "" : "\n").getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/livestats/clear")) {
            hits.clear();
            send(ex, 200, "text/plain; charset=utf-8", "OK".getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/livestats") || path.equals("/livestats/")) {
            String query = ex.getRequestURI().getRawQuery();
            hits.add(query == null ? "" : query);
            StringBuilder line = new StringBuilder("livestats hit:");
            for (String pair : (query == null ? "" : query).split("&")) {
                if (!pair.isEmpty()) line.append(' ').append(URLDecoder.decode(pair, StandardCharsets.UTF_8));
            }
            System.out.println(line);
            send(ex, 200, "text/plain; charset=utf-8", "OK".getBytes(StandardCharsets.UTF_8));
        } else {
            notFound(ex);
        }
    }

    private static void file(HttpExchange ex) throws IOException {
        String path = URLDecoder.decode(ex.getRequestURI().getRawPath(), StandardCharsets.UTF_8);
        if (path.startsWith("/vimeo/config/") && !path.endsWith(".json")) path += ".json";
        Path file = www.resolve(path.substring(1)).normalize();
        if (!file.startsWith(www) || !Files.isRegularFile(file)) {
            notFound(ex);
            return;
        }
        String name = file.getFileName().toString();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1).toLowerCase() : "";
        byte[] body = Files.readAllBytes(file);
        if (TEXT.contains(ext)) {
            body = new String(body, StandardCharsets.UTF_8).replace("{{BASE}}", base)
                    .getBytes(StandardCharsets.UTF_8);
        }
        send(ex, 200, TYPES.getOrDefault(ext, "application/octet-stream"), body);
    }

    private static void notFound(HttpExchange ex) throws IOException {
        send(ex, 404, "text/plain; charset=utf-8", "Not found".getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        try (ex) {
            ex.getRequestBody().readAllBytes();
            ex.getResponseHeaders().set("Content-Type", type);
            boolean head = ex.getRequestMethod().equalsIgnoreCase("HEAD");
            ex.sendResponseHeaders(status, head || body.length == 0 ? -1 : body.length);
            if (!head && body.length > 0) {
                try (OutputStream out = ex.getResponseBody()) {
                    out.write(body);
                }
            }
        }
    }
}
