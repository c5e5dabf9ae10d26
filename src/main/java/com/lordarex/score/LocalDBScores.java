/*
 * Keeps a top-ten list of scores in an SQLite database stored on the device. Callers construct it
 * with a Context and must call open() before any other method; open() stores a writable handle in
 * mDb, which every query and delete uses. updateScore removes any equal score, inserts the new
 * row, and then trims the lowest row if more than MAX_RANK_COUNT remain. fetchAllScores reads the
 * rows back, highest score first.
 */
package com.lordarex.score;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class LocalDBScores {
	private final static String TAG = "LocalScores";
	
	public static final String KEY_ROWID = "_id";
    public static final String KEY_NAME = "name";
    public static final String KEY_SCORE = "score";
    public static final String KEY_TICK = "tick";
	
	/**
	 * Cap on stored rows; each updateScore call trims back toward this by deleting at most one
	 * row.
	 */
	public static final int MAX_RANK_COUNT = 10;
	
    private static final String DATABASE_NAME = "data";
    private static final String DATABASE_TABLE = "scores";
    private static final int DATABASE_VERSION = 2;
    
    /**
     * The tick column holds the millisecond timestamp passed to updateScore, and name is always
     * written as the same fixed text.
     */
    private static final String DATABASE_CREATE =
        "create table " + DATABASE_TABLE + " (_id integer primary key autoincrement, "
        + KEY_NAME + " text not null, " 
        + KEY_SCORE + " integer not null, "
        + KEY_TICK + " long not null);";
    
    private static class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            super(context, DATABASE_NAME, null, DATABASE_VERSION);
        }
        public void onCreate(SQLiteDatabase db) {
            db.execSQL(DATABASE_CREATE);
        }
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            Log.w(TAG, "Upgrading database from version " + oldVersion + " to "
                    + newVersion + ", which will destroy all old data");
            db.execSQL("DROP TABLE IF EXISTS localscores");
            onCreate(db);
        }        
    }
    
    private final Context mCtx;
    private DatabaseHelper mDbHelper;
    private SQLiteDatabase mDb;
    
    public LocalDBScores(Context ctx) {
        this.mCtx = ctx;
    }
    
    /**
     * Must run before updateScore or fetchAllScores because both dereference mDb;
     * getWritableDatabase runs onCreate the first time the database is created.
     */
    public LocalDBScores open() throws SQLException {
        mDbHelper = new DatabaseHelper(mCtx);
        mDb = mDbHelper.getWritableDatabase();        
        return this;
    }
    
    public void close() {
        mDbHelper.close();
    }
    
    //更新当前的分数
    public void updateScore(int score, long tick){
    	// Deleting every row with this score first means equal scores never pile up: adding 500
    	// twice leaves one 500 row, carrying the newer tick.
    	deleteScore(score);

        ContentValues initialValues = new ContentValues();
        initialValues.put(KEY_NAME, "player");
        initialValues.put(KEY_SCORE, score);
        initialValues.put(KEY_TICK, tick);
        mDb.insert(DATABASE_TABLE, null,initialValues);
        
        // Rows come back sorted by score descending, so the last row is the lowest; with 11 rows
        // after the insert, that row is deleted and 10 remain.
        Cursor cursor = fetchAllScores();
        
        if(cursor != null && cursor.getCount() > MAX_RANK_COUNT){
        	if(cursor.moveToLast()){
        		deleteRow(cursor.getInt(cursor.getColumnIndex(KEY_ROWID)));
        	}
        }
        
        cursor.close();
    }
    
    private boolean deleteRow(long rowId){
    	return mDb.delete(DATABASE_TABLE, KEY_ROWID + "=" + rowId , null) > 0;    	
    }
    
    private boolean deleteScore(int score){
    	return mDb.delete(DATABASE_TABLE, KEY_SCORE + "=" + score , null) > 0;
    }

    /**
     * Returns a cursor over id, score and tick ordered highest first, or null when the query
     * throws SQLiteException; the caller owns and closes it.
     */
    public Cursor fetchAllScores() {
    	Cursor cursor = null;
    	try{
        cursor = mDb.query(DATABASE_TABLE, new String[] {KEY_ROWID,
                KEY_SCORE, KEY_TICK}, null, null, null, null, KEY_SCORE + " DESC");
    	}
    	catch( SQLiteException e){
    		
    	}
		return cursor;
    }
}
