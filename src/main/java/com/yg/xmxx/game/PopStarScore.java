package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.yg.xiangshujun.Game;

/*
 * 游戏：关卡、目标和分数
 */
public class PopStarScore extends Actor {

	/**
	 * Starts at 1 so target(level) opens at 1000.
	 */
	private int level = 1;
	private long score = 0;
	/** What the selected group or the level end is worth; empty when nothing is shown. */
	private String prompt = "";
	/** The praise or level-clear picture, shown until praiseTime runs out. */
	private Texture praise;
	private float praiseTime = 0;

	private BitmapFont white_font;
	private BitmapFont blue_font;

	public PopStarScore() {
		// Zero size keeps touches on the prop bar beneath; everything is drawn at screen positions.
		setBounds(0, 0, 0, 0);
		white_font = Game.assets.white_font;
		blue_font = Game.assets.blue_font;
	}

	/**
	 * n stars popped together score 5·n².
	 */
	public static long popScore(int n) {
		// The 5L keeps the product in long; 3 stars give 5·3·3 = 45.
		return 5L * n * n;
	}

	/**
	 * Fewer than 10 stars left at the level end earn 2000 - 20·r².
	 */
	public static long bonus(int left) {
		// 9 left gives 2000 - 20·81 = 380, none left gives 2000, and 10 or more give nothing.
		return left < 10 ? 2000 - 20 * left * left : 0;
	}

	/**
	 * 1000 at level 1 and 2000 more at each level after.
	 */
	public static long target(int level) {
		// Level 3 needs 1000 + 2·2000 = 5000.
		return 1000 + 2000L * (level - 1);
	}

	/**
	 * Level 1 and score 0 for a new start; a game-over dialog left open from the last game goes.
	 */
	public void reset() {
		// Drops a level-end or next-level step still waiting from the last game, so it cannot fire
		// after the restart.
		clearActions();
		PopStar.over.remove();
		level = 1;
		score = 0;
		prompt = "";
		praise = null;
	}

	/**
	 * Begins the current level with a fresh board.
	 */
	public void start() {
		prompt = "";
		praise = null;
		PopStar.starWorld.newStars();
		Game.player.playSound(Game.assets.sound_readygo);
	}

	public void saveData() {
		Game.setting.saveLevel(level);
		Game.setting.saveScore(score);
	}

	public void loadSaveData() {
		level = Game.setting.getSaveLevel();
		score = Game.setting.getSaveScore();
	}

	public void showPrompt(int n) {
		// 3 stars read "3连消 45分".
		prompt = n + "连消 " + popScore(n) + "分";
	}

	public void fadePrompt() {
		prompt = "";
	}

	public void popStars(int n) {
		score += popScore(n);
		// Checked from the largest count down, so each pop earns one praise at most.
		if (n >= 10) {
			showPraise(Game.assets.prompt_diaozhatian, 1.2f);
			Game.player.playSound(Game.assets.sound_combo_3);
			PopStar.firework.add(3);
		} else if (n >= 8) {
			showPraise(Game.assets.prompt_niub, 1.2f);
			Game.player.playSound(Game.assets.sound_combo_2);
			PopStar.firework.add(2);
		} else if (n >= 5) {
			showPraise(Game.assets.prompt_zhan, 1.2f);
			Game.player.playSound(Game.assets.sound_combo_1);
			PopStar.firework.add(1);
		}
	}

	/**
	 * No group is left: the bonus is added, then the next level starts if the target is met, else
	 * the game-over dialog shows.
	 */
	public void levelEnd(int left) {
		// The bonus goes in before the delayed check, so it counts toward the target.
		score += bonus(left);
		prompt = "剩余" + left + "个 奖励" + bonus(left) + "分";
		// The bonus prompt stays 1.5 s before the verdict.
		addAction(Actions.sequence(Actions.delay(1.5f), Actions.run(new Runnable() {
			@Override
			public void run() {
				prompt = "";
				if (score >= target(level)) {
					showPraise(Game.assets.prompt_level_clear, 2);
					Game.player.playSound(Game.assets.sound_clear);
					PopStar.firework.add(3);
					// The level-clear picture shows for 2 s, and the next level starts after those
					// 2 s.
					addAction(Actions.delay(2, Actions.run(new Runnable() {
						@Override
						public void run() {
							forcedPass();
						}
					})));
				} else {
					// Last and best scores are written only when the game is lost.
					Game.setting.saveLastScore(score);
					if (score > Game.setting.getBestScore()) {
						Game.setting.saveBestScore(score);
					}
					// The dialog joins this actor's parent, so the actor must still be on the
					// stage when the delay runs out.
					getParent().addActor(PopStar.over);
				}
			}
		})));
	}

	/**
	 * Goes on to the next level as if its target had been met.
	 */
	public void forcedPass() {
		level++;
		Game.player.playSound(Game.assets.sound_nextgame);
		start();
	}

	private void showPraise(Texture texture, float time) {
		praise = texture;
		praiseTime = time;
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// praiseTime keeps falling after it passes 0; a new praise sets it again.
		praiseTime -= delta;
		if (praiseTime <= 0) {
			praise = null;
		}
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// The fonts come from Game.assets, so each draw sets its own scale before use.
		white_font.getData().setScale(0.8f);
		white_font.draw(batch, "最高分:" + Game.setting.getBestScore(), 20, 780);
		white_font.draw(batch, "上局:" + Game.setting.getLastScore(), 250, 780);
		white_font.draw(batch, "关卡:" + level, 20, 730);
		white_font.draw(batch, "目标:" + target(level), 150, 730);
		blue_font.getData().setScale(1.0f);
		blue_font.draw(batch, "分数:" + score, 20, 680);
		white_font.getData().setScale(0.9f);
		white_font.draw(batch, prompt, 120, 545);
		if (praise != null) {
			batch.draw(praise, 90, 240, 300, 120);
		}
	}
}
