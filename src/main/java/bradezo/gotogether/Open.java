package bradezo.gotogether;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

/**
 * The launcher: restores the saved level and best scores, loads the interstitial and starts Main.
 * It stays beneath Main and finishes when it resumes after Main asked to exit.
 */
public class Open extends Activity {
	public static SharedPreferences preferences;
	public static SharedPreferences.Editor editor;
	public static int adCountdown;
	public static long lastAdTime;
	// The least time between two interstitials: three minutes.
	public static long adInterval = 3 * 60 * 1000;
	public static InterstitialAd interstitialAd;
	public static boolean exitRequested;

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		preferences = getSharedPreferences("settings", MODE_PRIVATE);
		editor = preferences.edit();
		// Seven levels, one per grid from 2 x 2 to 8 x 8; a score never saved reads as 0.
		for (int i = 0; i < 7; i++) {
			Main.bestTries[i] = preferences.getInt("BestScoreTry" + i, 0);
			Main.bestRights[i] = preferences.getInt("BestScoreRight" + i, 0);
		}
		// A first start gets the dialog's second level: 3 x 3 in 90 seconds.
		Main.rowCount = preferences.getInt("rows", 3);
		Main.colCount = preferences.getInt("cols", 3);
		Main.defaultTime = preferences.getInt("remain_time", 90);
		// Rows less two gives the level index into the best-score arrays, so 3 x 3 is level 1.
		Main.level = Main.rowCount - 2;
		// The interstitial comes after every third finished test, and the count then starts again
		// at 3.
		adCountdown = 3;
		loadInterstitial(this);
		// This is cleared before Main starts, so a flag left from an earlier run cannot finish the
		// new launch at once.
		exitRequested = false;
		startActivity(new Intent(this, Main.class));
	}

	@Override
	protected void onResume() {
		super.onResume();
		if (exitRequested)
			finish();
	}

	/**
	 * A new interstitial is loaded only when none is held, with Main's activity as the context.
	 */
	public static void onTestFinished() {
		if (interstitialAd == null)
			loadInterstitial(Main.activity);
	}

	private static void loadInterstitial(Context context) {
		InterstitialAd.load(context, "ca-app-pub-0000000000000000/0000000000",
				new AdRequest.Builder().build(), new InterstitialAdLoadCallback() {
					@Override
					public void onAdLoaded(InterstitialAd ad) {
						interstitialAd = ad;
					}
				});
	}
}
