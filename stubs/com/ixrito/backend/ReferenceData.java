// Stands in for the app's backend (see Backend.java): its reference data, read from the files under
// data/ (versions.json: app version record, user agreement version, cities versions, hot cities,
// hot types; ad.json: the splash ad; files/works/*.json: each work with its characters;
// files/cities/*.json: the divisions), and the files it serves: /files/... (works, cities, the
// URLs that get_versions hands out) and /oss/... (the object store that oss_base_url names).
package com.ixrito.backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.ixrito.backend.Backend.ApiError;
import com.ixrito.backend.Backend.Raw;
import com.ixrito.backend.Backend.Req;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

final class ReferenceData {
    private final Path dir;
    private final Backend backend;
    private JsonObject appOverride = new JsonObject();

    ReferenceData(Path dir, Backend backend) throws IOException {
        this.dir = dir;
        this.backend = backend;
        // Read once up front so a broken data file stops the start, not a later request.
        versions();
        ad();
        works();
    }

    /** A data file, e.g. banners.json. */
    Path file(String name) {
        return dir.resolve(name);
    }

    String ossBaseUrl() {
        return backend.baseUrl() + "/oss";
    }

    void register() {
        // getAd: GET /api/v2/anonymous_data/ad -> {"data": ad} (read by LaunchActivity as Advertising).
        backend.route("GET", "/api/v2/anonymous_data/ad", req -> data(ad()));

        // getAllVersions / getPartVersions: POST /api/controllers/app_versions?action=get_versions,
        // body get_all=true, or the parts wanted (app, works, hot_cities, hot_types, user_agreement).
        backend.route("POST", "/api/controllers/app_versions?action=get_versions", this::getVersions);

        backend.route("GET", "/files/**", req -> serve(dir.resolve("files"), req.vars.get("**")));
        backend.route("GET", "/oss/**", req -> serve(dir.resolve("oss"), req.vars.get("**")));
    }

    void reset() {
        appOverride = new JsonObject();
    }

    /** Test hook: replaces fields of the app version record (version_code, minus_version, ...). */
    JsonObject overrideApp(Map<String, String> fields) throws IOException {
        fields.forEach((k, v) -> appOverride.add(k, v.matches("-?\\d+") ? new JsonPrimitive(Long.parseLong(v)) : new JsonPrimitive(v)));
        return app();
    }

    private JsonObject getVersions(Req req) throws IOException {
        boolean all = "true".equals(req.param("get_all"));
        JsonObject versions = versions();
        JsonObject out = new JsonObject();
        if (all || req.param("app") != null) out.add("app", app());
        if (all || req.param("works") != null) out.add("works", works());
        if (all) out.add("cities", cities(versions.getAsJsonObject("cities")));
        if (all || req.param("hot_cities") != null) out.add("hot_cities", versions.get("hot_cities"));
        if (all || req.param("hot_types") != null) out.add("hot_types", versions.get("hot_types"));
        if (all || req.param("user_agreement") != null) out.add("user_agreement", versions.get("user_agreement"));
        return data(out);
    }

    private JsonObject app() throws IOException {
        JsonObject app = versions().getAsJsonObject("app");
        appOverride.entrySet().forEach(e -> app.add(e.getKey(), e.getValue()));
        return app;
    }

    /** Each work file's id (its name) -> {workname_cn, version, file_url}. */
    JsonObject works() throws IOException {
        JsonObject works = new JsonObject();
        List<Path> files;
        try (Stream<Path> s = Files.list(dir.resolve("files/works"))) {
            files = s.filter(p -> p.toString().endsWith(".json")).sorted().toList();
        }
        for (Path file : files) {
            String name = file.getFileName().toString();
            String id = name.substring(0, name.length() - ".json".length());
            JsonObject work = read(file);
            JsonObject entry = new JsonObject();
            entry.add("workname_cn", work.get("workname_cn"));
            entry.add("version", work.get("version"));
            entry.addProperty("file_url", backend.baseUrl() + "/files/works/" + name);
            works.add(id, entry);
        }
        return works;
    }

    private JsonObject cities(JsonObject record) {
        JsonObject o = new JsonObject();
        o.addProperty("file_url", backend.baseUrl() + "/files/cities/mainland.json");
        o.addProperty("file_url_hmt", backend.baseUrl() + "/files/cities/hmt.json");
        o.add("version", record.get("version"));
        o.add("version_hmt", record.get("version_hmt"));
        return o;
    }

    /** The splash ad; a relative image_url is a path in the object store. */
    private JsonObject ad() throws IOException {
        JsonObject ad = read(dir.resolve("ad.json"));
        String image = ad.get("image_url").getAsString();
        if (!image.startsWith("http")) ad.addProperty("image_url", ossBaseUrl() + "/" + image);
        return ad;
    }

    private JsonObject versions() throws IOException {
        return read(dir.resolve("versions.json"));
    }

    private static JsonObject read(Path file) throws IOException {
        return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static JsonObject data(JsonElement e) {
        JsonObject o = new JsonObject();
        o.add("data", e);
        return o;
    }

    private static Raw serve(Path root, String rel) throws IOException {
        Path file = root.resolve(rel).normalize();
        if (!file.startsWith(root.normalize()) || !Files.isRegularFile(file)) {
            throw new ApiError(404, "not_found", "文件不存在");
        }
        String name = file.getFileName().toString();
        String type = name.endsWith(".json") ? "application/json; charset=utf-8"
                : name.endsWith(".png") ? "image/png"
                : name.endsWith(".gif") ? "image/gif"
                : name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                : "application/octet-stream";
        return new Raw(200, type, Files.readAllBytes(file));
    }
}
