package nl.zalnefen.livelife.ui.utils

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.firebase.dynamiclinks.DynamicLink
import com.google.firebase.dynamiclinks.FirebaseDynamicLinks
import nl.zalnefen.livelife.R
import timber.log.Timber

fun startSendEmailIntent(context: Context, emailActionTitle: String?) {
    val emailTitle = emailActionTitle ?: "Send Email"

    val emailTo = context.getString(R.string.about_livelife_feedback_mail)
    val subject = "Feedback Live Life"
    val systemInfo = "\n" +
            "------- SYSTEM INFORMATION ------\n" + "\n" +
            "Android: " + android.os.Build.VERSION.SDK_INT + "\n" +
            "Device: " + android.os.Build.MODEL + "\n" +
            "App version: 10.0.29"

    // Empty cc is sent on purpose; encoding turns the body's newlines into %0A so mail apps keep
    // the line breaks.
    val uriText = "mailto:" + Uri.encode(emailTo) +
            "?cc=" +
            "&subject=" + Uri.encode(subject) +
            "&body=" + Uri.encode(systemInfo)

    val uri = Uri.parse(uriText)

    // SENDTO with a mailto URI only matches email apps. NEW_TASK lets this start from a
    // non-Activity context.
    val sendIntent = Intent(Intent.ACTION_SENDTO).apply {
        data = uri
        flags = Intent.FLAG_ACTIVITY_NEW_TASK
    }

    context.startActivity(
        Intent.createChooser(sendIntent, emailTitle).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    )
}

/**
 * Share text content through an app chooser
 */
@Suppress("UnusedPrivateMember")
fun shareApp(context: Context, content: String, chooserTitle: String) {
    val shareIntent = Intent(Intent.ACTION_SEND).apply {
        type = "text/plain"
        putExtra(Intent.EXTRA_TEXT, content)
    }
    context.startActivity(Intent.createChooser(shareIntent, chooserTitle))
}

/**
 * Open the default email client to display the message inbox, then show an email client chooser
 */
fun openEmailClientInbox(context: Context) {
    Intent(Intent.ACTION_MAIN).apply {
        addCategory(Intent.CATEGORY_APP_EMAIL)
        context.startActivity(this)
    }.also { context.startActivity(Intent.createChooser(it, context.getString(R.string.ChoseEmailClient))) }
}

@Suppress("LongParameterList")
fun shareChat(
    context: Context,
    rawShareString: String,
    deepLink: String,
    shareDialogTitle: String,
    dialogOpened: () -> Unit
) {
    shareChat(
        context = context,
        rawShareString = rawShareString,
        deepLink = deepLink,
        socialMediaParams = null,
        shareDialogTitle = shareDialogTitle,
        removeLoading = dialogOpened
    )
}

/**
 * Share chat with a generated short dynamic link, or the long dynamic link if shortening fails.
 * @param rawShareString The string that will be shared to the external application
 * @param deepLink The url from which the dynamic link replacing the `{deepLink}` substring of the `rawShareString` is generated
 * @param socialMediaParams Social media params to include while generating the Dynamic Firebase Link
 * @param shareDialogTitle The title of the app selector dialog
 * @param removeLoading Invoked after the app selector dialog has been opened
 */
@Suppress("TooGenericExceptionCaught")
fun shareChat(
    context: Context,
    rawShareString: String,
    deepLink: String,
    socialMediaParams: DynamicLink.SocialMetaTagParameters?,
    shareDialogTitle: String,
    removeLoading: () -> Unit
) {
    // removeLoading runs after the chooser is started, on both the short-link and long-link paths.
    createFirebaseDynamicLink(
        context = context,
        link = deepLink,
        socialMediaParams = socialMediaParams,
        dynamicLinkCreated = { url ->
            rawShareString.replace("{deepLink}", url.toString(), true)
                .let { shareApp(context, it, shareDialogTitle) }
            removeLoading()
        }
    )
}

/**
 * Convert a deep link to a Firebase dynamic link
 */
@SuppressLint("VisibleForTests")
private fun createFirebaseDynamicLink(
    context: Context,
    link: String,
    socialMediaParams: DynamicLink.SocialMetaTagParameters?,
    dynamicLinkCreated: (Uri) -> Unit
) {
    // The host comes from a resource and is always prefixed with https. The iOS builder takes the
    // bundle id from a resource.
    var longDynamicLink = FirebaseDynamicLinks.getInstance().createDynamicLink()
        .setLink(Uri.parse(link))
        .setDomainUriPrefix("https://${context.getString(R.string.dynamicLinkHost)}")
        .setAndroidParameters(
            DynamicLink.AndroidParameters.Builder().build()
        )
        .setIosParameters(
            DynamicLink.IosParameters.Builder(context.getString(R.string.share_ios_parameters))
                .build()
        )

    // Social tags are optional; without them the link carries only the Android and iOS parameters.
    if (socialMediaParams != null) {
        longDynamicLink = longDynamicLink.setSocialMetaTagParameters(socialMediaParams)
    }

    longDynamicLink
        .buildShortDynamicLink()
        .addOnSuccessListener {
            // A successful task can still have no short link, so fall back to the long link.
            val dynamicLink = it.shortLink?.normalizeScheme() ?: longDynamicLink.buildDynamicLink().uri
            dynamicLinkCreated(dynamicLink)
        }.addOnFailureListener {
            Timber.e("Creating shortlink failed. Continuing with the long link")
            // Failure also yields a link, so the callback runs once whichever way the task
            // completes.
            dynamicLinkCreated(longDynamicLink.buildDynamicLink().uri)
        }
}
