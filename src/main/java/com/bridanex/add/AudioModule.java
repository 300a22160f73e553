package com.bridanex.add;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.bridanex.shootballoons2.SGame;

/**
 * Sounds and menu music, following the menu's sound (sfo) and music (mso) toggles.
 */
public class AudioModule {

	public static Sound click, shoot, reload, noammo;
	public static Music mmain;
	static SGame game;

	public static void init(SGame g) {
		game = g;
	}

	/**
	 * 0 click, 1 shoot, 2 reload, 3 no ammo.
	 */
	public static void playSFX(int n) {
		// With sound off, nothing plays. A number other than 0 to 3 also plays nothing.
		if (!game.menuScreen.sfo) return;
		if (n == 0) click.play();
		else if (n == 1) shoot.play();
		else if (n == 2) reload.play();
		else if (n == 3) noammo.play();
	}

	public static void playMmain() {
		// mmain is null until it is loaded. Looping is set again on every play.
		if (game.menuScreen.mso && mmain != null) {
			mmain.setLooping(true);
			mmain.play();
		}
	}

	public static void pauseMmain() {
		// Pauses even when music is off, so switching mso off can stop music that is already
		// playing.
		if (mmain != null) mmain.pause();
	}
}
