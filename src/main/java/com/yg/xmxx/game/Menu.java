/*
 * Main menu screen, kept as one lazily built instance. showScreen creates it on first use and
 * hands it to the game's screen holder; exit drops it, so the next showScreen builds fresh panels.
 * The static panel fields are read by the buttons. The back key closes the open help, cdkey or
 * shop panel, and exits the app when none is open.
 */
package com.yg.xmxx.game;

import com.yg.xiangshujun.Game;
import com.yg.xiangshujun.GameScreen;

/**
 * 菜单界面
 * 
 */
public class Menu extends GameScreen.MultiScreen {

	public static MenuBg bg;
	public static MenuButton button;
	public static MenuFirework firework;
	public static MenuHelp help;
	public static MenuCdkey cdkey;
	public static MenuShop shop;
	public static MenuPresent present;

	public static Menu screen;

	public static void showScreen() {
		if (screen == null) {
			screen = new Menu();
		}
		Game.screen.setScreen(screen);
	}

	public static void exit() {
		screen = null;
	}

	private Menu() {
		bg = new MenuBg();
		button = new MenuButton();
		firework = new MenuFirework();
		help = new MenuHelp();
		cdkey = new MenuCdkey();
		shop = new MenuShop();
		present = new MenuPresent();
		addActor(bg);
		addActor(button);
		addActor(firework);
		Game.player.playMusic(Game.assets.music_bgm);
	}

	@Override
	public void onBackPressed() {
		if (help.getParent() != null) {
			help.remove();
		} else if (cdkey.getParent() != null) {
			cdkey.remove();
		} else if (shop.getParent() != null) {
			shop.remove();
		} else {
			Game.app.exit();
		}
	}
}
