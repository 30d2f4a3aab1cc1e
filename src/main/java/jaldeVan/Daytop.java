/*
 * Shows the day's top scores from the score server as a three-column table. onCreate shows a modal
 * progress dialog and starts thread(), whose worker runs Process to fetch scores through ScoreGet
 * and flatten the static XMLParser results into list as name, score, country triples. call()
 * checks every 100 ms on the UI thread until the volatile isThreadDataFetched flag is set, then
 * cancels the dialog and runs drawTable, which adds one header row and then the score rows. The
 * static ROW_COUNT and COL_COUNT hold the grid size that the cell builders read, so each
 * table-building method sets them before it creates cells.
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

public class Daytop extends Activity  {
	Timer timer;
	private static int ROW_COUNT = -1;
	private static int COL_COUNT = -1;
	TableLayout tl;
	public TableRow tr;
	private Context context;
	TextView txtView;
	
	 XMLParser xmlparserObj = new XMLParser();
	 ScoreGet scoregetObj = new ScoreGet();
	 
	 /**
	  * Volatile so that the write made by the worker thread in Process is seen by the polling
	  * Runnable on the UI thread.
	  */
	 public volatile boolean isThreadDataFetched;
	    ProgressDialog dialog;
	    Thread fetchThread;
	
	int rowTotal = 0;
	int colCount = 0;
	ArrayList<String> list = new ArrayList<String>();
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.first);
		
		isThreadDataFetched = false;
        dialog = ProgressDialog.show(Daytop.this, "", "Loading. Please wait...", true);
        // Not cancelable, so the dialog stays up until call() sees that the fetch has finished.
        dialog.setCancelable(false);
        
		
		
		tl = (TableLayout) findViewById(R.id.score_table);
		tl.setStretchAllColumns(true);
		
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
		// The loop reads the static XMLParser.Arrlen and objScore after getScore returns. It adds
		// three strings per entry, so entry i lands at list indexes 3i, 3i+1 and 3i+2.
		scoregetObj.getScore("day",Defaultdata.pid_game,Defaultdata.score_row);
		
		 for(int i=0 ; i<XMLParser.Arrlen;i++)
	        {
		    	list.add(XMLParser.objScore[i].GetName());
	        	list.add(XMLParser.objScore[i].GetScore());
	        	list.add(XMLParser.objScore[i].GetCountry());
	           
	        }
		
		// Set only after list is complete, so drawTable never reads a partly filled list.
		isThreadDataFetched = true;
		
		}

public void call()
    {
        // The Handler binds to the thread that creates it. onCreate calls this on the UI thread,
        // so each check and the final drawTable run there, where views may be changed.
        final Handler handler = new Handler();
        handler.postDelayed(new Runnable()
        {
            @Override
            public void run()
            {
               // Check for the results
                if (!isThreadDataFetched)
                {
                    // The fetch is not done yet, so another check is scheduled 100 ms later;
                    // polling repeats until the flag is set.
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
	
	// Rows shown are the smaller of the requested row count and the entries received. For example,
	// score_row "10" with Arrlen 7 gives 7 rows. A non-integer score_row throws
	// NumberFormatException.
	int x = Integer.parseInt(Defaultdata.score_row);
	rowTotal = x;
	if(XMLParser.Arrlen < x)
	{
		rowTotal = XMLParser.Arrlen;
		
	}
	
	colCount = 3;
     
	
	// The header row is added first, so the score rows follow it in the TableLayout.
	table_name(1, colCount);
	fillTable(rowTotal, colCount);	
	
}
private void table_name(int rowsCount, int colsCount) {
    ROW_COUNT = rowsCount;
	COL_COUNT = colsCount;

		
		context = tl.getContext();
       
		for (int rows = 0; rows < ROW_COUNT; rows++)
		    {

			tr = new TableRow(context);
			for(int cols = 0; cols < COL_COUNT; cols++)
			{

				  tr.addView(createHeaderCell(rows, cols));
			
			}
			try{
			tl.addView(tr);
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

       // Flat cell index. In the single header row it equals the column: 0 gives NAME, 1 gives
       // SCORE, and any other column gives COUNTRY.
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

		// Set again because createScoreCell reads COL_COUNT to compute the list index.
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
       
       
		// Row-major index into the triples in list. For example, row 2, column 1 gives 1 + 3*2 =
		// 7, the score of the third entry.
		int ele = (cols + (COL_COUNT * rows));
		txtView.setText(list.get(ele));
		txtView.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
       txtView.setTextColor(Color.BLACK);
       txtView.setTextSize(20);
       txtView.setClickable(false);

		return txtView;
	}

	

}
