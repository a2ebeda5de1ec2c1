package common;

import bradezo.gotogether.R;

/**
 * Holds the array id of the level dialog's labels.
 */
public class LevelLabels {
	// One item per grid, 2 x 2 to 8 x 8, in the order of the level dialog's indexes.
	public static final int levels = R.array.levels;
}
