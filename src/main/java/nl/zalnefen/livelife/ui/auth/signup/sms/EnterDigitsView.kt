/*
 * A six-slot code entry widget. One EditText (enterText) takes the typed input, and each change is
 * cut to six characters and spread across six TextViews, one character each. afterViews must run
 * first, because it builds digitTextViewsArray, which the text subscription reads.
 * sixDigitsEnteredListener must be set before the sixth character arrives. Only the slot at the
 * next empty position stays enabled, which marks where the next digit will go.
 */
package nl.zalnefen.livelife.ui.auth.signup.sms

import android.content.Context
import android.util.AttributeSet
import android.widget.EditText
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.jakewharton.rxbinding.widget.RxTextView
import nl.zalnefen.livelife.R
import org.androidannotations.annotations.AfterViews
import org.androidannotations.annotations.EViewGroup
import timber.log.Timber

@EViewGroup(resName = "view_enter_digits")
open class EnterDigitsView : ConstraintLayout {

    constructor(context: Context?) : super(context)

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    lateinit var digitTextViewsArray : ArrayList<TextView>

    /**
     * Called with the EditText's full text once six characters are present; if it is still unset
     * then, the lateinit access throws UninitializedPropertyAccessException.
     */
    lateinit var sixDigitsEnteredListener : (code: String) -> Unit

    lateinit var showKeyboard : () -> Unit

    @AfterViews
    fun afterViews() {
        val digit1 = findViewById<TextView>(R.id.digit1)
        val digit2 = findViewById<TextView>(R.id.digit2)
        val digit3 = findViewById<TextView>(R.id.digit3)
        val digit4 = findViewById<TextView>(R.id.digit4)
        val digit5 = findViewById<TextView>(R.id.digit5)
        val digit6 = findViewById<TextView>(R.id.digit6)

        // The array is built before subscribing, because RxTextView.textChanges emits the current
        // text as soon as it is subscribed and the handler then writes into these views.
        digitTextViewsArray = arrayListOf(digit1, digit2,digit3, digit4, digit5, digit6)
        setTextChangeListeners()

        findViewById<EditText>(R.id.enterText).requestFocus()
    }

    fun setTextChangeListeners() {
        val input = findViewById<EditText>(R.id.enterText)
        RxTextView.textChanges(input)
                .map { chars -> chars.subSequence(0, chars.length.coerceAtMost(6)).toString() }
                .subscribe(
                        { enteredDigits ->
                            digitTextViewsArray.forEachIndexed { index,  digitTextView ->
                                digitTextView.text = if (enteredDigits.length > index) {
                                    enteredDigits[index].toString()
                                } else {
                                    ""
                                }
                            }

                            // The index of the next empty slot is enabled. After "12", index 2
                            // enables the third view; at six characters, index 6 matches no view,
                            // so all slots are disabled.
                            focusOnDigit(enteredDigits.length)

                            if (enteredDigits.length == 6) {
                                validateCode()
                            }
                        },
                        { it -> Timber.e(it) }
                )
    }

    fun focusOnDigit(index: Int) {
        digitTextViewsArray.forEachIndexed { i, digitTextView ->
            digitTextView.isEnabled = index == i
        }
    }

    fun validateCode() {
        // This rereads the untruncated field rather than the mirrored string, so the listener
        // fires only when the field itself holds exactly six characters.
        if (findViewById<EditText>(R.id.enterText).text.length != 6) {
            Timber.e("Some digits are missing.. ")
            return
        }

        sixDigitsEnteredListener(findViewById<EditText>(R.id.enterText).text.toString())
    }
}
