package com.lannorex.phoneapp.stub.backend;

// Stand-in for the app's backend server: one incoming request, with its query parameters (@Query), its
// form fields (@FormUrlEncoded @Field), its multipart parts (@Multipart @Part: text parts as params, file
// parts as bytes) and the S-token header that names the logged-in user.

import com.sun.net.httpserver.HttpExchange;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.UncheckedIOException;
import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Call {

    private final Map<String, String> params = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();
    private final String token;
    private final String rootUrl;
    private final HttpExchange exchange;

    Call(HttpExchange exchange, String rootUrl) {
        this.rootUrl = rootUrl;
        this.exchange = exchange;
        this.token = exchange.getRequestHeaders().getFirst("S-token");
        parse(exchange.getRequestURI().getRawQuery());
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type != null && type.startsWith("application/x-www-form-urlencoded")) {
            parse(readBody(exchange.getRequestBody()));
        } else if (type != null && type.startsWith("multipart/form-data; boundary=")) {
            parseMultipart(readBody(exchange.getRequestBody(), StandardCharsets.ISO_8859_1),
                    type.substring("multipart/form-data; boundary=".length()));
        }
    }

    /** A query parameter or form field, or null when the request does not carry it. */
    String param(String name) {
        return params.get(name);
    }

    /** A request header (e.g. S-version), or null. */
    String header(String name) {
        return exchange.getRequestHeaders().getFirst(name);
    }

    /** The bytes of a multipart file part (one with a filename), or null. */
    byte[] file(String name) {
        return files.get(name);
    }

    /** The S-token header, or null. */
    String token() {
        return token;
    }

    /** Turns a path on this server (e.g. "img/ad1.png") into a full URL. */
    String url(String path) {
        return rootUrl + path;
    }

    private void parse(String encoded) {
        if (encoded == null || encoded.isEmpty()) {
            return;
        }
        for (String pair : encoded.split("&")) {
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(name), decode(value));
        }
    }

    /** body holds the raw bytes one char each (ISO-8859-1); text parts are UTF-8. */
    private void parseMultipart(String body, String boundary) {
        for (String part : body.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.length() - 2);
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            if (!name.find()) {
                continue;
            }
            byte[] bytes = content.getBytes(StandardCharsets.ISO_8859_1);
            if (headers.contains("filename=")) {
                files.put(name.group(1), bytes);
            } else {
                params.put(name.group(1), new String(bytes, StandardCharsets.UTF_8));
            }
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String readBody(InputStream in) {
        return readBody(in, StandardCharsets.UTF_8);
    }

    private static String readBody(InputStream in, java.nio.charset.Charset charset) {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return new String(out.toByteArray(), charset);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
