package c.a.a.r;

import c.a.a.i;

/** Stand-in for the engine's sound: reads its file; there is no audio output, plays are counted. */
public class b_2 {
	public int plays;

	public b_2 (i.FileHandle file) {
		file.read();
	}

	public void l () {
		plays++;
	}

	public void a () {
	}
}
