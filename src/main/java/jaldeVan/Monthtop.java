/*
 * Shows the top scores for the period in period ("month") as a three-column table of name, score
 * and country. onCreate shows a modal progress dialog and starts a worker thread that runs
 * Process. Process asks ScoreGet for the scores and copies the static XMLParser results into list,
 * three strings per entry. call() reschedules itself every 100 ms on the UI thread until
 * isThreadDataFetched is set, then removes the dialog and has drawTable add a header row and the
 * score rows. The static ROW_COUNT and COL_COUNT pass the grid size from the row builders to the
 * cell builders.
 */
package jaldeVan;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import com.heyzap.sdk.R;

import java.util.ArrayList;
import java.util.Timer;

import obdanex.bubblebreaker.Defaultdata;

public class Monthtop extends Activity   {
	private static int ROW_COUNT = -1;
	private static int COL_COUNT = -1;
	TableLayout tableLayout;
	public TableRow tr;
	private Context context;
	TextView txtView;
	
Timer timer;
	
	 XMLParser xmlparserObj = new XMLParser();
	 ScoreGet scoregetObj = new ScoreGet();
	 
	 /**
	  * Volatile so the flag written by the worker thread becomes visible to the Runnable that
	  * polls it on the UI thread.
	  */
	 public volatile boolean isThreadDataFetched;
	    ProgressDialog dialog;
	    Thread fetchThread;
	 	int rowTotal = 0;
	int colCount = 0;
	ArrayList<String> list = new ArrayList<String>(); 
	// The period asked of the score server; Yeartop asks for "year".
	String period = "month";
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.first);
		
		isThreadDataFetched = false;
        dialog = ProgressDialog.show(Monthtop.this, "", "Loading. Please wait...", true);
        // The user cannot dismiss the dialog; only the poll in call() removes it.
        dialog.setCancelable(false);
		
		tableLayout = (TableLayout) findViewById(R.id.score_table); 
		tableLayout.setStretchAllColumns(true);
		list.clear();
		  thread(); //Starts a thread
	        call(); //Check if thread have finished
		
	}
	
	public void thread(){
		try{

            fetchThread = new Thread(new Runnable() {
                public void run()
                {
                    synchronized (this)
                    {
                        Process();
                    }
                }
            });

            fetchThread.start();
		}catch ( Exception ex){
            System.out.println("Tinvokeapp: Exception Found = "+ex);
        }
	}
	
	private void Process(){
		// After getScore returns, the loop copies XMLParser.Arrlen entries from
		// XMLParser.objScore, so entry i fills list indexes 3i to 3i+2.
		scoregetObj.getScore(period,Defaultdata.pid_game,Defaultdata.score_row);
		
		 for(int i=0 ; i<XMLParser.Arrlen;i++)
	        {
		    	list.add(XMLParser.objScore[i].GetName());
	        	list.add(XMLParser.objScore[i].GetScore());
	        	list.add(XMLParser.objScore[i].GetCountry());
	           
	        }
		
		// Written after the loop so that the UI thread starts drawing only once list is complete.
		isThreadDataFetched = true;
		
		}

public void call()
    {
        // Bound to the UI thread that runs onCreate, so the check and drawTable both run where
        // views can be touched.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
               // Check for the results
                if (!isThreadDataFetched)
                {
                    // Still fetching, so the check is queued again for 100 ms later.
                    call();
                }
                else
                {
                     //Now update the ui
                	
                	dialog.cancel();
                	drawTable(); 
                	
                }
            }
        }, 100L);
    }

public void drawTable(){
	
	// The number of rows is capped by the entries actually received. For example, score_row "10"
	// and Arrlen 4 give 4 rows. score_row must parse as an int or parseInt throws.
	int x = Integer.parseInt(Defaultdata.score_row);
	rowTotal = x;
	if(XMLParser.Arrlen < x)
	{
		rowTotal = XMLParser.Arrlen;
		
	}
	colCount = 3; 
     
	
	// Adds the header before the data so it ends up as the table's first row.
	table_name(1, colCount);
	fillTable(rowTotal, colCount);	
	
}


private void table_name(int rowsCount, int colsCount) {
    ROW_COUNT = rowsCount;
	COL_COUNT = colsCount;

		
		context = tableLayout.getContext();
       
		for (int rows = 0; rows < ROW_COUNT; rows++)
		    {

			tr = new TableRow(context);
			for(int cols = 0; cols < COL_COUNT; cols++)
			{

				  tr.addView(createHeaderCell(rows, cols));
			
			}
			try{
				tableLayout.addView(tr);
			}catch(Exception ex){
			System.out.println("e= "+ex);
		}  
			
		    }

	}

	/*
	 * Create a header text cell for the given row and column
	 */
	private View createHeaderCell(int rows, int cols) {

		txtView = new TextView (context);

       // In the one-row header this equals cols, mapping 0 to NAME, 1 to SCORE and anything else
       // to COUNTRY.
       int ele = (cols + (COL_COUNT * rows));
       
       if(ele==0){
    			txtView.setText("NAME");
    		}else if(ele==1){
    			txtView.setText("SCORE");
    		}else{
    			txtView.setText("COUNTRY");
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

		// COL_COUNT must be 3 here, because createScoreCell multiplies by it to find the list
		// index.
		ROW_COUNT = rowsCount;
		COL_COUNT = colsCount;

		context = tableLayout.getContext();
	       
		for (int rows = 0; rows < ROW_COUNT; rows++)
		{

			tr = new TableRow(context);
			for(int cols = 0; cols < COL_COUNT; cols++){			
			
				  tr.addView(createScoreCell(rows,cols));			 
			
			}
		
			  tableLayout.addView(tr);
			
		}
	}

	/*
	 * Create a score text cell for the given row and column
	 */
	private View createScoreCell(int rows, int cols) {

		txtView = new TextView (context);
       
       
		// Row-major position in list. For example, row 1, column 2 gives 2 + 3*1 = 5, the country
		// of the second entry.
		int ele = (cols + (COL_COUNT * rows));
		
		txtView.setText(list.get(ele));
		txtView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
       txtView.setTextColor(Color.BLACK);
       txtView.setTextSize(20);
       txtView.setClickable(false); 

		return txtView;
	}
	


}
