/*
 * Shows the failure dialog, with a ten-second countdown that offers to continue the run for five
 * diamonds. act counts duration down and truncates it into time. When time reaches 0, act tries
 * PopStar.prop.spendDiamond(5) and, on success, calls PopStar.score.forcedPass and closes. The
 * keep button does the same at once, close returns to the menu, and setParent restarts the
 * countdown on every attach or removal.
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

/*
 * 消灭星星失败UI
 */
public class PopStarOver extends Group {

	private ClickListener listener;
	private Button close;
	private Button keep;
	/**
	 * Remaining seconds as a float; time holds its truncated whole value for display and for the
	 * end check.
	 */
	private float duration = 10;// 十秒计时

	private int time = 10;
	private String text_1 = "继续通关打爆机！";
	private String text_2 = "挑战一次需要五个钻石。";

	private BitmapFont white_font;
	private BitmapFont black_font;

	private Texture shadow;
	private Texture over_bg;
	private Texture title;

	public PopStarOver() {
		setBounds(0, 0, Game.width, Game.height);

		white_font = Game.assets.white_font;
		black_font = Game.assets.black_font;

		shadow = Game.assets.dialog_shadow;
		over_bg = Game.assets.dialog_bg;
		title = Game.assets.dialog_over_title;

		initButton();
	}

	private void initButton() {
		listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if (actor == close) {
					remove();
					Menu.showScreen();
				} else if (actor == keep){
					// Zeroing time stops the countdown in act, so the timer cannot attempt the
					// purchase a second time. If spending fails, the dialog stays open with the
					// timer stopped.
					time = 0;
					if(PopStar.prop.spendDiamond(5)){
						PopStar.score.forcedPass();
						remove();
					}
				}
			}
		};

		TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
		close = new Button(drawable, drawable);
		close.setBounds(405, 470, 48, 48);
		close.addListener(listener);
		addActor(close);

		TextureRegionDrawable drawable1 = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_over_keep));
		keep = new Button(drawable1, drawable1);
		keep.setBounds(84, 145, 312, 106);
		keep.addListener(listener);
		addActor(keep);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(shadow, 0, 0, Game.width, Game.height);
		batch.draw(over_bg, 50, 120, 380, 370);
		batch.draw(title, 103, 380, 274, 228);

		black_font.getData().setScale(1.4f);
		black_font.draw(batch, text_1, 160, 360, 200, Align.left, true);

		super.draw(batch, parentAlpha);

		black_font.getData().setScale(1.0f);
		black_font.draw(batch, time + "秒", 325, 215);

		white_font.getData().setScale(0.5f);
		white_font.draw(batch, text_2, 160, 145);

	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// A time of 0 marks the countdown as finished, so act makes no further attempt after that,
		// whether or not the spend succeeded.
		if (time != 0) {
			duration -= delta;
			// Truncation makes time reach 0 once duration drops below 1, about nine seconds after
			// attaching; for example, a duration of 9.4 displays 9.
			time = (int) duration;
			if (time == 0) {
				if(PopStar.prop.spendDiamond(5)){
					PopStar.score.forcedPass();
					remove();
				}
			}
		}
	}

	@Override
	protected void setParent(Group parent) {
		super.setParent(parent);
		// setParent runs on both attach and removal, so each showing starts again from 10 seconds.
		duration = 10;
		time = 10;
	}
}
