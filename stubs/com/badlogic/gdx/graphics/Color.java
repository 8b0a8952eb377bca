package com.badlogic.gdx.graphics;

/** Stand-in: the engine's colour under its long name, with its constants typed as Color. */
public class Color extends c.a.a.u.b_2 {
	public static final Color e = new Color(1, 1, 1, 1);
	public static final Color g = new Color(0.5f, 0.5f, 0.5f, 1);
	public static final Color s = new Color(0, 1, 0, 1);
	public static final Color x = new Color(1, 1, 0, 1);
	public static final Color E = new Color(1, 0, 0, 1);

	/**
	 * Channels are final here; libGDX's Color has public, changeable r, g, b and a.
	 */
	public Color (float r, float g, float b, float a) {
		super(r, g, b, a);
	}
}
