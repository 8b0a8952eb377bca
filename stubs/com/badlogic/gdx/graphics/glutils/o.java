package com.badlogic.gdx.graphics.glutils;

/** Stand-in for the engine's shape renderer. There is no renderer here: nothing is drawn. */
public class o {
	public void a (float[] projection) {
	}
}
