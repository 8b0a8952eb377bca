/*
 * Holds every user-facing text of the game as public static fields, filled in for one language by
 * a constructor call. Building a new instance is how the language is switched. Each call assigns
 * every field again, so readers always see the language of the latest call. Labels that read the
 * same in both languages are set before the branch, and all others are set in the Italian or
 * English branch. MatchTest shows continueLabel moving from the Italian word to the English one
 * once the pause menu's language change takes effect on resume.
 */
package com.cyvinor.scopa.android.input;

/** Text table of the game: every label, title and rules page, in Italian or English. */
public class Strings {

	/**
	 * All fields are static, so an instance holds no state of its own and the values are shared by
	 * every screen. Each field stays null until the constructor has run once.
	 */
	public static String menuItem1, menuItem2, menuItem3, menuItem4;
	/**
	 * Labels of the statistics page, going by their texts: games won and lost, sweeps made by each
	 * side, plus the Back label.
	 */
	public static String vinteLabel, perseLabel, scopeLabel, vsScopeLabel, backLabel;
	/**
	 * Seven rule pages, one string each. A "\n" inside a string breaks a line within the same
	 * page.
	 */
	public static String ruleText1, ruleText2, ruleText3, ruleText4, ruleText5, ruleText6, ruleText7;
	/**
	 * Title of the speed option row and its three choice labels.
	 */
	public static String speedTitle, speedLabel1, speedLabel2, speedLabel3;
	/**
	 * Only waitLabel1 differs by language, in its decimal separator. waitLabel2 and waitLabel3 are
	 * set once before the branch.
	 */
	public static String waitTimeTitle, waitLabel1, waitLabel2, waitLabel3;
	/**
	 * Titles of the remaining option rows.
	 */
	public static String pointsTitle, languageTitle, cardTypeTitle, soundTitle;
	public static String menuLabel, continueLabel, quitLabel;
	/**
	 * Confirmation dialog texts. noLabel is the same word in both languages, so it is assigned
	 * before the branch.
	 */
	public static String dialogTitle, dialogMessage, yesLabel, noLabel;
	/**
	 * Score panel texts. versusCpuLabel is language independent and set before the branch.
	 */
	public static String scoreHeader, youLabel, versusCpuLabel, scopeHeader;
	/**
	 * Texts for choosing a capture by hand, and for the end of the match.
	 */
	public static String capturePromptLabel, captureLabel, winnerLabel, loserLabel;
	/**
	 * pointsToWinLabel ends in ": " with a trailing space.
	 */
	public static String pointsToWinLabel, nextHandLabel;

	/**
	 * Selects Italian only for exactly "it". Any other value, including null, gives English
	 * without throwing, because equals is called on the literal. MatchTest switches the language
	 * by storing "en".
	 */
	public Strings(String language) {
		// Shared labels are assigned first so that both branches only have to set the words that
		// differ.
		menuLabel = "Menu";
		noLabel = "No";
		versusCpuLabel = "- CPU";
		waitLabel2 = "1 s";
		waitLabel3 = "2 s";
		// The Italian branch. The else branch assigns the same set of fields, so switching back
		// and forth leaves no stale text from the other language.
		if ("it".equals(language)) {
			menuItem1 = "Gioca";
			menuItem2 = "Statistiche";
			menuItem3 = "Regole";
			menuItem4 = "Opzioni";
			vinteLabel = "Partite vinte";
			perseLabel = "Partite perse";
			scopeLabel = "Le tue scope";
			vsScopeLabel = "Scope della CPU";
			backLabel = "Indietro";
			// Rule texts quote card values and primiera weights as prose only. Nothing in this
			// class computes scores from them.
			ruleText1 = "La Scopa si gioca con un mazzo italiano di 40 carte, diviso in quattro semi: denari (o ori), coppe, spade e bastoni. Ogni seme ha le carte dall'asso (1) al 7 e tre figure: il fante vale 8, il cavallo 9 e il re 10.\nLo scopo è prendere carte dal tavolo e fare punti alla fine di ogni mano.";
			ruleText2 = "Ogni giocatore riceve 3 carte e 4 carte vengono scoperte sul tavolo. Si gioca a turno, una carta alla volta. Quando entrambi hanno finito le carte, se ne danno altre 3 a testa, senza aggiungerne al tavolo, finché il mazzo non è esaurito. La mano termina quando sono state giocate le ultime carte.";
			ruleText3 = "La carta giocata prende una carta del tavolo di pari valore, oppure un gruppo di carte la cui somma è uguale al suo valore. Se sul tavolo c'è una carta dello stesso valore, bisogna prendere quella da sola: non si può scegliere una somma. Una carta che non prende nulla resta scoperta sul tavolo.";
			ruleText4 = "Prendere tutte le carte del tavolo è una scopa e vale un punto. Se il tavolo viene svuotato con l'ultima giocata della mano, la scopa non conta. A fine mano, le carte rimaste sul tavolo vanno all'ultimo giocatore che ha fatto una presa.\nDurante il gioco il pannello del punteggio mostra le scope fatte.";
			ruleText5 = "Alla fine di ogni mano si assegnano i punti: uno a chi ha più carte, uno a chi ha più denari, uno per il settebello (il sette di denari), uno per la primiera e uno per ogni scopa. In caso di parità in una categoria, il punto non va a nessuno. I punti di ogni mano si sommano al punteggio della partita.";
			ruleText6 = "Per la primiera ognuno prende la sua carta migliore di ogni seme e ne somma i valori: 7 = 21, 6 = 18, asso = 16, 5 = 15, 4 = 14, 3 = 13, 2 = 12, figure = 10. Vince il totale più alto, ma servono tutti e quattro i semi.\nVince la partita chi raggiunge i punti scelti nelle Opzioni (11, 15 o 21) con più punti dell'avversario.";
			ruleText7 = "Tocca una carta della tua mano per giocarla. Se è possibile una sola presa, viene fatta da sola dopo una breve attesa; se nessuna, la carta va sul tavolo. Se le prese possibili sono più di una, tocca le carte del tavolo che vuoi e premi Prendi. Tocca di nuovo la carta giocata per riprenderla. L'icona di pausa in basso a sinistra apre il menu di pausa.";
			speedTitle = "Velocità";
			speedLabel1 = "Lenta";
			speedLabel2 = "Normale";
			speedLabel3 = "Veloce";
			waitTimeTitle = "Attesa";
			// This is Italian decimal notation. The English branch uses "0.5 s" instead.
			waitLabel1 = "0,5 s";
			pointsTitle = "Punti";
			languageTitle = "Lingua";
			cardTypeTitle = "Carte";
			soundTitle = "Suono";
			continueLabel = "Continua";
			quitLabel = "Esci";
			dialogTitle = "Attenzione";
			dialogMessage = "Sei sicuro?";
			yesLabel = "Sì";
			scoreHeader = "Punteggio";
			youLabel = "Tu";
			scopeHeader = "Scope";
			capturePromptLabel = "Scegli le carte da prendere";
			captureLabel = "Prendi";
			winnerLabel = "Hai vinto!";
			loserLabel = "Hai perso!";
			pointsToWinLabel = "Punti per vincere: ";
			nextHandLabel = "Prossima mano";
		} else {
			// English is the fallback for every language code other than "it".
			menuItem1 = "Play";
			menuItem2 = "Statistics";
			menuItem3 = "Rules";
			menuItem4 = "Options";
			vinteLabel = "Games won";
			perseLabel = "Games lost";
			scopeLabel = "Your sweeps";
			vsScopeLabel = "CPU sweeps";
			backLabel = "Back";
			ruleText1 = "Scopa is played with a 40-card Italian deck in four suits: denari (coins, also called ori), coppe (cups), spade (swords) and bastoni (clubs). Each suit has the cards from ace (1) to 7 and three figures: the fante is worth 8, the cavallo 9 and the re (king) 10.\nThe aim is to capture cards from the table and score points at the end of each hand.";
			ruleText2 = "Each player gets 3 cards and 4 cards are laid face up on the table. Players take turns, one card at a time. When both hands are empty, 3 more cards are dealt to each player, with none added to the table, until the deck runs out. The hand ends when the last cards have been played.";
			ruleText3 = "A played card captures a table card of the same value, or a group of table cards whose values add up to its own. If a single table card has the same value as the played card, it must be taken alone: a sum cannot be chosen instead. A card that captures nothing stays face up on the table.";
			ruleText4 = "Capturing every card on the table is a scopa (sweep) and is worth one point. Clearing the table with the very last play of the hand does not count as a scopa. When the hand is over, the cards left on the table go to the last player who made a capture.\nDuring play the score panel shows the sweeps made so far.";
			ruleText5 = "At the end of each hand points are given: one for most cards, one for most denari, one for the settebello (the seven of coins), one for the primiera and one for each scopa. If a category is tied, nobody gets its point. The points of each hand are added to the match score.";
			ruleText6 = "For the primiera each side takes its best card of every suit and adds up their values: 7 = 21, 6 = 18, ace = 16, 5 = 15, 4 = 14, 3 = 13, 2 = 12, figures = 10. The higher total wins, but a side needs all four suits.\nThe match is won by reaching the points to win set in Options (11, 15 or 21) with more points than the opponent.";
			ruleText7 = "Tap a card in your hand to play it. If only one capture is possible it is made automatically after a short wait; if none, the card is laid on the table. If there are several, tap the table cards you want and press Take. Tap the played card again to take it back. The pause icon at the bottom left opens the pause menu.";
			speedTitle = "Speed";
			speedLabel1 = "Slow";
			speedLabel2 = "Normal";
			speedLabel3 = "Fast";
			waitTimeTitle = "Wait";
			waitLabel1 = "0.5 s";
			pointsTitle = "Points";
			languageTitle = "Language";
			cardTypeTitle = "Cards";
			soundTitle = "Sound";
			continueLabel = "Continue";
			quitLabel = "Quit";
			dialogTitle = "Warning";
			dialogMessage = "Are you sure?";
			yesLabel = "Yes";
			scoreHeader = "Score";
			youLabel = "You";
			scopeHeader = "Sweeps";
			capturePromptLabel = "Pick the cards to take";
			captureLabel = "Take";
			winnerLabel = "You won!";
			loserLabel = "You lost!";
			pointsToWinLabel = "Points to win: ";
			nextHandLabel = "Next hand";
		}
	}
}
