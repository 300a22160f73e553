/*
 * Shows a splash image while the game's asset manager loads, then fades out and tells imageCache
 * that loading is done. show starts loading through imageCache.splashLoad, and render advances the
 * manager once per frame. When no assets are left queued, the fade-out starts, and a true return
 * from fadeOut triggers splashLoaded.
 */
package com.bridanex.shootballoons2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.Texture.TextureFilter;
import com.bridanex.shootballoons2.SGame;

public class SplashScreen extends ExtendScreen implements Screen {
	 Texture texture;
	 SGame game;
	
	public SplashScreen(SGame game){
		this.game=game;
		// Catching the back and menu keys keeps the system from acting on them, so later screens
		// can poll them with isKeyPressed.
		Gdx.input.setCatchBackKey(true);
		Gdx.input.setCatchMenuKey(true);
	}
	
	@Override
	public void render(float delta) {
        Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
        
		spriteBatch.begin();
		spriteBatch.setColor(1,1,1, alpha);
		spriteBatch.draw(texture, 0, 0, game.gameWidth, game.gameHeight);
		spriteBatch. end();
		fadeIn(delta);
		if(fadeOut(delta)){
	      game.imageCache.splashLoaded();
		}
		game.assetManager.update();
		
		// Setting fadeout here starts the fade whose end calls splashLoaded above.
		if(game.assetManager.getQueuedAssets() == 0) {
		fadeout = true;
		}
		
	}

	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		spriteBatch = game.spriteBatch;
		texture  = new Texture(Gdx.files.internal("developed_by.jpg"));
		texture.setFilter(TextureFilter.Linear, TextureFilter.Linear);
		game.imageCache.splashLoad();
		
	}

	@Override
	public void hide() {
		// The texture is created in show, so it is released when the splash leaves.
		texture.dispose();
		dispose();
		game.reklama = game.actionResolver.reklama();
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
