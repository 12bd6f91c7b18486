/*
 * Click listener for a language dialog. It reads the language info, checks its "valid" flag, and
 * passes the version and locale to one of two activity methods chosen by mode. If the info is not
 * valid, it shows a message instead.
 */
package app.ui.views;

import android.view.View;
import android.view.View.OnClickListener;

import com.besome.sketch.language.MySharedLanguageActivity;

import java.util.HashMap;

public class LanguageSelectListener implements OnClickListener {
    public final MySharedLanguageActivity activity;
    /**
     * 0 selects proceedWithLanguage; any other value selects proceedWithSelectedLanguage, which is
     * the only path that uses map.
     */
    public final int mode;
    public final HashMap map;
    public final AppDialog dialog;

    public LanguageSelectListener(MySharedLanguageActivity activity, int mode, HashMap map, AppDialog dialog) {
        this.activity = activity;
        this.mode = mode;
        this.map = map;
        this.dialog = dialog;
    }

    public void onClick(View v) {
        if (!ClickGuard.isTooFast()) {
            // The language info is parsed again on each accepted click instead of being cached in
            // a field.
            HashMap languageInfo = MapParser.parse(AppFiles.languageInfo());
            boolean valid = MapValues.getBoolean(languageInfo, "valid");
            String versionName = MapValues.getString(languageInfo, "version");
            String locale = MapValues.getString(languageInfo, "locale");
            if (valid) {
                if (this.mode == 0) {
                    MySharedLanguageActivity.proceedWithLanguage(this.activity, versionName, locale);
                } else {
                    MySharedLanguageActivity.proceedWithSelectedLanguage(this.activity, this.map, versionName, locale);
                }
            } else {
                MySharedLanguageActivity.showMessage(this.activity, StringResource.getInstance().getString(this.activity.getApplicationContext(), 2131625475));
            }
            // Runs for valid and invalid info alike, but throttled clicks skip it and leave the
            // dialog open.
            this.dialog.dismiss();
        }
    }
}
