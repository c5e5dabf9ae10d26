/*
 * Checks the main menu by reading screen pixels and the intents it starts. The menu fades in, the
 * D-pad moves the indicator and stops at the first and last of seven items, and a tap runs its
 * item only after the menu's action ends, dropping taps made meanwhile. Items lie 30 px apart, so
 * item i is tapped at x 380, y 110 + 30 i: start, sound, vibration, scores, help, profile, more
 * games.
 */
package com.lordarex.crazysoccer;

import static com.lordarex.crazysoccer.Play.idle;
import static com.lordarex.crazysoccer.Play.key;
import static com.lordarex.crazysoccer.Play.pixel;
import static com.lordarex.crazysoccer.Play.start;
import static com.lordarex.crazysoccer.Play.tap;
import static com.lordarex.crazysoccer.Play.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;

import com.belriren.Utils.MoreGamesList;
import com.cc2d.engine.Engine;
import com.google.ads.AdSenseSpec;
import com.google.ads.GoogleAdView;
import com.scoreloop.android.coreui.ProfileActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainMenuTest
{
	// Colours of the placeholder art; items are tapped at their centre, x 380.
	static final int	MENU_BG		= 0xFF1B5E20;
	static final int	INDICATOR	= 0xFFFDD835;
	static final int	HELP_BG		= 0xFF283593;
	static final int	GAME_BG		= 0xFF43A047;

	@Test
	public void startFadesInMenuWithAdArea()
	{
		// The activity is built directly instead of through start() so the screen can be read
		// before the 1 s fade-in has run.
		Soccer soccer = Robolectric.buildActivity(Soccer.class).setup().get();
		assertNotEquals(MENU_BG, pixel(soccer, 100, 100));
		idle(1000);
		assertTrue(top() instanceof MainMenu);
		assertEquals(MENU_BG, pixel(soccer, 100, 100));
		int[] items = { 0xFF1565C0, 0xFF00897B, 0xFF6A1B9A, 0xFFAD1457, 0xFF0277BD, 0xFF4527A0, 0xFFC62828 };
		for (int i = 0; i < items.length; i++)
			assertEquals(items[i], pixel(soccer, 336, 101 + 30 * i));
		GoogleAdView ad = soccer.findViewById(R.id.ad_area);
		assertEquals(View.VISIBLE, ad.getVisibility());
		// The ad view must refresh every 180 s and expand toward the top.
		assertEquals(180, ad.getAutoRefreshSeconds());
		assertEquals(AdSenseSpec.ExpandDirection.TOP, ad.getAdSenseSpec().getExpandDirection());
	}

	@Test
	public void dpadMovesIndicatorClampedAndCentreFires()
	{
		Soccer soccer = start();
		key(soccer, KeyEvent.KEYCODE_DPAD_UP);
		idle(600);
		// UP on the first item leaves the indicator there, on the row at y 100.
		assertEquals(INDICATOR, pixel(soccer, 331, 100));
		for (int i = 0; i < 8; i++)
			key(soccer, KeyEvent.KEYCODE_DPAD_DOWN);
		idle(600);
		assertEquals(INDICATOR, pixel(soccer, 331, 280));
		assertNotEquals(INDICATOR, pixel(soccer, 331, 100));
		key(soccer, KeyEvent.KEYCODE_DPAD_CENTER);
		idle(600);
		assertEquals(MoreGamesList.class.getName(), shadowOf(soccer).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void tapRunsItemAfterSlideAndDropsSecondTap()
	{
		Soccer soccer = start();
		tap(soccer, 380, 230);
		// This second tap comes while the help tap is still running and must be dropped, so help,
		// not the game, is on top after 600 ms.
		tap(soccer, 380, 110);
		idle(400);
		assertTrue(top() instanceof MainMenu);
		idle(200);
		assertTrue(top() instanceof Help);
	}

	@Test
	public void soundAndVibrateToggle()
	{
		Soccer soccer = start();
		tap(soccer, 380, 140);
		assertFalse(Engine.instance.isSoundOn());
		// A toggled item shows its other image at once, without waiting for an action.
		assertEquals(0xFF616161, pixel(soccer, 336, 131));
		idle(600);
		tap(soccer, 380, 170);
		assertFalse(Engine.instance.isVibrateOn());
		assertEquals(0xFF5D4037, pixel(soccer, 336, 161));
	}

	@Test
	public void helpHidesAdAreaUntilTouched()
	{
		Soccer soccer = start();
		View ad = soccer.findViewById(R.id.ad_area);
		tap(soccer, 380, 230);
		idle(750);
		// Help hides the ad area and slides in from the bottom, so at 750 ms the bottom edge shows
		// help while the top still shows the menu.
		assertEquals(View.GONE, ad.getVisibility());
		assertEquals(HELP_BG, pixel(soccer, 10, 310));
		assertEquals(MENU_BG, pixel(soccer, 10, 10));
		idle(300);
		assertEquals(HELP_BG, pixel(soccer, 10, 10));
		tap(soccer, 100, 100);
		assertTrue(top() instanceof MainMenu);
		assertEquals(View.VISIBLE, ad.getVisibility());
	}

	@Test
	public void profileAndMoreGamesStartTheirActivities()
	{
		Soccer soccer = start();
		tap(soccer, 380, 260);
		idle(600);
		assertEquals(ProfileActivity.class.getName(), shadowOf(soccer).getNextStartedActivity().getComponent().getClassName());
		tap(soccer, 380, 290);
		idle(600);
		Intent moreGames = shadowOf(soccer).getNextStartedActivity();
		// The market intent is checked by building MoreGamesList with the intent it was started
		// with, because the shadow only records started intents.
		MoreGamesList list = Robolectric.buildActivity(MoreGamesList.class, moreGames).setup().get();
		Intent market = shadowOf(list).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, market.getAction());
		assertEquals("market://search?q=pub:examplesoft", market.getDataString());
		assertTrue(list.isFinishing());
		// Tapping more games starts only MoreGamesList; nothing else is left queued for Soccer.
		assertNull(shadowOf(soccer).getNextStartedActivity());
	}

	@Test
	public void startGameSlidesMenuOutAndGameIn()
	{
		Soccer soccer = start();
		tap(soccer, 380, 110);
		idle(750);
		assertTrue(top() instanceof Game);
		assertEquals(View.GONE, soccer.findViewById(R.id.ad_area).getVisibility());
		// At 750 ms the game has come in from the right, so x 470 shows the game while x 10 still
		// shows the menu.
		assertEquals(MENU_BG, pixel(soccer, 10, 10));
		assertEquals(GAME_BG, pixel(soccer, 470, 10));
		idle(300);
		assertEquals(GAME_BG, pixel(soccer, 10, 10));
	}
}
