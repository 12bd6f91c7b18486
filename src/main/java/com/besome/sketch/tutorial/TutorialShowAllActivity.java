/*
 * Loads a native ad on create with a TutorialNativeAdListener that shares this activity's adData
 * map. onNativeAdFinished shows a Close dialog only when that map holds "native_ad"; the test
 * shows an error leaves the map empty and shows no dialog.
 */
package com.besome.sketch.tutorial;

import android.app.Activity;
import android.os.Bundle;

import app.ui.views.*;

import com.facebook.ads.NativeAd;

import java.util.HashMap;

public class TutorialShowAllActivity extends Activity {
    /**
     * Final, so the activity and its listener always see the same map.
     */
    public final HashMap adData = new HashMap();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        NativeAd nativeAd = new NativeAd(this, "tutorial_native");
        nativeAd.setAdListener(new TutorialNativeAdListener(this, this.adData, nativeAd));
        nativeAd.loadAd();
    }

    public static void onNativeAdFinished(TutorialShowAllActivity activity) {
        if (activity.adData.containsKey("native_ad")) {
            AppDialog dialog = new AppDialog(activity, "Ad", "Close");
            dialog.button.setOnClickListener(new TutorialDismissListener(activity, dialog));
            dialog.show();
        }
    }
}
