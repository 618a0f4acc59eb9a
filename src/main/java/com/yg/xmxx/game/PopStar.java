/*
 * Runs the pop-star game screen as a lazily created singleton. Its parts are exposed through
 * static fields so that dialogs such as PopStarOver can reach score and prop. showScreen builds
 * the screen on first use, switches to it and then calls start. exit drops the cached instance so
 * the next showScreen rebuilds every part. pause saves the score and grid state that start can
 * later restore in continue mode.
 */
package com.yg.xmxx.game;

import com.yg.xiangshujun.Game;
import com.yg.xiangshujun.GameScreen;

/*
 * 游戏：消灭星星
 */
public class PopStar extends GameScreen.MultiScreen {
	
	private static PopStar screen;
	
	public static PopStarBg bg;
	public static PopStarFirework firework;
	public static PopStarWorld starWorld;
	public static PopStarProp prop;
	public static PopStarScore score;
	public static PopStarOver over;
	public static PopStarPause pause;
	public static PopStarYouhun youhun;
	
	public static int Mode_NewGame = 0;
	public static int Mode_CtnuGame = 1;
	
	public static void showScreen(int startMode) {
		if (screen == null) {
			screen = new PopStar();
		}

		Game.screen.setScreen(screen);
		screen.start(startMode);
	}
	
	public static void exit() {
		screen = null;
	}

	/**
	 * Only the background, fireworks, grid, prop bar and score are attached here; pause, over and
	 * youhun are built once but left detached, and pause is toggled by onBackPressed.
	 */
	private PopStar() {
		bg = new PopStarBg();
		firework = new PopStarFirework();
		starWorld = new PopStarWorld();
		prop = new PopStarProp();
		score = new PopStarScore();
		pause = new PopStarPause();
		over = new PopStarOver();
		youhun = new PopStarYouhun();

		addActor(bg);
		addActor(firework);
		addActor(starWorld);
		addActor(prop);
		addActor(score);
	}
	
	/**
	 * Resets score, grid and props first so every branch begins from a clean state. In continue
	 * mode, a saved level of 0 starts fresh. Otherwise the saved grid and score are restored when
	 * starGridAlive reports a grid, or else only the score is restored before start.
	 */
	public void start(int startMode) {
		score.reset();
		starWorld.reset();
		prop.reset();
		if (startMode == Mode_NewGame) {
			Game.setting.saveLevel(0);
			score.start();
		} else if (startMode == Mode_CtnuGame) {
			if (Game.setting.getSaveLevel() == 0) {
				score.start();
			} else {
				if(Game.setting.starGridAlive()){
					starWorld.loadSaveData();
					score.loadSaveData();
				}else{
					score.loadSaveData();
					score.start();
				}
			}
		}
	}
	
	@Override
	public void pause() {
		score.saveData();
		starWorld.saveData();
	}

	@Override
	public void onBackPressed() {
		if (pause.getParent() == null) {
			addActor(pause);
		} else {
			pause.remove();
		}
	}

}
