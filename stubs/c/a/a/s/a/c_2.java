package c.a.a.s.a;

/** Stand-in for the engine's Android configuration; nothing here needs a setting. */
public class c_2 {
	public c_2 () {
	}
}
