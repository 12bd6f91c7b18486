/*
 * Binds an InMobi native ad listener to an InMobiAdapter; no callback is overridden here, so the
 * adapter is only stored.
 */
package app.ui.views;

import com.google.ads.mediation.inmobi.InMobiAdapter;
import com.inmobi.ads.InMobiNative.NativeAdListener;

public class InMobiNativeAdListener implements NativeAdListener {
    public final InMobiAdapter adapter;

    public InMobiNativeAdListener(InMobiAdapter adapter) {
        this.adapter = adapter;
    }
}
