/*
 * Static store for the game's assets and settings. loadTextures must run once before anything
 * else: it loads the sound, textures and fonts, builds every region from fixed offsets, gets the
 * preferences object from i.a.a("Scopa"), picks one of four decks from the stored card type,
 * builds 40 card entries from it and writes defaults for settings. The getters, setters and add
 * methods then read and write single preference keys, with each write flushed at once.
 * setCardLayout switches decks at runtime, and ScopaGame calls dispose from its a().
 */
package com.cyvinor.scopa.android.input;

import c.a.a.i;
import c.a.a.o;
import c.a.a.u.m;

import com.badlogic.gdx.graphics.g2d.g;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class GameAssets {

		/**
		 * Every static asset field stays null until loadTextures assigns it, so reading one
		 * earlier gives null and dispose fails with a NullPointerException.
		 */
		public static m targetTexture;

		/**
		 * Never loaded on its own: it is only ever assigned one of the four deck textures below,
		 * in the card-type switch of loadTextures or setCardLayout.
		 */
		public static m deckTexture;
		
		public static m napoletaneTexture;
		public static m sicilianeTexture;
		public static m piacentineTexture;
		public static m trevisaneTexture;
		
		/**
		 * Set in the same switch cases as deckTexture, so every case changes the deck and its back
		 * together.
		 */
		public static m deckBackTexture;
		
		public static m napoletaneBackTexture;
		public static m sicilianeBackTexture;
		public static m piacentineBackTexture;
		public static m trevisaneBackTexture;
				
		public static m tableMenuTexture;
		public static m scoreCompleteTexture;
		public static m alertTableTexture;

		public static m titleTexture;
		public static m velinaTexture;

		/**
		 * Set from the stored cardType in loadTextures, or to 1 when preferences.a("cardType") is
		 * false, and again in setCardLayout; the switch in setCardLayout uses its argument
		 * instead.
		 */
		private static int cardTypeSetting;
			
		/**
		 * The starting 90 by 143 equals what cases 1 to 3 set; only case 4 changes them, to 73 by
		 * 150. Both values serve as the step and the size for every card entry and for
		 * deckBackRegion.
		 */
		private static int cardHeight = 143;
		private static int cardWidth = 90;
		
		public static m arrowLeftTexture;
		public static m arrowRightTexture;
		
		public static m greenButtonTexture;
		public static m greenButtonMiniTexture;

		public static m greenButtonDownTexture;
		
		public static m greenButtonMidDownTexture;
		public static m greenButtonMidTexture;
		
		public static m radioButtonTexture;
		public static m radioButtonDownTexture;
		
		public static m scoreMiniTexture;

		public static m optionsIconTexture;

		public static m sirJoeTexture;
		
		/**
		 * Each shadow font pairs with a base font and gets the same n().a arguments in
		 * loadTextures.
		 */
		public static com.badlogic.gdx.graphics.g2d.b_2 arialBlackFont;
		public static com.badlogic.gdx.graphics.g2d.b_2 segoeFont;
		public static com.badlogic.gdx.graphics.g2d.b_2 arialBlackShadowFont;
		public static com.badlogic.gdx.graphics.g2d.b_2 segoeShadowFont;

		/**
		 * Replaced by a fresh list of 40 entries whenever a deck is chosen; the entry for row y
		 * (0..3) and column x (0..9) sits at index y * 10 + x.
		 */
		public static List<g> cardRegions;
		
		public static g deckBackRegion;
		
		public static g arrowLeftRegion;
		public static g arrowRightRegion;
		
		/**
		 * Reassigned for every card entry; after the loop it refers to the entry at index 39.
		 */
		public static g cardRegion;
		public static g targetRegion;

		public static g optionsIconRegion;
		public static g optionsIconAltRegion;

		public static g scoreMiniRegion;
		
		public static g greenButtonRegion;
		public static g greenButtonDownRegion;

		public static g greenButtonMiniRegion;

		public static g greenButtonMidRegion;

		public static g greenButtonMidDownRegion;
		
		public static g radioButtonLeftRegion;
		public static g radioButtonMiddleRegion;
		public static g radioButtonRightRegion;

		public static g radioButtonDownLeftRegion;
		public static g radioButtonDownMiddleRegion;
		public static g radioButtonDownRightRegion;

		public static g sirJoeRegion;

		public static g titleRegion;

		public static g tableMenuRegion;
		public static g scoreCompleteRegion;    
		public static g alertTableRegion;
		public static g dialogBackgroundRegion;
		
		/**
		 * Assigned partway through loadTextures; every getter, setter and add method, and
		 * setCardLayout, uses it, so none of them may run before that point.
		 */
		private static o preferences;
		
		/**
		 * Loaded first in loadTextures and released last in dispose.
		 */
		public static c.a.a.r.b_2 cardDealSound;
		
		/**
		 * Calls a() on each loaded field in turn, so it needs loadTextures to have run: a null
		 * field stops it with a NullPointerException and the later fields are skipped. The fields
		 * keep their references afterwards.
		 */
		public static void dispose() {

			deckTexture.a();
			napoletaneTexture.a();
			sicilianeTexture.a();
			piacentineTexture.a();
			trevisaneTexture.a();
			
			targetTexture.a();
			
			deckBackTexture.a();
			
			napoletaneBackTexture.a();
			sicilianeBackTexture.a();
			piacentineBackTexture.a();
			trevisaneBackTexture.a();
			
			tableMenuTexture.a();
			scoreCompleteTexture.a();
			alertTableTexture.a();
			
			titleTexture.a();

			greenButtonTexture.a();
			greenButtonDownTexture.a();
			greenButtonMidTexture.a();
			greenButtonMidDownTexture.a();

			radioButtonTexture.a();
			radioButtonDownTexture.a();
						
			scoreMiniTexture.a();
			greenButtonMiniTexture.a();
			
			segoeFont.a();
			segoeShadowFont.a();
			arialBlackFont.a();
			arialBlackShadowFont.a();

			sirJoeTexture.a();

			arrowLeftTexture.a();
			arrowRightTexture.a();
			
			optionsIconTexture.a();
			
			scoreCompleteTexture.a();
			
			radioButtonTexture.a();
			radioButtonDownTexture.a();
			
			velinaTexture.a();
			
			cardDealSound.a();
			
		}

		/**
		 * Switches the active deck without loading anything, since loadTextures already loaded all
		 * four deck and back textures. It does not store c; setCardType does that separately, and
		 * cardTypeSetting here comes from the stored value, not from c.
		 */
		public static void setCardLayout(int c) {

			cardTypeSetting = getCardType();
			
			// For c outside 1..4 no case runs, so the previous deck, back and card size stay in
			// effect and the entries below are rebuilt from them.
			switch(c){

			case 1:	
				deckTexture = napoletaneTexture;
				
				deckBackTexture = napoletaneBackTexture;

				GameAssets.cardWidth = 90;
				GameAssets.cardHeight = 143;

				break;
				
			case 2:	
				deckTexture = piacentineTexture;
				
				deckBackTexture = piacentineBackTexture;

				GameAssets.cardWidth = 90;
				GameAssets.cardHeight = 143;
				
				break;
				
			case 3:	
				deckTexture = sicilianeTexture;
				
				deckBackTexture = sicilianeBackTexture;

				GameAssets.cardWidth = 90;
				GameAssets.cardHeight = 143;
				
				break;

			case 4:	
				deckTexture = trevisaneTexture;
				
				deckBackTexture = trevisaneBackTexture;

				GameAssets.cardWidth = 73;
				GameAssets.cardHeight = 150;
				
				break;
			}
			
			// Uses one card entry's width and height at offset 0,0, so case 4 gives 73 by 150 here
			// too.
			deckBackRegion = new g(deckBackTexture, 0, 0, GameAssets.cardWidth, GameAssets.cardHeight);
			deckBackRegion.a(false, true);

			// A new list is assigned rather than the old one cleared, so code that kept the
			// previous list still sees the previous deck's 40 entries.
			cardRegions = new ArrayList<g>();

			for (int y = 0; y < 4; y++) {
				for (int x = 0; x < 10; x++) {
					// Offsets follow the grid position: with deck 1, index 13 is y = 1, x = 3,
					// giving 270, 143, 90, 143; with deck 4 the same index gives 219, 150, 73,
					// 150.
					cardRegion = new g(deckTexture, x * GameAssets.cardWidth, y	* GameAssets.cardHeight, GameAssets.cardWidth, GameAssets.cardHeight);
					cardRegion.a(false, true);	
					
					cardRegions.add(cardRegion);
				}
			}

			
			
		}
		
		/**
		 * Writes only the stored value; ScopaGame copies it into its language field only in its
		 * d(), so a running game keeps its own field until that is set as well.
		 */
		public static void setLanguage(String l){
			
			preferences.a("language", l);
			preferences.flush();
			
		}

		/**
		 * No range check here; ScopaGame.d() replaces values outside 4..18 with 12 in its own
		 * field.
		 */
		public static int getAnimationSpeed(){
			
			return preferences.c("animationSpeed");
			
		}
		
		/**
		 * Each setter flushes right after its write, so every call persists on its own and a run
		 * of settings flushes once per key.
		 */
		public static void setAnimationSpeed(int s){
			
			preferences.a("animationSpeed", s);
			preferences.flush();
			
		}

		/**
		 * Returns the stored value even outside 1..4, and passing such a value to setCardLayout
		 * keeps the previous deck.
		 */
		public static int getCardType(){
			
			return preferences.c("cardType");
			
		}
		
		public static void setCardType(int c){
			
			preferences.a("cardType", c);
			preferences.flush();
			
		}		

		public static String getLanguage(){
			
			return preferences.b("language");	
			
		}
		
		public static void setPointsToWin(int value){
			
			preferences.a("pointsToWin", value);
			preferences.flush();
			
		}
		
		public static int getPointsToWin() {
			
	        return preferences.c("pointsToWin");
	        
	    }
	
			
		/**
		 * Read, add and write back: with perse stored as 5, addPerse(2) writes 7. A negative value
		 * lowers the total, and int overflow wraps silently.
		 */
		public static void addPerse(int value) {
			
	        value += preferences.c("perse");
	        
	        preferences.a("perse", value);
	        preferences.flush();
	        
	    }
		
		public static int getPerse() {
			
	        return preferences.c("perse");
	        
	    }
		
		/**
		 * Same read-add-write pattern as addPerse, on the "scope" key.
		 */
		public static void addScope(int value) {
			
	        value += preferences.c("scope");
	        
	        preferences.a("scope", value);
	        preferences.flush();
	        
	    }
		
		public static int getScope() {
			
	        return preferences.c("scope");
	        
	    }
		
		/**
		 * Same read-add-write pattern, on the "vsscope" key.
		 */
		public static void addVsScope(int value) {
			
	        value += preferences.c("vsscope");
	        
	        preferences.a("vsscope", value);
	        preferences.flush();
	        
	    }
		
		public static int getVsScope() {
			
	        return preferences.c("vsscope");
	        
	    }
		
		/**
		 * Same read-add-write pattern, on the "vinte" key.
		 */
		public static void addVinte(int value) {
			
	        value += preferences.c("vinte");
	        
	        preferences.a("vinte", value);
	        preferences.flush();
	        
	    }
		
		public static int getVinte() {
			
	        return preferences.c("vinte");
	        
	    }
		
		/**
		 * Stored as given; ScopaGame.d() accepts only 500..2000 and otherwise uses 1000, so a
		 * stored 300 is ignored the next time d() runs.
		 */
		public static void setWaitTime(int time){
		
			preferences.a("waitTime", time);
			preferences.flush();
			
		}
		
		public static int getWaitTime(){
		
			return preferences.c("waitTime");
			
		}
		
		/**
		 * No range check here; the default written by loadTextures is 1.
		 */
		public static void setSoundStatus(int soundStatus){

			preferences.a("soundStatus", soundStatus);
			preferences.flush();
			
		}
		
		public static int getSoundStatus(){
			
			return preferences.c("soundStatus");
			
		}
		
		/**
		 * Order matters: the sound, effect, back and menu textures and the fonts come first, then
		 * the preferences object, then the four decks. One deck is chosen from the stored card
		 * type, and defaults are written and flushed only at the end.
		 */
		public static void loadTextures() {

// SOUND			
			
			cardDealSound = i.c.a(i.e.a("data/card_deal.wav"));	
			
// EFFECTS			
			
			targetTexture = new m(i.e.a("data/target.png"));
			targetTexture.a(m.a_2.Nearest, m.a_2.Nearest);

			velinaTexture = new m(i.e.a("data/velina70.png"));
			velinaTexture.a(m.a_2.Nearest, m.a_2.Nearest);

			// 800 by 480 equals the size ScopaGame passes to MenuScreen and GameScreen.
			dialogBackgroundRegion = new g(velinaTexture, 0, 0, 800, 480);
			dialogBackgroundRegion.a(false, true);

			
// BACKS			
			
			napoletaneBackTexture = new m(i.e.a("data/carta_back_90.png"));
			napoletaneBackTexture.a(m.a_2.Nearest, m.a_2.Nearest);
			
			sicilianeBackTexture = new m(i.e.a("data/carta_back_90_s.png"));
			sicilianeBackTexture.a(m.a_2.Nearest, m.a_2.Nearest);
			
			piacentineBackTexture = new m(i.e.a("data/carta_back_90_p.png"));
			piacentineBackTexture.a(m.a_2.Nearest, m.a_2.Nearest);
			
			trevisaneBackTexture = new m(i.e.a("data/carta_back_73_t.png"));
			trevisaneBackTexture.a(m.a_2.Nearest, m.a_2.Nearest);
			
// MENUS			
			
			tableMenuTexture = new m(i.e.a("data/table_menu_clear.png"));
			tableMenuTexture.a(m.a_2.Nearest, m.a_2.Nearest);
			
			tableMenuRegion = new g(tableMenuTexture, 0, 0, 861, 542);
			tableMenuRegion.a(false, true);

			alertTableTexture = new m(i.e.a("data/alert_table.png"));
			alertTableTexture.a(m.a_2.Nearest, m.a_2.Nearest);
			
			alertTableRegion = new g(alertTableTexture, 0, 0, 458, 258);
			alertTableRegion.a(false, true);
			
			scoreCompleteTexture = new m(i.e.a("data/score_table_complete.png"));
			scoreCompleteTexture.a(m.a_2.Nearest, m.a_2.Nearest);

			scoreCompleteRegion = new g(scoreCompleteTexture, 0, 0, 708, 388);
			scoreCompleteRegion.a(false, true);

			titleTexture = new m(i.e.a("data/title.png"));
			titleTexture.a(m.a_2.Nearest, m.a_2.Nearest);
			
			titleRegion = new g(titleTexture, 0, 0, 202, 156);
			titleRegion.a(false, true);

			greenButtonTexture = new m(i.e.a("data/green_button.png"));
			greenButtonTexture.a(m.a_2.Nearest, m.a_2.Nearest);

			greenButtonRegion = new g(greenButtonTexture, 0, 0, 322, 53);
			greenButtonRegion.a(false, true);

			greenButtonDownTexture = new m(i.e.a("data/green_button_down.png"));
			greenButtonDownTexture.a(m.a_2.Nearest, m.a_2.Nearest);

			greenButtonDownRegion = new g(greenButtonDownTexture, 0, 0, 322, 53);
			greenButtonDownRegion.a(false, true);

			greenButtonMidTexture = new m(i.e.a("data/green_button_mid.png"));
			greenButtonMidTexture.a(m.a_2.Nearest, m.a_2.Nearest);

			greenButtonMidRegion = new g(greenButtonMidTexture, 0, 0, 208, 53);
			greenButtonMidRegion.a(false, true);

			greenButtonMidDownTexture = new m(i.e.a("data/green_button_mid_down.png"));
			greenButtonMidDownTexture.a(m.a_2.Nearest, m.a_2.Nearest);

			greenButtonMidDownRegion = new g(greenButtonMidDownTexture, 0, 0, 208, 53);
			greenButtonMidDownRegion.a(false, true);

			radioButtonTexture = new m(i.e.a("data/radio_button.png"));
			radioButtonTexture.a(m.a_2.Nearest, m.a_2.Nearest);

			// The three entries sit side by side with no gap: 0 + 110 = 110, 110 + 112 = 222 and
			// 222 + 110 = 332, so left and right are 110 wide and the middle 112.
			radioButtonLeftRegion = new g(radioButtonTexture, 0, 0, 110, 34);
			radioButtonLeftRegion.a(false, true);
			
			radioButtonMiddleRegion = new g(radioButtonTexture, 110, 0, 112, 34);
			radioButtonMiddleRegion.a(false, true);
			
			radioButtonRightRegion = new g(radioButtonTexture, 222, 0, 110, 34);
			radioButtonRightRegion.a(false, true);
			

			radioButtonDownTexture = new m(i.e.a("data/radio_button_down.png"));
			radioButtonDownTexture.a(m.a_2.Nearest, m.a_2.Nearest);

			// Same offsets and sizes as the three normal entries, so each down entry lines up with
			// its normal one.
			radioButtonDownLeftRegion = new g(radioButtonDownTexture, 0, 0, 110, 34);
			radioButtonDownLeftRegion.a(false, true);
			
			radioButtonDownMiddleRegion = new g(radioButtonDownTexture, 110, 0, 112, 34);
			radioButtonDownMiddleRegion.a(false, true);
			
			radioButtonDownRightRegion = new g(radioButtonDownTexture, 222, 0, 110, 34);
			radioButtonDownRightRegion.a(false, true);
			
			
			scoreMiniTexture = new m(i.e.a("data/score_mini.png"));
			scoreMiniTexture.a(m.a_2.Nearest, m.a_2.Nearest);

			scoreMiniRegion = new g(scoreMiniTexture, 0, 0, 131, 164);
			scoreMiniRegion.a(false, true);

			greenButtonMiniTexture = new m(i.e.a("data/green_button_mini.png"));
			greenButtonMiniTexture.a(m.a_2.Nearest, m.a_2.Nearest);

			greenButtonMiniRegion = new g(greenButtonMiniTexture, 0, 0, 124, 50);
			greenButtonMiniRegion.a(false, true);

			sirJoeTexture = new m(i.e.a("data/SirJoe.png"));
			sirJoeTexture.a(m.a_2.Nearest, m.a_2.Nearest);

			sirJoeRegion = new g(sirJoeTexture, 0, 0, 148, 64);
			sirJoeRegion.a(false, true);

			arrowLeftTexture = new m(i.e.a("data/FrecciaSinistra.png"));
			arrowLeftTexture.a(m.a_2.Nearest, m.a_2.Nearest);

			arrowLeftRegion = new g(arrowLeftTexture, 0, 0, 59, 67);
			arrowLeftRegion.a(false, true);

			arrowRightTexture = new m(i.e.a("data/FrecciaDestra.png"));
			arrowRightTexture.a(m.a_2.Nearest, m.a_2.Nearest);

			arrowRightRegion = new g(arrowRightTexture, 0, 0, 59, 67);
			arrowRightRegion.a(false, true);
			
			optionsIconTexture = new m(i.e.a("data/options_icon.png"));
			optionsIconTexture.a(m.a_2.Nearest, m.a_2.Nearest);

			optionsIconRegion = new g(optionsIconTexture, 0, 0, 50, 52);
			optionsIconRegion.a(false, true);
			
			// Starts at 50, right after the first 50-wide entry, so the two entries come from
			// adjacent parts of one texture.
			optionsIconAltRegion = new g(optionsIconTexture, 50, 0, 50, 52);
			optionsIconAltRegion.a(false, true);
			
			targetRegion = new g(targetTexture, 0, 0, 51, 51);
			targetRegion.a(false, true);

// FONTS			
			
			segoeFont = new com.badlogic.gdx.graphics.g2d.b_2(i.e.a("data/Font_Segoe_script.fnt"));
			segoeFont.n().a(1f, -1f);

			segoeShadowFont = new com.badlogic.gdx.graphics.g2d.b_2(i.e.a("data/Font_Segoe_script_shadow.fnt"));
			segoeShadowFont.n().a(1f, -1f);
			
			arialBlackFont = new com.badlogic.gdx.graphics.g2d.b_2(i.e.a("data/arial_black.fnt"));
			arialBlackFont.n().a(0.6f, -0.6f);
				
			arialBlackShadowFont = new com.badlogic.gdx.graphics.g2d.b_2(i.e.a("data/arial_black_shadow.fnt"));
			arialBlackShadowFont.n().a(0.6f, -0.6f);
			
// PREFERENCES			
			
			preferences = i.a.a("Scopa");			
			
			// When preferences.a("cardType") is false deck 1 is used, matching the cardType
			// default of 1 written further down.
			if (preferences.a("cardType")) {
		        cardTypeSetting = preferences.c("cardType");
		    } else {
		    	cardTypeSetting = 1;
		    }
			
// CARDS			
			
			napoletaneTexture = new m(i.e.a("data/carte_900_572.png"));
			napoletaneTexture.a(m.a_2.Nearest, m.a_2.Nearest);

			piacentineTexture = new m(i.e.a("data/carte_900_572_p.png"));
			piacentineTexture.a(m.a_2.Nearest, m.a_2.Nearest);
			
			sicilianeTexture = new m(i.e.a("data/carte_900_572_s.png"));
			sicilianeTexture.a(m.a_2.Nearest, m.a_2.Nearest);

			trevisaneTexture = new m(i.e.a("data/carte_900_572_t.png"));
			trevisaneTexture.a(m.a_2.Nearest, m.a_2.Nearest);

// CARD TYPE SELECTION			
			
			switch(cardTypeSetting){

			case 1:	
				
				deckTexture = napoletaneTexture;
				
				deckBackTexture = napoletaneBackTexture;
				
				GameAssets.cardWidth = 90;
				GameAssets.cardHeight = 143;

				break;
				
			case 2:	
				
				deckTexture = piacentineTexture;
				
				deckBackTexture = piacentineBackTexture;
				
				GameAssets.cardWidth = 90;
				GameAssets.cardHeight = 143;

				break;
				
			case 3:	
				
				deckTexture = sicilianeTexture;
				
				deckBackTexture = sicilianeBackTexture;
				
				GameAssets.cardWidth = 90;
				GameAssets.cardHeight = 143;
				
				break;

			case 4:	
				
				deckTexture = trevisaneTexture;
				
				deckBackTexture = trevisaneBackTexture;

				GameAssets.cardWidth = 73;
				GameAssets.cardHeight = 150;
				
				break;
			}
			
			// Same slicing as in setCardLayout. With deck 1 the last column starts at 9 * 90 =
			// 810, and the grid spans 10 * 90 = 900 by 4 * 143 = 572, the numbers in the deck file
			// names.
			deckBackRegion = new g(deckBackTexture, 0, 0, GameAssets.cardWidth, GameAssets.cardHeight);
			deckBackRegion.a(false, true);
			
			cardRegions = new ArrayList<g>();

			for (int y = 0; y < 4; y++) {
				for (int x = 0; x < 10; x++) {
					cardRegion = new g(deckTexture, x * GameAssets.cardWidth, y	* GameAssets.cardHeight, GameAssets.cardWidth, GameAssets.cardHeight);
					cardRegion.a(false, true);	
					
					cardRegions.add(cardRegion);
				}
			}
	
// PREFERENCES DEFAULTS			
			
			
			if (!preferences.a("vinte")) {
		        preferences.a("vinte",0);
		    }
			
			if (!preferences.a("perse")) {
		        preferences.a("perse",0);
		    }
			
			if (!preferences.a("scope")) {
		        preferences.a("scope",0);
		    }
			
			if (!preferences.a("vsscope")) {
		        preferences.a("vsscope",0);
		    }
			
			if (!preferences.a("animationSpeed")) {
		        preferences.a("animationSpeed",12);
		    }
			
			 if (!preferences.a("pointsToWin")) {
			        preferences.a("pointsToWin",11);
			    }
			
			 if (!preferences.a("waitTime")) {
			        preferences.a("waitTime",1000);
			    }
			 
			 // The device's language code becomes the default, so a device set to Italian stores
			 // "it" and ScopaGame gives it languageId 1.
			 if (!preferences.a("language")) {
			        preferences.a("language",Locale.getDefault().getLanguage());
			    }
						 
			 if (!preferences.a("cardType")) {
			        preferences.a("cardType", 1);
			    }
			 
			 if (!preferences.a("soundStatus")) {
			        preferences.a("soundStatus", 1);
			    }
			 
			 // One flush covers all the default writes above.
			 preferences.flush();			 
			 
		}

	}
