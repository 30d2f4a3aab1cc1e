package obdanex.bubblebreaker;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.KeyEvent;
import android.view.MotionEvent;

import org.robolectric.Robolectric;

/**
 * Plays the app as a person does, under Robolectric: Start as a new process starts it, frames
 * drawn by GameView.onDraw on a Bitmap, taps through GameView.onTouchEvent, keys through
 * Start.onKeyDown.
 */
class Player {

	final Start start;
	final GameView view;
	final Bitmap screen;
	private final Canvas canvas;

	private Player() {
		start = Robolectric.buildActivity(Start.class).setup().get();
		view = (GameView) start.findViewById(R.id.game);
		// The bitmap is GameHeight tall, not screenH, so pixel() must stay above GameHeight.
		screen = Bitmap.createBitmap((int) GameView.screenW, (int) GameView.GameHeight, Bitmap.Config.ARGB_8888);
		canvas = new Canvas(screen);
		// Draws once so the screen holds a frame before the first tap or pixel().
		frame();
	}

	/** Start in a new process: the game's statics at their first values. */
	static Player launch() {
		// Statics keep their values across tests in one JVM, so they are reset before Start is
		// built and reads them.
		newProcess();
		return new Player();
	}

	private static void newProcess() {
		GameView.main = true;
		GameView.isLevelPageOpen = true;
		GameView.islevelcompleted = GameView.islevelfailed = GameView.gamepause = GameView.slider_check = false;
		GameView.validLevelButtonPressed = GameView.isLeftArrowPressed = GameView.isRightArrowPressed = false;
		GameView.totalscore = GameView.levelscore = GameView.tempscore = GameView.touch_element = 0;
		Start.gameLevel = Start.PrevTotalScore = 0;
		Start.maingamelevel = 1;
		Start.backbuttonpressed = false;
		Mainpage.aboutclick = Mainpage.helpclick = Mainpage.highscoreclick = Mainpage.isMainMenuPopup = false;
		Mainpage.sound = true;
		Mainpage.silent = false;
		Explode.isReadyToAnimate = false;
		Explode.tempCount = 0;
		LevelPage.page = 0;
		Popup_touch.playmore = false;
	}

	void frame() {
		view.onDraw(canvas);
	}

	/** Frames until the explosion and the slide after it are over. */
	void settle() {
		// Capped at 500 frames so an animation that never ends fails the test instead of hanging
		// it; the last frame draws the settled board.
		for (int i = 0; i < 500 && (Explode.isReadyToAnimate || GameView.slider_check); i++)
			frame();
		frame();
	}

	void tap(float x, float y) {
		// A frame between down and up, as the game may act on either.
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	private void touch(int action, float x, float y) {
		view.onTouchEvent(MotionEvent.obtain(0, 0, action, x, y, 0));
	}

	void key(int keyCode) {
		start.onKeyDown(keyCode, new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		// Runs what onKeyDown posted to the main looper before the next frame is drawn.
		shadowOf(Looper.getMainLooper()).idle();
		frame();
	}

	/** A main menu item, its hit area being this share of the game's height. */
	void tapMenu(double share) {
		tap(GameView.screenW / 2, (float) (GameView.GameHeight * share));
	}

	void tapPlay() {
		tapMenu(0.27);
	}

	/** Level page cell n (1 to 15) of the page shown: odd rows and columns of LevelPage's 7 x 10 grid. */
	void tapLevel(int n) {
		// Three cells a row: n = 1 gives row 1, column 1; n = 5 gives row 3, column 3; n = 15
		// gives row 9, column 5.
		tapGrid((n - 1) / 3 * 2 + 1, (n - 1) % 3 * 2 + 1);
	}

	void tapGrid(int row, int col) {
		// The grid's ten rows share the height left after two advHeight bands.
		float width = GameView.screenW / 7, height = (GameView.GameHeight - GameView.advHeight * 2) / 10;
		tap((col + 0.5f) * width, (row + 0.5f) * height);
	}

	/** From the main menu, Play and level 1. */
	void playLevelOne() {
		tapPlay();
		tapLevel(1);
	}

	void tapCell(int row, int col) {
		// Rows start below the info bar; this taps the cell's centre.
		tap((col + 0.5f) * GameView.ballW, GameView.infobar.getHeight() + (row + 0.5f) * GameView.ballH);
	}

	int pixel(double x, double y) {
		return screen.getPixel((int) x, (int) y);
	}

	/**
	 * Lays out the board: a row a line, a letter a ball colour (a to d, the board's four) and '.'
	 * an empty cell.
	 */
	static void board(String... rows) {
		for (int i = 0; i < GameView.Row_Count; i++)
			for (int j = 0; j < GameView.Col_Count; j++)
				GameView.gamearray[i][j] = rows[i].charAt(j) == '.' ? -1 : GameView.ballselect[rows[i].charAt(j) - 'a'];
	}

	/** The board as board() takes it. */
	static String board() {
		StringBuilder text = new StringBuilder();
		for (int i = 0; i < GameView.Row_Count; i++) {
			for (int j = 0; j < GameView.Col_Count; j++) {
				int ball = GameView.gamearray[i][j];
				// A ball not among the first four of ballselect gives indexOf -1, so the character
				// before 'a'.
				text.append(ball == -1 ? '.' : (char) ('a' + indexOf(ball)));
			}
			text.append('\n');
		}
		return text.toString();
	}

	private static int indexOf(int ball) {
		for (int k = 0; k < 4; k++)
			if (GameView.ballselect[k] == ball)
				return k;
		return -1;
	}
}
