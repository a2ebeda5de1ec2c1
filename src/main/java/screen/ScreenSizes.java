package screen;

import android.content.res.Resources;

public class ScreenSizes {
	/**
	 * True when the screen is at least the given number of dp wide.
	 */
	public static boolean widthAtLeast(int dp, Resources resources) {
		// screenWidthDp is the current width, so it changes when the screen turns.
		return resources.getConfiguration().screenWidthDp >= dp;
	}
}
