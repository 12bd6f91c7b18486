/*
 * Click listener that runs back navigation on the held ImportProjectActivity by calling its
 * onBackPressed.
 */
package app.ui.views;

import android.view.View;
import android.view.View.OnClickListener;

import com.besome.sketch.tools.ImportProjectActivity;

public class BackPressListener implements OnClickListener {
    public final ImportProjectActivity activity;

    public BackPressListener(ImportProjectActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        // Ignores the tap when ClickGuard reports it came too soon after the previous one.
        if (!ClickGuard.isTooFast()) {
            this.activity.onBackPressed();
        }
    }
}
