package nl.zalnefen.livelife.ui.utils;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Helper class to handle permissions in a class.
 * It creates a handle on the Activity's callbacks onRequestPermissionsResult, and maps them to the IPermissionHandler.
 * The IPermissionHandler has callbacks for when the permissions are granted, or when the permissions are denied. It is also told when it should request the permissions.
 */
public class PermissionHelper {
    private static final String TAG = "PermissionHelper";
    private final List<String> mRequiredPermissions;
    private final IPermissionHandler mPermissionHandler;
    /**
     * Default request code, used until setRequestCode is called.
     */
    private static final int REQUEST_CODE_PERMISSIONS = 1337;
    /**
     * Refreshed on every validate run and null before the first one, which arePermissionsChanged
     * treats as "not changed".
     */
    private String[] mMissingPermissions;
    private Integer mRequestCode;

    public interface IPermissionHandler {
        /**
         * Called before the permissions are requested.
         * @param permissions The permissions that are going to be requested after this method.
         */
        void beforeRequestPermissions(String[] permissions);
        /**
         * Called with the permissions that were denied.
         * @param permissions The denied permissions.
         */
        void onPermissionsDenied(List<String> permissions);
        /**
         * Called when all the permissions were granted.
         */
        void onAllPermissionsGranted();
        /**
         * Called when a permission has been denied with the option to not ask again.
         * @param permission The permission that was denied.
         */
        void onPermissionAlwaysDenied(String permission);
        /**
         * Called with the permissions that will be requested.
         * @param permissions The permissions that will be requested.
         * @param requestCode Requestcode that is expected to return in the activity's call back.
         */
        void requestPermissions(String[] permissions, int requestCode);
        /**
         * Getter for the parent Activity of the Permissionhandler.
         * Needed to implement the callback onRequestPermissionsResult.
         * @return The Activity in which this Permissionhandler is applied.
         */
        Activity getActivity();
    }

    /**
     * Each entry of requestCodes is checked as a permission name. Arrays.asList is backed by the
     * array, so later writes to it show up in the next check.
     */
    public PermissionHelper(String[] requestCodes, @NonNull IPermissionHandler handler) {
        mRequiredPermissions = Arrays.asList(requestCodes);
        mPermissionHandler = handler;
    }

    /**
     * When nothing is missing, the handler hears onAllPermissionsGranted at once. Otherwise the
     * outcome arrives later through onRequestPermissionsResult.
     */
    public void validate() {
        if (handlePermissions()) {
            mPermissionHandler.onAllPermissionsGranted();
        }
    }

    /**
     * Returns true only when no permission is missing. Otherwise beforeRequestPermissions and then
     * requestPermissions get the same array, in that order.
     */
    private boolean handlePermissions() {
        mMissingPermissions = getMissingPermissions();
        if (mMissingPermissions.length != 0) {
            mPermissionHandler.beforeRequestPermissions(mMissingPermissions);
            mPermissionHandler.requestPermissions(mMissingPermissions, getRequestCode());
        } else {
            return true;
        }
        return false;
    }

    /**
     * An empty required list gives an empty array, so validate reports everything as granted.
     */
    private String[] getMissingPermissions() {
        List<String> missingPermissions = new ArrayList<>();
        // Check for all required permissions.
        for (String permission : mRequiredPermissions) {
            if (ContextCompat.checkSelfPermission(mPermissionHandler.getActivity(), permission) != PackageManager.PERMISSION_GRANTED) {
                missingPermissions.add(permission);
            }
        }
        return missingPermissions.toArray(new String[missingPermissions.size()]);
    }

    public void setRequestCode(int requestCode) {
        this.mRequestCode = requestCode;
    }

    // Callback from the Activity's onRequestPermissionsResult
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        if (permissions.length != grantResults.length) Log.e(TAG, "Error in onRequestPermissionsResult. Size of permissions does not match the size of grantResults");
        // Results with any other request code are ignored, so helpers sharing one activity need
        // distinct codes.
        if (requestCode == getRequestCode()) {
            if (grantResults.length > 0) {
                // All are granted only if the last index of permissions is reached with every
                // result granted. If grantResults is shorter, that index is never reached and the
                // result is handled as a denial.
                for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                    // If every permission is granted.
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) break;
                    else if (i == permissions.length - 1){
                        mPermissionHandler.onAllPermissionsGranted();
                        return;
                    }
                }
            }
            // If no permission has been granted or if a permission has been denied.
            if (grantResults.length == 0 && permissions.length != 0) {
                Log.e(TAG, "onRequestPermissionsResult with no equal grantResults with permissions");
            } else if (grantResults.length == 0) {
                String[] newPermissions = getMissingPermissions();
                Log.e(TAG, "onRequestPermissionsResult with no grantResults and no permissions. Missing permissions: " + newPermissions.length);
            } else {
                List<String> permissionsDenied = new ArrayList<>();
                boolean calledOnPermissionAlwaysDenied = false;
                for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
                    if (grantResults[i] != PackageManager.PERMISSION_GRANTED) {
                        // A denial with no rationale to show is treated as "don't ask again" and
                        // is reported per permission.
                        if (!ActivityCompat.shouldShowRequestPermissionRationale(mPermissionHandler.getActivity(), permissions[i])) {
                            mPermissionHandler.onPermissionAlwaysDenied(permissions[i]);
                            calledOnPermissionAlwaysDenied = true;
                        } else permissionsDenied.add(permissions[i]);
                    }
                }
                // After any always-denied report, onPermissionsDenied is skipped, even for other
                // permissions that were denied normally.
                if (calledOnPermissionAlwaysDenied) return;
                mPermissionHandler.onPermissionsDenied(permissionsDenied);
            }
        }
    }

    public boolean arePermissionsGranted() {
        String[] missingPermissions = getMissingPermissions();
        return missingPermissions.length == 0;
    }

    /**
     * Compares only the count of missing permissions. If one missing permission is swapped for
     * another, this still reads as unchanged.
     */
    public boolean arePermissionsChanged() {
        return mMissingPermissions != null && mMissingPermissions.length != getMissingPermissions().length;
    }

    private int getRequestCode() {
        return mRequestCode == null ? REQUEST_CODE_PERMISSIONS : mRequestCode;
    }
}
