/*
 * Plays whole turns through taps on the real view and checks the deal, player and CPU moves, hand
 * scoring, match end and pause menu. Cards are arranged with Driver first, and Driver.settle waits
 * for the timer-driven phases.
 */
package com.cyvinor.scopa.android;

import static com.cyvinor.scopa.android.card.Card.Suit.*;
import static org.junit.Assert.*;

import com.cyvinor.scopa.android.ScopaGame.GameState;
import com.cyvinor.scopa.android.card.Card;
import com.cyvinor.scopa.android.game.GameTable;
import com.cyvinor.scopa.android.game.GameTable.TurnPhase;
import com.cyvinor.scopa.android.input.GameAssets;
import com.cyvinor.scopa.android.input.Strings;
import com.cyvinor.scopa.android.screens.MenuScreen;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class MatchTest {

	@Test
	public void dealGivesThreeThreeFourWithTheSoundOnlyWhenOn() {
		Driver d = new Driver();
		// The sound counter is static and shared between launches, so only its change is checked.
		int plays = GameAssets.cardDealSound.plays;
		d.tap(400, 275);
		GameTable t = d.table();
		assertEquals(TurnPhase.MUOVICARTEMANO, t.phase);
		assertEquals(3, t.playerHand.size());
		assertEquals(3, t.opponentHand.size());
		assertEquals(4, t.tableCards.size());
		// Dealing 3 + 3 + 4 leaves 40 − 10 = 30 cards in the deck.
		assertEquals(30, t.deck.size());
		d.settle(TurnPhase.TURNOGIOCATORE, TurnPhase.AUTOPLAYAVVERSARIO);
		// Ten plays are expected, one for each dealt card.
		assertEquals(plays + 10, GameAssets.cardDealSound.plays);

		d = new Driver();
		// Options, then sound off, then Back, at the same layout points used in LaunchTest.
		d.tap(400, 425);
		d.tap(560, 315); // sound off
		d.tap(130, 425);
		plays = GameAssets.cardDealSound.plays;
		d.play();
		assertEquals(plays, GameAssets.cardDealSound.plays);
	}

	@Test
	public void oneClearCaptureIsTakenAloneAfterTheWait() {
		Driver d = new Driver();
		GameTable t = d.play();
		// A played 5 on the table cards 5, 2 and 3 gives {5} and {2,3}, but the equal-card rule
		// leaves one valid capture. That capture is pending during AUTOPLAYGIOCATORE and carried
		// out after the wait.
		Card five = d.card(ORI, 5), fiveCoppe = d.card(COPPE, 5), two = d.card(SPADE, 2), three = d.card(BASTONI, 3);
		d.hand(t.playerHand, 356, five, d.card(BASTONI, 9), d.card(SPADE, 10));
		d.tableCards(fiveCoppe, two, three);
		d.tapHand(0);
		assertEquals(TurnPhase.AUTOPLAYGIOCATORE, t.phase);
		assertTrue(t.playerCaptures.isEmpty());
		assertEquals(Arrays.asList(fiveCoppe), t.pendingCaptures);
		d.settle(TurnPhase.MUOVICARTEGIOCATORE);
		assertEquals(Arrays.asList(five, fiveCoppe), t.playerCaptures);
		assertEquals(Arrays.asList(two, three), t.tableCards);
	}

	/**
	 * A 9 on the table cards 5 and 2 has no subset totalling 9 (5 + 2 = 7), so the card is laid
	 * down after the wait.
	 */
	@Test
	public void noCaptureIsDiscardedAfterTheWait() {
		Driver d = new Driver();
		GameTable t = d.play();
		Card nine = d.card(BASTONI, 9);
		d.hand(t.playerHand, 356, d.card(SPADE, 10), nine, d.card(ORI, 8));
		d.tableCards(d.card(COPPE, 5), d.card(SPADE, 2));
		d.tapHand(1);
		assertEquals(TurnPhase.AUTOPLAYGIOCATORE, t.phase);
		assertEquals(2, t.tableCards.size());
		d.settle(TurnPhase.MUOVICARTEGIOCATORE);
		assertTrue(t.tableCards.contains(nine));
		assertTrue(t.playerCaptures.isEmpty());
		assertEquals(2, t.playerHand.size());
	}

	/**
	 * A played 5 on the table cards 2, 3, 4 and 1 gives {4,1} and {2,3}. Neither is an equal card,
	 * so the player must pick, in PRESAGIOCATORE.
	 */
	@Test
	public void severalCapturesLetThePlayerPickTakeBackAndCapture() {
		Driver d = new Driver();
		GameTable t = d.play();
		Card five = d.card(ORI, 5), two = d.card(SPADE, 2), three = d.card(COPPE, 3), four = d.card(BASTONI, 4),
				ace = d.card(COPPE, 1);
		d.hand(t.playerHand, 356, five, d.card(BASTONI, 9), d.card(SPADE, 10));
		d.tableCards(two, three, four, ace);
		d.tapHand(0);
		assertEquals(TurnPhase.PRESAGIOCATORE, t.phase);
		assertEquals(2, t.countValidCaptures());

		d.tapCard(four);
		assertEquals(Arrays.asList(four), t.pendingCaptures);
		// The 4 alone totals 4, not 5, so the capture button is inactive and the tap at (700, 425)
		// changes nothing.
		assertFalse(t.presaPossible);
		d.tap(700, 425); // capture button, not shown yet
		assertEquals(TurnPhase.PRESAGIOCATORE, t.phase);
		d.tapCard(ace);
		assertEquals(5, t.presaValue);
		assertTrue(t.presaPossible);
		// Tapping a picked card again unpicks it, and presaValue drops from 5 to 4.
		d.tapCard(ace); // unpick
		assertEquals(4, t.presaValue);
		assertTrue(t.tableCards.contains(ace));

		// Tapping the upper strip of the played card returns it to the hand at y 356 and clears
		// the picks.
		d.tap(five.position.a + 45, five.position.b + 20); // the played card again: take it back
		assertEquals(TurnPhase.TURNOGIOCATORE, t.phase);
		assertEquals(3, t.playerHand.size());
		assertEquals(4, t.tableCards.size());
		assertTrue(t.pendingCaptures.isEmpty());
		assertEquals(356, five.position.b, 0);

		// The card is replayed, and the table is laid out again so the tap points match each
		// card's position.
		d.tap(five.position.a + 45, 400);
		d.tableCards(two, three, four, ace);
		d.tapCard(two);
		d.tapCard(three);
		d.tap(700, 425);
		assertEquals(TurnPhase.MUOVICARTEGIOCATORE, t.phase);
		assertEquals(Arrays.asList(five, two, three), t.playerCaptures);
		assertEquals(Arrays.asList(four, ace), t.tableCards);
	}

	/**
	 * The 8 of coppe takes nothing and lands on 4, 3 and 6. The CPU could take 4+3 with its 7 or
	 * the other 6 with its 6, and it is expected to take the sixes.
	 */
	@Test
	public void cpuTakesItsBestCaptureElseDiscardsItsLowestCard() throws InterruptedException {
		Driver d = new Driver();
		GameTable t = d.play();
		Card sixOri = d.card(ORI, 6), sixBastoni = d.card(BASTONI, 6);
		d.hand(t.playerHand, 356, d.card(COPPE, 8), d.card(BASTONI, 10), d.card(SPADE, 9));
		d.hand(t.opponentHand, 0, d.card(COPPE, 7), sixOri, d.card(SPADE, 1));
		d.tableCards(d.card(SPADE, 4), d.card(COPPE, 3), sixBastoni);
		d.tapHand(0);
		d.settle(TurnPhase.AUTOPLAYAVVERSARIO);
		assertTrue(t.opponentCaptures.isEmpty());
		// The wait's timer task changes the table under this same lock. Holding it keeps the
		// capture from happening even after waitTime + 300 ms.
		synchronized (t) { // as a frame holds the table: the capture waits for the frame to end
			Thread.sleep(d.game.waitTime + 300);
			assertEquals(TurnPhase.AUTOPLAYAVVERSARIO, t.phase);
		}
		d.settle(TurnPhase.MUOVICARTEAVVERSARIO);
		assertEquals(Arrays.asList(sixOri, sixBastoni), t.opponentCaptures);
		d.settle(TurnPhase.TURNOGIOCATORE);

		// After the 3 is laid on the 10, none of 9, 2 or 8 captures anything, so the CPU must lay
		// down its lowest card, the 2.
		Card two = d.card(BASTONI, 2);
		d.hand(t.playerHand, 356, d.card(SPADE, 3));
		d.hand(t.opponentHand, 0, d.card(ORI, 9), two, d.card(ORI, 8));
		d.tableCards(d.card(ORI, 10));
		d.tapHand(0);
		d.settle(TurnPhase.MUOVICARTEAVVERSARIO);
		assertTrue(t.tableCards.contains(two));
		assertEquals(2, t.opponentHand.size());
	}

	/** Leaves one card each to play: the player discards 6 of coppe, the CPU takes 5 of coppe. */
	private static void arrangeLastTrick(Driver d, GameTable t) {
		// Player gets 10 ori + 3 sevens = 13 cards. The CPU gets the 24 cards of coppe, spade and
		// bastoni other than the sevens, the 5 of coppe and spade and the 6 of coppe. d.card pulls
		// each card from wherever it lies, including earlier captures.
		Card six = d.card(COPPE, 6), fiveSpade = d.card(SPADE, 5), fiveCoppe = d.card(COPPE, 5);
		ArrayList<Card> mine = new ArrayList<Card>();
		for (int v = 1; v <= 10; v++) mine.add(d.card(ORI, v));
		mine.add(d.card(COPPE, 7));
		mine.add(d.card(SPADE, 7));
		mine.add(d.card(BASTONI, 7));
		ArrayList<Card> rest = new ArrayList<Card>();
		for (Card.Suit suit : Card.Suit.values()) {
			for (int v = 1; v <= 10; v++) {
				if (suit != ORI && v != 7 && !(v == 5 && suit != BASTONI) && !(suit == COPPE && v == 6)) rest.add(d.card(suit, v));
			}
		}
		t.playerCaptures.addAll(mine);
		t.opponentCaptures.addAll(rest);
		assertTrue(t.deck.isEmpty());
		d.hand(t.playerHand, 356, six);
		d.hand(t.opponentHand, 0, fiveSpade);
		d.tableCards(fiveCoppe);
	}

	/**
	 * The first trick is 10 of bastoni against 10 of spade on an empty table with 6 cards left. So
	 * the CPU sweeps, and then both sides are dealt the last 3 cards each.
	 */
	@Test
	public void handsAreDealtUntilTheDeckIsOutThenScoredUntilTheMatchIsWon() {
		Driver d = new Driver();
		GameTable t = d.play();
		d.hand(t.playerHand, 356, d.card(BASTONI, 10));
		d.hand(t.opponentHand, 0, d.card(SPADE, 10));
		d.tableCards();
		d.deckSize(6);
		d.tapHand(0);
		d.settle(TurnPhase.MUOVICARTETURNO);
		assertEquals(3, t.playerHand.size());
		assertEquals(3, t.opponentHand.size());
		assertEquals(0, t.deck.size());
		d.settle(TurnPhase.TURNOGIOCATORE);

		arrangeLastTrick(d, t);
		d.tapHand(0);
		d.settle(TurnPhase.ATTESAPROSSIMOTURNO);
		// The CPU ends with 24 + 5 of spade + 5 of coppe + the leftover 6 = 27 cards.
		assertEquals(27, t.preseOpponent); // the 6 of coppe left on the table went to the CPU, the last taker
		assertEquals(13, t.presePlayer);
		assertEquals(10, t.denariPlayer);
		assertEquals(1, t.settebelloPlayer);
		// 84 = four sevens at 21 each. The CPU has no ori, so it scores 0. Player points: denari,
		// settebello and primiera = 3. CPU points: cards and scopa = 2.
		assertEquals(84, t.primieraPlayer);
		assertEquals(0, t.primieraOpponent);
		assertEquals(1, t.scopeOpponent); // the CPU cleared the table while the deck still held cards
		assertEquals(3, t.playerPoints);
		assertEquals(2, t.opponentPoints);

		// The next hand button is at (400, 450). The side that starts is expected to switch.
		d.tap(400, 450); // next hand
		assertEquals(TurnPhase.MUOVICARTEMANO, t.phase);
		assertFalse(t.playerStartsFirst);
		assertEquals(30, t.deck.size());
		assertEquals(3, t.playerPoints);
		t.playerStartsFirst = true;
		d.settle(TurnPhase.TURNOGIOCATORE);
		d.deckSize(0);
		// 9 + 3 = 12 reaches the default 11 against the CPU's 3, so the match ends and one win is
		// stored.
		t.playerPoints = 9;
		arrangeLastTrick(d, t);
		d.tapHand(0);
		d.settle(TurnPhase.GAMEOVER);
		assertEquals(12, t.playerPoints);
		assertEquals(1, GameAssets.getVinte());
		assertEquals(0, GameAssets.getPerse());
		assertEquals(1, GameAssets.getVsScope());
		d.tap(400, 450);
		assertTrue(d.game.isState(GameState.MENU));
		assertTrue(d.game.getScreen() instanceof MenuScreen);
	}

	@Test
	public void pauseMenuChangesSettingsAndAsksBeforeLeaving() {
		// Italian is stored before launch, so the match starts with the Italian texts.
		Driver.prefs().edit().putString("language", "it").commit();
		Driver d = new Driver();
		GameTable t = d.play();
		d.tap(45, 435);
		assertEquals(TurnPhase.PAUSE, t.phase);
		d.tap(680, 115); // fast
		d.tap(680, 165); // 2 s
		d.tap(560, 215); // sound off
		d.tap(560, 265); // English
		assertTrue(t.speedFastOption.selected);
		assertTrue(t.englishOption.selected);
		// Speed takes effect on the game at once, while the texts stay Italian until resume.
		assertEquals(4, d.game.animationSpeed);
		assertEquals("Continua", Strings.continueLabel);
		d.tap(400, 375); // resume
		assertEquals(TurnPhase.TURNOGIOCATORE, t.phase);
		assertEquals("Continue", Strings.continueLabel);
		assertEquals(4, GameAssets.getAnimationSpeed());
		assertEquals(2000, GameAssets.getWaitTime());
		// Sound off is stored as 2, whereas LaunchTest shows 1 on first start.
		assertEquals(2, GameAssets.getSoundStatus());
		assertEquals("en", GameAssets.getLanguage());

		d.tap(45, 435);
		// Leaving for the menu asks first. No goes back to PAUSE, and yes goes to the main menu.
		d.tap(190, 375); // menu
		assertEquals(TurnPhase.MENUDIALOG, t.phase);
		d.tap(470, 325); // no
		assertEquals(TurnPhase.PAUSE, t.phase);
		d.tap(190, 375);
		d.tap(328, 325); // yes
		assertTrue(d.game.isState(GameState.MENU));

		t = d.play();
		d.tap(45, 435);
		// Quitting also asks first, and yes finishes the activity, which the controller then tears
		// down.
		d.tap(608, 375); // quit
		assertEquals(TurnPhase.QUITDIALOG, t.phase);
		d.tap(328, 325);
		assertTrue(d.activity.isFinishing());
		d.controller.pause().stop().destroy();
	}
}
