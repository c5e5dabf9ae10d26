/*
 * Test helpers that run Soccer under Robolectric on simulated time. start builds the activity and
 * lets the menu come in, idle advances the main looper so the engine's frame loop runs, tap and
 * key send press-and-release pairs, and pixel and Drawn read back what is drawn. Points are given
 * on the engine's 480 x 320 logical screen and converted by toWindow, the inverse of the view's
 * scaling. The play test parses steps from the play property and reports a screenshot and a line
 * after each one.
 */
package com.lordarex.crazysoccer;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;

import com.cc2d.engine.Engine;
import com.cc2d.engine.activity.GameActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

/**
 * The start command: mvn -q test -Dtest=Play -Dplay="tap:X,Y key:NAME wait:MS ...". It starts
 * Soccer, plays the steps and writes target/play/N.png after the start and each step. The tests
 * drive the game through the same helpers.
 */
@RunWith(RobolectricTestRunner.class)
public class Play
{
	static Soccer start()
	{
		Soccer soccer = Robolectric.buildActivity(Soccer.class).setup().get();
		// The 1 s wait covers the menu's fade-in, which MainMenuTest checks at that time.
		idle(1000);
		return soccer;
	}

	static void idle(long ms)
	{
		// Runs every main-looper task due within ms, including each engine frame posted 16 ms
		// after the last.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	static GameActivity top()
	{
		return Engine.instance.getTopActivity();
	}

	/**
	 * Presses and releases at a point of the 480 x 320 game screen.
	 */
	static void tap(Soccer soccer, int x, int y)
	{
		float[] p = toWindow(x, y);
		long t = SystemClock.uptimeMillis();
		soccer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, p[0], p[1], 0));
		soccer.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, p[0], p[1], 0));
		// idle(0) runs the tasks already due, such as handler messages sent while the tap was
		// handled.
		idle(0);
	}

	static void key(Soccer soccer, int keyCode)
	{
		soccer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
		soccer.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
		idle(0);
	}

	static Bitmap screenshot(Soccer soccer)
	{
		View root = soccer.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		return bitmap;
	}

	/**
	 * The colour shown at a point of the game screen.
	 */
	static int pixel(Soccer soccer, int x, int y)
	{
		float[] p = toWindow(x, y);
		// Setting the alpha bits to full lets the result be compared with opaque colour constants,
		// whatever alpha the bitmap stores.
		return screenshot(soccer).getPixel((int) p[0], (int) p[1]) | 0xFF000000;
	}

	/**
	 * What the screens draw now: each line of text once, bottom screen first, and the ball's centre
	 * (null while no ball is drawn).
	 */
	static class Drawn extends Canvas
	{
		/**
		 * A LinkedHashSet keeps lines in first-drawn order and drops repeats, so a line drawn
		 * twice is listed once.
		 */
		final Set<String>				texts				= new LinkedHashSet<String>();
		PointF							ball				= null;

		Drawn()
		{
			// The draw calls receive their arguments before the canvas transform, so the recorded
			// text and ball positions are not scaled by the view's factor.
			super(Bitmap.createBitmap(Engine.getWidth(), Engine.getHeight(), Bitmap.Config.ARGB_8888));
			Engine.instance.getView().draw(this);
		}

		@Override
		public void drawText(String text, float x, float y, Paint paint)
		{
			// Only records the text, so nothing is drawn and every line reaches the set, even if
			// it is covered.
			texts.add(text);
		}

		@Override
		public void drawBitmap(Bitmap bitmap, float left, float top, Paint paint)
		{
			if (bitmap == Textures.ball)
				ball = new PointF(left + bitmap.getWidth() / 2, top + bitmap.getHeight() / 2);
		}
	}

	static List<String> texts()
	{
		return new ArrayList<String>(new Drawn().texts);
	}

	private static float[] toWindow(int x, int y)
	{
		View view = Engine.instance.getView();
		int[] at = new int[2];
		view.getLocationInWindow(at);
		// For example, a 960 x 640 view placed at (0, 50) in the window maps logical (240, 160) to
		// (480, 370).
		return new float[] { at[0] + x * view.getWidth() / (float) Engine.getWidth(),
				at[1] + y * view.getHeight() / (float) Engine.getHeight() };
	}

	@Test
	public void play() throws Exception
	{
		Soccer soccer = start();
		report(soccer, 0, "start");
		int n = 1;
		// An unset property yields a single empty step, which is skipped; steps are separated by
		// whitespace.
		for (String step : System.getProperty("play", "").trim().split("\\s+"))
		{
			if (step.isEmpty())
				continue;
			// The limit of 2 keeps everything after the first colon as the argument.
			String[] s = step.split(":", 2);
			if (s[0].equals("tap"))
			{
				String[] xy = s[1].split(",");
				tap(soccer, Integer.parseInt(xy[0]), Integer.parseInt(xy[1]));
			}
			else if (s[0].equals("key"))
				key(soccer, KeyEvent.keyCodeFromString("KEYCODE_" + s[1]));
			else if (s[0].equals("wait"))
				idle(Long.parseLong(s[1]));
			else
				throw new IllegalArgumentException("unknown step " + step);
			report(soccer, n++, step);
		}
	}

	private static void report(Soccer soccer, int n, String step) throws Exception
	{
		File dir = new File("target/play");
		dir.mkdirs();
		try (FileOutputStream out = new FileOutputStream(new File(dir, n + ".png")))
		{
			screenshot(soccer).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		String line = n + " " + step + " -> " + top().getClass().getSimpleName();
		// getNextStartedActivity takes the intent off the queue, so each started activity is
		// reported once.
		Intent started = shadowOf(soccer).getNextStartedActivity();
		if (started != null)
			line += " started " + (started.getAction() != null ? started.getAction() : started.getComponent().getClassName())
					+ (started.getData() != null ? " " + started.getData() : "");
		if (soccer.isFinishing())
			line += " finished";
		System.out.println(line);
	}
}
