/*
 * Runs a bubble-breaker game on an Android SurfaceView: a 13 by 10 grid of coloured balls where a
 * touched group is popped, the balls above fall, and the columns close up towards the middle. The
 * constructor measures the screen, sizes the cells and loads and scales every bitmap. A GameThread
 * started in surfaceCreated and joined in surfaceDestroyed receives the holder and this view.
 * onDraw and onTouchEvent both pick the main page, level page or game from the same static flags.
 * In the game, gameupdate applies a pending pop, runs the animation and then slider followed by
 * horizontal_slide, on board arrays held in static fields.
 */
package obdanex.bubblebreaker;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Random;

public class GameView extends SurfaceView implements SurfaceHolder.Callback {

    /*****************************************************Variable Declaration**************************************************************/
    private GameThread thread;

    /**
     * ballW and ballH are the size of one grid cell in pixels, screenH is the grid height below
     * the infobar, and GameHeight is the screen height less a 45 dp band.
     */
    static float ballW, ballH, screenW, screenH, GameHeight;
    public static float advHeight;
    static boolean slider_check = false;
    public int null_left, null_right;
    static Bitmap bgr;
    public static Bitmap number, resultimage, replay, home, next, sound, silent,infobar, backgroundm,abouttext,play,homeButton,btnnewgame,
            blue_glow, blue_glow_off, paused, resume, arrow_left, arrow_right, arrow_right_press, arrow_left_press, lcompleted, lfail,animationimage,mainmenu;
    Bitmap ballBgEven, ballBgOdd, ball;
    public static boolean isLeftArrowPressed = false;
    public static boolean isRightArrowPressed = false;
    public static boolean validLevelButtonPressed = false;
    static boolean isLevelPageOpen = true;
    public static boolean islevelcompleted = false;
    public static boolean islevelfailed = false;
    public static boolean main = true;
    public static boolean gamepause=false;
    public static boolean isfalling = false;
    static boolean isboardcleared = false;

    float ballx, bally;
    int count, lastRow, nullCounter;

    /**
     * Each cell holds an index into ballBitmaps, or -1 when it is empty; rows come first, so
     * gamearray[row][column].
     */
    static int[][] gamearray, tempgamearray;
    /**
     * Holds the colour indices chosen for the current board; selectball fills the first four slots
     * and fillball reads only those.
     */
    static int[] ballselect;
    /**
     * tempscore is the score shown in the panel, which upperpannel counts up towards levelscore by
     * scoreStep each frame.
     */
    static int Col_Count, Row_Count, tempscore = 0,levelscore;
    ArrayList<Integer> arStand = new ArrayList<Integer>();

    static float Downtouched_x, Downtouched_y, uptouched_x, uptouched_y;
    float newx, newy, tempy;

    Explode exobj = new Explode();
    Animation animobj = new Animation();
    OnTouchLevel ontouch_level_Obj = new OnTouchLevel();
    LevelPage levelpageObj = new LevelPage();
    
    Score scoreobj=new Score();
    ScoreDisplay dispobj = new ScoreDisplay();
    Level_Details lobj = new Level_Details();
    Popup_touch tobj = new Popup_touch();
    Mainpage mobj = new Mainpage();
    NoExplode noexpobj = new NoExplode();
    fallAnimation objFallAnimation = new fallAnimation();
    Paused pobj=new Paused();
    MainMenuPopUp objMainPopUp=new MainMenuPopUp();

    public boolean soundon=true;
    
    float speed=0;
    
    public Bitmap[] ballBitmaps = { BitmapFactory.decodeResource(getResources(), R.drawable.ball1), BitmapFactory.decodeResource(getResources(), R.drawable.ball2),
            BitmapFactory.decodeResource(getResources(), R.drawable.ball3), BitmapFactory.decodeResource(getResources(), R.drawable.ball4),
            BitmapFactory.decodeResource(getResources(), R.drawable.ball5), BitmapFactory.decodeResource(getResources(), R.drawable.ball6),
            BitmapFactory.decodeResource(getResources(), R.drawable.ball7), BitmapFactory.decodeResource(getResources(), R.drawable.ball8),
            BitmapFactory.decodeResource(getResources(), R.drawable.ball9) };

    /**
     * slider declares its own local array with this name and uses that, not this field.
     */
    public int[] null_arr = new int[Col_Count];

    public static int Level, touch_element;
    static int totalscore = 0;
    int scoreStep = 0;
    Context ctx;
    
    static Context newctx;
    
    float logicalDensity;
    int px;
    
    private SoundManager mSoundManager;

    /**
     * Field initialisers, including the decoding of ballBitmaps, run after the SurfaceView
     * constructor, so getResources already works there.
     */
    public GameView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
        setFocusable(true);
        
        ctx = context;
        newctx = ctx;

        DisplayMetrics metrics = context.getResources().getDisplayMetrics();

        logicalDensity = metrics.density;
        // Converts 45 dp to whole pixels with rounding; for example, at density 3 this gives
        // 135.5, cast to 135.
        px = (int) (45 * logicalDensity + 0.5);

        screenW = metrics.widthPixels;
        // Worked sizes for a 1080 by 1920 screen at density 3: GameHeight is 1785, the infobar is
        // 178 high, screenH is 1607, and a cell is 108 by about 123.6.
        GameHeight = metrics.heightPixels - px;

        infobar = BitmapFactory.decodeResource(getResources(), R.drawable.infobar);
        infobar = Bitmap.createScaledBitmap(infobar, (int) screenW, (int) (GameHeight * 0.1), true);

        screenH = GameHeight - infobar.getHeight();
        ballW = screenW / 10;
        ballH = screenH / 13;

        Col_Count = 10;
        Row_Count = 13;
        
        mSoundManager = new SoundManager();
        mSoundManager.initSounds(getContext());
        // Registers the pop sound under id 1, the id gameupdate plays when a group bursts.
        mSoundManager.addSound(1, R.drawable.bubblepop);
        	

        // mainpageimages must run before loadimages, because scalebitmap (called from loadimages)
        // rescales play, homeButton and btnnewgame, which mainpageimages decodes.
        mainpageimages();
        loadimages();
        animationimage = BitmapFactory.decodeResource(getResources(), R.drawable.sprite);
        
        // Taller play areas get a sprite delay of 4 instead of 6.
        if(GameHeight>800)
        	Animation.spritedelay = 4;
        else
        	Animation.spritedelay = 6;
    }

    /***********************************************STAND BALLS SELECT**********************************************/

    public void selectball() 
    {
        // The argument is not used. The list always holds the nine indices 0..8, one per entry in
        // ballBitmaps, shuffled. Taking the first four gives four distinct ball colours for this
        // board.
        arStand = randomnogenerator(4); 

        for (int f = 0; f < 4; f++) 
        {
            ballselect[f] = arStand.get(f);
        }

    }

    /**********************************************SHUFFLE A RANDOM NUMBERS******************************************/

    public ArrayList<Integer> randomnogenerator(int range) 
    {
        // Returns a new shuffled list holding every index of ballBitmaps exactly once, so its
        // length is nine.
        ArrayList<Integer> arRandom = new ArrayList<Integer>();

        for (int i = 0; i < ballBitmaps.length; i++) 
        {
            arRandom.add(i);
        }

        Collections.shuffle(arRandom);

        return arRandom; 
    }

    /**************************************************** FILLBALL *******************************************************/

    public void fillball() 
    {
        // Needs playagain to have allocated both arrays and selectball to have filled ballselect;
        // each cell gets one of the four chosen colours with equal chance, and tempgamearray
        // starts fully empty.
        Random rand = new Random();

        for (int i = 0; i < Row_Count; i++) 
        {
            for (int j = 0; j < Col_Count; j++) 
            {
                gamearray[i][j] = ballselect[rand.nextInt(4)];
                tempgamearray[i][j] = -1;
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder arg0, int arg1, int arg2, int arg3) {

    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

        // A new thread is created each time the surface appears, since a finished thread cannot be
        // started again.
        thread = new GameThread(getHolder(), this);
        thread.setRunning(true);
        thread.start();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) 
    {
        boolean retry = true;
        // Clears the running flag, then waits on join, looping again if interrupted, so this
        // method returns only after the thread has ended.
        thread.setRunning(false);

        while (retry) {
            try {
                thread.join();
                retry = false;
            } catch (InterruptedException e) {

            }
        }
    }

    /*****************************************ONDRAW********************************************/

    @Override
    public void onDraw(Canvas canvas) 
    {
        super.onDraw(canvas);

        try {
        	// The flags are checked in priority order: main page, then level page, then a pending
        	// replay, then the game itself.
        	if(main)// Main Page
        	{
        		mobj.main_canvas(canvas);
        		
        		if(Mainpage.isMainMenuPopup)
        		{
        			 // playagain runs on every frame the popup is drawn, so the board is rebuilt
        			 // and re-rolled until play begins.
        			 playagain();
        			 objMainPopUp.popUp_Canvas(canvas);
        		}
        	}
        	else if (isLevelPageOpen) { // LEVELPAGE
        		// As with the popup, the board is re-rolled on every frame while the level page is
        		// shown.
        		playagain();
        		levelpageObj.levelPage(canvas, ctx, ballBitmaps);
            } 
        	else if (Popup_touch.playmore)
        	{
                // Clearing playmore makes this reset happen once; nothing is drawn on this frame.
                playagain();
                islevelfailed = false;
                Popup_touch.playmore = false;
            }
        	else
        	{ 
				gameplay(canvas); // GAME PLAYING AREA
				
				// The pause overlay is drawn over the board when back was pressed, unless the
				// level is completed and not also failed.
				if((!islevelcompleted && Start.backbuttonpressed) 
												|| (islevelfailed && Start.backbuttonpressed)) // BACK BUTTON							
					 pobj.paused_Canvas(canvas);
				
        	} 
		} catch (Exception e) {
			// Any exception while drawing is caught and printed here, so it does not leave onDraw.
			System.out.println("eee" + e);
		}
    }

    /*********************************************ONTOUCHEVENT********************************************/

    @Override
    public synchronized boolean onTouchEvent(MotionEvent event) 
    {
    	// Touches are routed by the same flags that onDraw uses, so input always goes to the
    	// screen being shown.
    	if(main)
    	{
    		if(!Mainpage.isMainMenuPopup)
    			mobj.onTouchEvent(event);
    		else if(Mainpage.isMainMenuPopup)
    			objMainPopUp.onTouchEvent(event);
    	}
		else
		{
			// While a result or pause popup is up, every touch goes to the popup handler and the
			// board gets none.
			if (islevelcompleted || islevelfailed || gamepause) 
            {
                tobj.onTouchEvent(event);
                return true;
            }
			else if(Start.backbuttonpressed)
				pobj.onTouchEvent(event);
			else if (!Explode.isReadyToAnimate) // TILL STOP ANIMATION.. DO NOT SHOW ANY TOUCH HAPPENINGS
	        {
	            // Board touches are read only while no pop animation is running, so a second group
	            // cannot be marked mid-burst.
	            switch (event.getAction()) 
	            {
	                case MotionEvent.ACTION_DOWN:
	                {
	                    newx = (int) event.getX();
	                    // The board is drawn below the infobar, so the y coordinate is shifted
	                    // into grid space to match drawball.
	                    newy = (int) event.getY() - infobar.getHeight(); // Subtracting
	                    // Infobar
	                    // Height

	                    if (isLevelPageOpen) { // Levelpage handling ARROWPRESSING
	                        // The level page works with raw screen coordinates, not the shifted
	                        // ones.
	                        Downtouched_x = (int) event.getX();
	                        Downtouched_y = (int) event.getY();

	                        ontouch_level_Obj.onTouchDownMethod();
	                        break;
	                    }

	                    // Converts the touch position to a cell. For example, with 108 px cells, x
	                    // = 250 gives column 2. A touch on the infobar (newy below 0) is no cell.
	                    int xx = (int) (newx / ballW);
	                    int yy = (int) (newy / ballH);

	                    int ele = 0;

	                    if (newy >= 0 && yy < Row_Count && xx < Col_Count) 
	                    {
	                        int z = gamearray[yy][xx];
	                        // Flattens the cell to a single index row by row; for example, row 3
	                        // column 2 gives 10 * 3 + 2 = 32, passed to Explode with the colour.
	                        ele = Col_Count * yy + xx;

	                        // Touching an empty cell does nothing.
	                        if (gamearray[yy][xx] != -1) // Non empty ball
	                        {
	                            exobj.expl(z, ele);
	                        }
	                    }

	                }
	                break;

	                case MotionEvent.ACTION_UP:

	                    // The level page is only left when the release confirms a valid level
	                    // button; the down coordinates and touch_element are then reset so the
	                    // next visit starts clean.
	                    if (isLevelPageOpen) {
	                        uptouched_x = event.getX();
	                        uptouched_y = event.getY();
	                        ontouch_level_Obj.onTouchUpMethod();
	                        System.out.println("up called");

	                        // for changing to game activity.
	                        if (validLevelButtonPressed) 
	                        {
	                            validLevelButtonPressed = false;
	                            touch_element = -1;
	                            isLevelPageOpen = false;
	                            Downtouched_x = Downtouched_y = 0;
	                        }
	                    }
	                    break;
	            }
	        }
		}

        // Returning true for every event keeps this view receiving the rest of each gesture after
        // ACTION_DOWN.
        return true;
    }

    /********************************************BLAST******************************************/

    public void blast() 
    {
        // Copies each cell into tempgamearray and then empties both copies wherever Explode marked
        // the cell, so afterwards both arrays hold the same board with the popped cells as -1.
        for (int ii = 0; ii < Row_Count; ii++) 
        {
            for (int jj = 0; jj < Col_Count; jj++) 
            {
                tempgamearray[ii][jj] = gamearray[ii][jj];

                if (Explode.store_explode[ii][jj] != -1)
                { 
                    gamearray[ii][jj] = -1;
                    tempgamearray[ii][jj] = -1;
                }
            }
        }

    }

    /*****************************************SLIDER******************************************/

    public void slider() {

        // Needs lastRow from playagain; the counter starts at Row_Count, so the outer loop runs 13
        // passes.
        int[] null_arr = new int[Row_Count];

        for (int i = 0; i < Row_Count; i++) {
            null_arr[i] = Row_Count;
        }

        // A ball can fall at most Row_Count - 1 rows, so 13 passes always settle every column.
        while (null_arr[lastRow] != 0) {
            for (int i = 0; i < Row_Count; i++) {
                for (int j = 0; j < Col_Count; j++) {

                    // Scanning top to bottom, each empty cell takes the ball directly above it;
                    // since later rows see that move in the same pass, a ball can drop several
                    // rows at once.
                    if (gamearray[i][j] == -1 && i > 0) {
						try {
							if (gamearray[i - 1][j] != -1) {
                                // Each single-row move adds one falling sprite to fallAnimation,
                                // placed at the column's left edge and at (i + 1) * ballH, so a
                                // ball that falls three rows adds three entries.
                                float BallX = ballW * j;
                                float BallY = (i * ballH) + (ballH);
								BallRectangle objBall = new BallRectangle(BallX, BallY, ballBitmaps[gamearray[i - 1][j]]);
								fallAnimation.objBalls.add(objBall);
							}
						} catch (Exception ex) {
							System.out.println("Excep" + ex + ":: I and J Value::" + i + "::" + j + "::" + gamearray[i - 1][j]);
						}
						// When the cell above is also empty this copies -1 onto -1 and changes
						// nothing.
						gamearray[i][j] = gamearray[i - 1][j];
						gamearray[i - 1][j] = -1;

					}
				}
			}
			// The pre-decrement lowers the counter by one per pass, 13, 12, and so on down to 0.
			null_arr[lastRow] = --null_arr[lastRow];

		}

	}

	/****************************************LOADIMAGES****************************************************/

	public void loadimages() {

		ball = BitmapFactory.decodeResource(getResources(), R.drawable.ball5);
		bgr = BitmapFactory.decodeResource(getResources(), R.drawable.background);

		// The same 45 dp band as px in the constructor, kept here unrounded.
		advHeight = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 45, getResources().getDisplayMetrics());

		number = BitmapFactory.decodeResource(getResources(), R.drawable.number);
		resultimage = BitmapFactory.decodeResource(getResources(), R.drawable.resultimage);
		replay = BitmapFactory.decodeResource(getResources(), R.drawable.replay);
		home = BitmapFactory.decodeResource(getResources(), R.drawable.home);
		next = BitmapFactory.decodeResource(getResources(), R.drawable.next);
		sound = BitmapFactory.decodeResource(getResources(), R.drawable.sound);
		silent = BitmapFactory.decodeResource(getResources(), R.drawable.silent);

		ballBgEven = BitmapFactory.decodeResource(getResources(), R.drawable.b1);
		ballBgOdd = BitmapFactory.decodeResource(getResources(), R.drawable.b2);

		// Scaling needs the images above decoded first, along with those from mainpageimages.
		scalebitmap();
		
		// Arrow Left & Right..
		arrow_left = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_left);
		// Each arrow is a ninth of the width by an eleventh of the grid height; a 1080 px wide
		// screen gives 120 px wide arrows.
		arrow_left = Bitmap.createScaledBitmap(arrow_left, (int) (screenW / 9), (int) (screenH / 11), true);

		arrow_right = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_right);
		arrow_right = Bitmap.createScaledBitmap(arrow_right, (int) (screenW / 9), (int) (screenH / 11), true);

		arrow_left_press = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_left_press);
		arrow_left_press = Bitmap.createScaledBitmap(arrow_left_press, (int) (screenW / 9), (int) (screenH / 11), true);

		arrow_right_press = BitmapFactory.decodeResource(getResources(), R.drawable.arrow_right_press);
		arrow_right_press = Bitmap.createScaledBitmap(arrow_right_press, (int) (screenW / 9), (int) (screenH / 11), true);

		// BLUE GLOW..
		blue_glow = BitmapFactory.decodeResource(getResources(), R.drawable.blue_glow);
		// The glows are squares a fifteenth of the width, 72 px on a 1080 px screen.
		blue_glow = Bitmap.createScaledBitmap(blue_glow, (int) (screenW / 15), (int) (screenW / 15), true);

		blue_glow_off = BitmapFactory.decodeResource(getResources(), R.drawable.blue_glowoff);
		blue_glow_off = Bitmap.createScaledBitmap(blue_glow_off, (int) (screenW / 15), (int) (screenW / 15), true);

	}

	/****************************************GAMEUPDATE****************************************************/

	public void gameupdate(Canvas canvas) 
	{
		// The ball count is rebuilt from scratch every frame.
		count = 0;

		for (int i = 0; i < Row_Count; i++) 
		{
			for (int j = 0; j < Col_Count; j++) 
			{
				if (gamearray[i][j] != -1)
					count++;
			}
		}

		// An empty board means the level is cleared. It adds a flat 100000 to both the total and
		// the level score, once for each board.
		if (count == 0 && !isboardcleared) {
            isboardcleared = true;
            islevelcompleted = true;
            totalscore = totalscore + 100000;
            levelscore = levelscore + 100000;
        }

        // A tempCount of two or more means a touch marked a group of at least two balls; single
        // balls never pop.
        if (Explode.tempCount >= 2) {
        	 if(Mainpage.sound)
             	mSoundManager.playSound(1);
        	
            blast();
            
            // The points for this pop are read from Score.localscore once scoreobj.score() has
            // run.
            scoreobj.score();
            // Starts the displayed score at the old level score so upperpannel can count up to the
            // new one. For example, a 500 point pop gives scoreStep 10, which takes about 50
            // frames. A 25 point pair counts up by 1 a frame.
            tempscore=levelscore;
            totalscore = totalscore + Score.localscore;
            levelscore = levelscore + Score.localscore;
            
            // Math.max keeps the step at least 1, so the displayed score always keeps rising
            // towards levelscore.
            scoreStep = Math.max(1, Score.localscore/50);
            
            // Resetting the count makes each marked group score and pop only once.
            Explode.tempCount = 0;
        }

        // Animation
        if (Explode.isReadyToAnimate) {
            animobj.animation(canvas);
            dispobj.score(canvas);
            lobj.levelcheck();
        }
        
        

        // Animations over slider
        if (slider_check) {
            // The score display's offset and alpha are reset before the board settles.
            ScoreDisplay.move = 0;
            ScoreDisplay.alpha = 255;
            slider();
            objFallAnimation.DrawFalling(canvas);
            // horizontal_slide clears slider_check, so the settle happens once for each time the
            // flag is set.
            horizontal_slide();
        }
        // The board is passed to noexpobj on every frame, whether or not anything popped.
        noexpobj.expl(gamearray);
    }

	/*********************************************DRAW ALL BALLS************************************/

	public void drawball(Canvas canvas) 
	{
		
		for (int i = 0; i < Row_Count; i++) 
		{
			for (int j = 0; j < Col_Count; j++) 
			{
				// Cells alternate between the two backgrounds like a chessboard; for example, (0,
				// 0) is even and (0, 1) is odd.
				if ((i + j) % 2 == 0)
					 canvas.drawBitmap(ballBgEven, ballW * j, infobar.getHeight() + i * ballH, null);
				else
					 canvas.drawBitmap(ballBgOdd, ballW * j, infobar.getHeight() + i
								* ballH, null);

				if (gamearray[i][j] != -1) 
				{
					// The ball is drawn over the cell background at the same offset the touch code
					// subtracts, so drawing and hit testing line up.
					canvas.drawBitmap(ballBitmaps[gamearray[i][j]], ballW * j, infobar.getHeight() + i * ballH, null);
				}
			}
		}
		
	}
	
	public void gameplay(Canvas canvas)
	{
		// Drawing order is background, panel, then grid, so the grid stays on top.
		canvas.drawBitmap(bgr, 0, 0, null);
		upperpannel(canvas);
		drawball(canvas);
		// A completed level keeps updating until the pop animation ends, so the burst finishes
		// before the result popup takes over.
		if ((islevelcompleted && !Explode.isReadyToAnimate) || islevelfailed || gamepause) 
            tobj.touch(canvas);
        else 
            gameupdate(canvas); 
	}

	/*********************************************PLAYAGAIN************************************/

	public void playagain() 
	{
	    // Allocating new arrays discards the previous board entirely.
	    gamearray = new int[Row_Count][Col_Count];
        tempgamearray = new  int[Row_Count][Col_Count];
        ballselect = new int[5];

        lastRow = Row_Count - 1;
        // Re-arms the clear bonus so the next empty board scores it once.
        isboardcleared = false;
        
        // Each ball bitmap is rescaled to the cell size in place; the result replaces the array
        // entry.
        for (int i = 0; i < ballBitmaps.length; i++) 
        {
        	ballBitmaps[i] = Bitmap.createScaledBitmap(ballBitmaps[i], (int) ballW, (int) ballH, true);
        }
        
		// selectball must come before fillball, which reads ballselect.
		selectball(); // Function call to select 4 random balls.

		fillball(); // Function call to fill all Balls.
	}
	
	public void mainpageimages()
	{
        // The menu background and about text fill the full width and the play area height.
        backgroundm = BitmapFactory.decodeResource(getResources(), R.drawable.backgroundm);
        backgroundm = Bitmap.createScaledBitmap(backgroundm, (int) screenW,(int) GameHeight, true);        
        
        abouttext = BitmapFactory.decodeResource(getResources(), R.drawable.abouttext);
        abouttext = Bitmap.createScaledBitmap(abouttext, (int) screenW,(int) GameHeight, true);
        
		// These three buttons are decoded at their natural size here and scaled later by
		// scalebitmap.
		play = BitmapFactory.decodeResource(getResources(), R.drawable.playbutton);
		  
		homeButton = BitmapFactory.decodeResource(getResources(), R.drawable.homebutton); 
		  
		btnnewgame = BitmapFactory.decodeResource(getResources(), R.drawable.btnnewgame); 
		  
	}
	
	public void scalebitmap()
	{
		// Scaled Image..
				bgr = Bitmap.createScaledBitmap(bgr, (int) screenW, (int) GameHeight, true);
				// Result screen buttons are squares 17 percent of the width, 183 px on a 1080 px
				// screen.
				next = Bitmap.createScaledBitmap(next, (int) (screenW * 0.17), (int) (screenW * 0.17), true);
				home = Bitmap.createScaledBitmap(home, (int) (screenW * 0.17), (int) (screenW * 0.17), true);
				replay = Bitmap.createScaledBitmap(replay, (int) (screenW * 0.17), (int) (screenW * 0.17), true);
				// The result panel spans the full width and half the play area height.
				resultimage = Bitmap.createScaledBitmap(resultimage, (int) screenW, (int) GameHeight / 2, true);
				ballBgEven = Bitmap.createScaledBitmap(ballBgEven, (int) ballW, (int) ballH, true);
		        ballBgOdd = Bitmap.createScaledBitmap(ballBgOdd, (int) ballW, (int) ballH, true);
		        
		        
		        // Menu buttons are two thirds of the width by a fifth of it, 720 by 216 on a 1080
		        // px screen.
		        play = Bitmap.createScaledBitmap(play, (int) (screenW / 1.5), (int) (screenW * 0.2), true);
		        homeButton = Bitmap.createScaledBitmap(homeButton, (int) (screenW / 1.5), (int) (screenW * 0.2), true);
		        btnnewgame = Bitmap.createScaledBitmap(btnnewgame, (int) (screenW / 1.5), (int) (screenW * 0.2), true);
		        
	}
	
    /*********************************************HORIZONTAL SLIDER************************************/
	
	public void horizontal_slide()
	{
            // The board is split into a left half (columns 0 to 4) and a right half (columns 5 to
            // 9), and each half is pulled towards the middle; it relies on slider having run, so a
            // column is empty exactly when its bottom cell is empty.
            int left_col = Col_Count / 2;
            null_left = 0;

            for (int j = 0; j < left_col; j++) 
            {
                if (gamearray[Row_Count - 1][j] == -1) 
                    null_left++;
            }

            if (null_left >= 1) 
            {
                // The loop below runs for values 6 down to 0, which is seven passes, whatever the
                // count of empty columns.
                null_left=left_col + 1;
                while (null_left!= -1) 
                {
                    // When column j is empty, the whole of column j - 1 moves right into it, so
                    // balls on the left drift towards the centre one column per pass.
                    for (int j = 1; j < left_col; j++) 
                    {
                        if (gamearray[Row_Count - 1][j] == -1) 
                        {
                            for (int i = 0; i < Row_Count; i++) 
                            {
                                gamearray[i][j] = gamearray[i][j - 1];
                                gamearray[i][j - 1] = -1;
                            }
                        }
                    }
                    null_left--;
                }
            }

            null_right = 0;

            for (int j = left_col; j < Col_Count; j++) 
            {
                if (gamearray[Row_Count- 1][j] == -1) 
                    null_right++;
            }

            if (null_right >= 1) 
            {
                // With n empty right columns, this gives n + 2 passes; for example, two empty
                // columns give values 3 down to 0, four passes.
                null_right = null_right + 1;
                while (null_right != -1) 
                {
                    // When column j is empty, column j + 1 moves left into it, so balls on the
                    // right drift towards the centre.
                    for (int j = left_col; j < Col_Count - 1; j++) 
                    {
                        if (gamearray[Row_Count - 1][j] == -1) 
                        {
                            for (int i = 0; i < Row_Count; i++) 
                            {
                                gamearray[i][j] = gamearray[i][j + 1];
                                gamearray[i][j + 1] = -1;
                            }
                        }
                    }
                    null_right--;
                }
            }
            // Clearing the flag stops gameupdate from settling the board again until it is set
            // once more.
            slider_check = false;
	}
	
	public void upperpannel(Canvas canvas)
	{

        canvas.drawBitmap(infobar, 0, 0, null);

        Paint paint = new Paint();
        paint.setStyle(Paint.Style.FILL);
        // Text is a thirtieth of the play area height; labels sit on the first text line and
        // values on the second, for example at 59.5 and 119 when GameHeight is 1785.
        paint.setTextSize(GameHeight / 30);
        paint.setAntiAlias(true);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(Color.WHITE);

        // The score value below is centred under the label, using half the width of "Score" less
        // half the width of the target level score; while behind, it climbs by scoreStep on every
        // draw.
        canvas.drawText(Start.ScoreText, (float) (screenW * 0.15), GameHeight / 30, paint);

        // Scrolling score
        if(tempscore < levelscore)
            canvas.drawText("" + (tempscore +=scoreStep), (float) ((screenW * 0.15) + (paint.measureText("Score") / 2) - (paint.measureText("" + levelscore) / 2)), GameHeight / 30 * 2, paint); 
        else
        	canvas.drawText("" + tempscore, (float) ((screenW * 0.15) + (paint.measureText("Score") / 2) - (paint.measureText("" + levelscore) / 2)), GameHeight / 30 * 2, paint);
 
        canvas.drawText(Start.TargetText, (screenW / 2) + (float) (screenW * 0.15), GameHeight / 30, paint);
        // Levels are numbered from 1, so the target for the current level is read at gameLevel -
        // 1.
        canvas.drawText("" + lobj.targetArray[Start.gameLevel - 1], (screenW / 2) + (float) (screenW * 0.15)
                + (paint.measureText("Target") / 2) - (paint.measureText("" + lobj.targetArray[Start.gameLevel - 1]) / 2), GameHeight / 30 * 2, paint);
	}

}
