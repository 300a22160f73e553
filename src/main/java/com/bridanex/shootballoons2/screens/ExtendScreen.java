/*
 * Holds per-screen state shared by screens: a fade alpha driven by fadeIn and fadeOut, a frame
 * limiter, and input read once per frame by starting. The constructor begins a fade-in from alpha
 * 0 and sets the time that the first sleep call measures against. x, y, touch and isTouching hold
 * only what the last starting call read.
 */
package com.bridanex.shootballoons2.screens;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.PolygonSpriteBatch;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.bridanex.add.ZInput;
import com.bridanex.shootballoons2.SGame;

import java.util.Random;

public class ExtendScreen{
	public boolean fadein, fadeout;
	/**
	 * Change in alpha per second; at 3 a full fade takes about a third of a second.
	 */
	public float speedFade;
	float x, y;
	boolean touch, button;
	public float alpha;
	float delay;
	boolean isTouching;
    SpriteBatch spriteBatch;
    PolygonSpriteBatch polyBatch;
	Random rand = new Random (System.nanoTime());
	SGame game;
    private long start;
    private long diff;
    float deltaM;
	public ExtendScreen(){
		speedFade = 3f;
		start = System.currentTimeMillis();
		init_fade();
	}

	public void init_fade() {
		fadein = false;
		fadeout = false;
		fadein = true;
		fadeout = false;
		alpha = 0f;
	}	

    // Sleeps out the rest of the frame so that no more than fps frames run per second.
    public void sleep(int fps) {
        if(fps>0){
            diff = System.currentTimeMillis() - start;
            // Integer division: 60 fps gives 16 ms, not 16.67.
            long targetDelay = 1000/fps;
            if (diff < targetDelay) {
                try{
                    Thread.sleep(targetDelay - diff);
                } catch (InterruptedException e) {}

            }
            // The timestamp is taken after the sleep, so the next frame is measured from here.
            start = System.currentTimeMillis();
        }
    }
    void starting(float delta){
    	// Limits the step to 1/60 s so a long frame does not jump ahead; delta itself is not
    	// changed.
    	deltaM = delta > 1/60f ? 1/60f : delta;
    	ZInput.camInput(game); 
		x=ZInput.camX();
		y = ZInput.camY();
    	touch = Gdx.input.justTouched();
    	isTouching = Gdx.input.isTouched();
    }
	/**
	 * Returns true only on the call that pushes alpha past 1. That call also clamps alpha to 1 and
	 * clears fadein.
	 */
	public boolean fadeIn(float delta) {
		boolean ret=false;
		if (fadein) {
			fadeout = false;
			alpha += speedFade * delta;
			if (alpha > 1f) {
				fadein = false;
				alpha = 1f;
				return true;
			}
		}
		return ret;
	}	
	/**
	 * Once alpha drops below 0, every later call returns true, because fadeout is not cleared and
	 * alpha is not clamped.
	 */
	public boolean fadeOut(float delta) {
		boolean ret=false;
		if (fadeout) {
			fadein = false;
			alpha -= speedFade * delta;
			if (alpha < 0f) {
				return true;
			}
		}
		return ret;
	}
}
