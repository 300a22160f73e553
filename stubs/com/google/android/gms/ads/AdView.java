// Stand-in for Google Mobile Ads (an ad service is not rebuilt here): a plain banner view with no
// network; loadAd keeps the last request.
package com.google.android.gms.ads;

import android.content.Context;
import android.view.View;

public class AdView extends View {
    public AdSize adSize;
    public String adUnitId;
    public AdRequest lastRequest;

    public AdView(Context context) {
        super(context);
    }

    public void setAdSize(AdSize size) {
        adSize = size;
    }

    public void setAdUnitId(String id) {
        adUnitId = id;
    }

    /**
     * Only stores it; the library fetches an ad.
     */
    public void loadAd(AdRequest request) {
        lastRequest = request;
    }
}
