package c.a.a.u;

import c.a.a.i;

/** Stand-in for the engine's texture: reads its file (a missing one fails with its name); no GL. */
public class m {
	public enum a_2 {
		Nearest
	}

	public m (i.FileHandle file) {
		file.read();
	}

	public void a (a_2 minFilter, a_2 magFilter) {
	}

	public void a () {
	}
}
