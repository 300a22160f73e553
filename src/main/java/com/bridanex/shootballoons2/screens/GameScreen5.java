/*
 * Runs one timed balloon-shooting level as a per-frame state machine held in the string what. The
 * phases are a fade-in, play, and then a win fade, a try-again panel or the in-game menu, and each
 * of these ends in a fade to a restart, the menu screen or the over screen. During play one random
 * balloon is kept alive: levelTab holds its handle from balon, checkActive frees handles whose
 * balloon is no longer active, and a new balloon starts once the count reaches zero. Hits add or
 * subtract points, and when the clock runs out the score is compared with requestScore.
 */
package com.bridanex.shootballoons2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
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

public class GameScreen5 extends ExtendScreen implements Screen {
    public Texture background;
    public ParticleEffect effect;
    public Array<ParticleEmitter> emitters;

    public float timeLeft;
    public int requestScore, score, level, howManyColors;
    /**
     * Number of occupied levelTab slots counted by the last checkActive; the game phase spawns a
     * balloon only when it is 0.
     */
    int nowAvailable;

    int i, i2, i3, i4, i5, i6, im, is, iu, iy, ix, inext;
    int ir;
    float isd;
    float msqp, msqp2;
    boolean temp, tempB;
    String tempString;
    int tempi;
    boolean testB;
    int tempklocek;
    float tempf;
    /**
     * Seeded from System.nanoTime, so balloon colour, position and speed differ between runs.
     */
    Random rand = new Random( System.nanoTime() );
    /**
     * Current phase of render; oneInit sets it to init, and each branch of render moves it on.
     */
    String what;
    /**
     * Target of the base-class fade-out: 0 switches to the menu screen, 1 to the over screen.
     */
    int opcja = 0;

    public GameScreen5( final SGame game ) {

        this.game = game;

    }

    /**
     * Called from show. The clock animation starts from the current timeLeft, so initLevel has to
     * have set it beforehand for the clock to match the level.
     */
    public void oneInit () {
        game.imageCache.magazyn.initAnim();
        game.imageCache.clock.initAnim(timeLeft);
        what = "init";
    }

    /**
     * Clears every levelTab slot to -1 and stores the level's colour count, time and target score.
     * It then marks balloon colours 1 up to good as good, filling the remaining places with -2, so
     * good 3 gives setGood(1, 2, 3, -2). A good outside 1 to 4 leaves the previous setting in
     * place.
     */
    public void initLevel(int color, float time, int scorei, int good) {

        for ( i = 0 ; i < levelTab.length; i++)
            levelTab[i] = -1;

        howManyColors = color;
        timeLeft = time;
        requestScore = scorei;
        if ( good == 1)
            game.imageCache.balon.setGood(1, -2, -2, -2);
        if ( good == 2)
            game.imageCache.balon.setGood(1, 2, -2, -2);
        if ( good == 3)
            game.imageCache.balon.setGood(1, 2, 3, -2);
        if ( good == 4)
            game.imageCache.balon.setGood(1, 2, 3, 4);

        score = 0;
        nowAvailable = 0;

        // balonExtra takes its setting from the level record selected by gameScreen.level, not
        // from the good argument.
        game.imageCache.balonExtra.setAllGame( game.gameScreen.levels[ game.gameScreen.level ].good );


    }   /// initlevel

    /**
     * Handles returned by balon.startOne2, with -1 marking a free slot; initOne keeps the last
     * slot at -1 as a stop mark for its search.
     */
    int levelTab[] = new int [ 38 ];

    /**
     * Starts one balloon in the first free slot with random values: colour iu in 1 to
     * howManyColors, x in 50 to 589, y in 250 to 799, is in 0 to 19 and isd in 0.30 to 0.39. For
     * nextInt(10) = 4, isd is 4 / 100 + 0.30 = 0.34. The colour number also names the sprite, so
     * colour 2 uses b2.
     */
    void initOne() {

        // Resetting the last slot to -1 makes the while loop stop by index 37 even when every
        // other slot is taken.
        levelTab[ levelTab.length - 1] = -1;
        i2 = 0;
        while ( levelTab[i2] != -1 ) {
            i2++;
        }

        iu = rand.nextInt(howManyColors) + 1;
        ix = rand.nextInt( 540 ) + 50;
        iy = rand.nextInt( 550 ) + 250;
        is = rand.nextInt( 20 ) ;
        isd = (float)rand.nextInt( 10 ) / 100 + 0.30f;
        game.imageCache.balon.setParams ("b"+iu, "in2", 0.0f, isd, iu );

        levelTab[ i2 ] = game.imageCache.balon.startOne2( ix, iy, is ) ;

    } // initone

    /**
     * Draws and advances the balloons, explosions and clock, then the text. The remaining time is
     * shown in tenths, so 3.47 seconds shows as 34. Every drawing phase calls this, so balloons
     * keep moving behind the menus and fades.
     */
    void paintUI() {

        game.imageCache.magazyn.render(deltaM);
        game.imageCache.balon.render (deltaM);
        game.imageCache.bang.render (deltaM);
        game.imageCache.balon.moveY(deltaM);
        game.imageCache.balon.deleteOut();
        game.imageCache.clock.render(timeLeft);

        Bfonts2.setColor(1, 1, 1, 1);
        Bfonts2.setScale(0.7f);
        tempi = (int)(timeLeft * 10);
        Bfonts2.render(spriteBatch, IntToString.conv(tempi), 25, 105, 140, "CENTER");

        //score
        Bfonts2.setScale(0.7f);
        Bfonts2.render(spriteBatch, "Score: "+IntToString.conv(score), 10, 924, 640, "LEFT");

        //request score
        Bfonts2.setScale(0.7f);
        Bfonts2.render(spriteBatch, "Request score: "+IntToString.conv(requestScore), 0, 50, 640, "CENTER");

        //menu / pause
        Bfonts2.setScale(0.8f);
        Bfonts2.render(spriteBatch, "Menu", 0, 924, 630, "RIGHT");

        // overRect is checked right after the Menu text is drawn, and the menu opens only during
        // play, so a touch there in any other phase is ignored.
        if( Bfonts2.overRect(x, y)  && touch &&  what == "game" ) {
            what = "gamemenu";
            game.imageCache.gameMenu.initAnim();
        }

        game.imageCache.balonExtra.render(deltaM);


    } ///paintui

    void paintBack() {

        spriteBatch.draw(background,0,0, game.gameWidth, game.gameHeight);

    }

    /**
     * Returns true only when no slot holds a handle, so a table of all -1 gives true.
     */
    boolean checkClear() {
        temp = true;
        for ( i = 0; i < levelTab.length; i++)
            if ( levelTab[i] >  -1 ) {
                temp = false;
            }
        return temp;

    }

    /**
     * Removes only the balloon in slot 0, when that slot holds a handle; the slot keeps its value.
     */
    public void deleteOne() {

        //clear
        i2 = 0;
        if (  levelTab[i2]  > -1 ) {
            game.imageCache.balon.deleteOne( levelTab[i2] );

        }

    } ///deleteone

    /**
     * Counts occupied slots and frees those whose balloon balon reports as inactive. The count is
     * taken before that check, so a balloon that ends this frame still counts once. nowAvailable
     * therefore reaches 0, and a new balloon starts, on the following frame.
     */
    void checkActive() {

        nowAvailable = 0;
        for ( i = 0; i < levelTab.length; i++) {
            if ( levelTab[i] > -1 ) {
                nowAvailable++;
                if (  game.imageCache.balon.getActiveObject( levelTab[i] ) ) {

                }  else {

                    levelTab[i] = -1;

                }
            }
        } // for

    } ////checkActive

    /**
     * Scores the shot result from balon: 1 adds 100, 2 subtracts 50, and any other value changes
     * nothing. Three good hits and one bad one give 3 * 100 - 50 = 250, and the score can go below
     * zero.
     */
    void checkShoot() {
        if ( game.imageCache.balon.checkIsGoodShoot() == 1) {
            score += 100;
        }  else
            if ( game.imageCache.balon.checkIsGoodShoot() == 2) {
                score -= 50;
            }

    }

    /**
     * One frame: starting(delta) runs first, then the branch for the current phase, then the base
     * fades and the Back/Home keys. Each drawing branch opens and closes spriteBatch itself and
     * draws paintLast last inside it.
     */
    public void render(float delta) {

        starting(delta);

        // The init phase only starts the fade-in and draws nothing this frame.
        if ( what == "init") {
            game.fadeAnim.Init(spriteBatch, "ikwiat2");
            what = "levelscreen";
        }

        //levelscreen
        else

            if ( what == "levelscreen") {

                spriteBatch.begin();

                paintBack();
                paintUI();

                if (game.fadeAnim.Render(delta)) {
                    what = "game";
                    timef = 0;
                }

                game.gameScreen.paintLast(spriteBatch, delta);

                spriteBatch.end();

            }      //levelscreen


            //game

            else if ( what == "game") {

                game.imageCache.balon.clearHitMinus();

                // Keeps one balloon at a time in play, spawning only when the last checkActive
                // found no occupied slot.
                if ( nowAvailable == 0 ) {
                    initOne();
                }

                if ( touch)
                    game.imageCache.magazyn.shoot(x, y);

                checkShoot();

                spriteBatch.begin();

                paintBack();
                paintUI();

                game.gameScreen.paintLast(spriteBatch, delta);

                spriteBatch.end();

                // Runs after drawing, so a slot freed here shows up in nowAvailable on the next
                // frame.
                checkActive();

                // The clock runs down only while balon.timerMinus reports true. Once timeLeft
                // drops below 0 the level is judged: a score equal to requestScore is enough to
                // win, and a lower one opens the try-again panel and requests ads.
                if ( game.imageCache.balon.timerMinus() )  {
                    timeLeft = timeLeft - delta;
                    if (timeLeft < 0) {

                        if (score >= requestScore) {
                            what = "levelend";
                            game.fadeAnim.Init(spriteBatch, "okolo2");
                        }  else {
                            what = "try";
                            game.imageCache.tryAgain.initAnim();
                            game.actionResolver.showAds(true);
                        }

                    } // this stoper

                }


            }   //game
            else if (what == "levelend") {

                spriteBatch.begin();

                paintBack();
                paintUI();

                // The win fade plays at double speed, and LevelComplete receives the final score
                // once it finishes.
                if ( game.fadeAnim.Render( 2 * delta  ) )   {
                    game.gameScreen.LevelComplete(score);

                }

                game.gameScreen.paintLast( spriteBatch, delta );

                spriteBatch.end();

            } //leveend

            else if (what == "try") {

                spriteBatch.begin();

                paintBack();
                paintUI();
                game.imageCache.tryAgain.render(delta, score);

                game.gameScreen.paintLast(spriteBatch, delta);

                spriteBatch.end();

                // Panel button 1 restarts through a fade and button 2 fades back to the menu
                // screen; each plays sound effect 0.
                if ( touch )

                {

                    if ( game.imageCache.tryAgain.collision(x, y) == 1 ) {
                        AudioModule.playSFX(0);
                        what = "gamerestart";
                        game.fadeAnim.Init(spriteBatch, "ostar2");

                    }

                    if ( game.imageCache.tryAgain.collision(x, y) == 2 ) {
                        AudioModule.playSFX(0);
                        what = "gamequit2";
                        game.fadeAnim.Init(spriteBatch, "ostar2");

                    }

                } // touch

            } //try

            else if ( what == "gamemenu" )
            {


                spriteBatch.begin();

                paintBack();
                paintUI();
                game.imageCache.gameMenu.render(delta, score );

                game.gameScreen.paintLast(spriteBatch,delta);

                spriteBatch.end();

                if ( touch )

                {

                    // Button 1 restarts and 2 quits to the menu screen. Button 3 returns to play
                    // at once without a fade; timeLeft was not counted down while the menu was
                    // open.
                    if ( game.imageCache.gameMenu.collision(x, y) == 1 ) {
                        AudioModule.playSFX(0);
                        what = "gamerestart2";
                        game.fadeAnim.Init(spriteBatch, "ostar2");
                    }

                    if ( game.imageCache.gameMenu.collision(x, y) == 2 ) {
                        AudioModule.playSFX(0);
                        what = "gamequit";
                        game.fadeAnim.Init(spriteBatch, "ostar2");

                    }

                    if ( game.imageCache.gameMenu.collision(x, y) == 3 ) {
                        AudioModule.playSFX(0);
                        what = "game";
                    }

                } // touch
            } //gamemenu


            else if ( what ==  "gamerestart2")
            {

                spriteBatch.begin();

                paintBack();
                paintUI();
                game.imageCache.gameMenu.render(delta, score );

                // Once the fade finishes, the restart is handed to gameScreen.InitGame. The two
                // restart branches differ only in which panel stays on screen.
                if ( game.fadeAnim.Render(delta) ) {
                    game.gameScreen.InitGame( );
                }

                game.gameScreen.paintLast(spriteBatch, delta);

                spriteBatch.end();

            } //gamerestart2
            else if ( what ==  "gamequit")
            {


                spriteBatch.begin();

                paintBack();
                paintUI();
                game.imageCache.gameMenu.render(delta, score );

                // Both quit branches switch straight to menuScreen when their fade ends, without
                // going through the base fade-out.
                if ( game.fadeAnim.Render(delta) ) {
                    game.setScreen(game.menuScreen);
                }

                game.gameScreen.paintLast(spriteBatch, delta);

                spriteBatch.end();

            } //gamequit
            else if ( what ==  "gamequit2")
            {

                spriteBatch.begin();

                paintBack();
                paintUI();
                game.imageCache.tryAgain.render(delta, score);

                if ( game.fadeAnim.Render(delta) ) {
                    game.setScreen(game.menuScreen);
                }

                game.gameScreen.paintLast(spriteBatch, delta);

                spriteBatch.end();

            }
            else if ( what ==  "gamerestart")
            {


                spriteBatch.begin();

                paintBack();
                paintUI();
                game.imageCache.tryAgain.render(delta, score);

                if ( game.fadeAnim.Render(delta) ) {
                    game.gameScreen.InitGame();
                }

                game.gameScreen.paintLast(spriteBatch, delta);

                spriteBatch.end();


            } //gamerestart
            else if ( what ==  "outgame")
            {

                spriteBatch.begin();

                paintBack();
                paintUI();

                // When the oshade fade ends it sets fadeout, and fadeOut below then switches to
                // the screen chosen by opcja, which is 1 here.
                if ( game.fadeAnim.Render(delta) ) {
                    fadeout = true;
                }

                game.gameScreen.paintLast(spriteBatch, delta);

                spriteBatch.end();

            } //outgame



        ///// UPDATE  /////////////////////////////////

        fadeIn(delta);
        // fadeOut(delta) reports when the base fade-out has finished; opcja then picks the screen.
        if (fadeOut(delta)) {
            if (opcja == 0) {
                game.setScreen(game.menuScreen);

            }
            else if (opcja == 1) {
                game.setScreen(game.overScreen);   // wyjscie z gry

            }

        }    /// fadeout


        // Back or Home during play starts the "oshade" fade, and opcja 1 selects the over screen.
        // In any other phase but "outgame" it sets the fade-out flag, which leads to the menu. The
        // !fadeout check stops the key from retriggering while a fade-out is already running.
        if ( (Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.HOME)) && !fadeout) {

            if ( what == "game") {

                game.fadeAnim.Init(spriteBatch,  "oshade" );
                opcja = 1;
                what = "outgame";

            }  else if ( what != "outgame") {

                fadeout = true;
                opcja = 0;
                game.menuScreen.delay = 1 ;
            }
        }

    }	//render



    /**
     * Newton's iteration for the square root. It starts from round(liczba/100), at least 1, and
     * runs at most 7 steps, stopping once a step changes the value by less than 0.01. For 10000,
     * the start is 100 and the next value is also 100, so it returns at once.
     */
    float msqrt(float liczba) {

        msqp = Math.max(1, Math.round( liczba / 100 ));
        for (inext = 0; inext < 7; inext++)
        {
            // For liczba = 2 the start is 1 and the steps give 1.5, 1.41667 and 1.41422. The last
            // step changes the value by under 0.01, so 1.41422 is returned.
            msqp2 = ( liczba / msqp + msqp) / 2 ;
            if (Math.abs(msqp2 - msqp) < 0.01f)
            {
                break;
            }
            else
            {
                msqp = msqp2;
            }
        }

        return msqp2;

    } /////msqrt

    @Override
    public void resize(int width, int height) {
    } //resize

    /**
     * Resets the base fade state, takes the game's shared batches, then starts the animations and
     * the first phase through oneInit.
     */
    @Override
    public void show() {

        fadein = false;
        fadeout = false;
        alpha = 1;

        spriteBatch = game.spriteBatch;
        polyBatch = game.polyBatch;

        oneInit();

        game.gameScreen.initAnimOld(spriteBatch);

    } //show

    @Override
    public void hide() { }

    @Override
    public void pause() {  }

    @Override
    public void resume() {  }

    @Override
    public void dispose() {    }

    /**
     * Passes the flag to actionResolver.showAds, as the try-again branch does with true.
     */
    void reklamka( boolean adm ) {

        game.actionResolver.showAds(  adm );

    }

    float timef;
    boolean touch2;







} ///////
