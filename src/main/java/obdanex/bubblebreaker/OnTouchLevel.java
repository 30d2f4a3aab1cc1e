package obdanex.bubblebreaker;

public class OnTouchLevel {

	public int currentX_dn;
	public int currentY_dn;
	
	public int currentX_up;
	public int currentY_up;
	
	public float width;
	public float height;
	
	public void onTouchDownMethod(){
		//---------Finding the touched element---------
		currentX_dn = (int) GameView.Downtouched_x;
		currentY_dn = (int) GameView.Downtouched_y;
		
		width = GameView.screenW;
		height = GameView.GameHeight;
		
		// The ad height is taken off GameView.GameHeight twice, as LevelPage does for the grid it
		// draws, so touch rows and drawn rows are the same.
		height = (int) (height - (GameView.advHeight));
		
		//Correcting the touch_points as per the change in height of the canvas on which the bitmap will be drawn
		height = height - (GameView.advHeight);
		
		// The board is 10 rows by 7 columns; example: a touch at y 450 with height 900 gives row
		// 5.
		int row_touched = (int)(currentY_dn / (height/10.0F));
		int col_touched = (int)(currentX_dn / (width/7.0F));
		
		GameView.touch_element = row_touched*7 + col_touched;
		
		if(currentX_dn>=0 && currentX_dn<=width/9 && currentY_dn>=height/2-height/30 && currentY_dn<=height/2+height/11+height/30){
			
			//Left Arrow is pressed
			GameView.isLeftArrowPressed = true;
			// LevelPage.page cycles through 0, 1 and 2 in both directions.
			if(LevelPage.page > 0){
				LevelPage.page = LevelPage.page -1;
			}else{
				LevelPage.page = 2;
			}
		}
		else if(currentX_dn >= (width-(width/9)) && currentX_dn <=width && currentY_dn>=height/2-height/30 && currentY_dn<=height/2+height/11+height/30){
			
			//Right Arrow is pressed
			GameView.isRightArrowPressed = true;
			if(LevelPage.page < 2){
				LevelPage.page = LevelPage.page + 1;
			}else{
				LevelPage.page = 0;
			}
		}
		
	}//end
	
	public void onTouchUpMethod(){
		//---------Releasing the pressed arrow---------
		currentX_up = (int) GameView.uptouched_x;
		currentY_up = (int) GameView.uptouched_y;
		
		width = GameView.screenW;
		// The up handler keeps the height that onTouchDownMethod set and tests the down
		// coordinates, so it clears the arrow that was pressed down.
		
		if(currentX_dn>=0 && currentX_dn<=width/9 && currentY_dn>=height/2-height/30 && currentY_dn<=height/2+height/11+height/30){
			GameView.isLeftArrowPressed = false;
		}
		else if(currentX_dn >= (width-(width/9)) && currentX_dn <=width && currentY_dn>=height/2-height/30 && currentY_dn<=height/2+height/11+height/30){
			GameView.isRightArrowPressed = false;
		}
		
	}//end
}//Class End
