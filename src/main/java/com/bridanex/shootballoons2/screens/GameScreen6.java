/*
 * Runs one timed balloon-shooting level as a per-frame state machine held in the string what,
 * moving through a fade-in, play, a win fade, a try-again panel, the in-game menu and fades to
 * restart or quit. Balloons come in waves: when play begins and every 1.2 seconds after, three
 * balloons start on fixed rows and move sideways. The top and bottom rows start on the left, the
 * middle row on the right. levelTab holds their handles from balon and checkActive frees those
 * that are no longer active. Each good hit adds points and counts down toShootLeft, and when the
 * clock runs out the score is compared with requestScore.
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

public class GameScreen6 extends ExtendScreen implements Screen {
    public Texture background;
    public ParticleEffect effect;
    public Array<ParticleEmitter> emitters;

    public float timeLeft;
    public int requestScore, score, level, howManyColors;
    /**
     * Number of occupied levelTab slots counted by the last checkActive.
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
    Random rand = new Random( System.nanoTime() );
    /**
     * Current phase of render; oneInit sets it to init, and each branch of render moves it on.
     */
    String what;
    /**
     * Target of the base-class fade-out: 0 switches to the menu screen, 1 to the over screen.
     */
    int opcja = 0;

    public GameScreen6( final SGame game ) {

        this.game = game;

    }

    /**
     * Called from show. The clock starts from the current timeLeft, so initLevel has to have set
     * it beforehand for the clock to match the level.
     */
    public void oneInit () {
        game.imageCache.magazyn.initAnim();
        game.imageCache.clock.initAnim(timeLeft);
        what = "init";
    }

    /**
     * Clears every levelTab slot and stores the level's colour count, time, target score and
     * toShoot. It marks colours 1 up to good as good, with -2 in the other places, so good 2 gives
     * setGood(1, 2, -2, -2); a good outside 1 to 4 leaves the previous setting.
     */
    public void initLevel(int color, float time, int scorei, int good, int toShoot) {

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

        this.toShoot = toShoot;

        score = 0;
        nowAvailable = 0;

        // balonExtra is set from the level record selected by gameScreen.level, not from the good
        // argument.
        game.imageCache.balonExtra.setAllGame( game.gameScreen.levels[ game.gameScreen.level ].good );


    }   /// initlevel

    /**
     * Balloon handles from balon.startOne2, with -1 for a free slot; the last slot is reset to -1
     * by initOne as the search's stop mark.
     */
    int levelTab[] = new int [ 38 ];

    /**
     * One wave: rows 0 and 2 start from the left at x = -80, and row 1 from the right at x = 720.
     */
    public void initBalloons () {

        initOne(0, 0);
        initOne(5, 1);
        initOne(0, 2);

    }

    /**
     * Starts a balloon in the first free slot. For ixa 5, iya 1: x = 5 * 160 - 80 = 720, y = 790 -
     * 220 = 570 and is = -140. ixa 0 instead gives x = -80 and is = 140. The colour is random in 1
     * to howManyColors, and its number names the sprite; the speed value is fixed at 0.38.
     */
    void initOne( int ixa, int iya ) {

        // Resetting the last slot to -1 makes the search below stop by index 37 even when the
        // other slots are full.
        levelTab[ levelTab.length - 1] = -1;
        i2 = 0;
        while ( levelTab[i2] != -1 ) {
            i2++;
        }

        iu = rand.nextInt(howManyColors) + 1;
        ix = ixa * 160 - 80;
        iy = 790 - iya  * 220;
        if ( ixa == 0 )
        is = 140 ;
            else
        is = -140;

        game.imageCache.balon.setParams ("b"+iu, "in1", 0.0f, 0.38f, iu );

        levelTab[ i2 ] = game.imageCache.balon.startOne2( ix, iy, is ) ;

    } // initone

    /**
     * Draws and advances balloons, explosions and the clock, then the text, with the remaining
     * time shown in tenths (2.95 seconds shows 29). It runs in every drawing phase, so balloons
     * keep moving behind the menus and fades.
     */
    void paintUI() {

        game.imageCache.magazyn.render(deltaM);
        game.imageCache.balon.render (deltaM);
        game.imageCache.bang.render (deltaM);
        // Balloons move along x, matching the side starts set in initOne.
        game.imageCache.balon.moveX(deltaM);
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
        // play.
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
     * Returns true only when no slot holds a handle.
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
     * Counts occupied slots and frees those whose balloon balon reports as inactive. A balloon
     * that ends this frame is still counted, since the count comes before the check.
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
     * A good hit (1) adds 100 and lowers toShootLeft by one, a bad hit (2) subtracts 50, and any
     * other result changes nothing.
     */
    void checkShoot() {
        if ( game.imageCache.balon.checkIsGoodShoot() == 1) {
            score += 100;
            toShootLeft--;
        }  else
            if ( game.imageCache.balon.checkIsGoodShoot() == 2) {
                score -= 50;
            }

    }

    public void render(float delta) {

        starting(delta);

        // The init phase only starts the fade-in; nothing is drawn this frame.
        if ( what == "init") {
            game.fadeAnim.Init(spriteBatch, "istar3");
            what = "levelscreen";
        }


        else if ( what == "levelscreen") {

            spriteBatch.begin();

            paintBack();
            paintUI();

            // The first wave starts as play begins, and timef is reset so the next wave follows
            // 1.2 seconds later.
            if (game.fadeAnim.Render(delta)) {

                what = "game";
                timef = 0;
                initBalloons();

            }

            game.gameScreen.paintLast(spriteBatch, delta);

            spriteBatch.end();

        }      //levelscreen


        else if ( what == "game") {

            game.imageCache.balon.clearHitMinus();

            // timef adds up frame time. Once it passes 1.2 seconds it resets and another wave of
            // three starts, however many balloons are still up.
            timef += delta;
            if ( timef > 1.2f )  {
                timef = 0;
                initBalloons();
            }

            if ( touch)
                game.imageCache.magazyn.shoot(x, y);

            checkShoot();

            spriteBatch.begin();

            paintBack();
            paintUI();

            game.gameScreen.paintLast(spriteBatch, delta);

            spriteBatch.end();

            // Runs after drawing, so freed slots are reflected from the next frame.
            checkActive();

            // The clock runs down only while balon.timerMinus reports true. Below zero, a score
            // equal to requestScore is enough to win; a lower score opens the try-again panel and
            // requests ads.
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

            // The win fade plays at double speed, and LevelComplete receives the final score when
            // it ends.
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

            // Button 1 restarts through a fade and button 2 fades to the menu screen, each with
            // sound effect 0.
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

                // Button 1 restarts and 2 quits to the menu screen. Button 3 resumes play with no
                // fade; waves did not spawn and the clock did not run while the menu was open.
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

            // Once the fade finishes, gameScreen.InitGame handles the restart; the two restart
            // branches differ only in the panel left on screen.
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

            // Both quit branches switch straight to menuScreen when their fade ends, without the
            // base fade-out.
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

            // When the oshade fade ends it sets fadeout, and fadeOut below then switches to the
            // screen selected by opcja.
            if ( game.fadeAnim.Render(delta) ) {
                fadeout = true;
            }

            game.gameScreen.paintLast(spriteBatch, delta);

            spriteBatch.end();

        } //outgame



        ///// UPDATE  /////////////////////////////////

        fadeIn(delta);
        // Once the base fade-out reports it has finished, opcja chooses the next screen.
        if (fadeOut(delta)) {
            if (opcja == 0) {
                game.setScreen(game.menuScreen);

            }
            else if (opcja == 1) {
                game.setScreen(game.overScreen);   // wyjscie z gry

            }

        }    /// fadeout


        // Back or Home during play starts the "oshade" fade with opcja 1, which selects the over
        // screen. In other phases but "outgame" it fades out to the menu. The !fadeout check
        // prevents retriggering.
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
     * Newton's square root. It starts from round(liczba/100), at least 1, and runs at most 7 steps,
     * stopping when a step changes the value by less than 0.01. For 10000, the start is 100 and the
     * result is 100.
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

    /**
     * Time since the last wave; reset when play begins and after each wave.
     */
    float timef;
    /**
     * toShoot holds the level's value from initLevel; toShootLeft only goes down, by one per good
     * hit.
     */
    int toShoot, toShootLeft;
    boolean touch2;







} ///////
