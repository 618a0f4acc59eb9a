/*
 * Plays a queue of firework bursts. add raises a pending count, act releases one burst at a time
 * at least 0.6 seconds apart, and draw advances and renders the live effects. Each burst takes an
 * effect from one of five colour pools chosen at random, places it at a random point in the upper
 * screen area and plays one of three sounds. Finished effects are dropped from particleChildren
 * during draw.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool;
import com.badlogic.gdx.graphics.g2d.ParticleEffectPool.PooledEffect;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.SnapshotArray;
import com.yg.xiangshujun.Game;

/*
 * 游戏：烟花粒子效果
 */
public class PopStarFirework extends Actor {
	private ParticleEffect effect_blue;
	private ParticleEffect effect_green;
	private ParticleEffect effect_purple;
	private ParticleEffect effect_red;
	private ParticleEffect effect_yellow;

	private ParticleEffectPool effectPool_blue;
	private ParticleEffectPool effectPool_green;
	private ParticleEffectPool effectPool_purple;
	private ParticleEffectPool effectPool_red;
	private ParticleEffectPool effectPool_yellow;

	/**
	 * Seconds since the last burst. It starts at 0.6 and keeps growing while nothing is pending,
	 * so the first burst after an add fires on the next act; for example, add(3) gives bursts at
	 * about 0, 0.6 and 1.2 seconds.
	 */
	private float duration = 0.6f;
	private int waitShowSum = 0;

	/**
	 * An ordered snapshot array, so draw can remove finished effects while it iterates over the
	 * array returned by begin().
	 */
	private SnapshotArray<PooledEffect> particleChildren = new SnapshotArray<PooledEffect>(true, 4,
			PooledEffect.class);

	public PopStarFirework() {
		// Zero size, because the effects are drawn at their own absolute positions and never use
		// the actor's bounds.
		setBounds(0, 0, 0, 0);
		effect_blue = new ParticleEffect();
		effect_green = new ParticleEffect();
		effect_purple = new ParticleEffect();
		effect_red = new ParticleEffect();
		effect_yellow = new ParticleEffect();

		effect_blue.load(Game.files.internal("particle/firework_blue"), Game.files.internal("particle"));
		effect_green.load(Game.files.internal("particle/firework_green"), Game.files.internal("particle"));
		effect_purple.load(Game.files.internal("particle/firework_purple"), Game.files.internal("particle"));
		effect_red.load(Game.files.internal("particle/firework_red"), Game.files.internal("particle"));
		effect_yellow.load(Game.files.internal("particle/firework_yellow"), Game.files.internal("particle"));

		// Each pool starts with capacity 1 and keeps at most 5 free effects.
		effectPool_blue = new ParticleEffectPool(effect_blue, 1, 5);
		effectPool_green = new ParticleEffectPool(effect_green, 1, 5);
		effectPool_purple = new ParticleEffectPool(effect_purple, 1, 5);
		effectPool_red = new ParticleEffectPool(effect_red, 1, 5);
		effectPool_yellow = new ParticleEffectPool(effect_yellow, 1, 5);
	}

	public void add(int sum) {
		waitShowSum = waitShowSum + sum;
	}

	private void showRandomParticleEffect() {
		PooledEffect pooledEffect = randomParticleEffectColor();
		float x = MathUtils.random(40, 440);
		float y = MathUtils.random(570, 760);
		pooledEffect.setPosition(x, y);
		particleChildren.add(pooledEffect);
	}

	private PooledEffect randomParticleEffectColor() {
		PooledEffect pooledEffect;
		// MathUtils.random(int, int) includes both ends, so each colour has a one-in-five chance
		// and the default branch is not reached.
		switch (MathUtils.random(1, 5)) {
		case 1:
			pooledEffect = effectPool_blue.obtain();
			break;
		case 2:
			pooledEffect = effectPool_green.obtain();
			break;
		case 3:
			pooledEffect = effectPool_purple.obtain();
			break;
		case 4:
			pooledEffect = effectPool_red.obtain();
			break;
		case 5:
			pooledEffect = effectPool_yellow.obtain();
			break;
		default:
			pooledEffect = effectPool_blue.obtain();
			break;
		}
		return pooledEffect;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		PooledEffect pooledEffect[] = particleChildren.begin();
		int n = particleChildren.size;
		for (int j = 0; j < n; j++) {
			PooledEffect pe = pooledEffect[j];
			// The effect's simulation advances by the frame delta inside draw rather than in act,
			// so effects only progress while this actor is being drawn.
			pe.draw(batch, Game.graphics.getDeltaTime());
			if (pe.isComplete()) {
				// Removing from the live array is allowed here because the loop reads the snapshot
				// and n was taken before any removal.
				particleChildren.removeValue(pe, true);
			}
		}
		particleChildren.end();
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		duration = duration + delta;
		if (duration >= 0.6f && waitShowSum > 0) {
			showRandomParticleEffect();
			randomPlaySound();
			// Reset to 0 rather than reduced by 0.6, so leftover frame time is dropped and gaps
			// are never shorter than 0.6 seconds.
			duration = 0;
			waitShowSum--;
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
		default:
		}
	}
}
