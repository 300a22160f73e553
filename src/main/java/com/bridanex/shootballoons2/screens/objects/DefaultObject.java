/*
 * Base pool of reusable animations that share one loaded skeleton. The constructor loads the
 * skeleton once into animM and gives each slot its own Anim built from that data. Callers set the
 * skin, animation, time and scale with setParams, then claim slots with startOne. render and
 * checkCollision visit only active slots and pass each one to addRender or addAfterCheckIn, which
 * subclasses override to change lifecycle and hit behaviour.
 */
package com.bridanex.shootballoons2.screens.objects;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.add.Anim;
import com.bridanex.shootballoons2.SGame;

import java.util.Random;

public class DefaultObject {

	SGame game;
	/**
	 * Fixed-size pool whose length is the numb constructor argument; slots are reused, never
	 * reallocated.
	 */
	DefaultOne[] defaultAnim;
	public Anim animM;
	SpriteBatch spriteBatch;
	/**
	 * Frame time saved by render so that DefaultOne.render can use it without a parameter.
	 */
	float delta ;
	String skinName;
	String animName;
	float time;
	float scale;
	int type;
	Random rand = new Random(System.nanoTime());

	/**
	 * index is one field shared by every loop and by startOne, so a hook called from render or
	 * checkCollision must not loop over this same object's slots.
	 */
	int index,variant,extraIndex;
	boolean testB;
	
	public DefaultObject(SGame _g,String nameSkaleton,String nameAnimation,TextureAtlas atlasO,int numb){
		this.game = _g;
		spriteBatch = game.spriteBatch;
		animM=new Anim(_g);
		
		defaultAnim=new DefaultOne[numb];
		
		animM.loadedNoOwnAtlas(nameSkaleton, nameAnimation, atlasO);
		
		for (index = 0; index < defaultAnim.length; index++) 
		{	
			defaultAnim[index]=new DefaultOne();
			defaultAnim[index].Init();
			// Slots take their regions from game.imageCache.atlas2; the atlasO argument is only
			// given to animM.
			defaultAnim[index].anim.noOwnAtlas(animM.skeletonData, "in",game.imageCache.atlas2);
		}
	}
	
	public boolean getActiveObject(int index)
	{
		return defaultAnim[index].active;
	}
	
	public void clear()
	{
		for (index = 0; index < defaultAnim.length; index++) 
		{	
			defaultAnim[index].active=false;
		}
	}

	public void setParams(String _skinName,String _animName,float _time,float _scale)
	{
		skinName=_skinName;
		animName=_animName;
		time=_time;
		scale=_scale;

	}
	
	public void setParams(String _skinName,String _animName,float _time,float _scale,int _type)
	{
		skinName=_skinName;
		animName=_animName;
		time=_time;
		scale=_scale;
		type=_type;

	}

	
	public int startOne (float x,float y) 
	{

			// first free slot, or the last one when all are busy
			index = 0;
			// The check comes before the increment, so when all slots are busy the last slot is
			// restarted and its index returned. Callers that keep indices may then find that slot
			// showing a different object.
			while (defaultAnim[index].active)
			{
				if (index == defaultAnim.length - 1)
					break;
				index++;
			}

			{
				defaultAnim[index].active=true;
				defaultAnim[index].initAnim(skinName, animName, x, y, time, scale,type);
				return index;
			}

	}
	
	public void deleteOne(int number)
	{
				defaultAnim[number].active=false;
	}
	
	public void addRender(int number)
	{
				defaultAnim[number].render(false);
	}
	
	public void addAfterCheckIn(int number)
	{
				defaultAnim[number].active=false;
		
	}
	
	/**
	 * Every active slot whose named region contains the point gets addAfterCheckIn, so one point
	 * can hit several objects.
	 */
	public void checkCollision(String checkSkinName,float cx,float cy)
	{
		
		for (index = 0; index < defaultAnim.length; index++) 
			if (defaultAnim[index].active)
			{

					if (defaultAnim[index].anim.checkIn(checkSkinName,cx, cy))
					{
						addAfterCheckIn(index);
					}
			}
		
	}

	public void render(float _delta) 
	{
			delta=_delta;
			for (index = 0; index < defaultAnim.length; index++) 
				if (defaultAnim[index].active) {
						addRender(index);
					
				}

	}
	
	
	
		/**
		 * Inner class, so each slot reads game, spriteBatch and the latest delta from its pool.
		 */
		class  DefaultOne 
		{
			public boolean active;
			public Anim anim;
			public int type;
			public float helpValue;

			public void Init()
			{
				anim=new Anim(game);
				anim.setUp(spriteBatch);
				
			}
			/**
			 * Fully restarts a slot: poses it, places and scales it, sets the start time and
			 * stores ntype for hit checks. A null skin keeps the current skin.
			 */
			public void initAnim(String nameSkin,String nameAnim,float cx,float cy,float ctime,float cscale,int ntype){
				
				if(nameSkin!=null)
					anim.setSkin(nameSkin);
				
				anim.setAnimation(nameAnim);
				anim.pose();
				anim.setPosition(cx, cy);
				anim.setScale(cscale, cscale);
				anim.setTime(ctime);
				
				type=ntype;
			
			}
			
			public void initAnim(String nameSkin,String nameAnim,float cx,float cy,float ctime,float cscale){
				
				if(nameSkin!=null)
					anim.setSkin(nameSkin);
				
				anim.setAnimation(nameAnim);
				anim.pose();
				anim.setPosition(cx, cy);
				anim.setScale(cscale, cscale);
				anim.setTime(ctime);
			
			}
		
			/**
			 * Switches animation and rewinds to 0 but keeps position, scale, pose and type.
			 * Subclasses use it to move from one phase to the next in place.
			 */
			public void initAnim(String nameSkin,String nameAnim){
							
				if(nameSkin!=null)
				anim.setSkin(nameSkin);
				
				anim.setAnimation(nameAnim);
				anim.setTime(0);
			
			}	
		
			public String getAnimName()
			{
				return anim.getAnimationName();
			}
			
			/**
			 * Subclasses treat a true result from a non-looping render as the end of the
			 * animation.
			 */
			public boolean render(boolean loop)
			{
					return anim.render(delta, loop);
			}
			
			
			}


	
}
