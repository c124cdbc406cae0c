// Stand-in for Tenor's Android core (not served here): one GIF of a response, in each of its formats.
package com.tenor.android.core.model.impl;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class Result {
    @SerializedName("media")
    private List<Map<String, Media>> medias = new ArrayList<>();

    /** Format name ("GIF", "GIF_TINY", ...) to media, per entry. */
    public List<Map<String, Media>> getMedias() {
        return medias;
    }
}
