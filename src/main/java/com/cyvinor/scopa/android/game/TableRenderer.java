/*
 * Draws the Scopa table each frame into a fixed 800x480 layout that sits centred inside a camera
 * view whose size resize derives from the screen's aspect ratio. render reads the GameTable's
 * phase to choose what to draw: score header and capture piles, hands, table cards, moving cards,
 * the capture panels, the scoreboard, and the pause menu or confirm dialog. Draw order sets the
 * layering, so later blocks cover earlier ones. resize computes offsetX and offsetY, which nearly
 * every draw call adds, writes them into the table and installs a fresh touch handler with the new
 * scale. Some draw methods also write back into the table: debug pile layouts store card
 * positions, and the panels replace the continue and discard button fields each frame.
 */
package com.cyvinor.scopa.android.game;

import android.opengl.GLES20;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.glutils.ShapeRenderer;
import com.cyvinor.scopa.android.ScopaGame;
import com.cyvinor.scopa.android.card.Card;
import com.cyvinor.scopa.android.input.GameAssets;
import com.cyvinor.scopa.android.input.GameTouchHandler;
import com.cyvinor.scopa.android.input.Strings;

public class TableRenderer {
	
	/**
	 * Game state read on every frame; resize writes originX and originY into it, and the panel
	 * methods replace some of its button fields.
	 */
	private GameTable table;
	private OrthographicCamera camera;
	private ShapeRenderer shapes;

	private ScopaGame game;
	
	/**
	 * Camera view size in layout units; resize pins one side to 480 or 800, derives the other from
	 * the screen ratio and rounds both to even numbers.
	 */
	private float viewHeight;
	private float viewWidth;
	private float targetAspect;
	private float aspectRatio;
	/**
	 * Ratios of view size to the sizes reported by Gdx.b, recomputed in resize and handed to
	 * GameTouchHandler.
	 */
	private float scaleX;
	private float scaleY;
	/**
	 * Both stay 0, the Java default, until resize first runs, so until then the layout is drawn at
	 * the view's origin.
	 */
	private float offsetX;
	private float offsetY;
	
	private SpriteBatch batch;
	
	/**
	 * The scaleX and scaleY arguments are only stored here; resize overwrites them and is the only
	 * place they reach a touch handler.
	 */
	public TableRenderer(ScopaGame game, GameTable table, float height, float width, float scaleX, float scaleY) {
		this.table = table;
		this.game = game;
		this.viewHeight = height;
		this.viewWidth = width;
		this.scaleX = scaleX;
		this.scaleY = scaleY;
		camera = new OrthographicCamera();
		// The true argument makes y grow downward, so every y value in this class counts from the
		// top of the view.
		camera.setToOrtho(true, viewWidth, viewHeight);
		batch = new SpriteBatch();
		batch.a(camera.f);
		shapes = new ShapeRenderer();
		shapes.a(camera.f);
		setup();
	}
	
	
	private void setup() {
		
	}
	
	/**
	 * Loops from the last index down to 0, so card 0 is drawn last and covers the others where
	 * positions overlap; positions come from each card and only the offsets are added here.
	 */
	public void drawTableCards() {
		// draw table cards
		int baseX = (10 - table.tableCards.size()) / 2;
		for (int i=table.tableCards.size()-1; i>-1; i--) {
			if (table.tableCards.size() > 0) {
				batch.draw(table.tableCards.get(i).texture, table.tableCards.get(i).position.a + offsetX, table.tableCards.get(i).position.b + offsetY);
			}
		}		
	}
	
	/**
	 * Everything is drawn in one pass, bottom layer first: table background, then phase-dependent
	 * cards and panels, then the deck, pause button and turn indicator, and finally the pause menu
	 * or confirm dialog over the whole table.
	 */
	public void render(float delta) {

		Gdx.f.a(0,0,0,1);
		Gdx.f.p(GLES20.GL_COLOR_BUFFER_BIT);
		batch.b();
		shapes.begin(ShapeRenderer.ShapeType.Line);
		
		// The background starts 29 units up and left of the layout origin, so its edges reach past
		// the 800x480 area on every side.
		batch.draw(GameAssets.tableMenuRegion, -29 + offsetX, -29 + offsetY);
		
		// draw design and funcion areas
		if ((table.isPhase(GameTable.TurnPhase.ATTESAPROSSIMOTURNO) == false) && (table.isPhase(GameTable.TurnPhase.GAMEOVER) == false)) {
			// draw score header
			drawScoreHeader();
			// draw player take pile
			drawPlayerPile();
			// draw opponent take pile
			drawOpponentPile();
		}
		
		// Hands and table cards are skipped in the two card-moving phases; the moving-card block
		// further down draws the moves and, in MUOVICARTETURNO, the table cards in its own order.
		if ((table.isPhase(GameTable.TurnPhase.MUOVICARTEMANO)==false) && (table.isPhase(GameTable.TurnPhase.MUOVICARTETURNO)==false)) {
			// draw player hand
			drawPlayerHand();
			// draw opponent hand face down
			drawOpponentHand();
			// draw table cards
			drawTableCards();
		}
		
		// The player panel shows during PRESAGIOCATORE and AUTOPLAYGIOCATORE, the opponent panel
		// during the matching opponent phases; both read table.currentCard and
		// table.pendingCaptures.
		if (table.isPhase(GameTable.TurnPhase.PRESAGIOCATORE) || table.isPhase(GameTable.TurnPhase.AUTOPLAYGIOCATORE)) {
			// draw player panel
			drawPlayerPanel();
		}
		if (table.isPhase(GameTable.TurnPhase.PRESAAVVERSARIO) || table.isPhase(GameTable.TurnPhase.AUTOPLAYAVVERSARIO)) {
			// draw opponent panel
			drawOpponentPanel();
		}
		
		// The scoreboard appears in exactly the two phases that hide the score header and the
		// capture piles.
		if ((table.isPhase(GameTable.TurnPhase.ATTESAPROSSIMOTURNO) || table.isPhase(GameTable.TurnPhase.GAMEOVER)) ) {
			// draw the scoreboard
			drawScoreboard();
		}
		
		// draw cards moving to a player
		if ((table.phase == GameTable.TurnPhase.MUOVICARTEGIOCATORE) || (table.phase == GameTable.TurnPhase.MUOVICARTEAVVERSARIO) ) {
			// Drawn after the panels and scoreboard, so cards moving toward a player pass over
			// them.
			for (int i=0; i<table.cardMoves.size(); i++) {
				batch.draw(table.cardMoves.get(i).sprite, table.cardMoves.get(i).position.a, table.cardMoves.get(i).position.b);
			}
		}
		
		// Moves are drawn before the table cards here, so in MUOVICARTETURNO the table cards cover
		// the moving ones; in MUOVICARTEMANO no table cards are drawn.
		if ( (table.phase == GameTable.TurnPhase.MUOVICARTEMANO) || (table.phase == GameTable.TurnPhase.MUOVICARTETURNO) ) {
			
			// draw cards in hand before table cards
			for (int i=0; i<table.cardMoves.size(); i++) {
				batch.draw(table.cardMoves.get(i).sprite, table.cardMoves.get(i).position.a + offsetX, table.cardMoves.get(i).position.b + offsetY);
			}
			
			if (table.phase == GameTable.TurnPhase.MUOVICARTETURNO) {
				drawTableCards();
			}
		}
		
		// draw the deck
		drawDeck();
		// Drawn after the deck so the pause button stays visible over it.
		table.pauseButton.draw(batch, offsetX, offsetY);
		
		// draw turn indicator
		if (table.phase != GameTable.TurnPhase.TURNOGIOCATORE) {
			batch.draw(GameAssets.optionsIconRegion, 20+offsetX, 410 + offsetY);
		}
		
		// The menu background is drawn over the whole table, then one row of options per setting,
		// each row's title at x 380.
		if (table.phase == GameTable.TurnPhase.PAUSE) {

			// draw the pause menu
			batch.draw(GameAssets.dialogBackgroundRegion, 0 + offsetX, 0 + offsetY);
			
			// draw speed label
			drawTitle(Strings.speedTitle, 380, 108, Color.e, 16);

			// button 1
			table.speedSlowOption.deselect();
			// button 2
			table.speedNormalOption.deselect();
			// button 3
			table.speedFastOption.deselect();
			// All three options are deselected just above, then only the matching case selects
			// one: 4 selects fast, 12 normal, 18 slow. The chosen label is drawn in Color.e and
			// the other two in Color.g. Any other value matches no case, so no speed option or
			// label is drawn.
			switch (game.animationSpeed) {
			case 4:
				table.speedFastOption.select();
				table.speedSlowOption.draw(batch, offsetX, offsetY);
				table.speedNormalOption.draw(batch, offsetX, offsetY);
				table.speedFastOption.draw(batch, offsetX, offsetY);
				drawTitle(Strings.speedLabel1, 460, 108, Color.g, 1);
				drawTitle(Strings.speedLabel2, 570, 108, Color.g, 1);
				drawTitle(Strings.speedLabel3, 680, 108, Color.e, 1);
				break;
			case 12:
				table.speedNormalOption.select();
				table.speedSlowOption.draw(batch, offsetX, offsetY);
				table.speedNormalOption.draw(batch, offsetX, offsetY);
				table.speedFastOption.draw(batch, offsetX, offsetY);
				drawTitle(Strings.speedLabel1, 460, 108, Color.g, 1);
				drawTitle(Strings.speedLabel2, 570, 108, Color.e, 1);
				drawTitle(Strings.speedLabel3, 680, 108, Color.g, 1);
				break;
			case 18:
				table.speedSlowOption.select();
				table.speedSlowOption.draw(batch, offsetX, offsetY);
				table.speedNormalOption.draw(batch, offsetX, offsetY);
				table.speedFastOption.draw(batch, offsetX, offsetY);
				drawTitle(Strings.speedLabel1, 460, 108, Color.e, 1);
				drawTitle(Strings.speedLabel2, 570, 108, Color.g, 1);
				drawTitle(Strings.speedLabel3, 680, 108, Color.g, 1);
				break;
			}

			// draw points label
			drawTitle(Strings.waitTimeTitle, 380, 158, Color.e, 16);
			
			// button 1
			table.waitShortOption.deselect();
			// button 2
			table.waitNormalOption.deselect();
			// button 3
			table.waitLongOption.deselect();
			// Same pattern as the speed row: 500 selects short, 1000 normal, 2000 long, and any
			// other value draws no wait options or labels.
			switch (game.waitTime) {
			case 500:
				table.waitShortOption.select();
				table.waitShortOption.draw(batch, offsetX, offsetY);
				table.waitNormalOption.draw(batch, offsetX, offsetY);
				table.waitLongOption.draw(batch, offsetX, offsetY);
				drawTitle(Strings.waitLabel1, 460, 158, Color.e, 1);
				drawTitle(Strings.waitLabel2, 570, 158, Color.g, 1);
				drawTitle(Strings.waitLabel3, 680, 158, Color.g, 1);
				break;
			case 1000:
				table.waitNormalOption.select();
				table.waitShortOption.draw(batch, offsetX, offsetY);
				table.waitNormalOption.draw(batch, offsetX, offsetY);
				table.waitLongOption.draw(batch, offsetX, offsetY);
				drawTitle(Strings.waitLabel1, 460, 158, Color.g, 1);
				drawTitle(Strings.waitLabel2, 570, 158, Color.e, 1);
				drawTitle(Strings.waitLabel3, 680, 158, Color.g, 1);
				break;
			case 2000:
				table.waitLongOption.select();
				table.waitShortOption.draw(batch, offsetX, offsetY);
				table.waitNormalOption.draw(batch, offsetX, offsetY);
				table.waitLongOption.draw(batch, offsetX, offsetY);
				drawTitle(Strings.waitLabel1, 460, 158, Color.g, 1);
				drawTitle(Strings.waitLabel2, 570, 158, Color.g, 1);
				drawTitle(Strings.waitLabel3, 680, 158, Color.e, 1);
				break;
			}
			
			// draw language label
			drawTitle(Strings.languageTitle, 380, 258, Color.e, 16);
			
			// button 1
			table.italianOption.deselect();
			// button 2
			table.englishOption.deselect();
			// languageId 1 selects the Italian option and 2 the English one; the two option names
			// are literal text, not taken from Strings.
			switch (game.languageId) {
			case 1:
				table.italianOption.select();
				table.italianOption.draw(batch, offsetX, offsetY);
				table.englishOption.draw(batch, offsetX, offsetY);
				drawTitle("Italiano", 460, 258, Color.e, 1);
				drawTitle("English", 570, 258, Color.g, 1);
				break;
			case 2:
				table.englishOption.select();
				table.italianOption.draw(batch, offsetX, offsetY);
				table.englishOption.draw(batch, offsetX, offsetY);
				drawTitle("Italiano", 460, 258, Color.g, 1);
				drawTitle("English", 570, 258, Color.e, 1);
				break;
			}
			
			// draw sound label
			drawTitle(Strings.soundTitle, 380, 208, Color.e, 16);
			
			// button 1
			table.soundOnOption.deselect();
			// button 2
			table.soundOffOption.deselect();
			// soundStatus 1 selects ON and 2 selects OFF. This row sits at y 208, above the
			// language row at 258, even though it is drawn after it.
			switch (game.soundStatus) {
			case 1:
				table.soundOnOption.select();
				table.soundOnOption.draw(batch, offsetX, offsetY);
				table.soundOffOption.draw(batch, offsetX, offsetY);
				drawTitle("ON", 460, 208, Color.e, 1);
				drawTitle("OFF", 570, 208, Color.g, 1);
				break;
			case 2:
				table.soundOffOption.select();
				table.soundOnOption.draw(batch, offsetX, offsetY);
				table.soundOffOption.draw(batch, offsetX, offsetY);
				drawTitle("ON", 460, 208, Color.g, 1);
				drawTitle("OFF", 570, 208, Color.e, 1);
				break;
			}
			
			// button 1
			table.menuButton.draw(batch, offsetX, offsetY);
			// Bottom-row labels sit at x 192, 400 and 608, all at y 362, centred between the three
			// buttons drawn above them.
			drawTitle(Strings.menuLabel, (200-8), 362, Color.e, 1);
			
			// button 2
			table.resumeButton.draw(batch, offsetX, offsetY);
			drawTitle(Strings.continueLabel, 400, 362, Color.e, 1);
			
			// button 3
			table.quitButton.draw(batch, offsetX, offsetY);
			drawTitle(Strings.quitLabel, (608), 362, Color.e, 1);
			

		}
		
		// The menu dialog and the quit dialog share one layout and the same Yes and No buttons;
		// only the phase that is active differs.
		if ((table.phase == GameTable.TurnPhase.MENUDIALOG) || (table.phase == GameTable.TurnPhase.QUITDIALOG)) {
			
			// draw the dialog
			batch.draw(GameAssets.dialogBackgroundRegion, 0 + offsetX, 0 + offsetY);
			batch.draw(GameAssets.alertTableRegion, 175 + offsetX, 115 + offsetY);
			
			// draw dialog title
			drawTitle(Strings.dialogTitle, 400, 170, Color.E, 1);
			
			// draw dialog message
			drawTitle(Strings.dialogMessage, 400, 220, Color.e, 1);
			
			// button 1
			table.yesButton.draw(batch, offsetX, offsetY);
			drawTitle(Strings.yesLabel, 328, 312, Color.e, 1);
			
			// button 2
			table.discardOrNoButton.draw(batch, offsetX, offsetY);
			// The button drawn just above is table.discardOrNoButton, the same field
			// drawPlayerPanel replaces while it offers a discard, so both screens use one button
			// slot.
			drawTitle(Strings.noLabel, 472, 312, Color.e, 1);			
			
		}
		
		batch.c();
		shapes.n();

		shapes.begin(ShapeRenderer.ShapeType.Filled);
		
		shapes.n();
	}

	/**
	 * Runs on every size change and rebuilds the camera, offsets, table origin and touch handler
	 * together; the camera and the touch handler would disagree if only some of these were
	 * updated.
	 */
	public void resize(int width, int height) {
		System.out.println("resize");
		System.out.println("" + width + "X" + height);
	    // calculate new viewport
	    targetAspect = 800.0f / 480.0f;
	    
	    // A 1280x720 screen gives 1.7778, above the target of 800/480 = 1.6667.
	    aspectRatio = width / ((float) height);
	    
	    System.out.println("" + aspectRatio + "X" + targetAspect);
		// For 1280x720, viewWidth = round(1.7778 * 480) = round(853.33) = 853, and viewHeight
		// stays 480.
		if (aspectRatio > targetAspect) {
			// in such case, we screen is horizontally longer than viewport
			// we use its height as reference
			viewWidth = Math.round(aspectRatio * 480.0f);
			viewHeight = 480.0f;
		}
		// For 800x600 the ratio is 1.3333, so viewHeight = round(800 / 1.3333) = 600 and viewWidth
		// = 800. If the ratio equals the target exactly, neither branch runs and the previous view
		// size is kept.
		if (aspectRatio < targetAspect) {
			// in such case, we screen is vertically longer than viewport
			// we use its width as reference
			viewHeight = Math.round(800f / aspectRatio);
			viewWidth = 800.0f;
		}
		// Math.round yields whole numbers, so adding 1 turns an odd size into an even one and the
		// offsets below split evenly: 853 becomes 854.
		if (viewHeight % 2.0f != 0.0f) {
			viewHeight = viewHeight + 1.0f;
		}
		if (viewWidth % 2.0f != 0.0f) {
			viewWidth = viewWidth + 1.0f;
		}
		// build a new viewport
		camera.setToOrtho(true, viewWidth, viewHeight);
		// Every draw that adds offsetX and offsetY centres the 800x480 layout inside the wider
		// view. The same values go to the table so card moves and touches use the same shift.
		offsetX = Math.round((viewWidth-800.0f)/2.0f);
		// For 854x480 this gives offsetX = round(54 / 2) = 27 and offsetY = 0; for 800x600 it
		// gives offsetX = 0 and offsetY = 60.
		offsetY = Math.round((viewHeight-480.0f)/2.0f);
		
		table.originX = offsetX;
		table.originY = offsetY;
		
		// Same hand-off as in the constructor, repeated after the camera has been rebuilt.
		batch.a(camera.f);
		shapes.a(camera.f);
		
		// For example, a view 854 wide over a reported width of 1280 gives scaleX of about 0.667.
		scaleX = viewWidth / Gdx.b.getWidth();
		scaleY = viewHeight / Gdx.b.getHeight();
		System.out.println("" + offsetX + "X" + offsetY);

		// A new handler is installed on every resize because the scale values are passed as
		// floats, by value, and an older handler would keep the old ones.
		Gdx.d.setInputProcessor(new GameTouchHandler(game, table, scaleX, scaleY));

		System.out.println("-------------");
	}

	/**
	 * Callers pass layout coordinates; the offsets are added here. The shadow is drawn first, 2
	 * units left and 2 down, then the colour is applied to the main font and the text is drawn
	 * over the shadow.
	 */
	public void drawLabel(CharSequence msg, float x, float y, Color clr, Integer align) {
		// shadow
		GameAssets.segoeShadowFont.a(batch, "" + msg, (x - 2) + offsetX, (y + 2) + offsetY, 0, align, false);
		// text
		GameAssets.segoeFont.a(clr);
		GameAssets.segoeFont.a(batch, "" + msg, x + offsetX, y + offsetY, 0, align, false);
		
	}

	/**
	 * With debugFlag set, captured cards are also laid out face up from x 713, each card's
	 * position is written back, and a new row starts half a card lower once posX passes 800.
	 */
	public void drawOpponentPile() {
		if (table.debugFlag) {
			int posX = 713;
			int posY = 0;
			for (Card c : table.opponentCaptures) {
				batch.draw(c.texture, posX, posY);
				c.position.a = posX;
				c.position.b = posY;
				posX = posX + table.cardWidth;
				if (posX > 800) {
					posX = 713;
					posY = posY + (table.cardHeight/2);
				} 
			}
		}
		
		// The pile draws size/10 + 2 card backs, or none when empty, each shifted 1 left and 1
		// down: 25 captures give 4 backs, ending 3 units from the start.
		int offset = table.opponentCaptureX;
		float yOffset = table.opponentCaptureY;
		
		// draw the pile
		int displaySize = 0;
		if (table.opponentCaptures.size() > 0) {
			displaySize = (table.opponentCaptures.size()/10)+2;
		}
		for (int i=0; i<displaySize; i++) {
			batch.draw(GameAssets.deckBackRegion, offset + offsetX, yOffset + offsetY);
			offset -= 1;
			yOffset += 1;
		}
	}

	/**
	 * Same shadow-then-text sequence as drawLabel, using the Arial Black font pair instead of the
	 * Segoe pair.
	 */
	public void drawTitle(CharSequence msg, float x, float y, Color clr, Integer align) {
		// shadow
		GameAssets.arialBlackShadowFont.a(batch, "" + msg, (x - 2) + offsetX, (y + 2) + offsetY, 0, align, false);
		// text
		GameAssets.arialBlackFont.a(clr);
		GameAssets.arialBlackFont.a(batch, "" + msg, x + offsetX, y + offsetY, 0, align, false);		
	}

	/**
	 * The debug layout starts at x 617, wraps once posX passes 704 and steps down a third of a
	 * card height, so it stays left of the opponent's debug area at 713.
	 */
	public void drawPlayerPile() {
		if (table.debugFlag) {
			int posX = 617;
			int posY = 0;
			for (Card c : table.playerCaptures) {
				batch.draw(c.texture, posX, posY);
				c.position.a = posX;
				c.position.b = posY;
				posX = posX + table.cardWidth;
				if (posX > 704) {
					posX = 617;
					posY = posY + (table.cardHeight / 3);
				} 
			}
		}
		
		int offset = table.playerCaptureX;
		float yOffset = table.playerCaptureY;
		
		// draw the pile
		int displaySize = 0;
		if (table.playerCaptures.size() > 0) {
			displaySize = (table.playerCaptures.size()/10)+2;
		}
		for (int i=0; i<displaySize; i++) {
			batch.draw(GameAssets.deckBackRegion, offset + offsetX, yOffset + offsetY);
			offset -= 1;
			yOffset += 1;
		}
	}

	/**
	 * Each opponent card is drawn as a deck back at its own stored position, so its face is never
	 * shown.
	 */
	public void drawOpponentHand() {
		// draw opponent hand
		for (Card c : table.opponentHand) {
			batch.draw(GameAssets.deckBackRegion, c.position.a + offsetX, c.position.b + offsetY);
		}
	}

	/**
	 * Positions are kept in layout coordinates on each card, and only the offsets are added here.
	 */
	public void drawPlayerHand() {
		// draw player's hand
		for (Card c : table.playerHand) {
			batch.draw(c.texture, c.position.a + offsetX, c.position.b + offsetY);
		}
	}

	/**
	 * The deck stack starts at table.deckX and table.deckY. It uses the same size/10 + 2
	 * layering as the capture piles.
	 */
	public void drawDeck() {
		// For 40 cards in the deck, 40/10 + 2 = 6 backs are drawn, the last one at deckX - 5,
		// deckY + 5.
		int offset = table.deckX;
		int yOffset = table.deckY;
		// draw the deck
		int displaySize = 0;
		if (table.deck.size() > 0) {
			displaySize = (table.deck.size()/10)+2;
		}
		for (int i=0; i<displaySize; i++) {
			batch.draw(GameAssets.deckBackRegion, offset + offsetX, yOffset + offsetY);
			offset -= 1;
			yOffset += 1;
		}
	}

	/**
	 * Text is drawn at x 664 + 64 = 728 over the mini score panel, and the rows fall at y 45, 72,
	 * 92, 117, 144 and 164.
	 */
	public void drawScoreHeader() {
		int offset = 664;
		int hOffset = 47;
		
		batch.draw(GameAssets.scoreMiniRegion, offset + offsetX, hOffset + offsetY);
		
		drawTitle(Strings.scoreHeader, offset + 64, hOffset - 2, Color.x, 1);
		
		drawTitle(Strings.youLabel + " " + Strings.versusCpuLabel, offset + 64, hOffset + 25, Color.e, 1);
		
		drawTitle(table.playerPoints + "  -  " + table.opponentPoints, offset + 64, hOffset + 45, Color.e, 1);
		
		drawTitle(Strings.scopeHeader, offset + 64, hOffset + 70, Color.x, 1);
	
		drawTitle(Strings.youLabel + " " + Strings.versusCpuLabel, offset + 64, hOffset + 97, Color.e, 1);
		
		drawTitle(table.scopePlayer + "  -  " + table.scopeOpponent, offset + 64, hOffset + 117, Color.e, 1);
	}

	/**
	 * table.currentCard is dereferenced with no check, so it must be set whenever an opponent
	 * panel phase is active; pending captures are drawn from the last index down so index 0 ends
	 * on top.
	 */
	public void drawOpponentPanel() {
		batch.draw(table.currentCard.texture, table.currentCard.position.a + offsetX, table.currentCard.position.b + offsetY);
		for (int i=table.pendingCaptures.size()-1; i>-1; i--) {
			if (table.pendingCaptures.size() > 0) {
				batch.draw(table.pendingCaptures.get(i).texture, table.pendingCaptures.get(i).position.a + offsetX, table.pendingCaptures.get(i).position.b + offsetY);
			}
		}		
		// The Ok button sprite is built again each frame at the current offsets and replaces
		// table.continueButton. Any later resize is therefore picked up on the next frame.
		if (table.autoPlay == false) {
			table.continueButton = table.createSpriteButton(640 + offsetX, 400 + offsetY, 
					GameAssets.greenButtonMiniRegion.b(),
					GameAssets.greenButtonMiniRegion.a(),
					GameAssets.greenButtonMiniRegion, GameAssets.greenButtonMiniRegion);
			// draw ok
			table.continueButton.draw(batch);
			// The button's position already includes the offsets, which is why it is drawn through
			// draw(batch) rather than the overload that takes offsets, while drawTitle adds the
			// offsets itself.
			drawTitle("Ok", 702, 413, Color.e, 1);
		}
	}

	/**
	 * Same card layout as the opponent panel; the capture prompt and the buttons appear only in
	 * PRESAGIOCATORE, not during autoplay.
	 */
	public void drawPlayerPanel() {
		batch.draw(table.currentCard.texture, table.currentCard.position.a + offsetX, table.currentCard.position.b + offsetY);
		for (int i=table.pendingCaptures.size()-1; i>-1; i--) {
			if (table.pendingCaptures.size() > 0) {
				batch.draw(table.pendingCaptures.get(i).texture, table.pendingCaptures.get(i).position.a + offsetX, table.pendingCaptures.get(i).position.b + offsetY);
			}
		}				
		if (table.isPhase(GameTable.TurnPhase.PRESAGIOCATORE)) {
			
			drawTitle(Strings.capturePromptLabel, 400, 323, Color.x, 1);
			// Called just before table.presaPossible is read, each frame, so the capture button
			// follows the current state of the selection.
			table.checkCapturePossible();
			if (table.presaPossible) {
				
				table.captureButton.draw(batch, offsetX, offsetY);
				
				// draw capture
				drawTitle(Strings.captureLabel, 702, 413, Color.e, 1);
			}
			int playable = table.countValidCaptures();
			// The discard button appears only when countValidCaptures returns 0, and it replaces
			// table.discardOrNoButton each frame. The capture and discard labels share one position.
			if (playable == 0) {
				table.discardOrNoButton = table.createSpriteButton(640 + offsetX, 400 + offsetY, 
						GameAssets.greenButtonMiniRegion.b(),
						GameAssets.greenButtonMiniRegion.a(),
						GameAssets.greenButtonMiniRegion, GameAssets.greenButtonMiniRegion);
				table.discardOrNoButton.draw(batch);

				// draw discard
				drawTitle("Scarta", 702, 413, Color.e, 1);
			}
		}
				
	}

	/**
	 * The 708x400 panel is centred: its left edge is (800 - 708) / 2 = 46 and its top is (480 -
	 * 400) / 2 = 40, both before the offsets.
	 */
	public void drawScoreboard() {
		// draw the basic panel
		int tableWidth = 708;
		int tableHeight = 400;
		batch.draw(GameAssets.scoreCompleteRegion, (int)offsetX + ((800-tableWidth)/2), (int)offsetY + ((480-tableHeight)/2));
		// draw the labels
		int vertDelta = 43;
		int horizDelta = 132;
		// The player column lands at x 46 + 507 - 132 = 421, the CPU column at 578 and the row
		// names at 86. The header row is at y 135 and the Totale row at 135 + 5 * 43 = 350.
		drawLabel("Tu ", (800-tableWidth)/2 + 507 - horizDelta, (480-tableHeight)/2 + 55, Color.e, 1);
		drawLabel("CPU ", (800-tableWidth)/2 + 664 - horizDelta, (480-tableHeight)/2 + 55, Color.e, 1);
		drawLabel("Carte ", (800-tableWidth)/2 + 172 - horizDelta, (480-tableHeight)/2 + 95, Color.e, 8);
		drawLabel("Denari ", (800-tableWidth)/2 + 172 - horizDelta, (480-tableHeight)/2 + 95 + vertDelta, Color.e, 8);
		drawLabel("SetteBello ", (800-tableWidth)/2 + 172 - horizDelta, (480-tableHeight)/2 + 95 + (vertDelta * 2), Color.e, 8);
		drawLabel("Primiera ", (800-tableWidth)/2 + 172 - horizDelta, (480-tableHeight)/2 + 95 + (vertDelta * 3), Color.e, 8);
		drawLabel("Scope ", (800-tableWidth)/2 + 172 - horizDelta, (480-tableHeight)/2 + 95 + (vertDelta * 4), Color.e, 8);
		drawLabel("Totale ", (800-tableWidth)/2 + 172 - horizDelta, (480-tableHeight)/2 + 95 + (vertDelta * 5), Color.e, 8);
		// draw the columns
		drawLabel("" + table.presePlayer, (800-tableWidth)/2 + 507 - horizDelta, (480-tableHeight)/2 + 95, Color.e, 1);
		drawLabel("" + table.preseOpponent, (800-tableWidth)/2 + 664 - horizDelta, (480-tableHeight)/2 + 95, Color.e, 1);
		drawLabel("" + table.denariPlayer, (800-tableWidth)/2 + 507 - horizDelta, (480-tableHeight)/2 + 95 + vertDelta, Color.e, 1);
		drawLabel("" + table.denariOpponent, (800-tableWidth)/2 + 664 - horizDelta, (480-tableHeight)/2 + 95 + vertDelta, Color.e, 1);
		drawLabel("" + table.settebelloPlayer, (800-tableWidth)/2 + 507 - horizDelta, (480-tableHeight)/2 + 95 + (vertDelta * 2), Color.e, 1);
		drawLabel("" + table.settebelloOpponent, (800-tableWidth)/2 + 664 - horizDelta, (480-tableHeight)/2 + 95 + (vertDelta * 2), Color.e, 1);
		drawLabel("" + table.primieraPlayer, (800-tableWidth)/2 + 507 - horizDelta, (480-tableHeight)/2 + 95 + (vertDelta * 3), Color.e, 1);
		drawLabel("" + table.primieraOpponent, (800-tableWidth)/2 + 664 - horizDelta, (480-tableHeight)/2 + 95 + (vertDelta * 3), Color.e, 1);
		drawLabel("" + table.scopePlayer, (800-tableWidth)/2 + 507 - horizDelta, (480-tableHeight)/2 + 95 + (vertDelta * 4), Color.e, 1);
		drawLabel("" + table.scopeOpponent, (800-tableWidth)/2 + 664 - horizDelta, (480-tableHeight)/2 + 95 + (vertDelta * 4), Color.e, 1);
		drawLabel("" + table.playerPoints, (800-tableWidth)/2 + 507 - horizDelta, (480-tableHeight)/2 + 95 + (vertDelta * 5), Color.e, 1);
		drawLabel("" + table.opponentPoints, (800-tableWidth)/2 + 664 - horizDelta, (480-tableHeight)/2 + 95 + (vertDelta * 5), Color.e, 1);
		
		// On a tie, playerPoints is not greater, so the loser label is shown.
		if (table.isPhase(GameTable.TurnPhase.GAMEOVER)) {
			if (table.playerPoints > table.opponentPoints) {
				drawLabel(Strings.winnerLabel, 400, 50, Color.s, 1);			
			} else {
				drawLabel(Strings.loserLabel, 400, 50, Color.E, 1);			
			}			
			table.continueButton.draw(batch, offsetX, offsetY);
			drawTitle(Strings.continueLabel, 400, 438, Color.e, 1);
		} else {
			// Outside GAMEOVER the same continue button leads to the next hand, and the
			// points-to-win line is centred at x 495.
			drawTitle(Strings.pointsToWinLabel + game.pointsToWin, 400 + 95, 383, Color.x, 1);
			table.continueButton.draw(batch, offsetX, offsetY);
			drawTitle(Strings.nextHandLabel, 400, 438, Color.e, 1);
		}

	}


}
