package com.bridanex.add;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.bridanex.shootballoons2.SGame;

/**
 * Full-screen transition: "i" animations uncover the screen, "o" animations cover it.
 */
public class Fade {

	SGame game;
	int width, height;
	public TextureAtlas atlas;
	public Anim fadeA;

	public Fade(SGame game, int width, int height) {
		this.game = game;
		this.width = width;
		this.height = height;
		fadeA = new Anim(game);
	}

	/**
	 * atlas has to be set first.
	 */
	public void aLoad() {
		// "ishade" is only the first animation. Init chooses the one that actually plays.
		fadeA.loadedNoOwnAtlas("fade.json", "ishade", atlas);
	}

	public void Init(SpriteBatch batch, String name) {
		// Centred on the screen, with integer halves: a width of 641 gives x 320.
		fadeA.initAnim(batch, name, width / 2, height / 2, 1, 1);
	}

	/**
	 * Returns true once the fade has played to its end.
	 */
	public boolean Render(float delta) {
		// Never looping, so it returns true once the time passes the duration.
		return fadeA.render(delta, false);
	}
}
