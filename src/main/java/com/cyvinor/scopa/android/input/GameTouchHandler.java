/*
 * Turns touches on the game table into play. The four-int a method calls press on the buttons and
 * cards that belong to the current TurnPhase. The four-int b method acts on the release: it moves
 * cards between playerHand, tableCards, pendingCaptures and currentCard, and it advances
 * table.phase. Both methods map screen coordinates into table space the same way and copy the
 * pointer into game.pointerPosition. Settings picked on the pause screen are written to the game's
 * fields on press and are stored through GameAssets only when resume or menu is released. Every
 * block re-tests the phase, so a phase set by one block during a release is seen by the blocks
 * after it in the same call.
 */
package com.cyvinor.scopa.android.input;

import c.a.a.i;
import c.a.a.l;

import com.cyvinor.scopa.android.ScopaGame;
import com.cyvinor.scopa.android.card.Card;
import com.cyvinor.scopa.android.game.GameTable;

import java.util.Iterator;

public class GameTouchHandler implements l {
    private ScopaGame game;
    private GameTable table;

    /**
     * Multipliers from screen pixels to table units, applied before the table origin is
     * subtracted; nothing in this class changes them after construction.
     */
    private float scaleX;
    private float scaleY;

    /**
     * Holds the card moved by the latest release; it is only read inside the release method that
     * sets it.
     */
    private Card selectedCard;

    public GameTouchHandler(ScopaGame game, GameTable table, float scaleX, float scaleY) {
        this.game = game;
        this.table = table;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    /**
     * Only the two four-int methods do any work; every other override of l returns false for all
     * input.
     */
    @Override
    public boolean a(float amountX, float amountY) {
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY) {
        return false;
    }

    @Override
    public boolean a(int keycode) {
        return false;
    }

    @Override
    public boolean a(char character) {
        return false;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer, int button) {
        // converte le coordinate dello schermo in coordinate del tavolo
        int touchX = Math.round(screenX * this.scaleX) - (int) table.originX;

        // Same mapping as for X: screenY 300 with scaleY 0.5 rounds to 150, and an originY of 20
        // leaves touchY 130; the origin is truncated to int before it is subtracted.
        int touchY = Math.round(screenY * this.scaleY) - (int) table.originY;

        // pointerPosition is updated on every press in every phase, to the touch point less 26 on
        // each axis.
        game.pointerPosition.a = (touchX - 26);
        game.pointerPosition.b = (touchY - 26);

        // In the player's turn the pause button and every card in hand receive the press; which
        // card is played is decided on release.
        if (table.isPhase(GameTable.TurnPhase.TURNOGIOCATORE)) {
            table.pauseButton.press(touchX, touchY);
            for (Card card : table.playerHand) {
                card.touchDown(touchX, touchY);
            }
        }

        // While a capture is being built, table cards, chosen cards and the played card all take
        // presses so any of them can be toggled on release; the capture and discard buttons are
        // pressed under the same conditions that the release side tests.
        if (table.isPhase(GameTable.TurnPhase.PRESAGIOCATORE)) {
            for (Card card : table.tableCards) {
                card.touchDown(touchX, touchY);
            }
            for (Card card : table.pendingCaptures) {
                card.touchDown(touchX, touchY);
            }
            table.currentCard.touchDown(touchX, touchY);
            if (table.presaPossible) {
                table.captureButton.press(touchX, touchY);
            }
            if (table.countValidCaptures() == 0) {
                table.discardOrNoButton.press(touchX, touchY);
            }
        }

        if (table.isPhase(GameTable.TurnPhase.PRESAAVVERSARIO)) {
            table.continueButton.press(touchX, touchY);
        }

        // One continueButton serves the opponent capture, the wait before the next hand and game
        // over; the release side decides what it does in each phase.
        if (table.isPhase(GameTable.TurnPhase.ATTESAPROSSIMOTURNO) || table.isPhase(GameTable.TurnPhase.GAMEOVER)) {
            table.continueButton.press(touchX, touchY);
        }

        if (table.isPhase(GameTable.TurnPhase.PAUSE)) {
            table.resumeButton.press(touchX, touchY);
            table.menuButton.press(touchX, touchY);
            table.quitButton.press(touchX, touchY);

            // Each option sets its game field as soon as press reports a hit; if more than one
            // hits, the later assignment wins.
            if (table.speedSlowOption.press(touchX, touchY)) {
                game.animationSpeed = 18;
            }
            if (table.speedNormalOption.press(touchX, touchY)) {
                game.animationSpeed = 12;
            }
            if (table.speedFastOption.press(touchX, touchY)) {
                game.animationSpeed = 4;
            }

            if (table.waitShortOption.press(touchX, touchY)) {
                game.waitTime = 500;
            }
            if (table.waitNormalOption.press(touchX, touchY)) {
                game.waitTime = 1000;
            }
            if (table.waitLongOption.press(touchX, touchY)) {
                game.waitTime = 2000;
            }

            // language and languageId are always set as a pair: it with 1, en with 2.
            if (table.italianOption.press(touchX, touchY)) {
                game.language = "it";
                game.languageId = 1;
            }
            if (table.englishOption.press(touchX, touchY)) {
                game.language = "en";
                game.languageId = 2;
            }

            if (table.soundOnOption.press(touchX, touchY)) {
                game.soundStatus = 1;
            }
            if (table.soundOffOption.press(touchX, touchY)) {
                game.soundStatus = 2;
            }
        }

        // discardOrNoButton doubles as the No button of both dialogs.
        if (table.isPhase(GameTable.TurnPhase.QUITDIALOG) || table.isPhase(GameTable.TurnPhase.MENUDIALOG)) {
            table.yesButton.press(touchX, touchY);
            table.discardOrNoButton.press(touchX, touchY);
        }

        // Every press is reported as handled, whatever the phase or hit.
        return true;
    }

    @Override
    public boolean a(int screenX, int screenY, int pointer) {
        return false;
    }

    @Override
    public boolean b(int keycode) {
        return false;
    }

    @Override
    public boolean b(int screenX, int screenY, int pointer, int button) {
        // converte le coordinate dello schermo in coordinate del tavolo
        int touchX = Math.round(screenX * this.scaleX) - (int) table.originX;

        int touchY = Math.round(screenY * this.scaleY) - (int) table.originY;

        game.pointerPosition.a = (touchX - 26);
        game.pointerPosition.b = (touchY - 26);

        // A pause release sets PAUSE but does not return, so the hand loop still runs, and if no
        // card is hit the PAUSE block below is also tested in this same call.
        if (table.isPhase(GameTable.TurnPhase.TURNOGIOCATORE)) {
            if (table.pauseButton.release(touchX, touchY)) {
                table.phase = GameTable.TurnPhase.PAUSE;
            }
            // The iterator lets the played card be removed from playerHand while looping; only the
            // first card whose touchUp reports a hit is played, because that branch returns.
            for (Iterator<Card> iterator = table.playerHand.iterator(); iterator.hasNext(); ) {
                Card card = iterator.next();

                if (card.touchUp(touchX, touchY)) {
                    table.currentCard = card;
                    // The played card is shifted by -45 on b; cancelling the capture adds the 45
                    // back when the card returns to the hand.
                    table.currentCard.position.b -= 45.0F;

                    iterator.remove();
                    table.phase = GameTable.TurnPhase.PRESAGIOCATORE;

                    // Possible captures are computed against tableCards before any of those cards
                    // is moved to pendingCaptures.
                    table.possibleCaptures = table.enumerateCaptures(table.tableCards);

                    table.singleCaptureOnly = false;
                    // singleCaptureOnly becomes true if any table card has the played card's
                    // value: playing a 7 onto a table holding 3, 7 and 4 sets it true, while 3 and
                    // 4 alone leave it false.
                    for (int index = 0 ; index < table.tableCards.size(); ++index) {
                        if (table.currentCard.value == table.tableCards.get(index).value) {
                            table.singleCaptureOnly = true;
                        }
                    }

                    System.out.println("presa singola : " + table.singleCaptureOnly);

                    // presaValue is reset before the automatic move below may set it to a
                    // capture's total.
                    table.presaValue = 0;

                    // se presa già disponibile
                    if (table.countValidCaptures() == 1) {
                        // sposta le carte della presa tra le carte selezionate
                        for (int index = 0 ; index < table.possibleCaptures.get(table.selectedIndex).cards.size(); ++index) {

                            // Each card of the capture at selectedIndex is removed from the table
                            // and shifted +45, the same move a manual pick makes, so tapping the
                            // played card undoes it.
                            Card removedCard = table.possibleCaptures.get(table.selectedIndex).cards.get(index);

                            table.tableCards.remove(removedCard);
                            removedCard.position.b += 45.0F;

                            table.pendingCaptures.add(removedCard);
                        }
                        table.presaValue = table.possibleCaptures.get(table.selectedIndex).total;

                        // With autoPlay on, the phase leaves PRESAGIOCATORE and the table
                        // schedules the move; this handler has no block for AUTOPLAYGIOCATORE, so
                        // touches do nothing here while that phase holds.
                        if (table.autoPlay) {
                            table.phase = GameTable.TurnPhase.AUTOPLAYGIOCATORE;
                            table.schedulePlayerCapture();
                        }
                    }

                    // countValidCaptures is checked again after the automatic move; with no valid
                    // capture and autoPlay off, the player must release discardOrNoButton instead.
                    if (table.countValidCaptures() == 0) {
                        if (table.autoPlay) {
                            table.phase = GameTable.TurnPhase.AUTOPLAYGIOCATORE;
                            table.scheduleDiscard();
                        }
                    }

                    return true;
                }
            }
        }

        if (table.isPhase(GameTable.TurnPhase.PRESAGIOCATORE)) {
            // Table cards can be toggled only while at least one valid capture exists; the first
            // card hit is taken and the method returns.
            if (table.countValidCaptures() > 0) {
                for (Iterator<Card> iterator = table.tableCards.iterator(); iterator.hasNext(); ) {
                    Card card = iterator.next();

                    if (card.touchUp(touchX, touchY)) {
                        this.selectedCard = card;

                        iterator.remove();
                        // Picked table cards move down 45 units and add their value; unpicking in
                        // the next loop reverses both, so presaValue always equals the sum of
                        // pendingCaptures.
                        this.selectedCard.position.b += 45.0F;

                        table.pendingCaptures.add(this.selectedCard);

                        table.presaValue += this.selectedCard.value;

                        System.out.println("valorePresa " + table.presaValue);

                        return true;
                    }
                }

                // Releasing a chosen card puts it back on the table, reversing both its +45 shift
                // and its value in presaValue.
                for (Iterator<Card> iterator = table.pendingCaptures.iterator(); iterator.hasNext(); ) {
                    Card card = iterator.next();

                    if (card.touchUp(touchX, touchY)) {
                        this.selectedCard = card;

                        iterator.remove();
                        this.selectedCard.position.b -= 45.0F;

                        table.tableCards.add(this.selectedCard);

                        table.presaValue -= this.selectedCard.value;

                        System.out.println("valorePresa " + table.presaValue);

                        return true;
                    }
                }
            }

            // Releasing the played card cancels the whole move: every chosen card returns to the
            // table, the played card returns to the hand with its shift undone, and the turn
            // restarts at TURNOGIOCATORE with presaValue 0.
            if (table.currentCard.touchUp(touchX, touchY)) {
                // reinserisci le carte spaziate
                for (Iterator<Card> iterator = table.pendingCaptures.iterator(); iterator.hasNext(); ) {
                    this.selectedCard = iterator.next();

                    iterator.remove();
                    this.selectedCard.position.b -= 45.0F;

                    table.tableCards.add(this.selectedCard);
                }

                table.currentCard.position.b += 45.0F;
                table.playerHand.add(table.currentCard);

                // The press code for PRESAGIOCATORE calls touchDown on currentCard, so currentCard
                // must be set again before that phase is entered.
                table.currentCard = null;
                table.phase = GameTable.TurnPhase.TURNOGIOCATORE;

                table.presaValue = 0;

                System.out.println("valorePresa " + table.presaValue);

                return true;

            }

            // Capture and discard use the same conditions as on press, so a button that could not
            // be pressed in this state is not checked on release.
            if (table.presaPossible && table.captureButton.release(touchX, touchY)) {
                table.performPlayerCapture();

                return true;
            }

            if (table.countValidCaptures() == 0 && table.discardOrNoButton.release(touchX, touchY)) {
                table.performPlayerDiscard();

                return true;
            }
        }

        if (table.isPhase(GameTable.TurnPhase.PRESAAVVERSARIO)
                && table.continueButton.release(touchX, touchY)) {
            table.performOpponentCapture();

            return true;

        }

        if (table.isPhase(GameTable.TurnPhase.ATTESAPROSSIMOTURNO)) {
            if (table.continueButton.release(touchX, touchY)) {

                // A new hand is initialised, shuffled and dealt in this order before the phase
                // becomes MUOVICARTEMANO; the test below then always passes, so the starting
                // player flips on every hand.
                table.initialize();
                table.shuffleDeck();
                table.dealFirstHand();
                table.phase = GameTable.TurnPhase.MUOVICARTEMANO;

                if (table.phase == GameTable.TurnPhase.MUOVICARTEMANO) {
                    table.playerStartsFirst = !table.playerStartsFirst;
                }
            }
        }

        if (table.isPhase(GameTable.TurnPhase.GAMEOVER)) {
            if (table.continueButton.release(touchX, touchY)) {
                game.backToMenu();
            }

        }

        if (table.isPhase(GameTable.TurnPhase.PAUSE)) {
            if (table.resumeButton.release(touchX, touchY)) {
                // Resume and menu both store the four pause settings through GameAssets and call
                // applyLanguage; points to win and card type are not offered during pause and are
                // not stored here.
                GameAssets.setAnimationSpeed(game.animationSpeed);
                GameAssets.setWaitTime(game.waitTime);
                GameAssets.setLanguage(game.language);
                GameAssets.setSoundStatus(game.soundStatus);

                game.applyLanguage();

                table.phase = GameTable.TurnPhase.TURNOGIOCATORE;
            }

            if (table.menuButton.release(touchX, touchY)) {
                GameAssets.setAnimationSpeed(game.animationSpeed);
                GameAssets.setWaitTime(game.waitTime);
                GameAssets.setLanguage(game.language);
                GameAssets.setSoundStatus(game.soundStatus);

                game.applyLanguage();

                table.phase = GameTable.TurnPhase.MENUDIALOG;
            }

            // Quit only opens the dialog and stores no settings; if the dialog is answered No,
            // they stay in the game fields until resume or menu saves them.
            if (table.quitButton.release(touchX, touchY)) {
                table.phase = GameTable.TurnPhase.QUITDIALOG;
            }
        }

        // Since quit sets QUITDIALOG just above, this block runs in the same release; Yes calls
        // i.a.b() in QUITDIALOG and returns to the menu in MENUDIALOG, while No goes back to
        // PAUSE.
        if (table.isPhase(GameTable.TurnPhase.QUITDIALOG) || table.isPhase(GameTable.TurnPhase.MENUDIALOG)) {
            if (table.yesButton.release(touchX, touchY)) {
                if (table.isPhase(GameTable.TurnPhase.QUITDIALOG)) {
                    i.a.b();
                } else {
                    game.backToMenu();
                }
            }
            if (table.discardOrNoButton.release(touchX, touchY)) {
                table.phase = GameTable.TurnPhase.PAUSE;
            }
        }

        // Phase changes made by the pause, dialog, new-hand and game-over blocks end here with
        // false; only the card, capture, discard and opponent-capture branches return true.
        return false;
    }

}
