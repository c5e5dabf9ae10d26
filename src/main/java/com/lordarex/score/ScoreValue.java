/*
 * Plain holder for one displayed leaderboard row: its rank, name, score and text age.
 */
package com.lordarex.score;

// 记录的是分数的排行
public class ScoreValue {
	public int ranking = 0;
	public String name = null;
	public int score = 0;
	public String duration = null;

	public ScoreValue(int rnk, String nm, int sc, String dur) {
		ranking = rnk;
		name = nm;
		score = sc;
		duration = dur;
	}
}
