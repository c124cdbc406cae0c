/*
 * Screen that shows the words passed in as an extra, lets the user pick some, and returns the
 * picks to the caller as a result. onViewsInitialized fills the translated labels, ties the send
 * button's enabled state to the selection listener, and then hands the words to selectWordsView.
 * Skip returns an empty selection and send returns the selected words; both go through
 * finishWithWords, which sets RESULT_OK and closes the screen.
 */
package nl.zalnefen.livelife.ui.reportwords

import android.app.Activity
import kotlinx.android.synthetic.main.activity_report_words.*
import nl.zalnefen.livelife.ui.base.BaseActivity
import org.androidannotations.annotations.Click
import org.androidannotations.annotations.EActivity
import org.androidannotations.annotations.Extra

@EActivity(resName = "activity_report_words")
open class ReportWordsActivity : BaseActivity<ReportWordsView, ReportWordsPresenter>(), ReportWordsView {

    @Extra
    lateinit var words: Array<String>

    companion object {
        const val SELECTED_WORDS_EXTRA = "selected_flag_words"
        const val CHOOSE_WORDS = 3062
    }

    override fun onViewsInitialized() {
        handleLanguageStrings()
        selectWordsView.setAtLeastOneSelectedChangeListener { send_button.isEnabled = it }
        selectWordsView.setWords(words)
    }

    fun handleLanguageStrings() {
        presenter.observeTranslatedString("7250reportWords") {
            toolbar_title.text = it
        }

        presenter.observeTranslatedString("7250optional") {
            info_optional.text = it
        }

        presenter.observeTranslatedString("7250indicateWords") {
            info_indicate.text = it
        }

        presenter.observeTranslatedString("7250sendReport") {
            send_button.text = it
        }

        presenter.observeTranslatedString("7250skip") {
            button_skip.text = it
        }
    }

    @Click(resName = ["button_skip"])
    fun handleSkipClick() {
        finishWithWords(emptyArray())
    }

    @Click(resName = ["send_button"])
    fun handleSendClick() {
        finishWithWords(selectWordsView.getSelectedWords())
    }

    override fun onBackPressed() {
        super.onBackPressed()

        applyFadeSlideTransitionAnimation()
    }

    fun finishWithWords(selectedWords: Array<String>) {
        // The extra is written as an ArrayList of strings under SELECTED_WORDS_EXTRA. Skipping
        // still writes it, as an empty list, so the result never lacks the extra.
        val wordsList: ArrayList<String> = selectedWords.toCollection(arrayListOf())
        intent.putExtra(SELECTED_WORDS_EXTRA, wordsList)
        setResult(Activity.RESULT_OK, intent)
        finish()

        applyFadeSlideTransitionAnimation()
    }
}
