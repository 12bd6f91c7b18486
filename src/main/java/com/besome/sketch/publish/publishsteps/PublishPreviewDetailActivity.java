/*
 * Shows one TextView per extra present, in the fixed order title, short_desc, full_desc,
 * release_note. An absent extra adds no row, so the child count shows which extras came.
 */
package com.besome.sketch.publish.publishsteps;

import android.app.Activity;
import android.os.Bundle;
import android.widget.*;

public class PublishPreviewDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        for (String key : new String[]{"title", "short_desc", "full_desc", "release_note"}) {
            // hasExtra rather than a value check, so an extra that is present but empty still gets
            // a row.
            if (getIntent().hasExtra(key)) {
                TextView text = new TextView(this);
                text.setText(getIntent().getStringExtra(key));
                layout.addView(text);
            }
        }
        setContentView(layout);
    }
}
