/*
 * Static libGDX entry point. create builds the shared screen, player, setting and assets objects,
 * loads the assets and shows the menu. render, pause, resume and resize forward to screen, and
 * dispose nulls those statics and calls Menu.exit and PopStar.exit.
 */
package com.yg.xiangshujun;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.yg.xmxx.game.Menu;
import com.yg.xmxx.game.PopStar;

public class Game extends Gdx implements ApplicationListener {

	public static final int width = 480;
	public static final int height = 800;

	public static GameScreen screen;
	public static GamePlayer player;
	public static GameSetting setting;
	public static GameAssets assets;
	
	/**
	 * Does nothing before create() has set the screen, or after dispose().
	 */
	public static void onBackPressed() {
		if (exist(screen))
			screen.onBackPressed();
	}
	
	public static boolean exist (Object object) {
		return object != null;
	}
	
	@Override
	public void create () {
		screen = GameScreen.create();
		player = GamePlayer.create();
		setting = GameSetting.create();
		assets = GameAssets.create();
		// Assets load inside create because textures need the GL context libGDX sets up before
		// calling it. Menu.showScreen comes after the load.
		assets.loadAssets();
		Menu.showScreen();
	}

	@Override
	public void render () {
		screen.render();
	}

	@Override
	public void pause () {
		screen.pause();
	}

	@Override
	public void resume () {
		screen.resume();
	}

	@Override
	public void resize (int width, int height) {
		screen.resize(width, height);
	}

	@Override
	public void dispose () {
		screen = null;
		player = null;
		setting = null;
		assets = null;//这里当前Game里面的内容都置空
		Menu.exit();
		PopStar.exit();
	}
}
