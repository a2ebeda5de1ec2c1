/*
 * Holds the ids of the board view, the level and test buttons and the ad container.
 */
package common;

import bradezo.gotogether.R;

public class ViewIds {
	public static final int puzzleView = R.id.puzzle;
	public static final int levelButton = R.id.level;
	public static final int testButton = R.id.test;
	public static final int adContainer = R.id.ad_container;
}
