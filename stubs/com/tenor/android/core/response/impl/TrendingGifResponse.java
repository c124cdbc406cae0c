// Stand-in for Tenor's Android core (not served here): one page of trending GIFs.
package com.tenor.android.core.response.impl;

public class TrendingGifResponse extends GifsResponse {
}
