/*
 * Full-screen menu backdrop actor. It paints the background texture stretched to the game size and
 * the title image at a fixed spot, taking both textures and the font from the shared asset holder.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.yg.xiangshujun.Game;

/**
 * 菜单背景
 * 
 */
public class MenuBg extends Actor {

	private BitmapFont white_font;
	private Texture bg_menu;
	private Texture bg_menu_title;
	private String text_1 = "客服电话:0755-xxxxxxxx";

	public MenuBg() {
		setBounds(0, 0, Game.width, Game.height);
		white_font = Game.assets.white_font;
		bg_menu = Game.assets.bg_menu;
		bg_menu_title = Game.assets.bg_menu_title;
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(bg_menu, 0, 0, Game.width, Game.height);
		batch.draw(bg_menu_title, 105, 530, 270, 60);
		// The font object is the shared one from the asset holder, so this 0.6 scale stays on it
		// for anything drawn with it later.
		white_font.getData().setScale(.6f);
	}
}
