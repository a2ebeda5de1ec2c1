/*
 * Holds string ids for the level dialog's title and for a title and subtitle.
 */
package common;

import bradezo.gotogether.R;

public class StringIds {
	public static final int levelDialogTitle = R.string.level_dialog_title;
	public static final int title = R.string.title;
	public static final int subtitle = R.string.subtitle;
}
