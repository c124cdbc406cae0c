/*
 * Logs a Base64-encoded SHA digest of each signing certificate of the app's own package, one info
 * log line per signature. Any failure, including a missing digest algorithm, is logged as an error
 * instead of being thrown.
 */
package nl.zalnefen.livelife.ui.utils

import android.content.Context
import android.content.pm.PackageManager
import android.util.Base64
import android.util.Log
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

fun printHashKey(context: Context) {
    val TAG = "HashKeyUtils"
    try {
        val info = context.packageManager.getPackageInfo(context.packageName, PackageManager.GET_SIGNATURES)
        for (signature in info.signatures) {
            val md = MessageDigest.getInstance("SHA")
            md.update(signature.toByteArray())
            val hashKey = String(Base64.encode(md.digest(), 0))
            Log.i(TAG, "printHashKey() Hash Key: $hashKey")
        }
    } catch (e: NoSuchAlgorithmException) {
        Log.e(TAG, "printHashKey()", e)
    } catch (e: Exception) {
        Log.e(TAG, "printHashKey()", e)
    }
}
