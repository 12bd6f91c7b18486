/*
 * Shows the title extra above an Open button, and handleClick opens the url extra with an
 * ACTION_VIEW intent. The test shows two quick taps both start the intent, so this button is not
 * held back by ClickGuard.
 */
package com.besome.sketch.competition;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.*;

import app.ui.views.CompetitionClickListener;

public class CompetitionDetailActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView title = new TextView(this);
        title.setText(getIntent().getStringExtra("title"));
        layout.addView(title);
        Button open = new Button(this);
        open.setText("Open");
        open.setOnClickListener(new CompetitionClickListener(this));
        layout.addView(open);
        setContentView(layout);
    }

    public static void handleClick(CompetitionDetailActivity activity) {
        // The url is read at tap time from the activity's current intent, not when the screen is
        // built.
        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.getIntent().getStringExtra("url"))));
    }
}
