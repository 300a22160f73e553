/*
 * Shows the level-complete panel with the level and game scores, then routes to the next screen.
 * init stores the scores and switches to this screen. show advances gameScreen.level, so the
 * routing in state 3 sees the index of the next level. render steps submenu through a double-speed
 * fade in, the panel's intro animation, a wait for touch or key, and a fade out.
 */
package com.bridanex.shootballoons2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.bridanex.add.AudioModule;
import com.bridanex.add.Bfonts;
import com.bridanex.add.IntToString;
import com.bridanex.shootballoons2.SGame;

public class LevelCompScreen extends ExtendScreen implements Screen {

	int i,opcja,submenu;
	public Texture background;
	int temp,score,globalScore;
	
	public LevelCompScreen(final SGame game){
		this.game = game;
	}
	
	/**
	 * Switches to this screen before the animLevel setup, whose setUp call uses the spriteBatch
	 * field that show assigns.
	 */
	public void init(int score,int globalScore){
		this.score=score;
		this.globalScore=globalScore;
		
		submenu=0;
		
		game.setScreen(game.levelCompScreen);

		game.fadeAnim.Init(spriteBatch,"ishade");

		game.animLevel.setUp(spriteBatch);
		game.animLevel.setAnimation("in");
		game.animLevel.pose();
		game.animLevel.setPosition(game.gameWidth/2,game.gameHeight/2); 
		game.animLevel.setScale(1f, 1f);
		game.animLevel.setTime(0f);
	}
	
	public void paint () {
		Bfonts.setColor(0.99f,0.99f,0.99f,1f);
		Bfonts.setScale(0.4f);
		Bfonts.render(spriteBatch, "Level score\n\n\n\nGame score\n",17,690,450,"CENTER");
		
		Bfonts.setScale(0.5f);
		Bfonts.render(spriteBatch, IntToString.conv(score),17,620,450,"CENTER");
		Bfonts.render(spriteBatch, IntToString.conv(globalScore),17,385,450,"CENTER");
		
		Bfonts.setScale(0.26f);
		Bfonts.render(spriteBatch, "Touch to continue!",17,210,450,"CENTER");
	
	}
	
	@Override
	public void render (float delta) {
		starting(delta);

		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		spriteBatch.begin();
	    spriteBatch.setColor(1, 1, 1, alpha);
		spriteBatch.draw(background,0,0,game.gameWidth,game.gameHeight);
		
		if(submenu==0){
		 	// The fade advances by twice delta, so it ends in half the time its clip takes.
		 	game.fadeAnim.Render(delta*2f);
		    if(game.fadeAnim.fadeA.checkEnd()){
		    	submenu=1;
		    }
		}else if(submenu==1){
		// State 1 ends when animLevel.render returns true. States 2 and 3 keep rendering it, so
		// the panel stays drawn under the scores.
		if(game.animLevel.render(delta, false))	submenu=2;
		}else if(submenu==2){
			game.animLevel.render(delta, false);
			paint();
		}else if(submenu==3){
			game.animLevel.render(delta, false);
			paint();
		   	game.fadeAnim.Render(delta*2f);
		    if(game.fadeAnim.fadeA.checkEnd()){        
		    	 // level already points at the next level. 49 ends the game, other multiples of 7
		    	 // go to level select, and the rest start the next level directly. 49 is tested
		    	 // first because 49 % 7 is also 0. For example, finishing index 6 gives 7, which
		    	 // leads to level select.
		    	 if(game.gameScreen.level==49) game.setScreen(game.overScreen);
			     else if(game.gameScreen.level%7==0) game.setScreen(game.levelSelectScreen);
			     else game.gameScreen.Init();
		    }			
		}
		
		// paintLast draws after the state branch, so it lands on top of the panel inside the same
		// batch.
		game.gameScreen.paintLast(spriteBatch,delta);
		
		spriteBatch.end();

		fadeIn(delta);
		fadeOut(delta);

		if(Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.MENU) || Gdx.input.isKeyPressed(Keys.HOME) || Gdx.input.justTouched()){
			// Only state 2 accepts input, so a held key cannot restart the closing fade.
			if(submenu==2){
				AudioModule.playSFX(0);
			    submenu=3;

				game.fadeAnim.Init(spriteBatch,"oshade");
			}			
		}
		
	}

	@Override
	public void resize (int width, int height) {
	}

	@Override
	public void show () {
		// calcOld runs before the increment, while level still holds the index of the level just
		// finished.
		game.gameScreen.calcOld();
		game.gameScreen.level++;
		 submenu=0;

		game.actionResolver.showAds(true);
	    fadein=true;fadeout=false;alpha=0f;
	    spriteBatch = game.spriteBatch;
		game.fadeAnim.Init(spriteBatch,"ishade");

		game.gameScreen.initAnimOld(spriteBatch);
	}

	@Override
	public void hide () {
		// Reverses showAds(true) from show, then calls interstitialAds on each exit from this
		// screen.
		game.actionResolver.showAds(false);
		game.actionResolver.interstitialAds();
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
