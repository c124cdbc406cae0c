// Stand-in for Tenor's Android core (not served here): one format of a GIF.
package com.tenor.android.core.model.impl;

public class Media {
    private String url;

    public String getUrl() {
        return url;
    }
}
