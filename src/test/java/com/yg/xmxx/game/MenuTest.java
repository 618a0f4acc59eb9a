/*
 * Robolectric tests of the menu screen. Each test launches a fresh GameHost and closes it
 * afterwards. They tap points in the 480x800 stage, whose y runs up from the bottom, and then
 * check which screen is current, which dialogs have a parent, the music and sound state, the
 * diamond count and the cdkey input view. One test closes and relaunches mid-way to show that a
 * setting survives a new start.
 */
package com.yg.xmxx.game;

import static org.junit.Assert.*;

import java.lang.reflect.Field;
import java.lang.reflect.Proxy;
import java.util.concurrent.atomic.AtomicInteger;

import android.view.View;
import android.widget.EditText;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.SnapshotArray;
import com.yg.xiangshujun.AndroidLauncher;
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
		// Lets a second of frames run before the state is read; the printed description only goes
		// to the test log.
		host.play(1);
		System.out.println(host.describe());
		assertSame(Menu.screen, Game.screen.getScreen());
		assertTrue(Game.assets.music_bgm.isPlaying());
		// Twenty diamonds are what a first run holds.
		assertEquals(20, Game.setting.getDiamondAmount());
		assertTrue(Game.player.isEnabled());
		assertEquals(View.GONE, AndroidLauncher.cdkeyInput.getVisibility());
	}

	@Test
	public void fireworkGoesOffWithASoundEvery0_8Seconds() throws Exception {
		AtomicInteger sounds = new AtomicInteger();
		// The proxy implements Sound and counts every call made on it; methods returning long get
		// 0, all others get null.
		Sound counting = (Sound) Proxy.newProxyInstance(Sound.class.getClassLoader(), new Class<?>[] { Sound.class },
				(proxy, method, args) -> {
					sounds.incrementAndGet();
					return method.getReturnType() == long.class ? 0L : null;
				});
		// All three firework sounds share the counting proxy, so the count does not depend on
		// which of them a burst plays.
		Game.assets.sound_fireworks_01 = Game.assets.sound_fireworks_02 = Game.assets.sound_fireworks_03 = counting;
		// The effect list is private, so it is read through reflection to see one more effect
		// appear with the sound.
		Field field = MenuFirework.class.getDeclaredField("particleChildren");
		field.setAccessible(true);
		SnapshotArray<?> effects = (SnapshotArray<?>) field.get(Menu.firework);
		int shown = effects.size;

		// With 0.5 s gone no burst has fired; 0.4 s more makes 0.9 s, past 0.8 s, so exactly one
		// sound follows. The next 0.5 s and 0.4 s frames bring a second sound.
		host.frame(0.5f);
		assertEquals(0, sounds.get());
		host.frame(0.4f);
		assertEquals(1, sounds.get());
		assertEquals(shown + 1, effects.size);
		host.frame(0.5f);
		host.frame(0.4f);
		assertEquals(2, sounds.get());
	}

	@Test
	public void soundButtonTurnsSoundOffAndTheChoiceIsKeptAcrossAStart() {
		host.tap(62, 132);
		assertFalse(Game.player.isEnabled());
		assertFalse(Game.assets.music_bgm.isPlaying());

		// Relaunching proves that the sound choice was stored, not only held in memory.
		host.close();
		host = GameHost.launch();
		assertFalse(Game.player.isEnabled());
		assertFalse(Game.assets.music_bgm.isPlaying());

		host.tap(62, 132);
		assertTrue(Game.player.isEnabled());
		assertTrue(Game.assets.music_bgm.isPlaying());
	}

	@Test
	public void helpOpensAndClosesByItsButtonAndByBack() {
		// (62, 62) opens help; (344, 714) is its close button.
		host.tap(62, 62);
		assertNotNull(Menu.help.getParent());
		host.tap(344, 714);
		assertNull(Menu.help.getParent());

		host.tap(62, 62);
		// Back with help open closes help and leaves the activity running.
		host.back();
		assertNull(Menu.help.getParent());
		assertFalse(host.activity.isFinishing());
	}

	@Test
	public void redeemCodeShowsTheFieldAndToastsTheTypedText() {
		// The dialog's button lies off screen, so the test opens it as the button's listener does.
		Menu.button.getParent().addActor(Menu.cdkey);
		host.frame();
		assertEquals(View.VISIBLE, AndroidLauncher.cdkeyInput.getVisibility());

		((EditText) AndroidLauncher.cdkeyInput.getChildAt(0)).setText("AB12");
		// With the dialog open, this tap reaches its confirm button rather than the menu's
		// continue button at the same point.
		host.tap(240, 335);
		assertEquals("输入内容测试:AB12", host.toast());
		assertNull(Menu.cdkey.getParent());
		assertEquals(View.GONE, AndroidLauncher.cdkeyInput.getVisibility());
		assertEquals("", AndroidLauncher.cdkeyInput.getText());
	}

	@Test
	public void backClosesTheOpenDialogThenQuits() {
		host.tap(240, 235);
		assertNotNull(Menu.shop.getParent());
		host.back();
		assertNull(Menu.shop.getParent());
		assertFalse(host.activity.isFinishing());

		// A second back with nothing open finishes the activity.
		host.back();
		assertTrue(host.activity.isFinishing());
	}
}
