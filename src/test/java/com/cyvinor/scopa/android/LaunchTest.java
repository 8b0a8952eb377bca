/*
 * Launches the app through Driver and checks the layout, first-start preferences and the mapping
 * of touches onto the table.
 */
package com.cyvinor.scopa.android;

import static org.junit.Assert.*;

import android.content.SharedPreferences;
import android.view.ViewGroup;

import com.cyvinor.scopa.android.game.GameTable;
import com.cyvinor.scopa.android.game.GameTable.TurnPhase;
import com.cyvinor.scopa.android.screens.MenuScreen;
import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class LaunchTest {

	@Test
	public void startShowsGameUnderAdAndMainMenu() {
		Driver d = new Driver();
		ViewGroup layout = (ViewGroup) d.view.getParent();
		// The game view comes first, and the ad view with a request made comes second.
		assertEquals(2, layout.getChildCount());
		assertSame(d.view, layout.getChildAt(0));
		AdView ad = (AdView) layout.getChildAt(1);
		assertNotNull(ad.request);
		assertEquals(800, d.view.getWidth());
		assertEquals(480, d.view.getHeight());

		assertTrue(d.game.isState(ScopaGame.GameState.MENU));
		assertTrue(d.game.getScreen() instanceof MenuScreen);
		SharedPreferences prefs = Driver.prefs();
		// Defaults written on first launch. vinte is read with −1 as its fallback, so reading 0
		// shows it was actually stored.
		assertEquals(12, prefs.getInt("animationSpeed", 0));
		assertEquals(11, prefs.getInt("pointsToWin", 0));
		assertEquals(1000, prefs.getInt("waitTime", 0));
		assertEquals(1, prefs.getInt("cardType", 0));
		assertEquals(1, prefs.getInt("soundStatus", 0));
		assertEquals(0, prefs.getInt("vinte", -1));
		assertTrue(prefs.contains("language"));
	}

	/** 1280x720 shows the table as 854x480 with 27 units on each side: touches scale and shift. */
	@Test
	@Config(qualifiers = "w1280dp-h720dp-land")
	public void aWiderWindowFitsTheTableAndMapsTouches() {
		Driver d = new Driver();
		// The table is 854 wide, and (854 − 800) / 2 = 27 units of it lie at each side of the
		// 800-wide layout. A layout point (x, y) is therefore tapped at ((x + 27) · scale, y ·
		// scale).
		float scale = 1280f / 854f;
		d.tap((400 + 27) * scale, 425 * scale); // Options
		assertTrue(d.game.isState(ScopaGame.GameState.OPTIONS));
		assertEquals(27f, d.menu().layout.originX, 0);
		d.tap((130 + 27) * scale, 425 * scale); // Back
		d.tap((400 + 27) * scale, 275 * scale); // Play
		GameTable t = d.table();
		assertEquals(27f, t.originX, 0);
		t.playerStartsFirst = true;
		d.settle(TurnPhase.TURNOGIOCATORE);
		// The pause icon sits at layout point (45, 435), so this tap must reach the PAUSE phase.
		d.tap((45 + 27) * scale, 435 * scale); // pause icon
		assertEquals(TurnPhase.PAUSE, t.phase);
	}
}
