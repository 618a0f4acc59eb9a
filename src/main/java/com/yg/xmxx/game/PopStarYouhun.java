/*
 * A full-screen group that draws a dimmed backdrop, a dialog panel with a title and a diamond
 * amount of 3080, and two buttons above it. Both buttons share one click listener: close takes the
 * whole group off its parent, and lingqu calls AndroidLauncher's order with 7. draw paints the
 * backdrop and panel first and then calls super.draw, so the buttons always sit on top of the
 * panel.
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
import com.yg.xiangshujun.AndroidLauncher;
import com.yg.xiangshujun.Game;

/*
 * 游戏：钻石不足时的优惠礼包UI
 */
public class PopStarYouhun extends Group {

	private ClickListener listener;
	private Button close;
	private Button lingqu;

	private BitmapFont blue_font;

	private Texture shadow;
	private Texture dialog_bg;
	private Texture title_bg;
	private Texture title_privilege;

	private Texture diamond;

	public PopStarYouhun() {
		// Full-screen bounds make the group itself the hit target for taps that miss its buttons,
		// so actors beneath it do not receive those taps.
		setBounds(0, 0, Game.width, Game.height);

		blue_font = Game.assets.blue_font;

		shadow = Game.assets.dialog_shadow;
		dialog_bg = Game.assets.dialog_bg;
		title_bg = Game.assets.dialog_title_bg;
		title_privilege = Game.assets.dialog_title_privilege;

		diamond = Game.assets.prop_diamond;
		initButton();
	}

	private void initButton() {
		// getListenerActor is the button the listener was added to, not whatever child inside it
		// was hit, so comparing it with close and lingqu tells the two apart.
		listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if (actor == close) {
					// Removing the group keeps its children, so the same instance can be added to
					// a parent again later.
					remove();
				} else if (actor == lingqu) {
					// Order 7 credits 3080 diamonds through PopStar.prop in onBillingSuccess.
					AndroidLauncher.getInstance().order(7);
					System.out.println("order------------------7");
				}
			}
		};

		// The same drawable is used for the up and down states, so a pressed button looks
		// unchanged.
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
		// The title band, 446 wide from x 17, overhangs both sides of the 380-wide panel that
		// starts at x 50.
		batch.draw(title_bg, 17, 510, 446, 130);
		batch.draw(title_privilege, 153, 575, 174, 54);

		batch.draw(diamond, 150, 420, 48, 48);
		blue_font.getData().setScale(1.2f);
		blue_font.draw(batch, "3080", 210, 455);
		// Children are drawn last so that the buttons appear over the panel.
		super.draw(batch, parentAlpha);
	}
}
