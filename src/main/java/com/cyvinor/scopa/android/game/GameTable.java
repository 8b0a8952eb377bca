/*
 * Runs one match of scopa between the player and a computer-driven opponent. It builds and
 * shuffles a 40-card deck, deals hands and table cards, chooses the opponent's moves, animates
 * captures and discards, and scores each finished hand. The per-frame update method is a state
 * machine over phase: the capture, discard and deal methods fill cardMoves with LinearMover
 * animations and set a moving phase, which update drains before it hands the turn on. Timed moves
 * run on java.util.Timer threads inside a block synchronized on the table. The constructor's order
 * is required, because initialize builds the deck that shuffleDeck reorders and dealFirstHand
 * consumes.
 */
package com.cyvinor.scopa.android.game;

import com.badlogic.gdx.graphics.g2d.g;
import com.cyvinor.scopa.android.ScopaGame;
import com.cyvinor.scopa.android.card.Card;
import com.cyvinor.scopa.android.card.CardPile;
import com.cyvinor.scopa.android.card.LinearMover;
import com.cyvinor.scopa.android.ui.SpriteButton;
import com.cyvinor.scopa.android.ui.SpriteCard;
import com.cyvinor.scopa.android.input.GameAssets;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Random;
import java.util.Timer;
import java.util.TimerTask;

/**
 * All methods share the fields below. Cards move between deck, the two hands, tableCards and the
 * two capture piles as plain list transfers. The per-hand counters are filled only when phase
 * reaches FINEPARTITA, and phase decides which branch of update runs on the next frame.
 */
public class GameTable {

    /**
     * Source of the settings read here: soundStatus, animationSpeed, waitTime, cardType and
     * pointsToWin.
     */
    private ScopaGame game;
    /**
     * Built by initialize grouped by value, with the four suits in a fixed order within each
     * value. shuffleDeck then reorders it and the deal methods take cards from index 0, so the
     * front of the list is the top of the deck.
     */
    public List<Card> deck;
    public List<Card> playerHand;
    public List<Card> opponentHand;
    /**
     * Every card the player wins, including the played card itself; FINEPARTITA counts and scores
     * this list.
     */
    public List<Card> playerCaptures;
    public List<Card> opponentCaptures;
    /**
     * Face-up cards. Their list order is both the left-to-right order used by layoutTableCards and
     * the order enumerateCaptures builds subsets from.
     */
    public List<Card> tableCards;
    /**
     * Card being played this turn. The three perform methods, countValidCaptures and
     * checkCapturePossible all read it, so it must be set before any of them runs.
     */
    public Card currentCard;
    /**
     * Replaced by a new Timer in each schedule method; the task cancels it once it has run.
     */
    public Timer autoPlayTimer;
    /**
     * Scratch slot used only while shuffleDeck moves a card.
     */
    private Card heldCard;
    /**
     * Animations currently in flight, which update steps. Each deal, capture and discard method
     * starts a new list rather than adding to the old one.
     */
    public List<LinearMover>  cardMoves;
    /**
     * Table cards picked for the capture now in progress. The opponent's branch of update fills
     * it, and performOpponentCapture and performPlayerCapture empty it as they send each card to a
     * capture pile.
     */
    public List<Card> pendingCaptures;
    /**
     * Recomputed on every update frame during a deal animation; false after a pass means every
     * mover has arrived.
     */
    private boolean anyCardStillMoving;
    /**
     * Chosen capture total, compared with currentCard.value in checkCapturePossible.
     */
    public int presaValue;
    /**
     * Drawn at random once per GameTable. After each deal animation it decides whether
     * TURNOGIOCATORE or TURNOAVVERSARIO comes next.
     */
    public boolean playerStartsFirst;
    public SpriteCard speedSlowOption;
    public SpriteButton captureButton;
    public SpriteCard speedNormalOption;
    public SpriteButton discardOrNoButton;
    public SpriteCard speedFastOption;
    public SpriteButton continueButton;
    public SpriteCard waitShortOption;
    public SpriteCard waitNormalOption;
    public SpriteCard waitLongOption;
    public SpriteCard italianOption;
    /**
     * Candidate piles scanned by countValidCaptures.
     */
    public List<CardPile> possibleCaptures;
    public SpriteCard englishOption;
    /**
     * Match totals, reset only in chooseStartingPlayer, so each FINEPARTITA adds to them. The
     * per-hand counters are instead reset in initialize.
     */
    public int playerPoints;
    public int opponentPoints;
    public SpriteCard soundOnOption;
    public SpriteCard soundOffOption;
    /**
     * Number of ORI cards in the player's captures.
     */
    public int denariPlayer;
    public SpriteButton pauseButton;
    public int denariOpponent;
    public SpriteButton quitButton;
    /**
     * Number of cards in the player's capture pile, counted one by one at FINEPARTITA.
     */
    public int presePlayer;
    public SpriteButton resumeButton;
    public int preseOpponent;
    public SpriteButton menuButton;
    /**
     * Primiera total, left at 0 unless the player holds all four suits.
     */
    public int primieraPlayer;
    public SpriteButton handSprite;
    /**
     * Result of checkCapturePossible.
     */
    public boolean presaPossible = false;
    /**
     * Set true when a table card equals the played card's value. The opponent's branch of update
     * overwrites it for each hand card it tries, and countValidCaptures and checkCapturePossible
     * read it to allow only one-card captures.
     */
    public boolean singleCaptureOnly = false;
    /**
     * Decides who takes the cards left on the table once the deck and both hands run out. It
     * starts false, so if nobody has captured, the leftover cards go to the opponent.
     */
    public boolean lastCaptureByPlayer = false;

    /**
     * Set by countValidCaptures to the last matching pile; when that method returns 1, it is the
     * index of the sole match.
     */
    public int selectedIndex = 0;
    /**
     * Defaults for the standard card set; initialize sets all three again from game.cardType.
     */
    public int cardWidth = 90;
    public int cardHeight = 143;
    public int cardOffset = 30;

    /**
     * Evaluated with the default width of 90 before the constructor body runs: 355 + 270 + 36 =
     * 661. It is not recomputed when initialize changes cardWidth, so it stays 661 for both card
     * sets.
     */
    public int playerCaptureX = (355 + 3 * (cardWidth)) + 36;
    public int playerCaptureY = 356;
    /**
     * 320 - 90 - 97 = 133, fixed at construction like the player's pile position.
     */
    public int opponentCaptureX = 320 - (cardWidth) - 97;
    public int opponentCaptureY = 0;
    public int discardX = 400;
    /**
     * 320 - 149 = 171, which is also the position.b that layoutTableCards gives every table card.
     */
    public int discardY = 320 - 149;
    public int deckX = 25;
    public int deckY = 171;
    /**
     * Hand slot i is placed at dealtHandX + (cardWidth + 28) * i, so with width 90 the three slots
     * are 279, 397 and 515.
     */
    public int dealtHandX = 279;
    public int dealtHandY = 356;
    public int dealtOpponentX = 279;
    public int dealtOpponentY = 0;
    /**
     * Added to both ends of every mover built by the capture and discard methods; at 0 the movers
     * use the card positions unchanged.
     */
    public float originX = 0;
    public float originY = 0;
    /**
     * Highest primieraValue per suit for each side, with 0 meaning no card of that suit yet.
     * FINEPARTITA relies on that 0 to void primiera.
     */
    private int bestBastoniPlayer;


    /**
     * Count of ORI value-7 cards captured; the deck holds one such card, so it ends as 0 or 1.
     */
    public int settebelloPlayer;
    public int settebelloOpponent;
    private int bestOriPlayer;
    private int bestSpadePlayer;
    private int bestCoppePlayer;
    private int bestBastoniOpponent;
    public int scopePlayer;
    private int bestOriOpponent;
    private int bestSpadeOpponent;
    private int bestCoppeOpponent;
    public int primieraOpponent;
    public int scopeOpponent;

    /**
     * update acts on these phases. MUOVICARTEMANO and MUOVICARTETURNO wait for deal animations,
     * and MUOVICARTEGIOCATORE and MUOVICARTEAVVERSARIO wait for a move's animation.
     * TURNOAVVERSARIO chooses the opponent's move, PROSSIMAMANO deals again or ends the hand, and
     * FINEPARTITA scores the hand and leaves GAMEOVER or ATTESAPROSSIMOTURNO. update leaves phase
     * unchanged in the others, such as TURNOGIOCATORE, AUTOPLAYAVVERSARIO and PAUSE.
     */
    public enum TurnPhase {
        MUOVICARTEMANO,TURNOGIOCATORE, PRESAGIOCATORE, AUTOPLAYGIOCATORE, AUTOPLAYAVVERSARIO, MUOVICARTEGIOCATORE, MUOVICARTEAVVERSARIO, MUOVICARTETURNO, TURNOAVVERSARIO, PRESAAVVERSARIO, PROSSIMAMANO, FINEPARTITA, ATTESAPROSSIMOTURNO, GAMEOVER, PAUSE, MENUDIALOG, QUITDIALOG
    }

    /**
     * Current state. A timer task can change it from its own thread through the capture and
     * discard methods.
     */
    public TurnPhase phase;
    public SpriteButton yesButton;
    /**
     * The constructor overwrites this false with true, so the opponent's move goes through
     * scheduleOpponentCapture.
     */
    public boolean autoPlay = false;
    public boolean debugFlag = false;

    /**
     * Resets match points and picks the first player, then builds and shuffles a full deck and
     * deals the first hand. It starts in MUOVICARTEMANO so that update animates that deal.
     */
    public GameTable(ScopaGame game) {
        autoPlay = true;
        this.debugFlag = false;
        this.game = game;
        chooseStartingPlayer();
        initialize();
        shuffleDeck();
        dealFirstHand();
        phase = TurnPhase.MUOVICARTEMANO;
    }

    /**
     * Thin factory that passes its arguments straight to the SpriteButton constructor.
     */
    public SpriteButton createSpriteButton(float x, float y, float width,float height,
            g buttonRegion, g buttonDownRegion) {
        return new SpriteButton(x, y, width, height, buttonRegion,
                buttonDownRegion);
    }
    /**
     * Returns every non-empty subset of tableCards as a CardPile, grouped by size from 1 up to the
     * whole table. For three table cards A, B and C that is 3 singles, 3 pairs and 1 triple, 7
     * piles in all, and an empty table gives an empty list. The count doubles with each table
     * card, so ten cards give 1023 piles.
     */
    public List<CardPile> enumerateCaptures(List<Card> tableCards) {
        List<CardPile> list = new ArrayList<CardPile>();
        for (int i = 1; i < tableCards.size()+1; i++) {
            list.addAll(collectCombinations(tableCards, 1, i));
        }
        return list;
    }
    /**
     * Recursively builds all subsets of the given size whose cards come from 1-based positions
     * start and later. Each level picks the card at position i, asks for size - 1 cards from
     * positions after i, and adds its own card to each returned pile. For A, B and C with start 1
     * and size 2, i = 1 yields {B,A} and {C,A}, and i = 2 yields {C,B}.
     */
    public List<CardPile> collectCombinations(List<Card> tableCards,
                                              int start, int size) {
        List<CardPile> resultArray = new ArrayList<CardPile>();
        List<CardPile> returnedArray = new ArrayList<CardPile>();
        int arraySize = 0;
        // Base case: one single-card pile for each position from start to the end; a start past
        // the end gives none.
        if (size==1) {
            for (int i = start; i < tableCards.size() + 1; i++) {
                CardPile set = new CardPile();
                set.add (tableCards.get(i-1));
                resultArray.add(set);
            }
        } else {

            // The bound stops i at n - size + 1, the last position that still leaves size - 1
            // cards after it; for n = 3 and size 2, i runs over 1 and 2.
            for (int i = start; i < tableCards.size() - size + 2; i++) {
                returnedArray = collectCombinations(tableCards, i+1, size-1);
                arraySize = returnedArray.size();
                for (int j = 0; j < arraySize; j++) {
                    CardPile set = returnedArray.get(j);
                    // Each returned pile is a fresh object from the deeper call, so adding to it
                    // in place is enough. Cards end up in the pile from the last picked to the
                    // first.
                    set.add(tableCards.get(i - 1));
                    resultArray.add(set);
                }
            }
        }

        return resultArray;
    }

    /**
     * Gives each table card its final place on one centred row, in list order. update calls it
     * when a move animation ends and dealFirstHand calls it after the deal, and this is what moves
     * a discard away from its parking spot.
     */
    public void layoutTableCards() {
        System.out.println("aggiornaPosizioneCarteATerra");

        Iterator<Card> iterator = tableCards.iterator();
        Card tableCard;
        int index = 0;
        // centre the row of table cards on ten slots
        int home = (10 - tableCards.size()) / 2;
        while (iterator.hasNext()) {
            tableCard = iterator.next();
            // The step is cardWidth - cardOffset, 60 for the standard set. With 4 cards home is 3,
            // so position.a is 281, 341, 401 and 461; with 5 cards integer division gives home 2
            // and the row starts at 221.
            tableCard.position.a = (cardWidth - cardOffset) * home + 101 + (cardWidth - cardOffset) * index;
            tableCard.position.b = discardY;
            index++;
        }

    }

    /**
     * Advances the game by one frame according to phase. The branches are separate ifs in a fixed
     * order, so a phase set by an earlier branch is acted on later in the same call. A finished
     * move can therefore lead straight into the opponent's choice, and PROSSIMAMANO can lead
     * straight into FINEPARTITA scoring.
     */
    public void update(float deltaTime) {

        if ((phase == TurnPhase.MUOVICARTEGIOCATORE)
                || (phase == TurnPhase.MUOVICARTEAVVERSARIO)) {

            // check if any card is still moving
            Iterator<LinearMover> iterator = cardMoves.iterator();
            while (iterator.hasNext()) {
                LinearMover mover = iterator.next();

                // A true result is taken as arrival. The mover is dropped through the iterator so
                // the list can shrink while it is walked.
                if (mover.step()) {// card reached its destination
                    iterator.remove();
                    if (game.soundStatus == 1) {
                        GameAssets.cardDealSound.l();
                    }
                }
            }
            // no cards are still moving, so our animation is done
            if (cardMoves.size() == 0) {
                System.out.println("finito muovi carte gioc/avv aggiorno carte a terra");

                // Needed before the turn passes, since a discarded card waits at -200 until this
                // places it on the row.
                layoutTableCards();

                // set the phase depending on how we got here
                if (phase == TurnPhase.MUOVICARTEGIOCATORE)
                {phase = (opponentHand.size() > 0) ? 
                		TurnPhase.TURNOAVVERSARIO : 
                			TurnPhase.PROSSIMAMANO;}
                if (phase == TurnPhase.MUOVICARTEAVVERSARIO) {
                	 	phase = (playerHand.size() > 0) ? 
                			TurnPhase.TURNOGIOCATORE : 
                				TurnPhase.PROSSIMAMANO;
                	 }
            }
        }

        // Deal animations keep their movers in cardMoves instead of removing them, so each frame
        // walks the whole list again.
        if ((phase == TurnPhase.MUOVICARTEMANO)
                || (phase == TurnPhase.MUOVICARTETURNO)) {
            // check if any card is still moving
            anyCardStillMoving = false;
            Iterator<LinearMover> iterator = cardMoves.iterator();
            LinearMover mover;
            while (iterator.hasNext()) {
                mover = iterator.next();
                // stepDelayed returning false marks a card still under way.
                if (!mover.stepDelayed()) {
                    anyCardStillMoving = true;

                } else {
                    // The moving flag lets each arrived card reach the soundStatus check only
                    // once, although its mover stays in the list and is stepped again on later
                    // frames.
                    if (mover.moving == true) {
                        mover.moving = false;
                        // card has reached destination, so play the sound
                        if (game.soundStatus == 1) {
                            GameAssets.cardDealSound.l();
                        }
                    }

                }

            }
            // no cards are still moving, so our animation is done
            if (anyCardStillMoving == false) {

                // playerStartsFirst is not flipped here, so the same side opens after every deal.
                phase = (playerStartsFirst) ? TurnPhase.TURNOGIOCATORE
                        : TurnPhase.TURNOAVVERSARIO;
            }
        }

        // Chooses the opponent's move. For each hand card it collects candidate captures, then
        // plays the heaviest candidate or, if there are none, discards the lowest card. The phases
        // that lead here follow a deal or check opponentHand first, so the hand is not empty.
        if (phase == TurnPhase.TURNOAVVERSARIO) {
            System.out.println("START.TURNOAVVERSARIO");
            Card bestMove;
            List<CardPile> computerPresa = new ArrayList<CardPile>();
            // Computed once per turn, since it depends only on the table and not on the hand card
            // being tried.
            List<CardPile> tablePossibleCaptures = enumerateCaptures(tableCards);
            int i, j;
            int bestMoveIndex;
            for (i = 0; i < opponentHand.size(); i++) {
                singleCaptureOnly = false;
                // An equal-value table card forces a one-card capture. With hand [3, 5] and table
                // [2, 3, 5], card 3 yields only {3} and card 5 yields only {5}, even if some
                // larger pile has a total of 5.
                for (j = 0; j < tableCards.size(); j++) {
                    if (opponentHand.get(i).value == tableCards.get(j).value) {
                        singleCaptureOnly = true;
                        CardPile capture = new CardPile();
                        capture.add(tableCards.get(j));
                        capture.setLastCard(opponentHand.get(i));
                        computerPresa.add(capture);
                    }
                }
                // Only a card with no equal on the table is matched against pile totals, and each
                // matching pile becomes a separate candidate.
                if (!singleCaptureOnly) {
                    for (j = 0; j < tablePossibleCaptures.size(); j++) {
                        if (tablePossibleCaptures.get(j).total == opponentHand.get(i).value) {
                            CardPile capture = new CardPile();
                            for (int k = 0; k < tablePossibleCaptures.get(j).cards.size(); k++) {
                                capture.add(tablePossibleCaptures.get(j).cards.get(k));
                            }
                            capture.setLastCard(opponentHand.get(i));
                            computerPresa.add(capture);
                        }
                    }
                }
            }
            // With no candidate at all, the lowest value is discarded and the first one found wins
            // a tie, so hand [4, 2, 2] discards the card at index 1.
            if (computerPresa.size() == 0) {
                bestMoveIndex = 0;
                for (i = 1; i < opponentHand.size(); i++) {
                    if (opponentHand.get(i).value < opponentHand
                            .get(bestMoveIndex).value) {
                        bestMoveIndex = i;
                    }
                }
                currentCard = opponentHand.remove(bestMoveIndex);
                // The played card's position.b is shifted by +45, and captured cards by -45 below.
                // performOpponentCapture starts its movers from these shifted positions.
                currentCard.position.b += 320 - 275;
            }
            if (computerPresa.size() > 0) {
                bestMoveIndex = 0;
                // Picks the capture with the highest weight; on a tie the first capture found
                // wins.
                for (i = 1; i < computerPresa.size(); i++) {
                    if (computerPresa.get(i).weight > computerPresa
                            .get(bestMoveIndex).weight) {
                        bestMoveIndex = i;
                    }
                }
                // The winning candidate's lastCard becomes the card to play and is taken out of
                // opponentHand.
                bestMove = computerPresa.get(bestMoveIndex).lastCard;
                bestMove.position.b += 320 - 275;
                opponentHand.remove(bestMove);
                currentCard = bestMove;
                for (i = 0; i < computerPresa.get(bestMoveIndex).cards.size(); i++) {
                    bestMove = computerPresa.get(bestMoveIndex).cards.get(i);
                    // Every table card equal to the captured card is taken off the table here,
                    // before performOpponentCapture runs, so its scopa test sees the table as it
                    // will be after the capture.
                    Iterator<Card> iterator = tableCards.iterator();
                    Card tableCard;
                    while (iterator.hasNext()) {
                        tableCard = iterator.next();
                        if (tableCard.equals(bestMove)) {
                            iterator.remove();
                        }
                    }
                    System.out.println(bestMove.position.a
                            + " cartadaspostareposizione "
                            + bestMove.position.b);
                    bestMove.position.b += -320 + 275;
                    // performOpponentCapture sends every card in pendingCaptures to the opponent's
                    // pile.
                    pendingCaptures.add(bestMove);

                }
            }
            // Log only: every candidate with its weight, played card and table cards.
            for (i = 0; i < computerPresa.size(); i++) {
                System.out.println("appetibilita: " + computerPresa.get(i).weight
                        + " carta Giocata :"
                        + computerPresa.get(i).lastCard.value
                        + computerPresa.get(i).lastCard.suit);
                for (j = 0; j < computerPresa.get(i).cards.size(); j++) {
                    System.out.println("carta: "
                            + computerPresa.get(i).cards.get(j).value
                            + computerPresa.get(i).cards.get(j).suit);
                }
            }
            // The phase leaves TURNOAVVERSARIO at once, so later frames do not choose again while
            // the timer waits. The timer task then runs performOpponentCapture, which sets
            // MUOVICARTEAVVERSARIO.
            if (autoPlay) {
                phase = TurnPhase.AUTOPLAYAVVERSARIO;
                scheduleOpponentCapture();
            } else {
                phase = TurnPhase.PRESAAVVERSARIO;
            }

        }// first if (phase.AVVERSARIO)

        if (phase == TurnPhase.PRESAAVVERSARIO) {
        }

        if (phase == TurnPhase.PROSSIMAMANO) {
            // dealNextHand takes six cards. After the ten of the first deal, 30 remain, enough for
            // five more deals before the deck is empty.
            if (deck.size() > 0) {
                dealNextHand();
                phase = TurnPhase.MUOVICARTETURNO;
            } else {

                // Leftover table cards go to whoever captured last. They are removed through the
                // iterator, so tableCards ends empty.
                Iterator<Card> iterator = tableCards.iterator();
                Card tableCard;
                while (iterator.hasNext()) {
                    tableCard = iterator.next();
                    if (lastCaptureByPlayer) {
                        playerCaptures.add(tableCard);
                        iterator.remove();
                    } else {
                        opponentCaptures.add(tableCard);
                        iterator.remove();
                    }
                }

                phase = TurnPhase.FINEPARTITA;
            }
        }
        // Scores the finished hand once: the counters are added to, and every path through this
        // branch moves phase out of FINEPARTITA. The counters start from zero only if initialize
        // ran since the last scoring.
        if (phase == TurnPhase.FINEPARTITA) {
            int i;
            // For each card of the player's pile: one prese, one denari if ORI, one settebello if
            // it is the ORI 7, and the suit's best primieraValue kept.
            for (i = 0; i < playerCaptures.size(); i++) {
                presePlayer += 1;
                // The settebello (value 7 of ORI) sets bestOri to its own primieraValue before
                // the usual maximum check. A later ORI card with a higher primieraValue still
                // replaces it.
                if (playerCaptures.get(i).suit == Card.Suit.ORI) {

                    denariPlayer += 1;
                    if (playerCaptures.get(i).value == 7) {

                        settebelloPlayer += 1;
                        bestOriPlayer = playerCaptures.get(i).primieraValue;
                    }
                    if (playerCaptures.get(i).primieraValue > bestOriPlayer) {

                        bestOriPlayer = playerCaptures.get(i).primieraValue;
                    }
                }
                if (playerCaptures.get(i).suit == Card.Suit.COPPE) {
                    if (playerCaptures.get(i).primieraValue > bestCoppePlayer) {
                        bestCoppePlayer = playerCaptures.get(i).primieraValue;
                    }
                }
                if (playerCaptures.get(i).suit == Card.Suit.SPADE) {
                    if (playerCaptures.get(i).primieraValue > bestSpadePlayer) {
                        bestSpadePlayer = playerCaptures.get(i).primieraValue;
                    }
                }
                if (playerCaptures.get(i).suit == Card.Suit.BASTONI) {
                    if (playerCaptures.get(i).primieraValue > bestBastoniPlayer) {
                        bestBastoniPlayer = playerCaptures.get(i).primieraValue;
                    }
                }
            }

            // Same counting for the opponent's pile.
            for (i = 0; i < opponentCaptures.size(); i++) {
                preseOpponent += 1;
                if (opponentCaptures.get(i).suit == Card.Suit.ORI) {

                    denariOpponent += 1;
                    if (opponentCaptures.get(i).value == 7) {
                        settebelloOpponent += 1;
                        bestOriOpponent = opponentCaptures.get(i).primieraValue;
                    }
                    if (opponentCaptures.get(i).primieraValue > bestOriOpponent) {

                        bestOriOpponent = opponentCaptures.get(i).primieraValue;
                    }
                }
                if (opponentCaptures.get(i).suit == Card.Suit.COPPE) {
                    if (opponentCaptures.get(i).primieraValue > bestCoppeOpponent) {
                        bestCoppeOpponent = opponentCaptures.get(i).primieraValue;
                    }
                }
                if (opponentCaptures.get(i).suit == Card.Suit.SPADE) {
                    if (opponentCaptures.get(i).primieraValue > bestSpadeOpponent) {
                        bestSpadeOpponent = opponentCaptures.get(i).primieraValue;
                    }
                }
                if (opponentCaptures.get(i).suit == Card.Suit.BASTONI) {
                    if (opponentCaptures.get(i).primieraValue > bestBastoniOpponent) {
                        bestBastoniOpponent = opponentCaptures.get(i).primieraValue;
                    }
                }
            }

            // Primiera is the sum of the highest primieraValue in each suit. It counts as 0 when
            // any suit is missing, so a side without all four suits can never win it.
            primieraPlayer = bestOriPlayer + bestCoppePlayer + bestSpadePlayer
                    + bestBastoniPlayer;
            // For example, best values 21, 18, 16 and 0 sum to 55 but still leave primieraPlayer
            // at 0.
            if (bestOriPlayer == 0 || bestCoppePlayer == 0 || bestSpadePlayer == 0
                    || bestBastoniPlayer == 0) {
                primieraPlayer = 0;
            }

            primieraOpponent = bestOriOpponent + bestCoppeOpponent
                    + bestSpadeOpponent + bestBastoniOpponent;
            if (bestOriOpponent == 0 || bestCoppeOpponent == 0
                    || bestSpadeOpponent == 0 || bestBastoniOpponent == 0) {
                primieraOpponent = 0;
            }

            System.out.println(presePlayer + " -Prese- " + preseOpponent);
            System.out.println(denariPlayer + " -Denari- " + denariOpponent);
            System.out.println(settebelloPlayer + " -SetteBello- "
                    + settebelloOpponent);
            System.out.println(primieraPlayer + " -Primiera- "
                    + primieraOpponent);
            System.out.println(scopePlayer + " -Scope- " + scopeOpponent);

            // Each category gives one point to the strictly larger side, and a tie gives it to
            // nobody, as with 20 cards captured each.
            if (presePlayer > preseOpponent) {
                playerPoints += 1;
            }
            if (preseOpponent > presePlayer) {
                opponentPoints += 1;
            }
            if (denariPlayer > denariOpponent) {
                playerPoints += 1;
            }
            if (denariOpponent > denariPlayer) {
                opponentPoints += 1;
            }
            if (settebelloPlayer > settebelloOpponent) {
                playerPoints += 1;
            }
            if (settebelloOpponent > settebelloPlayer) {
                opponentPoints += 1;
            }
            if (primieraPlayer > primieraOpponent) {
                playerPoints += 1;
            }
            if (primieraOpponent > primieraPlayer) {
                opponentPoints += 1;
            }

            // Every scopa adds one point on top of the four categories.
            playerPoints += scopePlayer;
            opponentPoints += scopeOpponent;

            // The hand's scopa counts are also handed to GameAssets.
            GameAssets.addScope(scopePlayer);
            GameAssets.addVsScope(scopeOpponent);

            // The match ends only when one side reaches pointsToWin and the totals differ. With 11
            // to win, 11 to 9 ends in GAMEOVER, while 11 to 11 or 10 to 8 goes to
            // ATTESAPROSSIMOTURNO for another hand.
            if (playerPoints > (game.pointsToWin - 1)
                    || opponentPoints > (game.pointsToWin - 1)) {
                if (playerPoints != opponentPoints) {
                    if (playerPoints > opponentPoints) {
                        GameAssets.addVinte(1);
                    } else {
                        GameAssets.addPerse(1);
                    }
                    phase = TurnPhase.GAMEOVER;
                } else {
                    phase = TurnPhase.ATTESAPROSSIMOTURNO;
                }
            } else {
                phase = TurnPhase.ATTESAPROSSIMOTURNO;
            }

        }
    }

    public boolean isPhase(TurnPhase phaseTocheck) {
        return this.phase == phaseTocheck;
    }

    /**
     * Counts the piles in possibleCaptures whose total equals currentCard.value; when
     * singleCaptureOnly is set, only one-card piles count. selectedIndex ends on the last match,
     * so it names the match only when the count is 1, and with no match it keeps its old value.
     */
    public int countValidCaptures() {
        System.out.println("checkNumeroPreseValide");
        int validCaptures = 0;
        int i;
        for (i = 0; i < possibleCaptures.size(); i++) {
            if ((possibleCaptures.get(i).total == currentCard.value)
                    && (!singleCaptureOnly || (possibleCaptures.get(i).cards
                    .size() == 1))) {
                validCaptures++;
                selectedIndex = i;
            }
        }
        return validCaptures;
    }

    /**
     * Factory that passes its arguments unchanged to the SpriteCard constructor.
     */
    public SpriteCard createSpriteCard(float x, float y, float width,float height,
            g buttonRegion, g buttonDownRegion) {
        return new SpriteCard(x, y, width, height,
                buttonRegion, buttonDownRegion);
    }

    /*
	 * checks whether the current card matches the chosen capture value;
	 * when only single-card captures are allowed, exactly one card
	 * must be pending
	 */
    public void checkCapturePossible() {
        System.out.println("checkPresaPossibile");
        // For example, with presaValue 7 and a played 7, two pending cards pass when
        // singleCaptureOnly is false but fail when it is true; a played 6 fails either way.
        if (presaValue == currentCard.value) {
            if(singleCaptureOnly)
            {   if(pendingCaptures.size() == 1) {
                    presaPossible = true;}
            else{
                presaPossible = false;}}else {
                presaPossible = true;
            }
        } else {
            presaPossible = false;
        }
    }

    /**
     * Deals three cards to each side, alternating player then opponent. It queues one mover per
     * card from the deck spot with delays 0, 7, 14 and so on up to 35, so the cards fly out one
     * after another. Hand cards get their final positions at once and animate with the card-back
     * image. The caller sets MUOVICARTETURNO so that update runs these movers, and the deck must
     * hold at least six cards.
     */
    public void dealNextHand() {
        System.out.println("daiManoSuccessiva");
        Card card;
        LinearMover move;
        int delay = 0;
        cardMoves = new ArrayList<LinearMover>();
        for (int i = 0; i < 3; i++) {
            // The front card is taken each time and removed after use, so each pass takes the next
            // card of the shuffled deck.
            card = deck.get(0);
            move = new LinearMover(deckX, deckY, dealtHandX
                    + (cardWidth + 28) * i, dealtHandY,
                    GameAssets.deckBackRegion,game.animationSpeed
            );
            move.delay = delay;
            delay += 7;
            cardMoves.add(move);

            card.position.a = dealtHandX + (cardWidth + 28) * i;
            card.position.b = dealtHandY;
            deck.remove(0);

            playerHand.add(card);
            card = deck.get(0);
            // compute that card's movement to where it goes

            move = new LinearMover(deckX, deckY, dealtOpponentX
                    + (cardWidth + 28) * i, dealtOpponentY,
                    GameAssets.deckBackRegion, game.animationSpeed);
            move.delay = delay;
            delay += 7;
            cardMoves.add(move);

            card.position.a = dealtOpponentX + (cardWidth + 28) * i;
            card.position.b = dealtOpponentY;
            deck.remove(0);

            opponentHand.add(card);

        }
    }
    /**
     * Opening deal: three rounds of player card, opponent card and face-up table card, then a
     * fourth table card, ten cards in all. Delays step by 7 from 0 to 63 across the ten movers.
     * Table movers use the card's own texture, while hand movers show the back.
     */
    public void dealFirstHand() {
        System.out.println("daiPrimaMano");
        Card card;
        LinearMover move;
        int delay = 0;
        cardMoves = new ArrayList<LinearMover>();
        for (int i = 0; i < 3; i++) {
            card = deck.get(0);
            move = new LinearMover(deckX, deckY, dealtHandX
                    + (cardWidth + 28) * i, dealtHandY,
                    GameAssets.deckBackRegion, game.animationSpeed);
            move.delay = delay;
            delay += 7;
            cardMoves.add(move);
            card.position.a = dealtHandX + (cardWidth + 28)* i;
            card.position.b = dealtHandY;

            deck.remove(0);

            playerHand.add(card);
            card = deck.get(0);

            move = new LinearMover(deckX, deckY, dealtOpponentX
                    + (cardWidth + 28) * i, dealtOpponentY,
                    GameAssets.deckBackRegion,  game.animationSpeed);
            move.delay = delay;
            delay += 7;
            cardMoves.add(move);

            card.position.a = dealtOpponentX + (cardWidth + 28) * i;
            card.position.b = dealtOpponentY;

            deck.remove(0);

            opponentHand.add(card);
            card = deck.get(0);
            // Table cards fly face up into slots 3 to 6 of the row, which matches where
            // layoutTableCards centres 4 cards.
            move = new LinearMover(deckX, deckY,
                    (cardWidth - cardOffset) * 3 + 101 + (cardWidth - cardOffset)
                    * (i), discardY, card.texture,
                    game.animationSpeed);
            move.delay = delay;
            delay += 7;

            cardMoves.add(move);
            deck.remove(0);

            tableCards.add(card);

        }
        // The last table card flies to slot 6, which is position.a 461 for the standard set, the
        // fourth place of a centred four-card row.
        card = deck.get(0);
        move = new LinearMover(deckX, deckY,
                (cardWidth - cardOffset) * (6) + 101, discardY,
                card.texture,  game.animationSpeed);
        move.delay = delay;

        cardMoves.add(move);
        deck.remove(0);

        tableCards.add(card);
        // Table card positions are set here, from their list order, rather than in the loop.
        layoutTableCards();
    }


    /**
     * OpponentCaptureTask calls this on the timer's thread after update has filled currentCard and
     * pendingCaptures. With pending cards, it moves the played card and every pending card to the
     * opponent's pile; otherwise it discards the played card to the table. Either way it sets
     * MUOVICARTEAVVERSARIO, so update animates the move and then passes the turn.
     */
    public void performOpponentCapture() {
        System.out.println("effettuaPresaAvversario");
        LinearMover move;
        cardMoves = new ArrayList<LinearMover>();

        if(pendingCaptures.size() > 0) {

            // move the played card to the capture pile
            move = new LinearMover(currentCard.position.a + originX,
                    currentCard.position.b + originY,
                    originX + opponentCaptureX,
                    originY + opponentCaptureY,
                    currentCard.texture, game.animationSpeed);
            cardMoves.add(move);

            opponentCaptures.add(currentCard);

            Iterator<Card> iterator = pendingCaptures.iterator();
            Card tableCard;
            while (iterator.hasNext()) {
                tableCard = iterator.next();
                move = new LinearMover(tableCard.position.a + originX,
                        tableCard.position.b + originY,
                        opponentCaptureX + originX,
                        opponentCaptureY + originY,
                        tableCard.texture, game.animationSpeed);
                cardMoves.add(move);

                opponentCaptures.add(tableCard);
                System.out.print("rimuovo " + tableCard.value
                        + tableCard.suit);
                iterator.remove();
                System.out.println(" rimosso " + tableCard.value
                        + tableCard.suit);
            }
            lastCaptureByPlayer = false;
            // Clearing the table counts as a scopa only while play continues, that is, while the
            // player still holds cards or the deck is not empty. The last capture before the deck
            // and hands run out earns none.
            if (tableCards.size() == 0) { // scopa
                if ((playerHand.size() > 0) || (deck.size() > 0)) {

                    scopeOpponent += 1;
                }
            }

        }else {
            // The discard mover aims at the discard point; layoutTableCards later moves the card
            // into its place in the row.
            cardMoves = new ArrayList<LinearMover>();
            // discarding onto table
            move = new LinearMover(currentCard.position.a + originX,
                    currentCard.position.b + originY,
                    originX + discardX,
                    originY + discardY, currentCard.texture,  game.animationSpeed);
            cardMoves.add(move);

            // The discarded card is parked off screen while its mover animates. layoutTableCards
            // gives it its real place once the animation finishes.
            currentCard.position.a = -200;
            currentCard.position.b = -200;

            tableCards.add(currentCard);

        }
        phase = TurnPhase.MUOVICARTEAVVERSARIO;

    }

    /**
     * Sends currentCard and every card in pendingCaptures to the player's pile and sets
     * MUOVICARTEGIOCATORE; PlayerCaptureTask calls it on a timer thread. tableCards is not changed
     * here, so the scopa test sees an empty table only if the captured cards were removed from it
     * before the call, and currentCard must likewise be set beforehand.
     */
    public void performPlayerCapture() {
        System.out.println("effettuaPresaGiocatore");

        LinearMover move;
        cardMoves = new ArrayList<LinearMover>();

        playerCaptures.add(currentCard);
        // compute that card's movement to capture pile and add to queue
        move = new LinearMover(currentCard.position.a + originX,
                currentCard.position.b + originY, playerCaptureX
                + originX, playerCaptureY + originY, currentCard.texture,  game.animationSpeed);
        cardMoves.add(move);
        Iterator<Card> iterator = pendingCaptures.iterator();

        Card tableCard;
        while (iterator.hasNext()) {
            tableCard = iterator.next();

            move = new LinearMover(tableCard.position.a + originX,
                    tableCard.position.b + originY, playerCaptureX
                    + originX, playerCaptureY + originY,
                    tableCard.texture,  game.animationSpeed);
            cardMoves.add(move);
            playerCaptures.add(tableCard);
            iterator.remove();
        }

        lastCaptureByPlayer = true;

        phase = TurnPhase.MUOVICARTEGIOCATORE;

        // Same rule as for the opponent: no scopa once the opponent's hand and the deck are both
        // empty.
        if (tableCards.size() == 0) { // scopa
            if ((opponentHand.size() > 0) || (deck.size() > 0)) {

                scopePlayer += 1;
            }
        }

    }

    /**
     * Player discard, to the same point as the opponent's.
     */
    public void performPlayerDiscard() {
        System.out.println("effettuaScartoGiocatore");
        LinearMover move;
        cardMoves = new ArrayList<LinearMover>();
        // discarding onto table
        move = new LinearMover(currentCard.position.a + originX,
                currentCard.position.b + originY, discardX + originX, discardY
                + originY, currentCard.texture, game.animationSpeed);
        cardMoves.add(move);

        // Parked off screen like the opponent's discard until layoutTableCards places it.
        // playerHand is not changed here.
        currentCard.position.a = -200;
        currentCard.position.b = -200;
        tableCards.add(currentCard);

        phase = TurnPhase.MUOVICARTEGIOCATORE;
    }

    /**
     * Resets the per-hand state: fresh lists, zeroed counters and best-suit values, card size from
     * game.cardType, a new 40-card deck and new UI widgets. Match points and playerStartsFirst are
     * left as they are. The new deck is unshuffled, so shuffleDeck has to follow before dealing.
     */
    public void initialize() {
        deck = new ArrayList<Card>();
        playerHand = new ArrayList<Card>();
        opponentHand = new ArrayList<Card>();
        playerCaptures = new ArrayList<Card>();
        opponentCaptures = new ArrayList<Card>();
        tableCards = new ArrayList<Card>();
        pendingCaptures = new ArrayList<Card>();
        possibleCaptures = new ArrayList<CardPile>();

        int i;

        presePlayer = 0;
        preseOpponent = 0;
        primieraPlayer = 0;
        primieraOpponent = 0;
        settebelloPlayer = 0;
        settebelloOpponent = 0;
        bestBastoniPlayer = 0;
        bestOriPlayer = 0;
        bestSpadePlayer = 0;
        bestCoppePlayer = 0;
        bestBastoniOpponent = 0;
        bestOriOpponent = 0;
        bestSpadeOpponent = 0;
        bestCoppeOpponent = 0;
        denariPlayer = 0;
        denariOpponent = 0;
        scopePlayer = 0;
        scopeOpponent = 0;

        // Card set 4 uses a narrower card and a smaller overlap, giving a table step of 63 instead
        // of 60.
        if (game.cardType == 4) {
            cardWidth = 73;
            cardHeight = 150;
            cardOffset = 10;
        } else {
            cardWidth = 90;
            cardHeight = 143;
            cardOffset = 30;
        }

        // reload cards
        for (i = 0; i < 10; i++) {

            deck.add(new Card(Card.Suit.ORI, i + 1, 0, 0, GameAssets.cardRegions.get(i)));
            deck.add(new Card(Card.Suit.COPPE, i + 1, 0, 0, GameAssets.cardRegions.get(i + 10)));
            deck.add(new Card(Card.Suit.SPADE, i + 1, 0, 0, GameAssets.cardRegions.get(i + 20)));
            deck.add(new Card(Card.Suit.BASTONI, i + 1, 0, 0, GameAssets.cardRegions.get(i + 30)));
        }

        // Buttons and option widgets are recreated on every initialize call, replacing any earlier
        // ones.
        continueButton = createSpriteButton(
                400 - GameAssets.greenButtonRegion.b() / 2, 320 + 105,
                GameAssets.greenButtonRegion.b(), GameAssets.greenButtonRegion.a(),GameAssets.greenButtonRegion,
                GameAssets.greenButtonDownRegion);
        captureButton = createSpriteButton(640, 320 + 80,
                GameAssets.greenButtonMiniRegion.b(), GameAssets.greenButtonMiniRegion.a(),GameAssets.greenButtonMiniRegion,
                GameAssets.greenButtonMiniRegion);
        menuButton = createSpriteButton(88, 320 + 30,
                GameAssets.greenButtonMidRegion.b(), GameAssets.greenButtonMidRegion.a(),GameAssets.greenButtonMidRegion,
                GameAssets.greenButtonMidDownRegion);

        resumeButton = createSpriteButton(296, 320 + 30,
                GameAssets.greenButtonMidRegion.b(), GameAssets.greenButtonMidRegion.a(),GameAssets.greenButtonMidRegion,
                GameAssets.greenButtonMidDownRegion);
        quitButton = createSpriteButton(504, 320 + 30,
                GameAssets.greenButtonMidRegion.b(), GameAssets.greenButtonMidRegion.a(),GameAssets.greenButtonMidRegion,
                GameAssets.greenButtonMidDownRegion);

        yesButton = createSpriteButton(640 - 374, 320 - 20,
                GameAssets.greenButtonMiniRegion.b(), GameAssets.greenButtonMiniRegion.a(),GameAssets.greenButtonMiniRegion,
                GameAssets.greenButtonMiniRegion);
        discardOrNoButton = createSpriteButton(640 - 230, 320 - 20,
                GameAssets.greenButtonMiniRegion.b(), GameAssets.greenButtonMiniRegion.a(),GameAssets.greenButtonMiniRegion,
                GameAssets.greenButtonMiniRegion);
        pauseButton = createSpriteButton(20, 320 + 90,
                GameAssets.optionsIconAltRegion.b(), GameAssets.optionsIconAltRegion.a(),GameAssets.optionsIconAltRegion,
                GameAssets.optionsIconAltRegion);

        // Option widgets sit in rows by y: three at 100, three at 150, two at 200 and two at 250.
        // Their x values are 400, 510 and 622, and the two-option rows use only 400 and 510.
        speedSlowOption = createSpriteCard(400,
                100, GameAssets.radioButtonLeftRegion.b(),
                GameAssets.radioButtonLeftRegion.a(), GameAssets.radioButtonDownLeftRegion,
                GameAssets.radioButtonLeftRegion);
        speedNormalOption = createSpriteCard(400 + 110,
                100, GameAssets.radioButtonMiddleRegion.b(),
                GameAssets.radioButtonMiddleRegion.a(), GameAssets.radioButtonDownMiddleRegion,
                GameAssets.radioButtonMiddleRegion);
        speedFastOption = createSpriteCard(400 + 112 + 110,
                100, GameAssets.radioButtonRightRegion.b(),
                GameAssets.radioButtonRightRegion.a(),
                GameAssets.radioButtonDownRightRegion,
                GameAssets.radioButtonRightRegion);
        waitShortOption = createSpriteCard(400,
                150, GameAssets.radioButtonLeftRegion.b(),
                GameAssets.radioButtonLeftRegion.a(), GameAssets.radioButtonDownLeftRegion,
                GameAssets.radioButtonLeftRegion);
        waitNormalOption = createSpriteCard(400 + 110,
                150, GameAssets.radioButtonMiddleRegion.b(),
                GameAssets.radioButtonMiddleRegion.a(), GameAssets.radioButtonDownMiddleRegion,
                GameAssets.radioButtonMiddleRegion);
        waitLongOption = createSpriteCard(400 + 112 + 110,
                150, GameAssets.radioButtonRightRegion.b(),
                GameAssets.radioButtonRightRegion.a(), GameAssets.radioButtonDownRightRegion,
                GameAssets.radioButtonRightRegion);

        italianOption = createSpriteCard(400,
                250, GameAssets.radioButtonLeftRegion.b(),
                GameAssets.radioButtonLeftRegion.a(), GameAssets.radioButtonDownLeftRegion,
                GameAssets.radioButtonLeftRegion);

        englishOption = createSpriteCard(400 + 110,
                250, GameAssets.radioButtonRightRegion.b(),
                GameAssets.radioButtonRightRegion.a(),
                GameAssets.radioButtonDownRightRegion,
                GameAssets.radioButtonRightRegion);
        soundOnOption = createSpriteCard(400,
                200, GameAssets.radioButtonLeftRegion.b(),
                GameAssets.radioButtonLeftRegion.a(), GameAssets.radioButtonDownLeftRegion,
                GameAssets.radioButtonLeftRegion);
        soundOffOption = createSpriteCard(400 + 110,
                200, GameAssets.radioButtonRightRegion.b(),
                GameAssets.radioButtonRightRegion.a(),
                GameAssets.radioButtonDownRightRegion,
                GameAssets.radioButtonRightRegion);
    }

    /**
     * Repeatedly takes a random card from the first 40 - i entries and moves it to the end. The
     * end grows into the shuffled part, so each pass picks only among cards not yet moved. On pass
     * 0 any of 40 cards can go last, and on pass 39 the single remaining one moves. The 40 is
     * fixed, so the deck must hold 40 cards.
     */
    public void shuffleDeck() {
        System.out.println("mischiaMazzo");
        Random rn = new Random();
        int i, r;
        for (i = 0; i < 40; i++) {
            r = rn.nextInt(40 - i);
            heldCard = deck.get(r);
            deck.remove(r);
            deck.add(heldCard);
        }
    }

    /**
     * Clears match points and picks the opening side at random; the constructor calls it before
     * initialize.
     */
    public void chooseStartingPlayer() {
        Random rn = new Random();
        playerPoints = 0;
        opponentPoints = 0;
        playerStartsFirst = rn.nextBoolean();
        System.out.println("gioca per primo il giocatore " + playerStartsFirst);
    }
    /**
     * The task runs on the Timer's own background thread, not the render thread, so it holds the
     * table's lock, which a frame holds while it updates and draws the table.
     */
    public void scheduleOpponentCapture() {
        // A fresh Timer per call; game.waitTime is the delay in milliseconds before the task runs
        // once.
        autoPlayTimer = new Timer();
        autoPlayTimer.schedule(new OpponentCaptureTask(), game.waitTime);
    }
    /**
     * Runs performOpponentCapture once on the timer's thread and then cancels that timer, which
     * ends its thread.
     */
    class OpponentCaptureTask extends TimerTask {
        @Override
        public void run() {
            System.out.println("Timer Chiama effettuaPresaAvversario");
            synchronized (GameTable.this) {
                performOpponentCapture();
                autoPlayTimer.cancel();
            }
        }
    }
    /**
     * Same pattern as scheduleOpponentCapture, running performPlayerCapture after game.waitTime.
     */
    public void schedulePlayerCapture() {
        autoPlayTimer = new Timer();
        autoPlayTimer.schedule(new PlayerCaptureTask(), game.waitTime);
    }

    /**
     * Holds the table lock across the capture and the cancel, as the opponent task does.
     */
    class PlayerCaptureTask extends TimerTask {
        @Override
        public void run() {
            System.out.println("TIMER chiama effettuaPresaGiocatore");
            synchronized (GameTable.this) {
                performPlayerCapture();
                autoPlayTimer.cancel();
            }
        }

    }

    /**
     * Schedules performPlayerDiscard to run once, after game.waitTime, on a new Timer.
     */
    public void scheduleDiscard() {
        autoPlayTimer = new Timer();
        autoPlayTimer.schedule(new PlayerDiscardTask(), game.waitTime);
    }
    /**
     * Same lock-then-cancel sequence, for the player's discard.
     */
    class PlayerDiscardTask extends TimerTask {
        @Override
        public void run() {
            System.out.println("Timer chiama effettuaScartoGiocatore");
            synchronized (GameTable.this) {
                performPlayerDiscard();
                autoPlayTimer.cancel();
            }
        }

    }
}
