package com.yg.xmxx.game;

import static org.junit.Assert.*;

import java.lang.reflect.Field;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.yg.xiangshujun.Game;
import com.yg.xiangshujun.GameHost;

import mm.purchasesdk.Purchase;

@RunWith(RobolectricTestRunner.class)
public class PurchaseTest {
	private GameHost host;

	@Before
	public void launch() {
		host = GameHost.launch();
	}

	@After
	public void close() {
		// paying is static and outlives the test, so it is cleared here or later tests would get
		// paid orders.
		Purchase.setPaying(false);
		host.close();
	}

	@Test
	public void shopOrderUnpaidFailsAndPaidAddsItsDiamonds() throws Exception {
		host.tap(240, 235);
		host.tap(377, 586);
		assertEquals("购买失败", host.toast());
		assertEquals(20, Game.setting.getDiamondAmount());

		Purchase.setPaying(true);
		host.tap(377, 406);
		assertEquals(20 + MenuShop.mai[2] + MenuShop.song[0], Game.setting.getDiamondAmount());
		Field held = MenuShop.class.getDeclaredField("diamondAmount");
		held.setAccessible(true);
		assertEquals(490L, held.get(null));
	}

	@Test
	public void giftPackIsPaidOnceThenRefused() {
		host.tap(422, 487);
		assertNotNull(Menu.present.getParent());
		host.tap(240, 255);
		assertEquals("购买失败", host.toast());

		Purchase.setPaying(true);
		host.tap(240, 255);
		// 20 diamonds at launch plus 10 from the pack gives 30.
		assertEquals(30, Game.setting.getDiamondAmount());
		host.tap(240, 255);
		assertEquals("0.01元不可重复购买", host.toast());
		assertEquals(30, Game.setting.getDiamondAmount());

		// After a start the gift icon no longer opens the pack.
		host.close();
		host = GameHost.launch();
		host.tap(422, 487);
		assertNull(Menu.present.getParent());
	}

	@Test
	public void aFailedSpendOffersDiamondsAndBuyingAdds3080() {
		// With no diamonds the spend fails, which brings up the diamond offer.
		Game.setting.setDiamondAmount(0);
		host.continueWith(1, 0, PopStarTest.ONE_GROUP);
		host.tapStar(0, 0);
		host.tapStar(0, 0);
		host.play(1.6f);
		host.tap(240, 198);
		assertNotNull(PopStar.youhun.getParent());
		assertNotNull(PopStar.over.getParent());

		Purchase.setPaying(true);
		host.tap(240, 255);
		// The buy starts from 0, so 3080 is exactly the amount bought.
		assertEquals(3080, Game.setting.getDiamondAmount());
		host.tap(354, 594);
		assertNull(PopStar.youhun.getParent());
		host.tap(240, 198);
		assertNull(PopStar.over.getParent());
		// 3080 - 3075 = 5 diamonds spent by the retried action.
		assertEquals(3075, Game.setting.getDiamondAmount());
	}
}
