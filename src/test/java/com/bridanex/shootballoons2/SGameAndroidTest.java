/*
 * Starts the activity under two locales and checks what its start sets up: the npa extra on both
 * ad requests, the cookie notice, the banner's place in its layout, and the static fields. npa is
 * shared with AdsHandlerTest.
 */
package com.bridanex.shootballoons2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A1: the activity's start, for a country in the EU/EEA list and one outside it. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GpuShadow.class)
public class SGameAndroidTest {

    /**
     * Reads the extras bundle kept for the AdMob adapter; getString gives null when the bundle has
     * no "npa" key.
     */
    static String npa(AdRequest request) {
        return request.getNetworkExtrasBundle(AdMobAdapter.class).getString("npa");
    }

    @Test
    @Config(qualifiers = "pl-rPL")
    public void euStartAsksNonPersonalisedAdsAndShowsTheNotice() {
        SGameAndroid activity = Robolectric.buildActivity(SGameAndroid.class).setup().get();

        // Under a Polish locale, both the banner request and the interstitial request are expected
        // to carry npa "1", and the interstitial is expected to be loaded.
        assertEquals("1", npa(SGameAndroid.adViewAD.lastRequest));
        assertEquals("1", npa(SGameAndroid.interstitial.lastRequest));
        assertTrue(SGameAndroid.interstitial.isLoaded());
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice.isShowing());

        RelativeLayout layout = (RelativeLayout) SGameAndroid.adViewAD.getParent();
        // The banner is expected to be the second of two children, so it is drawn above the first.
        assertEquals(2, layout.getChildCount());
        assertSame(SGameAndroid.adViewAD, layout.getChildAt(1));
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) SGameAndroid.adViewAD.getLayoutParams();
        // The banner is expected to sit at the bottom and to stay hidden until message 1 is sent.
        assertEquals(RelativeLayout.TRUE, params.getRules()[RelativeLayout.ALIGN_PARENT_BOTTOM]);
        assertEquals(View.GONE, SGameAndroid.adViewAD.getVisibility());

        assertTrue(activity.ionline);
        assertTrue(activity.actionResolver instanceof Native);
        // app_launched needs AppRater.mContext, so the start is expected to have set it to this
        // activity.
        assertSame(activity, AppRater.mContext);
    }

    @Test
    @Config(qualifiers = "en-rUS")
    public void startOutsideTheListHasNoNoticeAndNoNpa() {
        Robolectric.buildActivity(SGameAndroid.class).setup();

        // Under a US locale there is expected to be no npa extra, no notice, and no "npa" key in
        // the shared extras.
        assertNull(npa(SGameAndroid.adViewAD.lastRequest));
        assertNull(ShadowDialog.getLatestDialog());
        assertFalse(SGameAndroid.extras.containsKey("npa"));
    }
}
