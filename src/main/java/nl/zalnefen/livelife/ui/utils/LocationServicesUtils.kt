/*
 * Makes callers wait until device location is switched on and the fine location permission is
 * granted, exposed as a Completable. Every subscription adds its emitter to a shared list, and
 * isLocationSettingOnAndPermissionGranted completes and clears that whole list whenever both
 * conditions hold. When they do not hold, a dialog is shown; its confirm button starts the
 * settings resolution and/or the permission prompt, and its cancel button fails only that
 * subscriber. The outcome of those prompts returns to the activity under the two request codes, so
 * the check must be called again before waiting subscribers complete.
 */
package nl.zalnefen.livelife.ui.utils

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.IntentSender
import android.os.Build
import android.provider.Settings
import android.text.TextUtils
import androidx.core.app.ActivityCompat
import com.google.android.gms.common.api.GoogleApiClient
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.location.LocationSettingsStatusCodes
import dagger.Reusable
import io.reactivex.Completable
import io.reactivex.CompletableEmitter
import io.reactivex.android.schedulers.AndroidSchedulers
import nl.zalnefen.livelife.data.utils.UserLocationUtils
import nl.zalnefen.livelife.ui.base.BaseActivity
import nl.zalnefen.livelife.ui.utils.dialogs.dialog_views.DialogButtonFullWidth
import timber.log.Timber

/**
 * Utility class to check Location settings and Location permissions.
 */
@Reusable
class LocationServicesUtils(val context: Context) {

    /**
     * Emitters of all subscribers still waiting; it is replaced by a new list, not cleared in
     * place, whenever they are released.
     */
    private var locationEmitters = ArrayList<CompletableEmitter>()
    /**
     * True from the moment a dialog is shown until the user cancels it or a check finds both
     * conditions met; it allows only one dialog at a time.
     */
    private var isLocationSettingOnAndPermissionResultPending = false

    /**
     * If both conditions already hold, the check inside create completes every waiting emitter,
     * this new one included, so the subscriber finishes at once.
     */
    fun checkLocationSettingAndPermission(activity: BaseActivity<*, *>): Completable {
        return Completable.create { emitter ->
            locationEmitters.add(emitter)

            if (!isLocationSettingOnAndPermissionGranted()) {
                requestLocationSettingAndPermission(emitter, activity)
            }
            //if location setting is on and  permission is granted, it will call onComplete() on all subscribers.

        }.subscribeOn(AndroidSchedulers.mainThread()).observeOn(AndroidSchedulers.mainThread())
    }

    /**
     * Request Location settings and Location permissions.
     */
    private fun requestLocationSettingAndPermission(emitter: CompletableEmitter, activity: BaseActivity<*, *>) {
        // A second request while one is pending completes and drops every waiting emitter, this
        // new one included, instead of stacking another dialog.
        if (isLocationSettingOnAndPermissionResultPending) {
            removeAllLocationEmitters(true)
            return
        }
        isLocationSettingOnAndPermissionResultPending = true

        //show dialog with button which is used for user interaction: enable/askPermission for Location
        //retry enable/askPermission for Location
        val locationServiceDialog = activity.dialogFactory.createLocationServiceOffDialog(DialogButtonFullWidth.ButtonClickListener { dialog ->
            if (!isLocationEnabled()) {
                //setting is not on
                checkLocationSetting(activity)
            }
            // Both checks run independently, so one tap can trigger the settings resolution and
            // the permission prompt together.
            if (!isLocationPermissionGranted(activity)) {
                //permission is not granted
                ActivityCompat.requestPermissions(
                        activity,
                        arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                        BaseActivity.REQUEST_LOCATION_PERMISSION)
            }
            dialog.dismiss()
        },
        DialogButtonFullWidth.ButtonClickListener { dialog ->
            //rejected  dialog.
            isLocationSettingOnAndPermissionResultPending = false // for the next request this boolean is required to be false.
            // Only this subscriber receives the error; other waiting emitters stay in the list.
            if (!emitter.isDisposed) {
                //check if the emitter is not already disposed and we can complete it with error
                emitter.onError(Throwable("user cancelled requesting the locationpermissiong+locationsetting."))
            }
            locationEmitters.remove(emitter)
            dialog.dismiss()
        })
        activity.showDialog(locationServiceDialog)
    }

    /**
     * Method to check Location settings and Location permissions.
     */
    fun isLocationSettingOnAndPermissionGranted(): Boolean {
        // Uses the stored context rather than an activity, so it can be called from anywhere, for
        // example after a permission or settings result arrives.
        val isLocationSettingEnabledAndPermissionGranted = (isLocationPermissionGranted(context)
                && isLocationEnabled())

        // Side effect: a positive result releases every waiting subscriber and resets the pending
        // flag, so any call of this method completes all pending Completables.
        if (isLocationSettingEnabledAndPermissionGranted) {
            isLocationSettingOnAndPermissionResultPending = false
            removeAllLocationEmitters(true)
        }
        return isLocationSettingEnabledAndPermissionGranted
    }

    /**
     * Method to check whether Location settings are enabled.
     */
    private fun isLocationEnabled(): Boolean {
        // From KitKat on, the location mode is read; any mode other than off counts as enabled.
        // Earlier versions count location as enabled when any provider is listed as allowed.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            try {
                val locationMode = Settings.Secure.getInt(context.contentResolver, Settings.Secure.LOCATION_MODE)
                locationMode != Settings.Secure.LOCATION_MODE_OFF
            } catch (e: Settings.SettingNotFoundException) {
                e.printStackTrace()
                Timber.e("isLocationEnabled: setting LOCATION_MODE could not be found")
                false
            }
        } else {
            val locationProviders = Settings.Secure.getString(context.contentResolver, Settings.Secure.LOCATION_PROVIDERS_ALLOWED)
            !TextUtils.isEmpty(locationProviders)
        }
    }

    /**
     * Method to remove Location emitters.
     */
    fun removeAllLocationEmitters(shouldComplete: Boolean) {
        // With shouldComplete false, nothing is signalled and the emitters are simply forgotten.
        for (index in 0 until locationEmitters.size) {
            val locationEmitter = locationEmitters[index]
            if (!locationEmitter.isDisposed && shouldComplete) {
                locationEmitter.onComplete()
            }
        }
        locationEmitters = ArrayList()
    }

    /**
     * Show Location settings error to the user.
     */
    private fun checkLocationSetting(activity: Activity) {
        // A short-lived client used only for this one settings check; it is disconnected in the
        // result callback.
        val googleApiClient = GoogleApiClient.Builder(activity)
                .addApi(LocationServices.API)
                .build()
        googleApiClient.connect()

        // High accuracy with a 10000 ms interval and 5000 ms fastest interval describes what the
        // settings check must satisfy; no location updates are requested here.
        val locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 10000
        locationRequest.fastestInterval = 5000

        val locationSettingsRequestBuilder = LocationSettingsRequest.Builder().addLocationRequest(locationRequest)
        // Asks the platform to always offer the enable-location dialog when resolution is
        // possible.
        locationSettingsRequestBuilder.setAlwaysShow(true)
        val result = LocationServices.SettingsApi.checkLocationSettings(
                googleApiClient, locationSettingsRequestBuilder.build())
        result.setResultCallback { result ->
            googleApiClient.disconnect()
            val status = result.status
            when (status.statusCode) {
                LocationSettingsStatusCodes.SUCCESS -> Timber.i("All location settings are satisfied." + "")
                // The resolution dialog's answer arrives in the activity's onActivityResult under
                // REQUEST_CHECK_SETTINGS; failures to launch it are only logged.
                LocationSettingsStatusCodes.RESOLUTION_REQUIRED -> try {
                    // Show the dialog by calling startResolutionForResult(), and check the result in onActivityResult().
                    Timber.i("Location settings are not satisfied. Show the user a dialog to upgrade location settings ")
                    status.startResolutionForResult(activity, UserLocationUtils.REQUEST_CHECK_SETTINGS)

                } catch (e: IntentSender.SendIntentException) {
                    Timber.i("PendingIntent unable to execute request.")
                }

                LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE -> Timber.i("Location settings are inadequate, and cannot be fixed here. Dialog not created.")
            }
        }
    }

}
