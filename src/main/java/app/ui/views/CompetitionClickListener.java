/*
 * Click listener that passes every tap to the static CompetitionDetailActivity.handleClick with
 * the activity it was built with; this class applies no click throttling.
 */
package app.ui.views;

import android.view.View;
import android.view.View.OnClickListener;

import com.besome.sketch.competition.CompetitionDetailActivity;

public class CompetitionClickListener implements OnClickListener {
    public final CompetitionDetailActivity activity;

    public CompetitionClickListener(CompetitionDetailActivity activity) {
        this.activity = activity;
    }

    public void onClick(View view) {
        CompetitionDetailActivity.handleClick(this.activity);
    }
}
