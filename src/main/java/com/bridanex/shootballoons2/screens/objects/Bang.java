/*
 * Plays short shot-impact animations and uses each impact to pop balloons at the same point.
 * startOne picks a random impact variant, places it in a pool slot and passes the point to the
 * balloon pool's collision check. Each impact plays once and frees its slot when it ends.
 */
package com.bridanex.shootballoons2.screens.objects;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.shootballoons2.SGame;

public class Bang extends DefaultObject{

	public Bang(SGame _g, String nameSkaleton, String nameAnimation,
			TextureAtlas atlasO, int numb) {
		super(_g, nameSkaleton, nameAnimation, atlasO, numb);
	}

	@Override
	public void addRender(int number)
	{
		if(defaultAnim[number].render(false))
		{
			defaultAnim[number].active=false;
		}
	}

	@Override
	public int startOne (float x,float y) 
	{
		// The variant is 1, 2 or 3; it selects "in1" to "in3" and is also stored as the slot type.
		variant=rand.nextInt(3) + 1;
		animName="in"+variant;
		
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
			defaultAnim[index].initAnim(skinName, animName, x, y, time, scale,variant);
			// Every shot hits all balloons whose "bbox" contains the point, not just one.
			game.imageCache.balon.checkCollision("bbox", x, y);
			return index;

		}

	}

}
