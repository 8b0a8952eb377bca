package com.cyvinor.scopa.android;

import static java.util.concurrent.TimeUnit.MILLISECONDS;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyvinor.scopa.android.card.Card;
import com.cyvinor.scopa.android.game.GameTable;
import com.cyvinor.scopa.android.game.GameTable.TurnPhase;
import com.cyvinor.scopa.android.screens.GameScreen;
import com.cyvinor.scopa.android.screens.MenuScreen;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/** Starts AndroidLauncher as the user does and taps its game view. */
final class Driver {
	final ActivityController<AndroidLauncher> controller;
	final AndroidLauncher activity;
	final ScopaGame game;
	final View view;
	/** Cards the test has taken out of play while arranging. */
	final List<Card> spare = new ArrayList<Card>();

	Driver() {
		controller = Robolectric.buildActivity(AndroidLauncher.class).setup();
		activity = controller.get();
		game = (ScopaGame) activity.game;
		// The game view sits first in the layout placed in the content frame; the ad is its
		// sibling.
		view = ((ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
		// Runs 50 ms of frames so the main menu is up before the first tap.
		frames(50);
	}

	/** The game's preferences, as the app stores them. */
	static SharedPreferences prefs() {
		return RuntimeEnvironment.getApplication().getSharedPreferences("Scopa", Context.MODE_PRIVATE);
	}

	void frames(long ms) {
		ShadowLooper.idleMainLooper(ms, MILLISECONDS);
	}

	void tap(float x, float y) {
		long now = SystemClock.uptimeMillis();
		view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
		view.dispatchTouchEvent(MotionEvent.obtain(now, now + 10, MotionEvent.ACTION_UP, x, y, 0));
		// Lets the tap be handled before the caller asserts.
		frames(50);
	}

	MenuScreen menu() {
		return (MenuScreen) game.getScreen();
	}

	GameTable table() {
		return ((GameScreen) game.getScreen()).table;
	}

	/** Taps Play and lets the deal finish with the player to move. */
	GameTable play() {
		tap(400, 275);
		// Set while the deal is still moving, so the player rather than the CPU gets the first
		// turn.
		table().playerStartsFirst = true;
		settle(TurnPhase.TURNOGIOCATORE);
		return table();
	}

	/** Runs frames, or waits for the game's timer while it owns the move, until a phase is reached. */
	void settle(TurnPhase... phases) {
		List<TurnPhase> wanted = Arrays.asList(phases);
		for (int n = 0; n < 600 && !wanted.contains(table().phase); n++) {
			TurnPhase phase = table().phase;
			// These phases end on the game's Timer thread, which runs on its own clock, so sleep
			// instead of advancing the looper.
			if (phase == TurnPhase.AUTOPLAYGIOCATORE || phase == TurnPhase.AUTOPLAYAVVERSARIO) {
				try {
					Thread.sleep(10);
				} catch (InterruptedException e) {
					throw new AssertionError(e);
				}
			} else {
				frames(16);
			}
		}
		if (!wanted.contains(table().phase)) throw new AssertionError("stuck in " + table().phase);
	}

	/** Takes a card out of whichever list of the table holds it. */
	Card card(Card.Suit suit, int value) {
		GameTable t = table();
		for (List<Card> list : Arrays.asList(t.deck, t.playerHand, t.opponentHand, t.tableCards,
				t.playerCaptures, t.opponentCaptures, t.pendingCaptures, spare)) {
			for (Card c : list) {
				if (c.suit == suit && c.value == value) {
					// Returning right after the removal ends the loop before the list is walked
					// again.
					list.remove(c);
					return c;
				}
			}
		}
		throw new AssertionError("no card " + value + suit);
	}

	/** Puts the cards in a hand at their dealt places (y 356 for the player, 0 for the CPU). */
	void hand(List<Card> hand, int y, Card... cards) {
		// Displaced cards go to spare so card() can still find them.
		spare.addAll(hand);
		hand.clear();
		for (int i = 0; i < cards.length; i++) {
			// Slots at x 279, 397 and 515.
			cards[i].position.a = 279 + 118 * i;
			cards[i].position.b = y;
			hand.add(cards[i]);
		}
	}

	void tableCards(Card... cards) {
		spare.addAll(table().tableCards);
		table().tableCards.clear();
		table().tableCards.addAll(Arrays.asList(cards));
		// Repositions the new cards so tapCard hits them.
		table().layoutTableCards();
	}

	/** Leaves only the first n cards in the deck. */
	void deckSize(int n) {
		// A view on the deck, so clearing it removes those cards: deckSize(6) keeps six.
		List<Card> rest = table().deck.subList(n, table().deck.size());
		spare.addAll(rest);
		rest.clear();
	}

	/** Taps the player's hand card in slot i. */
	void tapHand(int i) {
		tap(279 + 118 * i + 45, 400);
	}

	/** Taps a table card on its own uncovered strip. */
	void tapCard(Card c) {
		tap(c.position.a + 45, c.position.b + 70);
	}
}
