/*
 * Has no layout of its own: onCreate only shows an AppDialog whose OK goes to
 * FinalStepDismissListener, which the test shows closes it.
 */
package com.besome.sketch.publish;

import android.app.Activity;
import android.os.Bundle;

import app.ui.views.*;

public class OneFinalStepActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppDialog dialog = new AppDialog(this, "One final step: upload the signed app to publish it.", "OK");
        dialog.button.setOnClickListener(new FinalStepDismissListener(this, dialog));
        dialog.show();
    }
}
