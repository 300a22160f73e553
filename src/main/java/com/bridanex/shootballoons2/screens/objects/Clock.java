/*
 * Drives a countdown clock animation from the remaining time instead of from elapsed frames.
 * initAnim must run first, because it stores the ratio between the round length and the animation
 * duration. render converts timeLeft into an animation time and poses that frame directly.
 */
package com.bridanex.shootballoons2.screens.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.add.Anim;
import com.bridanex.shootballoons2.SGame;

public class Clock {

	
	public Anim anim;
	SpriteBatch spriteBatch;
	SGame game;

	float tempfi,tempfi2;
	
	public Clock(SGame g,String nameSkaleton,String nameAnimation,TextureAtlas atlasO){
		game=g;
		
		anim=new Anim(game);
		spriteBatch = game.spriteBatch;
		anim.loadedNoOwnAtlas(nameSkaleton, nameAnimation, atlasO);
	}
	
	public void initAnim(float _time){
			anim.setUp(spriteBatch);
			anim.setAnimation("anim");
			anim.pose();
			anim.setPosition(95,125);
			anim.setScale(0.35f, 0.35f);
			anim.setTime(0);
			
			// With a round of 60 and an animation of 2, tempfi is 30, so one animation second
			// stands for 30 game seconds.
			tempfi=(_time/getDuration());
			tempfi2 = getDuration();

	}
	
	public void render(float timeLeft)
	{
			// Shows frame duration*(1 - timeLeft/_time). With the numbers above, timeLeft 60 shows
			// time 0 and timeLeft 15 shows time 1.5, so the clock runs forward as time runs out.
			anim.renderTime((tempfi2-(timeLeft/tempfi)));
	}
	
	
	public float getDuration(){
		
		return anim.animation.getDuration();
	}
	
}
