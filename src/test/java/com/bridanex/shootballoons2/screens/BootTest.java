/*
 * Boots the game once for the whole class through GameHarness and records the screen that follows
 * the splash before any test can change it. The tests then check what loading left in place and
 * drive the intro frame by frame, at 1/60 s per frame, with taps given in the game's 640x960
 * space.
 */
package com.bridanex.shootballoons2.screens;

import static com.bridanex.shootballoons2.screens.GameHarness.frames;
import static com.bridanex.shootballoons2.screens.GameHarness.run;
import static com.bridanex.shootballoons2.screens.GameHarness.tap;
import static com.bridanex.shootballoons2.screens.GameHarness.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.bridanex.add.AudioModule;
import com.bridanex.shootballoons2.SGame;

import org.junit.BeforeClass;
import org.junit.Test;

/** The splash loads every asset, then the intro plays its captions and fades to the menu. */
public class BootTest {
    static SGame game;
    /**
     * Taken in boot, because the second test sets other screens and JUnit does not fix the order
     * of tests.
     */
    static Object afterSplash;

    @BeforeClass
    public static void boot() {
        game = GameHarness.boot();
        afterSplash = game.getScreen();
    }

    @Test
    public void splashLoadsEveryAssetThenTheIntroShows() {
        assertSame(game.introScreen, afterSplash);
        // No queued assets and an update that returns true together mean loading has finished.
        assertEquals(0, game.assetManager.getQueuedAssets());
        assertTrue(game.assetManager.update());
        assertNotNull(game.imageCache.balon);
        assertNotNull(game.imageCache.magazyn);
        assertNotNull(AudioModule.mmain);
        assertEquals("ishade", game.fadeAnim.fadeA.getAnimationName());
        assertEquals(1, game.gameScreen.levels[0].gameType);
    }

    @Test
    public void introCaptionsRunOverTimeAndATouchSkipsToTheMenu() {
        run(() -> game.setScreen(game.introScreen));
        // Waits up to 600 frames, 10 s, for the intro to reach submenu 1.
        until(() -> game.introScreen.submenu == 1, 600);
        tap(320, 480);
        // The tap is expected to switch to submenu 2 at once; the menu then has to appear within
        // 120 frames.
        assertEquals(2, game.introScreen.submenu);
        until(() -> game.getScreen() == game.menuScreen, 120);

        run(() -> game.setScreen(game.introScreen));
        until(() -> game.introScreen.submenu == 1, 600);
        // 900 frames is 15 s with no touch, and the intro is expected to still be showing; after
        // that the menu has up to 360 more frames, 6 s, to appear.
        frames(60 * 15);
        assertSame("captions still running at 16 s", game.introScreen, game.getScreen());
        until(() -> game.getScreen() == game.menuScreen, 60 * 6);
    }
}
