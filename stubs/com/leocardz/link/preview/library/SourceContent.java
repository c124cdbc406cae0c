// Stand-in for link-preview (not served here): what was read from a page.
package com.leocardz.link.preview.library;

import java.util.ArrayList;
import java.util.List;

public class SourceContent {
    boolean success;
    String url = "";
    String cannonicalUrl = "";
    String title = "";
    String description = "";
    final List<String> images = new ArrayList<>();

    /** The page was read and has a title or a description. */
    public boolean isSuccess() {
        return success;
    }

    /** The page's address, after redirects. */
    public String getUrl() {
        return url;
    }

    /** The page's host, without scheme ("www.example.com"). */
    public String getCannonicalUrl() {
        return cannonicalUrl;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    /** Absolute image addresses, the page's own preview image (og:image) first. */
    public List<String> getImages() {
        return images;
    }
}
