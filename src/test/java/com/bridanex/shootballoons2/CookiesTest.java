/*
 * Builds the activity under a German locale and works the notice shown at start through its
 * buttons, which are found by their text. The checks read the "shoot2ballcookiess" preferences
 * directly and call Cookies.app_launched again to see whether a second notice appears.
 */
package com.bridanex.shootballoons2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A2: the cookie notice that an EU/EEA start shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = GpuShadow.class, qualifiers = "de-rDE")
public class CookiesTest {

    @Test
    public void okStoresTheFlagSoTheNoticeIsNotShownAgain() {
        SGameAndroid activity = Robolectric.buildActivity(SGameAndroid.class).setup().get();
        // The notice is expected to be the latest dialog once setup has returned.
        Dialog notice = ShadowDialog.getLatestDialog();

        DialogViews.find(notice, "OK").performClick();

        assertFalse(notice.isShowing());
        assertTrue(activity.getSharedPreferences("shoot2ballcookiess", 0).getBoolean("dontshowagain", false));
        // With the flag stored, a second call is expected to show nothing, so the latest dialog is
        // still the first notice.
        Cookies.app_launched(activity);
        assertSame(notice, ShadowDialog.getLatestDialog());
    }

    @Test
    public void seeDetailsOpensThePolicyPageAndKeepsTheNotice() {
        SGameAndroid activity = Robolectric.buildActivity(SGameAndroid.class).setup().get();
        Dialog notice = ShadowDialog.getLatestDialog();

        // The button's text ends in a newline, and find matches text exactly, so the newline has
        // to be part of the search string.
        DialogViews.find(notice, "See details\n").performClick();

        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("https://policies.google.com/technologies/ads", intent.getDataString());
        // The details button is expected to leave the notice open and to store no flag.
        assertTrue(notice.isShowing());
        assertFalse(activity.getSharedPreferences("shoot2ballcookiess", 0).getBoolean("dontshowagain", false));
    }
}
