package com.yg.xmxx.game;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.yg.xiangshujun.Game;
import com.yg.xiangshujun.GameHost;

@RunWith(RobolectricTestRunner.class)
public class MenuTest {
	private GameHost host;

	@Before
	public void launch() {
		host = GameHost.launch();
	}

	@After
	public void close() {
		host.close();
	}

	@Test
	public void startShowsMenuWithMusicAndFirstRunDiamonds() {
		assertSame(Menu.screen, Game.screen.getScreen());
		assertTrue(Game.assets.music_bgm.isPlaying());
		assertEquals(20, Game.setting.getDiamondAmount());
		assertTrue(Game.setting.isPlayerEnabled());
	}
}
