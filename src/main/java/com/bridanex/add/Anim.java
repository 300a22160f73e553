package com.bridanex.add;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.FloatArray;
import com.esotericsoftware.spine.Animation;
import com.esotericsoftware.spine.Animation.MixBlend;
import com.esotericsoftware.spine.Animation.MixDirection;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonBounds;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;
import com.esotericsoftware.spine.Slot;
import com.esotericsoftware.spine.attachments.BoundingBoxAttachment;
import com.bridanex.shootballoons2.SGame;

/**
 * One Spine skeleton with its current animation, drawn on the batch given to setUp. The time is
 * kept here, so render advances it and checkEnd reads it.
 */
public class Anim {

	SGame game;
	public SkeletonData skeletonData;
	public Animation animation;
	Animation animationMix;
	float mix;
	Skeleton skeleton;
	Batch batch;
	SkeletonRenderer renderer = new SkeletonRenderer();
	SkeletonBounds bounds = new SkeletonBounds();
	Array<Slot> hidden = new Array<Slot>();
	float time;

	public Anim(SGame game) {
		this.game = game;
	}

	/**
	 * The atlas must already be loaded; the skeleton's attachments are found in it by name.
	 */
	public void loadedNoOwnAtlas(String json, String animName, TextureAtlas atlas) {
		noOwnAtlas(new SkeletonJson(atlas).readSkeletonData(Gdx.files.internal(json)), animName, atlas);
	}

	/**
	 * Shares skeletonData with another Anim; only the skeleton and its time are this object's own.
	 */
	public void noOwnAtlas(SkeletonData data, String animName, TextureAtlas atlas) {
		skeletonData = data;
		// Each Anim builds its own Skeleton, so sharing skeletonData does not share pose, position
		// or time.
		skeleton = new Skeleton(skeletonData);
		setAnimation(animName);
	}

	public void setUp(Batch batch) {
		this.batch = batch;
	}

	public void initAnim(Batch batch, String name, float x, float y, float scaleX, float scaleY) {
		setUp(batch);
		setAnimation(name);
		// Resets bones and slots left over from the previous animation before the new position and
		// scale are set.
		pose();
		setPosition(x, y);
		setScale(scaleX, scaleY);
		setTime(0);
	}

	public void setAnimation(String name) {
		animation = skeletonData.findAnimation(name);
		// A newly chosen animation always starts from its beginning.
		time = 0;
	}

	public String getAnimationName() {
		return animation.getName();
	}

	public void setAnimationMix(String name) {
		animationMix = skeletonData.findAnimation(name);
	}

	/**
	 * Alpha with which the mix animation is laid over the current one, 0 leaving it out.
	 */
	public void setMix(float alpha) {
		mix = alpha;
	}

	public void pose() {
		skeleton.setToSetupPose();
	}

	public void setSkin(String name) {
		skeleton.setSkin(name);
	}

	public void setPosition(float x, float y) {
		skeleton.setPosition(x, y);
	}

	public float getX() {
		return skeleton.getX();
	}

	public float getY() {
		return skeleton.getY();
	}

	public void setX(float x) {
		skeleton.setX(x);
	}

	public void setY(float y) {
		skeleton.setY(y);
	}

	public void setScale(float x, float y) {
		skeleton.setScale(x, y);
	}

	public void setTime(float t) {
		time = t;
	}

	/**
	 * Returns true once a non-looping animation has reached its end; a looping one never ends.
	 */
	public boolean render(float delta, boolean loop) {
		time += delta;
		draw(loop);
		// With loop true, this never returns true, even after the duration has passed.
		return !loop && checkEnd();
	}

	public boolean checkEnd() {
		return time >= animation.getDuration();
	}

	public void renderTime(float t) {
		// Draws without looping, so a time beyond the duration holds the last frame.
		time = t;
		draw(false);
	}

	void draw(boolean loop) {
		// Applies the current animation from the setup pose at full alpha, so nothing left over
		// from earlier frames shows through. Both times are equal and no event list is passed, so
		// no events are collected.
		animation.apply(skeleton, time, time, loop, null, 1, MixBlend.setup, MixDirection.in);
		// The mix must come after the current animation: it replaces bones at alpha mix, so
		// setMix(0.5f) puts the pose halfway between the two.
		if (animationMix != null && mix > 0) {
			animationMix.apply(skeleton, time, time, loop, null, mix, MixBlend.replace, MixDirection.in);
		}
		// Runs after both apply calls, because apply can set an attachment again. It also runs
		// before the world transform and the draw, so the slot stays empty on screen.
		for (Slot slot : hidden) {
			slot.setAttachment(null);
		}
		skeleton.updateWorldTransform();
		renderer.draw(batch, skeleton);
	}

	/**
	 * Tests the point against the bounding box attachment with that name, as the skeleton is
	 * posed now.
	 */
	public boolean checkIn(String name, float x, float y) {
		// The bounding boxes are computed from world vertices, so the transform must match the
		// current pose before bounds.update reads it.
		skeleton.updateWorldTransform();
		bounds.update(skeleton, true);
		Array<BoundingBoxAttachment> boxes = bounds.getBoundingBoxes();
		for (int i = 0; i < boxes.size; i++) {
			// getPolygons and getBoundingBoxes share indices, so polygon i belongs to box i.
			FloatArray polygon = bounds.getPolygons().get(i);
			if (boxes.get(i).getName().equals(name) && bounds.containsPoint(polygon, x, y)) {
				return true;
			}
		}
		return false;
	}

	/**
	 * The slot draws nothing from now on, whatever the animations set.
	 */
	public void hider(String slotName) {
		hidden.add(skeleton.findSlot(slotName));
	}
}
