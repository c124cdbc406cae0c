/*
 * Fetches pages of GIFs through the Tenor ApiClient, either trending or matching a search query,
 * and hands each page to the ResultsListener. Every request first cancels any pending call of
 * either kind. The "next" value from each successful response is saved so that getNextPage can
 * fetch the following page of the same kind. A new search clears the saved trending position, so
 * paging then follows the search. destroy cancels whatever is still pending.
 */
package nl.zalnefen.livelife.data.providers

import android.app.Activity
import android.content.Context
import com.tenor.android.core.model.impl.Result
import com.tenor.android.core.network.ApiClient
import com.tenor.android.core.response.WeakRefCallback
import com.tenor.android.core.response.impl.GifsResponse
import com.tenor.android.core.response.impl.TrendingGifResponse
import retrofit2.Call
import timber.log.Timber

class GifProvider(private val listener: ResultsListener, private val context: Context) {

    private val TAG = javaClass.name

    private var lastSearchQuery: String? = null

    private var lastCall: Call<GifsResponse>? = null
    private var lastTrendingCall: Call<TrendingGifResponse>? = null

    /**
     * These hold the positions from the last successful response of each kind and stay null until
     * one arrives. getNextPage checks nextTrending first.
     */
    private var nextQuerySearch: String? = null
    private var nextTrending: String? = null

    /**
     * For example, if a search for "cat" saved the position "P" and no trending position is set,
     * this calls getWithSearchQuery("cat", "P"). If neither position is set, it does nothing and
     * returns Unit.
     */
    fun getNextPage() = when {
        nextTrending != null -> getTrending()
        nextQuerySearch != null -> lastSearchQuery?.let { getWithSearchQuery(it, nextQuerySearch ?: "") }
        else -> Unit
    }

    fun getTrending() {
        val next = nextTrending ?: ""

        cancelPreviousCalls()

        val trendingCall = ApiClient.getInstance(context).getTrending(
            ApiClient.getServiceIds(context),
            MAX_RESULT_COUNT,
            next,
            "basic",
            "wide"
        )
        lastTrendingCall = trendingCall
        trendingCall.enqueue(object : WeakRefCallback<Activity, TrendingGifResponse>(context as Activity) {

            override fun success(activity: Activity, gifsResponse: TrendingGifResponse?) {
                // A null response delivers an empty list through onGifSearchResult. A response
                // carrying an error is only logged, so the listener gets nothing and nextTrending
                // keeps its old value.
                if (gifsResponse == null) {
                    listener.onGifSearchResult(ArrayList())
                } else if (gifsResponse.error.isNotEmpty()) {
                    Timber.tag(TAG).e("error: %s", gifsResponse.error)
                } else {
                    /* save the "next" position for pagination */
                    nextTrending = gifsResponse.next

                    /* deliver the results */
                    listener.onTrendingResult(gifsResponse.results)
                }
            }

            override fun failure(activity: Activity, throwable: Throwable?) {
                Timber.tag(TAG).e("failure: gif response failure")
            }
        })
    }

    /**
     * A new search asks for the first page; getNextPage passes the saved position.
     */
    fun getWithSearchQuery(query: String, next: String = "") {
        // Clearing the trending position makes getNextPage continue this search.
        nextTrending = null
        lastSearchQuery = query

        cancelPreviousCalls()

        lastCall = ApiClient.getInstance(context).search(
            ApiClient.getServiceIds(context),
            query,
            MAX_RESULT_COUNT,
            next,
            "basic",
            "wide"
        )
        lastCall!!.enqueue(object :
            WeakRefCallback<Activity, GifsResponse>(context as Activity) {

            override fun success(activity: Activity, response: GifsResponse?) {
                if (response == null) {
                    listener.onGifSearchResult(ArrayList())
                } else {

                    if (response.error.isNotEmpty()) {
                        Timber.tag(TAG).e("error: %s", response.error)
                        // Returning here skips saving the position, so a later getNextPage repeats
                        // the previous position.
                        return
                    }

                    nextQuerySearch = response.next
                    listener.onGifSearchResult(response.results)
                    Timber.tag(TAG).e("success: gif response success")
                }
            }

            override fun failure(activity: Activity, throwable: Throwable?) {
                Timber.tag(TAG).e("failure: gif response failure")
            }
        })
    }

    /**
     * Both kinds of call are cancelled, so starting a search stops a pending trending request and
     * starting a trending request stops a pending search.
     */
    private fun cancelPreviousCalls() {
        lastCall?.cancel()
        lastTrendingCall?.cancel()
    }

    interface ResultsListener {

        fun onGifSearchResult(gifSearchResults: List<Result>)

        fun onTrendingResult(gifSearchResults: List<Result>)
    }

    /**
     * The pagination positions and lastSearchQuery are kept; only the pending calls are cancelled
     * and their references dropped.
     */
    fun destroy() {
        cancelPreviousCalls()
        lastCall = null
        lastTrendingCall = null
    }

    companion object {
        /**
         * The number of GIFs requested for each page.
         */
        private const val MAX_RESULT_COUNT = 50
    }
}
