// Stand-in for the Google Mobile Ads AdMob adapter (an ad service is not rebuilt here): only the
// class itself, which SGameAndroid names as the key of its network extras.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
