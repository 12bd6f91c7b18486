/*
 * Forwards to Activity.requestPermissions (API 23 and up); the answer arrives in the activity's
 * onRequestPermissionsResult.
 */
package app.ui.views;

import android.app.Activity;

public class PermissionHelper {
    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
