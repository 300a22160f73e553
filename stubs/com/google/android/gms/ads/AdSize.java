// Stand-in for Google Mobile Ads (an ad service is not rebuilt here): the banner size constant
// that SGameAndroid asks for.
package com.google.android.gms.ads;

/**
 * No width or height, unlike the library's constant.
 */
public final class AdSize {
    public static final AdSize SMART_BANNER = new AdSize();
}
