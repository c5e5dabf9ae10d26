/*
 * Plays the running game through the Play helpers, advancing the main looper on simulated time so
 * engine frames and slides run. startGame taps the first menu item at (380, 110) and waits for the
 * game to slide in. kick samples the drawn ball until it falls low, then taps its centre. The
 * tests cover scoring and the beep, the Level dialog, game over with vibration, restart, submit
 * and quit, and the exit dialog opened by the back key.
 */
package com.lordarex.crazysoccer;

import static com.lordarex.crazysoccer.Play.idle;
import static com.lordarex.crazysoccer.Play.key;
import static com.lordarex.crazysoccer.Play.start;
import static com.lordarex.crazysoccer.Play.tap;
import static com.lordarex.crazysoccer.Play.texts;
import static com.lordarex.crazysoccer.Play.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.PointF;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.View;

import com.cc2d.engine.Engine;
import com.lordarex.crazysoccer.Play.Drawn;
import com.lordarex.score.LocalScoreHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToneGenerator;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class GameTest
{
	private static Soccer startGame()
	{
		Soccer soccer = start();
		tap(soccer, 380, 110);
		idle(1100);
		return soccer;
	}

	/**
	 * Waits, 10 s at most, until the ball falls at y 100 or lower, and taps its centre.
	 */
	private static void kick(Soccer soccer)
	{
		// Each new Drawn draws the engine view once and records the ball's centre, so every Drawn
		// is a fresh sample.
		PointF last, ball = new Drawn().ball;
		int i = 0;
		do
		{
			last = ball;
			idle(50);
			ball = new Drawn().ball;
		}
		while ((ball.y <= last.y || ball.y < 100) && i++ < 200);
		tap(soccer, (int) ball.x, (int) ball.y);
	}

	@Test
	public void kickScoresAndSendsBallUpBeepingOnlyWithSoundOn()
	{
		Soccer soccer = startGame();
		idle(800);
		PointF ball = new Drawn().ball;
		// This tap, 30 px right of the centre, is expected to miss the ball, so the score stays 0.
		tap(soccer, (int) ball.x + 30, (int) ball.y);
		assertTrue(texts().contains("Level 1   Score 0"));
		kick(soccer);
		assertTrue(texts().contains("Level 1   Score 1"));
		assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
		float y = new Drawn().ball.y;
		idle(100);
		// In 100 ms a kick of 360 px/s lifts the ball about 36 px, less roughly 1.5 px of gravity,
		// which is more than the 20 asserted.
		assertTrue(new Drawn().ball.y < y - 20);
		Engine.instance.setSoundOn(false);
		kick(soccer);
		assertTrue(texts().contains("Level 1   Score 2"));
		assertEquals(1, ShadowToneGenerator.getPlayedTones().size());
	}

	@Test
	public void levelShowsNextTargetAndGoesOnAtNextLevel()
	{
		Soccer soccer = startGame();
		// Ten kicks reach 1 x 10 points, which opens Level with the next target of 2 x 10 = 20.
		for (int i = 0; i < 10; i++)
			kick(soccer);
		idle(600);
		assertTrue(top() instanceof Level);
		assertTrue(texts().containsAll(Arrays.asList("Level   2", "Score   10", "Next Target   20")));
		PointF ball = new Drawn().ball;
		idle(300);
		// The ball stays frozen while Level is up, because Game waits until it returns.
		assertEquals(ball, new Drawn().ball);
		tap(soccer, 240, 160);
		assertTrue(top() instanceof Game);
		// dropBall has put the ball's top at y 0, so its centre sits at half the ball's height.
		assertEquals(24, new Drawn().ball.y, 0.5);
		assertTrue(texts().contains("Level 2   Score 10"));
	}

	@Test
	public void gameOverVibratesAndRestartsSubmitsOrQuits()
	{
		Soccer soccer = startGame();
		Vibrator vibrator = (Vibrator) soccer.getSystemService(Context.VIBRATOR_SERVICE);
		Engine.instance.setVibrateOn(false);
		// Left alone, the ball falls to the bottom edge within the 2 s, and GameOver comes up
		// without vibrating.
		idle(2000);
		assertTrue(top() instanceof GameOver);
		assertTrue(texts().containsAll(Arrays.asList("Level   1", "Score   0")));
		assertEquals(0, shadowOf(vibrator).getMilliseconds());
		// The results show which GameOver button each x hits: 99 restarts here, 240 submits below,
		// 383 quits.
		tap(soccer, 99, 262);
		assertTrue(top() instanceof Game);
		assertTrue(texts().contains("Level 1   Score 0"));

		Engine.instance.setVibrateOn(true);
		kick(soccer);
		idle(4000);
		// Game vibrates for 300 ms at game over only while vibration is on.
		assertEquals(300, shadowOf(vibrator).getMilliseconds());
		assertTrue(texts().contains("Score   1"));
		tap(soccer, 240, 262);
		assertTrue(top() instanceof MainMenu);
		// Submit and quit both send message 1 to Soccer's handler, which shows the ad area again.
		assertEquals(View.VISIBLE, soccer.findViewById(R.id.ad_area).getVisibility());
		LocalScoreHelper.reloadLocalData();
		assertEquals(1, LocalScoreHelper.getLocalScoreList().size());
		assertEquals(1, LocalScoreHelper.getLocalScoreList().get(0).score);

		idle(600);
		tap(soccer, 380, 110);
		// This covers the new game sliding in and the ball falling from rest to game over.
		idle(3100);
		tap(soccer, 383, 262);
		assertTrue(top() instanceof MainMenu);
		assertEquals(View.VISIBLE, soccer.findViewById(R.id.ad_area).getVisibility());
		LocalScoreHelper.reloadLocalData();
		assertEquals(1, LocalScoreHelper.getLocalScoreList().size());
	}

	@Test
	public void backShowsExitDialogThatPausesUntilNoAndFinishesOnYes()
	{
		Soccer soccer = startGame();
		key(soccer, KeyEvent.KEYCODE_BACK);
		assertTrue(top() instanceof ExitDialog);
		PointF ball = new Drawn().ball;
		idle(500);
		// ExitDialog pauses the engine, so only the dialog on top steps and the ball does not
		// move.
		assertEquals(ball, new Drawn().ball);
		// By the expected results, x 333 is No, which resumes the game, and x 150 below is Yes,
		// which finishes Soccer.
		tap(soccer, 333, 198);
		assertTrue(top() instanceof Game);
		idle(300);
		assertNotEquals(ball, new Drawn().ball);
		key(soccer, KeyEvent.KEYCODE_BACK);
		tap(soccer, 150, 198);
		assertTrue(soccer.isFinishing());
	}
}
