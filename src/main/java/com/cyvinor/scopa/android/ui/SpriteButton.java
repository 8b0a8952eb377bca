package com.cyvinor.scopa.android.ui;

import com.badlogic.gdx.graphics.g2d.e;
import com.badlogic.gdx.graphics.g2d.g;
import com.badlogic.gdx.math.f;

/**
 * A push button: press arms it when the point is inside, release fires only when it was armed and
 * the point is still inside. It shows its down region while armed.
 */
public class SpriteButton {
	private final f bounds;
	private final g up;
	private final g down;
	private boolean armed;

	public SpriteButton(float x, float y, float width, float height, g up, g down) {
		this.bounds = new f(x, y, width, height);
		this.up = up;
		this.down = down;
	}

	public boolean press(int x, int y) {
		// A press outside clears any earlier arm.
		armed = bounds.a(x, y);
		return armed;
	}

	public boolean release(int x, int y) {
		boolean fired = armed && bounds.a(x, y);
		// Always disarms, so a release without a new press never fires.
		armed = false;
		return fired;
	}

	public void draw(e batch, float offsetX, float offsetY) {
		// The down region shows only between press and release.
		batch.a(armed ? down : up, bounds.x + offsetX, bounds.y + offsetY);
	}

	public void draw(e batch) {
		draw(batch, 0, 0);
	}
}
