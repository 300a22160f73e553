package com.bridanex.add;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.utils.Align;

/**
 * Bitmap text: (x, y) is the top-left of a box width wide, in which the text wraps and is aligned
 * "LEFT", "CENTER" or "RIGHT".
 */
public class Bfonts {

	public static BitmapFont font;

	public static void setColor(float r, float g, float b, float a) {
		font.setColor(r, g, b, a);
	}

	public static void setScale(float scale) {
		font.getData().setScale(scale);
	}

	public static void render(Batch batch, String text, float x, float y, float width, String align) {
		draw(font, batch, text, x, y, width, align);
	}

	static GlyphLayout draw(BitmapFont font, Batch batch, String text, float x, float y, float width, String align) {
		// Only the exact strings "CENTER" and "RIGHT" are matched. Any other string, including
		// lowercase, aligns left.
		int halign = align.equals("CENTER") ? Align.center : align.equals("RIGHT") ? Align.right : Align.left;
		// true turns on wrapping at width. The layout is returned so that Bfonts2 can measure what
		// was drawn.
		return font.draw(batch, text, x, y, width, halign, true);
	}
}
