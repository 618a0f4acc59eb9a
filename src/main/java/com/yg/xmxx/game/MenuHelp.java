/*
 * Help dialog. It draws a dimmed overlay, a framed panel with two example pictures, three prop
 * icons and wrapped rule text, with one close button on top. Closing, by the button or by the
 * menu's back key, just removes the group from its parent.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.yg.xiangshujun.Game;

/**
 * 帮助
 * 
 */
public class MenuHelp extends Group {

	private Button close;
	private ClickListener listener;

	private Texture shadow, help_bg, title_bg, title_help, help_1, help_2,
			paint, bomb, rainbow;
	private BitmapFont black_font;
	private String text_1 = "玩法:点击颜色连接在一起的鸡鸡消除分数达到目标即可通关。";
	private String text_2 = "消灭的鸡鸡越多得到的分数越高。";
	private String text_3 = "道具:";
	private String text_4 = "炸弹:消除选中鸡鸡的周围9个鸡鸡。";
	private String text_5 = "刷子:可以随意的改变选中鸡鸡的颜色。";
	private String text_6 = "旋转:使用以后所有的鸡鸡颜色随机改变。";
	private String text_7 = "（每次消耗5枚钻石）";

	private String text_8 = " ";

	private String text_9 = " ";

	public MenuHelp() {
		setBounds(0, 0, Game.width, Game.height);
		shadow = Game.assets.dialog_shadow;
		help_bg = Game.assets.dialog_bg;
		black_font = Game.assets.black_font;
		title_bg = Game.assets.dialog_title_bg;
		title_help = Game.assets.dialog_title_help;
		help_1 = Game.assets.dialog_help_1;
		help_2 = Game.assets.dialog_help_2;
		paint = Game.assets.prop_paint;
		bomb = Game.assets.prop_bomb;
		rainbow = Game.assets.prop_rainbow;
		initButton();
	}

	private void initButton() {
		listener = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if (actor == close) {
					remove();
				}
			}
		};

		TextureRegionDrawable d1 = new TextureRegionDrawable(
				new TextureRegion(Game.assets.dialog_close));
		close = new Button(d1, d1);
		close.setBounds(320, 690, 48, 48);
		close.addListener(listener);
		addActor(close);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(shadow, 0, 0, Game.width, Game.height);
		// Overlay first, then the panel, then the title strip, so later draws cover earlier ones.
		batch.draw(help_bg, 20, 100, 440, 600);
		batch.draw(title_bg, 17, 630, 446, 130);
		batch.draw(title_help, 185, 695, 110, 54);
		batch.draw(help_1, 160, 480, 160, 100);
		batch.draw(help_2, 160, 345, 160, 100);

		// Each icon's top edge (343, 283, 223) sits just above its text lines at 340, 280 and 220,
		// in the same order: bomb, paint, rainbow.
		batch.draw(bomb, 50, 295, 48, 48);
		batch.draw(paint, 50, 235, 48, 48);
		batch.draw(rainbow, 50, 175, 48, 48);
		// The font's scale is shared, so it is set before each block of text: 0.6 for the rules,
		// 0.5 for the prop lines, then 0.6 again for the last two lines.
		black_font.getData().setScale(.6f);
		// Each call wraps within the given width, 380 here, starting at x 50 with y at the top
		// line.
		black_font.draw(batch, text_1, 50, 630, 380, Align.left, true);
		black_font.draw(batch, text_2, 50, 475, 380, Align.left, true);
		black_font.draw(batch, text_3, 50, 375, 100, Align.left, true);
		black_font.getData().setScale(.5f);
		black_font.draw(batch, text_4, 110, 340, 360, Align.left, true);
		// text_7, the diamond cost note, is drawn 20 units under each of the three prop
		// descriptions.
		black_font.draw(batch, text_7, 110, 320, 360, Align.left, true);
		black_font.draw(batch, text_5, 110, 280, 360, Align.left, true);
		black_font.draw(batch, text_7, 110, 260, 360, Align.left, true);
		black_font.draw(batch, text_6, 110, 220, 360, Align.left, true);
		black_font.draw(batch, text_7, 110, 200, 360, Align.left, true);

		black_font.getData().setScale(.6f);
		black_font.draw(batch, text_8, 50, 165, 360, Align.left, true);
		black_font.draw(batch, text_9, 50, 140, 360, Align.left, true);
		// The close button is drawn last so it stays above the panel.
		super.draw(batch, parentAlpha);
	}
}
