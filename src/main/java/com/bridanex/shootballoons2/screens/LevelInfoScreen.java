/*
 * Presents the briefing for gameScreen.level before play starts: the level number, the score
 * needed, and a rule text chosen by the level's gameType, with a row of the level's good balloons
 * for most types. init switches to this screen, restarts the animLevelInfo intro and primes
 * imageCache.balonExtra. render then runs submenu through a double-speed fade in, that intro, a
 * wait for touch or key, and a fade out that ends in gameScreen.InitGame. Both init and paint
 * index levels by gameScreen.level, so it must be a valid index into that array.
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

public class LevelInfoScreen extends ExtendScreen implements Screen {

	int i,opcja,submenu;
	public Texture background;
	int temp;
	
	public LevelInfoScreen(final SGame game){
		this.game = game;
	}
	
	public void init(){
		
		submenu=0;
		
		game.setScreen(game.levelInfoScreen);

		game.fadeAnim.Init(spriteBatch,"ishade");

		game.animLevelInfo.setUp(spriteBatch);
		game.animLevelInfo.setAnimation("in");
		game.animLevelInfo.pose();
		game.animLevelInfo.setPosition(game.gameWidth/2,game.gameHeight/2); 
		game.animLevelInfo.setScale(1f, 1f);
		game.animLevelInfo.setTime(0f);		
		
		// Types 2 and 6, whose panels also show a time, pass 470 to setAllLevel, while types 1, 3,
		// 4 and 5 pass 520. Any other gameType leaves balonExtra as it was.
		if(game.gameScreen.levels[game.gameScreen.level].gameType==1){
			game.imageCache.balonExtra.setAllLevel(game.gameScreen.levels[game.gameScreen.level].good,520);
		}else if(game.gameScreen.levels[game.gameScreen.level].gameType==2){
			game.imageCache.balonExtra.setAllLevel(game.gameScreen.levels[game.gameScreen.level].good,470);
		}	
		else if(game.gameScreen.levels[game.gameScreen.level].gameType==3){
			game.imageCache.balonExtra.setAllLevel(game.gameScreen.levels[game.gameScreen.level].good,520);
		}else if(game.gameScreen.levels[game.gameScreen.level].gameType==4){
			game.imageCache.balonExtra.setAllLevel(game.gameScreen.levels[game.gameScreen.level].good,520);
		}
		else if(game.gameScreen.levels[game.gameScreen.level].gameType==5){
			game.imageCache.balonExtra.setAllLevel(game.gameScreen.levels[game.gameScreen.level].good,520);
		}else if(game.gameScreen.levels[game.gameScreen.level].gameType==6){
			game.imageCache.balonExtra.setAllLevel(game.gameScreen.levels[game.gameScreen.level].good,470);
		}
		
	}
	
	public void paint () {	
		Bfonts.setColor(0.7f,0.3f,0.2f,1f);
		Bfonts.setScale(0.6f);
		// The label splits the flat index into groups of seven: index 9 gives 9/7+1 = 2 and 9%7+1
		// = 3, so the text reads "Level 2-3".
		Bfonts.render(spriteBatch, "Level "+((game.gameScreen.level/7)+1)+"-"+((game.gameScreen.level%7)+1),5,900,630,"CENTER");
		
		Bfonts.setColor(0.8f,1f,1f,1f);
		Bfonts.setScale(0.3f);
		Bfonts.render(spriteBatch, "Touch to continue!",5,180,630,"CENTER");

		
		
		// Types 1, 3 and 4 draw identical text at identical positions; only the branches for 2, 5
		// and 6 differ.
		if(game.gameScreen.levels[game.gameScreen.level].gameType==1){
			Bfonts.setColor(0.8f,0.4f,0.3f,1f);
			Bfonts.setScale(0.4f);
			Bfonts.render(spriteBatch, "Request score:",5,800,630,"CENTER");
			Bfonts.render(spriteBatch, "Shoot only:\n\n\n\nTime passes when\nthe balloons to\nshoot down are\nvisible!!!",5,650,630,"CENTER");
			
			Bfonts.setColor(1f,1f,0.8f,1f);
			Bfonts.setScale(0.52f);		
			Bfonts.render(spriteBatch, ""+IntToString.conv(game.gameScreen.levels[game.gameScreen.level].requestScore), 5, 750, 630,"CENTER");
			
			game.imageCache.balonExtra.render(deltaM);
	   }else if(game.gameScreen.levels[game.gameScreen.level].gameType==2){
			Bfonts.setColor(0.8f,0.4f,0.3f,1f);
			Bfonts.setScale(0.4f);
			Bfonts.render(spriteBatch, "Request score:",5,750,630,"CENTER");
			Bfonts.render(spriteBatch, "Shoot only\n\n\n\nTime:",5,600,630,"CENTER");
			
			Bfonts.setColor(1f,1f,0.8f,1f);
			Bfonts.setScale(0.52f);		
			Bfonts.render(spriteBatch, ""+IntToString.conv(game.gameScreen.levels[game.gameScreen.level].requestScore), 5, 700, 630,"CENTER");
			// The cast binds to timeLeft before the multiplication, so a timeLeft of 6.7 becomes 6
			// and is shown as 60.
			Bfonts.render(spriteBatch, ""+IntToString.conv((int)game.gameScreen.levels[game.gameScreen.level].timeLeft*10), 5, 320, 630,"CENTER");
			
			game.imageCache.balonExtra.render(deltaM);
	   }else if(game.gameScreen.levels[game.gameScreen.level].gameType==3){
			Bfonts.setColor(0.8f,0.4f,0.3f,1f);
			Bfonts.setScale(0.4f);
			Bfonts.render(spriteBatch, "Request score:",5,800,630,"CENTER");
			Bfonts.render(spriteBatch, "Shoot only:\n\n\n\nTime passes when\nthe balloons to\nshoot down are\nvisible!!!",5,650,630,"CENTER");
			
			Bfonts.setColor(1f,1f,0.8f,1f);
			Bfonts.setScale(0.52f);		
			Bfonts.render(spriteBatch, ""+IntToString.conv(game.gameScreen.levels[game.gameScreen.level].requestScore), 5, 750, 630,"CENTER");
			
			game.imageCache.balonExtra.render(deltaM);
	   }else if(game.gameScreen.levels[game.gameScreen.level].gameType==4){
			Bfonts.setColor(0.8f,0.4f,0.3f,1f);
			Bfonts.setScale(0.4f);
			Bfonts.render(spriteBatch, "Request score:",5,800,630,"CENTER");
			Bfonts.render(spriteBatch, "Shoot only:\n\n\n\nTime passes when\nthe balloons to\nshoot down are\nvisible!!!",5,650,630,"CENTER");
			
			Bfonts.setColor(1f,1f,0.8f,1f);
			Bfonts.setScale(0.52f);		
			Bfonts.render(spriteBatch, ""+IntToString.conv(game.gameScreen.levels[game.gameScreen.level].requestScore), 5, 750, 630,"CENTER");
			
			game.imageCache.balonExtra.render(deltaM);
	   }else if(game.gameScreen.levels[game.gameScreen.level].gameType==5){
			Bfonts.setColor(0.8f,0.4f,0.3f,1f);
			Bfonts.setScale(0.4f);
			Bfonts.render(spriteBatch, "Request score:",5,800,630,"CENTER");
			Bfonts.setScale(0.5f);
			Bfonts.render(spriteBatch, "\nShoot to\nall balloons\nas fast\nas possible!",5,650,630,"CENTER");
			
			Bfonts.setColor(1f,1f,0.8f,1f);
			Bfonts.setScale(0.52f);		
			Bfonts.render(spriteBatch, ""+IntToString.conv(game.gameScreen.levels[game.gameScreen.level].requestScore), 5, 750, 630,"CENTER");
	   }else if(game.gameScreen.levels[game.gameScreen.level].gameType==6){
			Bfonts.setColor(0.8f,0.4f,0.3f,1f);
			Bfonts.setScale(0.4f);
			Bfonts.render(spriteBatch, "Request score:",5,750,630,"CENTER");
			Bfonts.render(spriteBatch, "Shoot only\n\n\n\nTime:",5,600,630,"CENTER");
		
			Bfonts.setColor(1f,1f,0.8f,1f);
			Bfonts.setScale(0.52f);		
			Bfonts.render(spriteBatch, ""+IntToString.conv(game.gameScreen.levels[game.gameScreen.level].requestScore), 5, 700, 630,"CENTER");
			Bfonts.render(spriteBatch, ""+IntToString.conv((int)game.gameScreen.levels[game.gameScreen.level].timeLeft*10), 5, 320, 630,"CENTER");
			
			game.imageCache.balonExtra.render(deltaM);
	    }
	}
	
	@Override
	public void render (float delta) {
		starting(delta);
		
		// The buffer is cleared before the batch begins, so the background, drawn with the fade
		// alpha, blends over an empty frame rather than the previous one.
		Gdx.gl.glClear(GL20.GL_COLOR_BUFFER_BIT);
		spriteBatch.begin();
	    spriteBatch.setColor(1, 1, 1, alpha);
		spriteBatch.draw(background,0,0,game.gameWidth,game.gameHeight);
		
		if(submenu==0){
		 	game.fadeAnim.Render(delta*2);
		    if(game.fadeAnim.fadeA.checkEnd()){
		    	submenu=1;
		    }	
		}else if(submenu==1){
		// A true return from animLevelInfo.render marks the end of the intro. Later states keep
		// rendering it, so the panel remains under the text.
		if(game.animLevelInfo.render(delta, false))	submenu=2;
		}else if(submenu==2){
			game.animLevelInfo.render(delta, false);
			paint();
		}else if(submenu==3){
			game.animLevelInfo.render(delta, false);
			paint();
		   	game.fadeAnim.Render(delta*2);
		    if(game.fadeAnim.fadeA.checkEnd()){
		    	// Play starts only once the fade-out begun by the input check has completed.
		    	game.gameScreen.InitGame();
		    }			
		}
				
		// paintLast draws after the state branch, so it lands on top of the panel and text within
		// the same batch.
		game.gameScreen.paintLast(spriteBatch,delta);
		
		spriteBatch.end();

		fadeIn(delta);
		fadeOut(delta);

		if(Gdx.input.isKeyPressed(Keys.BACK) || Gdx.input.isKeyPressed(Keys.MENU) || Gdx.input.isKeyPressed(Keys.HOME) || Gdx.input.justTouched()){
			// Only state 2 reacts, so a held key or a touch fires the sound and the fade-out once.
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
		 submenu=0;  
		
		    fadein=true;fadeout=false;alpha=0f;
		    // spriteBatch is taken from game before fadeAnim.Init and initAnimOld, which both
		    // receive it.
		    spriteBatch = game.spriteBatch;
		    game.actionResolver.showAds(true);
			game.fadeAnim.Init(spriteBatch,"ishade");

		game.gameScreen.initAnimOld(spriteBatch);
	}

	@Override
	public void hide () {
		// Reverses showAds(true) from show; no interstitialAds call follows here.
		game.actionResolver.showAds(false);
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
