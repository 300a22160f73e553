/*
 * Sends message 4 to the activity's handler a given number of times and checks when the rate
 * dialog appears. launch idles the main looper only once, after all its messages are queued, and
 * then reads the latest dialog. Getting back the same dialog as before means no new prompt was
 * shown. Each test expects the launch count to start at 0.
 */
package com.bridanex.shootballoons2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A4: message 4, which the menu sends each time it shows, reaches the rate prompt. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GpuShadow.class, qualifiers = "en-rUS")
public class AppRaterTest {

    /**
     * Returns the latest dialog shown in the test so far, or null if there is none, not
     * necessarily one shown by this call.
     */
    static Dialog launch(int times) {
        for (int i = 0; i < times; i++) {
            SGameAndroid.handler.sendEmptyMessage(4);
        }
        shadowOf(Looper.getMainLooper()).idle();
        return ShadowDialog.getLatestDialog();
    }

    @Test
    public void promptComesAfterFiveLaunchesAndLaterRestartsTheCount() {
        Robolectric.buildActivity(SGameAndroid.class).setup();
        // Four launches leave the count at 4, one short of the prompt.
        assertNull(launch(4));
        Dialog prompt = launch(1);
        assertTrue(prompt.isShowing());

        DialogViews.find(prompt, "Remind me later").performClick();
        // After the reset, four launches bring the count to 4, so the latest dialog is still the
        // old prompt; the fifth launch makes a new one.
        assertSame("the count starts again", prompt, launch(4));
        assertNotSame(prompt, launch(1));
    }

    @Test
    public void noThanksStopsThePrompts() {
        Robolectric.buildActivity(SGameAndroid.class).setup();
        Dialog prompt = launch(5);

        DialogViews.find(prompt, "No, thanks").performClick();

        // With dontshowagain stored, ten more launches show no new dialog.
        assertSame(prompt, launch(10));
    }

    @Test
    public void rateOpensTheMarketPage() {
        SGameAndroid activity = Robolectric.buildActivity(SGameAndroid.class).setup().get();

        DialogViews.find(launch(5), "Rate").performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=" + activity.getPackageName(), intent.getDataString());
        // Rate also stores dontshowagain, so later launches show no new dialog.
        assertSame(ShadowDialog.getLatestDialog(), launch(10));
    }
}
