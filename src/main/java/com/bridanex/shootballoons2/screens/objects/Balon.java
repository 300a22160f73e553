/*
 * Manages a pool of balloon animations that drift across the screen, pop when hit and report
 * whether the hit balloon was a wanted type. A slot is placed with startOne2 and moved each frame
 * by moveX and moveY, scaled by its own speed. deleteOut frees slots that leave the screen. A hit
 * from checkCollision plays "boom" and stores the slot type in hit. checkIsGoodShoot compares that
 * type with the list given to setGood, and clearHitMinus resets it between checks.
 */
package com.bridanex.shootballoons2.screens.objects;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.shootballoons2.SGame;

public class Balon extends DefaultObject{

	int hit;
    int goodShoot[] = new int[5];
    int goodIndex,animIndex;
    boolean timeM;

	public Balon(SGame _g, String nameSkaleton, String nameAnimation,
			TextureAtlas atlasO, int numb) {
		super(_g, nameSkaleton, nameAnimation, atlasO, numb);
	}


	@Override
	public void deleteOne(int number)
	{
		if (defaultAnim[number].getAnimName().contains("loop"))
			defaultAnim[number].initAnim(null, "out");
	}

	
	/**
	 * Each active slot moves by move times its own helpValue, so balloons started with different
	 * helpSpeed drift at different rates from the same call; a negative helpValue moves it the
	 * other way.
	 */
	public void moveY(float move)
	{
		for (index = 0; index < defaultAnim.length; index++) 
		{
			if (defaultAnim[index].active) {
					defaultAnim[index].anim.setY(defaultAnim[index].anim.getY()+(defaultAnim[index].helpValue*move));
			}
		}
	}
	
	public void moveX(float move)
	{
		for (index = 0; index < defaultAnim.length; index++) 
		{
			if (defaultAnim[index].active) {
					defaultAnim[index].anim.setX(defaultAnim[index].anim.getX()+(defaultAnim[index].helpValue*move));
			}
		}
	}
	
	
	/**
	 * A slot is freed once its Y passes 1060 or its X leaves the range -100 to 750. No check is
	 * made on the low Y side, so balloons below the screen stay active.
	 */
	public void deleteOut()
	{
		for (index = 0; index < defaultAnim.length; index++) 
			if (defaultAnim[index].active)
			{
				if(defaultAnim[index].anim.getY()>1060)
					defaultAnim[index].active=false;
				if(defaultAnim[index].anim.getX()<-100)
					defaultAnim[index].active=false;
				if(defaultAnim[index].anim.getX()>750)
					defaultAnim[index].active=false;
			}
	}
	
	/**
	 * The index is incremented before it is compared with the last slot. When every earlier slot
	 * is busy, the scan stops on the last slot and restarts it even if it is active. The returned
	 * index and helpSpeed identify the balloon for later moves.
	 */
	public int startOne2(float x,float y,float helpSpeed) 
	{
		// first free slot, or the last one when all are busy
		index = 0;
		while (defaultAnim[index].active)
		{
			index++;
			if (index == defaultAnim.length - 1)
				break;
		}

		{
			defaultAnim[index].active=true;
			defaultAnim[index].initAnim(skinName, animName, x, y, time, scale,type);
			defaultAnim[index].helpValue=helpSpeed;
			return index;
		}

	}
	
	/**
	 * Names containing "loop" repeat, which includes "loop1" to "loop3". Other animations play
	 * once. When a one-shot ends, "out" or "boom" frees the slot and "in" hands over to a random
	 * loop variant.
	 */
	@Override
	public void addRender(int number)
	{

		if (defaultAnim[number].getAnimName().contains("loop"))
			defaultAnim[number].render(true);
		else
			if(defaultAnim[number].render(false))
			{
				if(defaultAnim[number].getAnimName().contains("out"))
					defaultAnim[number].active=false;
				if(defaultAnim[number].getAnimName().contains("boom"))
					defaultAnim[number].active=false;
				
				if(defaultAnim[number].getAnimName().contains("in"))
					loop(number);

			}
		
	}
	
	/**
	 * A balloon already showing "boom" is ignored, so one balloon cannot be counted twice while it
	 * pops. Otherwise its type becomes the latest hit.
	 */
	@Override
	public void addAfterCheckIn(int number)
	{

		if(defaultAnim[number].getAnimName().contains("boom"))
		{
			//nothing
		}
		else
		{
			defaultAnim[number].initAnim(null, "boom");
			hit=defaultAnim[number].type;
		}
		
	}
	
	/**
	 * The fifth entry is a fixed -2 so the scans in checkIsGoodShoot and timerMinus always stop by
	 * index 4. A zero or negative value also ends the list early: setGood(2,0,5,0) makes only type
	 * 2 count.
	 */
	public void setGood(int _o1,int _o2,int _o3,int _o4)
	{
		goodShoot[0]=_o1;
		goodShoot[1]=_o2;
		goodShoot[2]=_o3;
		goodShoot[3]=_o4;
		goodShoot[4]=-2;

		
	}

	
	/**
	 * Returns 1 when the last hit type is in the good list, 2 when a balloon was hit but is not in
	 * the list, and 3 when there is no positive hit. With setGood(2,5,0,0), a hit of 5 gives 1, a
	 * hit of 3 gives 2 and -2 after clearHitMinus gives 3.
	 */
	public int checkIsGoodShoot()
	{

		if(hit>0)
		{
            goodIndex=0;
			while(goodShoot[goodIndex]>0)
			{
				if(hit==goodShoot[goodIndex])
				{
					return 1;
				}
				
				goodIndex++;
			}
			
			return 2;
		}
		
		return 3;
	}
	
	
	/**
	 * True as soon as any active balloon has a type from the good list, and false otherwise.
	 * Inactive slots end the inner scan at once.
	 */
	public boolean timerMinus()
	{
		boolean found=false;
		
		for (animIndex = 0; animIndex < defaultAnim.length; animIndex++) 
		{
            goodIndex=0;
			while(goodShoot[goodIndex]>0 && defaultAnim[animIndex].active)
			{
				if(defaultAnim[animIndex].type==goodShoot[goodIndex])
				{
					return true;
				}
				
				goodIndex++;
			}

		}
		
		return found;
	}
	
	
	public void clearHitMinus()
	{
		hit=-2;
		timeM=false;
	}
	
	
	/**
	 * Picks one of "loop1", "loop2" or "loop3" at random and restarts it without moving the
	 * balloon.
	 */
	public void loop(int noo) 
	{
		defaultAnim[noo].initAnim(null, "loop"+(rand.nextInt(3) + 1));
	}
}
