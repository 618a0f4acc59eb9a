/*
 * Shows a full-screen gift-pack dialog. draw paints a shadow, panel, title, diamond icon and price
 * text by hand, then lets the child buttons paint on top. One shared ClickListener serves both
 * buttons and tells them apart by comparing the listener actor with the stored button fields. The
 * close button detaches the group from its parent. The other button passes 0 to AndroidLauncher's
 * order and leaves the dialog open.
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
import com.yg.xiangshujun.AndroidLauncher;
import com.yg.xiangshujun.Game;

/*
 * 菜单：礼包UI
 */
public class MenuPresent extends Group {

	/**
	 * A single listener is attached to both buttons, and the identity check in clicked picks the
	 * action, so any new button needs its own branch there.
	 */
	private ClickListener listener;
	private Button close;
	private Button lingqu;
	private String text_1 = "";

	private BitmapFont black_font;
	private BitmapFont blue_font;

	private Texture shadow;
	private Texture dialog_bg;
	private Texture title_bg;
	private Texture dialog_title_present;

	private Texture diamond;

	public MenuPresent() {
		setBounds(0, 0, Game.width, Game.height);

		black_font = Game.assets.black_font;
		blue_font = Game.assets.blue_font;

		shadow = Game.assets.dialog_shadow;
		dialog_bg = Game.assets.dialog_bg2;
		title_bg = Game.assets.dialog_title_bg;
		dialog_title_present = Game.assets.dialog_title_present;

		diamond = Game.assets.prop_diamond;
		initButton();
	}

	private void initButton() {
		listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if (actor == close) {
					remove();
				} else if (actor == lingqu) {
					AndroidLauncher.getInstance().order(0);
					System.out.println("order------------------0");
				}
			}
		};

		TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
		close = new Button(drawable, drawable);
		close.setBounds(330, 570, 48, 48);
		close.addListener(listener);
		addActor(close);

		TextureRegionDrawable drawable1 = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_lingqu));
		lingqu = new Button(drawable1, drawable1);
		lingqu.setBounds(110, 210, 260, 90);
		lingqu.addListener(listener);
		addActor(lingqu);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(shadow, 0, 0, Game.width, Game.height);
		batch.draw(dialog_bg, 50, 200, 380, 400);
		batch.draw(title_bg, 17, 510, 446, 130);
		batch.draw(dialog_title_present, 153, 575, 174, 54);

		batch.draw(diamond, 270, 460, 48, 48);
		// The fonts come from Game.assets and are shared with other dialogs, and a scale stays on
		// the font data once set, so each draw sets the scale right before drawing text.
		blue_font.getData().setScale(1.2f);
		blue_font.draw(batch, "10", 210, 495);
		blue_font.draw(batch, "0.01", 205, 422);
		black_font.getData().setScale(1.0f);
		black_font.draw(batch, "只要", 140, 420);
		black_font.draw(batch, "元喔！", 280, 420);

		black_font.getData().setScale(0.5f);
		// Wraps text_1 inside a box 280 pixels wide, left-aligned, starting at x 110.
		black_font.draw(batch, text_1, 110, 325, 280, Align.left, true);
		// Children are drawn last so the buttons sit above the hand-drawn panel and text.
		super.draw(batch, parentAlpha);
	}
}
