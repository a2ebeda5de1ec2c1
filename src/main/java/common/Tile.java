package common;

import android.graphics.Bitmap;

/**
 * One cell of the board: its image, whether it is one of the two tiles that go together, its
 * position (row by row) and whether it is selected.
 */
public class Tile {
	private final Bitmap bitmap;
	private final boolean pair;
	/**
	 * Position is the only field that changes besides selected. It is the cell index row *
	 * colCount + col.
	 */
	private int position;
	private boolean selected;

	public Tile(Bitmap bitmap, boolean pair, int position) {
		this.bitmap = bitmap;
		this.pair = pair;
		this.position = position;
	}

	public Bitmap getBitmap() {
		return bitmap;
	}

	public boolean isPair() {
		return pair;
	}

	public int getPosition() {
		return position;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public boolean isSelected() {
		return selected;
	}

	public void select() {
		selected = true;
	}

	/**
	 * Clears only the selection; position, image and pair stay as they were.
	 */
	public void reset() {
		selected = false;
	}
}
