/*
 * Runs one timed balloon-shooting level in waves, as a libGDX screen driven by the state string
 * what. show() sets state "init"; after the opening fade, initBalloons fills the 12-slot levelTab:
 * manyShoot balloons get good colours at random slots and every other slot gets a non-good colour.
 * Each good hit adds 100 points and lowers toShootLeft; when it reaches zero the remaining
 * balloons are deleted, checkActive frees their slots, and once checkClear finds the grid empty a
 * new wave is spawned. The clock, end states, menus and back-key handling follow the same string
 * states as the single-spawn level screen.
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

public class GameScreen2 extends ExtendScreen implements Screen    {
    public ParticleEffect effect;
    public Array<ParticleEmitter> emitters;
    Random rand = new Random(System.nanoTime());

    /**
     * temp holds checkClear's result while its loop runs.
     */
    boolean temp, tempBool, testB;
    String tempText;
    /**
     * toShoot is the number of good hits a wave needs, as set by initLevel; toShootLeft counts
     * down from it during the current wave.
     */
    int index, opcja = 0, nowAvailable, toShootLeft, toShoot,
            tempInt, tempIntM, slot,tempSlot, tempIntR, colorIndex, column, row, iteration;
    int tempInt3,tempInt4,tempInt5,tempInt6;
    float timef;
    boolean touchPending;
    String what;
    float tempFloat;

    /**
     * Four columns by three rows of slots, indexed row by row; -1 marks a free slot, any other
     * value is a handle returned by balon.startOne.
     */
    int levelTab[] = new int[12];
    public int level, howManyColors, score, requestScore;
    public float timeLeft;
    float root, nextRoot;

    public GameScreen2(SGame gam)   {
        game = gam;
    }

    @Override
    public void show() {
        fadein = false;
        fadeout = false;
        alpha = 1f;
        spriteBatch = game.spriteBatch;
        polyBatch = game.polyBatch;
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
     * Like the single-spawn setup, but it also stores the number of good hits each wave needs;
     * goodnow 1 to 4 marks that many of colours 1..4 as good, and other values leave balon's good
     * set unchanged.
     */
    public void initLevel(int colorsnow, float time, int requestnow, int goodnow, int toShootnow)  {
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

        // Only copied into toShootLeft when initBalloons starts a wave.
        toShoot = toShootnow;
        score = 0;
        nowAvailable = 0;
        game.imageCache.balonExtra.setAllGame(game.gameScreen.levels[game.gameScreen.level].good);
    }

    /**
     * Asks balon to delete every occupied slot's object without marking the slots free;
     * checkActive clears them once their objects report inactive.
     */
    void deleteAll()  {
        index = 0;
        while (index < levelTab.length)   {
            if (levelTab[index] > -1)  {
                game.imageCache.balon.deleteOne(levelTab[index]);
            }
            index++;
        }
    }

    /**
     * Expects an empty grid, as after initLevel or once checkClear is true; the good balloons are
     * placed first, at random, so that the ordered fill below only uses the slots left free.
     */
    public void initBalloons()   {
        toShootLeft = toShoot;
        index = 0;
        // manyShoot for the current level must be 12 or less, because initOne keeps drawing until
        // it finds a free slot.
        while (index < game.gameScreen.levels[game.gameScreen.level].manyShoot)    {
            initOne();
            index++;
        }

        index = 0;
        while (index < levelTab.length)    {
            if (levelTab[index] == -1)   {
                column = index % 4;
                row = index / 4;
                // Picks a non-good colour in good+1..howManyColors, so howManyColors must exceed
                // good for nextInt's bound to be positive. Example: good 2 and howManyColors 5
                // give nextInt(3) + 1 + 2, a colour from 3 to 5.
                colorIndex = rand.nextInt(howManyColors - game.gameScreen.levels[game.gameScreen.level].good) + 1
                        + game.gameScreen.levels[game.gameScreen.level].good;
                game.imageCache.balon.setParams("b" + colorIndex, "in2", 0, 0.38f, colorIndex);

                levelTab[index] = game.imageCache.balon.startOne(80 + column * 160, 790 - row * 220);
            }
            index++;
        }
    }

    void initOne()  {
        testB = true;
        while (testB)   {
            slot = rand.nextInt(levelTab.length);
            column = slot % 4;
            row = slot / 4;
            if (levelTab[slot] == -1) {
                testB = false;
                //init new in table
                colorIndex = rand.nextInt(game.gameScreen.levels[game.gameScreen.level].good) + 1;
                game.imageCache.balon.setParams("b" + colorIndex, "in2", 0, 0.38f, colorIndex);
                levelTab[slot] = game.imageCache.balon.startOne(80 + column * 160, 790 - row * 220);
            }
        }
    }

    @Override
    public void render(float deltaM) {
        starting(deltaM);

        if (what == "init")  {

            game.fadeAnim.Init(spriteBatch, "istar3");
            what = "levelscreen";

        }   else if (what == "levelscreen") {

            spriteBatch.begin();
            paintBack();
            paintUI();
            if (game.fadeAnim.Render(deltaM))   {
                what = "game";
                timef = 0f;
                // The first wave is placed only when the opening fade has ended, so nothing can be
                // shot during the fade.
                initBalloons();
            }
            game.gameScreen.paintLast(spriteBatch, deltaM);
            spriteBatch.end();

        } else if (what == "game")   {

            game.imageCache.balon.clearHitMinus();
            if (touch) {
                game.imageCache.magazyn.shoot(x,y);
            }

            checkShoot();
            spriteBatch.begin();
            paintBack();
            paintUI();
            game.gameScreen.paintLast(spriteBatch, deltaM);
            spriteBatch.end();
            checkActive();

            // Gdy sie skonczyly rzuty ale jeszcze nie wylosowalo nowych ani nie zbito ostatnich
            if (toShootLeft == 0)   {
                // The first frame after the last good hit finds balloons left and deletes them;
                // deleteAll repeats on later frames until checkActive has freed every slot, and
                // then a new wave starts, which also resets toShootLeft.
                if (checkClear())    {
                    initBalloons();
                }   else    {
                    deleteAll();
                }
            }

            // The clock only runs on frames where balon.timerMinus() is true; when time runs out
            // the score decides between the level-end fade and the retry prompt, which also shows
            // ads.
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

        } else if  (what == "levelend")    {

            spriteBatch.begin();
            paintBack();
            paintUI();
            // The fade runs at double speed; once it finishes, LevelComplete(score) passes control
            // to game.gameScreen.
            if (game.fadeAnim.Render(2f*deltaM)) {
                game.gameScreen.LevelComplete(score);
            }
            game.gameScreen.paintLast(spriteBatch, deltaM);
            spriteBatch.end();

        } else if (what == "try")   {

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

        } else if (what == "gamemenu")  {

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
                // Choice 3 returns to play with no fade; the wave and the clock continue from
                // where they stopped.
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
            // The menu stays drawn beneath the fade, and InitGame is called once the fade ends.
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

        // When the shared fade-out ends, opcja 0 opens the menu screen and 1 the over screen.
        if (fadeOut(deltaM))  {
            if (opcja == 0) {
                game.setScreen(game.menuScreen);
            }  else if (opcja == 1) {
                game.setScreen(game.overScreen);
            }
        }
        // In state "game" the back or home key starts a shaded fade that ends on the over screen;
        // in any other state except "outgame" it starts the fade-out to the menu with a one-second
        // delay set on the menu screen.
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
     * Draws the play objects, clock and texts, and opens the in-game menu when the Menu label is
     * touched, but only during "game".
     */
    void paintUI() {
        game.imageCache.magazyn.render(deltaM);
        game.imageCache.balon.render(deltaM);
        game.imageCache.bang.render(deltaM);
        game.imageCache.clock.render(timeLeft);
        Bfonts2.setColor(1,1,1,1);


        Bfonts2.setScale(0.7f);
        // Time shown in tenths of a second, cut down to an int: 7.89 s is shown as 78.
        tempInt = (int)(timeLeft*10);
        Bfonts2.render(spriteBatch, IntToString.conv(tempInt), 25, 240 - 135, 140, "CENTER");

        Bfonts2.setScale(0.7f);
        Bfonts2.render(spriteBatch, "Score: " + IntToString.conv(score), 10, 1024 - 100, 640, "LEFT");
        Bfonts2.render(spriteBatch, "Request score: " + IntToString.conv(requestScore), 0, 50, 640, "CENTER");

        Bfonts2.setScale(0.8f);
        Bfonts2.render(spriteBatch, "Menu", 0, 1024-100, 640 - 10, "RIGHT");
        if ((Bfonts2.overRect(x,y)) && touch && what == "game") {
            what = "gamemenu";
            game.imageCache.gameMenu.initAnim();
        }

        game.imageCache.balonExtra.render(deltaM);
    }

    /**
     * A result of 1 gives 100 points and counts toward the wave; a result of 2 takes away 50
     * points without changing the wave count.
     */
    void checkShoot() {
        if (game.imageCache.balon.checkIsGoodShoot() == 1) {
            score += 100;
            toShootLeft--;
        }
        else if (game.imageCache.balon.checkIsGoodShoot() == 2) {
            score-=50;
        }
    }

    // Tutaj sprawdza czy juz jest pusta plansa by wylosowac nowe baloniki
    boolean checkClear()    {
        // Scans all 12 slots; a single occupied slot makes the result false.
        temp = true;
        index = 0;
        while (index < levelTab.length)    {
            if (levelTab[index] > -1)   {
                temp = false;
            }
            index++;
        }
        return temp;
    }

    /**
     * Counts occupied slots before freeing those whose balloon has ended, so deleted balloons
     * still count until the pass that clears them.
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
     * Draws the background stretched over the whole game area; background has to be assigned
     * before rendering starts.
     */
    void paintBack()   {
        spriteBatch.draw(background, 0, 0, game.gameWidth, game.gameHeight);
    }

    /**
     * Newton square root, starting from round(x/100), or from 1 for inputs under 150.
     */
    float msqrt(float x) {
        // Example: x = 2 starts at root 1, then goes 1.5, 1.4167, about 1.41422, and stops because
        // the last change is below 0.01.
        root = Math.max(1, Math.round(x / 100f));
        iteration = 0;
        while (iteration < 7) {
            nextRoot = 0.5f * (root + (x / root));
            if (Math.abs(nextRoot - root) < 0.01f) break;
            root = nextRoot;
            iteration++;
        }
        // Returns the last estimate it computed, whether the tolerance or the seven-step limit
        // ended the loop.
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
     * Passes the flag on to game.actionResolver.showAds; render() calls this with true when the
     * retry prompt appears.
     */
    void reklamka(boolean visible) {
        game.actionResolver.showAds(visible);
    }
}
