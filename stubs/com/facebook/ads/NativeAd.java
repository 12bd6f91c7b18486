// Stand-in for the Facebook Audience Network SDK: no ad network is here, so loadAd reports a
// loaded ad to its listener at once.
package com.facebook.ads;

import android.content.Context;

public class NativeAd implements Ad {
    public NativeAdListener listener;

    /**
     * Ignores the context and placement id, which the SDK uses to request an ad.
     */
    public NativeAd(Context context, String placementId) {
    }

    public void setAdListener(NativeAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        this.listener.onAdLoaded(this);
    }
}
