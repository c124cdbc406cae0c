// Stand-in for Tenor's Android core (not served here): the GIF server, answered from stubs' gif-catalogue.json.
package com.tenor.android.core.network;

import android.content.Context;
import android.net.Uri;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Protocol;
import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * Answers /trending and /search on the client itself: trending is the catalogue by share count, a search keeps the
 * GIFs whose title or tags start with every word of the query. limit and pos page through the list; next is the
 * position of the following page, or null after the last one. A request without an API key gets an error. The GIFs
 * (app assets under tenor/) are answered as file: URLs of copies in the cache, which the app can both show and download.
 */
class GifCatalogue implements Interceptor {

    private static final String CATALOGUE = "/com/tenor/android/core/network/gif-catalogue.json";
    private static final MediaType JSON = MediaType.get("application/json; charset=utf-8");

    private final Context mContext;
    private List<JsonObject> mGifs;

    GifCatalogue(Context context) {
        mContext = context.getApplicationContext();
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        HttpUrl url = chain.request().url();
        String endpoint = url.pathSegments().get(url.pathSize() - 1);
        JsonObject body = new JsonObject();
        int code = 200;
        // Any non-empty key is accepted here, while Tenor's server checks that the key is valid.
        String key = url.queryParameter("key");
        if (key == null || key.isEmpty()) {
            code = 401;
            body.addProperty("error", "an API key is required");
        } else if (endpoint.equals("trending")) {
            page(gifs(), url, body);
        } else if (endpoint.equals("search")) {
            page(search(url.queryParameter("q")), url, body);
        } else {
            code = 404;
            body.addProperty("error", "unknown endpoint " + endpoint);
        }
        return new Response.Builder()
                .request(chain.request())
                .protocol(Protocol.HTTP_1_1)
                .code(code)
                .message(code == 200 ? "OK" : "Error")
                .body(ResponseBody.create(JSON, new Gson().toJson(body)))
                .build();
    }

    private List<JsonObject> search(String query) throws IOException {
        // A search matches words as prefixes of title words or tags and keeps catalogue order,
        // most shared first, rather than Tenor's relevance ranking; for example, "dan" matches the
        // tag "dancing".
        String[] words = query == null ? new String[0] : query.toLowerCase(Locale.ROOT).trim().split("[^\\p{L}\\p{N}]+");
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject gif : gifs()) {
            List<String> names = new ArrayList<>();
            for (String word : gif.get("title").getAsString().toLowerCase(Locale.ROOT).split("[^\\p{L}\\p{N}]+")) {
                names.add(word);
            }
            for (JsonElement tag : gif.getAsJsonArray("tags")) {
                names.add(tag.getAsString().toLowerCase(Locale.ROOT));
            }
            boolean all = true;
            for (String word : words) {
                if (word.isEmpty()) continue;
                boolean any = false;
                for (String name : names) {
                    if (name.startsWith(word)) {
                        any = true;
                        break;
                    }
                }
                all &= any;
            }
            if (all) found.add(gif);
        }
        return found;
    }

    private static void page(List<JsonObject> gifs, HttpUrl url, JsonObject body) {
        int limit = parse(url.queryParameter("limit"), 20);
        int from = Math.min(parse(url.queryParameter("pos"), 0), gifs.size());
        int to = Math.min(from + Math.max(limit, 1), gifs.size());
        JsonArray results = new JsonArray();
        for (JsonObject gif : gifs.subList(from, to)) {
            JsonObject result = new JsonObject();
            result.add("id", gif.get("id"));
            result.add("title", gif.get("title"));
            JsonObject formats = new JsonObject();
            // The type and media_filter parameters are ignored, so every format in the catalogue
            // is returned, while Tenor narrows the formats by media_filter.
            for (String format : gif.getAsJsonObject("media").keySet()) {
                JsonObject media = new JsonObject();
                media.addProperty("url", gif.getAsJsonObject("media").get(format).getAsString());
                formats.add(format, media);
            }
            JsonArray medias = new JsonArray();
            medias.add(formats);
            result.add("media", medias);
            results.add(result);
        }
        body.addProperty("error", "");
        body.addProperty("next", to < gifs.size() ? String.valueOf(to) : null);
        body.add("results", results);
    }

    private static int parse(String number, int fallback) {
        try {
            return number == null || number.isEmpty() ? fallback : Integer.parseInt(number);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    /** asset:///tenor/x.gif -> file: URL of its copy in the cache. */
    private String cached(String assetUrl) throws IOException {
        String asset = Uri.parse(assetUrl).getPath().substring(1);
        File file = new File(mContext.getCacheDir(), asset);
        if (!file.exists()) {
            file.getParentFile().mkdirs();
            try (InputStream in = mContext.getAssets().open(asset); OutputStream out = new FileOutputStream(file)) {
                byte[] buffer = new byte[8192];
                for (int read; (read = in.read(buffer)) > 0; ) {
                    out.write(buffer, 0, read);
                }
            }
        }
        // Media URLs are file: URLs of cached copies of the app's assets, not Tenor's https media
        // addresses.
        return Uri.fromFile(file).toString();
    }

    /** The catalogue, by share count, most shared first. */
    private synchronized List<JsonObject> gifs() throws IOException {
        if (mGifs == null) {
            try (Reader reader = new InputStreamReader(GifCatalogue.class.getResourceAsStream(CATALOGUE), StandardCharsets.UTF_8)) {
                List<JsonObject> gifs = new ArrayList<>();
                for (JsonElement gif : JsonParser.parseReader(reader).getAsJsonArray()) {
                    JsonObject media = gif.getAsJsonObject().getAsJsonObject("media");
                    for (String format : media.keySet()) {
                        media.addProperty(format, cached(media.get(format).getAsString()));
                    }
                    gifs.add(gif.getAsJsonObject());
                }
                gifs.sort((a, b) -> Integer.compare(b.get("shares").getAsInt(), a.get("shares").getAsInt()));
                mGifs = gifs;
            }
        }
        return mGifs;
    }
}
