/*
 * Checks the level select screen: its rating array mgs, the group locks, the reset prompt and the
 * Menu link. It also checks the fade factor oldF derived from progress, and how Bfonts2 hit-tests
 * text it has just drawn. Level scores live in gameScreen.scoreLevel and are cleared before each
 * test. ratings writes the given scores, re-runs levelSelectScreen.init and returns a copy of mgs.
 * Levels form groups of seven; going by the expected arrays, a group rates 0 to 3 and -1 marks a
 * locked group.
 */
package com.bridanex.shootballoons2.screens;

import static com.bridanex.shootballoons2.screens.GameHarness.frames;
import static com.bridanex.shootballoons2.screens.GameHarness.on;
import static com.bridanex.shootballoons2.screens.GameHarness.run;
import static com.bridanex.shootballoons2.screens.GameHarness.show;
import static com.bridanex.shootballoons2.screens.GameHarness.tap;
import static com.bridanex.shootballoons2.screens.GameHarness.until;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bridanex.add.Bfonts2;
import com.bridanex.shootballoons2.SGame;

import java.util.Arrays;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

/** The level select, and the ratings, locks and text buttons it rests on. */
public class LevelSelectTest {
    /**
     * Shared by every test in the class, so scores left in scoreLevel would carry from one test
     * into the next.
     */
    static SGame game;

    @BeforeClass
    public static void boot() {
        game = GameHarness.bootToMenu();
    }

    @Before
    public void noProgress() {
        // Without this, one test's scores could unlock groups in the next test.
        run(() -> game.gameScreen.clearScoreLevel());
    }

    /** Scores for levels 0.. in order; the rest stay 0. */
    static int[] ratings(int... scores) {
        return on(() -> {
            game.gameScreen.clearScoreLevel();
            // Only the first scores.length levels are written; every later level keeps the 0 left
            // by clearScoreLevel.
            System.arraycopy(scores, 0, game.gameScreen.scoreLevel, 0, scores.length);
            game.levelSelectScreen.init();
            // A copy, so a later init cannot change an array a test already holds.
            return game.levelSelectScreen.mgs.clone();
        });
    }

    /** Scores that sum to the group's request plus extra, with every level of the group played. */
    static int[] groups(int... extras) {
        // Seven levels per group, so groups(a, b) fills levels 0 to 13. Each level gets its
        // requestScore, and the extra goes onto the group's first level only; groups(600)
        // therefore sums to the group's request plus 600.
        int[] scores = new int[extras.length * 7];
        for (int g = 0; g < extras.length; g++) {
            for (int l = 0; l < 7; l++) scores[g * 7 + l] = game.gameScreen.levels[g * 7 + l].requestScore;
            scores[g * 7] += extras[g];
        }
        return scores;
    }

    @Test
    public void firstGroupOpensOthersAreLockedAndMenuReturns() {
        show(game.levelSelectScreen);
        // With no progress, group 0 is open at 0 and the other six are locked at -1.
        assertArrayEquals(new int[] {0, -1, -1, -1, -1, -1, -1}, game.levelSelectScreen.mgs);
        tap(62 + 68, 185 + 54);
        frames(5);
        // A tap on a locked group leaves submenu at 1 instead of opening anything.
        assertEquals("group 2 is locked", 1, game.levelSelectScreen.submenu);

        // (40, 46) is the Menu text at the top left.
        tap(40, 46);
        until(() -> game.getScreen() == game.menuScreen, 120);

        show(game.levelSelectScreen);
        tap(258 + 68, 80 + 54);
        until(() -> game.getScreen() == game.levelInfoScreen, 120);
        // The first button of the open group leads to level info for level 0.
        assertEquals(0, game.gameScreen.level);
    }

    @Test
    public void resetProgressAsksFirst() {
        run(() -> game.gameScreen.scoreLevel[3] = 700);
        show(game.levelSelectScreen);

        tap(567, 65);
        // (567, 65) opens the reset prompt as submenu 300. After 30 frames, NO is at (440, 430)
        // and YES at (200, 430).
        assertEquals(300, game.levelSelectScreen.submenu);
        frames(30);
        tap(440, 430);
        assertEquals("NO keeps the scores", 700, game.gameScreen.scoreLevel[3]);
        // NO closes the prompt back to submenu 1.
        until(() -> game.levelSelectScreen.submenu == 1, 120);

        tap(567, 65);
        frames(30);
        tap(200, 430);
        assertEquals("YES clears them", 0, game.gameScreen.scoreLevel[3]);
        assertEquals("the total shown is cleared too", 0, game.gameScreen.globalScore);
        assertEquals(0, game.levelSelectScreen.submenu);
    }

    @Test
    public void starsFollowTheGroupTotalsAndLocksFollowThePreviousGroup() {
        // Traced for group 0: its exact request total rates 1, plus 599 rates 2, plus 600 rates 3,
        // and one short rates 0. A group with any level at 0 rates 0 however high its total is.
        assertEquals(1, ratings(groups(0))[0]);
        assertEquals(2, ratings(groups(599))[0]);
        assertEquals(3, ratings(groups(600))[0]);
        assertEquals(0, ratings(groups(-1))[0]);
        int[] unfinished = groups(5000);
        unfinished[6] = 0;
        assertEquals("seventh level not played", 0, ratings(unfinished)[0]);

        // Group 2 has no scores but opens at 0 because group 1 is rated. In the next line group 1
        // is one short and rates 0, so group 2 stays locked at -1 despite its extra 5000.
        assertArrayEquals(new int[] {1, 2, 0, -1, -1, -1, -1}, ratings(groups(0, 1)));
        assertArrayEquals(new int[] {3, 0, -1, -1, -1, -1, -1}, ratings(groups(600, -1, 5000)));
    }

    @Test
    public void oldWorldFadesWithProgressWithinZeroToOne() {
        ratings();
        // calcOld reads scoreLevel, so the scores written by ratings above are what it sees.
        run(() -> game.gameScreen.calcOld());
        assertEquals("no progress", 1f, game.gameScreen.oldF, 0);

        run(() -> {
            System.arraycopy(groups(600, 600, 600, 600), 0, game.gameScreen.scoreLevel, 0, 28);
            game.gameScreen.calcOld();
        });
        // No progress gives 1, four groups at three stars give 0.52, and all seven give 0.
        assertEquals(0.52f, game.gameScreen.oldF, 1e-5);

        run(() -> {
            System.arraycopy(groups(600, 600, 600, 600, 600, 600, 600), 0, game.gameScreen.scoreLevel, 0, 49);
            game.gameScreen.calcOld();
        });
        assertEquals("all three stars", 0f, game.gameScreen.oldF, 0);
    }

    @Test
    public void textButtonsAreHitWhereTheirAlignedTextLies() {
        boolean[] hits = on(() -> {
            // Rendering needs an open batch. Each overRect call follows the render it checks, so
            // the point is tested against the text drawn last.
            game.spriteBatch.begin();
            Bfonts2.setScale(0.8f);
            Bfonts2.render(game.spriteBatch, "Menu", 10f, 56f, 635f, "LEFT");
            boolean left = Bfonts2.overRect(15, 45), leftFar = Bfonts2.overRect(320, 45);
            Bfonts2.render(game.spriteBatch, "Menu", 0, 500, 640, "CENTER");
            // The centred text drawn at y 500 is hit at y 490 but not at y 510, so its hit area
            // lies below the given y.
            boolean center = Bfonts2.overRect(320, 490), centerFar = Bfonts2.overRect(15, 490),
                    above = Bfonts2.overRect(320, 510);
            Bfonts2.render(game.spriteBatch, "Menu", 0, 924, 630, "RIGHT");
            // Right-aligned text ending at 630 is hit near the right edge at 620, not at the
            // centre.
            boolean right = Bfonts2.overRect(620, 914), rightFar = Bfonts2.overRect(320, 914);
            game.spriteBatch.end();
            return new boolean[] {left, leftFar, center, centerFar, above, right, rightFar};
        });
        assertEquals("[true, false, true, false, false, true, false]", Arrays.toString(hits));
    }
}
