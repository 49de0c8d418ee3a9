package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the app's server (app.example and files.example, which stubs/hosts points at this
 * machine), listening on 127.0.0.1:80 over in-memory data seeded from /stubserver/seed.json:
 * POST /api/<method> (the calls of common.API, form fields in, {code, msg, data} out),
 * POST /fileupload/upload and /fileupload/uploads (multipart, answering the stored names),
 * GET /images/<name> (a stored file) and GET /page/<name> (the pages the links point at).
 * Verification codes are written to System.out as the SMS gateway would send them.
 */
public class StubServer {

    private static final Gson GSON = new GsonBuilder().serializeNulls().create();

    private static HttpServer server;
    private static Data data;
    private static Endpoints endpoints;

    public static void main(String[] args) {
        start();
        System.out.println("Stub server listening on 127.0.0.1:80");
    }

    /** Starts the server once per JVM, with the seed data. */
    public static synchronized void start() {
        if (server != null) {
            return;
        }
        reset();
        try {
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        } catch (IOException e) {
            throw new IllegalStateException("cannot listen on 127.0.0.1:80", e);
        }
        server.createContext("/api/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                api(exchange);
            }
        });
        server.createContext("/fileupload/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                upload(exchange);
            }
        });
        server.createContext("/images/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                image(exchange);
            }
        });
        server.createContext("/page/", new HttpHandler() {
            @Override
            public void handle(HttpExchange exchange) throws IOException {
                page(exchange);
            }
        });
        server.start();
    }

    /** Puts the data back to the seed: riders, orders, codes and uploads. */
    public static synchronized void reset() {
        data = Data.load();
        endpoints = new Endpoints(data);
    }

    /** The last code sent to the phone, or null. */
    public static synchronized String lastCode(String phone) {
        return data.codes.get(phone);
    }

    public static synchronized Data.Rider rider(String id) {
        return data.rider(id);
    }

    public static synchronized Data.Order order(String id) {
        return data.order(id);
    }

    /** The whole in-memory model. */
    public static synchronized Data data() {
        return data;
    }

    private static void api(HttpExchange exchange) throws IOException {
        if (!exchange.getRequestMethod().equals("POST")) {
            send(exchange, 405, "text/plain", new byte[0]);
            return;
        }
        String method = exchange.getRequestURI().getPath().substring("/api/".length());
        Map<String, String> fields = form(readBody(exchange));
        JsonObject envelope = new JsonObject();
        synchronized (StubServer.class) {
            try {
                Object result = endpoints.call(method, fields);
                envelope.addProperty("code", 0);
                envelope.addProperty("msg", "");
                envelope.add("data", GSON.toJsonTree(result));
            } catch (Endpoints.Failure failure) {
                envelope.addProperty("code", 1);
                envelope.addProperty("msg", failure.getMessage());
                envelope.add("data", null);
            } catch (RuntimeException e) {
                e.printStackTrace();
                send(exchange, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
                return;
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8));
    }

    /** Stores every part of the multipart body and answers a bare array of the stored names. */
    private static void upload(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (!exchange.getRequestMethod().equals("POST")
                || !(path.equals("/fileupload/upload") || path.equals("/fileupload/uploads"))
                || contentType == null || !contentType.startsWith("multipart/")) {
            send(exchange, 400, "text/plain", new byte[0]);
            return;
        }
        List<String> names = new ArrayList<>();
        byte[] body = readBody(exchange);
        synchronized (StubServer.class) {
            for (Part part : multipart(body, contentType)) {
                String name = UUID.randomUUID().toString().replace("-", "") + extension(part.fileName);
                data.files.put(name, part.content);
                names.add(name);
            }
        }
        send(exchange, 200, "application/json; charset=utf-8", GSON.toJson(names).getBytes(StandardCharsets.UTF_8));
    }

    private static void image(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/images/".length());
        byte[] file;
        synchronized (StubServer.class) {
            file = data.files.get(name);
        }
        if (file == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String type = "application/octet-stream";
        String extension = extension(name).toLowerCase();
        if (extension.equals(".png")) {
            type = "image/png";
        } else if (extension.equals(".jpg") || extension.equals(".jpeg")) {
            type = "image/jpeg";
        } else if (extension.equals(".gif")) {
            type = "image/gif";
        }
        send(exchange, 200, type, file);
    }

    /** /page/message?id=<message id> shows a message; any other name the link whose address it is. */
    private static void page(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/page/".length());
        String query = exchange.getRequestURI().getQuery();
        String title = null;
        String content = null;
        synchronized (StubServer.class) {
            if (name.equals("message")) {
                String id = query != null && query.startsWith("id=") ? query.substring(3) : "";
                for (Data.Message message : data.messages) {
                    if (message.id.equals(id)) {
                        title = message.title;
                        content = message.content;
                    }
                }
            } else {
                for (Data.Link link : data.links) {
                    if (link.link.endsWith("/page/" + name)) {
                        title = link.title;
                        content = link.content;
                    }
                }
            }
        }
        if (title == null) {
            send(exchange, 404, "text/plain", new byte[0]);
            return;
        }
        String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + escape(title)
                + "</title></head><body><h3>" + escape(title) + "</h3><p>" + escape(content) + "</p></body></html>";
        send(exchange, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
    }

    private static Map<String, String> form(byte[] body) {
        Map<String, String> fields = new HashMap<>();
        for (String pair : new String(body, StandardCharsets.UTF_8).split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int equals = pair.indexOf('=');
            String key = equals < 0 ? pair : pair.substring(0, equals);
            String value = equals < 0 ? "" : pair.substring(equals + 1);
            fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
        }
        return fields;
    }

    private static class Part {
        String fileName = "";
        byte[] content;
    }

    /** The parts between the boundaries given in the Content-Type: their file names and bytes. */
    private static List<Part> multipart(byte[] body, String contentType) {
        String boundary = null;
        for (String parameter : contentType.split(";")) {
            parameter = parameter.trim();
            if (parameter.startsWith("boundary=")) {
                boundary = parameter.substring("boundary=".length()).replace("\"", "");
            }
        }
        List<Part> parts = new ArrayList<>();
        if (boundary == null) {
            return parts;
        }
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] nextDelimiter = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headersEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int position = indexOf(body, delimiter, 0);
        while (position >= 0) {
            int start = position + delimiter.length;
            // "--" after the boundary closes the body
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                break;
            }
            start += 2;
            int headerEnd = indexOf(body, headersEnd, start);
            int end = indexOf(body, nextDelimiter, start);
            if (headerEnd < 0 || end < 0 || headerEnd > end) {
                break;
            }
            Part part = new Part();
            String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
            for (String header : headers.split("\r\n")) {
                if (header.toLowerCase().startsWith("content-disposition:")) {
                    int at = header.indexOf("filename=\"");
                    if (at >= 0) {
                        int from = at + "filename=\"".length();
                        part.fileName = header.substring(from, header.indexOf('"', from));
                    }
                }
            }
            part.content = Arrays.copyOfRange(body, headerEnd + headersEnd.length, end);
            parts.add(part);
            position = end + 2;
        }
        return parts;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = from; i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    private static String extension(String fileName) {
        int dot = fileName.lastIndexOf('.');
        return dot < 0 || fileName.indexOf('/', dot) >= 0 ? "" : fileName.substring(dot);
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private static byte[] readBody(HttpExchange exchange) throws IOException {
        try (InputStream in = exchange.getRequestBody()) {
            return in.readAllBytes();
        }
    }

    private static void send(HttpExchange exchange, int status, String contentType, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", contentType);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
