/*
 * Places up to four looping balloons in a row, laid out for either a level screen or the game
 * screen. Both layout methods first hide slots 0 to 3 and reset the shared parameters with
 * setParams, so the pool needs at least four slots. They then activate and position as many slots
 * as requested. Every active slot renders as a repeating loop.
 */
package com.bridanex.shootballoons2.screens.objects;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.shootballoons2.SGame;

public class BalonExtra extends DefaultObject{

	boolean timeM;

	public BalonExtra(SGame _g, String nameSkaleton, String nameAnimation,
			TextureAtlas atlasO, int numb) {
		super(_g, nameSkaleton, nameAnimation, atlasO, numb);
	}

	/**
	 * Never frees a slot; a balloon stays until the next layout call or clear.
	 */
	@Override
	public void addRender(int number)
	{
		defaultAnim[number].render(true);
	}

	
	public void loop(int noo) 
	{
		defaultAnim[noo].initAnim(null, "loop"+(rand.nextInt(3) + 1));
	}

	/**
	 * Uses scale 0.25 at the given height with a wider spacing centred near x 320. With many 4 the
	 * balloons sit at 110, 250, 390 and 530, 140 apart. Slots 1 to 3 use skins "b2" to "b4" with
	 * loop2, loop3 and loop2. A value outside 1 to 4 leaves all four hidden.
	 */
	public void setAllLevel(int many,float hight)
	{

		defaultAnim[0].active=false;

		defaultAnim[1].active=false;
		
		defaultAnim[2].active=false;
		
		defaultAnim[3].active=false;
		
		// Sets animName to "loop1", which slot 0 then uses, and sets time 0 and the scale for this
		// layout.
		setParams("b1", "loop1", 0,0.25f);
		
		if(many==1)
		{
			defaultAnim[0].active=true;
			defaultAnim[0].initAnim("b1", animName, 320,hight,time,scale);
		}
		else
		if(many==2)
		{
			defaultAnim[0].active=true;
			defaultAnim[0].initAnim("b1", animName, 230,hight,time,scale);
			
			defaultAnim[1].active=true;
			defaultAnim[1].initAnim("b2", "loop2", 410,hight,time,scale);

		}		
		
		else
		if(many==3)
		{
			defaultAnim[0].active=true;
			defaultAnim[0].initAnim("b1", animName, 180,hight,time,scale);
			
			defaultAnim[1].active=true;
			defaultAnim[1].initAnim("b2", "loop2", 320,hight,time,scale);

			defaultAnim[2].active=true;
			defaultAnim[2].initAnim("b3", "loop3", 460,hight,time,scale);

		}
		else
		if(many==4)
		{
			defaultAnim[0].active=true;
			defaultAnim[0].initAnim("b1", animName, 110,hight,time,scale);
			
			defaultAnim[1].active=true;
			defaultAnim[1].initAnim("b2", "loop2", 250,hight,time,scale);

			defaultAnim[2].active=true;
			defaultAnim[2].initAnim("b3", "loop3", 390,hight,time,scale);

			defaultAnim[3].active=true;
			defaultAnim[3].initAnim("b4", "loop2", 530,hight,time,scale);

		}
		
	}
	
	/**
	 * Uses a smaller scale of 0.1 at a fixed y of 935 with tight spacing centred on x 320. With
	 * many 3 the balloons sit at 260, 320 and 380. With many 4 they sit at 245, 295, 345 and 395,
	 * 50 apart. Any other count leaves all four hidden.
	 */
	public void setAllGame(int many)
	{

		defaultAnim[0].active=false;

		defaultAnim[1].active=false;
		
		defaultAnim[2].active=false;
		
		defaultAnim[3].active=false;
		
		setParams("b1", "loop1", 0,0.1f);
		
		if(many==1)
		{
			defaultAnim[0].active=true;
			defaultAnim[0].initAnim("b1", animName, 320,935,time,scale);
		}
		else
		if(many==2)
		{
			defaultAnim[0].active=true;
			defaultAnim[0].initAnim("b1", animName, 290,935,time,scale);
			
			defaultAnim[1].active=true;
			defaultAnim[1].initAnim("b2", "loop2", 350,935,time,scale);

		}
		else
		if(many==3)
		{
			defaultAnim[0].active=true;
			defaultAnim[0].initAnim("b1", animName, 260,935,time,scale);
			
			defaultAnim[1].active=true;
			defaultAnim[1].initAnim("b2", "loop2", 320,935,time,scale);

			defaultAnim[2].active=true;
			defaultAnim[2].initAnim("b3", "loop3", 380,935,time,scale);

		}
		else
		if(many==4)
		{
			defaultAnim[0].active=true;
			defaultAnim[0].initAnim("b1", animName, 245,935,time,scale);
			
			defaultAnim[1].active=true;
			defaultAnim[1].initAnim("b2", "loop2", 295,935,time,scale);

			defaultAnim[2].active=true;
			defaultAnim[2].initAnim("b3", "loop3", 345,935,time,scale);

			defaultAnim[3].active=true;
			defaultAnim[3].initAnim("b4", "loop2", 395,935,time,scale);

		}
		
	}
	
	
	

}
