// Stand-in for Google Mobile Ads (an ad service is not rebuilt here): with no network, an
// interstitial is loaded once loadAd is called and no longer loaded once it is shown.
package com.google.android.gms.ads;

import android.content.Context;

public class InterstitialAd {
    public String adUnitId;
    public AdRequest lastRequest;
    public AdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    public void loadAd(AdRequest request) {
        lastRequest = request;
        // Loaded at once; the library loads asynchronously.
        loaded = true;
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        loaded = false;
    }

    public void setAdListener(AdListener listener) {
        adListener = listener;
    }
}
