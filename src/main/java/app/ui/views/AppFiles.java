/*
 * Reads language_info.json from the root of external storage in one pass as UTF-8 text; a missing
 * or unreadable file throws IOException, which becomes the empty string.
 */
package app.ui.views;

import android.os.Environment;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

public class AppFiles {
    /**
     * The text of the language info file on external storage; "" when there is none.
     */
    public static String languageInfo() {
        try {
            return new String(Files.readAllBytes(new File(Environment.getExternalStorageDirectory(), "language_info.json").toPath()), "UTF-8");
        } catch (IOException e) {
            return "";
        }
    }
}
