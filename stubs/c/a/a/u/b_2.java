package c.a.a.u;

/** Stand-in for the engine's colour, with the constants the game uses in the engine's order. */
public class b_2 {
	public static final b_2 e = new b_2(1, 1, 1, 1);
	public static final b_2 g = new b_2(0.5f, 0.5f, 0.5f, 1);
	public static final b_2 s = new b_2(0, 1, 0, 1);
	public static final b_2 x = new b_2(1, 1, 0, 1);
	public static final b_2 E = new b_2(1, 0, 0, 1);

	public final float r, gr, bl, al;

	/**
	 * Channels are stored as given here; libGDX's Color constructor clamps them to 0..1.
	 */
	public b_2 (float r, float g, float b, float a) {
		this.r = r;
		this.gr = g;
		this.bl = b;
		this.al = a;
	}
}
