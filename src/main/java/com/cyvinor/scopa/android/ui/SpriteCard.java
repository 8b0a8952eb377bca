package com.cyvinor.scopa.android.ui;

import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.math.f;

/**
 * One choice of an option row: press says whether the point is inside; it shows its first region
 * while selected, else its second.
 */
public class SpriteCard {
	private final f bounds;
	private final g selectedRegion;
	private final g plainRegion;
	public boolean selected;

	public SpriteCard(float x, float y, float width, float height, g selectedRegion, g plainRegion) {
		this.bounds = new f(x, y, width, height);
		this.selectedRegion = selectedRegion;
		this.plainRegion = plainRegion;
	}

	/**
	 * Only reports the hit. Selection changes only through select, deselect or the public field,
	 * so the caller decides which choices of a row to clear.
	 */
	public boolean press(int x, int y) {
		return bounds.a(x, y);
	}

	public void select() {
		selected = true;
	}

	public void deselect() {
		selected = false;
	}

	public void draw(e batch, float offsetX, float offsetY) {
		batch.a(selected ? selectedRegion : plainRegion, bounds.x + offsetX, bounds.y + offsetY);
	}
}
