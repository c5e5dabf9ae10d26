/*
 * Exercises LocalDBScores directly through updateScore(score, time) and fetchAllScores, and
 * LocalScoreHelper's ranking through reloadLocalData. The tests expect a score that is already
 * stored to keep one row, the table to keep only the MAX_RANK_COUNT highest scores in descending
 * order, and the reloaded entries to be ranked by score, each with its age as text.
 */
package com.lordarex.score;

import static org.junit.Assert.assertEquals;

import android.database.Cursor;

import com.lordarex.crazysoccer.Soccer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class LocalScoresTest
{
	private static List<Integer> scores(LocalDBScores db)
	{
		List<Integer> scores = new ArrayList<Integer>();
		// Reads KEY_SCORE from each row in cursor order and closes the cursor before returning.
		Cursor cursor = db.fetchAllScores();
		while (cursor.moveToNext())
			scores.add(cursor.getInt(cursor.getColumnIndex(LocalDBScores.KEY_SCORE)));
		cursor.close();
		return scores;
	}

	@Test
	public void repeatedScoreKeepsOneRow()
	{
		LocalDBScores db = new LocalDBScores(RuntimeEnvironment.getApplication()).open();
		db.updateScore(7, 1);
		db.updateScore(7, 2);
		db.updateScore(3, 3);
		// The second 7 adds no row, and rows come back by score, highest first.
		assertEquals(Arrays.asList(7, 3), scores(db));
		db.close();
	}

	@Test
	public void eleventhScoreDropsTheLowest()
	{
		LocalDBScores db = new LocalDBScores(RuntimeEnvironment.getApplication()).open();
		// Scores from 10 upward fill the table. 25 then pushes out 10, the lowest of the ten
		// expected rows, and 1, lower than all of them, is not kept.
		for (int score = 10; score < 10 + LocalDBScores.MAX_RANK_COUNT; score++)
			db.updateScore(score, 0);
		db.updateScore(25, 0);
		assertEquals(Arrays.asList(25, 19, 18, 17, 16, 15, 14, 13, 12, 11), scores(db));
		db.updateScore(1, 0);
		assertEquals(Arrays.asList(25, 19, 18, 17, 16, 15, 14, 13, 12, 11), scores(db));
		db.close();
	}

	@Test
	public void reloadRanksByScoreWithElapsedText()
	{
		Soccer soccer = Robolectric.buildActivity(Soccer.class).setup().get();
		// The helper opens the same database file in this test, the first in this JVM to use it.
		LocalScoreHelper.addLocalScore(40);
		LocalDBScores db = new LocalDBScores(soccer).open();
		// Each age picks one unit of the duration text: 5 minutes, 3 hours, 2 days, 61 days read
		// as 2 months and 730 days as 2 years, while the 40 just added reads now.
		long now = System.currentTimeMillis(), minute = 60000L, day = 24 * 60 * minute;
		db.updateScore(10, now - 5 * minute);
		db.updateScore(60, now - 3 * 60 * minute);
		db.updateScore(20, now - 2 * day);
		db.updateScore(50, now - 61 * day);
		db.updateScore(30, now - 2 * 365 * day);
		db.close();
		LocalScoreHelper.reloadLocalData();
		List<String> rows = new ArrayList<String>();
		for (ScoreValue v : LocalScoreHelper.getLocalScoreList())
			rows.add(v.ranking + " " + v.score + " " + v.duration);
		assertEquals(Arrays.asList("1 60 3 hours ago", "2 50 2 monthes ago", "3 40 now", "4 30 2 years ago",
				"5 20 2 days ago", "6 10 5 minutes ago"), rows);
	}
}
