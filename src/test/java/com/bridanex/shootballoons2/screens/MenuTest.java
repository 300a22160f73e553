/*
 * Exercises the main menu through taps and the back key, with each sound and the menu music
 * replaced by Recorder proxies so their calls can be counted. Before each test, both toggles sfo
 * and mso are switched on, new recorders go into AudioModule, and the menu is shown. Tests run in
 * name order, so d_backKeyExits, which ends the application, runs last.
 */
package com.bridanex.shootballoons2.screens;

import static com.bridanex.shootballoons2.screens.GameHarness.appRunning;
import static com.bridanex.shootballoons2.screens.GameHarness.press;
import static com.bridanex.shootballoons2.screens.GameHarness.run;
import static com.bridanex.shootballoons2.screens.GameHarness.show;
import static com.bridanex.shootballoons2.screens.GameHarness.tap;
import static com.bridanex.shootballoons2.screens.GameHarness.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.bridanex.add.AudioModule;
import com.bridanex.shootballoons2.SGame;

import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

/** The menu's PLAY box and toggles, the back key, and the sounds that follow the toggles. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class MenuTest {
    static SGame game;
    /**
     * JUnit makes a new instance for each test method, so every test starts with fresh recorders
     * at zero calls.
     */
    Recorder click = new Recorder(), shoot = new Recorder(), reload = new Recorder(), noammo = new Recorder(),
            music = new Recorder();

    @BeforeClass
    public static void boot() {
        game = GameHarness.bootToMenu();
    }

    @Before
    public void menu() {
        run(() -> {
            game.menuScreen.sfo = true;
            game.menuScreen.mso = true;
            AudioModule.click = click.as(Sound.class);
            AudioModule.shoot = shoot.as(Sound.class);
            AudioModule.reload = reload.as(Sound.class);
            AudioModule.noammo = noammo.as(Sound.class);
            AudioModule.mmain = music.as(Music.class);
        });
        show(game.menuScreen);
    }

    @Test
    public void a_playOpensTheLevelSelect() {
        tap(320, 480);
        assertEquals(1, click.count("play"));
        until(() -> game.getScreen() == game.levelSelectScreen, 240);
    }

    @Test
    public void b_togglesSwitchSoundAndMusic() {
        // (610, 900) toggles sound effects (sfo) and (530, 900) toggles music (mso). Switching
        // music off pauses it once; switching it back on plays it once.
        tap(610, 900);
        assertFalse(game.menuScreen.sfo);
        tap(530, 900);
        assertFalse(game.menuScreen.mso);
        assertEquals(1, music.count("pause"));

        tap(610, 900);
        assertTrue(game.menuScreen.sfo);
        tap(530, 900);
        assertTrue(game.menuScreen.mso);
        assertEquals(1, music.count("play"));
    }

    @Test
    public void c_soundsAndMusicPlayOnlyWhileSwitchedOn() {
        playAll();
        // With both toggles on, each of the four sounds and the music plays exactly once.
        assertEquals(Arrays.asList(1, 1, 1, 1, 1), played());

        tap(610, 900);
        tap(530, 900);
        playAll();
        // The counts stay at 1 because nothing plays once both toggles are off; pausing the music
        // counts as pause, not play.
        assertEquals(Arrays.asList(1, 1, 1, 1, 1), played());
    }

    void playAll() {
        run(() -> {
            // Indexes 0 to 3 line up with click, shoot, reload and noammo, the order in which
            // played reads them.
            for (int n = 0; n < 4; n++) AudioModule.playSFX(n);
            AudioModule.playMmain();
        });
    }

    List<Integer> played() {
        return Arrays.asList(click.count("play"), shoot.count("play"), reload.count("play"), noammo.count("play"),
                music.count("play"));
    }

    @Test
    public void d_backKeyExits() {
        press(Keys.BACK);
        // Checks up to 100 times, 50 ms apart (about five seconds), and stops early once the
        // application has ended.
        for (int i = 0; i < 100 && appRunning(); i++) {
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        assertFalse(appRunning());
    }
}
