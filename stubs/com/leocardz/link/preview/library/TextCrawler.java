// Stand-in for link-preview (not served here): reads a page's title, description and images with jsoup.
package com.leocardz.link.preview.library;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import org.jsoup.Jsoup;
import org.jsoup.nodes.Document;
import org.jsoup.nodes.Element;

import java.io.IOException;
import java.net.URI;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * makePreview reads the page on a background thread and answers on the main thread (onPre first, then onPos);
 * after cancel() a preview still being read is not delivered.
 */
public class TextCrawler {

    private static final int TIMEOUT_MS = 10000;
    private static final int MAX_IMAGES = 10;

    private final Handler mMainHandler = new Handler(Looper.getMainLooper());
    private volatile AtomicBoolean mCancelled = new AtomicBoolean();

    public void makePreview(final LinkPreviewCallback callback, final String url) {
        cancel();
        final AtomicBoolean cancelled = new AtomicBoolean();
        mCancelled = cancelled;
        // onPre is posted to the main thread here, so it runs only after makePreview returns,
        // while the library's AsyncTask calls it inside the makePreview call.
        mMainHandler.post(callback::onPre);
        new Thread(() -> {
            final SourceContent content = read(url);
            mMainHandler.post(() -> {
                if (!cancelled.get()) callback.onPos(content, !content.success);
            });
        }, "TextCrawler").start();
    }

    public void cancel() {
        mCancelled.set(true);
    }

    private SourceContent read(String url) {
        SourceContent content = new SourceContent();
        content.url = url;
        try {
            Document page = Jsoup.connect(url).timeout(TIMEOUT_MS).followRedirects(true).get();
            content.url = page.location();
            String host = Uri.parse(content.url).getHost();
            content.cannonicalUrl = host == null ? "" : host;
            content.title = first(meta(page, "og:title"), page.title());
            content.description = first(meta(page, "og:description"), meta(page, "description"));
            String preview = meta(page, "og:image");
            if (!preview.isEmpty()) content.images.add(absolute(content.url, preview));
            for (Element image : page.select("img[src]")) {
                if (content.images.size() >= MAX_IMAGES) break;
                String src = image.absUrl("src");
                if (!src.isEmpty() && !content.images.contains(src)) content.images.add(src);
            }
            content.success = !content.title.isEmpty() || !content.description.isEmpty();
        } catch (IOException | IllegalArgumentException e) {
            content.success = false;
        }
        return content;
    }

    private static String meta(Document page, String name) {
        Element meta = page.selectFirst("meta[property=" + name + "], meta[name=" + name + "]");
        return meta == null ? "" : meta.attr("content").trim();
    }

    private static String first(String a, String b) {
        return a.isEmpty() ? b.trim() : a;
    }

    private static String absolute(String base, String link) {
        try {
            return URI.create(base).resolve(link).toString();
        } catch (IllegalArgumentException e) {
            return link;
        }
    }
}
