/*
 * Top-level game object. d() loads all assets, copies the stored settings into public fields with
 * range checks and opens the menu screen, while a() also releases everything GameAssets loaded. Of
 * the state setters, only backToMenu and startRunning also swap the screen; the others change the
 * state alone.
 */
package com.cyvinor.scopa.android;

import c.a.a.h;

import com.cyvinor.scopa.android.input.GameAssets;
import com.cyvinor.scopa.android.input.Strings;
import com.cyvinor.scopa.android.screens.GameScreen;
import com.cyvinor.scopa.android.screens.MenuScreen;

import java.util.Locale;

public class ScopaGame extends h {

		public int pointsToWin;
		public int animationSpeed;
		public String language;
		public int languageId;
		public int cardType;
		public int waitTime;
		public int soundStatus;

		public enum GameState {
			MENU, PAUSE, INSTRUCTIONS, RUNNING, STATS, GAMEOVER, HIGHSCORE, RULES, OPTIONS
		}

		private GameState state;

		public com.badlogic.gdx.math.h pointerPosition;

		@Override
		public void a() {
			super.a();
			GameAssets.dispose();
		}

		public void applyCardType(int c) {

			GameAssets.setCardLayout(c);

		}

		public boolean isState(GameState gameState) {
			return this.state == gameState;
		}

		@Override
		public void d() {
			pointerPosition = new com.badlogic.gdx.math.h(0f, 0f);

			// Must run first, because every GameAssets getter below reads the preferences object
			// that loadTextures creates.
			GameAssets.loadTextures();

			pointsToWin = GameAssets.getPointsToWin();

			// Values outside 11..21 fall back to 11, so a stored 25 becomes 11 and 15 is kept;
			// only the field changes, not the stored value.
			if(pointsToWin > 21 || pointsToWin < 11){
				
				pointsToWin = 11;
			
			}
			
			animationSpeed = GameAssets.getAnimationSpeed();

			if(animationSpeed > 18 || animationSpeed < 4){
				
				animationSpeed = 12;
			
			}
			
			waitTime = GameAssets.getWaitTime();

			if (waitTime > 2000 || waitTime < 500) {
				waitTime = 1000;
			}

			language = GameAssets.getLanguage();

			// Locale("it").getLanguage() yields "it", so only a stored "it" gives languageId 1,
			// and any other code, such as "en", gives 2.
			String lang = new Locale("it").getLanguage();

			if (language.equals(lang)) {
				languageId = 1;
			} else {
				languageId = 2;
			}
			
			// The Strings object is not kept; only its constructor runs.
			new Strings(language);
			
			cardType = GameAssets.getCardType();

			soundStatus = GameAssets.getSoundStatus();
			
			state = GameState.MENU;

			a(new MenuScreen(this, 800f, 480f));

		}

		public void setMenuState() {
			this.state = GameState.MENU;
		}

		public void backToMenu() {

			this.state = GameState.MENU;

			a(new MenuScreen(this, 800f, 480f));

		}

		/**
		 * Changes the state only; the current screen stays in place.
		 */
		public void showOptions() {
			this.state = GameState.OPTIONS;

		}

		public void showRules() {

			this.state = GameState.RULES;

		}

		public void startRunning() {
			this.state = GameState.RUNNING;

			a(new GameScreen(this, 800f, 480f));
		}

		public void showStats() {

			this.state = GameState.STATS;

		}

		public void applyLanguage() {
			
			new Strings(language);
			
		}
	}
