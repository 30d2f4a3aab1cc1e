/*
 * Shows the locally stored top scores as a two-column table. onCreate first has Dbhandler load up
 * to ten rows into the static Dbhandler.localScoreList. Process then adds a NAME/SCORE header row
 * and one row per stored score. The static ROW_COUNT and COL_COUNT carry the grid size from each
 * table-building method to its cell builder.
 */
package jaldeVan;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.heyzap.sdk.R;

public class Localtop extends Activity {
	private static int ROW_COUNT = -1;
	private static int COL_COUNT = -1;
	TableLayout tl;
	public TableRow tr;
	private Context context;
	TextView txtView;
	
	
	 XMLParser xmlparserObj = new XMLParser();
	 ScoreGet scoregetObj = new ScoreGet();
	 
	 Dbhandler dbhandlerObj;
	 
		int rowTotal = 0;
		int colCount = 0;
		
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.first);
		
		
		dbhandlerObj = new Dbhandler(Localtop.this);
		
		// Must run before Process, which reads localScoreList as it stands at that point.
		dbhandlerObj.GetRecordFromDb();
		
		tl = (TableLayout) findViewById(R.id.score_table);
		tl.setStretchAllColumns(true);
		
		Process();
		
	} 
	
	private void Process(){
		
		int shownRows = 10;
		// localScoreList holds two entries per score, so 6 entries make 3 rows. shownRows is the
		// smaller of that count and 10.
		int storedRows =Dbhandler.localScoreList.size()/2;
		if(storedRows<shownRows)
		{
			shownRows = storedRows;
			
		}
		
		table_name(1, 2);
		// Called after table_name, so the score rows come below the header and COL_COUNT is 2 when
		// createScoreCell reads it.
		fillTable(shownRows, 2);	
		System.out.println("shownRows is "+shownRows);
		
		}
	 
	private void table_name(int rowsCount, int colsCount) {
	    ROW_COUNT = rowsCount;
		COL_COUNT = colsCount;

			
			context = tl.getContext();
	       
			for (int rows = 0; rows < ROW_COUNT; rows++) {

				tr = new TableRow(context);
				for (int cols = 0; cols < COL_COUNT; cols++) {

					tr.addView(createHeaderCell(rows, cols));
				}
				tl.addView(tr);
			}

	}

	/*
	 * Create a header text cell for the given row and column
	 */
	private View createHeaderCell(int rows, int cols) {

		txtView = new TextView(context);
	    // Within the single header row this is the column index: 0 gives NAME and any other column
	    // gives SCORE.
	    int ele = (cols + (COL_COUNT * rows));	      
       if(ele==0){
			txtView.setText("NAME");
		}else{
			txtView.setText("SCORE");
		}
  		
       
       txtView.setGravity(Gravity.CENTER_HORIZONTAL| Gravity.CENTER_VERTICAL) ;
       txtView.setTextColor(Color.WHITE);
       txtView.setTextSize(20);
       txtView.setClickable(false);
		return txtView;
	}
	
	/*
	 * Fill the table with the given number of rows and columns
	 */
	private void fillTable(int rowsCount, int colsCount) {

		ROW_COUNT = rowsCount;
		COL_COUNT = colsCount;

		context = tl.getContext();
           
		for (int rows = 0; rows < ROW_COUNT; rows++)

		{

			tr = new TableRow(context);
			for(int cols = 0; cols < COL_COUNT; cols++){			
			
				tr.addView(createScoreCell(rows,cols));			 
			
			}
		
			tl.addView(tr);
			
		}
	}

	/*
	 * Create a score text cell for the given row and column
	 */
	private View createScoreCell(int rows, int cols) {

		txtView = new TextView (context);
       
       
		// Row-major index into the name, score pairs. For example, row 1, column 0 gives 0 + 2*1 =
		// 2, the second name.
		int ele = (cols + (COL_COUNT * rows));
		
		txtView.setText(Dbhandler.localScoreList.get(ele));
		txtView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
        txtView.setTextColor(Color.BLACK);
       txtView.setTextSize(20);
       txtView.setClickable(false); 

		return txtView;
	}
	

	 
}
