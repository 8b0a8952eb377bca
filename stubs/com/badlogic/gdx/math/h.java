package com.badlogic.gdx.math;

/** Stand-in for the engine's 2-D vector: a is x, b is y. */
public class h {
	public float a;
	public float b;

	public h (float x, float y) {
		this.a = x;
		this.b = y;
	}
}
