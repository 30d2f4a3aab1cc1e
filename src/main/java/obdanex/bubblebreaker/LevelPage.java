/*
 * Renders the level select screen onto a Canvas and turns the current touch into a level choice.
 * levelPage is the per-frame entry point: getLevelNo syncs the unlocked count from Start and sets
 * up the text paints, then the background, page arrows, page dots and a 15-cell grid for the
 * current page are drawn, with unlocked levels as numbered balls and the rest as lock images. It
 * ends by calling checkTouch, which reads GameView.touch_element and, for an unlocked cell, writes
 * Start.gameLevel and sets GameView.validLevelButtonPressed. The page number, the unlocked count
 * and most bitmaps are static state shared with GameView and Start.
 */
package obdanex.bubblebreaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;

import java.util.Random;

/**
 * Draws the level select grid, three pages of 15 levels, and turns a touched cell
 * into a level choice.
 */
public class LevelPage {
	/**
	 * Current page, 0 to 2; it is static, so its value survives across instances and is read by
	 * both the drawing and the touch code.
	 */
	public static int page = 0;
	/**
	 * Highest unlocked level number, copied from Start.maingamelevel on each draw; level n counts
	 * as open when n <= this value.
	 */
	public int unlockedLevelNo = -1;
	int i, j;
	Bitmap unlock, lock, key;
	public static boolean isDraw = false;
	float spriteWidth, spriteHeight, width, height, height1;
	int frameCount_wide = 10;
	int frameCount_high = 5;
	Paint stpaint = new Paint();
	Paint withoutStroke = new Paint();
	Rect destRect, sourceRect;
	Bitmap[] levelBall;
	GameView drawviewObj;
	int framecount_x = 0;
	int framecount_y = -1;
	Random objRandom = new Random();

	/**
	 * Raises Start.maingamelevel to Start.gameLevel when the played level is higher, so reaching a
	 * level unlocks it. It then caches the result and sets both text paints to GameHeight / 17.
	 */
	public void getLevelNo() {
		if (Start.gameLevel >= Start.maingamelevel) {
			Start.maingamelevel = Start.gameLevel;
		}
		unlockedLevelNo = Start.maingamelevel;
		stpaint.setTextSize(GameView.GameHeight / 17.0F);
		stpaint.setAntiAlias(true);
		stpaint.setSubpixelText(true);
		stpaint.setTypeface(Start.resulttext);
		stpaint.setStyle(Paint.Style.STROKE);
		stpaint.setStrokeWidth(2);
		stpaint.setColor(Color.WHITE);

		withoutStroke.setTextSize(GameView.GameHeight / 17.0F);
		withoutStroke.setAntiAlias(true);
		withoutStroke.setSubpixelText(true);
		withoutStroke.setTypeface(Start.resulttext);
		withoutStroke.setColor(Color.WHITE);

	}

	/**
	 * Draws one frame of the page; since it runs again on every frame, the lock images and scaled
	 * balls are rebuilt on each call.
	 */
	public void levelPage(Canvas c, Context ctx, Bitmap[] ballBitmaps) {
		getLevelNo();
		c.drawBitmap(GameView.bgr, 0, 0, null);
		int count = 0;
		// The grid area is the game height minus two advHeight strips, split into 10 rows and 7
		// columns; with screenW 700 and height1 1000, each cell is 100 by 100.
		height1 = GameView.GameHeight - GameView.advHeight * 2.0F;
		width = GameView.screenW / 7.0F;
		height = height1 / 10;

		if (GameView.isLeftArrowPressed) {
			c.drawBitmap(GameView.arrow_left_press, 0, height1 / 2, null);
		} else {
			c.drawBitmap(GameView.arrow_left, 0, height1 / 2, null);
		}

		if (GameView.isRightArrowPressed) {
			c.drawBitmap(GameView.arrow_right_press, GameView.screenW
					- (GameView.screenW / 9.0F), height1 / 2, null);
		} else {
			c.drawBitmap(GameView.arrow_right, GameView.screenW
					- (GameView.screenW / 9.0F), height1 / 2, null);
		}

		// The three page dots sit below the grid, 11.25 rows down, and the dot for the current
		// page uses blue_glow; any page value other than 0 or 1 lights the third dot.
		if (page == 0) {
			c.drawBitmap(GameView.blue_glow, (GameView.screenW / 2.0F)
					- (GameView.blue_glow_off.getWidth() * 2), height
					* 11 + height / 4, null);
			c.drawBitmap(GameView.blue_glow_off,
					(GameView.screenW / 2.0F) - (GameView.blue_glow_off.getWidth() / 2),
					height * 11 + height / 4, null);
			c.drawBitmap(GameView.blue_glow_off, (GameView.screenW / 2.0F)
					+ (GameView.blue_glow_off.getWidth()), height
					* 11 + height / 4, null);
		} else if (page == 1) {
			c.drawBitmap(GameView.blue_glow_off, (GameView.screenW / 2.0F)
					- (GameView.blue_glow_off.getWidth() * 2), height
					* 11 + height / 4, null);
			c.drawBitmap(GameView.blue_glow,
					(GameView.screenW / 2.0F) - (GameView.blue_glow_off.getWidth() / 2),
					height * 11 + height / 4, null);
			c.drawBitmap(GameView.blue_glow_off, (GameView.screenW / 2.0F)
					+ (GameView.blue_glow_off.getWidth()), height
					* 11 + height / 4, null);
		} else {
			c.drawBitmap(GameView.blue_glow_off, (GameView.screenW / 2.0F)
					- (GameView.blue_glow_off.getWidth() * 2), height
					* 11 + height / 4, null);
			c.drawBitmap(GameView.blue_glow_off,
					(GameView.screenW / 2.0F) - (GameView.blue_glow_off.getWidth() / 2),
					height * 11 + height / 4, null);
			c.drawBitmap(GameView.blue_glow, (GameView.screenW / 2.0F)
					+ (GameView.blue_glow_off.getWidth()), height
					* 11 + height / 4, null);
		}

		// each page shows 15 levels on the odd rows and columns of a 7x10 grid
		if (page == 0) {
			framecount_x = 0;
			framecount_y = -1;
			// count is the zero-based index of the page's first level, page * 15, and cell (i, j)
			// shows level count + 1.
			count = 0;
			for (i = 0; i < 10; i++) {
				for (j = 0; j < 7; j++) {
					if ((i % 2 != 0) && (j % 2 != 0)) {
						// A cell is open when unlockedLevelNo > count; with unlockedLevelNo 3 on
						// page 0, the first three cells (levels 1 to 3) show balls and the other
						// twelve show the lock.
						if (unlockedLevelNo > count) {
							drawUnlockLevel(ballBitmaps, c, i, j, count);
						} else {
							// The lock image is decoded and scaled again for every locked cell on
							// every frame, and key keeps only the last one made.
							key = BitmapFactory.decodeResource(
									ctx.getResources(), R.drawable.lock_level);
							key = Bitmap.createScaledBitmap(key,
									(int) (GameView.screenW / 7.0F),
									(int) (height1 / 10), true);
							c.drawBitmap(key, width * j, height * i, null);
						}
						count++;
					}
				}
			}
		} else if (page == 1) {
			framecount_x = 1;
			framecount_y = 5;
			count = 15;
			for (i = 0; i < 10; i++) {
				for (j = 0; j < 7; j++) {
					if ((i % 2 != 0) && (j % 2 != 0)) {
						if (unlockedLevelNo > count) {
							drawUnlockLevel(ballBitmaps, c, i, j, count);
						} else {
							key = BitmapFactory.decodeResource(
									ctx.getResources(), R.drawable.lock_level);
							key = Bitmap.createScaledBitmap(key,
									(int) (GameView.screenW / 7.0F),
									(int) (height1 / 10), true);
							c.drawBitmap(key, width * j, height * i, null);
						}
						count++;
					}
				}
			}
		} else if (page == 2) {
			framecount_x = 3;
			framecount_y = 2;
			count = 30;
			for (i = 0; i < 10; i++) {
				for (j = 0; j < 7; j++) {
					if ((i % 2 != 0) && (j % 2 != 0)) {
						if (unlockedLevelNo > count) {
							drawUnlockLevel(ballBitmaps, c, i, j, count);
						} else {
							key = BitmapFactory.decodeResource(
									ctx.getResources(), R.drawable.lock_level);
							key = Bitmap.createScaledBitmap(key,
									(int) (GameView.screenW / 7.0F),
									(int) (height1 / 10), true);
							c.drawBitmap(key, width * j, height * i, null);
						}
						count++;
					}
				}
			}
		}
		// The touch is checked after drawing, against the unlockedLevelNo that getLevelNo just
		// refreshed.
		checkTouch();
		isDraw = true;
	}

	/**
	 * Draws one unlocked cell: a ball scaled to 1.25 times GameView.ballW at the cell's top left,
	 * with its level number on top.
	 */
	private void drawUnlockLevel(Bitmap[] Balls, Canvas canvas, int i, int j,
			int count) {
		// Ball colours are chosen once at random and kept, so each level keeps its colour between
		// frames.
		if (levelBall == null) {
			int k = 0;
			// Fifty slots cover indices 0 to 44, the highest count reached on page 2.
			levelBall = new Bitmap[50];
			while (k < levelBall.length) {
				levelBall[k] = Balls[objRandom.nextInt(Balls.length)];
				k++;
			}
		}
		Bitmap tempBall = Bitmap.createScaledBitmap(levelBall[count],
				(int) (GameView.ballW + (GameView.ballW * 0.25)),
				(int) (GameView.ballW + (GameView.ballW * 0.25)), true);
		canvas.drawBitmap(tempBall, width * j, height * i, null);

		// One digit numbers (levels 1 to 9) get a larger left offset than two digit numbers so
		// both look centred on the ball.
		if (count < 9) {
			// For a 50 px ball, the text starts 12 px right of the cell edge (50 / 4 in integer
			// division), or 8 px for two digits, with its baseline 25 + 10 = 35 px below the cell
			// top.
			canvas.drawText(String.valueOf(count + 1), (width * j)
					+ (tempBall.getHeight() / 4),
					(height * i) + (tempBall.getHeight() / 2)
							+ (tempBall.getHeight() / 5), withoutStroke);
		} else {
			canvas.drawText(String.valueOf(count + 1), (width * j)
					+ (tempBall.getHeight() / 6),
					(height * i) + (tempBall.getHeight() / 2)
							+ (tempBall.getHeight() / 5), withoutStroke);
		}
	}

	/**
	 * Maps GameView.touch_element to a level: each accepted value equals i * 7 + j of a drawn
	 * cell, so 8 is row 1, column 1 (the page's first level) and 22 is row 3, column 1 (the
	 * fourth). Other values, pages outside 0 to 2 and locked levels change nothing.
	 */
	public void checkTouch() {
		if (page == 0 || page == 1 || page == 2) {
			if (GameView.touch_element == 8) {
				// On page 1, element 8 picks level 16, but only if unlockedLevelNo is at least 16.
				if ((page * 15) + 1 <= unlockedLevelNo) {
					Start.gameLevel = (page * 15) + 1;
					GameView.validLevelButtonPressed = true;
				}
			} else if (GameView.touch_element == 10) {
				if ((page * 15) + 2 <= unlockedLevelNo) {
					Start.gameLevel = (page * 15) + 2;
					GameView.validLevelButtonPressed = true;
				}

			} else if (GameView.touch_element == 12) {
				if ((page * 15) + 3 <= unlockedLevelNo) {
					Start.gameLevel = (page * 15) + 3;
					GameView.validLevelButtonPressed = true;
				}

			} else if (GameView.touch_element == 22) {
				if ((page * 15) + 4 <= unlockedLevelNo) {
					Start.gameLevel = (page * 15) + 4;
					GameView.validLevelButtonPressed = true;
				}

			} else if (GameView.touch_element == 24) {
				if ((page * 15) + 5 <= unlockedLevelNo) {
					Start.gameLevel = (page * 15) + 5;
					GameView.validLevelButtonPressed = true;
				}

			} else if (GameView.touch_element == 26) {
				if ((page * 15) + 6 <= unlockedLevelNo) {
					Start.gameLevel = (page * 15) + 6;
					GameView.validLevelButtonPressed = true;
				}

			} else if (GameView.touch_element == 36) {
				if ((page * 15) + 7 <= unlockedLevelNo) {
					Start.gameLevel = (page * 15) + 7;
					GameView.validLevelButtonPressed = true;
				}

			} else if (GameView.touch_element == 38) {
				if ((page * 15) + 8 <= unlockedLevelNo) {
					Start.gameLevel = (page * 15) + 8;
					GameView.validLevelButtonPressed = true;
				}

			} else if (GameView.touch_element == 40) {
				if ((page * 15) + 9 <= unlockedLevelNo) {
					Start.gameLevel = (page * 15) + 9;
					GameView.validLevelButtonPressed = true;
				}

			} else if (GameView.touch_element == 50) {
				if ((page * 15) + 10 <= unlockedLevelNo) {
					Start.gameLevel = (page * 15) + 10;
					GameView.validLevelButtonPressed = true;
				}

			} else if (GameView.touch_element == 52) {
				if ((page * 15) + 11 <= unlockedLevelNo) {
					Start.gameLevel = (page * 15) + 11;
					GameView.validLevelButtonPressed = true;
				}

			} else if (GameView.touch_element == 54) {
				if ((page * 15) + 12 <= unlockedLevelNo) {
					Start.gameLevel = (page * 15) + 12;
					GameView.validLevelButtonPressed = true;
				}

			} else if (GameView.touch_element == 64) {
				if ((page * 15) + 13 <= unlockedLevelNo) {
					Start.gameLevel = (page * 15) + 13;
					GameView.validLevelButtonPressed = true;
				}

			} else if (GameView.touch_element == 66) {
				if ((page * 15) + 14 <= unlockedLevelNo) {
					Start.gameLevel = (page * 15) + 14;
					GameView.validLevelButtonPressed = true;
				}

			} else if (GameView.touch_element == 68) {
				if ((page * 15) + 15 <= unlockedLevelNo) {
					Start.gameLevel = (page * 15) + 15;
					GameView.validLevelButtonPressed = true;
				}

			}
		}
	}

	/**
	 * Recycles the arrow and page dot bitmaps held in GameView and clears those fields; levelPage
	 * draws from these fields, so they need to be loaded again before the page is drawn after
	 * this.
	 */
	public void RecycledLevelPage() {
		GameView.arrow_left_press.recycle();
		GameView.arrow_left_press = null;

		GameView.arrow_right.recycle();
		GameView.arrow_right = null;

		GameView.arrow_left.recycle();
		GameView.arrow_left = null;

		GameView.blue_glow.recycle();
		GameView.blue_glow = null;

		GameView.blue_glow_off.recycle();
		GameView.blue_glow_off = null;

		// key is set only after a locked cell has been drawn; before that there is none to free.
		if (key != null) {
			key.recycle();
			key = null;
		}

	}
}
