/*
 * Drives Main under Robolectric through its real click and touch paths: cells are pressed by
 * dispatching touch events at their centres, and the timer is stepped with Main.triggerTick
 * instead of waiting. All tests share Main's static fields, so each one calls OpenTest.startGame
 * first and the After method destroys OpenTest.main.
 */
package bradezo.gotogether;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;

import common.Tile;
import common.ViewIds;

@RunWith(RobolectricTestRunner.class)
public class MainTest {
	@After
	public void stopTimer() {
		OpenTest.main.destroy();
	}

	/** Presses the cell of the tile at index i of Main.tiles (0 and 1 are the pair). */
	private static void press(int i) {
		int position = ((Tile) Main.tiles.get(i)).getPosition();
		// Aims at the cell's middle: on a 3 x 3 board, position 5 gives column 5 % 3 = 2 and row 5
		// / 3 = 1, so x is about 2.5 cell widths and y the top bar plus about 1.5 cell heights,
		// which PuzzleView's division maps back to the same cell.
		float x = position % Main.colCount * Main.cellWidth + Main.cellWidth / 2;
		float y = Main.topBarHeight + position / Main.colCount * Main.cellHeight + Main.cellHeight / 2;
		Main.puzzleView.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
	}

	private static boolean anySelected() {
		for (Object tile : Main.tiles)
			if (((Tile) tile).isSelected())
				return true;
		return false;
	}

	@Test
	public void levelDialogSavesTheGridAndDealsIt() {
		Main game = OpenTest.startGame();
		Main.levelButton.performClick();
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertEquals(7, dialog.getListView().getAdapter().getCount());
		// Item 3 is the fourth grid, 5 x 5, so level is 5 - 2 = 3, the board holds 25 tiles and
		// each cell is a fifth of the screen width.
		shadowOf(dialog).clickOnItem(3);
		assertEquals(5, Open.preferences.getInt("rows", 0));
		assertEquals(5, Open.preferences.getInt("cols", 0));
		assertEquals(150, Open.preferences.getInt("remain_time", 0));
		assertEquals(3, Main.level);
		assertEquals(25, Main.tiles.size());
		assertEquals(game.getResources().getDisplayMetrics().widthPixels / 5, Main.cellWidth);
	}

	@Test
	@Config(qualifiers = "w800dp")
	public void bannerIs90dpOnAWideScreen() {
		Main game = OpenTest.startGame();
		View container = game.findViewById(ViewIds.adContainer);
		assertEquals(90 * game.getResources().getDisplayMetrics().density,
				container.getLayoutParams().height, 1);
	}

	@Test
	public void practiceShowsTheResultOnTheNextTick() {
		Main game = OpenTest.startGame();
		ArrayList board = Main.tiles;
		press(0);
		// The second press on tile 0 is ignored because it is already selected; tile 2 then pairs
		// a pair tile with a non-pair tile, so matched is false.
		press(0);
		press(2);
		assertSame(Main.GameState.PRACTICE_TWO_SELECT, Main.state);
		assertFalse(Main.puzzleView.matched);
		// Ignored, since PuzzleView takes presses only in NONE or TEST_START and the state is now
		// PRACTICE_TWO_SELECT.
		press(3);
		Main.triggerTick(game);
		assertSame(Main.GameState.PRACTICE_INCORRECT, Main.state);
		Main.triggerTick(game);
		assertSame(Main.GameState.NONE, Main.state);
		assertSame(board, Main.tiles);
		assertFalse(anySelected());

		press(1);
		press(0);
		assertTrue(Main.puzzleView.matched);
		Main.triggerTick(game);
		assertSame(Main.GameState.PRACTICE_CORRECT, Main.state);
		Main.triggerTick(game);
		assertSame(Main.GameState.NONE, Main.state);
		assertNotSame(board, Main.tiles);
		assertFalse(anySelected());
	}

	@Test
	public void timedTestCountsPicksAndKeepsTheBetterScore() {
		Main game = OpenTest.startGame();
		Main.testButton.performClick();
		assertSame(Main.GameState.TEST_START, Main.state);
		ArrayList board = Main.tiles;
		press(0);
		press(1);
		assertNotSame(board, Main.tiles);
		// Tiles 0 and 1 are again the pair on the new board, so 1 with 2 is a wrong pick: tries
		// becomes 2, rights stays 1 and every selection is cleared.
		press(1);
		press(2);
		assertEquals(2, Main.tries);
		assertEquals(1, Main.rights);
		assertFalse(anySelected());
		// Ninety ticks use up the 90 seconds of the default 3 x 3 grid, which is level 1, so 1 of
		// 2 is saved under BestScoreRight1 and BestScoreTry1 and the ad countdown drops from 3 to
		// 2.
		for (int i = 0; i < 90; i++)
			Main.triggerTick(game);
		assertSame(Main.GameState.NONE, Main.state);
		assertEquals(90, Main.remainingTime);
		assertEquals(1, Open.preferences.getInt("BestScoreRight1", 0));
		assertEquals(2, Open.preferences.getInt("BestScoreTry1", 0));
		assertEquals(2, Open.adCountdown);

		// A stopped test saves only a better score.
		Main.testButton.performClick();
		press(1);
		press(2);
		// A second click stops the running test; its 0 of 1 does not replace the saved 1 of 2.
		Main.testButton.performClick();
		assertSame(Main.GameState.NONE, Main.state);
		assertEquals(2, Open.preferences.getInt("BestScoreTry1", 0));

		// The third finished test shows the interstitial and starts the countdown again.
		Open.adCountdown = 1;
		Main.testButton.performClick();
		for (int i = 0; i < 90; i++)
			Main.triggerTick(game);
		assertEquals(3, Open.adCountdown);
	}
}
