// Stand-in for the InMobi mediation adapter of Google Mobile Ads: ad services are not rebuilt here.
package com.google.ads.mediation.inmobi;

/**
 * Empty, with none of the real adapter's mediation methods.
 */
public class InMobiAdapter {
}
