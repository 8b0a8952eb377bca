package com.badlogic.gdx.graphics.g2d;

/** Stand-in: the engine's sprite batch under its long name. */
public class SpriteBatch extends e {
	/**
	 * This draws nothing and needs no begin here; libGDX's SpriteBatch throws if draw comes before
	 * begin.
	 */
	public void draw (g region, float x, float y) {
		a(region, x, y);
	}
}
