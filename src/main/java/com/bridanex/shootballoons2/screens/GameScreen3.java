/*
 * Runs one timed balloon-shooting level as a string-keyed state machine that render advances every
 * frame. initLevel clears the 38 balloon slots in levelTab and sets the color count, time and
 * target score; show then resets the fades and calls oneInit, which enters "init". During "game"
 * one balloon spawns per second into the first free slot, touches fire at the balloons, checkShoot
 * adjusts the score and checkActive frees slots of balloons that are gone. When timeLeft drops
 * below zero, comparing score with requestScore picks the win or retry path, and each menu, retry
 * or quit choice runs a fade before control passes on.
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

/**
 * Per-level state lives in fields reused across frames, so shared counters such as slot and index
 * are overwritten by whichever helper runs next.
 */
public class GameScreen3 extends ExtendScreen implements Screen {

	Random rand = new Random(System.nanoTime());
	
	//Particle
	public ParticleEffect effect;
    public Array<ParticleEmitter> emitters;
	
	public int howManyColors;
	
	public Texture background;
	
    /**
     * Current state of the render state machine. States are compared with ==, which matches
     * because every value assigned is a string literal; a string built at runtime would fail these
     * checks unless interned.
     */
    String what;
    /**
     * Picks the screen once fadeOut finishes: 0 goes to the menu screen, 1 to overScreen.
     */
    int opcja = 0; 

    public int score;
    public int requestScore;
    public float timeLeft;
    
    /**
     * Balloon ids returned by balon.startOne2, one per slot; -1 marks a free slot, and every check
     * treats any value above -1 as occupied.
     */
    int[] levelTab = new int[38]; 
    
    int index;
    int slot;
    
    int spare3, spare4, spare5, spare6, spareM, iterations, spareR;
    float tempFloat;
    int tempi;
    
	/**
	 * Draws the HUD and balloons, and also moves balloons and removes those gone out of view, so
	 * balloons keep moving in every state that paints the UI, the pause menu included. Must run
	 * between spriteBatch.begin and end, as every caller does.
	 */
	void paintUI()
	{
		game.imageCache.magazyn.render(deltaM);
		game.imageCache.balon.render(deltaM);
		game.imageCache.bang.render(deltaM);
		
		game.imageCache.balon.moveY(deltaM);
		game.imageCache.balon.deleteOut();
		
		game.imageCache.clock.render(timeLeft);
		Bfonts2.setColor(1.0f, 1.0f, 1.0f, 1.0f);
		Bfonts2.setScale(0.7f);
		// The clock text shows tenths of a second as an integer: 12.34 s left displays 123.
		tempi = (int)(timeLeft * 10);
		Bfonts2.render(spriteBatch, IntToString.conv(tempi), 25,105,140,"CENTER");
		
		Bfonts2.setScale(0.7f);
		Bfonts2.render(spriteBatch, "Score: "+IntToString.conv(score), 10,924,640,"LEFT");
		
		Bfonts2.setScale(0.7f);
		Bfonts2.render(spriteBatch, "Request score: "+IntToString.conv(requestScore), 0,50,640,"CENTER");
	
		Bfonts2.setScale(0.8f);
		Bfonts2.render(spriteBatch, "Menu", 0,924,630,"RIGHT");
		// Tapping the Menu label opens the in-game menu only from "game", so touches in other
		// states do not reopen it.
		if (Bfonts2.overRect(x,y) && touch && what == "game") {
			what = "gamemenu"; 
			game.imageCache.gameMenu.initAnim();
		}
		
		game.imageCache.balonExtra.render(deltaM);
	}
	
	
	void paintBack() {  //1 warstwa
	
	  spriteBatch.draw(background, 0, 0, game.gameWidth, game.gameHeight);
	
	}

	  
	boolean temp;
	  
	/**
	 * Returns true only when no slot holds a balloon id; a single id anywhere in the 38 slots
	 * makes it false.
	 */
	boolean checkClear() {
		  temp = true;
		  index = 0;
		  while(index < levelTab.length) {
			  if(levelTab[index] > -1) temp = false;
			  index++;
		  }
		  return temp;
	}
	  
	  
	int nowAvailable;
	/**
	 * Frees each slot whose balloon balon reports as no longer active. nowAvailable counts slots
	 * occupied at the start of the pass, including those freed during it.
	 */
	void checkActive()
	{
		nowAvailable = 0;
		index = 0;
		  while(index < levelTab.length) {		
			  if(levelTab[index] > -1) {
				  nowAvailable++;
				  if(!game.imageCache.balon.getActiveObject(levelTab[index])) {
					  levelTab[index] = -1;
				  }	
			  }
			  index++;
		  }	
	}
	
	/**
	 * A shot result of 1 adds 100 points, 2 subtracts 50 and any other value leaves the score; the
	 * score can go negative.
	 */
	void checkShoot()
	{
		
		if(game.imageCache.balon.checkIsGoodShoot() == 1) score+= 100;
		else if(game.imageCache.balon.checkIsGoodShoot() == 2) score-= 50;
	}
	
	int startValue;
	float scaleValue;
	int colorIndex;
	int startX, startY;
	
	/**
	 * Spawns one random balloon and records its id in the first free slot. When slots 0 to 36 are
	 * all occupied, the search stops at slot 37, so the id kept there is overwritten and no longer
	 * tracked.
	 */
	void initOne()
	{
		// the last slot is always freed so the search below terminates
		levelTab[levelTab.length-1] = -1;
		  
		  slot = 0;
		  while(levelTab[slot] != -1) slot++;
		  
		  // Color runs from 1 to howManyColors, so initLevel must set at least 1; Random.nextInt
		  // throws for 0. Start X is 50 to 589, Y 100 to 199, the startOne2 value 90 to 189 and
		  // the scale 0.15 to 0.39; nextInt(25) giving 10 yields 0.25.
		  colorIndex = rand.nextInt(howManyColors)+1;
		  startX = rand.nextInt(540)+50;
		  startY = rand.nextInt(100)+100;
		  startValue = rand.nextInt(100)+90;
		  scaleValue = rand.nextInt(25) / 100f+0.15f;
		  game.imageCache.balon.setParams("b"+colorIndex, "in1", 0.0f, scaleValue, colorIndex);
		  levelTab[slot] = game.imageCache.balon.startOne2(startX,startY,startValue);
	}
	
	public int level;
	
	/**
	 * Prepares a level and must come before show, which starts the clock from timeLeft. For good
	 * from 1 to 4, balon.setGood gets the values 1 up to good, padded with -2; any other value
	 * leaves the previous setting in place.
	 */
	public void initLevel(int howMany, float timeX, int requestScoreX, int good) {
		
		index = 0;
		while(index < levelTab.length) {
			levelTab[index] = -1;
			index++;
		}
		
		howManyColors = howMany;
		timeLeft = timeX;
		requestScore = requestScoreX;
		
		if(good == 1) game.imageCache.balon.setGood(1, -2, -2, -2);
		else if(good == 2)  game.imageCache.balon.setGood(1, 2, -2, -2);
		else if(good == 3)  game.imageCache.balon.setGood(1, 2, 3, -2);
		else if(good == 4)  game.imageCache.balon.setGood(1, 2, 3, 4);
		
		score = 0;
		nowAvailable = 0;
		
		// balonExtra takes its setting from the current level held by gameScreen, not from the
		// good argument.
		game.imageCache.balonExtra.setAllGame(game.gameScreen.levels[game.gameScreen.level].good);
	}	
	
	public GameScreen3(final SGame game) {
	
		this.game = game;
	
	}

	/**
	 * Starts the magazine and clock animations, the clock from the current timeLeft; the "init"
	 * state makes the next render start the entry fade.
	 */
	public void oneInit() {
		
		game.imageCache.magazyn.initAnim();
		game.imageCache.clock.initAnim(timeLeft);
		what = "init";
		
	}
	
	/**
	 * Seconds since the last spawn during play.
	 */
	float timer;
	
	@Override
	public void render(float delta) {
		
		starting(delta);
	
		// Lasts one frame: it starts the entry fade and draws nothing.
		if(what == "init") {
			
			game.fadeAnim.Init(spriteBatch, "ikwiat2");
			what = "levelscreen";
			
		} else if(what == "levelscreen") {
			
			spriteBatch.begin();
		
			paintBack();
			paintUI();	
		
			// Play begins once the entry fade reports it has finished; the first balloon spawns at
			// once and the spawn timer restarts.
			if(game.fadeAnim.Render(delta)) {
				what = "game";
				timer = 0;
				initOne();
			}
			
			game.gameScreen.paintLast(spriteBatch, delta);
			spriteBatch.end();
			
		} else if(what == "game") {	
			
			game.imageCache.balon.clearHitMinus();
			
			timer += delta;
			
			// The timer is reset to 0 rather than reduced by 1, so a single 1.2 s frame still
			// gives only one balloon.
			if(timer > 1) {
				
				timer = 0;
				initOne();
				
			}
			
			if(touch) game.imageCache.magazyn.shoot(x,y);
			
			checkShoot();
			spriteBatch.begin();
			
			paintBack();
			paintUI();	
			game.gameScreen.paintLast(spriteBatch, delta);
			spriteBatch.end();
		
			// Runs after drawing, so slots freed this frame are reusable by the next spawn.
			checkActive();
			
			// The countdown advances only on frames when balon.timerMinus returns true.
			if(game.imageCache.balon.timerMinus()) {
		
				timeLeft -= delta;
				
				if(timeLeft < 0) {	
					
					// Reaching exactly requestScore counts as a win; a loss shows the retry panel
					// and requests an ad.
					if(score >= requestScore) {	
					
						what = "levelend";
						game.fadeAnim.Init(spriteBatch, "okolo2");
					
					} else {
					
						what = "try";
						
						game.imageCache.tryAgain.initAnim();
						reklamka(true);
					}
					
				}
				
			}	
		
		} else if(what == "levelend") {	
			
			spriteBatch.begin();
			paintBack();
			paintUI();	
			// This fade is given twice the frame time before the level is reported complete with
			// the score.
			if(game.fadeAnim.Render(delta*2)) {				
				game.gameScreen.LevelComplete(score);		
			}
			
			game.gameScreen.paintLast(spriteBatch, delta);
			spriteBatch.end();
			
		} else if(what == "try") {
				
			spriteBatch.begin();
			paintBack();
			paintUI();	
			game.imageCache.tryAgain.render(delta, score);
			game.gameScreen.paintLast(spriteBatch, delta);
			spriteBatch.end();
			
			
			// On the retry panel, 1 restarts and 2 quits; both start the "ostar2" fade, and the
			// next state acts when it ends.
			if(touch) {
				
				if(game.imageCache.tryAgain.collision(x, y) == 1) {
					AudioModule.playSFX(0);
					what = "gamerestart";
					game.fadeAnim.Init(spriteBatch, "ostar2");
				}
				
				if(game.imageCache.tryAgain.collision(x, y) == 2) {
					AudioModule.playSFX(0);
					what = "gamequit2";
					game.fadeAnim.Init(spriteBatch, "ostar2");
				}
				
			}
			
			
			
		} else if(what == "gamemenu") {
			
			spriteBatch.begin();
			paintBack();
			paintUI();	
			game.imageCache.gameMenu.render(delta, score);
			game.gameScreen.paintLast(spriteBatch, delta);
			spriteBatch.end();
			
			if(touch) {
				
				// Menu choices: 1 restarts, 2 quits to the menu screen, and 3 resumes play at once
				// without a fade.
				if(game.imageCache.gameMenu.collision(x, y) == 1) {
					AudioModule.playSFX(0);
					what = "gamerestart2";
					game.fadeAnim.Init(spriteBatch, "ostar2");
				}
				
				if(game.imageCache.gameMenu.collision(x, y) == 2) {
					AudioModule.playSFX(0);
					what = "gamequit";
					game.fadeAnim.Init(spriteBatch, "ostar2");
				}
				
				if(game.imageCache.gameMenu.collision(x, y) == 3) {
					AudioModule.playSFX(0);
					what = "game";
				}
				
			}
			
			
		}else if(what == "gamerestart2") {	
			
			spriteBatch.begin();		
			paintBack();
			paintUI();	
			game.imageCache.gameMenu.render(delta, score);
			
			if(game.fadeAnim.Render(delta)) {				
				game.gameScreen.InitGame();			
			}
			
			game.gameScreen.paintLast(spriteBatch, delta);
			spriteBatch.end();
			
		} else if(what == "gamequit") {	
			
			spriteBatch.begin();		
			paintBack();
			paintUI();	
			game.imageCache.gameMenu.render(delta, score);
			
			if(game.fadeAnim.Render(delta)) {	
				game.setScreen(game.menuScreen);
			}
			
			game.gameScreen.paintLast(spriteBatch, delta);
			spriteBatch.end();
			
		} else if(what == "gamequit2") {	
			
			spriteBatch.begin();		
			paintBack();
			paintUI();	
			game.imageCache.tryAgain.render(delta, score);
			
			if(game.fadeAnim.Render(delta)) {	
				game.setScreen(game.menuScreen);
			}
			
			game.gameScreen.paintLast(spriteBatch, delta);
			spriteBatch.end();
			
		} else if(what == "gamerestart") {	
			
			spriteBatch.begin();		
			paintBack();
			paintUI();	
			game.imageCache.tryAgain.render(delta, score);
			
			if(game.fadeAnim.Render(delta)) {	
				game.gameScreen.InitGame();
			}
			
			game.gameScreen.paintLast(spriteBatch, delta);
			spriteBatch.end();	
		
		} else if(what == "outgame") {	
			
			spriteBatch.begin();		
			paintBack();
			paintUI();	
			
			// Once this fade ends, fadeout is set and fadeOut later switches to overScreen, since
			// the back key set opcja to 1.
			if(game.fadeAnim.Render(delta)) {	
				fadeout = true;
			}
			
			game.gameScreen.paintLast(spriteBatch, delta);
			spriteBatch.end();
			
		}
		

		fadeIn(delta);
		
		if(fadeOut(delta)) {
			if(opcja == 0) game.setScreen(game.menuScreen);
			else if(opcja == 1) game.setScreen(game.overScreen);
		} 


	    // back or home key leaves the screen
	    if(Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.HOME)) {
	    
	    // With this check and the "outgame" test, a held key, read again each frame, cannot
	    // restart an exit already under way.
	    if(!fadeout) {
	    	
	    	// During play the key starts the "oshade" fade and sets `opcja` to 1. From any other
	    	// state but "outgame" it fades out to the menu with a 1 s menu delay.
	    	if(what == "game") {
	    		
	    		game.fadeAnim.Init(spriteBatch, "oshade");
	    		opcja = 1;
	    		what = "outgame";
	    		
	    	} else if(what != "outgame") {
	    		
	    		fadeout = true;
				opcja = 0;   
				game.menuScreen.delay = 1f; 
				
			}
	    	
			
	    }
	    
	    }
	    
	}
	
	float sqrtGuess, sqrtNext;
	
	// square root approximation by Newton's method, at most 7 steps
	float msqrt(float liczba) {
		
		// The starting guess is the input divided by 100 and rounded, but at least 1. For example,
		// 10000 gives 100, which is already exact.
		sqrtGuess = Math.max(1, Math.round(liczba/100));

		// Each step averages the guess with input divided by guess and stops once the change is
		// under 0.01, returning the last step. For 50 the guess starts at 1 and runs 25.5, 13.73,
		// 8.69, 7.22, 7.07, 7.071. For 0 it halves from 1 and returns about 0.0078.
		for (iterations = 0; iterations < 7; iterations++) {
			 sqrtNext = 0.5f*(sqrtGuess + liczba/sqrtGuess);
			 if (Math.abs(sqrtNext - sqrtGuess) < 0.01f) { break; } 
			 sqrtGuess = sqrtNext;
			}	 
		 return sqrtNext; 
	}
	
	/**
	 * Resets the fade flags and takes the shared batches from game before initAnimOld and the
	 * first render use them.
	 */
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
	
	/**
	 * Passes the flag to game.actionResolver.showAds; the lost-level branch calls it with true.
	 */
	void reklamka (boolean adm) {
		
		game.actionResolver.showAds(adm);
		
	}

	@Override
	public void resize(int width, int height) {

	}




	@Override public void hide() {}
	@Override public void pause() {}
	@Override public void resume() {}
	@Override public void dispose() {}
}
