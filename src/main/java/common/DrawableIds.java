/*
 * Holds R.drawable ids as int constants: two images for the test button, four cell faces and
 * eleven piece icons, each reached by a field name instead of the generated R name.
 */
package common;

import bradezo.gotogether.R;

public class DrawableIds {
	public static final int testButtonOn = R.drawable.test_on;
	public static final int testButtonOff = R.drawable.test_off;
	// Cell faces: a plain tile, a selected tile, a right pick and a wrong pick.
	public static final int cellFaceOne = R.drawable.cell_plain;
	public static final int cellFaceTwo = R.drawable.cell_selected;
	public static final int cellFaceThree = R.drawable.cell_right;
	public static final int cellFaceFour = R.drawable.cell_wrong;
	/**
	 * The piece icons run from one to eleven, the same order in which PuzzleView lays Main's icons
	 * of these names across the top bar.
	 */
	public static final int pieceIconOne = R.drawable.piece_icon_1;
	public static final int pieceIconTwo = R.drawable.piece_icon_2;
	public static final int pieceIconThree = R.drawable.piece_icon_3;
	public static final int pieceIconFour = R.drawable.piece_icon_4;
	public static final int pieceIconFive = R.drawable.piece_icon_5;
	public static final int pieceIconSix = R.drawable.piece_icon_6;
	public static final int pieceIconSeven = R.drawable.piece_icon_7;
	public static final int pieceIconEight = R.drawable.piece_icon_8;
	public static final int pieceIconNine = R.drawable.piece_icon_9;
	public static final int pieceIconTen = R.drawable.piece_icon_10;
	public static final int pieceIconEleven = R.drawable.piece_icon_11;
}
