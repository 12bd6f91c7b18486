/*
 * Binds an InMobi interstitial listener to an InMobiAdapter; no callback is overridden here, so
 * the adapter is only stored.
 */
package app.ui.views;

import com.google.ads.mediation.inmobi.InMobiAdapter;
import com.inmobi.ads.InMobiInterstitial.InterstitialAdListener2;

public class InMobiInterstitialListener implements InterstitialAdListener2 {
    public final InMobiAdapter adapter;

    public InMobiInterstitialListener(InMobiAdapter adapter) {
        this.adapter = adapter;
    }
}
