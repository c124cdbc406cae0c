package nl.zalnefen.livelife.ui.utils

import android.text.TextUtils
import java.util.Locale
import nl.zalnefen.livelife.ui.chat.mentioning.MentionHelper

/**
 * True for null, empty, or text that is empty once trimmed, e.g. "  ".
 */
fun isBlank(text: String?): Boolean = text == null || TextUtils.isEmpty(text.trim())

@JvmName("isBlankText")
fun String?.isBlank(): Boolean = isBlank(this)

/**
 * Extract usernames from a list of LiveLife users as a separated string
 * with a maximum allowed length of ~ 100 characters.
 */
@Suppress("MagicNumber")
fun List<String>.getUserNamesString(
    separator: String = ", ",
    maxLength: Int = 11
): String {
    val nameString = StringBuilder()
    forEach { name ->
        if (nameString.length > 100) {
            return@forEach
        }

        if (nameString.isNotEmpty()) nameString.append(separator)

        var updatedName = name
        if (name.length > maxLength) {
            // Keeps maxLength - 3 chars plus "..". With 11: a 15-char name becomes 8 chars + ".."
            // = 10.
            updatedName = "${name.substring(0, maxLength - 3)}.."
        }
        nameString.append(updatedName)
    }
    return nameString.toString()
}


/**
 * Split the available text into words
 */
fun getWordsFromText(text: String) = MentionHelper.getTextWithoutMentionings(text)
    .replace("[^A-Za-z0-9 ]".toRegex(), " ")
    .split("\\p{Zs}+".toRegex())
    .filter { !isBlank(it) }
    .distinctBy { it.lowercase(Locale.getDefault()) }
    .toTypedArray()
