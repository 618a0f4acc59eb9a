package com.yg.xmxx.game;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.yg.xiangshujun.Game;

/*
 * 游戏：消灭星星棋盘
 */
public class PopStarWorld extends Actor {
	/**
	 * 10 by 10 cells of 48 px make the 480 px square board.
	 */
	public static final int size = 10;
	public static final int cell = 48;

	/**
	 * stars[x][y] is the colour of the star in column x and row y, counted from the bottom left: 0
	 * is empty, 1 to 5 index star and heart below.
	 */
	private int stars[][] = new int[size][size];
	private boolean selected[][] = new boolean[size][size];
	private boolean alive = false;

	/** The star being painted, or -1 while the paint choice is closed. */
	private int paintX = -1, paintY = -1;
	private int paintColors[] = new int[4];

	private Texture star[], heart[];
	private Texture paint_bg, paint_arrow, paint_back;
	private ClickListener listener;

	public PopStarWorld() {
		setBounds(0, 0, size * cell, size * cell);
		star = new Texture[] { null, Game.assets.star_blue, Game.assets.star_green, Game.assets.star_purple,
				Game.assets.star_red, Game.assets.star_yellow };
		heart = new Texture[] { null, Game.assets.star_blue_heart, Game.assets.star_green_heart,
				Game.assets.star_purple_heart, Game.assets.star_red_heart, Game.assets.star_yellow_heart };
		paint_bg = Game.assets.prop_paint_bg;
		paint_arrow = Game.assets.prop_paint_arrow;
		paint_back = Game.assets.prop_paint_back;

		listener = new ClickListener() {
			@Override
			public void clicked(InputEvent event, float x, float y) {
				if (!alive) {
					return;
				}
				// While the paint choice is open, a tap goes to the choice, not to the board.
				if (paintX >= 0) {
					// The paint prop may have been disarmed from the prop bar meanwhile.
					if (PopStar.prop.getPropType() == PopStarProp.prop_paint) {
						choosePaint(x, y);
						return;
					}
					// The prop was disarmed, so the choice closes and the tap is handled as a
					// normal one.
					paintX = -1;
				}
				int sx = (int) (x / cell);
				int sy = (int) (y / cell);
				if (sx < 0 || sx >= size || sy < 0 || sy >= size || stars[sx][sy] == 0) {
					return;
				}
				if (PopStar.prop.getPropType() == PopStarProp.prop_bomb) {
					bomb(sx, sy);
				} else if (PopStar.prop.getPropType() == PopStarProp.prop_paint) {
					openPaint(sx, sy);
				} else if (selected[sx][sy]) {
					pop();
				} else {
					select(sx, sy);
				}
			}
		};
		addListener(listener);
	}

	/**
	 * Empties the board; a level fills it through newStars() or loadSaveData().
	 */
	public void reset() {
		alive = false;
		paintX = -1;
		for (int x = 0; x < size; x++) {
			for (int y = 0; y < size; y++) {
				stars[x][y] = 0;
			}
		}
		clearSelected();
	}

	/**
	 * A full board of random colours for a new level.
	 */
	public void newStars() {
		reset();
		for (int x = 0; x < size; x++) {
			for (int y = 0; y < size; y++) {
				// Both ends are included, so every colour 1 to 5 can come up.
				stars[x][y] = MathUtils.random(1, 5);
			}
		}
		alive = true;
	}

	/**
	 * True while the board takes taps, false between levels.
	 */
	public boolean starsAlive() {
		return alive;
	}

	/**
	 * The board is kept as 100 digits, column by column.
	 */
	public void saveData() {
		// Cell (x, y) sits at index x·10 + y; each colour is one digit because it is 0 to 5.
		StringBuilder data = new StringBuilder();
		for (int x = 0; x < size; x++) {
			for (int y = 0; y < size; y++) {
				data.append(stars[x][y]);
			}
		}
		Game.setting.saveStarGrid(data.toString());
		Game.setting.setStarGridAlive(alive);
	}

	public void loadSaveData() {
		reset();
		String data = Game.setting.getSaveStarGrid();
		for (int x = 0; x < size; x++) {
			for (int y = 0; y < size; y++) {
				// The saved string must hold at least 100 characters, read as digits.
				stars[x][y] = data.charAt(x * size + y) - '0';
			}
		}
		alive = true;
	}

	/**
	 * The rainbow prop: every star gets a random colour once the diamonds are paid.
	 */
	public void rainbowClearStars() {
		clearSelected();
		// The prop is disarmed before payment, so a failed payment also leaves it off.
		PopStar.prop.setPropTypeToNormal();
		if (!PopStar.prop.spendDiamond(5)) {
			PopStar.prop.fadePrompt();
			return;
		}
		Game.player.playSound(Game.assets.sound_proprainbow);
		for (int x = 0; x < size; x++) {
			for (int y = 0; y < size; y++) {
				if (stars[x][y] != 0) {
					stars[x][y] = MathUtils.random(1, 5);
				}
			}
		}
		// A recoloured board may hold no group, which ends the level.
		checkLevelEnd();
	}

	private void select(int sx, int sy) {
		// A lone star is not a group.
		if (!paired(sx, sy)) {
			return;
		}
		clearSelected();
		int sum = mark(sx, sy, stars[sx][sy]);
		Game.player.playSound(Game.assets.sound_select);
		PopStar.prop.fadePrompt();
		PopStar.score.showPrompt(sum);
	}

	private boolean paired(int x, int y) {
		int color = stars[x][y];
		return color != 0 && ((x > 0 && stars[x - 1][y] == color) || (x + 1 < size && stars[x + 1][y] == color)
				|| (y > 0 && stars[x][y - 1] == color) || (y + 1 < size && stars[x][y + 1] == color));
	}

	/**
	 * Marks the group of one colour that holds (x, y) and returns its size.
	 */
	private int mark(int x, int y, int color) {
		// Already-marked cells stop the fill from going back, so every cell is counted once.
		if (x < 0 || x >= size || y < 0 || y >= size || selected[x][y] || stars[x][y] != color) {
			return 0;
		}
		selected[x][y] = true;
		return 1 + mark(x - 1, y, color) + mark(x + 1, y, color) + mark(x, y - 1, color) + mark(x, y + 1, color);
	}

	private void clearSelected() {
		for (int x = 0; x < size; x++) {
			for (int y = 0; y < size; y++) {
				selected[x][y] = false;
			}
		}
	}

	private void pop() {
		int sum = 0;
		for (int x = 0; x < size; x++) {
			for (int y = 0; y < size; y++) {
				if (selected[x][y]) {
					stars[x][y] = 0;
					sum++;
				}
			}
		}
		clearSelected();
		Game.player.playSound(Game.assets.sound_pop);
		PopStar.score.fadePrompt();
		PopStar.score.popStars(sum);
		fall();
	}

	private void bomb(int sx, int sy) {
		clearSelected();
		// Without the diamonds the board stays as it is, and the bomb is still disarmed below.
		if (PopStar.prop.spendDiamond(5)) {
			for (int x = sx - 1; x <= sx + 1; x++) {
				for (int y = sy - 1; y <= sy + 1; y++) {
					// Cells past an edge are skipped, so a bomb at a corner clears only 4.
					if (x >= 0 && x < size && y >= 0 && y < size) {
						stars[x][y] = 0;
					}
				}
			}
			Game.player.playSound(Game.assets.sound_propbomb);
			fall();
		}
		PopStar.prop.setPropTypeToNormal();
		PopStar.prop.fadePrompt();
	}

	/**
	 * Opens the choice of the four other colours above the star, or below it on the top rows.
	 */
	private void openPaint(int sx, int sy) {
		clearSelected();
		paintX = sx;
		paintY = sy;
		// The four colours other than the star's, in rising order: colour 3 gives 1, 2, 4, 5.
		for (int color = 1, i = 0; color <= 5; color++) {
			if (color != stars[sx][sy]) {
				paintColors[i++] = color;
			}
		}
	}

	private float paintLeft() {
		// Centres the 260 px choice on the star within the board: column 9 gives 326, clamped to
		// 220.
		return MathUtils.clamp(paintX * cell + cell / 2 - 130, 0, size * cell - 260);
	}

	private float paintBottom() {
		// Row 5 puts the choice at 300 above the star; rows 8 and 9 put it 72 px below the star,
		// leaving room for the 60 px box and the 12 px arrow.
		return paintY < size - 2 ? (paintY + 1) * cell + 12 : paintY * cell - 72;
	}

	/**
	 * Slots 0 to 3 of the choice are the colours, slot 4 is back; a tap beside them does nothing.
	 */
	private void choosePaint(float x, float y) {
		// Slots start 10 px in and 6 px up; five 48 px slots fill 240 of the 260 px.
		float left = paintLeft() + 10, bottom = paintBottom() + 6;
		if (x < left || x >= left + 5 * cell || y < bottom || y >= bottom + cell) {
			return;
		}
		int slot = (int) ((x - left) / cell);
		// Back (slot 4) is free; a colour costs 5 diamonds, and the choice closes either way.
		if (slot < 4 && PopStar.prop.spendDiamond(5)) {
			stars[paintX][paintY] = paintColors[slot];
			Game.player.playSound(Game.assets.sound_proppaint);
		}
		paintX = -1;
		PopStar.prop.setPropTypeToNormal();
		PopStar.prop.fadePrompt();
		checkLevelEnd();
	}

	/**
	 * Stars fall into the gaps below them, then empty columns close to the left.
	 */
	private void fall() {
		for (int x = 0; x < size; x++) {
			// Keeps the order of the stars in each column while packing them to the bottom.
			int to = 0;
			for (int y = 0; y < size; y++) {
				if (stars[x][y] != 0) {
					stars[x][to++] = stars[x][y];
				}
			}
			for (int y = to; y < size; y++) {
				stars[x][y] = 0;
			}
		}
		// After the packing a column is empty just when its bottom cell is; swapping the column
		// arrays moves the empty ones right and keeps the others in order.
		int to = 0;
		for (int x = 0; x < size; x++) {
			if (stars[x][0] != 0) {
				int column[] = stars[x];
				stars[x] = stars[to];
				stars[to++] = column;
			}
		}
		Game.player.playSound(Game.assets.sound_landing);
		checkLevelEnd();
	}

	/**
	 * The level is over when no two neighbours share a colour.
	 */
	private void checkLevelEnd() {
		// The count is only complete, and only used, when no group is found.
		int left = 0;
		for (int x = 0; x < size; x++) {
			for (int y = 0; y < size; y++) {
				if (stars[x][y] != 0) {
					left++;
				}
				if (paired(x, y)) {
					return;
				}
			}
		}
		// Cleared before levelEnd, so taps during its delay are ignored.
		alive = false;
		PopStar.score.levelEnd(left);
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		for (int x = 0; x < size; x++) {
			for (int y = 0; y < size; y++) {
				if (stars[x][y] != 0) {
					// Index 0 of both arrays is never drawn because empty cells are skipped.
					batch.draw(selected[x][y] ? heart[stars[x][y]] : star[stars[x][y]], x * cell, y * cell,
							cell, cell);
				}
			}
		}
		if (paintX >= 0 && PopStar.prop.getPropType() == PopStarProp.prop_paint) {
			float left = paintLeft(), bottom = paintBottom();
			batch.draw(paint_bg, left, bottom, 260, 60);
			// The arrow points from the choice at the star being painted.
			if (bottom > paintY * cell) {
				batch.draw(paint_arrow, paintX * cell + 12, bottom - 12, 24, 12);
			} else {
				// The choice lies below, so the negative height draws the arrow flipped, between
				// bottom + 60 and bottom + 72.
				batch.draw(paint_arrow, paintX * cell + 12, bottom + 72, 24, -12);
			}
			for (int i = 0; i < 4; i++) {
				batch.draw(star[paintColors[i]], left + 10 + i * cell, bottom + 6, cell, cell);
			}
			batch.draw(paint_back, left + 10 + 4 * cell, bottom + 6, cell, cell);
		}
	}
}
