/*
 * Shows level-rating animations from a pool of looping slots. startOne takes a rating, chooses the
 * matching animation name and places it in a free slot with the stored skin, time and scale. Slots
 * are never freed by rendering; they stay until cleared.
 */
package com.bridanex.shootballoons2.screens.objects;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.shootballoons2.SGame;

public class Stars extends DefaultObject{

	int animi;

	public Stars(SGame _g, String nameSkaleton, String nameAnimation,
			TextureAtlas atlasO, int numb) {
		super(_g, nameSkaleton, nameAnimation, atlasO, numb);
	}

	@Override
	public void addRender(int number)
	{
		defaultAnim[number].render(true);
	}

	/**
	 * This overload adds the rating argument. It maps -1 to "locked" and 0 to 2 to that many
	 * stars. Every other value, including negatives below -1, shows "3star". It also overwrites
	 * the stored animName used by later starts.
	 */
	public int startOne(float x,float y,int animi)
	{
		if(animi==-1)
			animName="locked";
		else
		if(animi == 0)
			animName="0star";
		else
			if(animi == 1)
				animName="1star";
			else
				if(animi == 2)
					animName="2star";
				else
					animName="3star";

		
		// first free slot, or the last one when all are busy
		index = 0;
		// When all earlier slots are busy, the scan stops on the last slot and reuses it.
		while (defaultAnim[index].active)
		{
			index++;
			if (index == defaultAnim.length - 1)
				break;
		}

		{
			defaultAnim[index].active=true;
			defaultAnim[index].initAnim(skinName, animName, x, y, time, scale);
			return index;

		}

	}

}
