/*
 * Modal dialog for entering a redeem code. It draws a dimmed overlay, the frame, an instruction
 * line and a text box area, with close and claim buttons on top. Text entry is a native input that
 * is shown whenever this group gains a parent and hidden when it loses one, so adding or removing
 * the group is what controls the input.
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

/**
 * 礼包码
 * 
 */
public class MenuCdkey extends Group {

	private BitmapFont black_font;
	private Texture shadow, cdkey_bg, title_bg, title_cdkey, text_bg;
	private Button close, lingqu;
	private ClickListener listener;
	private String text_1 = "请在下方输入获得的兑换码然后点击领取按钮即可取回购买的钻石。";
	private String text_2 = "输入内容测试:";

	public MenuCdkey() {
		setBounds(0, 0, Game.width, Game.height);
		black_font = Game.assets.black_font;
		shadow = Game.assets.dialog_shadow;
		cdkey_bg = Game.assets.dialog_bg;
		title_bg = Game.assets.dialog_title_bg;
		title_cdkey = Game.assets.dialog_title_cdkey;
		text_bg = Game.assets.dialog_text_bg;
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
					// Claiming only shows a toast of text_2 followed by the typed text, then
					// removes the dialog, which also hides the input through setParent.
					String inputStr = AndroidLauncher.cdkeyInput.getText();
					AndroidLauncher.showToast(text_2 + inputStr);
					remove();
				}
			}

		};

		TextureRegionDrawable d1 = new TextureRegionDrawable(
				new TextureRegion(Game.assets.dialog_close));
		close = new Button(d1, d1);
		close.setBounds(335, 630, 48, 48);
		close.addListener(listener);
		addActor(close);

		TextureRegionDrawable d2 = new TextureRegionDrawable(
				new TextureRegion(Game.assets.dialog_lingqu));
		lingqu = new Button(d2, d2);
		lingqu.setBounds(110, 290, 260, 90);
		lingqu.addListener(listener);
		addActor(lingqu);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(shadow, 0, 0, Game.width, Game.height);
		batch.draw(cdkey_bg, 50, 275, 380, 365);
		batch.draw(title_bg, 17, 570, 446, 130);
		batch.draw(title_cdkey, 140, 635, 200, 60);
		batch.draw(text_bg, 100, 410, 280, 52);
		// The font is shared, so this 0.8 scale remains on it for later drawers.
		black_font.getData().setScale(.8f);
		black_font.draw(batch, text_1, 100, 570, 290, Align.left, true);
		// Children are drawn last so the two buttons appear over the frame.
		super.draw(batch, parentAlpha);
	}

	@Override
	protected void setParent(Group parent) {
		super.setParent(parent);
		// remove() reaches here with null, so every way of closing, including the menu's back key,
		// hides the native input.
		if (parent == null) {
			AndroidLauncher.fadeCdkeyInput();
		} else {
			AndroidLauncher.showCdkeyInput();
		}
	}

}
