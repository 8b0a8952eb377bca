package com.badlogic.gdx.graphics;

/** Stand-in: the engine's camera under its long name. */
public class OrthographicCamera extends c.a.a.u.j {
	/**
	 * This does nothing here; libGDX's setToOrtho sets the viewport, centres the camera and
	 * updates it.
	 */
	public void setToOrtho (boolean yDown, float width, float height) {
		a(yDown, width, height);
	}
}
