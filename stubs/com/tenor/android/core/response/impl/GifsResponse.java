// Stand-in for Tenor's Android core (not served here): one page of search results.
package com.tenor.android.core.response.impl;

import com.tenor.android.core.model.impl.Result;

import java.util.ArrayList;
import java.util.List;

public class GifsResponse {
    private String error = "";
    private String next;
    private List<Result> results = new ArrayList<>();

    /** Empty when the request succeeded. */
    public String getError() {
        return error == null ? "" : error;
    }

    /** The position of the next page, or null after the last one. */
    public String getNext() {
        return next;
    }

    public List<Result> getResults() {
        return results;
    }
}
