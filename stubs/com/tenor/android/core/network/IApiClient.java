// Stand-in for Tenor's Android core (not served here): the GIF API as a Retrofit interface.
package com.tenor.android.core.network;

import com.tenor.android.core.response.impl.GifsResponse;
import com.tenor.android.core.response.impl.TrendingGifResponse;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Query;
import retrofit2.http.QueryMap;

public interface IApiClient {

    @GET("trending")
    Call<TrendingGifResponse> getTrending(@QueryMap Map<String, String> serviceIds,
                                          @Query("limit") int limit,
                                          @Query("pos") String pos,
                                          @Query("type") String type,
                                          @Query("media_filter") String mediaFilter);

    @GET("search")
    Call<GifsResponse> search(@QueryMap Map<String, String> serviceIds,
                              @Query("q") String query,
                              @Query("limit") int limit,
                              @Query("pos") String pos,
                              @Query("type") String type,
                              @Query("media_filter") String mediaFilter);
}
