/*
 * Screen for composing and posting a poll for the location passed in as an extra. The adapter
 * starts with a question row, two editable option rows and a new-option row, and it calls
 * setPostButtonEnabled when the post button should change. Translated texts are observed once the
 * views are initialized. The three recycler texts are collected in a map and pushed to the adapter
 * together. Posting sends the question and option texts to the presenter. A successful post shows
 * an ad and closes the screen once the ad is done.
 */
package nl.zalnefen.livelife.ui.newpoll

import android.view.View
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import nl.zalnefen.livelife.R
import nl.zalnefen.livelife.ui.ad.FullScreenVideoAdFragment
import nl.zalnefen.livelife.ui.base.BaseAdActivity
import nl.zalnefen.livelife.ui.utils.SoftKeyboardUtils
import nl.zalnefen.livelife.ui.utils.isBlank
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra
import timber.log.Timber

@EActivity(R.layout.activity_new_poll)
open class NewPollActivity: BaseAdActivity<NewPollView, NewPollPresenter>(), NewPollView {
    @Extra lateinit var locationId: String
    /**
     * The question must stay first, because the post click casts data.first() to QuestionItem.
     */
    private val list = listOf<NewPollItem>(
            QuestionItem(),
            EditableOptionItem(1),
            EditableOptionItem(2),
            NewOptionItem()
    )
    /**
     * Each key starts with an empty value, which counts as "not yet fetched" in
     * updateRecyclerTextsIfAllFetched.
     */
    private val newPollRecyclerTexts = hashMapOf(
            "746addOption" to "",
            "746question" to "",
            "746option" to ""

    )
    /**
     * ArrayList(list) gives the adapter its own mutable copy, so the read-only list is never
     * changed.
     */
    private val newPollAdapter  = NewPollAdapter(
        this,
        newPollRecyclerTexts,
        ArrayList(list),
        ::setPostButtonEnabled
    )
    /**
     * Runs after AndroidAnnotations injects the layout, so findViewById can find the RecyclerView.
     */
    @AfterViews
    fun initAdapter() {
        val newPollRecyclerView = findViewById<RecyclerView>(R.id.newPollRecyclerView)
        val newPollLayoutManager = LinearLayoutManager(this)
        newPollRecyclerView.layoutManager = newPollLayoutManager
        newPollRecyclerView.adapter = newPollAdapter
    }

    @AfterViews
    fun initButtons() {
        findViewById<Button>(R.id.cancelButton).setOnClickListener {
            finish()
        }
        findViewById<Button>(R.id.postButton).setOnClickListener {
            // Only EditableOptionItem texts become options, so the trailing NewOptionItem is left
            // out.
            val data = (newPollAdapter.data)
            val questionItem = data.first() as QuestionItem
            val stringList: ArrayList<String> = ArrayList(data.filterIsInstance<EditableOptionItem>().map {
                it.text
            })
            // The progress bar stays visible until onPollCreationFailure hides it or the activity
            // closes.
            findViewById<ProgressBar>(R.id.newPollLoading).visibility = View.VISIBLE
            presenter.createPoll(questionItem.text, stringList, locationId)
        }
    }

    private fun subscribeToTranslatedTexts() {
        // Each view is null-checked before its text is set.
        presenter.observeTranslatedString("746cancel") {
            if (findViewById<Button?>(R.id.cancelButton) != null) findViewById<Button>(R.id.cancelButton).text = it
        }
        presenter.observeTranslatedString("746newPollTitle") {
            if (findViewById<TextView?>(R.id.newPollTitle) != null) findViewById<TextView>(R.id.newPollTitle).text = it
        }
        presenter.observeTranslatedString("746post") {
            if (findViewById<Button?>(R.id.postButton) != null) findViewById<Button>(R.id.postButton).text = it
        }

        // subscribe all recycler texts
        presenter.observeTranslatedString("746addOption") {
           updateRecyclerTextsIfAllFetched("746addOption", it)

        }
        presenter.observeTranslatedString("746question") {
            updateRecyclerTextsIfAllFetched("746question", it)
        }
        presenter.observeTranslatedString("746option") {
            updateRecyclerTextsIfAllFetched("746option", it)
        }
    }

    /**
     * The adapter is updated only once all three values are non-blank. For example, if only
     * "746question" has arrived, "746option" is still "" and nothing is pushed. Once all three are
     * filled, every later arrival pushes the whole map again.
     */
    private fun updateRecyclerTextsIfAllFetched(s: String, translatedText: String) {
        newPollRecyclerTexts[s] = translatedText
        if (newPollRecyclerTexts.isEmpty() || newPollRecyclerTexts.values.all { !isBlank(it) }){
            newPollAdapter.updateTranslatedTexts(newPollRecyclerTexts)
        }
    }

    fun setPostButtonEnabled(shouldBeActive: Boolean) {
        findViewById<Button>(R.id.postButton).isEnabled = shouldBeActive
    }

    override fun onViewsInitialized() {
        subscribeToTranslatedTexts()
    }

    /**
     * Back presses are ignored while an ad is showing.
     */
    override fun onBackPressed() {
        if(!isAdShowing) {
            closeActivity()
        }
    }

    /**
     * The soft keyboard is hidden before finish(), and the transition animation is applied after
     * it.
     */
    fun closeActivity() {
        SoftKeyboardUtils.hideSoftKeyboard(this)
        finish()
        applyFadeSlideTransitionAnimation()
    }

    override fun onPollCreationFailure() {
        val errorMsg = getString(R.string.error_something_wrong_general)
        showErrorDialog(errorMsg)
        findViewById<ProgressBar>(R.id.newPollLoading).visibility = View.GONE
    }

    override fun onPollCreationSuccess() {
        Timber.i("Successful poll creation")
        // The activity closes only in the ad's completion callback.
        showAd(FullScreenVideoAdFragment.Destination.POLL) {
            closeActivity()
        }

    }
}
