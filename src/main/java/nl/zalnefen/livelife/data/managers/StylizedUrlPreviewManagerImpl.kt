/*
 * Fetches link previews for urls found in message text with TextCrawler and keeps each successful
 * result in a map keyed by the url string. The single-url request answers from that map when it
 * can; otherwise it crawls the page and turns the crawler callback into a Single. The list request
 * runs the single-url request for each url after passing it through
 * getStartWithHttpsIfSchemeMissing, and keeps whichever preview arrives first.
 */
package nl.zalnefen.livelife.data.managers

import androidx.annotation.ColorInt
import com.leocardz.link.preview.library.LinkPreviewCallback
import com.leocardz.link.preview.library.SourceContent
import com.leocardz.link.preview.library.TextCrawler
import io.reactivex.Flowable
import io.reactivex.MaybeObserver
import io.reactivex.MaybeSource
import io.reactivex.Single
import io.reactivex.SingleEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject
import nl.zalnefen.livelife.data.utils.getStartWithHttpsIfSchemeMissing
import nl.zalnefen.livelife.ui.chat.stylizedpreview.PreviewData
import nl.zalnefen.livelife.ui.utils.isBlank

/**
 * Retrieves preview information of a url from a message text,
 * such as image, title and description, and keeps it per url
 */
class StylizedUrlPreviewManagerImpl @Inject constructor() : StylizedUrlPreviewManager {

    // store previews that were requested before
    var urlPreviewDataMap: MutableMap<String, PreviewData> = mutableMapOf<String, PreviewData>()

    /**
     * @return a Boolean True if we had found previewData for this url earlier
     */
    override fun hasPreviewDataStoredFor(urlFromMessageText: String): Boolean
            = urlPreviewDataMap.containsKey(urlFromMessageText)

    /**
     * @return a Single<PreviewData> possibly with preview data that is valid
     */
    override fun requestPreview(urlsFromMessageText: List<String>, @ColorInt parentColor: Int): Single<PreviewData> {
        // All urls are requested at once through flatMapMaybe, and a failing url just completes
        // empty via onErrorComplete. firstElement takes the first preview to arrive, which cancels
        // the rest. When every url fails, the switchIfEmpty source turns the empty result into an
        // error for the Single.
        return Flowable.just(urlsFromMessageText)
                .flatMapIterable { ids -> ids }
                .map { url -> url.getStartWithHttpsIfSchemeMissing() }
                .flatMapMaybe { url ->
                    requestPreview(url, parentColor)
                            .toMaybe()
                            .onErrorComplete()
                }.firstElement()
                .switchIfEmpty(MaybeSource { maybeObserver: MaybeObserver<in PreviewData> ->
                    val errorThrowable = Throwable("No previewData found for the link(s)")
                    maybeObserver.onError(errorThrowable)
                })
                .toSingle()
    }

    override fun requestPreview(urlFromMessageText: String, @ColorInt parentColor: Int): Single<PreviewData> {
        if (hasPreviewDataStoredFor(urlFromMessageText)) {
            // retain of earlier requested preview and apply new parentColor
            // as this one might be outdated
            val previewData = urlPreviewDataMap[urlFromMessageText]!!
            // The cached instance itself is changed, so earlier holders of it also see the new
            // color.
            previewData.parentColor = parentColor
            return Single.just(previewData)
        }
        // One crawler per request, so disposing this Single cancels only its own crawl.
        val textCrawler = TextCrawler()
        return Single.create<PreviewData> { singleObserver: SingleEmitter<PreviewData> ->
            val callback = object : LinkPreviewCallback {
                override fun onPos(sourceContent: SourceContent, b: Boolean) {
                    // An unsuccessful crawl fails the Single; in the list request this url is then
                    // skipped.
                    if (!sourceContent.isSuccess) {
                        singleObserver.onError(Throwable("No valid content found in this url."))
                        return
                    }
                    val title = sourceContent.title
                    val description = sourceContent.description
                    val websiteName = sourceContent.url
                    // For example, a canonical url example.com gives example.com/favicon.ico
                    // before scheme handling; with a blank canonical url no favicon is used.
                    val faviconUrl = if (!sourceContent.cannonicalUrl.isBlank()) (sourceContent.cannonicalUrl + "/favicon.ico").getStartWithHttpsIfSchemeMissing() else null
                    var previewUrl: String? = null
                    val images = sourceContent.images
                    if (!images.isNullOrEmpty()) {
                        // Only the first found image becomes the preview image.
                        previewUrl = images.get(0)
                    }
                    val previewData = PreviewData(title, description, websiteName, urlFromMessageText, previewUrl, faviconUrl, parentColor)
                    // Only successful previews are stored, so failed urls are crawled again on the
                    // next request.
                    urlPreviewDataMap[urlFromMessageText] = previewData
                    singleObserver.onSuccess(previewData)
                }

                override fun onPre() {
                    // retrieving info of url..
                }
            }
            textCrawler.makePreview(callback, urlFromMessageText)
        }.doOnDispose {
            textCrawler.cancel()
        }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
    }

}
