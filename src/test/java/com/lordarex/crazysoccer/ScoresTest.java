/*
 * Opens the scores screen from the fourth menu item, at y 200, before and after three scores are
 * stored. It checks that the screen first shows no text, then shows the rows highest first with
 * "now" as their age, and that a touch returns to a menu whose next tap still opens help.
 */
package com.lordarex.crazysoccer;

import static com.lordarex.crazysoccer.Play.idle;
import static com.lordarex.crazysoccer.Play.start;
import static com.lordarex.crazysoccer.Play.tap;
import static com.lordarex.crazysoccer.Play.texts;
import static com.lordarex.crazysoccer.Play.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.lordarex.score.LocalScoreHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;
import java.util.Collections;

@RunWith(RobolectricTestRunner.class)
public class ScoresTest
{
	@Test
	public void scoresShowsStoredRowsHighestFirstAndCloses()
	{
		Soccer soccer = start();
		tap(soccer, 380, 200);
		idle(1100);
		assertTrue(top() instanceof Scores);
		assertEquals(Collections.emptyList(), texts());
		// Any touch finishes Scores, which returns to the menu.
		tap(soccer, 100, 100);

		LocalScoreHelper.addLocalScore(5);
		LocalScoreHelper.addLocalScore(12);
		LocalScoreHelper.addLocalScore(8);
		idle(600);
		tap(soccer, 380, 200);
		idle(1100);
		// The rows are ranked by score, 12, 8, 5, not by the order in which they were added.
		assertEquals(Arrays.asList("1   12   now", "2   8   now", "3   5   now"), texts());
		tap(soccer, 100, 100);
		assertTrue(top() instanceof MainMenu);
		idle(600);
		tap(soccer, 380, 230);
		idle(600);
		assertTrue(top() instanceof Help);
	}
}
