/*
 * Click listener that passes each tap to the static ImportProjectActivity.onImportClicked with its
 * stored activity, which then handles the import action.
 */
package app.ui.views;

import android.view.View;
import android.view.View.OnClickListener;

import com.besome.sketch.tools.ImportProjectActivity;

public class ImportProjectClickListener implements OnClickListener {
    public final ImportProjectActivity activity;

    public ImportProjectClickListener(ImportProjectActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        ImportProjectActivity.onImportClicked(this.activity);
    }
}
