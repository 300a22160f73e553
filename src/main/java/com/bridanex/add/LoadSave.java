/*
 * Saves the sound and music switches, the per-level scores and the ad-removal flag in one
 * Preferences store, and restores them. save always writes a "save" marker along with the values
 * and then flushes. load reads nothing unless that marker exists, so a first run keeps the game's
 * defaults.
 */
package com.bridanex.add;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;
import com.bridanex.shootballoons2.SGame;

public class LoadSave {
	
	SGame game;
	private static final String AppNAME = "sbg2progress";
	
	byte []rundy;

	public LoadSave(SGame game){
		this.game = game;
		rundy = new byte[60];		
	}
	
	public void load(){
		
		Preferences prefs = Gdx.app.getPreferences(AppNAME);
		
		
		if(prefs.contains("save")){

            game.menuScreen.sfo = prefs.getBoolean("sfx");
            game.menuScreen.mso = prefs.getBoolean("msx");

            // Keys are "scoreLevel" plus the index, so the array length must match between save
            // and load; a missing key reads as 0.
            for(index=0;index<game.gameScreen.scoreLevel.length;index++)
            game.gameScreen.scoreLevel[index] = prefs.getInteger("scoreLevel"+index);

            game.actionResolver.setRemoveAds(prefs.getBoolean("removeAds"));

		}	
	}
	
	/**
	 * index is a field shared as the loop counter by both load and save.
	 */
	int index, spare;

	public void save(){
		
		Preferences prefs = Gdx.app.getPreferences(AppNAME);

		prefs.putInteger("save", 1);
		
		prefs.putBoolean("sfx", game.menuScreen.sfo);
		prefs.putBoolean("msx", game.menuScreen.mso);

		for(index=0;index<game.gameScreen.scoreLevel.length;index++)
            prefs.putInteger("scoreLevel"+index, game.gameScreen.scoreLevel[index]);

		prefs.putBoolean("removeAds", game.actionResolver.getRemoveAds());


		prefs.flush(); // zapisuje
	}


}
