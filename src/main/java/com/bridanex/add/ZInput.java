/*
 * Converts the current touch position into game coordinates. It either scales it plainly into a
 * 640 by 960 space or unprojects it through the game's camera and caches the result.
 */
package com.bridanex.add;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Vector3;
import com.bridanex.shootballoons2.SGame;

/**
 * short getting camera touch
 */
public class ZInput {
    static float camTouchX;
    static float camTouchY;

    /**
     * Scales the screen x into 0..640; on a 1280-pixel-wide screen, a touch at x 640 gives 320.
     */
    public static float X(){
        return (Gdx.input.getX()/(Gdx.graphics.getWidth()*1.0f))*640;
    }
    /**
     * Screen y grows downward, so the scaled value is subtracted from 960: a touch at the top edge
     * gives 960 and one at the bottom gives 0.
     */
    public static float Y(){
        return 960-(Gdx.input.getY()/(Gdx.graphics.getHeight()*1.0f))*960;
    }

    /**
     * Must be called before camX and camY, which only return the values stored here; each call
     * allocates a new Vector3.
     */
    public static void camInput(SGame game){
        Vector3 touchpos = new Vector3();
        touchpos.set(Gdx.input.getX(), Gdx.input.getY(), 0);
        game.cam.unproject(touchpos);
        camTouchX = touchpos.x;
        camTouchY = touchpos.y;
    }
    public static float camX(){
        return camTouchX;
    }
    public static float camY(){
        return camTouchY;
    }
}
