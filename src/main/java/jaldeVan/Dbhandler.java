/*
 * Keeps local scores in an SQLite table named fruit in the database VimaBubblepopperDb, with an
 * autoincrement _id, a Name and a SCORE column. The constructor opens or creates the database and
 * adds the table if it is missing. insert_Details stores the current UserName.userName and
 * UserName.score_, and GetRecordFromDb loads the ten highest scores into the static
 * localScoreList. Each method opens the shared db handle when it is null or closed and closes it
 * again when it finishes, so callers need no separate open or close step.
 */
package jaldeVan;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;

import obdanex.bubblebreaker.UserName;

public class Dbhandler {
	   
    private static final String CREATE_TABLE =
		    "create table fruit(_id integer primary key autoincrement,  Name String ,  SCORE integer )";
    private static final String Table_Name = "fruit";
    private static final String DATABASE_NAME ="VimaBubblepopperDb";
   
    private static final int DATABASE_MODE = Context.MODE_WORLD_READABLE;  
    /**
     * Flat list of name, score pairs that GetRecordFromDb fills and Localtop reads directly.
     */
    public static ArrayList<String> localScoreList = new ArrayList<String>();
    
    Context ctx;
    private SQLiteDatabase db = null;
    
    String _id_key="_id";
    
    String _Score_Key="SCORE";
    String _User_Name="Name";
    
    public Dbhandler(Context ctx){
    	this.ctx = ctx;
    	    	
    	// dbExists returns true whenever openOrCreateDatabase returns without throwing, so on a
    	// normal open the else branch runs. isTableExists closes db before it returns, so in that
    	// branch the null-or-closed test passes and the database is reopened before CREATE_TABLE
    	// runs.
    	try{
			
    		//Check if database exists
    		
    		if(dbExists() == false){
    			   			
    			if(db == null || !db.isOpen()) {
    				// Create the database if it does not exist and open it up
    				db = ctx.openOrCreateDatabase(DATABASE_NAME, DATABASE_MODE, null);

    				// Create The universal table
    				db.execSQL(CREATE_TABLE);
    			
    			}
    		}
    		    		
    		else{
    		
    			// Check if table exists in database
    			if(!isTableExists(Table_Name)) {
    			
	    			// If database exists and is not open
	    			if(db == null || !db.isOpen()) {
	    				
	    				// Open existing database
	    				db = ctx.openOrCreateDatabase(DATABASE_NAME, DATABASE_MODE, null);
	    						
	    				// Create the missing table
	    				db.execSQL(CREATE_TABLE);
	    			}
	
    		   }
    		}

    	}catch(Exception e){
			e.printStackTrace();
		}
    
    }
    
    // Check if database exists
       
    public boolean dbExists(){
	    	boolean existing = false;
	    	try {
	    		// Creates the file if it does not exist yet, so this call opens the database as a
	    		// side effect and leaves db open.
	    		db = ctx.openOrCreateDatabase(DATABASE_NAME, DATABASE_MODE, null);
	    		
	    		
	    		
	    		if(db == null) {
	    			// database does not exist yet
	    			System.out.println("Database not exists");
	    		} else {
	    			// database already exists
	    			System.out.println("Database already exists");
	    			existing = true;
	    		}
	    		
	    	} catch(Exception e) {
	    		e.printStackTrace();
	    	}
	    	
	    	return existing;
	    }
    
    public boolean isTableExists(String tableName)
	    {
	    	boolean exists = false;
			try {
				// Reopens the handle when an earlier call has closed it.
				if (db == null || !db.isOpen()) {
					db = ctx.openOrCreateDatabase(DATABASE_NAME, DATABASE_MODE, null);				
				}
								
				// Queries sqlite_master, so the table-name check needs no user table.
				Cursor cursor = db.rawQuery("select DISTINCT tbl_name from sqlite_master where tbl_name = ?", new String[] { tableName });
				if(cursor != null) {
					if(cursor.getCount() > 0) {
						exists = true;
					}
					cursor.close();
				}
			} catch (Exception ex) {
				System.out.println(ex);
				close();
			} 
			// Closes the handle on every path, including after an exception, so any further use
			// must reopen it; the constructor relies on this.
			close();
			System.out.println("Calling from IsTable Exists function");
			return exists;
	    }
    
    public void close() {
    	if(db != null && db.isOpen())
    		db.close();
    }
    
	 public long insert_Details() {
			long id =0;
			try {
				if (db == null || !db.isOpen()) {
					db = ctx.openOrCreateDatabase(DATABASE_NAME, DATABASE_MODE, null);	
				}
				ContentValues contentValues = new ContentValues();
				// Reads the static UserName fields at call time, so they must already hold the
				// finished game's name and score.
				contentValues.put(_User_Name, UserName.userName);
				contentValues.put(_Score_Key, UserName.score_);
				
				
			
				// insert returns the new row id, or -1 when the insert fails. The method returns 0
				// if an exception is thrown before insert runs.
				id = db.insert(Table_Name, null,
						contentValues);
				
				
				close();
			} catch (Exception e) {

				close();
			}
			return id;
	 } 
	 
	 public void GetRecordFromDb(){
			
			Cursor c ;    
		 try
			{
		 		System.out.println("Call record from db1");
		 		// Cleared first so that each load replaces the previous results instead of
		 		// appending to them.
		 		localScoreList.clear();
			 if(db==null||!db.isOpen()){
				 db=ctx.openOrCreateDatabase(DATABASE_NAME, DATABASE_MODE, null); 
				 // Orders by SCORE descending with limit "10", so at most ten rows come back.
				 // Columns follow the CREATE_TABLE order, so index 1 is Name and index 2 is SCORE.
				 c=db.query(Table_Name, null, null, null, null, null, _Score_Key + " DESC","10");
				 if(c.getCount()>0){
					 c.moveToFirst();
					 for(int i=0; i<c.getCount(); i++){
						 
						String local_name = c.getString(1);
						String local_score	= c.getString(2);
						
						 // Adds two entries per row, so row i sits at indexes 2i and 2i+1.
						 localScoreList.add(local_name);
						 localScoreList.add(local_score);
						 c.moveToNext();
						 
					 }
				 	
				 }
					c.close();
			 }
			 else{
				 System.out.println("else part");
				 // Runs the same top-ten query for the case where the handle was already open.
				 c = db.query(Table_Name, null, null, null, null, null,_Score_Key + " DESC", "10");
				 if(c.getCount()>0){
					 c.moveToFirst();
					 
					 for(int i=0; i<c.getCount(); i++){
						 
						  String local_name = c.getString(1);
							String local_score	= c.getString(2);
							 localScoreList.add(local_name);
							 localScoreList.add(local_score);
							
				            c.moveToNext();
				            
					 }
				
				 }
				    
				 c.close();
				    
			 }
	
			 close();
			 
			}
		 	catch(Exception ex)
		 	{
			 	System.out.println(ex);
			 	close();
		 	}
			
		 
		}
}
