/*
 * Drives each of the six game-type screens through a whole session with taps, key presses, and
 * reflective reads and writes of the screens' own fields. One game is booted for the class. start
 * enters a level from its level info screen and waits until the chosen screen is in its "game"
 * state. play then checks, in this order: scoring, the magazine cycle, the in-game menu, the back
 * key, the retry prompt and level completion. The fields score, timeLeft and what are looked up by
 * name, so renaming them in a game screen breaks these tests.
 */
package com.bridanex.shootballoons2.screens;

import static com.bridanex.shootballoons2.screens.GameHarness.frames;
import static com.bridanex.shootballoons2.screens.GameHarness.on;
import static com.bridanex.shootballoons2.screens.GameHarness.press;
import static com.bridanex.shootballoons2.screens.GameHarness.run;
import static com.bridanex.shootballoons2.screens.GameHarness.tap;
import static com.bridanex.shootballoons2.screens.GameHarness.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.bridanex.shootballoons2.SGame;
import com.bridanex.shootballoons2.screens.objects.Balloons;

import java.lang.reflect.Field;

import org.junit.BeforeClass;
import org.junit.Test;

/** Level info starts the level's type, and each of the six types plays through. */
public class GameTypesTest {
    /**
     * Shared by every test in the class, so a test starts wherever the previous one left the game;
     * each play begins with start for that reason.
     */
    static SGame game;

    @BeforeClass
    public static void boot() {
        game = GameHarness.bootToMenu();
    }

    static Field field(Screen screen, String name) throws NoSuchFieldException {
        // getDeclaredField looks only at the screen's own runtime class, so a field declared in a
        // parent screen class throws NoSuchFieldException here.
        Field field = screen.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field;
    }

    static Object get(Screen screen, String name) {
        // The reflective read runs inside the block passed to on, which hands back the field's
        // value.
        return on(() -> field(screen, name).get(screen));
    }

    static void set(Screen screen, String name, Object value) {
        on(() -> {
            field(screen, name).set(screen, value);
            // The block has to return a value, so a write returns null.
            return null;
        });
    }

    static int score(Screen screen) {
        // The cast fails with ClassCastException if the screen's score field does not hold an
        // Integer.
        return (Integer) get(screen, "score");
    }

    /** Level info for the level, a touch, then the game screen until it plays. */
    static void start(int level, Screen screen) {
        run(() -> game.gameScreen.Init0(level));
        until(() -> game.getScreen() == game.levelInfoScreen && game.levelInfoScreen.submenu == 2, 300);
        tap(320, 480);
        until(() -> game.getScreen() == screen && "game".equals(get(screen, "what")), 300);
    }

    static void shootBalloon(boolean good) {
        // A two-slot array, so the lambda given to until can pass the found centre back out.
        float[] at = new float[2];
        until(() -> {
            // find gives null while no suitable balloon is on screen, so until keeps asking, up to
            // its bound of 1200.
            float[] found = Balloons.find(game.imageCache.balon, good);
            if (found != null) System.arraycopy(found, 0, at, 0, 2);
            return found != null;
        }, 1200);
        tap(at[0], at[1]);
    }

    /**
     * Leaves a twentieth of a second on the clock, so the screen's own timer runs out within a few
     * frames with this score in place.
     */
    static void timeOut(Screen screen, int score) {
        set(screen, "score", score);
        set(screen, "timeLeft", 0.05f);
    }

    static String magazine() {
        // The animation name is how the test sees the ammo: "a5" after the sixth shot, "loop" once
        // empty, "outloop" while reloading, "b0" once full again.
        return on(() -> game.imageCache.magazyn.anim.getAnimationName());
    }

    static void play(int level, Screen screen, boolean hasBadColours) {
        start(level, screen);
        set(screen, "timeLeft", 999f);
        shootBalloon(true);
        // The score is 0 after start, so one good hit reads 100; a bad hit then takes 50 off,
        // leaving 50.
        assertEquals("good colour", 100, score(screen));
        if (hasBadColours) {
            shootBalloon(false);
            assertEquals("other colour", 50, score(screen));
        }

        // The balloon shots already used one or two rounds, so fewer than six taps reach "a5"; the
        // cap of six keeps the loop finite.
        for (int shot = 0; shot < 6 && !magazine().equals("a5"); shot++) tap(320, 300);
        assertEquals("a5", magazine());
        until(() -> magazine().equals("loop"), 120);
        // (520, 120) is the reload box; a tap there while empty moves the magazine to "outloop".
        tap(520, 120);
        assertEquals("outloop", magazine());
        until(() -> magazine().equals("b0"), 120);

        // (590, 914) opens the in-game menu. After 40 frames, a tap at y 360 goes back to play, y
        // 600 restarts with the score at 0, and y 480 leaves for the main menu.
        tap(590, 914);
        assertEquals("gamemenu", get(screen, "what"));
        frames(40);
        tap(320, 360);
        assertEquals("BACK", "game", get(screen, "what"));
        tap(590, 914);
        frames(40);
        tap(320, 600);
        until(() -> "game".equals(get(screen, "what")) && score(screen) == 0, 300);
        tap(590, 914);
        frames(40);
        tap(320, 480);
        until(() -> game.getScreen() == game.menuScreen, 300);

        start(level, screen);
        // Two BACK presses during play end on the game over screen.
        press(Keys.BACK);
        press(Keys.BACK);
        until(() -> game.getScreen() == game.overScreen, 300);

        // The score the level asks for. Ending 50 below it gives the "try" prompt; ending on it
        // exactly completes the level.
        int request = game.gameScreen.levels[level].requestScore;
        start(level, screen);
        timeOut(screen, request - 50);
        until(() -> "try".equals(get(screen, "what")), 900);
        frames(40);
        // On the try prompt, (200, 560) retries the same level and (440, 560) leaves for the main
        // menu.
        tap(200, 560);
        until(() -> "game".equals(get(screen, "what")), 300);
        timeOut(screen, request - 50);
        until(() -> "try".equals(get(screen, "what")), 900);
        frames(40);
        tap(440, 560);
        until(() -> game.getScreen() == game.menuScreen, 300);

        start(level, screen);
        timeOut(screen, request);
        until(() -> game.getScreen() == game.levelCompScreen, 900);
        // Completing with exactly the requested score records it as the level's best.
        assertEquals(request, game.gameScreen.scoreLevel[level]);
    }

    @Test
    public void levelInfoStartsTheLevelsGameType() {
        // Levels 0, 1, 2, 4, 12 and 21 open types one to six in turn, matched by position to
        // gameScreen1 through gameScreen6.
        int[] firstOfType = {0, 1, 2, 4, 12, 21};
        Screen[] screens = {game.gameScreen1, game.gameScreen2, game.gameScreen3, game.gameScreen4, game.gameScreen5,
            game.gameScreen6};
        for (int type = 0; type < 6; type++) {
            start(firstOfType[type], screens[type]);
            assertSame(screens[type], game.getScreen());
        }
    }

    @Test
    public void type1Plays() {
        play(0, game.gameScreen1, true);
    }

    @Test
    public void type2Plays() {
        play(1, game.gameScreen2, true);
    }

    @Test
    public void type3Plays() {
        play(2, game.gameScreen3, true);
    }

    @Test
    public void type4Plays() {
        play(4, game.gameScreen4, true);
    }

    @Test
    public void type5PlaysWithOnlyGoodColours() {
        // With false, play checks only the good-colour hit.
        play(12, game.gameScreen5, false);
    }

    @Test
    public void type6Plays() {
        play(21, game.gameScreen6, true);
    }
}
