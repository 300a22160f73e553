/*
 * Sends ad messages to the activity's static handler and checks the state the banner and
 * interstitial are expected to be in after each. A new activity is built before every test. send
 * queues one message and then idles the main looper, so the message has been handled before the
 * asserts run. The requests are checked for the npa extra through SGameAndroidTest.npa.
 */
package com.bridanex.shootballoons2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import com.google.android.gms.ads.AdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A3: the ad messages of SGameAndroid's handler, with the request extras of an EU start. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GpuShadow.class, qualifiers = "fr-rFR")
public class AdsHandlerTest {

    @Before
    public void start() {
        // setup takes the activity through create, start and resume, so the handler, banner and
        // interstitial exist before a message is sent.
        Robolectric.buildActivity(SGameAndroid.class).setup();
    }

    static void send(int what) {
        SGameAndroid.handler.sendEmptyMessage(what);
        // Without idling, the message would still sit in the queue when the asserts run.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void bannerShowsHidesAndReloadsWithTheExtras() {
        send(1);
        assertEquals(View.VISIBLE, SGameAndroid.adViewAD.getVisibility());
        send(0);
        assertEquals(View.GONE, SGameAndroid.adViewAD.getVisibility());

        // Kept only for an identity check: message 7 has to produce a new request object, not
        // leave this one in place.
        AdRequest first = SGameAndroid.adViewAD.lastRequest;
        send(7);
        assertNotSame(first, SGameAndroid.adViewAD.lastRequest);
        assertEquals("1", SGameAndroidTest.npa(SGameAndroid.adViewAD.lastRequest));
    }

    @Test
    public void interstitialShowsWhenLoadedAndIsRequestedOtherwise() {
        AdRequest startRequest = SGameAndroid.interstitial.lastRequest;
        // Message 6 is expected to leave an interstitial that is already loaded alone, so the
        // request made at start is still the last one.
        send(6);
        assertSame("a loaded ad is kept", startRequest, SGameAndroid.interstitial.lastRequest);

        send(5);
        assertFalse("shown", SGameAndroid.interstitial.isLoaded());
        // Closing the ad through its listener is expected to request a new one, which is then
        // reported as loaded.
        SGameAndroid.interstitial.adListener.onAdClosed();
        assertTrue("closing reloads it", SGameAndroid.interstitial.isLoaded());

        // The first 5 shows the loaded ad and leaves none; the second 5 finds none loaded and is
        // expected to request one instead.
        send(5);
        assertFalse(SGameAndroid.interstitial.isLoaded());
        send(5);
        assertTrue("nothing loaded: requested", SGameAndroid.interstitial.isLoaded());

        // Once 5 has used up the loaded ad, 6 has to make a new request, which is expected to
        // carry npa "1".
        send(5);
        AdRequest beforeSix = SGameAndroid.interstitial.lastRequest;
        send(6);
        assertTrue(SGameAndroid.interstitial.isLoaded());
        assertNotSame(beforeSix, SGameAndroid.interstitial.lastRequest);
        assertEquals("1", SGameAndroidTest.npa(SGameAndroid.interstitial.lastRequest));
    }
}
