/*
 * Drives the menu screens from touches. The four-int a method presses the controls of the current
 * ScopaGame state, and the four-int b method acts on the control released: it switches state,
 * turns rules pages or saves options. Touches are mapped into layout space by scaling the screen
 * point and subtracting the layout origin. In OPTIONS, choices go into the game's fields on press
 * and are written through GameAssets, along with a call to applyLanguage, only when
 * optionsBackButton is released.
 */
package com.cyvinor.scopa.android.input;

import c.a.a.l;

import com.cyvinor.scopa.android.ScopaGame;
import com.cyvinor.scopa.android.game.ScreenLayout;

public class MenuTouchHandler implements l {
    private ScopaGame game;
    private ScreenLayout layout;

    /**
     * Multipliers from screen pixels to layout units, applied before the layout origin is
     * subtracted.
     */
    private float scaleX;
    private float scaleY;

    public MenuTouchHandler(ScopaGame game, ScreenLayout layout, float scaleX, float scaleY) {
        this.game = game;
        this.layout = layout;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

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
        // For example, screenX 800 with scaleX 0.5 rounds to 400, and an originX of 40 leaves
        // touchX 360; the origin is truncated to int first.
        int touchX = Math.round(screenX * this.scaleX) - (int) layout.originX;
        int touchY = Math.round(screenY * this.scaleY) - (int) layout.originY;

        // Nothing in the press method changes the state, so only the blocks for the current state
        // press anything.
        if (game.isState(ScopaGame.GameState.MENU)) {
            layout.option1.press(touchX, touchY);
            layout.option2.press(touchX, touchY);
            layout.option3.press(touchX, touchY);
            layout.option4.press(touchX, touchY);
        }

        if (game.isState(ScopaGame.GameState.STATS)) {
            layout.statsBackButton.press(touchX, touchY);
        }

        if (game.isState(ScopaGame.GameState.RULES)) {
            layout.rulesBackButton.press(touchX, touchY);
        }

        // The rules page is kept between 1 and 7; an arrow is armed only when moving in its
        // direction stays in that range.
        if (game.isState(ScopaGame.GameState.RULES)) {
            if(layout.rulesPage > 1) {
                layout.leftArrow.press(touchX, touchY);
            }

            if(layout.rulesPage < 7) {
                layout.rightArrow.press(touchX, touchY);
            }
        }

        if (game.isState(ScopaGame.GameState.OPTIONS)) {
            layout.optionsBackButton.press(touchX, touchY);
            // Each group writes a game field as soon as its button reports a press; where two
            // buttons in a group report a hit, the later assignment wins.
            if (layout.speedButton1.press(touchX, touchY)) {
                game.animationSpeed = 18;
            }
            if (layout.speedButton2.press(touchX, touchY)) {
                game.animationSpeed = 12;
            }
            if (layout.speedButton3.press(touchX, touchY)) {
                game.animationSpeed = 4;
            }
            if (layout.waitButton1.press(touchX, touchY)) {
                game.waitTime = 500;
            }
            if (layout.waitButton2.press(touchX, touchY)) {
                game.waitTime = 1000;
            }
            if (layout.waitButton3.press(touchX, touchY)) {
                game.waitTime = 2000;
            }
            // pointsToWin is settable only on this screen; the in-game pause screen has no such
            // option.
            if (layout.points11Button.press(touchX, touchY)) {
                game.pointsToWin = 11;
            }
            if (layout.points15Button.press(touchX, touchY)) {
                game.pointsToWin = 15;
            }
            if (layout.points21Button.press(touchX, touchY)) {
                game.pointsToWin = 21;
            }

            if (layout.italianButton.press(touchX, touchY)) {
                game.language = "it";
                game.languageId = 1;
            }
            if (layout.englishButton.press(touchX, touchY)) {
                game.language = "en";
                game.languageId = 2;
            }

            if (layout.napoletaneButton.press(touchX, touchY)) {
                game.cardType = 1;
                // cardType is applied at once so the preview changes, while the other options wait
                // for optionsBackButton to be saved.
                game.applyCardType(1);

            }
            if (layout.piacentineButton.press(touchX, touchY)) {
                game.cardType = 2;
                game.applyCardType(2);
            }
            if (layout.sicilianeButton.press(touchX, touchY)) {
                game.cardType = 3;
                game.applyCardType(3);
            }
            if (layout.trevisaneButton.press(touchX, touchY)) {
                game.cardType = 4;
                game.applyCardType(4);
            }

            if (layout.soundOnButton.press(touchX, touchY)) {
                game.soundStatus = 1;
            }
            if (layout.soundOffButton.press(touchX, touchY)) {
                game.soundStatus = 2;
            }
        }

        // Every press is reported as handled.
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
        int touchX = Math.round(screenX * this.scaleX) - (int) layout.originX;
        int touchY = Math.round(screenY * this.scaleY) - (int) layout.originY;

        if (game.isState(ScopaGame.GameState.MENU)) {
            // Each menu option returns once its screen is started, so one release triggers at most
            // one of them.
            if (layout.option1.release(touchX, touchY)) {
                game.startRunning();
                return true;
            }
            if (layout.option2.release(touchX, touchY)) {
                game.showStats();
                return true;
            }
            if (layout.option3.release(touchX, touchY)) {
                // The page is reset before showRules, so the rules always open at page 1, inside
                // the 1 to 7 range that the arrows keep.
                layout.rulesPage = 1;
                game.showRules();
                return true;
            }
            if (layout.option4.release(touchX, touchY)) {
                game.showOptions();
                return true;
            }
        }

        if (game.isState(ScopaGame.GameState.RULES)) {
            if(layout.rulesBackButton.release(touchX, touchY)) {
                game.setMenuState();
                return true;
            }
        }

        if (game.isState(ScopaGame.GameState.STATS)) {
            if(layout.statsBackButton.release(touchX, touchY)) {
                game.setMenuState();
                return true;
            }
        }

        if (game.isState(ScopaGame.GameState.RULES)) {
            // The range checks are made again on release with the current page, so an arrow
            // released at an edge does nothing; the left arrow is checked first, so after a move
            // from 7 to 6 the right arrow is still tested in the same call.
            if(layout.rulesPage > 1) {
                if (layout.leftArrow.release(touchX, touchY)) {
                    layout.rulesPage --;
                }
            }

            if(layout.rulesPage < 7) {
                if (layout.rightArrow.release(touchX, touchY)) {
                    layout.rulesPage ++;
                }
            }
        }

        if (game.isState(ScopaGame.GameState.OPTIONS)) {
            if (layout.optionsBackButton.release(touchX, touchY)) {
                // Saving stores all six option fields, including pointsToWin and cardType, then
                // applies the language before returning to the menu state.
                GameAssets.setAnimationSpeed(game.animationSpeed);
                GameAssets.setWaitTime(game.waitTime);
                GameAssets.setPointsToWin(game.pointsToWin);
                GameAssets.setLanguage(game.language);
                GameAssets.setCardType(game.cardType);
                GameAssets.setSoundStatus(game.soundStatus);

                game.applyLanguage();
                game.setMenuState();
                return true;
            }
        }

        // Page turns and releases that hit no control end here with false.
        return false;
    }
}
