/*
 * Builds the fixed set of menu widgets used across the menu, rules, statistics and options
 * screens: four stacked option buttons, back buttons, two arrows and rows of three-part radio
 * cards. Each widget is created once, by a field initialiser, from regions held in static fields
 * of GameAssets. Those regions must be non-null before a ScreenLayout is constructed, because
 * calling b() or a() on a null region throws NullPointerException. createButton and createCard are
 * the only paths that build the widgets, and they forward every argument unchanged.
 */
package com.cyvinor.scopa.android.game;

import com.badlogic.gdx.graphics.g2d.g;
import com.cyvinor.scopa.android.ScopaGame;
import com.cyvinor.scopa.android.ui.SpriteButton;
import com.cyvinor.scopa.android.ui.SpriteCard;
import com.cyvinor.scopa.android.input.GameAssets;

public class ScreenLayout {

    public float originX;
    public float originY;
    public int rulesPage;
    
    /**
     * The four option buttons share the same x and size and differ only in y, stacked 50 units
     * apart from 250 to 400. Here b() is passed as the width and a() as the height. The x is 400
     * minus half of b(), so with a b() of 200 the x passed is 300.
     */
    public SpriteButton option1 = this.createButton(400 - GameAssets.greenButtonRegion.b() / 2, 250, GameAssets.greenButtonRegion.b(), GameAssets.greenButtonRegion.a(), GameAssets.greenButtonRegion, GameAssets.greenButtonDownRegion);
    public SpriteButton option2 = this.createButton(400 - GameAssets.greenButtonRegion.b() / 2, 300, GameAssets.greenButtonRegion.b(), GameAssets.greenButtonRegion.a(), GameAssets.greenButtonRegion, GameAssets.greenButtonDownRegion);
    public SpriteButton option3 = this.createButton(400 - GameAssets.greenButtonRegion.b() / 2, 350, GameAssets.greenButtonRegion.b(), GameAssets.greenButtonRegion.a(), GameAssets.greenButtonRegion, GameAssets.greenButtonDownRegion);
    public SpriteButton option4 = this.createButton(400 - GameAssets.greenButtonRegion.b() / 2, 400, GameAssets.greenButtonRegion.b(), GameAssets.greenButtonRegion.a(), GameAssets.greenButtonRegion, GameAssets.greenButtonDownRegion);
    /**
     * Half the region's b() is passed as the width, so x subtracts a quarter of b() to centre on
     * 400. The y is 480 minus a() minus 10; with an a() of 60 that gives 410.
     */
    public SpriteButton rulesBackButton = this.createButton(400 - GameAssets.greenButtonRegion.b() / 4, 480 - GameAssets.greenButtonRegion.a() - 10, GameAssets.greenButtonRegion.b() / 2, GameAssets.greenButtonRegion.a(), GameAssets.greenButtonRegion, GameAssets.greenButtonDownRegion);
    /**
     * This half-width button is centred on x = 700 in the same way as the rules back button
     * is centred on 400.
     */
    public SpriteButton statsBackButton = this.createButton(700 - GameAssets.greenButtonRegion.b() / 4, 400, GameAssets.greenButtonRegion.b() / 2, GameAssets.greenButtonRegion.a(), GameAssets.greenButtonRegion, GameAssets.greenButtonDownRegion);
    /**
     * The back button for this screen is pinned at x = 50 rather than centred, with the same half
     * width as the other back buttons.
     */
    public SpriteButton optionsBackButton = this.createButton(50, 400, GameAssets.greenButtonRegion.b() / 2, GameAssets.greenButtonRegion.a(), GameAssets.greenButtonRegion, GameAssets.greenButtonDownRegion);

    // Arrow buttons use the same region for both the up and down state
    public SpriteButton rightArrow = this.createButton(800-GameAssets.arrowRightRegion.b()-5, 400, GameAssets.arrowRightRegion.b(), GameAssets.arrowRightRegion.a(), GameAssets.arrowRightRegion, GameAssets.arrowRightRegion);
    /**
     * The left arrow sits 8 units in from x = 0, while the right arrow's x is 800 minus its b()
     * minus 5; with a b() of 40 that x is 755.
     */
    public SpriteButton leftArrow = this.createButton(8, 400, GameAssets.arrowLeftRegion.b(), GameAssets.arrowLeftRegion.a(), GameAssets.arrowLeftRegion, GameAssets.arrowLeftRegion);
    
    
    /**
     * Each settings row is a radio group built from left, middle and right pieces at x = 400, 510
     * and 622, with rows 40 units apart from y = 100 to 300.
     */
    public SpriteCard speedButton1 = this.createCard(400, 100, GameAssets.radioButtonLeftRegion.b(), GameAssets.radioButtonLeftRegion.a(), GameAssets.radioButtonDownLeftRegion, GameAssets.radioButtonLeftRegion);
    public SpriteCard speedButton2 = this.createCard(510, 100, GameAssets.radioButtonMiddleRegion.b(), GameAssets.radioButtonMiddleRegion.a(), GameAssets.radioButtonDownMiddleRegion, GameAssets.radioButtonMiddleRegion);
    public SpriteCard speedButton3 = this.createCard(622, 100, GameAssets.radioButtonRightRegion.b(), GameAssets.radioButtonRightRegion.a(), GameAssets.radioButtonDownRightRegion, GameAssets.radioButtonRightRegion);
    public SpriteCard waitButton1 = this.createCard(400, 140, GameAssets.radioButtonLeftRegion.b(), GameAssets.radioButtonLeftRegion.a(), GameAssets.radioButtonDownLeftRegion, GameAssets.radioButtonLeftRegion);
    public SpriteCard waitButton2 = this.createCard(510, 140, GameAssets.radioButtonMiddleRegion.b(), GameAssets.radioButtonMiddleRegion.a(), GameAssets.radioButtonDownMiddleRegion, GameAssets.radioButtonMiddleRegion);
    public SpriteCard waitButton3 = this.createCard(622, 140, GameAssets.radioButtonRightRegion.b(), GameAssets.radioButtonRightRegion.a(), GameAssets.radioButtonDownRightRegion, GameAssets.radioButtonRightRegion);
    public SpriteCard points11Button = this.createCard(400, 180, GameAssets.radioButtonLeftRegion.b(), GameAssets.radioButtonLeftRegion.a(), GameAssets.radioButtonDownLeftRegion, GameAssets.radioButtonLeftRegion);
    public SpriteCard points15Button = this.createCard(510, 180, GameAssets.radioButtonMiddleRegion.b(), GameAssets.radioButtonMiddleRegion.a(), GameAssets.radioButtonDownMiddleRegion, GameAssets.radioButtonMiddleRegion);
    public SpriteCard points21Button = this.createCard(622, 180, GameAssets.radioButtonRightRegion.b(), GameAssets.radioButtonRightRegion.a(), GameAssets.radioButtonDownRightRegion, GameAssets.radioButtonRightRegion);
    /**
     * The language row has only two choices, so it uses just a left and a right piece, at 400 and
     * 510.
     */
    public SpriteCard italianButton = this.createCard(400, 220, GameAssets.radioButtonLeftRegion.b(), GameAssets.radioButtonLeftRegion.a(), GameAssets.radioButtonDownLeftRegion, GameAssets.radioButtonLeftRegion);
    public SpriteCard englishButton = this.createCard(510, 220, GameAssets.radioButtonRightRegion.b(), GameAssets.radioButtonRightRegion.a(), GameAssets.radioButtonDownRightRegion, GameAssets.radioButtonRightRegion);
    /**
     * The deck row has four choices, so it starts one slot earlier at 288 and uses two middle
     * pieces between the left and right ends.
     */
    public SpriteCard napoletaneButton = this.createCard(288, 260, GameAssets.radioButtonLeftRegion.b(), GameAssets.radioButtonLeftRegion.a(), GameAssets.radioButtonDownLeftRegion, GameAssets.radioButtonLeftRegion);
    public SpriteCard piacentineButton = this.createCard(398, 260, GameAssets.radioButtonMiddleRegion.b(), GameAssets.radioButtonMiddleRegion.a(), GameAssets.radioButtonDownMiddleRegion, GameAssets.radioButtonMiddleRegion);
    public SpriteCard sicilianeButton = this.createCard(510, 260, GameAssets.radioButtonMiddleRegion.b(), GameAssets.radioButtonMiddleRegion.a(), GameAssets.radioButtonDownMiddleRegion, GameAssets.radioButtonMiddleRegion);
    public SpriteCard trevisaneButton = this.createCard(622, 260, GameAssets.radioButtonRightRegion.b(), GameAssets.radioButtonRightRegion.a(), GameAssets.radioButtonDownRightRegion, GameAssets.radioButtonRightRegion);
    public SpriteCard soundOnButton = this.createCard(400, 300, GameAssets.radioButtonLeftRegion.b(), GameAssets.radioButtonLeftRegion.a(), GameAssets.radioButtonDownLeftRegion, GameAssets.radioButtonLeftRegion);
    public SpriteCard soundOffButton = this.createCard(510, 300, GameAssets.radioButtonRightRegion.b(), GameAssets.radioButtonRightRegion.a(), GameAssets.radioButtonDownRightRegion, GameAssets.radioButtonRightRegion);

    
    /**
     * All widget fields are already built when this body runs, because Java runs field
     * initialisers before the constructor body.
     */
    public ScreenLayout(ScopaGame game) {
    }
    
    
    public void update(float deltaTime) {
        
    }
    
    /**
     * Field initialisers call this during construction, so an override in a subclass would run
     * before that subclass's own fields are set.
     */
    public SpriteButton createButton(float x, float y, float width, float height, g textureUp, g textureDown) {
        return new SpriteButton(x, y, width, height, textureUp, textureDown);
    }
    
    /**
     * Builds the radio-style cards in the same way that createButton builds buttons, passing the
     * position, size and both regions straight to SpriteCard.
     */
    public SpriteCard createCard(float x, float y, float width, float height, g textureUp, g textureDown) {
        
        return new SpriteCard(x, y, width, height, textureUp, textureDown);
    }
}
