// Stand-in for Google Mobile Ads (an ad service is not rebuilt here): the listener whose close
// event SGameAndroid uses to reload the interstitial.
package com.google.android.gms.ads;

public abstract class AdListener {
    /**
     * Only the close event exists here; the library's listener also has load, open and failure
     * events.
     */
    public void onAdClosed() {
    }
}
