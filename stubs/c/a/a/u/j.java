package c.a.a.u;

/** Stand-in for the engine's camera; there is no renderer here, so its matrix f stays unused. */
public class j {
	public final float[] f = new float[16];

	public void a (boolean yDown, float width, float height) {
	}
}
