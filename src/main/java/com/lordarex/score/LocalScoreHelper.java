/*
 * Static front end over one LocalDBScores, opened when the class first loads with the engine's
 * activity as context. addLocalScore writes only to the database. The list returned by
 * getLocalScoreList stays unchanged until reloadLocalData rebuilds it from the database.
 */
package com.lordarex.score;

import android.database.Cursor;

import com.cc2d.engine.Engine;

import java.util.ArrayList;
import java.util.List;

public class LocalScoreHelper {
	private static List<ScoreValue> LocalScores = null ;
	private static LocalDBScores LocalDB = null;	
	
	static {
		LocalDB = new LocalDBScores(Engine.instance.getActivity());		
		LocalDB.open();
		LocalScores = new ArrayList<ScoreValue>();
	}
	
	public static void addLocalScore(int score){
		LocalDB.updateScore(score, System.currentTimeMillis());
	}
	
	//从本地数据库加载分数
	public static void reloadLocalData(){
		LocalScores.clear();
		
		// Ranks start at 1 and follow the cursor's highest-score-first order; the name is left
		// empty.
		int count = 1;
		Cursor cursor = LocalDB.fetchAllScores();
        if(cursor != null) {            
        	cursor.moveToFirst();
        	while(!cursor.isAfterLast()){
        		int score = cursor.getInt(cursor.getColumnIndex(LocalDBScores.KEY_SCORE));
        		long tic = cursor.getLong(cursor.getColumnIndex(LocalDBScores.KEY_TICK));
        		LocalScores.add(new ScoreValue(count++, "",  score, getTimeElapsed(tic)));
        		cursor.moveToNext();
        	}
            
            cursor.close();
        }
	}
	
	public static List<ScoreValue> getLocalScoreList(){
		return LocalScores;
	}
	
	
	//将时间戳转换成多少久之前的描述
	private  static String getTimeElapsed(long tick){
		// Counts whole minutes, truncated: 239 minutes reads as 3 hours ago. Months are 30-day
		// units, so 40 days is 57600 minutes, and 57600/43200 gives 1 monthes ago.
		int minutes = (int) ((System.currentTimeMillis() - tick) / 60000);
		String desc = "";
		
		if(minutes == 0) desc = "now";
		else if(minutes < 60) desc = Integer.toString(minutes) + " minutes ago";
		else if(minutes < 24*60) desc = Integer.toString(minutes/60) + " hours ago";
		else if(minutes < 30*24*60) desc = Integer.toString(minutes/(24*60)) + " days ago";
		else if(minutes < 365*24*60) desc = Integer.toString(minutes/(24*60*30)) + " monthes ago";
		else desc = Integer.toString(minutes/(365*24*60)) + " years ago";
		
		return desc;
	}
}
