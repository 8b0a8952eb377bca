/*
 * Draws the main menu, statistics, rules and options screens onto an 800x480 virtual area, which
 * resize centres inside a view shaped like the width and height it is given. resize works out the
 * view size and the offsets offsetX and offsetY. It stores those offsets in the shared
 * ScreenLayout as its origin and builds a MenuTouchHandler with fresh scales. render chooses what
 * to draw from game.isState, and the options screen also reads the game's setting values to mark
 * one button per group as selected. The text helpers add the offsets themselves, so callers pass
 * virtual coordinates.
 */
package com.cyvinor.scopa.android.game;

import android.opengl.GLES20;

import c.a.a.i;
import c.a.a.u.b_2;
import c.a.a.u.j;

import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.glutils.o;
import com.cyvinor.scopa.android.ScopaGame;
import com.cyvinor.scopa.android.ScopaGame.GameState;
import com.cyvinor.scopa.android.input.GameAssets;
import com.cyvinor.scopa.android.input.MenuTouchHandler;
import com.cyvinor.scopa.android.input.Strings;

public class MenuRenderer {
	private ScreenLayout layout;
	/**
	 * Ratio of the width to the height last passed to resize.
	 */
	private float aspectRatio;
	/**
	 * Set to 1280/768 on each resize; that equals 800/480, so it is the shape of the virtual area
	 * itself.
	 */
	private float aspectLimit;
	/**
	 * The view sizes keep the constructor's values until a resize picks new ones, and stay
	 * unchanged when the ratio equals the limit exactly.
	 */
	private float viewHeight;
	private float viewWidth;
	/**
	 * Recomputed on each resize as view size over i.b's size and handed to the touch handler; the
	 * constructor's values are kept only until then.
	 */
	private float scaleX;
	private float scaleY;
	/**
	 * Added to every virtual coordinate drawn. Both offsets stay 0 until the first resize, so
	 * earlier frames are not centred.
	 */
	private float offsetX;
	private float offsetY;
	private j camera;
	private e batch;
	private o shapeRenderer;
	private ScopaGame game;

	public MenuRenderer(ScopaGame game, ScreenLayout layout, float height, float width, float scaleX, float scaleY) {
		this.layout = layout;
		this.game = game;

		this.viewHeight = height;
		this.viewWidth = width;
		this.scaleX = scaleX;
		this.scaleY = scaleY;

		camera = new j();
		// The camera starts at the size passed in; resize sets it up again with the same call.
		camera.a(true, width, height);

		batch = new e();
		// batch and shapeRenderer both receive camera.f here and again after every resize.
		batch.a(camera.f);

		shapeRenderer = new o();
		shapeRenderer.a(camera.f);

	}

	// Fits the 800x480 virtual screen into the window, keeping both view sizes even
	public void resize(final int width, final int height) {
		System.out.println("resize");
		System.out.println(width + "X" + height);
		System.out.println(viewWidth + "XX" + viewHeight);

		aspectLimit = 1280f / 768f;
		aspectRatio = (float) width / (float) height;
		System.out.println(aspectRatio + "X" + aspectLimit);

		// Wider than the limit: height is pinned to 480 and width grows. For example, 1920x1080
		// gives ratio 1.778 and width round(853.3) = 853, which becomes 854 below.
		if (aspectRatio > aspectLimit) {
			viewWidth = Math.round(480f * aspectRatio);
			viewHeight = 480;
		}

		// Narrower than the limit: width is pinned to 800 and height grows. For example, 1280x800
		// gives ratio 1.6 and height 500.
		if (aspectRatio < aspectLimit) {
			viewHeight = Math.round(800f / aspectRatio);
			viewWidth = 800;

		}

		// Even sizes make the halving below a whole number; 853 becomes 854, so offsetX is exactly
		// 27.
		if (viewHeight % 2f != 0) {
			viewHeight++;
		}

		if (viewWidth % 2f != 0) {
			viewWidth++;

		}

		camera.a(true, viewWidth, viewHeight);

		// Centring offsets: an 854x480 view gives 27 and 0, and an 800x500 view gives 0 and 10.
		offsetX = Math.round((viewWidth - 800f) / 2f);
		offsetY = Math.round(((viewHeight - 480f) / 2f));

		// The layout gets the same origin that the drawing uses.
		layout.originX = offsetX;
		layout.originY = offsetY;

		batch.a(camera.f);
		shapeRenderer.a(camera.f);

		// Computed only after the view size is final; for example, 854 over an i.b width of 1920
		// gives about 0.445.
		scaleX = viewWidth / i.b.getWidth();
		scaleY = viewHeight / i.b.getHeight();

		System.out.println(offsetX + "X" + offsetY);

		// The handler is built after the scales and layout origin are set, so it receives this
		// resize's values.
		i.d.a(new MenuTouchHandler(game, layout, scaleX, scaleY));

		System.out.println("-------------");

	}

	public void render(float delta) {
		i.f.a(0, 0, 0, 1f);
		// Only colour is cleared, to opaque black.
		i.f.p(GLES20.GL_COLOR_BUFFER_BIT);

		// All drawing in a frame runs between batch.b() here and batch.c() at the end.
		batch.b();

		// The table image is drawn in every state, 29 units before the virtual origin on both
		// axes.
		batch.a(GameAssets.tableMenuRegion, -29 + offsetX, -29 + offsetY);

		// The title and the figure at 10,400 are shared by every state except RULES and OPTIONS;
		// MENU and STATS add their own rows in between.
		if (!game.isState(GameState.RULES) && !game.isState(GameState.OPTIONS)) {
			// x is 400, the virtual centre, less half of titleRegion.b().
			batch.a(GameAssets.titleRegion, 400 - GameAssets.titleRegion.b() / 2 + offsetX, 70 + offsetY);

			if (game.isState(GameState.MENU)) {

				layout.option1.draw(batch, offsetX, offsetY);
				layout.option2.draw(batch, offsetX, offsetY);
				layout.option3.draw(batch, offsetX, offsetY);
				layout.option4.draw(batch, offsetX, offsetY);

				// Labels sit 50 units apart, from y 256 to 406, at x 400.
				drawText(Strings.menuItem1, 400, 256, b_2.e, 1);
				drawText(Strings.menuItem2, 400, 306, b_2.e, 1);
				drawText(Strings.menuItem3, 400, 356, b_2.e, 1);
				drawText(Strings.menuItem4, 400, 406, b_2.e, 1);
			}
			if (game.isState(GameState.STATS)) {

				// Each stat line joins a label, " : " and a GameAssets count, on the same rows as
				// the menu labels.
				drawText(Strings.vinteLabel + " : " + GameAssets.getVinte(), 400, 256, b_2.e, 1);
				drawText(Strings.perseLabel + " : " + GameAssets.getPerse(), 400, 306, b_2.e, 1);
				drawText(Strings.scopeLabel + " : " + GameAssets.getScope(), 400, 356, b_2.e, 1);
				drawText(Strings.vsScopeLabel + " : " + GameAssets.getVsScope(), 400, 406, b_2.e, 1);

				layout.statsBackButton.draw(batch, offsetX, offsetY);

				drawText(Strings.backLabel, 700, 406, b_2.e, 1);

			}

			batch.a(GameAssets.sirJoeRegion, 10 + offsetX, 400 + offsetY);

		}

		if (game.isState(GameState.RULES)) {

			// Pages 1 to 7 each show one rule text; any other rulesPage draws no text but still
			// draws the arrows and the back button.
			switch (layout.rulesPage) {
				case 1:
					drawWrappedText(Strings.ruleText1, 20, 70, b_2.e, 8);
					break;
				case 2:
					drawWrappedText(Strings.ruleText2, 20, 70, b_2.e, 8);
					break;
				case 3:
					drawWrappedText(Strings.ruleText3, 20, 70, b_2.e, 8);
					break;
				case 4:
					drawWrappedText(Strings.ruleText4, 20, 70, b_2.e, 8);
					break;
				case 5:
					drawWrappedText(Strings.ruleText5, 20, 70, b_2.e, 8);
					break;
				case 6:
					drawWrappedText(Strings.ruleText6, 20, 70, b_2.e, 8);
					break;
				case 7:
					drawWrappedText(Strings.ruleText7, 20, 70, b_2.e, 8);
					break;
			}

			// Page 1 shows only the right arrow and page 7 only the left one.
			if (layout.rulesPage > 1) {
				layout.leftArrow.draw(batch, offsetX, offsetY);
			}
			if (layout.rulesPage < 7) {
				layout.rightArrow.draw(batch, offsetX, offsetY);
			}

			layout.rulesBackButton.draw(batch, offsetX, offsetY);

			drawText(Strings.backLabel, 400, 424, b_2.e, 1);

		}

		if (game.isState(GameState.OPTIONS)) {

			drawButtonText(Strings.speedTitle, 380, 108, b_2.e, 16);

			// Each options group first deselects all its buttons and then selects the one matching
			// the game's value, so only one stays selected per frame even after the value changes.
			layout.speedButton1.deselect();

			layout.speedButton2.deselect();

			layout.speedButton3.deselect();

			// Buttons and labels are drawn only inside a matching case, so a speed other than 18,
			// 12 or 4 leaves just the title. The chosen label uses b_2.e and the others use b_2.g.
			switch (game.animationSpeed) {

			case 18:
				layout.speedButton1.select();
				layout.speedButton1.draw(batch, offsetX, offsetY);
				layout.speedButton2.draw(batch, offsetX, offsetY);
				layout.speedButton3.draw(batch, offsetX, offsetY);
				drawButtonText(Strings.speedLabel1, 460, 108, b_2.e, 1);
				drawButtonText(Strings.speedLabel2, 570, 108, b_2.g, 1);
				drawButtonText(Strings.speedLabel3, 680, 108, b_2.g, 1);
				break;

			case 12:
				layout.speedButton2.select();
				layout.speedButton1.draw(batch, offsetX, offsetY);
				layout.speedButton2.draw(batch, offsetX, offsetY);
				layout.speedButton3.draw(batch, offsetX, offsetY);
				drawButtonText(Strings.speedLabel1, 460, 108, b_2.g, 1);
				drawButtonText(Strings.speedLabel2, 570, 108, b_2.e, 1);
				drawButtonText(Strings.speedLabel3, 680, 108, b_2.g, 1);
				break;
			case 4:
				layout.speedButton3.select();
				layout.speedButton1.draw(batch, offsetX, offsetY);
				layout.speedButton2.draw(batch, offsetX, offsetY);
				layout.speedButton3.draw(batch, offsetX, offsetY);
				drawButtonText(Strings.speedLabel1, 460, 108, b_2.g, 1);
				drawButtonText(Strings.speedLabel2, 570, 108, b_2.g, 1);
				drawButtonText(Strings.speedLabel3, 680, 108, b_2.e, 1);
				break;
			}

			drawButtonText(Strings.waitTimeTitle, 380, 148, b_2.e, 16);

			layout.waitButton1.deselect();

			layout.waitButton2.deselect();

			layout.waitButton3.deselect();

			// Same pattern for a wait time of 500, 1000 or 2000.
			switch (game.waitTime) {
			case 500:
				layout.waitButton1.select();
				layout.waitButton1.draw(batch, offsetX, offsetY);
				layout.waitButton2.draw(batch, offsetX, offsetY);
				layout.waitButton3.draw(batch, offsetX, offsetY);
				drawButtonText(Strings.waitLabel1, 460, 148, b_2.e, 1);
				drawButtonText(Strings.waitLabel2, 570, 148, b_2.g, 1);
				drawButtonText(Strings.waitLabel3, 680, 148, b_2.g, 1);
				break;
			case 1000:
				layout.waitButton2.select();
				layout.waitButton1.draw(batch, offsetX, offsetY);
				layout.waitButton2.draw(batch, offsetX, offsetY);
				layout.waitButton3.draw(batch, offsetX, offsetY);
				drawButtonText(Strings.waitLabel1, 460, 148, b_2.g, 1);
				drawButtonText(Strings.waitLabel2, 570, 148, b_2.e, 1);
				drawButtonText(Strings.waitLabel3, 680, 148, b_2.g, 1);
				break;
			case 2000:
				layout.waitButton3.select();
				layout.waitButton1.draw(batch, offsetX, offsetY);
				layout.waitButton2.draw(batch, offsetX, offsetY);
				layout.waitButton3.draw(batch, offsetX, offsetY);
				drawButtonText(Strings.waitLabel1, 460, 148, b_2.g, 1);
				drawButtonText(Strings.waitLabel2, 570, 148, b_2.g, 1);
				drawButtonText(Strings.waitLabel3, 680, 148, b_2.e, 1);
				break;
			}

			drawButtonText(Strings.pointsTitle, 380, 188, b_2.e, 16);

			layout.points11Button.deselect();

			layout.points15Button.deselect();

			layout.points21Button.deselect();

			// Points to win of 11, 15 or 21; these labels are literal numbers, not taken from
			// Strings.
			switch (game.pointsToWin) {
			case 11:
				layout.points11Button.select();
				layout.points11Button.draw(batch, offsetX, offsetY);
				layout.points15Button.draw(batch, offsetX, offsetY);
				layout.points21Button.draw(batch, offsetX, offsetY);
				drawButtonText("11", 460, 188, b_2.e, 1);
				drawButtonText("15", 570, 188, b_2.g, 1);
				drawButtonText("21", 680, 188, b_2.g, 1);
				break;
			case 15:
				layout.points15Button.select();
				layout.points11Button.draw(batch, offsetX, offsetY);
				layout.points15Button.draw(batch, offsetX, offsetY);
				layout.points21Button.draw(batch, offsetX, offsetY);
				drawButtonText("11", 460, 188, b_2.g, 1);
				drawButtonText("15", 570, 188, b_2.e, 1);
				drawButtonText("21", 680, 188, b_2.g, 1);
				break;
			case 21:
				layout.points21Button.select();
				layout.points11Button.draw(batch, offsetX, offsetY);
				layout.points15Button.draw(batch, offsetX, offsetY);
				layout.points21Button.draw(batch, offsetX, offsetY);
				drawButtonText("11", 460, 188, b_2.g, 1);
				drawButtonText("15", 570, 188, b_2.g, 1);
				drawButtonText("21", 680, 188, b_2.e, 1);
				break;
			}

			drawButtonText(Strings.languageTitle, 380, 228, b_2.e, 16);

			layout.italianButton.deselect();

			layout.englishButton.deselect();

			// languageId 1 marks the Italiano button and 2 marks English; both labels are fixed
			// text.
			switch (game.languageId) {
			case 1:
				layout.italianButton.select();
				layout.italianButton.draw(batch, offsetX, offsetY);
				layout.englishButton.draw(batch, offsetX, offsetY);
				drawButtonText("Italiano", 460, 228, b_2.e, 1);
				drawButtonText("English", 570, 228, b_2.g, 1);
				break;
			case 2:
				layout.englishButton.select();
				layout.italianButton.draw(batch, offsetX, offsetY);
				layout.englishButton.draw(batch, offsetX, offsetY);
				drawButtonText("Italiano", 460, 228, b_2.g, 1);
				drawButtonText("English", 570, 228, b_2.e, 1);
				break;
			}

			// Card type has four buttons, so its title starts further left at x 268, and its
			// labels sit 110 units apart from x 348.
			drawButtonText(Strings.cardTypeTitle, 268, 268, b_2.e, 16);

			layout.napoletaneButton.deselect();

			layout.piacentineButton.deselect();

			layout.sicilianeButton.deselect();

			layout.trevisaneButton.deselect();

			switch (game.cardType) {
			case 1:
				layout.napoletaneButton.select();
				layout.napoletaneButton.draw(batch, offsetX, offsetY);
				layout.piacentineButton.draw(batch, offsetX, offsetY);
				layout.sicilianeButton.draw(batch, offsetX, offsetY);
				layout.trevisaneButton.draw(batch, offsetX, offsetY);
				drawButtonText("Napolet.", 348, 268, b_2.e, 1);
				drawButtonText("Piacent.", 458, 268, b_2.g, 1);
				drawButtonText("Sicilia.", 568, 268, b_2.g, 1);
				drawButtonText("Trevisa.", 678, 268, b_2.g, 1);
				break;
			case 2:
				layout.piacentineButton.select();
				layout.napoletaneButton.draw(batch, offsetX, offsetY);
				layout.piacentineButton.draw(batch, offsetX, offsetY);
				layout.sicilianeButton.draw(batch, offsetX, offsetY);
				layout.trevisaneButton.draw(batch, offsetX, offsetY);
				drawButtonText("Napolet.", 348, 268, b_2.g, 1);
				drawButtonText("Piacent.", 458, 268, b_2.e, 1);
				drawButtonText("Sicilia.", 568, 268, b_2.g, 1);
				drawButtonText("Trevisa.", 678, 268, b_2.g, 1);
				break;
			case 3:
				layout.sicilianeButton.select();
				layout.napoletaneButton.draw(batch, offsetX, offsetY);
				layout.piacentineButton.draw(batch, offsetX, offsetY);
				layout.sicilianeButton.draw(batch, offsetX, offsetY);
				layout.trevisaneButton.draw(batch, offsetX, offsetY);
				drawButtonText("Napolet.", 348, 268, b_2.g, 1);
				drawButtonText("Piacent.", 458, 268, b_2.g, 1);
				drawButtonText("Sicilia.", 568, 268, b_2.e, 1);
				drawButtonText("Trevisa.", 678, 268, b_2.g, 1);
				break;
			case 4:
				layout.trevisaneButton.select();
				layout.napoletaneButton.draw(batch, offsetX, offsetY);
				layout.piacentineButton.draw(batch, offsetX, offsetY);
				layout.sicilianeButton.draw(batch, offsetX, offsetY);
				layout.trevisaneButton.draw(batch, offsetX, offsetY);
				drawButtonText("Napolet.", 348, 268, b_2.g, 1);
				drawButtonText("Piacent.", 458, 268, b_2.g, 1);
				drawButtonText("Sicilia.", 568, 268, b_2.g, 1);
				drawButtonText("Trevisa.", 678, 268, b_2.e, 1);
				break;
			}

			drawButtonText(Strings.soundTitle, 380, 308, b_2.e, 16);

			layout.soundOnButton.deselect();

			layout.soundOffButton.deselect();

			// soundStatus 1 selects ON and 2 selects OFF; any other value draws neither button.
			switch (game.soundStatus) {
			case 1:
				layout.soundOnButton.select();
				layout.soundOnButton.draw(batch, offsetX, offsetY);
				layout.soundOffButton.draw(batch, offsetX, offsetY);
				drawButtonText("ON", 460, 308, b_2.e, 1);
				drawButtonText("OFF", 570, 308, b_2.g, 1);
				break;
			case 2:
				layout.soundOffButton.select();
				layout.soundOnButton.draw(batch, offsetX, offsetY);
				layout.soundOffButton.draw(batch, offsetX, offsetY);
				drawButtonText("ON", 460, 308, b_2.g, 1);
				drawButtonText("OFF", 570, 308, b_2.e, 1);
				break;
			}

			// The offsets are added here because drawSuits does not add them.
			drawSuits(400 + offsetX, 355 + offsetY);

			layout.optionsBackButton.draw(batch, offsetX, offsetY);

			drawText(Strings.backLabel, 130, 406, b_2.e, 1);
		}
		// Drawn last in the frame, on top of everything else.
		if (game.isState(GameState.MENU)) {

			drawText("V 1.2.2", 660, 430, b_2.e, 8);
		}

		// Closes the drawing opened by batch.b() at the top of render.
		batch.c();

	}

	/**
	 * Draws the text twice, both times shifted by the current offsets. A shadow pass with
	 * segoeShadowFont goes at x-2, y+2, then segoeFont draws over it. Only segoeFont is given the
	 * color.
	 */
	public void drawText(CharSequence text, float x, float y, b_2 color, Integer align) {

		GameAssets.segoeShadowFont.a(batch, "" + text, x - 2 + offsetX, y + 2 + offsetY, 0, align, false);

		GameAssets.segoeFont.a(color);

		GameAssets.segoeFont.a(batch, "" + text, x + offsetX, y + offsetY, 0, align, false);

	}

	/**
	 * Same two-pass drawing as drawText, using the arialBlack font pair; the options screen uses
	 * it for group titles and choice labels.
	 */
	public void drawButtonText(CharSequence text, float x, float y, b_2 color, Integer align) {

		GameAssets.arialBlackShadowFont.a(batch, "" + text, x - 2 + offsetX, y + 2 + offsetY, 0, align, false);

		GameAssets.arialBlackFont.a(color);

		GameAssets.arialBlackFont.a(batch, "" + text, x + offsetX, y + offsetY, 0, align, false);

	}

	/**
	 * Like drawText but passes 780 and true where drawText passes 0 and false. Every caller uses x
	 * 20, and 20 + 780 reaches the 800 virtual width.
	 */
	public void drawWrappedText(CharSequence text, float x, float y, b_2 color, Integer align) {

		GameAssets.segoeShadowFont.a(batch, "" + text, x - 2 + offsetX, y + 2 + offsetY, 780, align, true);

		GameAssets.segoeFont.a(color);

		GameAssets.segoeFont.a(batch, "" + text, x + offsetX, y + offsetY, 780, align, true);
	}

	/**
	 * Draws cardRegions 36, 26, 16 and 6 in a row, 60 units apart starting at x. Unlike the text
	 * helpers it adds no offset, so callers pass view coordinates.
	 */
	public void drawSuits(float x, float y) {

		batch.a(GameAssets.cardRegions.get(36), x, y);
		batch.a(GameAssets.cardRegions.get(26), x + 60, y);
		batch.a(GameAssets.cardRegions.get(16), x + 120, y);
		batch.a(GameAssets.cardRegions.get(6), x + 180, y);

	}

}
