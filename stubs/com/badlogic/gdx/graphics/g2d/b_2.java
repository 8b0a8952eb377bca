package com.badlogic.gdx.graphics.g2d;

import c.a.a.i;

/**
 * Stand-in for the engine's bitmap font: reads its BMFont file; drawing does nothing (there is no
 * renderer here).
 */
public class b_2 {
	/** The font's data: its scale. */
	public static class Data {
		public float scaleX = 1, scaleY = 1;

		public void a (float scaleX, float scaleY) {
			this.scaleX = scaleX;
			this.scaleY = scaleY;
		}
	}

	private final Data data = new Data();
	public c.a.a.u.b_2 color = c.a.a.u.b_2.e;

	public b_2 (i.FileHandle file) {
		file.read();
	}

	public Data n () {
		return data;
	}

	public void a (c.a.a.u.b_2 color) {
		this.color = color;
	}

	public void a (e batch, String text, float x, float y, float width, int align, boolean wrap) {
	}

	public void a () {
	}
}
