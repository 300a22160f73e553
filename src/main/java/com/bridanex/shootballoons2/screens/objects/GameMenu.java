/*
 * Shows the centred pause-style menu animation with three buttons and reports which button a touch
 * hits. initAnim must run before render: the menu plays "in" once and then switches to a repeating
 * "loop". collision turns a touch point into a button code and controls the ads as it does so.
 */
package com.bridanex.shootballoons2.screens.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.add.Anim;
import com.bridanex.shootballoons2.SGame;

public class GameMenu {

	public Anim anim;
	SpriteBatch spriteBatch;
	SGame game;

	public GameMenu(SGame g,String nameSkaleton,String nameAnimation,TextureAtlas atlasO){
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
	 * Returns 1 for "brestart", 2 for "bmenu", 3 for "bgame" and 0 for a miss. The regions are
	 * tested in that order, so the first match wins. Each hit hides ads, and "bmenu" also asks for
	 * an interstitial ad.
	 */
	public int collision(float x,float y)
	{
		int result = 0;
		if (anim.checkIn("brestart", x, y)) {
			game.actionResolver.showAds(false);
			result = 1;
		}
		else if (anim.checkIn("bmenu", x, y)) {
			game.actionResolver.showAds(false);
			game.actionResolver.interstitialAds();
			result = 2;
		}
		else if (anim.checkIn("bgame", x, y)) {
			game.actionResolver.showAds(false);
			result = 3;
		}
		return result;
	}

}
