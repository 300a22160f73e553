/*
 * Calls gameScreen.LevelComplete directly and checks where the game goes next, how each level's
 * best score is kept, and that pause writes progress which loadSave.load reads back. complete sets
 * the level, calls LevelComplete, waits for levelCompScreen submenu 2 and taps the centre to go
 * on. Level 0 leads to level info for level 1. Level 6, last of its group of seven, returns to the
 * level select. Level 48 ends on the game over screen.
 */
package com.bridanex.shootballoons2.screens;

import static com.bridanex.shootballoons2.screens.GameHarness.run;
import static com.bridanex.shootballoons2.screens.GameHarness.tap;
import static com.bridanex.shootballoons2.screens.GameHarness.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.bridanex.shootballoons2.SGame;

import java.io.File;
import java.nio.file.Files;

import org.junit.BeforeClass;
import org.junit.Test;

/** What follows a completed level, and the progress kept between runs. */
public class ProgressTest {
    static SGame game;

    @BeforeClass
    public static void boot() {
        game = GameHarness.bootToMenu();
    }

    static void complete(int level, int score) {
        run(() -> {
            game.gameScreen.level = level;
            game.gameScreen.LevelComplete(score);
        });
        until(() -> game.levelCompScreen.submenu == 2, 300);
        tap(320, 480);
    }

    @Test
    public void completeLeadsToTheNextLevelTheLevelSelectOrGameOver() {
        complete(0, 500);
        until(() -> game.getScreen() == game.levelInfoScreen, 120);
        assertEquals(1, game.gameScreen.level);

        complete(6, 500);
        until(() -> game.getScreen() == game.levelSelectScreen, 120);

        complete(48, 500);
        until(() -> game.getScreen() == game.overScreen && game.overScreen.submenu == 1, 240);
        tap(320, 480);
        until(() -> game.getScreen() == game.menuScreen, 240);
    }

    @Test
    public void levelCompleteKeepsTheBestScoreAndShowsThisRun() {
        run(() -> {
            game.gameScreen.clearScoreLevel();
            game.gameScreen.scoreLevel[4] = 800;
            game.gameScreen.level = 4;
            game.gameScreen.LevelComplete(500);
        });
        // 500 is below the stored 800, so 800 stays. The complete screen shows this run's 500 and
        // a global score of 800.
        assertEquals(800, game.gameScreen.scoreLevel[4]);
        assertEquals(500, game.levelCompScreen.score);
        assertEquals(800, game.levelCompScreen.globalScore);

        run(() -> {
            game.gameScreen.level = 4;
            game.gameScreen.LevelComplete(900);
        });
        // A higher run, 900, replaces the stored best.
        assertEquals(900, game.gameScreen.scoreLevel[4]);
    }

    @Test
    public void pauseSavesSettingsAndScoresThatLoadBack() throws Exception {
        run(() -> {
            game.gameScreen.clearScoreLevel();
            game.gameScreen.scoreLevel[3] = 1200;
            game.menuScreen.sfo = false;
            game.menuScreen.mso = true;
            // pause writes the progress file sbg2progress in the GameHarness.PREFS folder, one XML
            // entry per key such as scoreLevel3.
            game.pause();
        });
        // The raw file is read as text and checked by substring, so the exact entry format
        // matters.
        String saved = new String(Files.readAllBytes(new File(GameHarness.PREFS, "sbg2progress").toPath()));
        assertTrue(saved, saved.contains("<entry key=\"scoreLevel3\">1200</entry>"));

        run(() -> {
            // The values are flipped before load, so the asserts can pass only if load restores
            // the saved ones.
            game.gameScreen.clearScoreLevel();
            game.menuScreen.sfo = true;
            game.menuScreen.mso = false;
            game.loadSave.load();
        });
        assertEquals(1200, game.gameScreen.scoreLevel[3]);
        assertFalse(game.menuScreen.sfo);
        assertTrue(game.menuScreen.mso);
    }
}
