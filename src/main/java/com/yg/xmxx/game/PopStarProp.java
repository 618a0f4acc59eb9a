/*
 * Toolbar group of prop buttons plus a diamond counter, placed at y 480 in its parent. A shared
 * click listener arms or disarms a prop by setting propType, which other code reads through
 * getPropType and clears through setPropTypeToNormal or reset. The listener also shows one
 * reusable PropPrompt text after fading the score's prompt. diamondAmount caches the balance from
 * Game.setting: the listener checks only the cached value, while obtainDiamond and spendDiamond
 * reread the setting before writing the changed balance back.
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

public class PopStarProp extends Group {
	/**
	 * Values of propType; prop_normal means no prop is armed.
	 */
	public static final int prop_normal = 0;
	public static final int prop_bomb = 1;
	public static final int prop_paint = 2;
	public static final int prop_rainbow = 3;
	private Button bomb;
	private Button paint;
	private Button rainbow;
	private Button diamond;
	private Button pause;
	private Button add;	
	private BitmapFont white_font;	
	private long diamondAmount = 0;
	private ClickListener listener;
	private String temp;
	private int propType;
	private Texture diamond_bg;
	/**
	 * A single prompt actor is reused for every prop; it is added on arming and detached by
	 * fadePrompt.
	 */
	private PropPrompt prompt = new PropPrompt();
	public int getPropType() {
		return propType;
	}

	public void setPropTypeToNormal() {
		propType = prop_normal;
	}

	public PopStarProp() {
		setBounds(0, 480, 480, 320);
		diamondAmount = Game.setting.getDiamondAmount();
		white_font = Game.assets.white_font;
		diamond_bg = Game.assets.prop_diamond_bg;
		initButton();
	}

	private void initButton() {
		listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				Actor actor = event.getListenerActor();
				if (actor == bomb) {
					if (PopStar.starWorld.starsAlive()) {
						// Clicking the armed prop again disarms it and hides the prompt, without
						// checking diamonds.
						if (propType == prop_bomb) {
							propType = prop_normal;
							fadePrompt();
						}
						else if (diamondAmount >= 5) {
							propType = prop_bomb;
							prompt.setDetails("炸掉3×3鸡鸡");
							prompt.setX(115);
							PopStar.score.fadePrompt();
							addActor(prompt);
						}
						else {
							AndroidLauncher.showToast("钻石不足，请充值");
							System.out.println("炸掉3×3鸡鸡不足==========================");
						}
					}
				} else if (actor == paint) {
					if (PopStar.starWorld.starsAlive()) {
						if (propType == prop_paint) {
							propType = prop_normal;
							fadePrompt();
						}
						else if (diamondAmount >= 5) {
							propType = prop_paint;
							prompt.setDetails("选择需要变色的鸡鸡");
							prompt.setX(40);
							PopStar.score.fadePrompt();
							addActor(prompt);
						}
						else {
							AndroidLauncher.showToast("钻石不足，请充值");
							System.out.println("rainbow==========================");
						}
					}
				} else if (actor == rainbow) {
					// Unlike bomb and paint, this branch acts at once: after the diamond check it
					// shows the prompt and calls rainbowClearStars.
					if (PopStar.starWorld.starsAlive()) {
						if (diamondAmount >= 5) {
							propType = prop_paint;
							prompt.setDetails("旋转花费5颗钻石");
							prompt.setX(75);
							PopStar.score.fadePrompt();
							addActor(prompt);
							PopStar.starWorld.rainbowClearStars();
						}
						else {
							AndroidLauncher.showToast("钻石不足，请充值");
							System.out.println("rainbow==========================");
						}
					}
				} else if (actor == pause) {
					Game.onBackPressed();

				}
				else if (actor == diamond) {
					System.out.println("diamond==========================");
				}
				else if (actor == add) {
					System.out.println("add==========================");
				}
				
			}
		};

		TextureRegionDrawable down = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_bomb));
		
		bomb = new Button(down, down);
		bomb.addListener(listener);
		bomb.setBounds(291, 110, 48, 48);
		addActor(bomb);
		
		down = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_paint));
		
		paint = new Button(down, down);
		paint.addListener(listener);
		paint.setBounds(354, 110, 48, 48);
		addActor(paint);
		
		down = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_rainbow));

		rainbow = new Button(down, down);
		rainbow.addListener(listener);
		rainbow.setBounds(417, 110, 48, 48);
		addActor(rainbow);
		
		down = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_pause));

		pause = new Button(down, down);
		pause.addListener(listener);
		pause.setBounds(32, 110, 48, 48);
		addActor(pause);
		
		down = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_diamond));

		diamond = new Button(down, down);
		diamond.addListener(listener);
		diamond.setBounds(310, 195, 48, 48);
		addActor(diamond);
		
		down = new TextureRegionDrawable(new TextureRegion(Game.assets.prop_add));

		add = new Button(down, down);
		add.addListener(listener);
		add.setBounds(430, 195, 48, 48);
		addActor(add);

	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		// These coordinates are in the parent's space, because super.draw applies the group
		// transform only for the children. For example, 675 is the group's y of 480 plus the
		// diamond button's y of 195.
		batch.draw(diamond_bg, 315, 675, 155, 48);
		super.draw(batch, parentAlpha);
		// white_font is shared with PropPrompt, which sets scale 1.4 during super.draw, so the
		// scale is set back to 0.9 on every frame.
		white_font.getData().setScale(0.9f);
		temp = "" + diamondAmount;
		// The text shifts left 10 units per digit: 25 draws at x 380 and 125 at x 370, keeping the
		// number's right edge near 400.
		white_font.draw(batch, "" + diamondAmount, 400 - temp.length() * 10, 710);
	}
	public void fadePrompt() {
		// Actor.remove() returns false and does nothing when the prompt has no parent, so this can
		// be called whether or not the prompt is shown.
		prompt.remove();
	}
	public void obtainDiamond(int amount) {
		// The stored balance is reread first so the cache picks up changes made elsewhere; the sum
		// is then written back, leaving cache and store equal.
		diamondAmount = Game.setting.getDiamondAmount();
		Game.setting.setDiamondAmount(diamondAmount += amount);	
	}
	public boolean spendDiamond(int amount) {
		boolean result = false;
		diamondAmount = Game.setting.getDiamondAmount();
		// On an insufficient balance nothing is deducted, false is returned and PopStar.youhun is
		// added to this group's parent, so the group must already have a parent.
		if (diamondAmount >= amount) {
			diamondAmount -= amount;
			Game.setting.setDiamondAmount(diamondAmount);
			result = true;
		}
		else {
			getParent().addActor(PopStar.youhun);
		}
		return result;
	}
	/**
	 * Resyncs the cached balance and disarms any prop, hiding its prompt.
	 */
	public void reset() {
		diamondAmount = Game.setting.getDiamondAmount();
		propType = prop_normal;
		fadePrompt();
	}

	class PropPrompt extends Actor {
		private String details = "";
		@Override
		public void draw(Batch batch, float parentAlpha) {
			white_font.getData().setScale(1.4f);
			// y is fixed at 65 inside the toolbar group; only x varies, as set for each prop by
			// the listener.
			white_font.draw(batch, details, getX(), 65);

		}
		public void setDetails(String details) {
			this.details = details;
		}
	}

}
