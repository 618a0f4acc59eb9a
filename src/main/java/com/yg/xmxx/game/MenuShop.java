/*
 * Shows the diamond shop dialog with six fixed rows, each holding a diamond count from mai, a
 * price and a buy button, plus the player's current diamond total. The buttons are named close and
 * item_0 to item_5, and one ClickListener dispatches on that name, mapping item_i to
 * AndroidLauncher's order(i + 1). The held amount lives in a static field shared by every
 * instance. It is reread from Game.setting at construction, whenever the dialog is attached to a
 * parent, and in obtainDiamond.
 */
package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.yg.xiangshujun.AndroidLauncher;
import com.yg.xiangshujun.Game;

/*
 * 菜单：商店UI
 */
public class MenuShop extends Group {

	/*当前持有钻石量*/
	private static long diamondAmount = 0L;
	/*每个商品数量*/
	public static int mai[] = { 11, 112, 470, 730, 1250, 1900 };
	public static int song[] = new int[6];	// TODO 尚未启用
	
	private String text_1 = "客服电话:0755-xxxxxxxx";
	/**
	 * Price per row in yuan, parallel to mai by index; row 0's label is drawn as fixed text
	 * instead of money[0].
	 */
	private int money[] = { 1, 1, 4, 6, 10, 15 };

	private ClickListener listener;
	private Button close;

	private BitmapFont white_font;
	private BitmapFont black_font;
	
	private Texture shadow;
	private Texture dialog_bg;
	private Texture title_bg;
	private Texture title_shop;
	
	private Texture diamond;
	private Texture zengsong;
	private Texture shop_item;

	public MenuShop() {
		setBounds(0, 0, Game.width, Game.height);
		diamondAmount = Game.setting.getDiamondAmount();
		white_font = Game.assets.white_font;
		black_font = Game.assets.black_font;

		shadow = Game.assets.dialog_shadow;

		dialog_bg = Game.assets.dialog_bg;
		title_bg = Game.assets.dialog_title_bg;
		title_shop = Game.assets.dialog_title_shop;
		
		diamond = Game.assets.prop_diamond;
		zengsong = Game.assets.dialog_zengsong;
		shop_item = Game.assets.dialog_shop_item;


		initButton();
	}

	private void initButton() {
		listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				// Dispatch depends on the names set in initButton, so renaming a button without
				// changing the matching string here leaves that button doing nothing.
				String key = event.getListenerActor().getName();
				if (key.equals("close")){
					remove();
				} else if (key.equals("item_0")) {
					AndroidLauncher.getInstance().order(1);
					System.out.println("order----------------1");
				} else if (key.equals("item_1")) {
					AndroidLauncher.getInstance().order(2);
					System.out.println("order----------------2");
				} else if (key.equals("item_2")) {
					AndroidLauncher.getInstance().order(3);
					System.out.println("order----------------3");
				} else if (key.equals("item_3")) {
					AndroidLauncher.getInstance().order(4);
					System.out.println("order----------------4");
				} else if (key.equals("item_4")) {
					AndroidLauncher.getInstance().order(5);
					System.out.println("order----------------5");
				} else if (key.equals("item_5")) {
					AndroidLauncher.getInstance().order(6);
					System.out.println("order----------------6");
				}
			}
		};

		TextureRegionDrawable drawable = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_close));
		close = new Button(drawable, drawable);
		close.setBounds(320, 690, 48, 48);
		close.setName("close");
		close.addListener(listener);
		addActor(close);

		TextureRegionDrawable drawable1 = new TextureRegionDrawable(new TextureRegion(Game.assets.dialog_shop_money));
		// TODO 优化ItemList
		for (int i = 0; i < money.length; i++) {
			Button button = new Button(drawable1, drawable1);
			button.setName("item_" + i);
			// Rows run top-down: item_0 sits at y 550 and item_5 at 550 - 5 * 90 = 100, matching
			// the label loop's 600 - i * 90 baselines (600 for row 0, 150 for row 5).
			button.setBounds(305, 550 - i * 90, 144, 72);
			button.addListener(listener);
			addActor(button);
		}

	}
	

	public static void obtainDiamond(int amount) {
		diamondAmount = Game.setting.getDiamondAmount();
		Game.setting.setDiamondAmount(diamondAmount);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		batch.draw(shadow, 0, 0, Game.width, Game.height);
		batch.draw(dialog_bg, 20, 0, 440, 650);
		batch.draw(title_bg, 17, 630, 446, 130);
		batch.draw(title_shop, 185, 695, 110, 54);
		// The background strips are laid out bottom-up (i = 0 at y 100, i = 5 at 550), but all six
		// are identical, so only the labels and buttons carry the row order.
		for (int i = 0; i < 6; i++) {
			batch.draw(shop_item, 30, i * 90 + 100, 420, 76);
			batch.draw(diamond, 50, i * 90 + 100, 48, 48);
		}
		// Buttons are drawn before the text so the price labels end up on top of the price
		// buttons.
		super.draw(batch, parentAlpha);

		// The shared fonts keep whatever scale their last user set, so the scales are set again
		// before the row labels.
		white_font.getData().setScale(0.9f);
		black_font.getData().setScale(0.9f);

		for (int i = 0; i < 6; i++) {
			white_font.draw(batch, mai[i] + "个", 105, 600 - i * 90);
			if (i == 0){
				black_font.draw(batch, "0.1元", 325, 600 - i * 90);
			}else {
			black_font.draw(batch, money[i] + "元", 325, 600 - i * 90);
			}
		}

		black_font.getData().setScale(0.7f);
		black_font.draw(batch, "持有:", 150, 70);
		batch.draw(diamond, 216, 40, 48, 40);
		// Shows the static cached total, which is only as current as the last reread from
		// Game.setting.
		black_font.draw(batch, diamondAmount + "个", 300, 70);

	}
	
	@Override
	protected void setParent(Group parent) {
		super.setParent(parent);
		// setParent is also called with null when the dialog is removed, so the null check limits
		// the reread to attachment, and the total is current each time the shop opens.
		if (parent != null) {
			diamondAmount = Game.setting.getDiamondAmount();
		}
	}

}
