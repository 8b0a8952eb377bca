/*
 * Robolectric tests for the main menu in an 800x480 dp landscape configuration. Each test taps
 * fixed points through Driver and then checks the game state, the selection flags on the menu's
 * ScreenLayout, GameAssets and the shared preferences. Preferences are written before a Driver is
 * built, so the new game starts from them.
 */
package com.cyvinor.scopa.android;

import static com.cyvinor.scopa.android.Driver.prefs;
import static org.junit.Assert.*;

import com.cyvinor.scopa.android.ScopaGame.GameState;
import com.cyvinor.scopa.android.game.ScreenLayout;
import com.cyvinor.scopa.android.input.GameAssets;
import com.cyvinor.scopa.android.input.Strings;
import com.cyvinor.scopa.android.screens.GameScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class MenuTest {

	@Test
	public void playOpensTheMatch() {
		Driver d = new Driver();
		d.tap(400, 275);
		assertTrue(d.game.isState(GameState.RUNNING));
		assertTrue(d.game.getScreen() instanceof GameScreen);
	}

	@Test
	public void statisticsReadThePreferencesAndBackReturns() {
		// These values are written before the Driver exists, so they are already stored when the
		// statistics screen is opened.
		prefs().edit().putInt("vinte", 4).putInt("perse", 2).putInt("scope", 7).putInt("vsscope", 3).commit();
		Driver d = new Driver();
		d.tap(400, 325);
		assertTrue(d.game.isState(GameState.STATS));
		assertEquals(4, GameAssets.getVinte());
		assertEquals(2, GameAssets.getPerse());
		assertEquals(7, GameAssets.getScope());
		assertEquals(3, GameAssets.getVsScope());
		d.tap(700, 425);
		assertTrue(d.game.isState(GameState.MENU));
	}

	@Test
	public void rulesPagesStayBetweenOneAndSeven() {
		Driver d = new Driver();
		// One layout object is kept across all taps, so rulesPage can be read after each page turn
		// and after reopening the rules.
		ScreenLayout layout = d.menu().layout;
		d.tap(400, 375);
		assertTrue(d.game.isState(GameState.RULES));
		assertEquals(1, layout.rulesPage);
		// A backward tap on page 1 leaves the page at 1.
		d.tap(30, 430);
		assertEquals(1, layout.rulesPage);
		for (int page = 2; page <= 7; page++) {
			d.tap(760, 430);
			assertEquals(page, layout.rulesPage);
		}
		// A forward tap on page 7 leaves the page at 7.
		d.tap(760, 430);
		assertEquals(7, layout.rulesPage);
		d.tap(30, 430);
		assertEquals(6, layout.rulesPage);
		d.tap(400, 440);
		assertTrue(d.game.isState(GameState.MENU));
		// The rules were left on page 6, but reopening them starts again on page 1.
		d.tap(400, 375);
		assertEquals(1, layout.rulesPage);
	}

	@Test
	public void optionsAreSelectedSavedAndReadBackAfterRestart() {
		prefs().edit().putString("language", "it").commit();
		Driver d = new Driver();
		// The stored "it" already gives the Italian label before any option is tapped.
		assertEquals("Gioca", Strings.menuItem1);
		ScreenLayout layout = d.menu().layout;
		d.tap(400, 425);
		assertTrue(d.game.isState(GameState.OPTIONS));
		assertTrue(layout.speedButton2.selected);
		assertTrue(layout.italianButton.selected);

		d.tap(680, 115); // fast
		d.tap(450, 155); // 0.5 s
		d.tap(680, 195); // 21 points
		d.tap(560, 235); // English
		d.tap(680, 275); // fourth deck, re-cut at once
		// The first card region's b() is already 73 while the options screen is still open.
		assertEquals(73, GameAssets.cardRegions.get(0).b());
		d.tap(560, 315); // sound off
		assertTrue(layout.speedButton3.selected);
		assertFalse(layout.speedButton2.selected);
		assertTrue(layout.waitButton1.selected);
		assertTrue(layout.points21Button.selected);
		assertTrue(layout.englishButton.selected);
		assertTrue(layout.trevisaneButton.selected);
		assertTrue(layout.soundOffButton.selected);
		// The stored value is 12, while the restarted game below reports animationSpeed 4.
		assertEquals(12, prefs().getInt("animationSpeed", 0));

		d.tap(130, 425);
		assertTrue(d.game.isState(GameState.MENU));
		assertEquals("Play", Strings.menuItem1);
		assertEquals("Back", Strings.backLabel);
		// The activity is ended before a second Driver starts, so the new game sees only what was
		// saved.
		d.controller.pause().stop().destroy();

		Driver again = new Driver();
		assertEquals(4, again.game.animationSpeed);
		assertEquals(500, again.game.waitTime);
		assertEquals(21, again.game.pointsToWin);
		assertEquals("en", again.game.language);
		assertEquals(2, again.game.languageId);
		assertEquals(4, again.game.cardType);
		assertEquals(2, again.game.soundStatus);
		// The deck stored as cardType 4 is cut again when the game starts, so b() is 73 again.
		assertEquals(73, GameAssets.cardRegions.get(0).b());
	}

	@Test
	public void storedValuesOutsideTheirRangesFallBackToDefaults() {
		// Each of these values is out of range: speed 19 gives 12, points 25 give 11, and a wait
		// of 499 gives 1000.
		prefs().edit().putInt("animationSpeed", 19).putInt("pointsToWin", 25).putInt("waitTime", 499).commit();
		Driver d = new Driver();
		assertEquals(12, d.game.animationSpeed);
		assertEquals(11, d.game.pointsToWin);
		assertEquals(1000, d.game.waitTime);
		d.controller.pause().stop().destroy();

		// These values are accepted as stored: speed 4, 15 points and a wait of 2000.
		prefs().edit().putInt("animationSpeed", 4).putInt("pointsToWin", 15).putInt("waitTime", 2000).commit();
		d = new Driver();
		assertEquals(4, d.game.animationSpeed);
		assertEquals(15, d.game.pointsToWin);
		assertEquals(2000, d.game.waitTime);
	}
}
