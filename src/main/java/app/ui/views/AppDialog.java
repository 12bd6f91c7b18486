/*
 * Builds a dialog whose only content is a vertical LinearLayout with the message in a TextView
 * above a Button. The button is a public final field, so each screen attaches its own click
 * listener before calling show.
 */
package app.ui.views;

import android.app.Dialog;
import android.content.Context;
import android.widget.*;

/**
 * A message and one button; whoever creates it sets the button's listener and shows it.
 */
public class AppDialog extends Dialog {
    public final Button button;

    public AppDialog(Context context, String message, String buttonText) {
        super(context);
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView text = new TextView(context);
        text.setText(message);
        layout.addView(text);
        this.button = new Button(context);
        this.button.setText(buttonText);
        layout.addView(this.button);
        // The layout is the dialog's whole content and is set after both views are added, so the
        // text always sits above the button.
        setContentView(layout);
    }
}
