/*
 * Inflates a layout resource and attaches it to the given group at once, since attachToRoot is
 * true.
 */
package app.ui.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

public class ViewInflater {
    public static void inflate(Context context, ViewGroup group, int layout) {
        LayoutInflater.from(context).inflate(layout, group, true);
    }
}
