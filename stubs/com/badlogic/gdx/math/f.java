package com.badlogic.gdx.math;

/** Stand-in for the engine's rectangle. */
public class f {
	public float x, y, width, height;

	public f (float x, float y, float width, float height) {
		this.x = x;
		this.y = y;
		this.width = width;
		this.height = height;
	}

	/** Whether the point lies inside, edges included. */
	public boolean a (float px, float py) {
		return x <= px && px <= x + width && y <= py && py <= y + height;
	}
}
