package com.badlogic.gdx;

/** Stand-in: the engine's hub under its long name, the same fields as c.a.a.i. */
public class Gdx extends c.a.a.i {
}
