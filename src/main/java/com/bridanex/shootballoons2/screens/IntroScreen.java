/*
 * Plays the opening sequence: a looping intro animation with a touch prompt over the background, a
 * fade, a timed run of story captions, then a second fade that hands control to the menu screen.
 * The submenu field acts as a state machine advanced from render (0 fading in, 1 captions, 2
 * fading out). ttime, reset in show, times the captions and also ramps the game screen's
 * paintLast2 overlay from 0 to 1. show must run before render because it assigns spriteBatch and
 * initialises the animations that render uses.
 */
package com.bridanex.shootballoons2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.bridanex.add.AudioModule;
import com.bridanex.add.Bfonts;
import com.bridanex.shootballoons2.SGame;

public class IntroScreen extends ExtendScreen implements Screen {

	public Texture background;
	int i,opcja,submenu;
	float ttime;

	public IntroScreen(final SGame game){
		this.game = game;
	}

	public void paint () {
		// Plays the intro animation at a quarter of deltaM, so it runs four times slower than that
		// step.
		game.animIntro.render(deltaM/4f, true);
		
		Bfonts.setColor(0.96f, 1f, 1f, 0.6f);
		Bfonts.setScale(0.3f);
		Bfonts.render(spriteBatch, "Touch to start!",5,900,630,"CENTER");
	}

	@Override
	public void render (float delta) {
		starting(delta);
		
	    ttime+=delta;
	    
	    spriteBatch.begin();
	    spriteBatch.setColor(1, 1, 1, alpha);
		spriteBatch.draw(background,0,0,game.gameWidth,game.gameHeight);
		
		if(submenu==0){
		    paint();
			game.fadeAnim.Render(delta);
		    // State 0 lasts until the fade started in show reports its end.
		    if(game.fadeAnim.fadeA.checkEnd()){
		    	submenu=1;
		    }	
		}else if(submenu==1){
			
			paint();
			
			// Each caption gets a 3-second window between 1 and 19 seconds. The bounds are strict,
			// so on a frame at exactly 4.0 or 7.0 seconds no caption is drawn.
			if(ttime>1f && ttime<4f){
			   Bfonts.setColor(0.96f, 1f, 1f ,1f);
			   Bfonts.setScale(0.4f);		
			   Bfonts.render(spriteBatch, "Balloons,\nlots of balloons...",5,200,630,"CENTER");
		    }
		    if(ttime>4f && ttime<7f){
			   Bfonts.setColor(0.96f, 1f, 1f ,1f);
			   Bfonts.setScale(0.4f);		
			   Bfonts.render(spriteBatch, "Some of balloons,\nare good",5,200,630,"CENTER");
		    }
		    if(ttime>7f && ttime<10f){
			   Bfonts.setColor(0.96f, 1f, 1f ,1f);
			   Bfonts.setScale(0.4f);		
			   Bfonts.render(spriteBatch, "Some are bad!",5,200,630,"CENTER");
		    }
		    if(ttime>10f && ttime<13f){
			   Bfonts.setColor(0.96f, 1f, 1f ,1f);
			   Bfonts.setScale(0.4f);		
			   Bfonts.render(spriteBatch, "Bad balloons\nworsen the world",5,200,630,"CENTER");
		    }
		    if(ttime>13f && ttime<16f){
			   Bfonts.setColor(0.96f, 1f, 1f ,1f);
			   Bfonts.setScale(0.4f);		
			   Bfonts.render(spriteBatch, "You must shoot\nall bad balloons",5,200,630,"CENTER");
		    }
		    if(ttime>16f && ttime<19f){
			   Bfonts.setColor(0.96f, 1f, 1f ,1f);
			   Bfonts.setScale(0.4f);		
			   Bfonts.render(spriteBatch, "Then you restore\ncolors to the world!",5,200,630,"CENTER");
		    }	
		    
			// After 20 seconds the intro moves on by itself, starting the same fade that a touch
			// would.
			if(ttime>20f){
				submenu=2;
				game.fadeAnim.Init(spriteBatch,"oromb");
			}
		}else if(submenu==2){
			
			paint();
			   
			game.fadeAnim.Render(delta);	    
			if(game.fadeAnim.fadeA.checkEnd()){
				 // -100 matches no branch, so any later render call draws only the background and
				 // the overlay.
				 submenu=-100;
			    game.setScreen(game.menuScreen);
			}
			
		}
		
		if(ttime>2f){			
			// The overlay factor grows by 0.09 per second after the 2-second mark and is capped at
			// 1. At ttime 7 it is 0.45, and it reaches 1 near ttime 13.1.
			if(0.09f*(ttime-2f)<1f) game.gameScreen.paintLast2(spriteBatch,delta,(0.09f*(ttime-2f)));
			else game.gameScreen.paintLast2(spriteBatch,delta,1f);
		}
		
		spriteBatch.end();

		fadeIn(delta);
		fadeOut(delta);
		

		// Keys are polled while held, but only state 1 reacts and it leaves that state at once, so
		// a held key or a touch starts the closing fade only once.
		if(Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.MENU) || Gdx.input.isKeyPressed(Keys.HOME) || Gdx.input.justTouched()){
			if(submenu==1){
				AudioModule.playSFX(0);
			    submenu=2;
				game.fadeAnim.Init(spriteBatch,"oromb");
			}			
		}
		
	}

	@Override
	public void resize (int width, int height) {
	}

	@Override
	public void show () {
		submenu=0;  
	    ttime=0f;
	    fadein=true;fadeout=false;alpha=0f;
	    // spriteBatch must be assigned before the Init calls below, which all receive it.
	    spriteBatch = game.spriteBatch;
		game.fadeAnim.Init(spriteBatch,"ishade");
		game.gameScreen.initAnimOld(spriteBatch);
		game.animIntro.initAnim(spriteBatch,"animation",game.gameWidth/2,game.gameHeight/2,1f,1f);

	}

	@Override
	public void hide () {
	}


	@Override
	public void pause () {
	}

	@Override
	public void resume () {
	}

	@Override
	public void dispose () {

	}



}
