/*
 * Builds a column of buttons: one per shared language map, then a final New language button. Each
 * tap opens an "Use NAME?" AppDialog whose OK is handled by LanguageSelectListener with a mode of
 * 1 and the language's map, or 0 and null for a new language. The two finishing helpers set
 * RESULT_OK with version and locale; proceedWithSelectedLanguage also adds the map, which the test
 * sees only for a shared choice. When write access to storage is not granted, a prompt dialog
 * opens at once; getPermissionPrompt hands it to its listener.
 */
package com.besome.sketch.language;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.*;

import app.ui.views.*;

import java.util.*;

/**
 * Lists the shared languages of the extra "languages" (maps with "name") and a new language.
 */
public class MySharedLanguageActivity extends Activity {
    /**
     * Set only when permission was missing at creation, otherwise null.
     */
    public AppDialog permissionPrompt;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        // The cast is unchecked: the extra must be a serializable ArrayList of HashMaps; without
        // it only New language is listed.
        ArrayList<HashMap> languages = (ArrayList<HashMap>) getIntent().getSerializableExtra("languages");
        if (languages != null) {
            for (HashMap language : languages) {
                // A map without a "name" gives a button with blank text.
                addChoice(layout, (String) language.get("name"), 1, language);
            }
        }
        // Always last, so its index equals the number of shared languages: with one language, as
        // in the test, it is child 1.
        addChoice(layout, "New language", 0, null);
        setContentView(layout);
        // Only write access is checked; the test shows the prompt's listener then requests two
        // permissions with request code 403.
        if (checkSelfPermission("android.permission.WRITE_EXTERNAL_STORAGE") != PackageManager.PERMISSION_GRANTED) {
            this.permissionPrompt = new AppDialog(this, "Allow storage access for language files.", "Allow");
            this.permissionPrompt.button.setOnClickListener(new LanguagePermissionListener(this));
            this.permissionPrompt.show();
        }
    }

    /**
     * The lambda captures name, mode and map, so each tap builds a fresh dialog and listener for
     * that choice.
     */
    public final void addChoice(LinearLayout layout, String name, int mode, HashMap map) {
        Button choice = new Button(this);
        choice.setText(name);
        choice.setOnClickListener(v -> {
            AppDialog dialog = new AppDialog(this, "Use " + name + "?", "OK");
            dialog.button.setOnClickListener(new LanguageSelectListener(this, mode, map, dialog));
            dialog.show();
        });
        layout.addView(choice);
    }

    public static AppDialog getPermissionPrompt(MySharedLanguageActivity activity) {
        return activity.permissionPrompt;
    }

    public static void proceedWithLanguage(MySharedLanguageActivity activity, String version, String locale) {
        // The result is set before finish so the caller receives these extras.
        activity.setResult(RESULT_OK, new Intent().putExtra("version", version).putExtra("locale", locale));
        activity.finish();
    }

    public static void proceedWithSelectedLanguage(MySharedLanguageActivity activity, HashMap map, String version, String locale) {
        activity.setResult(RESULT_OK, new Intent().putExtra("version", version).putExtra("locale", locale).putExtra("language", map));
        activity.finish();
    }

    public static void showMessage(MySharedLanguageActivity activity, String text) {
        Toast.makeText(activity, text, Toast.LENGTH_SHORT).show();
    }
}
