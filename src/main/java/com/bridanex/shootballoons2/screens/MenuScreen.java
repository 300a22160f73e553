/*
 * Runs the main menu as a state machine on submenu. It plays an intro fade, then the menu's in
 * animation, then waits in a looping state with play and store buttons, then plays the out
 * animation and a final fade that switches to the level select screen. The sound and music toggles
 * are drawn and handled every frame in any state. Hardware keys either exit the app or restart the
 * intro, and show puts the screen back at the intro fade and rebuilds the animation through
 * initAnim.
 */
package com.bridanex.shootballoons2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.bridanex.add.AudioModule;
import com.bridanex.add.Collision;
import com.bridanex.shootballoons2.SGame;

public class MenuScreen extends ExtendScreen implements Screen {
	public Texture background;
	int counter;
	int counter2;
	int counter3;
	int opcja;
	int submenu;
	int temp;

	/* sound and music toggle buttons */
	public Sprite sf1;
	public Sprite sf2;
	/**
	 * Flipped only by its toggle sprite; it picks whether sf1 or sf2 is drawn.
	 */
	public boolean sfo;
	public Sprite ms1;
	public Sprite ms2;
	/**
	 * Picks whether ms1 or ms2 is drawn, and each toggle tap keeps it in step with
	 * AudioModule.pauseMmain or playMmain.
	 */
	public boolean mso;
	
	public MenuScreen(final SGame game){
		this.game = game;
	}	

	@Override
	public void render(float delta) {
		starting(delta);
		spriteBatch.begin();	
		if(submenu==-1){
			spriteBatch.setColor(1, 1, 1, alpha);
			spriteBatch.draw(background, 0, 0, game.gameWidth, game.gameHeight);
			// A true return marks the end of the fade, which runs at three times frame speed.
			if(game.fadeAnim.Render(3 * delta)){
				submenu = 0;
			}
		} else
		if(submenu==0){
			spriteBatch.setColor(1, 1, 1, alpha);
			spriteBatch.draw(background, 0, 0, game.gameWidth, game.gameHeight);
			// Returns true when the in animation set by initAnim finishes, and the menu then
			// switches to its loop animation.
			if(game.animMenu.render(delta, false)){
				submenu = 1;
				game.animMenu.setAnimation("loop");
			}			
		} else 
		if(submenu==1){
			spriteBatch.setColor(1, 1, 1, alpha);
			spriteBatch.draw(background, 0, 0, game.gameWidth, game.gameHeight);
			game.animMenu.render(delta, false);
			if(game.animMenu.checkIn("bplay", x, y)&&touch){
				AudioModule.playSFX(0);
				submenu = 2;
				game.animMenu.setAnimation("out");
			}
			if(game.animMenu.checkIn("bstore", x, y)&&touch){
				game.actionResolver.storeDialog();
			}
		}else
		if(submenu==2){
			spriteBatch.setColor(1, 1, 1, alpha);
			spriteBatch.draw(background, 0, 0, game.gameWidth, game.gameHeight);
			// When the out animation ends, the final fade starts. It runs at double speed until it
			// switches screens.
			if(game.animMenu.render(delta, false)){
				submenu = 6;
				game.fadeAnim.Init(spriteBatch, "omeple2");	
			}
		}else
		if(submenu==6){
			spriteBatch.setColor(1, 1, 1, alpha);
			spriteBatch.draw(background, 0, 0, game.gameWidth, game.gameHeight);
			if(game.fadeAnim.Render(2f*delta)){
				game.setScreen(game.levelSelectScreen);
			}
		}

		/* sound*/
		if(sfo){
			sf1.setPosition(580f, 872f);
			sf1.draw(spriteBatch);
			if(touch){
				if(Collision.boxS(sf1, x, y)){
				sfo = false;
			  }
			}	
		}else{
			sf2.setPosition(580f, 872f);
			sf2.draw(spriteBatch);
			if(touch){
				if(Collision.boxS(sf2, x, y)){
				sfo = true;
			  }
			}			
		}
		if(mso){
			ms1.setPosition(500f, 872f);
			ms1.draw(spriteBatch);
			if(touch){
				if(Collision.boxS(ms1, x, y)){
				mso = false;
				AudioModule.pauseMmain();
			  }
			}	
		}else{
			ms2.setPosition(500f, 872f);
			ms2.draw(spriteBatch);
			if(touch){
				if(Collision.boxS(ms2, x, y)){
				mso = true;
				AudioModule.playMmain();
			  }
			}	
		}
		game.gameScreen.paintLast(spriteBatch, delta);
		spriteBatch.end();
		fadeIn(delta);

		// delay counts down to 0 and is cleared whenever no key is held. It only blocks a key held
		// across backo1, which sets it to one second.
		if(delay>0){
			delay-=delta;
			if(delay<0)delay=0;
		}

		if(Gdx.input.isKeyPressed(Input.Keys.BACK)||Gdx.input.isKeyPressed(Input.Keys.MENU)||Gdx.input.isKeyPressed(Input.Keys.HOME)){
			if(delay==0){
				if(submenu==1){
					Gdx.app.exit();
				}else
				if(submenu==2){
					backo1();		
				}
			}
		}else{
			delay=0;
		}
		
		
	}

	/**
	 * Restarts the intro: state -1 runs a fresh fade, and initAnim rewinds the in animation to
	 * time 0.
	 */
	void backo1(){
		AudioModule.playSFX(0);
		delay=1f;
		submenu = -1;
		game.fadeAnim.Init(spriteBatch, "ishade");
		initAnim();
	}	

	void initAnim(){
	game.animMenu.setUp(spriteBatch);
	game.animMenu.setAnimation("in");
	game.animMenu.pose();
	game.animMenu.setPosition(game.gameWidth/2, game.gameHeight/2);
	game.animMenu.setScale(1, 1);
	game.animMenu.setTime(0);
	}
	
	@Override
	public void resize(int width, int height) {
		
	}

	@Override
	public void show() {
		game.actionResolver.showAds(true);
		
		submenu=-1;
		// Keeps a pending positive delay and otherwise resets it to 0.
		if(!(delay>0)){
			delay=0;
		}
		spriteBatch = game.spriteBatch;
		game.fadeAnim.Init(spriteBatch, "ishade");
		initAnim();
		game.gameScreen.initAnimOld(spriteBatch);
		game.gameScreen.calcOld();
		game.actionResolver.rateit();
	}

	@Override
	public void hide() {
		game.actionResolver.showAds(false);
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

}
