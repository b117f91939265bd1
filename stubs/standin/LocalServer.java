package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Stand-in for the remote servers the SDK talks to (account check, statistics, attribution, ad
 * config, log upload): a small HTTP server on 127.0.0.1 that records every request and answers
 * each path with the status and body set for it (200 and an empty body by default), or through a
 * handler registered for the path. Also serves as an HTTP proxy target: a request sent through it
 * with an absolute URL keeps its Host header and path.
 */
public class LocalServer {

    /** One recorded request. */
    public static class Request {
        public String method;
        public String host;
        public String path;
        public String query;
        public String body;
        /** Query and form body parameters, URL-decoded. */
        public Map<String, String> params = new LinkedHashMap<>();
    }

    /** Computes the answer to a request on one path. */
    public interface Handler {
        Answer handle(Request request);
    }

    public static class Answer {
        public final int code;
        public final String body;

        public Answer(int code, String body) {
            this.code = code;
            this.body = body;
        }
    }

    private final HttpServer server;
    private final List<Request> requests = new ArrayList<>();
    private final Map<String, Handler> handlers = new HashMap<>();
    private final Map<String, Answer> answers = new HashMap<>();

    private LocalServer(HttpServer server) {
        this.server = server;
    }

    public static LocalServer start() throws IOException {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        LocalServer local = new LocalServer(http);
        http.createContext("/", local::serve);
        http.start();
        return local;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** http://127.0.0.1:port + path */
    public String url(String path) {
        return "http://127.0.0.1:" + port() + path;
    }

    public void stop() {
        server.stop(0);
    }

    /** Answers every later request on path with code and body. */
    public synchronized void answer(String path, int code, String body) {
        answers.put(path, new Answer(code, body));
    }

    public synchronized void handle(String path, Handler handler) {
        handlers.put(path, handler);
    }

    public synchronized List<Request> requests() {
        return new ArrayList<>(requests);
    }

    public synchronized List<Request> requests(String path) {
        List<Request> found = new ArrayList<>();
        for (Request request : requests) {
            if (request.path.equals(path)) {
                found.add(request);
            }
        }
        return found;
    }

    private void serve(HttpExchange exchange) throws IOException {
        Request request = new Request();
        request.method = exchange.getRequestMethod();
        request.host = exchange.getRequestHeaders().getFirst("Host");
        request.path = exchange.getRequestURI().getPath();
        request.query = exchange.getRequestURI().getRawQuery();
        request.body = read(exchange.getRequestBody());
        parse(request.query, request.params);
        parse(request.body, request.params);
        Answer answer;
        synchronized (this) {
            requests.add(request);
            Handler handler = handlers.get(request.path);
            answer = handler != null ? null : answers.get(request.path);
            if (handler == null && answer == null) {
                answer = new Answer(200, "");
            }
            if (handler != null) {
                answer = handler.handle(request);
            }
        }
        byte[] bytes = answer.body.getBytes(StandardCharsets.UTF_8);
        exchange.sendResponseHeaders(answer.code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[4096];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toString("UTF-8");
    }

    private static void parse(String text, Map<String, String> into) {
        if (text == null || text.isEmpty() || !text.contains("=")) {
            return;
        }
        for (String pair : text.split("&")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                into.put(URLDecoder.decode(pair.substring(0, eq), StandardCharsets.UTF_8),
                        URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8));
            }
        }
    }
}
