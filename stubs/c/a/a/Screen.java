package c.a.a;

/** Stand-in for the engine's screen: what the game hands frames and sizes to. */
public interface Screen {
	/**
	 * Only two methods here; libGDX's Screen also has show, hide, pause, resume and dispose.
	 */
	void render (float delta);

	void resize (int width, int height);
}
