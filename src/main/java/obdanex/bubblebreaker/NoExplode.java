package obdanex.bubblebreaker;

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
		int currentRowCount = GameView.Row_Count;
		int currentColumnCount = GameView.Col_Count;
		
		tempArray = gamearray;
		
		//Creating the new array for keeping the track of the array elements to be animated. [Storing 2D position into 1D position as [ i*Col_Count + j ]]
		try{
			// Every cell is set to -1; a cell that has a same-value neighbour gets its flat index
			// row*Col_Count + column instead.
			store_explode = new int[currentRowCount][currentColumnCount];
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
				if(tempArray[i][j] != -1){		// Cell is not empty
					// The left-neighbour test needs a column greater than 1, so column 0 is never
					// compared with column 1 here; the pair is still found from column 0's
					// right-neighbour test.
					if(j > 1){
						if(tempArray[i][j] == tempArray[i][j-1])
						{
							store_explode[i][j-1] = i*currentColumnCount + (j - 1);
							store_explode[i][j] = i*currentColumnCount + j;
						}
					}
					if(j < currentColumnCount-1){
						if(tempArray[i][j] == tempArray[i][j+1])
						{
							store_explode[i][j+1] = i*currentColumnCount + (j + 1);
							store_explode[i][j] = i*currentColumnCount + j;
						}
					}
					if(i > 0){
						if(tempArray[i][j] == tempArray[i-1][j])
						{
							store_explode[i - 1][j] = (i - 1)*currentColumnCount + j;
							store_explode[i][j] = i*currentColumnCount + j;
						}
					}
					if(i < currentRowCount-1){
						if(tempArray[i][j] == tempArray[i+1][j]){
							store_explode[i+1][j] = (i + 1)*currentColumnCount + j;
							store_explode[i][j] = i*currentColumnCount + j;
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
