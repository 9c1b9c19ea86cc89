// Backend stand-in (the real backend can't be had): image upload (multipart, kept in memory) and the GET that serves each uploaded file back.
package com.elrivio.server;

import static com.elrivio.server.BackendServer.FAIL;
import static com.elrivio.server.BackendServer.fail;
import static com.elrivio.server.BackendServer.ok;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.net.URLConnection;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * POST /v1/uploadImage takes the multipart files the app sends (part "files") and answers
 * [{relative_path}] per file: its path on this server ("/uploads/3.jpg"), which GET serves. The
 * screens hand a relative_path on in later calls; {@link #url} makes it the address to show.
 */
public final class UploadApi {

    static void register(BackendServer server) {
        server.route("POST", "/v1/uploadImage", UploadApi::upload);
        server.route("GET", "/uploads/{name}", UploadApi::download);
    }

    private static JSONObject upload(BackendServer.Call c) {
        if (c.files.isEmpty()) {
            return fail(FAIL, "请选择要上传的图片");
        }
        JSONArray out = new JSONArray();
        for (Map.Entry<String, byte[]> file : c.files.entrySet()) {
            String name = file.getKey();
            JSONObject row = new JSONObject(true);
            row.put("content", file.getValue());
            c.store.insert("uploads", row);
            String path = "/uploads/" + row.getIntValue("id") + (name.contains(".") ? name.substring(name.lastIndexOf('.')) : "");
            row.put("path", path);
            String type = URLConnection.guessContentTypeFromName(name);
            row.put("type", type == null ? "application/octet-stream" : type);
            JSONObject uploaded = new JSONObject(true);
            uploaded.put("relative_path", path);
            out.add(uploaded);
        }
        return ok("上传成功", out);
    }

    private static JSONObject download(BackendServer.Call c) {
        JSONObject row = c.store.find("uploads", "path", "/uploads/" + c.vars.get("name"));
        return row == null ? null : BackendServer.file(row.getString("type"), (byte[]) row.get("content"));
    }

    /** The full address of an uploaded file's relative_path; null when no file has that path. */
    public static String url(Store store, String relativePath) {
        return store.find("uploads", "path", relativePath) == null ? null : store.host + relativePath;
    }

    /**
     * Reads a multipart/form-data body: text parts into params, file parts (those with a file
     * name) into files by file name.
     */
    static void parse(byte[] body, String contentType, JSONObject params, Map<String, byte[]> files) {
        String boundary = "--" + contentType.substring(contentType.indexOf("boundary=") + 9).replace("\"", "");
        // ISO-8859-1 maps each byte to one char, so file bytes survive the string handling.
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split(boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String headers = part.substring(0, split);
            String content = part.substring(split + 4, part.endsWith("\r\n") ? part.length() - 2 : part.length());
            String name = headerValue(headers, "name");
            String fileName = headerValue(headers, "filename");
            if (fileName != null) {
                files.put(fileName, content.getBytes(StandardCharsets.ISO_8859_1));
            } else if (name != null) {
                params.put(name, new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
        }
    }

    /** The value of key="..." in a part's Content-Disposition header, or null. */
    private static String headerValue(String headers, String key) {
        int at = headers.indexOf("; " + key + "=\"");
        if (at < 0) {
            return null;
        }
        int start = at + key.length() + 4;
        return headers.substring(start, headers.indexOf('"', start));
    }
}
