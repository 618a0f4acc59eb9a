/*
 * Full-screen pause dialog that draws a dimming shadow, a panel and a title, then four buttons on
 * top, all sharing one click listener. The setParent override pauses the player and the screen
 * when the group is added to a parent, and resumes both when it is removed. So each button only
 * has to call remove(), and the back button also pauses the screen and shows the menu.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.yg.xiangshujun.Game;

public class PopStarPause extends Group {
	private Button back;
	private Button close;
	private Button keep;
	private Button keep_circle;
	private ClickListener listener;

	/*
	 * 资源
	 */
	private Texture shadow;
	private Texture pause_bg;
	private Texture title_pause;
	private Texture title_bg;

	/**
	 * The bounds span the whole game area, matching the shadow that draw() stretches over the
	 * screen.
	 */
	public PopStarPause() {
		setBounds(0, 0, Game.width, Game.height);
		shadow = Game.assets.dialog_shadow;
		pause_bg = Game.assets.dialog_bg;
		title_bg = Game.assets.dialog_title_bg;
		title_pause = Game.assets.dialog_title_pause;
		initButton();
	}

	private void initButton() {
		listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();

				// close, keep_circle and keep behave alike: remove() detaches the dialog, and
				// setParent(null) then resumes play.
				if (actor == close) {
					remove();
				} else if (actor == keep_circle) {
					remove();
				} else if (actor == keep) {
					remove();
				} else if (actor == back) {
					// The screen is paused before remove(). remove() then runs setParent(null),
					// which resumes the player and clears the screen's pause flag before the menu
					// is shown.
					Game.screen.pause();
					remove();
					Menu.showScreen();
				}

			}
		};

		// The same drawable serves as both the up and down image, so the buttons show no pressed
		// state.
		TextureRegionDrawable down = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));

		close = new Button(down, down);
		close.setBounds(320, 490, 48, 48);
		close.addListener(listener);
		addActor(close);
		
		down = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_pause_back));

		back = new Button(down, down);
		back.setBounds(65, 215, 164, 64);
		back.addListener(listener);
		addActor(back);
		
		
		down = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_pause_keep_circle));

		keep_circle = new Button(down, down);
		keep_circle.setBounds(170, 300, 140, 140);
		keep_circle.addListener(listener);
		addActor(keep_circle);
		
		down = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_pause_keep));

		keep = new Button(down, down);
		keep.setBounds(251, 215, 164, 64);
		keep.addListener(listener);
		addActor(keep);
	}

	/**
	 * Background art is drawn first so super.draw paints the buttons over it. The panel spans x 50
	 * to 430 and y 200 to 500, which covers the button rows at y 215 and 300.
	 */
	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(shadow, 0, 0, Game.width, Game.height);
		batch.draw(pause_bg, 50, 200, 380, 300);
		batch.draw(title_bg, 17, 430, 446, 130);
		batch.draw(title_pause, 185, 495, 110, 54);
		super.draw(batch, parentAlpha);
	}

	@Override
	protected void setParent(Group parent) {
		super.setParent(parent);
		//是否为删除动作
		if (parent == null) {
			Game.player.resume();
			Game.screen.setPause(false);
		}
		else {
			Game.player.pause();
			Game.screen.setPause(true);
		}

	}
}
