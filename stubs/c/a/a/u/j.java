package c.a.a.u;

/** Stand-in for the engine's camera: an orthographic projection into the matrix f. */
public class j {
	public final float[] f = new float[16];

	public void a (boolean yDown, float width, float height) {
		java.util.Arrays.fill(f, 0);
		f[0] = 2 / width;
		f[5] = (yDown ? -2 : 2) / height;
		f[10] = -1;
		f[12] = -1;
		f[13] = yDown ? 1 : -1;
		f[15] = 1;
	}
}
