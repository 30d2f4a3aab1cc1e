package obdanex.bubblebreaker;

import java.lang.reflect.Array;

/**
 * Checks whether any two neighbouring cells still hold the same value; if none do and no explosion
 * is animating, the level is marked failed.
 */
public class NoExplode {
	public static int[][] store_explode;
	public int[][] tempArray;
	public static int tempCount;
	
	public void expl(int[][] gamearray)
	{
		int new_x,new_y;
		int currentRowCount = GameView.Row_Count;
		int currentColumnCount = GameView.Col_Count;
		int[] size = new int[2];
		size[0] = currentRowCount;
		size[1] = currentColumnCount;
		
		tempArray = gamearray;
		
		//Creating the new array for keeping the track of the array elements to be animated. [Storing 2D position into 1D position as [ new_x*Col_Count + new_y ]]
		try{
			// Every cell is set to -1; a cell that has a same-value neighbour gets its flat index
			// row*Col_Count + column instead.
			store_explode = (int[][])Array.newInstance(int.class, size);
			for(int i=0 ; i < currentRowCount ; i++)
				for(int j=0 ; j < currentColumnCount ; j++)
					store_explode[i][j] = -1;		//Intializing the elements of array with -1
		}
		catch(Exception e){
			System.out.println("e = "+e);
		}
		
		//Finding explode possibilities
		for(int i=0 ; i < currentRowCount ; i++){
			for(int j=0 ; j < currentColumnCount ; j++){
				new_x = i;
				new_y = j;
				if(tempArray[new_x][new_y] != -1){		// Cell is not empty
					// The left-neighbour test needs a column greater than 1, so column 0 is never
					// compared with column 1 here; the pair is still found from column 0's
					// right-neighbour test.
					if(new_y > 1){
						if(tempArray[new_x][new_y] == tempArray[new_x][new_y-1])
						{
							store_explode[new_x][new_y-1] = new_x*currentColumnCount + (new_y - 1);
							store_explode[new_x][new_y] = new_x*currentColumnCount + new_y;
						}
					}
					if(new_y < currentColumnCount-1){
						if(tempArray[new_x][new_y] == tempArray[new_x][new_y+1])
						{
							store_explode[new_x][new_y+1] = new_x*currentColumnCount + (new_y + 1);
							store_explode[new_x][new_y] = new_x*currentColumnCount + new_y;
						}
					}
					if(new_x > 0){
						if(tempArray[new_x][new_y] == tempArray[new_x-1][new_y])
						{
							store_explode[new_x - 1][new_y] = (new_x - 1)*currentColumnCount + new_y;
							store_explode[new_x][new_y] = new_x*currentColumnCount + new_y;
						}
					}
					if(new_x < currentRowCount-1){
						if(tempArray[new_x][new_y] == tempArray[new_x+1][new_y]){
							store_explode[new_x+1][new_y] = (new_x + 1)*currentColumnCount + new_y;
							store_explode[new_x][new_y] = new_x*currentColumnCount + new_y;
						}
					}
				}
			}
		}
		
		tempCount = 0;
		for(int i=0 ; i < currentRowCount ; i++)
			for(int j=0 ; j < currentColumnCount ; j++)
				if(store_explode[i][j] != -1)
					tempCount++;
		// One matching pair marks two cells, so a count below 2 means no move is left. A level
		// already completed, by its target or by an emptied board, is not failed.
		if(tempCount < 2 && !Explode.isReadyToAnimate && !GameView.islevelcompleted)
		{
			GameView.islevelfailed = true;
		}
			
	}//end
}//class
