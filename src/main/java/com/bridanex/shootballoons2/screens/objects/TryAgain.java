/*
 * Shows the centred try-again dialog, prints the player's score against the level's required
 * score, and reports a yes or no tap. initAnim must run first. render plays "in" once, then
 * switches to a repeating "loop", and only in that phase draws the score text. collision maps a
 * touch to a button code and hides ads.
 */
package com.bridanex.shootballoons2.screens.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.add.Anim;
import com.bridanex.add.Bfonts;
import com.bridanex.add.IntToString;
import com.bridanex.shootballoons2.SGame;

public class TryAgain {

	SGame game;

	public Anim anim;
	SpriteBatch spriteBatch;

	public TryAgain(SGame g,String nameSkaleton,String nameAnimation,TextureAtlas atlasO){
		game=g;

		anim=new Anim(game);
		spriteBatch = game.spriteBatch;
		anim.loadedNoOwnAtlas(nameSkaleton, nameAnimation, atlasO);
	}

	public void initAnim(){
			anim.setUp(spriteBatch);
			anim.setAnimation("in");
			anim.pose();
			anim.setPosition(game.gameWidth/2, game.gameHeight/2);
			anim.setScale(1, 1);
			anim.setTime(0);

	}

	/**
	 * Text is drawn after the animation in the same frame, so the numbers appear over the dialog.
	 */
	public void render(float delta,int scoring){
		if (anim.getAnimationName().contentEquals("loop")) {
			anim.render(delta, true);


			// Colour and scale are set before each group because Bfonts keeps them between calls:
			// labels use the smaller tinted style and the numbers the larger light one.
			Bfonts.setColor(0.8f, 0.4f, 0.3f,1.0f);
			Bfonts.setScale(0.4f);
			Bfonts.render(spriteBatch,"Your score:",5,380,630,"CENTER");
			Bfonts.render(spriteBatch,"Request score:",5,250,630,"CENTER");
			Bfonts.setColor(1.0f, 1.0f, 0.8f,1.0f);
			Bfonts.setScale(0.52f);
			Bfonts.render(spriteBatch,""+ IntToString.conv(scoring),5,330,630,"CENTER");
			// Reads the required score of the current level from the game screen, so
			// gameScreen.level must index a valid entry of levels.
			Bfonts.render(spriteBatch,""+ IntToString.conv(game.gameScreen.levels[game.gameScreen.level].requestScore),5,200,630,"CENTER");

		}
		else
		{
			if(anim.render(delta, false))
			{
				if(anim.getAnimationName().contentEquals("in")){
					anim.setAnimation("loop");
					anim.setTime(0);
				}
			}
		}

	}

	/**
	 * Returns 1 for "byes", 2 for "bno" and 0 for a miss, testing "byes" first.
	 */
	public int collision(float x,float y)
	{
		int result = 0;
		if (anim.checkIn("byes", x, y)) {
			game.actionResolver.showAds(false);
			result = 1;
		}
		else if (anim.checkIn("bno", x, y)) {
			game.actionResolver.showAds(false);
			result = 2;
		}
		return result;
	}

}
