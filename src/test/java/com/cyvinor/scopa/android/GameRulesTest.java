/*
 * Drives GameTable's capture and scoring rules directly after a real launch and deal. Cards are
 * moved into place with Driver, and phases are set by hand before calling update(0).
 */
package com.cyvinor.scopa.android;

import static com.cyvinor.scopa.android.card.Card.Suit.*;
import static org.junit.Assert.*;

import com.cyvinor.scopa.android.card.Card;
import com.cyvinor.scopa.android.card.CardPile;
import com.cyvinor.scopa.android.game.GameTable;
import com.cyvinor.scopa.android.game.GameTable.TurnPhase;
import com.cyvinor.scopa.android.input.GameAssets;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The rules the match rests on, run on the table of a match started from the launcher. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w800dp-h480dp-land")
public class GameRulesTest {

	/**
	 * Four cards have 2^4 − 1 = 15 non-empty subsets. Comparing them as card sets shows no subset
	 * appears twice. The total 5 comes from {1,4} and {2,3}, which gives 2. An empty list gives no
	 * piles.
	 */
	@Test
	public void enumerateCapturesListsEveryNonEmptySubsetOnce() {
		Driver d = new Driver();
		GameTable t = d.play();
		List<Card> cards = Arrays.asList(d.card(ORI, 1), d.card(COPPE, 2), d.card(SPADE, 3), d.card(BASTONI, 4));
		List<CardPile> piles = t.enumerateCaptures(cards);
		Set<Set<Card>> distinct = new HashSet<Set<Card>>();
		int sumOfFive = 0;
		for (CardPile pile : piles) {
			distinct.add(new HashSet<Card>(pile.cards));
			if (pile.total == 5) sumOfFive++;
		}
		assertEquals(15, piles.size());
		assertEquals(15, distinct.size());
		assertEquals(2, sumOfFive);
		assertTrue(t.enumerateCaptures(new ArrayList<Card>()).isEmpty());
	}

	@Test
	public void aTableCardOfEqualValueMustBeTakenAlone() {
		Driver d = new Driver();
		GameTable t = d.play();
		Card fiveCoppe = d.card(COPPE, 5), two = d.card(SPADE, 2), three = d.card(BASTONI, 3);
		t.currentCard = d.card(ORI, 5);
		t.possibleCaptures = t.enumerateCaptures(Arrays.asList(fiveCoppe, two, three));
		t.singleCaptureOnly = false;
		// A played 5 against the table cards 5, 2 and 3 can take {5} or {2,3}, so 2 captures are
		// counted. With singleCaptureOnly set, only the equal card is left, so 1.
		assertEquals(2, t.countValidCaptures());
		t.singleCaptureOnly = true;
		assertEquals(1, t.countValidCaptures());

		// Picking 2+3 = 5 is rejected while the rule forces the lone 5, and accepted once the flag
		// is off. A presaValue of 4 no longer matches the played 5.
		t.presaValue = 5;
		t.pendingCaptures.addAll(Arrays.asList(two, three));
		t.checkCapturePossible();
		assertFalse(t.presaPossible);
		t.singleCaptureOnly = false;
		t.checkCapturePossible();
		assertTrue(t.presaPossible);
		t.presaValue = 4;
		t.checkCapturePossible();
		assertFalse(t.presaPossible);
	}

	/**
	 * The CPU holds only the 5 of ori, and the table has 5, 2 and 3. The pending capture must be
	 * the equal card alone.
	 */
	@Test
	public void cpuTakesAnEqualCardRatherThanARicherSum() {
		Driver d = new Driver();
		GameTable t = d.play();
		Card fiveCoppe = d.card(COPPE, 5);
		d.hand(t.opponentHand, 0, d.card(ORI, 5));
		d.tableCards(fiveCoppe, d.card(SPADE, 2), d.card(BASTONI, 3));
		t.phase = TurnPhase.TURNOAVVERSARIO;
		t.update(0);
		// Cancelling the timer stops its task from carrying out the capture on another thread
		// while the assertions run.
		t.autoPlayTimer.cancel();
		assertEquals(TurnPhase.AUTOPLAYAVVERSARIO, t.phase);
		assertEquals(Arrays.asList(fiveCoppe), t.pendingCaptures);
	}

	@Test
	public void aScopaCountsOnlyWhileCardsRemainToBePlayed() {
		Driver d = new Driver();
		GameTable t = d.play();
		t.currentCard = d.card(ORI, 4);
		t.pendingCaptures.add(d.card(COPPE, 4));
		// An empty table makes the capture clear it while the deck still has cards, which scores a
		// scopa.
		d.tableCards();
		t.performPlayerCapture();
		assertEquals(1, t.scopePlayer);

		// With the deck and the CPU's hand emptied, the next clear is the last play, so the scopa
		// count must stay 1.
		d.deckSize(0);
		d.hand(t.opponentHand, 0);
		t.currentCard = d.card(ORI, 9);
		t.pendingCaptures.add(d.card(COPPE, 9));
		t.performPlayerCapture();
		assertEquals(1, t.scopePlayer);
	}

	/**
	 * One card is left with the deck out and the player as last taker. PROSSIMAMANO must hand that
	 * card to the player.
	 */
	@Test
	public void theLastTakerSweepsTheTableWhenTheDeckIsOut() {
		Driver d = new Driver();
		GameTable t = d.play();
		d.deckSize(0);
		Card left = d.card(SPADE, 8);
		d.tableCards(left);
		t.lastCaptureByPlayer = true;
		t.phase = TurnPhase.PROSSIMAMANO;
		t.update(0);
		assertTrue(t.playerCaptures.contains(left));
		assertTrue(t.tableCards.isEmpty());
		assertEquals(TurnPhase.ATTESAPROSSIMOTURNO, t.phase);
	}

	/**
	 * Adds the cards of one suit from value from up to value to, inclusive.
	 */
	private static void capture(Driver d, List<Card> pile, Card.Suit suit, int from, int to) {
		for (int v = from; v <= to; v++) pile.add(d.card(suit, v));
	}

	/**
	 * Player has 5+10+4+1 = 20 cards and the CPU 5+6+9 = 20, with 5 ori each. So cards and denari
	 * tie, the CPU gets the settebello and the player the primiera. At 11–11 no one is ahead, so
	 * play goes on and nothing is recorded.
	 */
	@Test
	public void primieraNeedsFourSuitsTiesScoreNothingAndEqualScoresPlayOn() {
		Driver d = new Driver();
		GameTable t = d.play();
		capture(d, t.playerCaptures, ORI, 1, 5);
		capture(d, t.playerCaptures, COPPE, 1, 10);
		capture(d, t.playerCaptures, SPADE, 1, 4);
		capture(d, t.playerCaptures, BASTONI, 1, 1);
		capture(d, t.opponentCaptures, ORI, 6, 10);
		capture(d, t.opponentCaptures, SPADE, 5, 10);
		capture(d, t.opponentCaptures, BASTONI, 2, 10);
		t.playerPoints = 10;
		t.opponentPoints = 10;
		t.phase = TurnPhase.FINEPARTITA;
		t.update(0);
		// 69 = ace of ori 16 + 7 of coppe 21 + ace of spade 16 + ace of bastoni 16. The CPU has no
		// coppe, so it scores 0.
		assertEquals(69, t.primieraPlayer);
		assertEquals(0, t.primieraOpponent);
		assertEquals(11, t.playerPoints); // primiera; cards 20-20 and denari 5-5 give nobody a point
		assertEquals(11, t.opponentPoints); // settebello
		assertEquals(TurnPhase.ATTESAPROSSIMOTURNO, t.phase);
		assertEquals(0, GameAssets.getVinte() + GameAssets.getPerse());
	}
}
