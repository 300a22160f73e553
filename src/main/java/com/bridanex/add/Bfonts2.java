package com.bridanex.add;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.GlyphLayout;
import com.badlogic.gdx.graphics.g2d.GlyphLayout.GlyphRun;
import com.badlogic.gdx.math.Rectangle;

/**
 * Second bitmap font, laid out as in Bfonts; it also keeps the rectangle of the last text drawn so
 * that text can serve as a button.
 */
public class Bfonts2 {

	public static BitmapFont font;
	static Rectangle rect = new Rectangle();

	public static void setColor(float r, float g, float b, float a) {
		font.setColor(r, g, b, a);
	}

	public static void setScale(float scale) {
		font.getData().setScale(scale);
	}

	public static void render(Batch batch, String text, float x, float y, float width, String align) {
		GlyphLayout layout = Bfonts.draw(font, batch, text, x, y, width, align);
		// Each run is already shifted for the alignment, so the rectangle spans the runs.
		float left = width, right = 0;
		for (GlyphRun run : layout.runs) {
			left = Math.min(left, run.x);
			right = Math.max(right, run.x + run.width);
		}
		// The text hangs below y. For example, x 100, width 200 and one centred run at 50 wide 100
		// give a rectangle from 150 to 250.
		rect.set(x + left, y - layout.height, right - left, layout.height);
	}

	/**
	 * Only the last text drawn by Bfonts2.render counts. Drawing other text moves the rectangle.
	 */
	public static boolean overRect(float x, float y) {
		return rect.contains(x, y);
	}
}
