/*
 * Click listener that closes the AppDialog it was given. It stores the OneFinalStepActivity
 * reference, but onClick never reads it.
 */
package app.ui.views;

import android.view.View;
import android.view.View.OnClickListener;

import com.besome.sketch.publish.OneFinalStepActivity;

public class FinalStepDismissListener implements OnClickListener {
    public final OneFinalStepActivity activity;
    public final AppDialog dialog;

    public FinalStepDismissListener(OneFinalStepActivity activity, AppDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    /**
     * Dismisses on every tap, without the ClickGuard check that some other listeners use.
     */
    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
