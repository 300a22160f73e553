package com.bridanex.add;

import com.badlogic.gdx.graphics.g2d.Sprite;

public class Collision {

	/**
	 * The point lies in the sprite's bounding rectangle.
	 */
	public static boolean boxS(Sprite sprite, float x, float y) {
		// The rectangle is axis-aligned, so a rotated sprite also matches its empty corners.
		return sprite.getBoundingRectangle().contains(x, y);
	}
}
