package com.badlogic.gdx.graphics.g2d;

/** Stand-in for the engine's sprite batch. There is no renderer here: drawing does nothing. */
public class e {
	public void a (float[] projection) {
	}

	public void b () {
	}

	public void c () {
	}

	public void a (g region, float x, float y) {
	}
}
