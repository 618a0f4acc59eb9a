/*
 * Menu fireworks. Each time act time builds up to 0.8 seconds, it takes a particle effect of
 * random colour from one of five pools, places it at a random spot in the upper screen area and
 * plays one of three firework sounds at random. Live effects sit in a snapshot array that draw
 * advances by the frame's delta, drawing each one and dropping it once complete.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.yg.xiangshujun.Game;

/**
 * 礼花
 * 
 */
public class MenuFirework extends Actor {

	private ParticleEffect effect_blue, effect_green, effect_purple,
			effect_red, effect_yellow;
	private ParticleEffectPool effectPool_blue, effectPool_green,
			effectPool_purple, effectPool_red, effectPool_yellow;
	/**
	 * A snapshot array lets draw remove finished effects while iterating over the copy returned by
	 * begin.
	 */
	private SnapshotArray<ParticleEffectPool.PooledEffect> particleChildren = new SnapshotArray<ParticleEffectPool.PooledEffect>(
			true, 4, ParticleEffectPool.PooledEffect.class);
	/**
	 * Starts at 0.8 so the first act call fires a firework at once.
	 */
	private float duration = 0.8f;

	public MenuFirework() {
		// Zero size keeps the actor from catching touches; the effects draw at their own absolute
		// positions.
		setBounds(0, 0, 0, 0);
		effect_blue = new ParticleEffect();
		effect_green = new ParticleEffect();
		effect_purple = new ParticleEffect();
		effect_red = new ParticleEffect();
		effect_yellow = new ParticleEffect();

		effect_blue.load(Game.files.internal("particle/firework_blue"),
				Game.files.internal("particle"));
		effect_green.load(Game.files.internal("particle/firework_green"),
				Game.files.internal("particle"));
		effect_purple.load(Game.files.internal("particle/firework_purple"),
				Game.files.internal("particle"));
		effect_red.load(Game.files.internal("particle/firework_red"),
				Game.files.internal("particle"));
		effect_yellow.load(Game.files.internal("particle/firework_yellow"),
				Game.files.internal("particle"));

		// Each pool is built with an initial capacity of 1 and keeps at most 5 freed effects.
		effectPool_blue = new ParticleEffectPool(effect_blue, 1, 5);
		effectPool_green = new ParticleEffectPool(effect_green, 1, 5);
		effectPool_purple = new ParticleEffectPool(effect_purple, 1, 5);
		effectPool_red = new ParticleEffectPool(effect_red, 1, 5);
		effectPool_yellow = new ParticleEffectPool(effect_yellow, 1, 5);
	}

	// 释放一个随机颜色和随机位置的礼花
	private void showRandomParticleEffect() {
		ParticleEffectPool.PooledEffect p = randomParticleEffectColor();
		// Integer bounds, so x is a whole number from 40 to 440 and y from 570 to 760, both
		// inclusive.
		float x = MathUtils.random(40, 440);
		float y = MathUtils.random(570, 760);
		p.setPosition(x, y);
		particleChildren.add(p);
	}

	// 随机颜色
	private ParticleEffectPool.PooledEffect randomParticleEffectColor() {
		ParticleEffectPool.PooledEffect pe;
		// Both bounds are inclusive, giving each of the five colours a one-in-five chance.
		switch (MathUtils.random(1, 5)) {
		case 1:
			pe = effectPool_blue.obtain();
			break;
		case 2:
			pe = effectPool_green.obtain();
			break;
		case 3:
			pe = effectPool_purple.obtain();
			break;
		case 4:
			pe = effectPool_red.obtain();
			break;
		case 5:
			pe = effectPool_yellow.obtain();
			break;
		default:
			pe = effectPool_blue.obtain();
			break;
		}
		return pe;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		ParticleEffectPool.PooledEffect[] pes = particleChildren.begin();
		for (int i = 0, n = particleChildren.size; i < n; i++) {
			ParticleEffectPool.PooledEffect pe = pes[i];
			// Passing the graphics delta makes draw also advance the effect, so effects move once
			// per rendered frame.
			pe.draw(batch, Game.graphics.getDeltaTime());
			if (pe.isComplete()) {
				particleChildren.removeValue(pe, true);
			}
		}
		particleChildren.end();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		duration += delta;
		if (duration >= 0.8f) {
			showRandomParticleEffect();
			randomPlaySound();
			// Resetting to zero drops any time past 0.8, so the spacing is 0.8 s rounded up to a
			// whole frame.
			duration = 0f;
		}
	}

	private void randomPlaySound() {
		switch (MathUtils.random(1, 3)) {
		case 1:
			Game.player.playSound(Game.assets.sound_fireworks_01);
			break;
		case 2:
			Game.player.playSound(Game.assets.sound_fireworks_02);
			break;
		case 3:
			Game.player.playSound(Game.assets.sound_fireworks_03);
			break;
		}
	}
}
