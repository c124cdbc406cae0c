/*
 * A horizontal strip of GIF thumbnails for the chat screen. Showing the strip or changing the
 * query asks the GIF provider for trending or search results. The provider answers through the
 * inner results listener, which hides the spinner, clears old items when a new request was
 * started, and passes the results to addResults. Tapping a GIF sends its URL through
 * sendGifMessage and hides the strip, while reaching the end of the list asks the provider for the
 * next page. The provider and adapter are built in every constructor, so they exist before
 * afterViews attaches the adapter.
 */
package nl.zalnefen.livelife.ui.chat

import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.RequiresApi
import androidx.recyclerview.widget.LinearLayoutManager
import com.tenor.android.core.model.impl.Result
import kotlinx.android.synthetic.main.view_container_gifsearch.view.*
import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.providers.GifProvider
import nl.zalnefen.livelife.ui.chat.gif.GifResultAdapter
import nl.zalnefen.livelife.ui.utils.chat.ChatUtils
import nl.zalnefen.livelife.ui.utils.isBlank
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup

@EViewGroup(R.layout.view_container_gifsearch)
open class GifResultsView : FrameLayout {

    private lateinit var chatUtils: ChatUtils

    var currentChatRoomId: String? = null

    private lateinit var gifAdapter: GifResultAdapter
    private lateinit var gifProvider: GifProvider

    /**
     * Set by each new trending or search request so that its first result replaces the list;
     * next-page loads leave it false and append instead.
     */
    internal var shouldRemoveItemsOnNextResult: Boolean = false

    /**
     * Receives the clicked GIF URL; it does nothing until the owner assigns it.
     */
    var sendGifMessage: (String) -> Unit = {}

    val isShowingGifs: Boolean
        get() = visibility == View.VISIBLE


    constructor(context: Context) : super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        init(context)
    }

    private fun init(context: Context) {
        gifProvider = GifProvider(GifResultsListener(), context)
        gifAdapter = GifResultAdapter(context, OnGifClickedListener(), NextGifPageListener())
    }

    @AfterViews
    internal fun afterViews() {
        // Runs after the injected layout is inflated, which is when gifRecycler first exists.
        gifRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        gifRecycler.setHasFixedSize(false)

        gifRecycler.adapter = gifAdapter
    }

    /**
     * Only the first media entry of each result is used: its GIF_TINY URL if present and
     * non-blank, otherwise its GIF URL. That GIF URL must exist or the !! throws. Results with no
     * media are skipped.
     */
    fun addResults(gifResultList: List<Result>) {
        val gifs = ArrayList<String>()
        for (g in gifResultList) {
            if (g.medias.isEmpty()) {
                continue
            }
            //generate a small gif url to load in Rv, so use tiny gifs if there are any
            val small = g.medias[0]["GIF_TINY"]
            val tinyGifUrl = small?.url
            if (tinyGifUrl != null && !isBlank(tinyGifUrl)) {
                gifs.add(tinyGifUrl)
                continue
            }
            val gifUrl = g.medias[0]["GIF"]!!.url
            gifs.add(gifUrl)
        }
        gifAdapter.addGifs(gifs)
    }

    /**
     * Hiding only changes visibility; showing also turns on the spinner and starts a load, which
     * fetches trending GIFs when typedText is empty.
     */
    fun showGifs(show: Boolean, typedText: String) {
        this.visibility = if (show) View.VISIBLE else View.GONE
        if (show) {
            gifLoading!!.visibility = View.VISIBLE
            startLoadingGifs(typedText)
        }
    }

    private fun startLoadingGifs(typedText: String) {
        shouldRemoveItemsOnNextResult = true
        if (typedText.isEmpty()) {
            gifProvider.getTrending()
        } else {
            gifProvider.getWithSearchQuery(typedText)
        }
    }

    fun updateQuery(query: String) {
        shouldRemoveItemsOnNextResult = true
        gifProvider.getWithSearchQuery(query)
    }

    fun setChatUtils(chatUtils: ChatUtils) {
        this.chatUtils = chatUtils
    }


    private inner class GifResultsListener : GifProvider.ResultsListener {
        override fun onGifSearchResult(gifSearchResults: List<Result>) {
            onNewResult(gifSearchResults)
        }

        override fun onTrendingResult(gifSearchResults: List<Result>) {
            onNewResult(gifSearchResults)
        }

        private fun onNewResult(gifResults: List<Result>) {
            gifLoading!!.visibility = View.GONE
            gifRecycler!!.visibility = View.VISIBLE

            if (shouldRemoveItemsOnNextResult) {
                gifAdapter.removeAllItems()
                // Jumps back to the start so that the first result of the new query is visible.
                gifRecycler!!.scrollToPosition(0)
                shouldRemoveItemsOnNextResult = false
            }

            addResults(gifResults)
        }
    }

    inner class OnGifClickedListener : GifResultAdapter.ClickListener {
        override fun onGifClicked(gifUrl: String) {
            // Sends only when the view's context is ChatActivity itself; with any other context a
            // tap does nothing.
            if(context is ChatActivity) {
                (context as ChatActivity).showLoading(true)
                sendGifMessage(gifUrl)
                // The empty query starts no load, because show is false.
                showGifs(false, "")
            }
        }
    }

    inner class NextGifPageListener : GifResultAdapter.NextPageListener {
        override fun nextPageNeeded() {
            gifProvider.getNextPage()
        }
    }

    companion object {
        private val TAG = GifResultsView::class.java.simpleName
    }
}
