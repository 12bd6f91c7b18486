// Stand-in for the InMobi SDK: ad services are not rebuilt here.
package com.inmobi.ads;

/**
 * Class and listener are empty here; the SDK's load native ads and declare callbacks.
 */
public class InMobiNative {
    public interface NativeAdListener {
    }
}
