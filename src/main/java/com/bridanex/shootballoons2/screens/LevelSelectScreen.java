/*
 * Shows the level-group map, rates each group of seven levels from the game screen's scores, and
 * sends the player into a chosen group, back to the menu, or through a progress reset. show resets
 * the state and calls init, which fills mgs. render then runs a state machine on submenu and calls
 * paint every frame to draw the map, the total score and the two text buttons. Taps and finished
 * fades move submenu between states, and the last fade hands control to gameScreen.Init0 or to the
 * menu screen.
 */
package com.bridanex.shootballoons2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Texture;
import com.bridanex.add.AudioModule;
import com.bridanex.add.Bfonts;
import com.bridanex.add.Bfonts2;
import com.bridanex.add.IntToString;
import com.bridanex.shootballoons2.SGame;

public class LevelSelectScreen extends ExtendScreen implements Screen {
	public Texture background;
	int levelIndex;
	int counter;
	int opcja;
	int score;
	/**
	 * State code for render: 0 is the intro fade, 1 waits for input, 2 fades into a level, 20
	 * fades to the menu, 300 shows the reset dialog, and -100 follows a handoff so that no branch
	 * runs again.
	 */
	int submenu;
	int temp;
	/**
	 * First level index of the chosen group, seven times its position, passed to gameScreen.Init0
	 * once the fade ends.
	 */
	int tlevel;
	int groupRequestScore[] = new int[7];
	int groupUserScore[] = new int[7];
	/**
	 * Per-group result from init: -1 locked, 0 unfinished or below target, 1 to 3 target met.
	 * render opens a group only when the previous group's entry is above 0, and each value is
	 * passed to stars.startOne.
	 */
	public int mgs[] = new int[7];
	
public LevelSelectScreen(final SGame game){
	this.game = game;
}
public void paint(){
	game.levSelect.render(deltaM, true);
	game.imageCache.stars.render(deltaM);
	
	Bfonts.setColor(0.8f, 0.4f, 0.3f, 1.0f);
	Bfonts.setScale(0.30f);
	Bfonts.render(spriteBatch, "Your score:", 420f, 280f, 180f,"CENTER");
	Bfonts.setColor(1f, 1f, 0.8f, 1f);
	Bfonts.setScale(0.32f);
	Bfonts.render(spriteBatch, ""+IntToString.conv(game.gameScreen.globalScore), 420f, 240f, 180f,"CENTER");

	Bfonts2.setColor(1f, 1f, 1f, 1.0f);
	Bfonts2.setScale(0.8f);
	Bfonts2.render(spriteBatch, "Menu", 10f, 56f, 635f,"LEFT");
	// The hit test comes right after this label's render call and acts only in state 1, so taps
	// during fades or the dialog are ignored.
	if(Bfonts2.overRect(x, y)&&touch&&submenu==1){
		AudioModule.playSFX(0);
		game.fadeAnim.Init(spriteBatch, "ostar2");
		submenu = 20;
	}	
	
	Bfonts2.render(spriteBatch, "Reset\nprogress", 500f, 92f, 135f,"CENTER");
	if(Bfonts2.overRect(x, y)&&touch&&submenu==1){
		AudioModule.playSFX(0);
		submenu = 300;
		game.imageCache.areyou.initAnim();
	}	
	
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
			
			
			if(game.levSelect.checkIn("level1x", x, y)&&touch){
				tlevel = 0;
				AudioModule.playSFX(0);
				submenu=2;
				game.fadeAnim.Init(spriteBatch,	"okwadrat2");
			}else
			if(game.levSelect.checkIn("level2x", x, y)&&touch&&mgs[0]>0){
				tlevel = 7;
				AudioModule.playSFX(0);
				submenu=2;
				game.fadeAnim.Init(spriteBatch,	"okwadrat");
			}else
			if(game.levSelect.checkIn("level3x", x, y)&&touch&&mgs[1]>0){
				tlevel = 14;
				AudioModule.playSFX(0);
				submenu=2;
				game.fadeAnim.Init(spriteBatch,	"okwadrat3");
			}else
			if(game.levSelect.checkIn("level4x", x, y)&&touch&&mgs[2]>0){
				tlevel = 21;
				AudioModule.playSFX(0);
				submenu=2;				
				game.fadeAnim.Init(spriteBatch,	"omeple");
			}else
			if(game.levSelect.checkIn("level5x", x, y)&&touch&&mgs[3]>0){
				tlevel = 28;
				AudioModule.playSFX(0);
				submenu=2;				
				game.fadeAnim.Init(spriteBatch,	"omeple2");
			}else
			if(game.levSelect.checkIn("level6x", x, y)&&touch&&mgs[4]>0){
				tlevel = 35;
				AudioModule.playSFX(0);
				submenu=2;
				game.fadeAnim.Init(spriteBatch,	"oexplod");
			}else
			if(game.levSelect.checkIn("level7x", x, y)&&touch&&mgs[5]>0){
				tlevel = 42;
				AudioModule.playSFX(0);
				submenu=2;				
				game.fadeAnim.Init(spriteBatch,	"oromb");
			}
				
		} else
			if(submenu==2){
				paint();
				game.fadeAnim.Render(delta);
				if(game.fadeAnim.fadeA.checkEnd()){
				// -100 matches no branch, so Init0 runs once even though render keeps being
				// called.
				submenu = -100;
				game.gameScreen.Init0(tlevel);
				}
		}else
			if(submenu==20){
				paint();
				game.fadeAnim.Render(delta);
				if(game.fadeAnim.fadeA.checkEnd()){
				submenu = -100;
				game.setScreen(game.menuScreen);
				}

			}else
				if(submenu==300){
					paint();
					game.imageCache.areyou.render(delta,score);
					if(touch){
						if(game.imageCache.areyou.collision(x, y)==1){
							AudioModule.playSFX(0);
							game.gameScreen.clearScoreLevel();
							game.gameScreen.glScore();
							// After the scores are cleared, init rebuilds mgs and the stars, and
							// state 0 replays the intro fade.
							init();
							submenu = 0;
						}
						if(game.imageCache.areyou.collision(x, y)==2){
							AudioModule.playSFX(0);
							submenu = 0;
						}						
					}
				}
				
		
		
		
		game.gameScreen.paintLast(spriteBatch, delta);	
		spriteBatch.end();	
		fadeIn(delta);
		fadeOut(delta);
// Hardware keys act only in state 1 and start the same fade to the menu as the Menu label.
if(Gdx.input.isKeyPressed(Input.Keys.BACK)||Gdx.input.isKeyPressed(Input.Keys.MENU)||Gdx.input.isKeyPressed(Input.Keys.HOME)){
	if(submenu==1){
				AudioModule.playSFX(0);
				submenu=20;
				game.fadeAnim.Init(spriteBatch, "oromb");	
			}
		}
	}			
	
	public void init(){
		game.imageCache.stars.setParams(null, "1star", 0, 1);
		game.imageCache.stars.clear();
		
// Clears the sums, because init runs again after a reset and would otherwise add to the old
// totals.
for(levelIndex = 0;levelIndex<7;levelIndex++){	
	groupRequestScore[levelIndex] = 0;
	groupUserScore[levelIndex] = 0;
}
// Level i adds to group i/7, so levels 0–6 form group 0 and levels 42–48 form group 6. The
// last-level check below reads index 48, so scoreLevel must hold exactly 49 entries and levels at
// least as many.
for(levelIndex = 0;levelIndex<game.gameScreen.scoreLevel.length;levelIndex++){	
	groupRequestScore[levelIndex/7]+= game.gameScreen.levels[levelIndex].requestScore;
	groupUserScore[levelIndex/7]+=game.gameScreen.scoreLevel[levelIndex];
}
for(levelIndex = 0;levelIndex<7;levelIndex++){	
	// Example with a group target of 1000: a sum below 1000 gives 0, exactly 1000 gives 1, 1001 to
	// 1599 gives 2, and 1600 or more gives 3.
	if(groupRequestScore[levelIndex]>groupUserScore[levelIndex]){
		mgs[levelIndex] = 0;
	} else
		if(groupRequestScore[levelIndex]==groupUserScore[levelIndex]){
			mgs[levelIndex] = 1;
		}else
	if(groupRequestScore[levelIndex]<groupUserScore[levelIndex]&&groupRequestScore[levelIndex]+600>groupUserScore[levelIndex]){
		mgs[levelIndex] = 2;
	}else
		if(groupRequestScore[levelIndex]+600<=groupUserScore[levelIndex]){
			mgs[levelIndex] = 3;
		}
	// A group whose seventh level still scores 0 gets 0, whatever its sum.
	if(game.gameScreen.scoreLevel[levelIndex*7+6]==0){
		mgs[levelIndex] = 0;
	}	
	
}
// Runs in ascending order, so a lock cascades: if mgs[0] is 0, mgs[1] becomes -1, and so does
// every later entry.
for(levelIndex = 1;levelIndex<7;levelIndex++){	
	if(mgs[levelIndex-1]<1){
		mgs[levelIndex] = -1;
	}
}		
		
	game.imageCache.stars.startOne(258+68, 80+54, mgs[0]);	
	game.imageCache.stars.startOne(62+68, 185+54, mgs[1]);
	game.imageCache.stars.startOne(252+68, 426+54, mgs[2]);
	game.imageCache.stars.startOne(423+68, 526+54, mgs[3]);
	game.imageCache.stars.startOne(402+68, 703+54, mgs[4]);
	game.imageCache.stars.startOne(186+68, 764+54, mgs[5]);
	game.imageCache.stars.startOne(256+68, 896+54, mgs[6]);
	
		
	}
	
	@Override
	public void resize(int width, int height) {

	}

	@Override
	public void show() {
		game.gameScreen.glScore();
		submenu=0;
		fadein = true;
		fadeout = false;
		alpha = 0;
		spriteBatch = game.spriteBatch;
		game.fadeAnim.Init(spriteBatch, "ishade");	
		game.gameScreen.initAnimOld(spriteBatch);
		game.levSelect.initAnim(spriteBatch, "animation", game.gameWidth/2, game.gameHeight/2, 1,1);
		init();
		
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
