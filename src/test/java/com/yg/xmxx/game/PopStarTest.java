/*
 * Robolectric tests that play the star-popping screen through GameHost taps. They read the game
 * back from settings rather than from fields: saved() pauses the screen so that the board, level
 * and score get written, then returns the 100-digit grid. Boards come from GameHost.board, whose
 * base pattern gives horizontal neighbours colours 1 apart and vertical neighbours colours 2 apart
 * modulo 5, so only the cells a test sets form groups. MathUtils.random is seeded after launch, so
 * the random boards of a new game repeat from run to run. The score checks follow 5·n² per pop,
 * the end bonus and the level target.
 */
package com.yg.xmxx.game;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.badlogic.gdx.math.MathUtils;
import com.yg.xiangshujun.Game;
import com.yg.xiangshujun.GameHost;

@RunWith(RobolectricTestRunner.class)
public class PopStarTest {
	/** Group (0,0) (1,0) (2,0) of colour 1; nothing is left to pop after it. */
	static final String ONE_GROUP = GameHost.board(1, 0, 1, 2, 0, 1);
	/** The same, and group (7,7) (8,7) of colour 2. */
	static final String TWO_GROUPS = GameHost.board(1, 0, 1, 2, 0, 1, 8, 7, 2);

	private GameHost host;

	@Before
	public void launch() {
		host = GameHost.launch();
		// Seeding after launch fixes the boards that new games and the rainbow prop draw from in
		// each test.
		MathUtils.random.setSeed(7);
	}

	@After
	public void close() {
		host.close();
	}

	/** What PopStar saves when it pauses: the board, and the level and score in settings. */
	private String saved() {
		Game.screen.pause();
		return Game.setting.getSaveStarGrid();
	}

	private static int empty(String grid) {
		// Counts the empty cells as the drop in length once every '0' is removed.
		return grid.length() - grid.replace("0", "").length();
	}

	@Test
	public void newGameStartsAFullBoardAtLevel1() {
		// (240, 435) is the menu's new game button.
		host.tap(240, 435);
		assertTrue(Game.screen.getScreen() instanceof PopStar);
		assertEquals(100, saved().length());
		assertEquals(0, empty(Game.setting.getSaveStarGrid()));
		assertTrue(Game.setting.starGridAlive());
		assertEquals(1, Game.setting.getSaveLevel());
		assertEquals(0, Game.setting.getSaveScore());
	}

	@Test
	public void aTapSelectsAGroupAndASecondTapPopsIt() {
		host.continueWith(1, 0, TWO_GROUPS);
		// The first tap only selects, so the saved grid still equals the loaded one.
		host.tapStar(1, 0);
		assertEquals(TWO_GROUPS, saved());

		host.tapStar(1, 0);
		String grid = saved();
		// 45 is popScore(3) = 5·3·3.
		assertEquals(45, Game.setting.getSaveScore());
		assertEquals(3, empty(grid));
		// Columns 0 to 2 fell by one; column 3 stays.
		assertEquals(TWO_GROUPS.substring(1, 10) + "0", grid.substring(0, 10));
		// Columns 3 to 9, including the colour-2 pair, are untouched.
		assertEquals(TWO_GROUPS.substring(30), grid.substring(30));
	}

	@Test
	public void aLoneStarDoesNothing() {
		host.continueWith(1, 0, TWO_GROUPS);
		// The star at (5, 5) has no neighbour of its colour, so select returns at once and the
		// second tap selects again instead of popping.
		host.tapStar(5, 5);
		host.tapStar(5, 5);
		assertEquals(TWO_GROUPS, saved());
		assertEquals(0, Game.setting.getSaveScore());
	}

	@Test
	public void emptyColumnsCloseToTheLeft() {
		// Column 0 holds only the pair (0,0) (0,1).
		String grid = GameHost.board(0, 0, 5, 0, 1, 5, 0, 2, 0, 0, 3, 0, 0, 4, 0, 0, 5, 0, 0, 6, 0, 0, 7, 0, 0, 8, 0,
				0, 9, 0);
		// Popping the colour-5 pair empties column 0. Columns 1 to 9 then shift into 0 to 8, and
		// the last column is left empty.
		host.continueWith(1, 0, grid);
		host.tapStar(0, 0);
		host.tapStar(0, 0);
		String after = saved();
		assertEquals(grid.substring(10), after.substring(0, 90));
		assertEquals("0000000000", after.substring(90));
	}

	@Test
	public void scoreRules() {
		// bonus(9) = 2000 - 20·81 = 380; target(3) = 1000 + 2000·2 = 5000.
		assertEquals(20, PopStarScore.popScore(2));
		assertEquals(2000, PopStarScore.bonus(0));
		assertEquals(380, PopStarScore.bonus(9));
		assertEquals(0, PopStarScore.bonus(10));
		assertEquals(1000, PopStarScore.target(1));
		assertEquals(5000, PopStarScore.target(3));
	}

	@Test
	public void aLevelWhoseTargetIsMetWithItsBonusGoesOnToTheNext() {
		// A pair and one other star: 20 for the pair, 1980 for one star left.
		host.continueWith(1, 0, "1000000000" + "1000000000" + "2000000000" + "0".repeat(70));
		// Popping the pair at (0,0) and (1,0) scores 20. One star is left, giving a bonus of 2000
		// - 20 = 1980, so the total of 2000 reaches target(1) = 1000. The 1.5 s delay and the 2 s
		// praise fit within the four seconds played, after which level 2 starts on a full board.
		host.tapStar(0, 0);
		host.tapStar(0, 0);
		host.play(4);
		assertNull(PopStar.over.getParent());
		assertEquals(0, empty(saved()));
		assertEquals(2, Game.setting.getSaveLevel());
		assertEquals(2000, Game.setting.getSaveScore());
	}

	private void gameOver() {
		// After the group of three (45 points) no pair remains. With 97 stars left the bonus is 0,
		// and 45 falls short of 1000, so the over dialog follows the delay.
		host.continueWith(1, 0, ONE_GROUP);
		host.tapStar(0, 0);
		host.tapStar(0, 0);
		assertNull(PopStar.over.getParent());
		// 1.6 s covers the 1.5 s delay in levelEnd.
		host.play(1.6f);
		assertNotNull(PopStar.over.getParent());
		assertEquals(45, Game.setting.getLastScore());
		assertEquals(45, Game.setting.getBestScore());
	}

	@Test
	public void gameOverContinuesForFiveDiamondsIntoTheNextLevel() {
		gameOver();
		// (240, 198) is the dialog's continue button; 20 diamonds less 5 leaves 15.
		host.tap(240, 198);
		assertNull(PopStar.over.getParent());
		assertEquals(15, Game.setting.getDiamondAmount());
		assertEquals(0, empty(saved()));
		assertEquals(2, Game.setting.getSaveLevel());
	}

	@Test
	public void theGameOverCountdownRunningOutContinuesForFiveDiamonds() {
		gameOver();
		host.play(8.5f);
		assertNotNull(PopStar.over.getParent());
		host.play(1);
		assertNull(PopStar.over.getParent());
		assertEquals(15, Game.setting.getDiamondAmount());
		assertEquals(0, empty(saved()));
		assertEquals(2, Game.setting.getSaveLevel());
	}

	@Test
	public void gameOverClosesToTheMenu() {
		gameOver();
		// (429, 494) closes the dialog without spending anything, so 20 diamonds remain.
		host.tap(429, 494);
		assertSame(Menu.screen, Game.screen.getScreen());
		assertEquals(20, Game.setting.getDiamondAmount());
	}

	@Test
	public void aGameOverLeftThroughThePauseIsGoneAtTheNextStart() {
		gameOver();
		host.back();
		// Back opens the pause dialog, (147, 247) returns to the menu and (240, 435) starts a new
		// game; the dialog from the earlier game must not still be attached.
		host.tap(147, 247);
		host.tap(240, 435);
		assertNull(PopStar.over.getParent());
	}

	@Test
	public void bombClearsA3x3BlockForFiveDiamonds() {
		host.tap(240, 435);
		// (315, 614) arms the bomb. A tap at (5, 5) lies away from every edge, so all nine cells
		// of the block are emptied.
		host.tap(315, 614);
		host.tapStar(5, 5);
		assertEquals(9, empty(saved()));
		assertEquals(15, Game.setting.getDiamondAmount());
		// The bomb is spent: the next tap selects.
		host.tapStar(0, 0);
		assertEquals(9, empty(saved()));
	}

	@Test
	public void paintRecoloursTheTappedStarOrGoesBackWithoutPaying() {
		host.tap(240, 435);
		String before = saved();
		// Index 55 is column 5, row 5, at x·10 + y.
		char color = before.charAt(55);

		// For (5, 5) the choice sits at left clamp(134, 0, 220) = 134 and bottom 6·48 + 12 = 300,
		// so its slots start at x 144 and y 306. A tap at x 360 falls in slot (360 - 144) / 48 =
		// 4, which is back and costs nothing.
		host.tap(378, 614);
		host.tapStar(5, 5);
		host.tap(360, 330);
		assertEquals(before, saved());
		assertEquals(20, Game.setting.getDiamondAmount());

		host.tap(378, 614);
		host.tapStar(5, 5);
		// x 168 falls in slot 0, which holds the lowest colour other than the star's: 2 when the
		// star is 1, otherwise 1.
		host.tap(168, 330);
		assertEquals(color == '1' ? '2' : '1', saved().charAt(55));
		assertEquals(15, Game.setting.getDiamondAmount());
	}

	@Test
	public void rainbowRecoloursAllStarsForFiveDiamonds() {
		host.tap(240, 435);
		String before = saved();
		// The rainbow acts as soon as its button is tapped and only recolours the stars, so no
		// cell becomes empty.
		host.tap(441, 614);
		String after = saved();
		assertNotEquals(before, after);
		assertEquals(0, empty(after));
		assertEquals(15, Game.setting.getDiamondAmount());
		assertEquals(PopStarProp.prop_normal, PopStar.prop.getPropType());
	}

	@Test
	public void aPropShortOfDiamondsShowsAToast() {
		// Four diamonds are one short of the five a bomb costs.
		Game.setting.setDiamondAmount(4);
		host.tap(240, 435);
		host.tap(315, 614);
		assertEquals("钻石不足，请充值", host.toast());
		host.tapStar(5, 5);
		assertEquals(0, empty(saved()));
	}

	@Test
	public void pauseByButtonOrBackThenContinue() {
		host.tap(240, 435);
		// (56, 614) is the pause button and (333, 247) the dialog's continue; back toggles the
		// same dialog.
		host.tap(56, 614);
		assertNotNull(PopStar.pause.getParent());
		host.tap(333, 247);
		assertNull(PopStar.pause.getParent());

		host.back();
		assertNotNull(PopStar.pause.getParent());
		host.back();
		assertNull(PopStar.pause.getParent());
	}

	@Test
	public void backToTheMenuSavesAndContinueRestoresBoardScoreAndLevel() {
		// Level 2 with 1000 points. The group of three adds 45, and after leaving to the menu and
		// continuing, the colour-2 pair adds 20, giving 1065 with 3 + 2 empty cells.
		host.continueWith(2, 1000, TWO_GROUPS);
		host.tapStar(0, 0);
		host.tapStar(0, 0);
		host.tap(56, 614);
		host.tap(147, 247);
		assertSame(Menu.screen, Game.screen.getScreen());

		host.tap(240, 335);
		host.tapStar(7, 7);
		host.tapStar(7, 7);
		String grid = saved();
		assertEquals(5, empty(grid));
		assertEquals(2, Game.setting.getSaveLevel());
		assertEquals(1065, Game.setting.getSaveScore());
	}

	@Test
	public void continueAfterALevelEndedStartsTheSavedLevelAfresh() {
		Game.setting.saveLevel(3);
		Game.setting.saveScore(5000);
		// With the board marked not alive, continue keeps the saved level and score but deals a
		// full new board.
		Game.setting.setStarGridAlive(false);
		host.tap(240, 335);
		assertEquals(0, empty(saved()));
		assertEquals(3, Game.setting.getSaveLevel());
		assertEquals(5000, Game.setting.getSaveScore());
	}

	@Test
	public void leavingTheAppSavesTheGame() {
		host.continueWith(1, 0, TWO_GROUPS);
		host.tapStar(0, 0);
		host.tapStar(0, 0);
		// leave pauses the activity while a thread keeps drawing frames, and the pause alone is
		// enough to store the score, the grid and the alive flag.
		host.leave();
		assertEquals(45, Game.setting.getSaveScore());
		assertEquals(3, empty(Game.setting.getSaveStarGrid()));
		assertTrue(Game.setting.starGridAlive());
	}
}
