/*
 * Tracks a six-round magazine: each shot fires an impact, and a tap on its box reloads. shoot
 * spends a round, starts a bang at the touch point and advances the magazine animation from "a0"
 * to "a5". render moves the animation on: after "a5" it shows "loop", and when "outloop" ends it
 * refills the six rounds and returns to "b0". reload starts "outloop" when the touch is on the
 * magazine's own "bbox".
 */
package com.bridanex.shootballoons2.screens.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.add.Anim;
import com.bridanex.add.AudioModule;
import com.bridanex.shootballoons2.SGame;

public class Magazynek {

	public Anim anim;
	SpriteBatch spriteBatch;
	SGame game;

	boolean test,test2;
	/**
	 * pocisk is the rounds left and animk is the next shot animation suffix; both return to 6 and
	 * 0 together.
	 */
	int pocisk,animk;
	
	public Magazynek(SGame g,String nameSkaleton,String nameAnimation,TextureAtlas atlasO){
		game=g;

		anim=new Anim(game);
		spriteBatch = game.spriteBatch;
		anim.loadedNoOwnAtlas(nameSkaleton, nameAnimation, atlasO);
	}

	public void initAnim(){
		anim.setUp(spriteBatch);
		anim.setAnimation("b0");
		anim.pose();
		anim.setPosition(520, 120);
		anim.setScale(0.35f, 0.35f);
		anim.setTime(0);

		pocisk=6;
		animk=0;

	}

	public void render(float delta){

		test2=false;

		if (anim.getAnimationName().contentEquals("loop"))
			test2=true;
		
		
		// Only the exact name "loop" repeats; "outloop" and the shot animations play once so their
		// end can be detected.
		test=anim.render(delta, test2);
		if(test)
		{
			if (anim.getAnimationName().contains("a5") ) {
				anim.setAnimation("loop");
				anim.setTime(0);
			}
			else
			if(anim.getAnimationName().contains("outloop"))
			{
				pocisk=6;
				animk=0;
				anim.setAnimation("b0");
				anim.setTime(0);
			}
		}

	}


	/**
	 * A touch on the magazine box while rounds remain reloads instead of firing. When the magazine
	 * is empty, a reload is allowed only once the animation name contains "loop". After six shots,
	 * pocisk is 0 and animk is 6.
	 */
	public void shoot(float x,float y)
	{

		
			if(pocisk>0)
			{
				if(!reload(x,y))
				{
					
				game.imageCache.bang.startOne(x, y);
				AudioModule.playSFX(1);
				pocisk--;
				
				anim.setAnimation("a"+animk);
				animk++;
				anim.setTime(0);
				}
				
			}
			else
			{
				if(anim.getAnimationName().contains("loop"))
				{
					reload(x,y);
				}
				
			}
		

		
	}
	
	/**
	 * Returns true when no shot should fire: either a reload is already running, or the touch is
	 * on "bbox" and starts one with sound 2. A touch elsewhere plays sound 3 and returns false.
	 */
	public boolean reload(float x,float y)
	{
		boolean ok=true;
		
		if(!anim.animation.getName().contains("outloop"))
		{
		if(anim.checkIn("bbox", x, y))
		{
		AudioModule.playSFX(2);
		anim.setAnimation("outloop");
		anim.setTime(0);
		}
		else
		{
			AudioModule.playSFX(3);
			ok=false;
		}
		}
		return ok;
	}
	
}
