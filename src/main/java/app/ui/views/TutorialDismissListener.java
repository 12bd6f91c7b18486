/*
 * Click listener that dismisses its AppDialog on every tap, with no ClickGuard check. It stores
 * the TutorialShowAllActivity reference, but onClick never reads it.
 */
package app.ui.views;

import android.view.View;
import android.view.View.OnClickListener;

import com.besome.sketch.tutorial.TutorialShowAllActivity;

public class TutorialDismissListener implements OnClickListener {
    public final TutorialShowAllActivity activity;
    public final AppDialog dialog;

    public TutorialDismissListener(TutorialShowAllActivity activity, AppDialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    public void onClick(View view) {
        this.dialog.dismiss();
    }
}
