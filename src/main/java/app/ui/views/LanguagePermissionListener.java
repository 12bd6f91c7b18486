/*
 * Click listener that closes the activity's permission prompt and then asks PermissionHelper for
 * external-storage write and read permissions.
 */
package app.ui.views;

import android.view.View;
import android.view.View.OnClickListener;

import com.besome.sketch.language.MySharedLanguageActivity;

public class LanguagePermissionListener implements OnClickListener {
    public final MySharedLanguageActivity activity;

    public LanguagePermissionListener(MySharedLanguageActivity activity) {
        this.activity = activity;
    }

    public void onClick(View v) {
        if (!ClickGuard.isTooFast()) {
            // Closes the prompt before the request starts; 403 is the request code passed along
            // with the two permission names.
            MySharedLanguageActivity.getPermissionPrompt(this.activity).dismiss();
            PermissionHelper.requestPermissions(this.activity, new String[]{"android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE"}, 403);
        }
    }
}
