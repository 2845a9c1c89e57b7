/*
 * Stands in for the app's backend: the S3 object store the documents use (com.amazon.Util with
 * s3.endpoint set, path-style addressing). Objects live in memory under "<bucket>/<key>"; a bucket may
 * itself hold a folder, e.g. "docvault-mobile/Document", which is simply part of the path. The seeded
 * documents' files are put in at start from stubs/server/documents/.
 */
package com.health.stubserver;

import com.sun.net.httpserver.HttpExchange;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.math.BigInteger;
import java.net.URLConnection;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentHashMap;

/**
 * PUT stores the body, GET/HEAD return it (with a simple "Range: bytes=a-b" honoured), DELETE removes
 * it. The ETag is the MD5 of the bytes, as the S3 client checks it against its own digest.
 */
public class ObjectStore {

    private final Map<String, byte[]> objects = new ConcurrentHashMap<String, byte[]>();
    private final Map<String, String> types = new ConcurrentHashMap<String, String>();

    /** The bytes stored under "bucket/key", or null. */
    public byte[] get(String path) {
        return objects.get(strip(path));
    }

    public void put(String path, byte[] bytes, String contentType) {
        objects.put(strip(path), bytes);
        types.put(strip(path), contentType == null ? "application/octet-stream" : contentType);
    }

    /** Puts each file of the folder under "<bucket>/<file name>" (nothing when there is no such folder). */
    public void putFiles(File folder, String bucket) throws IOException {
        File[] files = folder.listFiles();
        if (files == null) {
            return;
        }
        for (File f : files) {
            if (f.isFile()) {
                put(bucket + "/" + f.getName(), Files.readAllBytes(f.toPath()), URLConnection.guessContentTypeFromName(f.getName()));
            }
        }
    }

    public java.util.Set<String> keys() {
        return objects.keySet();
    }

    private static String strip(String path) {
        while (path.startsWith("/")) {
            path = path.substring(1);
        }
        return path;
    }

    void handle(HttpExchange exchange, byte[] body) throws IOException {
        String path = strip(URLDecoder.decode(exchange.getRequestURI().getRawPath().replace("+", "%2B"), "UTF-8"));
        String method = exchange.getRequestMethod();
        exchange.getResponseHeaders().set("x-amz-request-id", Long.toHexString(System.nanoTime()));
        if (path.isEmpty()) {
            StubServer.send(exchange, 404, "text/plain", "");
            return;
        }
        if ("PUT".equals(method)) {
            put(path, body, exchange.getRequestHeaders().getFirst("Content-Type"));
            exchange.getResponseHeaders().set("ETag", "\"" + md5(body) + "\"");
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        if ("DELETE".equals(method)) {
            objects.remove(path);
            types.remove(path);
            exchange.sendResponseHeaders(204, -1);
            return;
        }
        byte[] bytes = objects.get(path);
        if (bytes == null) {
            String xml = "<?xml version=\"1.0\" encoding=\"UTF-8\"?><Error><Code>NoSuchKey</Code>"
                    + "<Message>The specified key does not exist.</Message><Key>" + path + "</Key></Error>";
            if ("HEAD".equals(method)) {
                exchange.sendResponseHeaders(404, -1);
            } else {
                StubServer.send(exchange, 404, "application/xml", xml);
            }
            return;
        }
        int from = 0;
        int to = bytes.length - 1;
        int code = 200;
        String range = exchange.getRequestHeaders().getFirst("Range");
        if (range != null && range.startsWith("bytes=")) {
            String[] parts = range.substring(6).split("-", -1);
            from = parts[0].isEmpty() ? 0 : Integer.parseInt(parts[0].trim());
            if (parts.length > 1 && !parts[1].trim().isEmpty()) {
                to = Math.min(to, Integer.parseInt(parts[1].trim()));
            }
            code = 206;
            exchange.getResponseHeaders().set("Content-Range", "bytes " + from + "-" + to + "/" + bytes.length);
        }
        int length = Math.max(0, to - from + 1);
        exchange.getResponseHeaders().set("Content-Type", types.containsKey(path) ? types.get(path) : "application/octet-stream");
        exchange.getResponseHeaders().set("ETag", "\"" + md5(bytes) + "\"");
        SimpleDateFormat http = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
        http.setTimeZone(TimeZone.getTimeZone("GMT"));
        exchange.getResponseHeaders().set("Last-Modified", http.format(new Date()));
        exchange.getResponseHeaders().set("Accept-Ranges", "bytes");
        if ("HEAD".equals(method)) {
            exchange.getResponseHeaders().set("Content-Length", String.valueOf(bytes.length));
            exchange.sendResponseHeaders(200, -1);
            return;
        }
        exchange.sendResponseHeaders(code, length == 0 ? -1 : length);
        if (length > 0) {
            OutputStream out = exchange.getResponseBody();
            out.write(bytes, from, length);
            out.close();
        }
    }

    static String md5(byte[] bytes) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(bytes);
            return String.format("%032x", new BigInteger(1, digest));
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
