/*
 * Lets the user pick one of the selectable locations and sends it whatever another app shared
 * through the launching intent. afterViews reads the shared file and text into mediaUri and
 * sharedText once. onResume asks the presenter for the locations, which come back through
 * setVisitedLocations and fill chooseChatAdapter. Typing in the search field filters that adapter,
 * and searchFilterListener toggles the list and the empty view. Tapping a row passes its id,
 * together with the stored media and text, to presenter.sendNewMessage.
 */
package nl.zalnefen.livelife.ui.choose_chat

import android.content.Intent
import android.net.Uri
import android.text.Editable
import android.view.View

import androidx.recyclerview.widget.LinearLayoutManager

import java.io.File

import kotlinx.android.synthetic.main.activity_choose_chat.*

import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.data.models.SelectLocationModel
import nl.zalnefen.livelife.data.utils.getMimeType
import nl.zalnefen.livelife.data.utils.getRealPathFromUri
import nl.zalnefen.livelife.ui.base.BaseActivity

import org.androidannotations.annotations.AfterTextChange
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity

import timber.log.Timber

@EActivity(resName = "activity_choose_chat")
open class ChooseChatActivity : BaseActivity<ChooseChatView, ChooseChatPresenter>(), ChooseChatView {

    lateinit var chooseChatAdapter: ChooseChatAdapter
    /**
     * Stays null unless validateSharingMedia accepts the shared file; it then holds the Uri
     * returned by getRealPathFromUri, not the incoming stream Uri.
     */
    var mediaUri: Uri? = null
    /**
     * Empty when EXTRA_TEXT is not a String, so a send can carry media, text or both.
     */
    var sharedText: String = ""
    /**
     * Read by afterTextChange, so initSearchFilterListener must assign it before any search text
     * changes.
     */
    private lateinit var searchFilterListener: (count: Int) -> Unit

    @AfterViews
    fun afterViews() {
        // Order matters: chooseChatAdapter is lateinit and is created last here, so it must exist
        // before setVisitedLocations or a text change reaches it.
        observeTranslatedTexts()
        initSearchFilterListener()
        validateSharingMedia()
        initAdapter()
    }

    fun observeTranslatedTexts() {
        presenter.observeTranslatedString("718searchHint") { searchHint ->
            locationSearchEditText.hint = searchHint
        }
        presenter.observeTranslatedString("718cancel") { cancel ->
            cancelLocationSearch.text = cancel
        }
        presenter.observeTranslatedString("718noResults") { text ->
            noSearchResultsView.setNoLocationsText(text)
        }
        presenter.observeTranslatedString("718try") { text ->
            noSearchResultsView.setTryAgainText(text)
        }
    }

    override fun onResume() {
        super.onResume()
        fetchData()
    }

    fun validateSharingMedia() {
        val uri = intent?.extras?.get(Intent.EXTRA_STREAM) as Uri?
        val text = intent?.extras?.get(Intent.EXTRA_TEXT)
        val realPathUri = if (uri == null) null else getRealPathFromUri(this, uri)
        // A file counts only if its resolved path exists and lies outside the app's own data
        // directory.
        val hasMediaToShare = uri != null && File(realPathUri?.path).exists() &&
                !isInsideAppDataDir(realPathUri?.path)
        val hasTextToShare = text is String
        if (hasMediaToShare) mediaUri = realPathUri
        sharedText = if(hasTextToShare) text as String else ""
        // Example: a text-only share leaves mediaUri null, sets sharedText and shows no error; the
        // error appears only when neither part is usable.
        if (!hasMediaToShare && !hasTextToShare) {
            Timber.e("The file/text to be shared could not be found. found extra: $uri")
            showGeneralError()
        }
    }

    private fun isInsideAppDataDir(path: String?): Boolean {
        if (path == null) return false
        return try {
            // Canonical paths resolve ".." segments and symlinks, so a path that only looks
            // outside the directory is still compared by its real location.
            val dataDir = File(applicationInfo.dataDir).canonicalFile.path
            val filePath = File(path).canonicalFile.path
            // The separator check keeps a sibling such as "/data/appx/f" from matching the data
            // dir "/data/app", while "/data/app/f" matches.
            filePath == dataDir || filePath.startsWith(dataDir + File.separator)
        } catch (e: Exception) {
            // Any failure to resolve a path counts as inside, so that file is not shared.
            true
        }
    }

    override fun setVisitedLocations(models: List<SelectLocationModel>) {
        // setItems also replaces the adapter's unfiltered copy, so later searches run on this new
        // list.
        chooseChatAdapter.setItems(models)
        chooseLocationsRecycler.visibility = if(models.isEmpty()) View.GONE else View.VISIBLE
        noSearchResultsView.visibility = if(models.isEmpty()) View.VISIBLE else View.GONE
        // The retry hint stays hidden for an empty full list; the search listener turns it on only
        // for an empty search result.
        noSearchResultsView?.setTryAgainVisiblilty(false)
    }


    fun fetchData() {
        presenter.validateAndGetSelectableLocations()
    }

    fun initAdapter() {
        val layoutManager = LinearLayoutManager(this)
        chooseChatAdapter = ChooseChatAdapter(this) { locationId ->
            sendMediaToChat(locationId)
        }
        chooseLocationsRecycler.layoutManager = layoutManager
        chooseLocationsRecycler.adapter = chooseChatAdapter
    }

    fun sendMediaToChat(locationId: String) {
        presenter.sendNewMessage(locationId, mediaUri, sharedText, getMimeType(mediaUri))
    }

    @Click(R.id.cancelLocationSearch)
    fun cancelClicked() {
        onBackPressed()
    }

    @AfterTextChange(R.id.locationSearchEditText)
    internal fun afterTextChange(query: Editable) {
        // Filtering runs on a worker thread. The listener receives the match count after the
        // adapter has been updated on the main thread.
        chooseChatAdapter.filter.filter(query, searchFilterListener)
    }

    private fun initSearchFilterListener() {
        searchFilterListener = { count ->
            noSearchResultsView?.visibility = if (count > 0) View.GONE else View.VISIBLE
            noSearchResultsView?.setTryAgainVisiblilty(true)
            chooseLocationsRecycler?.visibility = if (count > 0) View.VISIBLE else View.GONE
        }
    }

    override fun showLoading(shouldShow: Boolean) {
        loadingCircle.visibility = if(shouldShow) View.VISIBLE else View.GONE
    }

    override fun closeActivity() {
        finish()
    }

    override fun showNotLoggedInError() {
        val errorString = getString(R.string.error_user_not_logged_in)
        // Closing the dialog also leaves the screen through onBackPressed.
        showErrorDialog(errorString) { onBackPressed() }
    }

    override fun onViewsInitialized() {

    }

}
