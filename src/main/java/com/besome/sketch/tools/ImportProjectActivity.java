/*
 * Shows Back at child 0 and Import at child 1 of a row, the indexes the tests tap. onImportClicked
 * streams the content at the intent's data URI into files/projects, named after the URI's last
 * path segment, then finishes. With no data, or when the copy fails, it only shows a toast and the
 * screen stays open.
 */
package com.besome.sketch.tools;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.widget.*;

import app.ui.views.*;

import java.io.*;
import java.nio.file.*;

public class ImportProjectActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The default LinearLayout orientation is horizontal, so both buttons share one row.
        LinearLayout layout = new LinearLayout(this);
        Button back = new Button(this);
        back.setText("Back");
        back.setOnClickListener(new BackPressListener(this));
        layout.addView(back);
        Button importButton = new Button(this);
        importButton.setText("Import");
        importButton.setOnClickListener(new ImportProjectClickListener(this));
        layout.addView(importButton);
        setContentView(layout);
    }

    /** Copies the file of the intent's data into the projects folder. */
    public static void onImportClicked(ImportProjectActivity activity) {
        Uri uri = activity.getIntent().getData();
        if (uri == null) {
            Toast.makeText(activity, "No project file", Toast.LENGTH_SHORT).show();
            return;
        }
        File projects = new File(activity.getFilesDir(), "projects");
        // The mkdirs result is not checked; if the folder cannot be made, the copy below throws
        // and the error shows as a toast.
        projects.mkdirs();
        try (InputStream in = activity.getContentResolver().openInputStream(uri)) {
            // file:/tmp/x/one.proj becomes projects/one.proj, and REPLACE_EXISTING lets a second
            // import of the same name overwrite the first.
            Files.copy(in, new File(projects, uri.getLastPathSegment()).toPath(), StandardCopyOption.REPLACE_EXISTING);
            // Reached only after a full copy, so a failed import never closes the screen.
            activity.finish();
        } catch (IOException e) {
            Toast.makeText(activity, e.getMessage(), Toast.LENGTH_SHORT).show();
        }
    }
}
