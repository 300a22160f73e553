/*
 * Runs a screen with three states: an entry fade, an idle wait, and an exit fade that returns to
 * the menu screen. paint draws nothing, so each frame shows only the background, the fade and
 * gameScreen.paintLast.
 */
package com.bridanex.shootballoons2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.bridanex.add.AudioModule;
import com.bridanex.shootballoons2.SGame;

public class OverScreen extends ExtendScreen implements Screen {
	public Texture background;
	int i;
	int opcja;
	int score;
	int submenu;
	int temp;
public OverScreen(final SGame game){
	this.game = game;
}
public void paint(){	

}
	@Override
	public void render(float delta) {
		
		
		starting(delta);
		spriteBatch.begin();
		spriteBatch.setColor(1,1,1, alpha);
		spriteBatch.draw(background, 0, 0, game.gameWidth, game.gameHeight);
			
		if(submenu==0){
			paint();
			game.fadeAnim.Render(delta);
			if(game.fadeAnim.fadeA.checkEnd()){
				submenu=1;
			}	
		}else
		if(submenu==1){
			paint();
		

		} else
			if(submenu==2){
				paint();
				game.fadeAnim.Render(delta);
				if(game.fadeAnim.fadeA.checkEnd()){
				// -100 matches no branch, so setScreen is called only once.
				submenu = -100;
				game.setScreen(game.menuScreen);
				}
			}				
		game.gameScreen.paintLast(spriteBatch, delta);	
		spriteBatch.end();	
		fadeIn(delta);		
		fadeOut(delta);
	// Any of these keys or a new touch leaves the idle state. The submenu==1 check ignores input
	// while either fade runs.
	if(Gdx.input.isKeyPressed(Input.Keys.BACK)||Gdx.input.isKeyPressed(Input.Keys.MENU)||Gdx.input.isKeyPressed(Input.Keys.HOME)||Gdx.input.justTouched()){
			if(submenu==1){
				AudioModule.playSFX(0);
				submenu=2;
				game.fadeAnim.Init(spriteBatch, "okwadrat3");	
			}
		}
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		// show starts the entry fade from alpha 0 each time the screen is shown.
		submenu=0;
		fadein = true;
		fadeout = false;
		alpha = 0;
		spriteBatch = game.spriteBatch;
		game.fadeAnim.Init(spriteBatch, "ishade");	
		game.gameScreen.initAnimOld(spriteBatch);
	}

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

}
