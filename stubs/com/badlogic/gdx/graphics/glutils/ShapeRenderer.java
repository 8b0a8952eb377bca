package com.badlogic.gdx.graphics.glutils;

/** Stand-in: the engine's shape renderer under its long name. */
public class ShapeRenderer extends o {
	public enum ShapeType {
		Line, Filled
	}

	/**
	 * This never throws here; libGDX's ShapeRenderer throws if begin is called again before end.
	 */
	public void begin (ShapeType type) {
	}

	public void n () {
	}
}
