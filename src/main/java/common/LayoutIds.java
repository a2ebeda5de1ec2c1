/*
 * Gives the generated id of the main layout as a constant.
 */
package common;

import bradezo.gotogether.R;

public class LayoutIds {
	public static final int main = R.layout.main;
}
