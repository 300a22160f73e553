/*
 * Checks rules that need no screen: number-to-text conversion with sign, and the fade steps of
 * ExtendScreen.
 */
package com.bridanex.shootballoons2.screens;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bridanex.add.IntToString;

import org.junit.Test;

/** Rules with no screen behind them: number text and the screens' own fades. */
public class RulesTest {

    @Test
    public void numbersConvertWithTheirSign() {
        assertEquals("0", IntToString.conv(0));
        assertEquals("-405", IntToString.conv(-405));
        assertEquals("1234567", IntToString.conv(1234567));
    }

    @Test
    public void fadeInEndsOnceAtFullAlphaAndFadeOutKeepsReportingItsEnd() {
        ExtendScreen screen = new ExtendScreen();
        // fadeIn reports true only on the call that brings alpha to 1; later calls report false.
        assertFalse(screen.fadeIn(0.2f));
        assertTrue(screen.fadeIn(0.2f));
        assertEquals(1f, screen.alpha, 0);
        assertFalse("reported once", screen.fadeIn(0.2f));

        screen.fadeout = true;
        // Once fadeout is set, fadeOut reports true from the call that passes its end and on every
        // call after.
        assertFalse(screen.fadeOut(0.2f));
        assertTrue(screen.fadeOut(0.2f));
        assertTrue("still below zero", screen.fadeOut(0.2f));
    }
}
