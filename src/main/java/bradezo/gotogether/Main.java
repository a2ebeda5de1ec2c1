/*
 * Runs a one-screen matching game. A grid of scaled bitmap tiles holds one pair, taken from the
 * same index of frontIds and backIds, plus other backIds images, each used once. A PuzzleView
 * draws the grid from the static fields here. A one-second Timer posts tickTask to the UI thread,
 * which drives a small state machine: a timed test that counts down and records the best score per
 * level, and practice rounds that show a result for one tick before rebuilding or resetting the
 * board. Grid size and time come from the level dialog, written through Open.editor and read back
 * from Open.preferences.
 */
package bradezo.gotogether;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Build;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

import common.DrawableIds;
import common.LayoutIds;
import common.LevelLabels;
import common.StringIds;
import common.Tile;
import common.ViewIds;
import screen.ScreenSizes;

/**
 * Most game state is static so the static setupBoard and other classes can reach it; onCreate must
 * set mainContext, displayMetrics, random, the id lists and levelButton before setupBoard or
 * rescaleTiles run.
 */
public class Main extends Activity {
	/**
	 * NONE makes the tick do nothing and TEST_START counts down. The three PRACTICE values step
	 * through two ticks: first the selection is resolved, then the board is rebuilt or reset.
	 */
	enum GameState {
		NONE, TEST_START, PRACTICE_TWO_SELECT, PRACTICE_CORRECT,
		PRACTICE_INCORRECT
	};

	public static GameState state;
	public static int remainingTime;
	public static int defaultTime;
	public static int topBarHeight;
	public static DisplayMetrics displayMetrics;
	public static Paint paint;
	static PuzzleView puzzleView;
	public static int rowCount;
	public static int colCount;
	public static ArrayList frontIds;
	public static ArrayList backIds;
	/**
	 * One slot per level index 0 to 6, persisted by saveScores under keys ending in that index;
	 * bestTries keeps the tries from the run that set bestRights.
	 */
	public static int[] bestTries = { 0, 0, 0, 0, 0, 0, 0 };
	public static int[] bestRights = { 0, 0, 0, 0, 0, 0, 0 };
	public static ArrayList tiles;
	public static Bitmap pieceIconOne;
	public static Bitmap pieceIconTwo;
	public static Bitmap pieceIconThree;
	public static Bitmap pieceIconFour;
	public static Bitmap pieceIconFive;
	public static Bitmap pieceIconSix;
	public static Bitmap pieceIconSeven;
	public static Bitmap pieceIconEight;
	public static Bitmap pieceIconNine;
	public static Bitmap pieceIconTen;
	public static Bitmap pieceIconEleven;
	public static Bitmap cellFaceOne;
	public static Bitmap cellFaceTwo;
	public static Bitmap cellFaceThree;
	public static Bitmap cellFaceFour;
	public static int level;

	public static int tries;
	public static int rights;
	public static Button levelButton;
	public static Button testButton;

	public static Activity activity;

	public static int iconSize;
	public static String titleText;
	public static String subtitleText;

	public AdView adView;
	public static int adHeight;
	private Timer timer;
	private static Context mainContext;

	public static int cellWidth;
	public static int cellHeight;

	Date lastTime;
	static Random random;
	Configuration configuration;

	/**
	 * For each j below count, swaps the position values of tile j and a randomly chosen tile,
	 * leaving list order alone; the break makes the while run at most once, so it only skips a
	 * swap of a tile with itself. count must not exceed tiles.size().
	 */
	public static void shuffleTiles(int count) {
		for (int j = 0; j < count; j++) {
			int nextChoice = random.nextInt(tiles.size());
			while (j != nextChoice) {
				// swap the tiles in j and nextChoice
				Tile tileJ = (Tile) tiles.get(j);
				Tile tileNextChoice = (Tile) tiles.get(nextChoice);

				int oldJ = tileJ.getPosition();
				tileJ.setPosition(tileNextChoice.getPosition());
				tileNextChoice.setPosition(oldJ);
				break;
			}
		}
	}

	/**
	 * Sets the content view, then adds a banner to the adContainer layout and forces that layout's
	 * height to adHeight, which setupBoard subtracts when sizing cells. adHeight is 50 dp, or 60
	 * dp or 90 dp when ScreenSizes.widthAtLeast passes for 480 or 728; at density 3, 50 dp is 150
	 * px. The AdView itself is always requested at BANNER size. Any exception here finishes the
	 * activity.
	 */
	private void setupAds() {
		try {

			adHeight = (int) TypedValue.applyDimension(
					TypedValue.COMPLEX_UNIT_DIP, 50, getResources()
							.getDisplayMetrics());
			if (ScreenSizes.widthAtLeast(728, getResources())) {
				adHeight = (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 90, getResources()
								.getDisplayMetrics());
			} else if (ScreenSizes
					.widthAtLeast(480, getResources())) {
				adHeight = (int) TypedValue.applyDimension(
						TypedValue.COMPLEX_UNIT_DIP, 60, getResources()
								.getDisplayMetrics());
			}
			// Must come before findViewById here and in onCreate, since view lookups return null
			// until a layout is set.
			setContentView(LayoutIds.main);

			// Create an ad.
			adView = new AdView(this);
			adView.setAdSize(AdSize.BANNER);
			adView.setAdUnitId("ca-app-pub-0000000000000000/0000000000");

			// Add the AdView to the view hierarchy.
			LinearLayout layout = (LinearLayout) findViewById(ViewIds.adContainer);
			layout.addView(adView);
			layout.getLayoutParams().height = adHeight;

			// Create an ad request.
			AdRequest adRequest = new AdRequest.Builder().build();

			// Start loading the ad.
			adView.loadAd(adRequest);
		} catch (Exception e) {
			this.finish();
		}
	}

	/**
	 * These static trigger methods let anonymous classes and other code run private instance
	 * methods on a given Main.
	 */
	static void triggerInterstitial(Main instance) {
		instance.showInterstitial();
	}

	private void showInterstitial() {
		lastTime = Calendar.getInstance().getTime();
		// Show the ad (if loaded) every third finished game, or once the
		// minimum interval since the last one has passed.
		Open.adCountdown--;
		// Both times come from elapsedRealtime, milliseconds since boot unaffected by wall-clock
		// changes, so Open.adInterval is in milliseconds. Once an ad is due, the countdown and
		// timestamp reset even when no ad has loaded.
		if (Open.adCountdown != 0
				&& (SystemClock.elapsedRealtime() - Open.lastAdTime) < Open.adInterval)
			return;
		Open.lastAdTime = SystemClock.elapsedRealtime();
		Open.adCountdown = 3;
		if (Open.interstitialAd != null)
			Open.interstitialAd.show(this);
		else
			Log.i("ContentValues",
					"Interstitial Ad did not load");
	}

	static void triggerTick(Main instance) {
		instance.postTick();
	}

	/**
	 * Timer callbacks run on the timer's own thread, so the tick is queued onto the UI thread,
	 * where view and state changes happen.
	 */
	private void postTick() {
		runOnUiThread(tickTask);
	}

	static void triggerSaveBest(Main instance) {
		instance.updateBestScore();
	}

	/**
	 * Replaces the current level's record only when rights is strictly higher; a tie with fewer
	 * tries keeps the old record. Saves only when something changed.
	 */
	private void updateBestScore() {
		if (rights > Main.bestRights[level]) {

			Main.bestRights[level] = rights;
			Main.bestTries[level] = tries;
			saveScores();
		}

	}

	static void triggerLevelDialog(Main instance) {
		instance.showLevelDialog();
	}

	/**
	 * Choice which, from 0 to 7, stores a square grid of which + 2 rows and columns and a time of
	 * 60 + 30 × which seconds; for example which = 3 gives 5 × 5 and 150 seconds.
	 */
	private void showLevelDialog() {

		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		builder.setTitle(StringIds.levelDialogTitle).setItems(LevelLabels.levels,
				new DialogInterface.OnClickListener() {

					public void onClick(DialogInterface dialog, int which) {
						switch (which) {
						case 0:
							Open.editor
									.putInt("remain_time", 60);
							Open.editor.putInt("rows", 2);
							Open.editor.putInt("cols", 2);
							break;

						case 1:

							Open.editor
									.putInt("remain_time", 90);
							Open.editor.putInt("rows", 3);
							Open.editor.putInt("cols", 3);
							break;
						case 2:

							Open.editor
									.putInt("remain_time", 120);
							Open.editor.putInt("rows", 4);
							Open.editor.putInt("cols", 4);
							break;
						case 3:

							Open.editor
									.putInt("remain_time", 150);
							Open.editor.putInt("rows", 5);
							Open.editor.putInt("cols", 5);
							break;

						case 4:

							Open.editor
									.putInt("remain_time", 180);
							Open.editor.putInt("rows", 6);
							Open.editor.putInt("cols", 6);
							break;
						case 5:

							Open.editor
									.putInt("remain_time", 210);
							Open.editor.putInt("rows", 7);
							Open.editor.putInt("cols", 7);
							break;
						case 6:

							Open.editor
									.putInt("remain_time", 240);
							Open.editor.putInt("rows", 8);
							Open.editor.putInt("cols", 8);
							break;
						case 7:

							Open.editor
									.putInt("remain_time", 270);
							Open.editor.putInt("rows", 9);
							Open.editor.putInt("cols", 9);
							break;
						}
						// The values are committed first and then read back, so the fields match
						// what is stored; the default 3 applies only when a key is absent.
						level = which;
						Open.editor.commit();

						defaultTime = Open.preferences.getInt(
								"remain_time", 3);
						remainingTime = defaultTime;
						rowCount = Open.preferences.getInt("rows",
								3);
						colCount = Open.preferences.getInt("cols",
								3);
						// Rescales the cell faces for the new grid, after which setupBoard deals
						// new tiles, recomputing the same sizes and topBarHeight.
						triggerRescale(Main.this);
						setupBoard();
						puzzleView.invalidate();
					}
				}).show();
	}

	/**
	 * In a test, remainingTime drops by one each tick; at zero the test stops, the full time is
	 * restored, the best score is saved, Open is notified and an interstitial may show. The
	 * practice states chain so a chosen pair stays on screen for one tick before the result is
	 * acted on.
	 */
	private Runnable tickTask = new Runnable() {
		public void run() {
			switch (state) {

			case TEST_START:
				remainingTime--;
				if (remainingTime == 0) {
					state = GameState.NONE;
					remainingTime = defaultTime;
					testButton
							.setBackgroundResource(DrawableIds.testButtonOff);
					triggerSaveBest(Main.this);
					Open.onTestFinished();
					triggerInterstitial(Main.this);
				}
				puzzleView.invalidate();
				break;
			// puzzleView.matched is read one tick after the second selection and picks which
			// result state the next tick handles.
			case PRACTICE_TWO_SELECT:

				puzzleView.invalidate();
				if (puzzleView.matched)
					state = GameState.PRACTICE_CORRECT;
				else
					state = GameState.PRACTICE_INCORRECT;
				break;
			// A correct pair gets a fresh board with a new random pair.
			case PRACTICE_CORRECT:

				setupBoard();
				state = GameState.NONE;
				puzzleView.invalidate();
				break;

			// A wrong pair keeps the same board, and each tile goes through Tile.reset for another
			// attempt.
			case PRACTICE_INCORRECT:

				state = GameState.NONE;
				for (int i = 0; i < tiles.size(); i++) {
					Tile tile = (Tile) tiles.get(i);
					tile.reset();
				}
				puzzleView.invalidate();
				break;

			default:
				break;

			}
		}
	};

	/**
	 * Collects drawable ids named baseName plus 1, 2, 3 and so on, stopping at the first name
	 * getIdentifier cannot find (it returns 0), so a gap in the numbering ends the list. With f1
	 * to f20 present, the list gets 20 ids in numeric order.
	 */
	private void loadIdList(String baseName, ArrayList list) {
		int id;
		int index = 1;
		while ((id = getResources().getIdentifier(baseName + index++,
				"drawable", "bradezo.gotogether")) != 0) {
			list.add(Integer.valueOf(id));
		}
	}

	/**
	 * Cell width splits the screen width evenly; cell height splits what is left after the top
	 * bar, the ad container and the level button. For a 1080 × 1920 screen at density 3 with a 3 ×
	 * 3 grid: width 1080 / 3 = 360; topBarHeight 1920 / 19 + 10 = 111; height (1920 − 111 − 150 −
	 * 180) / 3 = 493. Integer division drops any remainder.
	 */
	public static void setupBoard() {

		cellWidth = displayMetrics.widthPixels / colCount;
		topBarHeight = displayMetrics.heightPixels / 19 + 10;
		cellHeight = (displayMetrics.heightPixels - topBarHeight - adHeight - levelButton
				.getLayoutParams().height)
				/ rowCount;
		cellFaceOne = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				mainContext.getResources(), DrawableIds.cellFaceOne),
				cellWidth, cellHeight, true);
		cellFaceTwo = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				mainContext.getResources(), DrawableIds.cellFaceTwo),
				cellWidth, cellHeight, true);
		cellFaceThree = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				mainContext.getResources(), DrawableIds.cellFaceThree),
				cellWidth, cellHeight, true);
		cellFaceFour = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				mainContext.getResources(), DrawableIds.cellFaceFour),
				cellWidth, cellHeight, true);
		// Tiles 0 and 1 are the pair, taken from the same index of frontIds and backIds, so those
		// lists must line up by index and be non-empty; the true flag passed to Tile marks them.
		tiles = new ArrayList();

		// Pick a random matching pair
		int randomNum = random.nextInt(frontIds.size());
		Bitmap bitmap;
		Tile tile;
		bitmap = Bitmap
				.createScaledBitmap(
						BitmapFactory.decodeResource(mainContext
								.getResources(), ((Integer) frontIds
								.get(randomNum)).intValue()), cellWidth,
						cellHeight, true);
		tile = new Tile(bitmap, true, 0);
		tiles.add(tile);
		bitmap = Bitmap
				.createScaledBitmap(
						BitmapFactory.decodeResource(mainContext
								.getResources(), ((Integer) backIds
								.get(randomNum)).intValue()), cellWidth,
						cellHeight, true);
		tile = new Tile(bitmap, true, 1);
		tiles.add(tile);

		int colorsCount = rowCount * colCount;
		// The first 2 tiles are the matching pair, the rest are other images
		ArrayList bucket = (ArrayList) backIds.clone();
		bucket.remove(randomNum);
		for (int j = 2; j < colorsCount; j++) {
			int nextChoice = random.nextInt(bucket.size());
			bitmap = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
					mainContext.getResources(), ((Integer) bucket
							.get(nextChoice)).intValue()), cellWidth,
					cellHeight, true);
			tile = new Tile(bitmap, false, j);
			tiles.add(tile);
			bucket.remove(nextChoice);
		}
		// Positions were handed out 0 to colorsCount − 1 in creation order; the shuffle permutes
		// them so the pair's place on the grid varies.
		shuffleTiles(colorsCount);
	}

	static void triggerRescale(Main instance) {
		instance.rescaleTiles();
	}

	/**
	 * Recomputes cell sizes and rescales the four cell faces without touching tiles; it uses
	 * topBarHeight as last set by setupBoard, since only setupBoard computes it.
	 */
	private void rescaleTiles() {
		cellWidth = displayMetrics.widthPixels / colCount;
		cellHeight = (displayMetrics.heightPixels - topBarHeight - adHeight - levelButton
				.getLayoutParams().height)
				/ rowCount;
		cellFaceOne = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				mainContext.getResources(), DrawableIds.cellFaceOne),
				cellWidth, cellHeight, true);
		cellFaceTwo = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				mainContext.getResources(), DrawableIds.cellFaceTwo),
				cellWidth, cellHeight, true);
		cellFaceThree = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				mainContext.getResources(), DrawableIds.cellFaceThree),
				cellWidth, cellHeight, true);
		cellFaceFour = Bitmap.createScaledBitmap(BitmapFactory.decodeResource(
				mainContext.getResources(), DrawableIds.cellFaceFour),
				cellWidth, cellHeight, true);
	}

	/**
	 * Scales the eleven piece icons to squares one twelfth of the screen width (90 px on a 1080 px
	 * screen) and caches the title strings.
	 */
	private void loadIcons() {

		iconSize = displayMetrics.widthPixels / 12;
		// create bitmap object
		Bitmap pieceIconImageOne = BitmapFactory.decodeResource(mainContext
				.getResources(), DrawableIds.pieceIconOne);
		pieceIconOne = Bitmap.createScaledBitmap(pieceIconImageOne, iconSize,
				iconSize, true);
		Bitmap pieceIconImageTwo = BitmapFactory.decodeResource(mainContext
				.getResources(), DrawableIds.pieceIconTwo);
		pieceIconTwo = Bitmap.createScaledBitmap(pieceIconImageTwo, iconSize,
				iconSize, true);
		Bitmap pieceIconImageThree = BitmapFactory.decodeResource(
				mainContext.getResources(), DrawableIds.pieceIconThree);
		pieceIconThree = Bitmap.createScaledBitmap(pieceIconImageThree,
				iconSize, iconSize, true);
		Bitmap pieceIconImageFour = BitmapFactory.decodeResource(mainContext
				.getResources(), DrawableIds.pieceIconFour);
		pieceIconFour = Bitmap.createScaledBitmap(pieceIconImageFour, iconSize,
				iconSize, true);
		Bitmap pieceIconImageFive = BitmapFactory.decodeResource(mainContext
				.getResources(), DrawableIds.pieceIconFive);
		pieceIconFive = Bitmap.createScaledBitmap(pieceIconImageFive, iconSize,
				iconSize, true);
		Bitmap pieceIconImageSix = BitmapFactory.decodeResource(mainContext
				.getResources(), DrawableIds.pieceIconSix);
		pieceIconSix = Bitmap.createScaledBitmap(pieceIconImageSix, iconSize,
				iconSize, true);
		Bitmap pieceIconImageSeven = BitmapFactory.decodeResource(mainContext
				.getResources(), DrawableIds.pieceIconSeven);
		pieceIconSeven = Bitmap.createScaledBitmap(pieceIconImageSeven,
				iconSize, iconSize, true);
		Bitmap pieceIconImageEight = BitmapFactory.decodeResource(mainContext
				.getResources(), DrawableIds.pieceIconEight);
		pieceIconEight = Bitmap.createScaledBitmap(pieceIconImageEight,
				iconSize, iconSize, true);
		Bitmap pieceIconImageNine = BitmapFactory.decodeResource(mainContext
				.getResources(), DrawableIds.pieceIconNine);
		pieceIconNine = Bitmap.createScaledBitmap(pieceIconImageNine, iconSize,
				iconSize, true);
		Bitmap pieceIconImageTen = BitmapFactory.decodeResource(mainContext
				.getResources(), DrawableIds.pieceIconTen);
		pieceIconTen = Bitmap.createScaledBitmap(pieceIconImageTen, iconSize,
				iconSize, true);
		Bitmap pieceIconImageEleven = BitmapFactory.decodeResource(
				mainContext.getResources(), DrawableIds.pieceIconEleven);
		pieceIconEleven = Bitmap.createScaledBitmap(pieceIconImageEleven,
				iconSize, iconSize, true);
		titleText = getString(StringIds.title);
		subtitleText = getString(StringIds.subtitle);
	}

	/**
	 * Writes both arrays under BestScoreTry and BestScoreRight keys ending in 0 to 6, committing
	 * after each level's two writes.
	 */
	public void saveScores() {

		for (int i = 0; i < 7; i++) {

			Open.editor.putInt("BestScoreTry"
					+ i, Main.bestTries[i]);
			Open.editor.putInt("BestScoreRight"
					+ i, Main.bestRights[i]);
			Open.editor.commit();
		}
	}

	@Override
	public void onConfigurationChanged(Configuration newConfig) {
		super.onConfigurationChanged(this.configuration);
	}

	@Override
	protected void onCreate(Bundle icicle) {
		super.onCreate(icicle);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		getWindow()
				.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
						WindowManager.LayoutParams.FLAG_FULLSCREEN);
		mainContext = this;
		configuration = getResources().getConfiguration();
		// Request garbage collection
		System.gc();
		state = GameState.NONE;
		activity = this;
		frontIds = new ArrayList();
		loadIdList("f", frontIds);
		backIds = new ArrayList();
		loadIdList("s", backIds);

		random = new Random();
		remainingTime = defaultTime;

		displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);

		// For that one device model, the height loses 20 px before any sizing uses it.
		if ("Kindle Fire".equals(Build.MODEL))
			displayMetrics.heightPixels = displayMetrics.heightPixels - 20;
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		paint = new Paint(Paint.ANTI_ALIAS_FLAG);
		paint.setStyle(Paint.Style.STROKE);
		// Text size equals the base of topBarHeight in setupBoard, heightPixels / 19.
		paint.setTextSize(displayMetrics.heightPixels / 19);
		paint.setColor(Color.WHITE);

		// Update the timer
		timer = new Timer();
		// Set the schedule function and rate
		timer.schedule(new TimerTask() {
			@Override
			public void run() {
				// Runs on the timer thread every 1000 ms starting at once, and only hands the tick
				// off to the UI thread.
				triggerTick(Main.this);
			}
		}, 0, 1000);

		setupAds();

		puzzleView = (PuzzleView) findViewById(ViewIds.puzzleView);
		levelButton = (Button) findViewById(ViewIds.levelButton);
		testButton = (Button) findViewById(ViewIds.testButton);
		// Set button size
		ViewGroup.LayoutParams levelParams = levelButton
				.getLayoutParams();
		// Both buttons are squares one sixth of the screen width; setupBoard subtracts the level
		// button's height when sizing cells.
		levelParams.width = displayMetrics.widthPixels / 6;
		levelParams.height = displayMetrics.widthPixels / 6;
		ViewGroup.LayoutParams testParams = testButton
				.getLayoutParams();
		testParams.width = displayMetrics.widthPixels / 6;
		testParams.height = displayMetrics.widthPixels / 6;
		// Event handlers
		levelButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				triggerLevelDialog(Main.this);
			}
		});
		testButton.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// Toggles the test: starting clears the counters and deals a new board; stopping
				// early also restores the full time and saves the best score.
				if (state != GameState.TEST_START) { // test
					state = GameState.TEST_START;
					tries = 0;
					rights = 0;
					setupBoard();
					testButton
							.setBackgroundResource(DrawableIds.testButtonOn);
				} else { // normal
					state = GameState.NONE;
					remainingTime = defaultTime;
					testButton
							.setBackgroundResource(DrawableIds.testButtonOff);
					triggerSaveBest(Main.this);
				}
				puzzleView.invalidate();
			}
		});

		loadIcons();
		rescaleTiles();
		setupBoard();

		puzzleView.invalidate();
	}

	@Override
	public void onDestroy() {
		if (adView != null) {
			adView.destroy();
		}

		super.onDestroy();

		// Cancelling the timer stops new ticks from being queued after destruction; scores are
		// then saved.
		timer.cancel();
		// Save the score on exit
		saveScores();
	}

	public void exitGame() {
		// Sets the exit flag in Open before the activity finishes.
		Open.exitRequested = true;
		super.finish();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		switch (keyCode) {
		// Back is consumed and routed through exitGame instead of the default handling.
		case KeyEvent.KEYCODE_BACK:
			exitGame();
			return true;
		default:
			return super.onKeyDown(keyCode, event);
		}
	}

	@Override
	public void onPause() {
		// The ad view is paused with the activity and resumed after the superclass in onResume.
		if (adView != null) {
			adView.pause();
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		super.onResume();
		if (adView != null) {
			adView.resume();
		}
	}

}
