/*
 * Runs one timed balloon-shooting level as a libGDX screen whose flow is a state machine held in
 * the string what. show() resets the fades and sets state "init"; each render() then moves through
 * a fade-in, the play state "game", and end states for a passed level, a retry prompt, an in-game
 * menu, and restart or quit fades. During play the 12-slot levelTab maps grid cells to handles
 * from game.imageCache.balon: one balloon spawns per second, shots change the score, and
 * checkActive frees slots whose objects have ended. initLevel should run before show() so the
 * clock starts from the level's time.
 */
package com.bridanex.shootballoons2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEmitter;
import com.badlogic.gdx.utils.Array;
import com.bridanex.add.AudioModule;
import com.bridanex.add.Bfonts2;
import com.bridanex.add.IntToString;
import com.bridanex.shootballoons2.SGame;

import java.util.Random;

public class GameScreen1 extends ExtendScreen implements Screen    {
    public ParticleEffect effect;
    public Array<ParticleEmitter> emitters;
    /**
     * Seeded from System.nanoTime, so slot and colour picks differ from run to run.
     */
    Random rand = new Random(System.nanoTime());

    boolean tempBool, testB;
    String tempText;
    /**
     * opcja picks the screen opened when the shared fade-out ends: 0 is the menu, 1 the over
     * screen; nowAvailable is the occupied-slot count from the last checkActive pass.
     */
    int index, opcja = 0,  nowAvailable,
            tempInt, tempIntM, slot,tempSlot, tempIntR, colorIndex, column, row, iteration;
    int tempInt3,tempInt4,tempInt5,tempInt6;
    /**
     * Seconds since the last spawn in state "game"; it is reset to zero at each spawn and on
     * entering play.
     */
    float timef;
    boolean touchPending;
    /**
     * Current state name; render() dispatches on it, and paintUI() can switch it to "gamemenu".
     */
    String what;
    float tempFloat;

    /**
     * Four columns by three rows of balloon slots, indexed row by row; -1 marks a free slot, any
     * other value is a handle returned by balon.startOne.
     */
    int levelTab[] = new int[12];
    public int level, howManyColors, score, requestScore;
    public float timeLeft;
    /**
     * Working values for msqrt, kept as fields between its loop steps.
     */
    float root, nextRoot;

    public GameScreen1(SGame gam)   {
        game = gam;
    }

    @Override
    public void show() {
        fadein = false;
        fadeout = false;
        alpha = 1f;
        spriteBatch = game.spriteBatch;
        polyBatch = game.polyBatch;
        // oneInit reads timeLeft for the clock, so that value has to be set before this call.
        oneInit();
        game.gameScreen.initAnimOld(spriteBatch);
    }

    @Override
    public void resize(int width, int height) {
    }

    public void oneInit()   {
        game.imageCache.magazyn.initAnim();
        game.imageCache.clock.initAnim(timeLeft);
        what = "init";
    }

    /**
     * Frees all slots, then stores the colour count, time and target score; goodnow 1 to 4 marks
     * that many of colours 1..4 as good, with -2 filling the unused places, and any other value
     * leaves balon's previous good set unchanged.
     */
    public void initLevel(int colorsnow, float time, int requestnow, int goodnow)  {
        //SET TABLE AS FREE
        index = 0;
        while (index < levelTab.length)    {
            levelTab[index] = -1;
            index++;
        }

        // SET OTHERS
        howManyColors = colorsnow;
        timeLeft = time;
        requestScore = requestnow;

        if (goodnow == 1) {
            game.imageCache.balon.setGood(1, -2, -2, -2);
        }
        else if (goodnow == 2) {
            game.imageCache.balon.setGood(1, 2, -2, -2);
        }
        else if (goodnow == 3) {
            game.imageCache.balon.setGood(1, 2, 3, -2);
        }
        else if (goodnow == 4) {
            game.imageCache.balon.setGood(1, 2, 3, 4);
        }
        // Reset so a replayed level starts from zero and the spawn timer does not delete a balloon
        // before the grid has filled.
        score = 0;
        nowAvailable = 0;
        game.imageCache.balonExtra.setAllGame(game.gameScreen.levels[game.gameScreen.level].good);
    }

    /**
     * Draws random slots until one is free, so at least one slot must be free or the loop never
     * ends; the colour is 1..howManyColors, so howManyColors must be at least 1. Example: slot 6
     * gives column 2, row 1, so the balloon starts at x = 80 + 2*160 = 400, y = 790 - 220 = 570.
     */
    public void initOne()    {
        testB = true;
        while (testB)   {
            slot = rand.nextInt(levelTab.length);
            column = slot % 4;
            row = slot / 4;
            if (levelTab[slot] == -1) {
                testB = false;
                //init new in table
                colorIndex = rand.nextInt(howManyColors) + 1;
                game.imageCache.balon.setParams("b" + colorIndex, "in2", 0, 0.38f, colorIndex);
                levelTab[slot] = game.imageCache.balon.startOne(80 + column * 160, 790 - row * 220);
            }
        }
    }

    /**
     * Draws random slots until it finds an occupied one, so at least one must be occupied; the
     * slot stays marked here and is freed later by checkActive, once balon reports the object
     * inactive.
     */
    public void deleteOne()   {
        testB = true;
        while (testB)   {
            slot = rand.nextInt(levelTab.length);
            column = slot % 4;
            row = slot / 4;
            if (levelTab[slot] > -1) {
                testB = false;
                game.imageCache.balon.deleteOne(levelTab[slot]);
            }
        }
    }

    @Override
    public void render(float deltaM) {
        starting(deltaM);

        // Runs for a single frame: it starts the opening fade and draws nothing until
        // "levelscreen".
        if (what == "init") {

            game.fadeAnim.Init(spriteBatch, "istar3");
            what = "levelscreen";

        }   else if (what == "levelscreen") {

            spriteBatch.begin();
            paintBack();
            paintUI();
            // Render returns true once the fade has finished; timef is zeroed so the first balloon
            // appears one second into play.
            if (game.fadeAnim.Render(deltaM))   {
                what = "game";
                timef = 0;
            }
            game.gameScreen.paintLast(spriteBatch, deltaM);
            spriteBatch.end();

        } else if (what == "game") {
            game.imageCache.balon.clearHitMinus();

            timef += deltaM;
            // Once per second: if more than 7 slots were occupied at the last count, one balloon
            // is removed first, and a new one is then placed. Example: nowAvailable 8 leads to
            // deleteOne followed by initOne, so the grid keeps some free slots.
            if (timef > 1f) {
                if ((nowAvailable > 7))    {
                    deleteOne();
                }
                timef = 0f;
                initOne();
            }

            if (touch) {
                game.imageCache.magazyn.shoot(x,y);
            }

            checkShoot();
            spriteBatch.begin();
            paintBack();
            paintUI();
            game.gameScreen.paintLast(spriteBatch, deltaM);
            spriteBatch.end();

            // Runs after drawing, so slots freed here are first seen by the next frame's spawn
            // check.
            checkActive();

            // The clock only runs on frames where balon.timerMinus() is true; once it drops below
            // zero the score decides between the level-end fade and the retry prompt, which also
            // asks for ads to be shown.
            if (game.imageCache.balon.timerMinus())    {
                timeLeft -= deltaM;
                if (timeLeft < 0)    {
                    if (score >= requestScore)   {
                        what = "levelend";
                        game.fadeAnim.Init(spriteBatch, "okolo2");
                    } else    {
                        what = "try";
                        game.imageCache.tryAgain.initAnim();
                        reklamka(true);
                    }
                }
            }

        } else if (what == "levelend") {

            spriteBatch.begin();
            paintBack();
            paintUI();
            // The level-end fade runs at double speed; when it finishes, LevelComplete(score)
            // passes control to game.gameScreen.
            if (game.fadeAnim.Render(2f*deltaM)) {
                game.gameScreen.LevelComplete(score);
            }
            game.gameScreen.paintLast(spriteBatch, deltaM);
            spriteBatch.end();

        } else if (what == "try") {

            spriteBatch.begin();
            paintBack();
            paintUI();
            game.imageCache.tryAgain.render(deltaM, score);
            game.gameScreen.paintLast(spriteBatch, deltaM);
            spriteBatch.end();

            // Tu przebiega obsluga menu wybor powtorzenia lub nowej gry
            if (touch)  {
                if (game.imageCache.tryAgain.collision(x,y) == 1)   {
                    AudioModule.playSFX(0);
                    what = "gamerestart";
                    game.fadeAnim.Init(spriteBatch, "ostar2");
                }
                if (game.imageCache.tryAgain.collision(x,y) == 2)   {
                    AudioModule.playSFX(0);
                    what = "gamequit2";
                    game.fadeAnim.Init(spriteBatch, "ostar2");
                }
            }

        } else if (what == "gamemenu") {

            spriteBatch.begin();
            paintBack();
            paintUI();
            game.imageCache.gameMenu.render(deltaM, score);
            game.gameScreen.paintLast(spriteBatch, deltaM);
            spriteBatch.end();
            // Tu przebiega obsluga menu wybor powtorzenia lub nowej gry
            if (touch)  {
                if (game.imageCache.gameMenu.collision(x,y) == 1)   {
                    AudioModule.playSFX(0);
                    what = "gamerestart2";
                    game.fadeAnim.Init(spriteBatch, "ostar2");
                }
                if (game.imageCache.gameMenu.collision(x,y) == 2)   {
                    AudioModule.playSFX(0);
                    what = "gamequit";
                    game.fadeAnim.Init(spriteBatch, "ostar2");
                }
                // Choice 3 goes straight back to play with no fade; the clock and spawn timer
                // continue from where they stopped.
                if (game.imageCache.gameMenu.collision(x,y) == 3)   {
                    AudioModule.playSFX(0);
                    what = "game";
                }
            }

        } else if (what == "gamerestart2")  {

            spriteBatch.begin();
            paintBack();
            paintUI();
            game.imageCache.gameMenu.render(deltaM, score);
            // The menu stays drawn under the fade, and InitGame is called once the fade reports it
            // has ended.
            if (game.fadeAnim.Render(deltaM)) {
                game.gameScreen.InitGame();
            }
            game.gameScreen.paintLast(spriteBatch, deltaM);
            spriteBatch.end();
        } else if (what == "gamequit")  {

            spriteBatch.begin();
            paintBack();
            paintUI();
            game.imageCache.gameMenu.render(deltaM, score);
            if (game.fadeAnim.Render(deltaM)) {
                game.setScreen(game.menuScreen);
            }
            game.gameScreen.paintLast(spriteBatch, deltaM);
            spriteBatch.end();

        } else if (what == "gamequit2")  {

            spriteBatch.begin();
            paintBack();
            paintUI();
            game.imageCache.tryAgain.render(deltaM, score);
            if (game.fadeAnim.Render(deltaM)) {
                game.setScreen(game.menuScreen);
            }
            game.gameScreen.paintLast(spriteBatch, deltaM);
            spriteBatch.end();

        } else if (what == "gamerestart")  {
            spriteBatch.begin();
            paintBack();
            paintUI();
            game.imageCache.tryAgain.render(deltaM, score);
            if (game.fadeAnim.Render(deltaM)) {
                game.gameScreen.InitGame();
            }
            game.gameScreen.paintLast(spriteBatch, deltaM);
            spriteBatch.end();
        } else if (what == "outgame")  {
            spriteBatch.begin();
            paintBack();
            paintUI();
            if (game.fadeAnim.Render(deltaM)) {
                fadeout = true;
            }
            game.gameScreen.paintLast(spriteBatch, deltaM);
            spriteBatch.end();
        }

        // oprawianie efektow i klawiaturki
        fadeIn(deltaM);

        // When the shared fade-out has finished, opcja chooses the destination screen.
        if (fadeOut(deltaM))  {
            if (opcja == 0) {
                game.setScreen(game.menuScreen);
            }  else if (opcja == 1) {
                game.setScreen(game.overScreen);
            }
        }
        // In the game state this starts "outgame", a fade to the over screen. In any other state
        // but "outgame" it starts the shared fade-out back to the menu.
        if ((Gdx.input.isKeyPressed(Input.Keys.BACK) || Gdx.input.isKeyPressed(Input.Keys.HOME)) && !fadeout) {
            if (what == "game") {
                game.fadeAnim.Init(spriteBatch, "oshade");
                opcja = 1;
                what = "outgame";
            } else if (what != "outgame") {
                fadeout = true;
                opcja = 0;
                game.menuScreen.delay = 1.0f;
            }
        }
    }

    /**
     * Draws the play objects, clock and texts in that order, and also handles the Menu label: a
     * touch over it is acted on only in state "game", where it opens the in-game menu.
     */
    void paintUI() {
        game.imageCache.magazyn.render(deltaM);
        game.imageCache.balon.render(deltaM);
        game.imageCache.bang.render(deltaM);
        game.imageCache.clock.render(timeLeft);
        Bfonts2.setColor(1,1,1,1);


        Bfonts2.setScale(0.7f);
        // Remaining time in tenths of a second, cut down to an int: 12.34 s is shown as 123.
        tempInt = (int)(timeLeft*10);
        Bfonts2.render(spriteBatch, IntToString.conv(tempInt), 25, 240-135, 140, "CENTER");

        Bfonts2.setScale(0.7f);
        Bfonts2.render(spriteBatch, "Score: " + IntToString.conv(score), 10, 1024-100, 640, "LEFT");
        Bfonts2.render(spriteBatch, "Request score: " + IntToString.conv(requestScore), 0, 50, 640, "CENTER");

        Bfonts2.setScale(0.8f);
        Bfonts2.render(spriteBatch, "Menu", 0, 1024-100, 640-10, "RIGHT");
        // overRect is checked straight after the Menu label is drawn, so it is tested against that
        // label.
        if ((Bfonts2.overRect(x,y)) && touch && what == "game") {
            what = "gamemenu";
            game.imageCache.gameMenu.initAnim();
        }

        game.imageCache.balonExtra.render(deltaM);
    }

    /**
     * A result of 1 from balon adds 100 points, a result of 2 takes away 50; any other value
     * leaves the score as it is.
     */
    void checkShoot()   {
        if (game.imageCache.balon.checkIsGoodShoot() == 1) {
            score += 100;
        }
        else if (game.imageCache.balon.checkIsGoodShoot() == 2) {
            score-=50;
        }
    }

    /**
     * Counts each occupied slot before clearing those whose balloon has ended, so nowAvailable
     * still includes balloons that ended this frame.
     */
    void checkActive()   {
        nowAvailable = 0;
        index = 0;
        while (index < levelTab.length)    {
            if (levelTab[index] > -1)   {
                nowAvailable++;
                if (game.imageCache.balon.getActiveObject(levelTab[index]) == false)    {
                    levelTab[index] = -1;
                }
            }
            index++;
        }
    }

    /**
     * Stretches the background texture over the whole game area; background has to be assigned
     * before the first frame is drawn.
     */
    void paintBack()   {
        spriteBatch.draw(background, 0, 0, game.gameWidth, game.gameHeight);
    }

    /**
     * Newton iteration for a square root, starting from round(x/100) but at least 1, at most 7
     * steps or until the change is below 0.01.
     */
    float msqrt(float x) {
        // Example: x = 10000 starts at root 100, the first step gives 100 again and the loop
        // stops; x = 400 starts at 4, goes 52, 29.85, 21.62, 20.06, about 20.0001, and stops near
        // 20.
        root = Math.max(1, Math.round(x / 100f));
        iteration = 0;
        while (iteration < 7) {
            nextRoot = 0.5f * (root + (x / root));
            if (Math.abs(nextRoot - root) < 0.01f) break;
            root = nextRoot;
            iteration++;
        }
        // Returns the most recent estimate, whether the loop stopped on the tolerance or after
        // seven steps.
        return nextRoot;
    }

    /**
     * Public so the owning code can assign the texture that paintBack draws.
     */
    public Texture background;

    @Override
    public void hide() {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }

    /**
     * Forwards the flag to game.actionResolver.showAds; render() calls this with true when the
     * retry prompt opens.
     */
    void reklamka(boolean visible) {
        game.actionResolver.showAds(visible);
    }
}
