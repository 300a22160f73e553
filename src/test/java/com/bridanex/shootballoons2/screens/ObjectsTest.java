/*
 * Tests Balon and Magazynek directly on the shared game's image cache, without a game screen.
 * place sets the balloon template's colour and animation, then starts one balloon at a point. A
 * shot is judged by checkIsGoodShoot against a bang started at the same point. Going by the
 * asserts, 1 is a good hit, 2 a bad hit and 3 a miss, and timerMinus is true only while a
 * good-colour balloon is shown.
 */
package com.bridanex.shootballoons2.screens;

import static com.bridanex.shootballoons2.screens.GameHarness.on;
import static com.bridanex.shootballoons2.screens.GameHarness.run;
import static org.junit.Assert.assertEquals;

import com.badlogic.gdx.audio.Sound;
import com.bridanex.add.AudioModule;
import com.bridanex.shootballoons2.SGame;
import com.bridanex.shootballoons2.screens.objects.Balon;
import com.bridanex.shootballoons2.screens.objects.Magazynek;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules of the balloons and the magazine that every game type rests on. */
public class ObjectsTest {
    static SGame game;

    @BeforeClass
    public static void boot() {
        game = GameHarness.bootToMenu();
    }

    static void place(int type, float x, float y) {
        Balon balon = game.imageCache.balon;
        // The type number names the animation set ("b4" for type 4) and is the value compared with
        // the good colours.
        balon.setParams("b" + type, "loop1", 0, 0.38f, type);
        balon.startOne(x, y);
    }

    @Test
    public void shotsAreGoodBadOrMissAndTimeRunsOnlyWithAGoodBalloonShown() {
        Balon balon = game.imageCache.balon;
        int[] results = on(() -> {
            balon.clear();
            balon.setGood(1, 2, 3, 4);
            place(4, 320, 480);
            balon.clearHitMinus();
            // No bang has been started yet, so this check reports a miss (3).
            int miss = balon.checkIsGoodShoot();
            game.imageCache.bang.startOne(320, 480);
            // setGood(1, 2, 3, 4) makes type 4 a good colour, and the bang lands on the balloon's
            // centre, so the check reports 1.
            int fourthGood = balon.checkIsGoodShoot();

            balon.clear();
            // Only colour 1 is good here, so the type-2 balloon placed next is a bad colour.
            balon.setGood(1, -2, -2, -2);
            place(2, 320, 480);
            boolean badOnly = balon.timerMinus();
            balon.clearHitMinus();
            game.imageCache.bang.startOne(320, 480);
            int bad = balon.checkIsGoodShoot();
            // Placed at (100, 300), away from the bang at (320, 480), so the judgment above is
            // unaffected.
            place(1, 100, 300);
            boolean withGood = balon.timerMinus();
            balon.clear();
            boolean none = balon.timerMinus();
            return new int[] {miss, fourthGood, bad, badOnly ? 1 : 0, withGood ? 1 : 0, none ? 1 : 0};
        });
        assertEquals(3, results[0]);
        assertEquals(1, results[1]);
        assertEquals(2, results[2]);
        assertEquals("only a bad balloon", 0, results[3]);
        assertEquals("a good balloon shown", 1, results[4]);
        assertEquals("no balloon", 0, results[5]);
    }

    @Test
    public void magazineFiresSixThenReloadsOnlyOnItsBox() {
        Recorder shot = new Recorder(), empty = new Recorder(), reload = new Recorder();
        Magazynek magazine = game.imageCache.magazyn;
        String[] names = on(() -> {
            game.menuScreen.sfo = true;
            AudioModule.shoot = shot.as(Sound.class);
            AudioModule.noammo = empty.as(Sound.class);
            AudioModule.reload = reload.as(Sound.class);
            // initAnim puts the magazine back to full before counting shots.
            magazine.initAnim();
            for (int i = 0; i < 6; i++) magazine.shoot(320, 300);
            String afterSix = magazine.anim.getAnimationName();
            // A seventh shot right after six does not play the shot sound.
            magazine.shoot(320, 300);
            game.spriteBatch.begin();
            // Sixty frames of 1/60 s, one second in all, take the animation from "a5" to "loop";
            // render needs the batch begun above.
            for (int i = 0; i < 60; i++) magazine.render(1 / 60f);
            String emptied = magazine.anim.getAnimationName();
            magazine.shoot(320, 300);
            // Only the shot at the reload box (520, 120) starts "outloop" and plays the reload
            // sound; the shot at (320, 300) before it does not.
            magazine.shoot(520, 120);
            String reloading = magazine.anim.getAnimationName();
            for (int i = 0; i < 60; i++) magazine.render(1 / 60f);
            game.spriteBatch.end();
            return new String[] {afterSix, emptied, reloading, magazine.anim.getAnimationName()};
        });
        assertEquals("a5", names[0]);
        assertEquals("no seventh shot", 6, shot.count("play"));
        assertEquals("loop", names[1]);
        assertEquals("a miss on an empty magazine", 7, empty.count("play"));
        assertEquals(1, reload.count("play"));
        assertEquals("outloop", names[2]);
        assertEquals("b0", names[3]);
        // Once reloaded, the next shot sounds again (the seventh play overall) and shows "a0".
        run(() -> magazine.shoot(320, 300));
        assertEquals("full again", 7, shot.count("play"));
        assertEquals("a0", magazine.anim.getAnimationName());
    }
}
