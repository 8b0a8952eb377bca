package c.a.a;

/**
 * Stand-in for the engine's game: d() creates, a() disposes, a(screen) shows a screen. The
 * backend's frame and size calls go to the current screen.
 */
public abstract class h {
	private Screen screen;

	public abstract void d ();

	public void a () {
	}

	/** Shows the screen and at once gives it the view's size. */
	public void a (Screen screen) {
		this.screen = screen;
		screen.resize(i.b.getWidth(), i.b.getHeight());
	}

	public Screen getScreen () {
		return screen;
	}

	/**
	 * With no screen set, render and resize throw here; libGDX's Game skips them then.
	 */
	public void render (float delta) {
		screen.render(delta);
	}

	public void resize (int width, int height) {
		screen.resize(width, height);
	}
}
