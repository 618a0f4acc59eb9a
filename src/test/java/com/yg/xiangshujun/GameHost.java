package com.yg.xiangshujun;

import static org.robolectric.Shadows.shadowOf;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.microedition.khronos.opengles.GL10;

import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.android.AndroidGraphics;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.scenes.scene2d.Actor;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowToast;

import stubs.GLStandIn;

/**
 * Does the host's part of a run under Robolectric: launches AndroidLauncher, gives libGDX a GL
 * that draws nothing, plays frames as the GL thread would, and taps the view at stage points.
 */
public class GameHost {
	public final AndroidLauncher activity;
	private final ActivityController<AndroidLauncher> controller;
	private final AndroidGraphics graphics;
	private final GL10 gl10 = GLStandIn.create(GL10.class);
	private final Field lastFrameTime;

	public static GameHost launch() {
		return new GameHost();
	}

	private GameHost() {
		// Gives every media file a 1000 ms length with no preparation delay, so the shadow player
		// can play the music.
		ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		activity = controller.get();
		graphics = (AndroidGraphics) activity.getGraphics();
		GL20 gl = GLStandIn.create(GL20.class);
		Gdx.gl = gl;
		Gdx.gl20 = gl;
		try {
			// onDrawFrame takes its delta from this field; moving it back 0.5 s gives a frame of
			// about 0.5 s.
			lastFrameTime = AndroidGraphics.class.getDeclaredField("lastFrameTime");
			lastFrameTime.setAccessible(true);
		} catch (NoSuchFieldException e) {
			throw new IllegalStateException(e);
		}
		// 480x800 matches the stage size that tap() flips against.
		graphics.onSurfaceChanged(gl10, 480, 800);
		frame();
	}

	/** The screen and the actors on its stage, the diamonds and the music. */
	public String describe() {
		GameScreen.MultiScreen screen = (GameScreen.MultiScreen) Game.screen.getScreen();
		StringBuilder text = new StringBuilder(screen.getClass().getSimpleName() + ":");
		for (Actor actor : screen.getStage().getActors()) {
			text.append(' ').append(actor.getClass().getSimpleName());
		}
		return text + ", 钻石 " + Game.setting.getDiamondAmount() + ", 音乐 "
				+ (Game.assets.music_bgm.isPlaying() ? "播放中" : "停止");
	}

	/** One frame of 1/60 s. */
	public void frame() {
		frame(1 / 60f);
	}

	/** One frame that is the given seconds after the last. */
	public void frame(float seconds) {
		try {
			lastFrameTime.setLong(graphics, System.nanoTime() - (long) (seconds * 1e9));
		} catch (IllegalAccessException e) {
			throw new IllegalStateException(e);
		}
		graphics.onDrawFrame(gl10);
		// Runs what the frame posted to the main thread, such as toasts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Frames of 0.1 s for the given seconds. */
	public void play(float seconds) {
		// Runs until at least the given time has passed, so a wait ends under one step late.
		for (float t = 0; t < seconds; t += 0.1f) {
			frame(0.1f);
		}
	}

	/** A tap at a point of the 480x800 stage, whose y runs up from the bottom. */
	public void tap(float x, float y) {
		touch(MotionEvent.ACTION_DOWN, x, y);
		touch(MotionEvent.ACTION_UP, x, y);
	}

	private void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		// Android's y runs down from the top, so the stage y is flipped against the 800 px height.
		MotionEvent event = MotionEvent.obtain(now, now, action, x, 800 - y, 0);
		graphics.getView().dispatchTouchEvent(event);
		event.recycle();
		// libGDX queues the touch; the frame delivers it to the stage.
		frame();
	}

	/**
	 * A saved board, column by column from the bottom left, with no group: 1 + (x + 2y) % 5 at
	 * column x, row y, then each (x, y, colour) of cells set.
	 */
	public static String board(int... cells) {
		char grid[] = new char[100];
		for (int x = 0; x < 10; x++) {
			for (int y = 0; y < 10; y++) {
				// Neighbours differ by 1 across and by 2 up, never by a multiple of 5, so no two
				// match; column 0 reads 1, 3, 5, 2, 4 upward.
				grid[x * 10 + y] = (char) ('1' + (x + 2 * y) % 5);
			}
		}
		for (int i = 0; i < cells.length; i += 3) {
			// Each triple overrides one cell, and colour 0 leaves it empty.
			grid[cells[i] * 10 + cells[i + 1]] = (char) ('0' + cells[i + 2]);
		}
		return new String(grid);
	}

	/** Saves a game in play, then taps the menu's continue button. */
	public void continueWith(int level, long score, String grid) {
		Game.setting.saveLevel(level);
		Game.setting.saveScore(score);
		Game.setting.saveStarGrid(grid);
		Game.setting.setStarGridAlive(true);
		tap(240, 335);
	}

	/** Taps the star at column x, row y. */
	public void tapStar(int x, int y) {
		// The centre of a 48 px cell: (1, 0) is tapped at (72, 24).
		tap(x * 48 + 24, y * 48 + 24);
	}

	public void back() {
		activity.onBackPressed();
		frame();
	}

	public String toast() {
		shadowOf(Looper.getMainLooper()).idle();
		return ShadowToast.getTextOfLatestToast();
	}

	/**
	 * Leaves the app, as Android does when the user switches away: onPause, while the GL thread
	 * answers libGDX's pause.
	 */
	public void leave() {
		whileDrawing(() -> controller.pause());
	}

	/**
	 * Ends the app: it is left, the GL thread disposes the game, and the activity is destroyed.
	 */
	public void close() {
		leave();
		Gdx.app.getApplicationListener().dispose();
		controller.stop().destroy();
	}

	private void whileDrawing(Runnable lifecycle) {
		AtomicBoolean drawing = new AtomicBoolean(true);
		// libGDX's pause waits for a frame to answer it, which needs frames drawn on another
		// thread.
		Thread glThread = new Thread(() -> {
			while (drawing.get()) {
				graphics.onDrawFrame(gl10);
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					return;
				}
			}
		});
		glThread.start();
		try {
			lifecycle.run();
		} finally {
			// Stops the drawing thread even if the lifecycle call throws, so it never outlives the
			// run.
			drawing.set(false);
			try {
				glThread.join();
			} catch (InterruptedException e) {
				throw new IllegalStateException(e);
			}
		}
	}
}
