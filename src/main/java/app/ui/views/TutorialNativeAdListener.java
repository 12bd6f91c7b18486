/*
 * Native ad listener for the tutorial list. When the ad loads, it stores the ad in the shared
 * adData map, and after either a load or an error it tells the activity that loading finished.
 */
package app.ui.views;

import com.besome.sketch.tutorial.TutorialShowAllActivity;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdListener;

import java.util.HashMap;

public class TutorialNativeAdListener implements NativeAdListener {
    public final NativeAd nativeAd;
    public final HashMap adData;
    public final TutorialShowAllActivity activity;

    public TutorialNativeAdListener(TutorialShowAllActivity activity, HashMap adData, NativeAd nativeAd) {
        this.activity = activity;
        this.adData = adData;
        this.nativeAd = nativeAd;
    }

    public void onError(Ad ad, AdError adError) {
        // Notifies without storing anything, so the activity gets the same finish signal with no
        // ad added.
        TutorialShowAllActivity.onNativeAdFinished(this.activity);
    }

    public void onAdLoaded(Ad ad) {
        // Stored before notifying, so the activity already finds the ad under "native_ad" when
        // onNativeAdFinished runs.
        this.adData.put("native_ad", this.nativeAd);
        TutorialShowAllActivity.onNativeAdFinished(this.activity);
    }

    public void onAdClicked(Ad ad) {
    }

    public void onLoggingImpression(Ad ad) {
    }

    public void onMediaDownloaded(Ad ad) {
    }
}
