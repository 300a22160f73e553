/*
 * Holds the 49-level table and the best score for each level. Starts a level by passing its
 * settings to one of six game screens, chosen by gameType, and totals the scores when a level
 * ends. Also draws a shaking, zooming background overlay whose strength is oldF. levelConfigure
 * must run before InitGame or any initGameN, because the levels array starts full of nulls.
 * loopIndex is shared: the loops use it as a counter, and paintLast and paintLast2 use it as the
 * horizontal shake offset, so a loop that runs between frames changes that offset.
 */
package com.bridanex.shootballoons2.screens;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.shootballoons2.SGame;

import java.util.Random;

public class GameScreen{
	public int level;
    SGame game;
    /**
     * Overlay strength from 0 to 1. It is the background alpha, and 1 minus it is the animation
     * mix. It stays 1 until calcOld runs.
     */
    public float oldF = 1f;
    /**
     * Vertical shake offset, 0 to 219; loopIndex is the horizontal one.
     */
    int shakeY;
    /**
     * Seconds since the last shake change and zoom change, checked against 0.15 and 0.3.
     */
    float shakeTimer;
    float zoomTimer;
    int mgSum;
    int mgIndex;

    Random rand = new Random (System.nanoTime());
	public GameScreen(SGame g) {
		this.game=g;
	}
    /**
     * Best score for each level, indexed like levels; 0 means no score has been recorded.
     */
    public int[] scoreLevel = new int[49];

    public void clearScoreLevel() {
        for (loopIndex = 0; loopIndex < scoreLevel.length; loopIndex++) {
            scoreLevel[loopIndex] = 0;
        }
    }

    // gameType picks which of gameScreen1..gameScreen6 plays the level
    public void levelConfigure() {
    	// Every slot is filled first so that the setGame calls below never hit a null.
    	for (loopIndex = 0; loopIndex < levels.length; loopIndex++) {
			levels[loopIndex]=new alevel();
		}

        // The arguments are gameType, colour count, time, required score and good; setGame2 and
        // setGame6 add manyShoot. For example, level 0 is type 1 with 2 colours, time 10, 400
        // required and good 1.
        levels[0].setGame1(1,2,10,400,1);
        levels[1].setGame2(2,3,10,700,1,3);
        levels[2].setGame3(3,3,10,600,1);
        levels[3].setGame1(1,3,10,600,2);
        levels[4].setGame4(4,3,10,400,1);
        levels[5].setGame2(2,3,11,1000,2,3);
        levels[6].setGame3(3,3,12,700,2);
        levels[7].setGame4(4,4,10,500,2);
        levels[8].setGame1(1,4,12,800,2);
        levels[9].setGame3(3,4,10,600,2);
        levels[10].setGame2(2,4,10,1000,2,4);
        levels[11].setGame1(1,4,14,900,3);
        levels[12].setGame5(5,2,10,600,2);
        levels[13].setGame3(3,4,12,800,2);
        levels[14].setGame1(1,5,14,1100,3);
        levels[15].setGame3(3,4,10,700,3);
        levels[16].setGame5(5,3,10,700,3);
        levels[17].setGame2(2,5,14,1400,2,3);
        levels[18].setGame4(4,5,11,700,3);
        levels[19].setGame3(3,5,18,1300,3);
        levels[20].setGame1(1,5,20,1600,4);
        levels[21].setGame6(6,3,10,600,1,3);
        levels[22].setGame5(5,3,21,1600,3);
        levels[23].setGame2(2,6,14,1900,2,3);
        levels[24].setGame1(1,6,20,1700,4);
        levels[25].setGame3(3,6,19,1600,3);
        levels[26].setGame4(4,5,13,1100,3);
        levels[27].setGame5(5,3,16,1300,3);
        levels[28].setGame1(1,6,24,2000,4);
        levels[29].setGame6(6,4,10,1200,2,3);
        levels[30].setGame3(3,7,18,1600,3);
        levels[31].setGame2(2,6,14,1600,3,3);
        levels[32].setGame1(1,7,22,2000,4);
        levels[33].setGame4(4,6,17,1400,3);
        levels[34].setGame6(6,5,12,1100,2,3);
        levels[35].setGame6(6,5,15,2100,3,3);
        levels[36].setGame3(3,7,17,1600,4);
        levels[37].setGame5(5,3,15,1300,3);
        levels[38].setGame2(2,7,14,2100,3,3);
        levels[39].setGame1(1,8,25,2400,4);
        levels[40].setGame6(6,6,15,2300,4,3);
        levels[41].setGame4(4,7,17,1600,4);
        levels[42].setGame5(5,4,15,1400,4);
        levels[43].setGame2(2,7,14,2100,4,3);
        levels[44].setGame6(6,8,20,2900,4,3);
        levels[45].setGame4(4,8,17,1600,4);
        levels[46].setGame2(2,8,13,1800,4,3);
        levels[47].setGame6(6,7,20,3100,4,3);
        levels[48].setGame3(3,8,16,1500,4);
    }

	/**
	 * Settings for one level. Fields that the chosen setter does not set keep Java defaults, so
	 * manyShoot stays 0 for types 1, 3, 4 and 5.
	 */
	public class alevel {
		int slot;
		public int gameType;
		public int howManyColors;
		public float timeLeft;
		public int good;
		public int requestScore;
		public int manyShoot;
		public  void setGame1(int gt, int c, float l, int s, int g) {
			gameType=gt;
			howManyColors=c;
			timeLeft=l;
			requestScore=s;
			good=g;
		}			
		public void setGame2(int gt, int c, float l, int s, int g, int m) {
			gameType=gt;
			howManyColors=c;
			timeLeft=l;
			good=g;
			requestScore=s;
			manyShoot=m;
		}			
		public void setGame3(int gt, int c, float l, int s, int g) {
			gameType=gt;
			howManyColors=c;
			timeLeft=l;
			good=g;
			requestScore=s;
		}			
		public void setGame4(int gt, int c, float l, int s, int g) {
			gameType=gt;
			howManyColors=c;
			timeLeft=l;
			good=g;
			requestScore=s;
		}			
		public void setGame5(int gt, int c, float l, int s, int g) {
			gameType=gt;
			howManyColors=c;
			timeLeft=l;
			good=g;
			requestScore=s;
		}
		public void setGame6(int gt, int c, float l, int s, int g, int m) {
			gameType=gt;
			howManyColors=c;
			timeLeft=l;
			good=g;
			requestScore=s;
			manyShoot=m;
		}
	}
	public alevel[] levels =new alevel[49]; 
	int globalScore;
	String what;
	int loopIndex;

	/**
	 * Adds up the best scores read through game.gameScreen, not this object's own array, over
	 * levels.length (49) entries, so that array must hold at least 49.
	 */
	public void glScore() {
		globalScore=0;
		for (loopIndex = 0; loopIndex < levels.length; loopIndex++) {
			globalScore+=game.gameScreen.scoreLevel[loopIndex];
		}
	}

	/**
	 * glScore resets the total itself, and it runs before level changes.
	 */
	public void Init0(int nlevel) {
        globalScore=0;
        glScore();
		level=nlevel;
		Init();
	}
	/**
	 * Empties the bang and balon caches so the next level starts without leftover entries.
	 */
	public void Init() {
		game.levelInfoScreen.init();
		game.imageCache.bang.clear();
		game.imageCache.balon.clear();
	}

	/**
	 * Each initGameN empties the caches, passes the current level's settings to its screen and
	 * then switches to that screen; initGame2 and initGame6 also pass manyShoot.
	 */
	public void initGame1() {
		game.imageCache.bang.clear();
		game.imageCache.balon.clear();
		game.gameScreen1.initLevel(levels[level].howManyColors, levels[level].timeLeft, levels[level].requestScore, levels[level].good);
		game.setScreen(game.gameScreen1);
	}
	public void initGame2() {
		game.imageCache.bang.clear();
		game.imageCache.balon.clear();
		game.gameScreen2.initLevel(levels[level].howManyColors, levels[level].timeLeft, levels[level].requestScore, levels[level].good, levels[level].manyShoot);
		game.setScreen(game.gameScreen2);
	}
	public void initGame3() {
		game.imageCache.bang.clear();
		game.imageCache.balon.clear();
		game.gameScreen3.initLevel(levels[level].howManyColors, levels[level].timeLeft, levels[level].requestScore, levels[level].good);
		game.setScreen(game.gameScreen3);
	}
	public void initGame4() {
		game.imageCache.bang.clear();
		game.imageCache.balon.clear();
		game.gameScreen4.initLevel(levels[level].howManyColors, levels[level].timeLeft, levels[level].requestScore, levels[level].good);
		game.setScreen(game.gameScreen4);
	}
	public void initGame5() {
		game.imageCache.bang.clear();
		game.imageCache.balon.clear();
		game.gameScreen5.initLevel(levels[level].howManyColors, levels[level].timeLeft, levels[level].requestScore, levels[level].good);
		game.setScreen(game.gameScreen5);
	}
	public void initGame6() {
		game.imageCache.bang.clear();
		game.imageCache.balon.clear();
		game.gameScreen6.initLevel(levels[level].howManyColors, levels[level].timeLeft, levels[level].requestScore, levels[level].good, levels[level].manyShoot);
		game.setScreen(game.gameScreen6);
	}
	/**
	 * A gameType outside 1 to 6 does nothing, and the current screen stays in place.
	 */
	public void InitGame() {
		if (levels[level].gameType==1) {
			initGame1();
		}else if (levels[level].gameType==2) {
			initGame2();
		}else if (levels[level].gameType==3) {
			initGame3();
		}else if (levels[level].gameType==4) {
			initGame4();
		}else if (levels[level].gameType==5) {
			initGame5();
		}else if (levels[level].gameType==6) {
			initGame6();
		}
	}
	int levelScore;
	/**
	 * Only a higher score replaces the stored best, but the level-complete screen gets this run's
	 * score. With 500 stored and 450 scored, 500 stays, and 450 is passed along with the
	 * recomputed total.
	 */
	public void LevelComplete(int score) {
		levelScore=score;
		if (scoreLevel[level]<score){
			scoreLevel[level]=score;
		}
		glScore();
		game.levelCompScreen.init(levelScore,globalScore);
	}
	
	public void showAnimOld(float delta) {
		game.animOld.setMix(1f-oldF);
        game.animOld.render(delta, true);
    }
    /**
     * Centres the animation, sets its time to 0 and zeroes shakeTimer, so the first new shake
     * offset comes more than 0.15 s after setup.
     */
    public void initAnimOld(SpriteBatch spriteBatch) {
        game.animOld.setUp(spriteBatch);
        game.animOld.setAnimation("animation");
        game.animOld.pose();
        game.animOld.setPosition(game.gameWidth/2, game.gameHeight/2);
        game.animOld.setScale(1,1);
        game.animOld.setTime(0);
        shakeTimer = 0;
    }
    // Derives oldF from the sum of the level select screen's mgs values, clamped to 0..1.
    public void calcOld() {
		// init runs first so that mgs holds fresh values; exactly seven entries are summed.
		game.levelSelectScreen.init();
		mgSum=0;
		for (mgIndex= 0; mgIndex < 7; mgIndex++) {
			mgSum+= game.levelSelectScreen.mgs[mgIndex];
		}
		if (mgSum<0) {
			mgSum=0;
		}
		// Each unit of the sum lowers oldF by 0.048. A sum of 0 gives 1, 10 gives 0.52, 20 gives
		// 0.04, and 21 or more goes below 0 and is clamped to 0.
		oldF=1f-mgSum*0.048f;
		if (oldF<0){
			oldF=0;
		}else if (oldF>1) {
			oldF=1f;
		}
    }
    public void paintLast(SpriteBatch spriteBatch,float delta) {
        shakeTimer += delta;
        // New offsets are picked only after more than 0.15 s: x from 0 to 149, y from 0 to 219.
        if (shakeTimer > 0.15f) {
            loopIndex = rand.nextInt(150);
            shakeY = rand.nextInt(220);
            shakeTimer = 0;
        }
        spriteBatch.setColor(1, 1, 1,oldF);
        // The origin moves left and down by the offset and the size grows by the same amount, so
        // the right and top edges stay at gameWidth and gameHeight and the screen stays covered.
        spriteBatch.draw(game.imageCache.backgroundOld, 0-loopIndex, 0-shakeY, game.gameWidth+loopIndex, game.gameHeight+shakeY);
        // Resets the tint so that later draws in the batch are opaque.
        spriteBatch.setColor(1,1,1,1);
        showAnimOld(delta);
        zoomTimer += delta;
        if (zoomTimer > 0.3f) {
            // Zoom ranges from 1 down to 1 - 9*oldF/1000. With oldF 1 and a roll of 9 it is 0.991;
            // with oldF 0 it stays 1.
            game.cam.zoom=1-(rand.nextInt(10)*oldF)/1000.0f;
            game.cam.update();
            // The batch keeps its old matrix until it is given the updated camera's combined one.
            spriteBatch.setProjectionMatrix(game.cam.combined);
            zoomTimer = 0;
        }
    }
    /**
     * Works like paintLast, but the strength is passed in. The parameter hides the oldF field,
     * which is left unchanged.
     */
    public void paintLast2(SpriteBatch spriteBatch,float delta,float oldF) {
        shakeTimer += delta;
        if (shakeTimer > 0.15f) {
            loopIndex = rand.nextInt(150);
            shakeY = rand.nextInt(220);
            shakeTimer = 0;
        }
        spriteBatch.setColor(1, 1, 1,oldF);
        spriteBatch.draw(game.imageCache.backgroundOld, 0-loopIndex, 0-shakeY, game.gameWidth+loopIndex, game.gameHeight+shakeY);
        spriteBatch.setColor(1,1,1,1);
        game.animOld.setMix(1f-oldF);
        game.animOld.render(delta, true);
        zoomTimer += delta;
        if (zoomTimer > 0.3f) {
            game.cam.zoom=1-(rand.nextInt(10)*oldF)/1000.0f;
            game.cam.update();
            spriteBatch.setProjectionMatrix(game.cam.combined);
            zoomTimer = 0;
        }
    }
}
