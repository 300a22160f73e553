/*
 * Calls the activity's actionResolver and checks what each call is expected to do: start an
 * intent, queue a handler message, report a language or change the thread priority. Started
 * intents are taken one at a time from the shadow's queue, so each getNextStartedActivity call
 * consumes one.
 */
package com.bridanex.shootballoons2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** A5: the Native bridge that the activity hands to SGame. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GpuShadow.class, qualifiers = "it-rIT")
public class NativeTest {

    @Test
    public void shareAndMarketStartActivities() {
        SGameAndroid activity = Robolectric.buildActivity(SGameAndroid.class).setup().get();

        // share is expected to wrap an ACTION_SEND intent, carrying the subject and text as
        // extras, inside a chooser.
        activity.actionResolver.share("My score", "I scored 900");
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("My score", send.getStringExtra(Intent.EXTRA_SUBJECT));
        assertEquals("I scored 900", send.getStringExtra(Intent.EXTRA_TEXT));

        // goToMarket(0) is expected to open a market search for a publisher.
        activity.actionResolver.goToMarket(0);
        assertEquals("market://search?q=pub:samplestudio.example", shadowOf(activity).getNextStartedActivity().getDataString());

        // reklama runs first, and goToMarket(2) is then expected to start nothing, which leaves
        // the queue empty.
        activity.actionResolver.reklama();
        activity.actionResolver.goToMarket(2);
        assertNull("no link held, nothing opened", shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void adCallsAndRatingBecomeHandlerMessages() {
        SGameAndroid activity = Robolectric.buildActivity(SGameAndroid.class).setup().get();
        Add bridge = activity.actionResolver;

        bridge.showAds(true);
        bridge.showAds(false);
        bridge.rateit();
        bridge.interstitialAds();
        bridge.loadinterstitialAds();
        bridge.loadAdmobAds();

        // The calls above are paired with these messages in order: showAds(true) 1, showAds(false)
        // 0, rateit 4, interstitialAds 5, loadinterstitialAds 6, loadAdmobAds 7. The looper is
        // never idled here, so each message is checked while it is still queued.
        for (int what : new int[] {1, 0, 4, 5, 6, 7}) {
            assertTrue("message " + what, SGameAndroid.handler.hasMessages(what));
        }
    }

    @Test
    public void languageFollowsTheLocaleAndProcesRaisesThePriority() {
        SGameAndroid activity = Robolectric.buildActivity(SGameAndroid.class).setup().get();

        // The class-level qualifier gives an Italian locale.
        assertEquals("it", activity.actionResolver.getLanguage());
        activity.actionResolver.proces();
        // proces is expected to change the priority of the calling thread, which here is the test
        // thread.
        assertEquals(Thread.MAX_PRIORITY, Thread.currentThread().getPriority());
    }
}
