package bradezo.gotogether;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import common.Tile;

/**
 * Draws the top bar and the board that Main prepares, and turns a press on a cell into a pick.
 */
public class PuzzleView extends View {
	public boolean matched;

	public PuzzleView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onDraw(Canvas canvas) {
		Bitmap[] icons = { Main.pieceIconOne, Main.pieceIconTwo, Main.pieceIconThree,
				Main.pieceIconFour, Main.pieceIconFive, Main.pieceIconSix, Main.pieceIconSeven,
				Main.pieceIconEight, Main.pieceIconNine, Main.pieceIconTen, Main.pieceIconEleven };
		// The icons line the top bar behind its text; the board, drawn next, covers any overflow.
		for (int i = 0; i < icons.length; i++)
			canvas.drawBitmap(icons[i], Main.iconSize / 2 + i * Main.iconSize, 0, null);
		for (int i = 0; i < Main.tiles.size(); i++) {
			Tile tile = (Tile) Main.tiles.get(i);
			// Positions run row by row. On 3 columns, position 7 is column 1 of row 2: x is one
			// cell width, and y is the bar height plus two cell heights.
			int x = tile.getPosition() % Main.colCount * Main.cellWidth;
			int y = Main.topBarHeight + tile.getPosition() / Main.colCount * Main.cellHeight;
			Bitmap face = Main.cellFaceOne;
			if (tile.isSelected() && Main.state == Main.GameState.PRACTICE_CORRECT)
				face = Main.cellFaceThree;
			else if (tile.isSelected() && Main.state == Main.GameState.PRACTICE_INCORRECT)
				face = Main.cellFaceFour;
			else if (tile.isSelected())
				face = Main.cellFaceTwo;
			// The face goes over the tile's image, so the frame shows on top of it.
			canvas.drawBitmap(tile.getBitmap(), x, y, null);
			canvas.drawBitmap(face, x, y, null);
		}
		String text;
		if (Main.state == Main.GameState.TEST_START)
			text = Main.remainingTime + " s  " + Main.rights + "/" + Main.tries;
		else
			text = Main.titleText + "  " + Main.subtitleText + " " + Main.bestRights[Main.level] + "/" + Main.bestTries[Main.level];
		// Setting the baseline one descent above the bar's edge keeps the letters' tails inside
		// the bar.
		canvas.drawText(text, 10, Main.topBarHeight - Main.paint.descent(), Main.paint);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only a press on a cell picks, and not while a result shows.
		if (event.getAction() != MotionEvent.ACTION_DOWN || event.getY() < Main.topBarHeight
				|| (Main.state != Main.GameState.NONE && Main.state != Main.GameState.TEST_START))
			return true;
		int col = (int) event.getX() / Main.cellWidth;
		int row = ((int) event.getY() - Main.topBarHeight) / Main.cellHeight;
		// A press past the last column or row is dropped, because the integer division alone would
		// give a cell number past the board.
		if (col >= Main.colCount || row >= Main.rowCount)
			return true;
		Tile touched = null;
		Tile other = null;
		for (int i = 0; i < Main.tiles.size(); i++) {
			Tile tile = (Tile) Main.tiles.get(i);
			if (tile.getPosition() == row * Main.colCount + col)
				touched = tile;
			else if (tile.isSelected())
				other = tile;
		}
		// A second press on a tile that is already selected changes nothing.
		if (touched.isSelected())
			return true;
		touched.select();
		if (other != null) {
			// Only the two pair tiles go together, so both must be pair tiles.
			matched = touched.isPair() && other.isPair();
			// In practice the result is not shown here; it waits for the next tick, which sets the
			// right or wrong state.
			if (Main.state == Main.GameState.NONE) {
				Main.state = Main.GameState.PRACTICE_TWO_SELECT;
			} else {
				// During a test the pick counts at once and the countdown goes on.
				Main.tries++;
				if (matched) {
					Main.rights++;
					// A right pick deals a new board at once, and a wrong one only clears the
					// selection.
					Main.setupBoard();
				} else {
					for (int i = 0; i < Main.tiles.size(); i++)
						((Tile) Main.tiles.get(i)).reset();
				}
			}
		}
		invalidate();
		return true;
	}
}
