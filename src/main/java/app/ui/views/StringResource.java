/*
 * One shared instance that reads string resources through the given Context, so the text follows
 * that context's configuration.
 */
package app.ui.views;

import android.content.Context;

public class StringResource {
    public static final StringResource instance = new StringResource();

    public static StringResource getInstance() {
        return instance;
    }

    public String getString(Context context, int id) {
        return context.getString(id);
    }
}
