/*
 * A Robolectric test run as a launcher. It starts com.besome.sketch.SCREEN from system properties,
 * lets pending work run, then prints each TextView's text, depth first, for the window and each
 * dialog still showing. Each property extra.NAME becomes a string extra NAME, and the property
 * data sets the intent's URI.
 */
package app.ui.views;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** The start: see README. */
@RunWith(RobolectricTestRunner.class)
public class Launch {
    @Test
    public void start() throws Exception {
        Intent intent = new Intent();
        // substring(6) drops the "extra." prefix: -Dextra.title=Hi gives the extra "title" with
        // the value "Hi"; every value is a string.
        System.getProperties().stringPropertyNames().stream().filter(name -> name.startsWith("extra."))
                .forEach(name -> intent.putExtra(name.substring(6), System.getProperty(name)));
        if (System.getProperty("data") != null) {
            intent.setData(Uri.parse(System.getProperty("data")));
        }
        // screen is relative to com.besome.sketch, as in publish.PublishActivity; an unknown name
        // throws ClassNotFoundException and the run fails.
        View window = Robolectric.buildActivity((Class<Activity>) Class.forName("com.besome.sketch." + System.getProperty("screen")), intent).setup().get().getWindow().getDecorView();
        settle();
        print(window);
        // The shown list keeps dialogs that were later dismissed, hence the isShowing check.
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (dialog.isShowing()) {
                print(dialog.getWindow().getDecorView());
            }
        }
    }

    /**
     * Fifty rounds of 100 ms real sleep plus 100 ms of main-looper time, about 5 seconds in all,
     * so background loads can post their results and delayed UI work runs.
     */
    static void settle() throws InterruptedException {
        for (int i = 0; i < 50; i++) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    static void print(View view) {
        if (view instanceof TextView) {
            System.out.println(((TextView) view).getText());
        }
        // The ViewGroup check sits in the loop condition, so a leaf ends the loop; a Button is a
        // TextView and prints its label.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            print(((ViewGroup) view).getChildAt(i));
        }
    }
}
