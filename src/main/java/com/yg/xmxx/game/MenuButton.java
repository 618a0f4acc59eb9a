/*
 * Group holding the main menu buttons and the pulsing gift icon, all wired to one click listener
 * that tells them apart by comparing the listener actor. Start and continue switch to the game
 * screen in their modes. Shop, help, cdkey and the gift add the matching Menu panel into this
 * group's parent. The sound toggle switches music and saves the choice. The gift is added only
 * when the settings say to show it, and fadePresent takes it off again.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.yg.xiangshujun.AndroidLauncher;
import com.yg.xiangshujun.Game;

/**
 * 菜单按钮
 * 
 */
public class MenuButton extends Group {

	private Button start, ctnu, shop, help, sound, cdkey;

	private Texture present, bg_menu_new;//礼物
	private Actor presentActor;
	private ClickListener listener;

	public MenuButton() {
		setBounds(0, 0, Game.width, Game.height);

		present = Game.assets.button_present;
		bg_menu_new = Game.assets.bg_menu_new;
		initButton();
	}

	private void initButton() {

		listener = new ClickListener() {

			@Override
			public void clicked(InputEvent event, float x, float y) {

				Actor actor = event.getListenerActor();

				// Menu.shop, help, cdkey and present are read here at click time; Menu builds this
				// group before it creates those panels, so they must not be read any earlier.
				if (actor == start) {
					PopStar.showScreen(PopStar.Mode_NewGame);
					System.out.println("newGame-------------------");
				} else if (actor == ctnu) {
					PopStar.showScreen(PopStar.Mode_CtnuGame);
					System.out.println("GoOnGame-------------------");
				} else if (actor == shop) {
					// Adding the panel to the parent puts it after the buttons in draw order, so
					// it covers them until it removes itself.
					getParent().addActor(Menu.shop);
					System.out.println("shop-------------------");
				} else if (actor == help) {
					getParent().addActor(Menu.help);
					System.out.println("help-------------------");
				} else if (actor == sound) {
					// Button's own click handling flips the checked state before this listener
					// runs, so isChecked already holds the new choice: checked means sound on.
					if (sound.isChecked()) {
						Game.player.setEnabled(true);
						Game.player.playMusic(Game.assets.music_bgm);
						Game.setting.setPlayerEnabled(true);
						System.out.println("Sound-------------------开");
					} else {
						Game.player.setEnabled(false);
						Game.player.stopMusic();
						Game.setting.setPlayerEnabled(false);
						System.out.println("Sound-------------------关");
					}
				} else if (actor == cdkey) {
					getParent().addActor(Menu.cdkey);
					System.out.println("兑换-------------------");
				} else if (actor == presentActor) {
					getParent().addActor(Menu.present);
					System.out.println("present-------------------");
				}
			}
		};

		TextureRegionDrawable d1 = new TextureRegionDrawable(
				new TextureRegion(Game.assets.button_start));
		start = new Button(d1, d1);

		TextureRegionDrawable d2 = new TextureRegionDrawable(
				new TextureRegion(Game.assets.button_ctnu));
		ctnu = new Button(d2, d2);

		TextureRegionDrawable d3 = new TextureRegionDrawable(
				new TextureRegion(Game.assets.button_shop));
		shop = new Button(d3, d3);

		TextureRegionDrawable d4 = new TextureRegionDrawable(
				new TextureRegion(Game.assets.button_help));
		help = new Button(d4, d4);

		TextureRegionDrawable d5 = new TextureRegionDrawable(
				new TextureRegion(Game.assets.button_cdkey));
		cdkey = new Button(d5, d5);

		TextureRegionDrawable d6 = new TextureRegionDrawable(
				new TextureRegion(Game.assets.button_sound_off));
		TextureRegionDrawable d7 = new TextureRegionDrawable(
				new TextureRegion(Game.assets.button_sound_on));
		// Up and down show the off image and the checked state shows the on image; the saved
		// setting picks the starting state.
		sound = new Button(d6, d6, d7);
		if (Game.setting.isPlayerEnabled()) {
			sound.setChecked(true);
		}

		presentActor = new Actor() {
			@Override
			public void draw(Batch batch, float parentAlpha) {
				// When isJD is set and the stored flag under key 001 is true, the gift is drawn
				// 1000 units right of its place, and the listener below is not attached, so it
				// cannot be tapped.
				if (AndroidLauncher.getInstance().isJD) {
					if (AndroidLauncher.getInstance().sdp.getBoolean("001",
							false)) {
						batch.draw(present, getX() + 1000, getY(), getWidth(),
								getHeight());
					} else {
						batch.draw(present, getX(), getY(), getWidth(),
								getHeight());
					}
				} else {
					batch.draw(present, getX(), getY(), getWidth(), getHeight());
				}
			}
		};
		// Shrinking to 83x75 at (380.5, 449.5) and growing back to 104x94 at (370, 440) keeps the
		// centre at (422, 487), so the icon pulses in place, one second each way.
		Action minAction = Actions.parallel(Actions.sizeTo(83, 75, 1),
				Actions.moveTo(380.5f, 449.5f, 1));
		Action maxAction = Actions.parallel(Actions.sizeTo(104, 94, 1),
				Actions.moveTo(370, 440, 1));

		presentActor.addAction(Actions.forever(Actions.sequence(minAction,
				maxAction)));

		start.setBounds(106, 400, 268, 71);
		ctnu.setBounds(106, 300, 268, 71);
		shop.setBounds(106, 200, 268, 71);
		help.setBounds(30, 30, 64, 64);
		sound.setBounds(30, 100, 64, 64);
		cdkey.setBounds(3800, 30, 77, 67);
		presentActor.setBounds(370, 440, 104, 94);

		start.addListener(listener);
		ctnu.addListener(listener);
		shop.addListener(listener);
		help.addListener(listener);
		sound.addListener(listener);
		cdkey.addListener(listener);

		if (AndroidLauncher.getInstance().isJD) {
			if (!AndroidLauncher.getInstance().sdp.getBoolean("001", false)) {
				presentActor.addListener(listener);
			}
		} else {
			presentActor.addListener(listener);
		}

		addActor(start);
		addActor(ctnu);
		addActor(shop);
		addActor(help);
		addActor(sound);
		addActor(cdkey);
		if (Game.setting.showPresent()) {
			addActor(presentActor);
		}
	}

	public void fadePresent() {
		presentActor.remove();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);
		// Drawn after the children so it sits on the top-right corner of the shop button, which
		// spans x 106 to 374 and y 200 to 271.
		batch.draw(bg_menu_new, 320, 250, 54, 25);
	}
}
