/*
 * Top-level checks for whether the app holds the fine location, camera or external storage write
 * permission, each sent through one private helper.
 */
package nl.zalnefen.livelife.ui.utils

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * Whether the user granted the app the permission that a feature needs.
 */
fun isLocationPermissionGranted(context: Context?): Boolean = isGranted(context, Manifest.permission.ACCESS_FINE_LOCATION)

fun isCameraPermissionGranted(context: Context?): Boolean = isGranted(context, Manifest.permission.CAMERA)

fun isExternalStoragePermissionGranted(context: Context?): Boolean = isGranted(context, Manifest.permission.WRITE_EXTERNAL_STORAGE)

/**
 * A null context gives false rather than a failure, so callers need no null check first; anything
 * other than PERMISSION_GRANTED also gives false.
 */
private fun isGranted(context: Context?, permission: String): Boolean =
        context != null && ContextCompat.checkSelfPermission(context, permission) == PackageManager.PERMISSION_GRANTED
