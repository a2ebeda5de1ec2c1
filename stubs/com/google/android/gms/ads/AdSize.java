// Stand-in for Google Mobile Ads' banner size, which the registries here do not serve.
package com.google.android.gms.ads;

public class AdSize {
	public static final AdSize BANNER = new AdSize();
}
