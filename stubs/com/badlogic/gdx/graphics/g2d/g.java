package com.badlogic.gdx.graphics.g2d;

import c.a.a.u.m;

/** Stand-in for the engine's texture region: a rectangle of a texture, maybe flipped. */
public class g {
	public final m texture;
	public final int x, y, width, height;
	public boolean flipX, flipY;

	public g (m texture, int x, int y, int width, int height) {
		this.texture = texture;
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	public void a (boolean x, boolean y) {
		if (x) flipX = !flipX;
		if (y) flipY = !flipY;
	}

	public int b () {
		return width;
	}

	public int a () {
		return height;
	}
}
