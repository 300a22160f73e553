package com.bridanex.shootballoons2.screens.objects;

import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.shootballoons2.SGame;

/**
 * Row of up to four balloons that always loop; they are placed by setAllLevel or setAllGame.
 */
public class BalonExtra extends DefaultObject{

	boolean timeM;

	public BalonExtra(SGame _g, String nameSkaleton, String nameAnimation,
			TextureAtlas atlasO, int numb) {
		super(_g, nameSkaleton, nameAnimation, atlasO, numb);
	}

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
	 * Slots 0 to 3 are cleared first, so many outside 1 to 4 leaves none shown. The array needs at
	 * least four slots.
	 */
	public void setAllLevel(int many,float hight)
	{

		defaultAnim[0].active=false;

		defaultAnim[1].active=false;
		
		defaultAnim[2].active=false;
		
		defaultAnim[3].active=false;
		
		// Sets scale 0.25 and "loop1" for the first balloon; the others use fixed skins and loops.
		setParams("b1", "loop1", 0,(float)0.25);
		
		if(many==1)
		{
			defaultAnim[0].active=true;
			// With many 1 to 4, balloons sit 140 to 180 apart, centred near x 320.
			defaultAnim[0].initAnim("b1", animName, (float)320,hight,time,scale);
		}
		else
		if(many==2)
		{
			defaultAnim[0].active=true;
			defaultAnim[0].initAnim("b1", animName, (float)230,hight,time,scale);
			
			defaultAnim[1].active=true;
			defaultAnim[1].initAnim("b2", "loop2", (float)410,hight,time,scale);

		}		
		
		else
		if(many==3)
		{
			defaultAnim[0].active=true;
			defaultAnim[0].initAnim("b1", animName, (float)180,hight,time,scale);
			
			defaultAnim[1].active=true;
			defaultAnim[1].initAnim("b2", "loop2", (float)320,hight,time,scale);

			defaultAnim[2].active=true;
			defaultAnim[2].initAnim("b3", "loop3", (float)460,hight,time,scale);

		}
		else
		if(many==4)
		{
			defaultAnim[0].active=true;
			defaultAnim[0].initAnim("b1", animName, (float)110,hight,time,scale);
			
			defaultAnim[1].active=true;
			defaultAnim[1].initAnim("b2", "loop2", (float)250,hight,time,scale);

			defaultAnim[2].active=true;
			defaultAnim[2].initAnim("b3", "loop3", (float)390,hight,time,scale);

			defaultAnim[3].active=true;
			defaultAnim[3].initAnim("b4", "loop2", (float)530,hight,time,scale);

		}
		
	}
	
	/**
	 * Same as setAllLevel at scale 0.1 and height 935, packed closer: for example 245, 295, 345
	 * and 395 for four.
	 */
	public void setAllGame(int many)
	{

		defaultAnim[0].active=false;

		defaultAnim[1].active=false;
		
		defaultAnim[2].active=false;
		
		defaultAnim[3].active=false;
		
		setParams("b1", "loop1", 0,(float)0.1);
		
		if(many==1)
		{
			defaultAnim[0].active=true;
			defaultAnim[0].initAnim("b1", animName, (float)320,(float)935,time,scale);
		}
		else
		if(many==2)
		{
			defaultAnim[0].active=true;
			defaultAnim[0].initAnim("b1", animName, (float)290,(float)935,time,scale);
			
			defaultAnim[1].active=true;
			defaultAnim[1].initAnim("b2", "loop2", (float)350,(float)935,time,scale);

		}
		else
		if(many==3)
		{
			defaultAnim[0].active=true;
			defaultAnim[0].initAnim("b1", animName, (float)260,(float)935,time,scale);
			
			defaultAnim[1].active=true;
			defaultAnim[1].initAnim("b2", "loop2", (float)320,(float)935,time,scale);

			defaultAnim[2].active=true;
			defaultAnim[2].initAnim("b3", "loop3", (float)380,(float)935,time,scale);

		}
		else
		if(many==4)
		{
			defaultAnim[0].active=true;
			defaultAnim[0].initAnim("b1", animName, (float)245,(float)935,time,scale);
			
			defaultAnim[1].active=true;
			defaultAnim[1].initAnim("b2", "loop2", (float)295,(float)935,time,scale);

			defaultAnim[2].active=true;
			defaultAnim[2].initAnim("b3", "loop3", (float)345,(float)935,time,scale);

			defaultAnim[3].active=true;
			defaultAnim[3].initAnim("b4", "loop2", (float)395,(float)935,time,scale);

		}
		
	}
	
	
	

}
