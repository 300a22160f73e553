/*
 * Shows a centred two-button dialog animation and reports which button a touch lands on. Call
 * initAnim before the first render, because it binds the sprite batch and starts the one-shot "in"
 * animation. render plays "in" once and then switches to the repeating "loop" animation, and
 * collision maps a touch point to a button code.
 */
package com.bridanex.shootballoons2.screens.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.add.Anim;
import com.bridanex.shootballoons2.SGame;

public class Areyou {

	public Anim anim;
	SpriteBatch spriteBatch;
	SGame game;

	public Areyou(SGame g,String nameSkaleton,String nameAnimation,TextureAtlas atlasO){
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

	public void render(float delta,int scoring){
		if (anim.getAnimationName().contentEquals("loop")) {
			anim.render(delta, true);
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
	 * Returns 1 for the "byes" region, 2 for "bno" and 0 for a miss. Either hit hides ads. "byes"
	 * is tested first, so a point inside both regions counts as 1.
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
